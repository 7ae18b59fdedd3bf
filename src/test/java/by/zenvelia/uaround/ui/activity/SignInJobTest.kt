/*
 * Runs the launch and phone sign-in flows end to end against a StandInServer that is started
 * before each test and stopped after it. Each screen is followed by the next intent the app starts
 * and opened from that intent with open(). registration() launches SplashActivity, expects
 * RegistrationActivity and waits for its GCM token. sendPhone() submits a phone and waits for the
 * second-stage token and the delayed code. The tests cover a new account reaching profile setup, a
 * ready account reaching main, later launches with sign-out, and Instagram sign-in with a refused
 * and an accepted token. The server's accounts are read by reflection to check what it stored.
 */
package by.zenvelia.uaround.ui.activity

import by.zenvelia.uaround.waitFor
import android.app.Activity

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import by.zenvelia.uaround.BuildConfig
import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.prefs.AppPrefHelper
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.entity.Country
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.task.AppNetHelper
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.requests.AccountRequest
import by.zenvelia.uaround.task.responses.ConfirmResponse
import by.zenvelia.uaround.task.responses.LoginResponse
import by.zenvelia.uaround.ui.fragment.RegistrationStart
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The launch and the sign-in by phone as a user runs them: the real UaroundApplication and its
 * component, the stand-in server at the server setting.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {

    /**
     * Started intents are read from the application rather than from one activity, so a screen
     * started by any activity is seen.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer().start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The next screen the app starts, waiting for it while the main looper runs. */
    private fun nextScreen(): Intent {
        var next: Intent? = null
        // waitFor polls until an intent appears; also() keeps the popped intent, because each read
        // removes it.
        waitFor { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Taps the text where its link starts, as a finger would. */
    private fun tapLink(view: TextView, word: String) {
        val layout = view.layout
        // Adding 1 aims one character into the word so the touch falls inside the link; if the
        // word is missing, indexOf gives -1 and the offset becomes 0.
        val offset = view.text.indexOf(word) + 1
        val x = view.totalPaddingLeft + layout.getPrimaryHorizontal(offset)
        // One pixel below the line's top keeps the point inside that line.
        val y = view.totalPaddingTop + layout.getLineTop(layout.getLineForOffset(offset)) + 1f
        val time = SystemClock.uptimeMillis()
        // The down and up events at the same point, 50 ms apart, form a tap rather than a long
        // press.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /** Sends the phone step with the sign-up button and waits for the simulated SMS (10 s on the clock). */
    private fun sendPhone(registration: RegistrationActivity, phone: String) {
        // Clearing the token first makes the wait below end only on a token from this send, not on
        // one from an earlier send.
        registration.setmSecondStageToken(null)
        registration.phone.setText(phone)
        registration.signup.performClick()
        waitFor { registration.getmSecondStageToken() != null }
        // This advances the paused main-looper clock instead of sleeping, so the delayed step that
        // fills the code runs at once.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, registration.confirmationEdit.visibility)
    }

    private fun registration(): RegistrationActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = nextScreen()
        assertEquals(RegistrationActivity::class.java.name, intent.component!!.className)
        // Waiting for the token ensures the screen has finished its start-up work before a phone
        // is typed.
        return open<RegistrationActivity>(intent).also { waitFor { it.getmGcmToken() != null } }
    }

    @Test
    fun aNewUserIsRefusedABadPhoneSignsInWithAGoodOneAndSetsUpTheProfile() {
        val registration = registration()

        // the terms and privacy links open the browser once each
        tapLink(registration.userTerms, registration.getString(R.string.terms))
        assertEquals("https://app.example/en/terms-of-use/", shadowOf(app).nextStartedActivity.dataString)
        // The null shows that one tap started exactly one intent.
        assertNull(shadowOf(app).nextStartedActivity)
        tapLink(registration.findViewById(R.id.all_r_r), "Privacy policy")
        assertEquals("https://app.example/en/privacy-policy/", shadowOf(app).nextStartedActivity.dataString)
        assertNull(shadowOf(app).nextStartedActivity)

        // the phone step refuses, each with its toast
        fun refused(phone: String, toast: Int) {
            registration.phone.setText(phone)
            registration.signup.performClick()
            assertEquals(registration.getString(toast), ShadowToast.getTextOfLatestToast())
        }
        // Checks run in this order: until terms are ticked even a valid nine-digit number is
        // refused, then a dash fails as non-digits, six digits are too short, and twelve are a
        // wrong number.
        refused("291234567", R.string.must_confirm_terms)
        registration.confirmTerms.isChecked = true
        refused("29-123456", R.string.phone_number_non_digits)
        refused("291234", R.string.phone_number_too_short)
        refused("291234567890", R.string.error_wrong_phone_number)
        // No refused attempt got past the phone step, so no second-stage token exists.
        assertNull(registration.getmSecondStageToken())

        // the picker opens on the default country and sets the one chosen
        assertEquals("+ 1", registration.countryCode.text.toString())
        registration.currentCountry.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.country_list)
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, 0)
        // One holder is rebound to each position in turn until its name reads Belarus; first()
        // throws if no position matches.
        val belarus = (0 until adapter.itemCount).first {
            adapter.bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(R.id.country_name).text == "Belarus"
        }
        // Rebinding the found position leaves the holder on that country, so its click selects it.
        adapter.bindViewHolder(holder, belarus)
        holder.itemView.performClick()
        assertEquals("+ 375", registration.countryCode.text.toString())

        // the code arrives; back returns to the phone step, which can be sent again
        sendPhone(registration, "291234567")
        // Back on the code step returns to the phone field rather than leaving the screen.
        registration.onBackPressed()
        assertEquals(View.VISIBLE, registration.phone.visibility)
        sendPhone(registration, "291234567")
        // After the second send the code field holds the server's code even though the test never
        // types it.
        assertEquals("991133", registration.confirmationEdit.text.toString())

        // confirm: a new account goes to profile setup, the registration mode of EditProfileActivity
        registration.signup.performClick()
        val start = nextScreen()
        assertEquals(RegistrationStart::class.java.name, start.component!!.className)
        // the start screen offers its sign-in choices and waits: the app's own goes to profile setup
        val choices = open<RegistrationStart>(start)
        // Nothing starts until one of the choices is tapped.
        assertNull(shadowOf(app).nextStartedActivity)
        choices.findViewById<View>(R.id.uaround_login).performClick()
        val edit = nextScreen()
        assertEquals(EditProfileActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getBooleanExtra("TO_MAIN", false))

        val profileHelper = registration.profileHelper
        // The server holds one account whose phone is the country code joined to the number; the
        // session token and the certificate are stored locally, and userReady() is false for this
        // new account.
        assertEquals(listOf("+375291234567"), accountPhones())
        assertTrue(profileHelper.sessionToken.isNotEmpty())
        assertTrue(profileHelper.loadCert().isNotEmpty())
        assertFalse(profileHelper.userReady())
    }

    @Test
    fun aReadyUserSignsInToMainAndALaterLaunchOpensMainOrTheNotifiedChat() {
        // the account exists and is ready: made from another device with a name, an email and an avatar
        val gson = Gson()
        // A separate preference store named other_device gives a second client whose session stays
        // apart from the app's own.
        val prefs = AppPrefHelper(app, "other_device", gson)
        val net = AppNetHelper(gson, prefs)
        val other = AppProfileHelper(app, prefs, net, gson)
        var requestToken: String? = null
        other.login("+375291234567", "", object : Callback<LoginResponse> {
            override fun onSuccess(result: LoginResponse) { requestToken = result.requestToken }
            // Errors are rethrown rather than ignored.
            override fun onError(throwable: ExceptionWrapper) = throw throwable
        })
        waitFor { requestToken != null }
        var confirmed = false
        other.confirm("991133", requestToken, object : Callback<ConfirmResponse> {
            override fun onSuccess(result: ConfirmResponse) { confirmed = true }
            override fun onError(throwable: ExceptionWrapper) = throw throwable
        })
        waitFor { confirmed }
        // blockingFirst and blockingLast wait for the edit and the avatar upload to finish before
        // the app's own sign-in starts.
        net.editAccount(AccountRequest("Ann", 0, 0, "ann@example.com", "", "", null, null, null, null)).blockingFirst()
        // The avatar file is 64 bytes holding the values 0 to 63.
        val avatar = File(app.cacheDir, "avatar.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        net.postPhotoAvatar(avatar) {}.blockingLast()

        val registration = registration()
        registration.confirmTerms.isChecked = true
        // response() sets the country directly, skipping the picker.
        registration.response(Country("Belarus", "BY", "375"))
        sendPhone(registration, "291234567")
        registration.signup.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
        // Signing in again with the same phone keeps a single account instead of creating a second
        // one.
        assertEquals(1, accountPhones().size)

        // a later launch: the main screen, or from a notification the chat with its sender
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
        val profileHelper = registration.profileHelper
        // The JSON uses unquoted keys, which org.json accepts.
        val message = MessageUAround(app, JSONObject("{src: \"bob1\", name: \"Bob\", time: 1, content: \"MESSAGE\", body: \"hi\"}"), profileHelper)
        // The intent from startActivity for a notified message leads the splash to ChatActivity,
        // with the sender as the contact.
        Robolectric.buildActivity(SplashActivity::class.java, SplashActivity.startActivity(app, message, profileHelper)).setup()
        val chat = nextScreen()
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("bob1", (chat.getSerializableExtra("contact") as UAContact).objectID)

        // signing out from the settings ends the session: the next launch asks for the phone again
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_settings))
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(R.id.settings_logout).performClick()
        assertEquals(SplashActivity::class.java.name, nextScreen().component!!.className)
        // registration() asserts that the launch goes to RegistrationActivity again, which shows
        // the session ended.
        registration()
    }

    @Test
    fun aNewUserSignsInWithInstagramAndARefusedTokenOpensNothing() {
        val registration = registration()
        registration.confirmTerms.isChecked = true
        registration.response(Country("Belarus", "BY", "375"))
        sendPhone(registration, "291234567")
        registration.signup.performClick()
        val choices = open<RegistrationStart>(nextScreen())

        /** The Instagram button, then the web host hands the page's redirect to the dialog's web view client. */
        fun instagram(redirect: (String) -> String) {
            choices.findViewById<View>(R.id.instagram_login).performClick()
            val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)
            val webView = content.getChildAt(0) as WebView
            val page = shadowOf(webView).lastLoadedUrl
            // The dialog's web view must have loaded the server's authorize page.
            assertTrue(page.startsWith(BuildConfig.SERVER_URL + "/oauth/authorize/"))
            // The redirect URL is handed straight to the client, as if the page had navigated
            // there.
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect(page))
        }

        // a token the stand-in never gave: the sign-in error, and nothing opens
        instagram { "https://app.example/instagram#access_token=never-given" }
        // The error toast follows an asynchronous check, so the test polls for it.
        waitFor { ShadowToast.getTextOfLatestToast() == choices.getString(R.string.login_unparsing_error) }
        assertNull(shadowOf(app).nextStartedActivity)

        // the token the authorize page gave: the Instagram profile and its picture on the account
        instagram { page ->
            OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).build()).execute()
                    .use { it.header("Location")!! }
        }
        // For the accepted case, a client that does not follow redirects reads the authorize
        // page's Location header, which carries the token the server issued, and that header
        // becomes the redirect.
        val edit = nextScreen()
        assertEquals(EditProfileActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getBooleanExtra("TO_MAIN", false))
        // single() requires exactly one account: the phone-made account, now holding the Instagram
        // name, the about text and an avatar.
        val account = accounts().single()
        assertEquals("Insta User", field(account, "name"))
        assertEquals("Hello from Instagram", field(account, "aboutMe"))
        assertTrue(field(account, "avatar") != null)
    }

    private fun accounts(): List<Any> {
        // accounts is a private map field of StandInServer, read by reflection; every value must
        // be non-null.
        val accounts = StandInServer::class.java.getDeclaredField("accounts").apply { isAccessible = true }.get(server) as Map<*, *>
        return accounts.values.map { it!! }
    }

    /**
     * getDeclaredField sees only fields declared on the account's own class, not inherited ones.
     */
    private fun field(account: Any, name: String): Any? = account.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(account)

    private fun accountPhones(): List<String> = accounts().map { field(it, "phone") as String }
}
