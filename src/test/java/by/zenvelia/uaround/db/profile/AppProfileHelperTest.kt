/*
 * Drives AppProfileHelper against a MockWebServer that answers by path, with real AppPrefHelper
 * storage. It checks sign-in state, token handling on login and confirm, account loading, error
 * and noauth handling, and birthdays from a social profile. Each test fills replies before the
 * helper calls out, and await blocks until the callback answers. helper() builds a new instance
 * over the same preferences, so one instance sees what another stored.
 */
package by.zenvelia.uaround.db.profile

import android.content.Context
import org.robolectric.RuntimeEnvironment
import by.zenvelia.uaround.BuildConfig
import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.db.prefs.AppPrefHelper
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.entity.responses.FacebookLoginResponse
import by.zenvelia.uaround.task.AppNetHelper
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.ConfirmResponse
import by.zenvelia.uaround.task.responses.LoginResponse
import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.URI
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppProfileHelperTest {

    /**
     * Started in setUp on the port of BuildConfig.SERVER_URL and shut down after each test.
     */
    private val server = MockWebServer()
    private val gson = Gson()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = AppPrefHelper(context, "uaround_pref", gson)
    /** path -> reply; a path not listed gets 404 */
    private val replies = HashMap<String, MockResponse>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                    replies[request.path!!.substringBefore('?')] ?: MockResponse().setResponseCode(404)
        }
        server.start(URI(BuildConfig.SERVER_URL).port)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun helper() = AppProfileHelper(context, prefs, AppNetHelper(gson, prefs), gson)

    private fun json(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    /** Runs call and waits until its callback answers: the result, or the ExceptionWrapper. */
    private fun <T> await(call: (Callback<T>) -> Unit): Any? {
        var answer: Any? = null
        var done = false
        call(object : Callback<T> {
            override fun onSuccess(result: T) { answer = result; done = true }
            // An error arriving after a success does not replace the answer; an error on its own
            // becomes the answer.
            override fun onError(e: ExceptionWrapper) { if (!done) answer = e; done = true }
        })
        // Polls up to 100 times at 50 ms, about 5 s in all, idling the main looper so callbacks
        // posted there can run.
        for (i in 0 until 100) {
            if (done) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue("no answer", done)
        return answer
    }

    /**
     * A session token plus a stored profile with an id is the state that userExist is checked
     * against here.
     */
    private fun signIn() {
        prefs.setSessionToken("tok")
        prefs.saveProfile(by.zenvelia.uaround.entity.Profile().apply { objectID = "u1" })
    }

    @Test
    fun userExistsWithATokenAndAProfileAndIsReadyWithNameEmailAndAvatar() {
        assertFalse(helper().userExist())
        signIn()
        val helper = helper()
        assertTrue(helper.userExist())
        assertFalse(helper.userReady())

        helper.getProfile().apply {
            name = "Ann"
            email = "ann@mail.example"
        }
        // With name and email set, the user is ready without an avatar only when the build is not
        // IS_DATING.
        assertEquals(!BuildConfig.IS_DATING, helper.userReady())
        helper.setWebImage(WebImage().apply { host = "img.example"; fileName = "avatar" })
        assertTrue(helper.userReady())
    }

    @Test(expected = EmptyProfileException::class)
    fun userReadyNeedsAProfile() {
        // With no saved profile, userReady throws EmptyProfileException rather than answering
        // false.
        helper().userReady()
    }

    @Test
    fun loginStoresTheTokenOfTheAuthorizationHeaderAndTheCert() {
        // The token comes from the Authorization header and is stored without its "Bearer "
        // prefix. The register value "1" turns the first-registration flag on.
        replies["/login"] = json("""{"status":"OK","requestToken":"rt","cert":"C1","register":"1"}""")
                .setHeader("Authorization", "Bearer tok1")

        val answer = await<LoginResponse> { helper().login("+375291234567", "push", it) }

        assertEquals("rt", (answer as LoginResponse).requestToken)
        assertEquals("tok1", prefs.loadSessionToken())
        assertEquals("C1", prefs.loadCryptCert())
        assertTrue(prefs.loadUserFirstReg())
        // the address lookup comes first; its failure does not stop the login
        val login = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.path == "/login" }
        assertTrue(login.body.readUtf8().contains("+375291234567"))
    }

    @Test
    fun confirmSendsTheSessionAndStoresTheNewToken() {
        signIn()
        // Confirm is answered on the /login path too, and its body carries the replacement token.
        replies["/login"] = json("""{"status":"OK","token":"tok2"}""")
        val helper = helper()

        await<ConfirmResponse> { helper.confirm("991133", "rt", it) }

        assertEquals("tok2", prefs.loadSessionToken())
        // The confirm request still carries the earlier token, tok, as its Bearer header.
        assertEquals("Bearer tok", server.takeRequest().getHeader("Authorization"))
        assertTrue(helper.userExist())
    }

    @Test
    fun getAccountPutsTheAccountIntoTheStoredProfileWithItsAvatar() {
        signIn()
        // The gallery holds a photo entry and a webImage entry. The helper takes the webImage one
        // as the avatar, and the id and balance also land in the prefs.
        replies["/account/full"] = json("""{"status":"OK","objectID":"u1","name":"Ann","balance":7,
            "gallery":[{"format":"photo","filename":"p1"},{"format":"webImage","filename":"a1"}]}""")
        val helper = helper()

        val answer = await<BaseResponse> { helper.getAccount(0, it) }

        assertEquals("OK", (answer as BaseResponse).status)
        assertEquals("webImage", helper.getWebImage().format)
        assertEquals(helper.getCurrentProfileId(), prefs.loadUserId())
        assertEquals(helper.getCurrentProfileBalance(), prefs.loadUserBalance())
    }

    @Test
    fun accountErrorsReachTheCallerAndNoauthLogsOut() {
        signIn()
        val helper = helper()
        for (code in listOf(401, 403)) {
            replies["/account/user"] = MockResponse().setResponseCode(code)
            // HTTP 401 and 403 reach the callback as an ExceptionWrapper carrying the status code.
            assertEquals(code, (await<BaseResponse> { helper.getAccount(1, it) } as ExceptionWrapper).code)
        }

        // noauth logs out and, while the app runs, is reported once, when reading or saving the account
        replies["/account/user"] = json("""{"status":"noauth"}""")
        replies["/account"] = json("""{"status":"noauth"}""")
        val editing = helper()
        var errors = 0
        // Wraps a callback and counts each onError before passing it on; other calls go straight
        // to the wrapped one.
        val counted = { callback: Callback<BaseResponse> -> object : Callback<BaseResponse> by callback {
            override fun onError(throwable: ExceptionWrapper) { errors++; callback.onError(throwable) } } }
        // Set only around the two noauth calls and reset in finally, so it does not leak into
        // later tests.
        UaroundApplication.isRunning = true
        try {
            assertTrue(await<BaseResponse> { helper.getAccount(1, counted(it)) } is ExceptionWrapper)
            assertEquals(1, errors)
            assertTrue(await<BaseResponse> { editing.saveCurrent(counted(it)) } is ExceptionWrapper)
            assertEquals(2, errors)
        } finally {
            UaroundApplication.isRunning = false
        }
        // The noauth replies cleared the session token, so the user no longer exists.
        assertEquals("", prefs.loadSessionToken())
        assertFalse(helper.userExist())

        // Once signed out, saveCurrent fails with code 801.
        assertEquals(801, (await<BaseResponse> { helper.saveCurrent(it) } as ExceptionWrapper).code)
    }

    @Test
    fun aSocialProfileKeepsItsBirthMonthAndABirthdayInAnotherFormChangesNothing() {
        signIn()
        replies["/account"] = json("""{"status":"OK"}""")
        val helper = helper()
        for (birthday in listOf("12/14/90", "12/14")) {
            val social = FacebookLoginResponse(JSONObject("""{"id":"f1","first_name":"Ann","last_name":"Lee","birthday":"$birthday"}"""))
            await<BaseResponse> { helper.saveBySocial(social.name, social.day, social.month, social.year, null, null, social.gender, it) }
            val birth = helper.getProfile().birthDate
            // The first birthday has month, day and year, while the second lacks the year. Both
            // rounds expect 14 December 1990, so the year-less birthday leaves the date the first
            // one set. Calendar months start at 0.
            assertEquals(listOf(14, Calendar.DECEMBER, 1990), listOf(birth[Calendar.DAY_OF_MONTH], birth[Calendar.MONTH], birth[Calendar.YEAR]))
        }
    }
}
