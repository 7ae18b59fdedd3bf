/*
 * Exercises the settings, app lock and permission flows on real activities under Robolectric,
 * reading each outcome back as a started intent, a toast or a recorded callback. The About
 * screen's FAQ and mail actions are checked as intents. The lock test sets a password from
 * MainActivity's settings and then checks that a pause locks the app only once the screen is
 * reported off. The permission test drives AndroidMarshPermissionActivity through Host, collecting
 * IOnPermission outcomes in order. It also checks the contacts disclosure dialog and a fragment's
 * own result. signIn() is called first wherever a screen needs an account.
 */
package by.zenvelia.uaround.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import by.zenvelia.uaround.R
import by.zenvelia.uaround.interfaces.IOnPermission
import by.zenvelia.uaround.signIn
import by.zenvelia.uaround.ui.activity.abstr.AndroidMarshPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsLockPermissionJobTest {

    /**
     * A concrete, launchable subclass that lets the test call the permission helpers directly.
     */
    class Host : AndroidMarshPermissionActivity()

    class AskingFragment : Fragment() {
        /**
         * Holds the request code of the last permission result this fragment received; null means
         * none arrived.
         */
        var answered: Int? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            answered = requestCode
        }
    }

    @Test
    fun aboutOpensTheFaqAndAMailToSupportWithTheAccount() {
        signIn()
        val about = Robolectric.buildActivity(SettingsAboutActivity::class.java).setup().get()

        about.findViewById<View>(R.id.faq).performClick()
        // nextStartedActivity removes the oldest unread intent, so each click is matched with its
        // own intent.
        val faq = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, faq.action)
        assertEquals("https://app.example/en/faq/", faq.dataString)

        about.findViewById<View>(R.id.write).performClick()
        val chooser = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail is wrapped in a chooser, so the SENDTO intent is read from the chooser's
        // EXTRA_INTENT.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@app.example", mail.data!!.schemeSpecificPart)
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body must carry the account's objectID and must not contain the token text; the body
        // is also the assertion message, so a failure shows it.
        assertTrue(body, body.contains("objectID= me") && !body.contains("tok"))
    }

    @Test
    fun aPasswordSetInTheSettingsLocksTheAppWhenTheScreenGoesOff() {
        signIn()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.get().onOptionsItemSelected(RoboMenuItem(R.id.menu_settings))
        // Idling lets the settings view opened from the menu appear before its password row is
        // looked up.
        ShadowLooper.idleMainLooper()
        screen.get().findViewById<View>(R.id.settings_password).performClick()
        // Building the lock screen from the intent the settings row started keeps whatever mode
        // extra that intent carries.
        val setting = Robolectric.buildActivity(CryptoPasswordActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup().get()
        setting.findViewById<EditText>(R.id.password).setText("1234")
        setting.findViewById<TextView>(R.id.password_ok).performClick()
        assertTrue(setting.isFinishing)

        // A pause with the screen on does not lock.
        screen.pause()
        assertNull(shadowOf(screen.get()).nextStartedActivity)
        screen.resume()

        // With the power manager reporting the screen off, the next pause must start
        // CryptoPasswordActivity.
        shadowOf(screen.get().getSystemService(PowerManager::class.java)).turnScreenOn(false)
        screen.pause()
        val locked = shadowOf(screen.get()).nextStartedActivity
        assertEquals(CryptoPasswordActivity::class.java.name, locked.component!!.className)

        val lock = Robolectric.buildActivity(CryptoPasswordActivity::class.java, locked).setup().get()
        lock.findViewById<EditText>(R.id.password).setText("4321")
        lock.findViewById<TextView>(R.id.password_ok).performClick()
        assertFalse(lock.isFinishing)
        assertEquals(lock.getString(R.string.password_wrong), ShadowToast.getTextOfLatestToast())
        lock.findViewById<EditText>(R.id.password).setText("1234")
        lock.findViewById<TextView>(R.id.password_ok).performClick()
        assertTrue(lock.isFinishing)
    }

    @Test
    fun permissionsCallBackTheirOutcomeAndReachFragments() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val app = shadowOf(host.application)
        val calls = ArrayList<String>()
        val record = object : IOnPermission {
            override fun onAccess() { calls.add("access") }
            override fun onDenied() { calls.add("denied") }
        }

        // A granted permission reports onAccess at once; a denied one goes to the system request
        // under its code, and the callback waits for the result.
        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        host.requestPermissionIfNeeded(arrayOf(Manifest.permission.RECORD_AUDIO), 1, record)
        app.denyPermissions(Manifest.permission.CAMERA)
        host.requestPermissionIfNeeded(arrayOf(Manifest.permission.CAMERA), 4, record)
        assertEquals(4, shadowOf(host).lastRequestedPermission.requestCode)
        // The denied result fed back produces onDenied and the camera toast; the call log reads
        // access then denied, matching the order of outcomes.
        host.onRequestPermissionsResult(4, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf("access", "denied"), calls)
        assertEquals(host.getString(R.string.no_camera_acess), ShadowToast.getTextOfLatestToast())

        // Contacts: the disclosure first, with its privacy-policy link, then the system prompt.
        app.denyPermissions(Manifest.permission.READ_CONTACTS)
        host.requestPermissionIfNeeded(arrayOf(Manifest.permission.READ_CONTACTS), 3, record)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!
        // single() requires the disclosure text to hold exactly one clickable span, which is the
        // privacy-policy link.
        val link = (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single()
        link.onClick(message)
        assertEquals("https://app.example/en/privacy-policy/", shadowOf(host).nextStartedActivity.dataString)
        // The system prompt is requested with code 3 only after the positive button is tapped.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(3, shadowOf(host).lastRequestedPermission.requestCode)

        // A fragment's own request gets its result back.
        val fragment = AskingFragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "asking").commitNow()
        @Suppress("DEPRECATION")
        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 7)
        val request = shadowOf(host).lastRequestedPermission
        // Those recorded values are passed back unchanged, and the fragment must still receive its
        // own code 7.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Idling lets the dispatched result reach the fragment before the check.
        ShadowLooper.idleMainLooper()
        assertEquals(7, fragment.answered)
    }
}
