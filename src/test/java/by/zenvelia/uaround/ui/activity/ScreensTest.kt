/*
 * Drives three screens through Robolectric and checks how each one ends: the app lock is set and
 * then entered, the map opens for a coordinate message, and the call screen starts with no
 * signed-in profile. The two lock steps share lock(), which passes the mode in the "action" extra.
 * The password set in the first half of that test is the one the second half must match.
 */
package by.zenvelia.uaround.ui.activity

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import by.zenvelia.uaround.R
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.ui.activity.call.CallActivity
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * setup() runs create, start and resume, so the returned activity already has its views and
     * click handlers in place.
     */
    private fun lock(action: String) = Robolectric.buildActivity(CryptoPasswordActivity::class.java,
            Intent().putExtra("action", action)).setup().get()

    @Test
    fun appLockSetsThePasswordAndOpensOnlyWithIt() {
        val set = lock(Constants.ACTION_CRYPTO_SET_PASSWORD)
        set.findViewById<EditText>(R.id.password).setText("1234")
        set.findViewById<TextView>(R.id.password_ok).performClick()
        assertTrue(set.isFinishing)
        assertTrue(Utils.isPasswordActive(set))

        val enter = lock(Constants.ACTION_CRYPTO_ENTER_PASSWORD)
        // Back on the enter screen must not dismiss it, so the lock cannot be left without the
        // password.
        enter.onBackPressed()
        assertFalse(enter.isFinishing)
        enter.findViewById<EditText>(R.id.password).setText("4321")
        enter.findViewById<TextView>(R.id.password_ok).performClick()
        // A wrong password keeps the screen open; only the password set above finishes it.
        assertFalse(enter.isFinishing)
        enter.findViewById<EditText>(R.id.password).setText("1234")
        enter.findViewById<TextView>(R.id.password_ok).performClick()
        assertTrue(enter.isFinishing)
    }

    @Test
    fun mapShowsTheMessagesPlace() {
        val message = MessageUAround("someone", "53.9, 27.56", MessageUAround.CONTENT.COORDINATE)
        val map = Robolectric.buildActivity(GoogleMapActivity::class.java,
                Intent().putExtra(Constants.EXTRA_MESSAGE, message)).setup().get()
        assertFalse(map.isFinishing)
        // The body string of the message appears unchanged in the map's coordinate label.
        assertEquals("53.9, 27.56", map.findViewById<TextView>(R.id.map_coordinates).text.toString())
    }

    @Test
    fun callWithoutAUserClosesAndFreesTheLine() {
        // Without a signed-in profile the call screen closes, and leaves the line free.
        val call = Robolectric.buildActivity(CallActivity::class.java,
                Intent(Constants.ACTION_INCOMING_CALL).putExtra(Constants.EXTRA_PROFILE_ID, "id")).setup()
        assertTrue(call.get().isFinishing)
        // isRunning is read from the class rather than the instance, so it is checked after the
        // rest of the lifecycle has run to destroy.
        call.pause().stop().destroy()
        assertFalse(CallActivity.isRunning)
    }
}
