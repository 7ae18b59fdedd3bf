/*
 * Checks AppNetHelper against a MockWebServer that listens on the port of the configured server
 * URL, so requests reach it without changing the app's settings. The tests cover the path and the
 * bearer header, how an HTTP error reaches the caller as an ExceptionWrapper, and how a multipart
 * upload reports progress and cleans up the file name.
 */
package by.zenvelia.uaround.task

import by.zenvelia.uaround.BuildConfig
import by.zenvelia.uaround.db.prefs.AppPrefHelper
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppNetHelperTest {

    private val server = MockWebServer()
    private lateinit var netHelper: AppNetHelper

    @Before
    fun setUp() {
        // Using BuildConfig.SERVER_URL's port points the helper's unchanged base URL at this mock
        // server.
        server.start(URI(BuildConfig.SERVER_URL).port)
        val gson = Gson()
        val prefs = AppPrefHelper(RuntimeEnvironment.getApplication(), "uaround_pref", gson)
        // The stored session token becomes the "Bearer abc" header that is checked below.
        prefs.setSessionToken("abc")
        netHelper = AppNetHelper(gson, prefs)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun callsGoToTheServerSettingWithTheStoredBearer() {
        server.enqueue(MockResponse().setBody("""{"status":"OK"}"""))
        val response = netHelper.getUser("u1").blockingFirst()
        // takeRequest returns null after 5 s, so the !! turns a missing request into a failure.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("OK", response.status)
        assertEquals("/users/u1", request.path)
        assertEquals("Bearer abc", request.getHeader("Authorization"))
    }

    @Test
    fun httpErrorsReachTheCallerAsExceptionWrapper() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"message":"m","error":"e"}"""))
        var error: ExceptionWrapper? = null
        // The error callback runs on the main looper, so the loop idles it for up to 50 × 100 ms =
        // 5 s.
        netHelper.getGroup(7).request({}, { error = it })
        for (i in 0 until 50) {
            if (error != null) break
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(404, error!!.code)
        // The message joins the body's "message" and "error" fields with the HTTP reason, which
        // MockWebServer gives as "Client Error" for a 404.
        assertEquals("m, e, Client Error", error!!.msg)
    }

    @Test
    fun uploadReportsProgressUpToTheWholeFile() {
        server.enqueue(MockResponse().setBody("""{"status":"OK"}"""))
        // The name has spaces and parentheses so the upload's file name cleaning is exercised.
        // createTempFile adds random digits, so only a prefix is checked below.
        val file = File.createTempFile("my photo (1)", ".jpg").apply { writeBytes(ByteArray(100_000) { it.toByte() }) }
        val progress = CopyOnWriteArrayList<Float>()
        netHelper.postPhotoAvatar(file) { progress.add(it) }.blockingFirst()
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/account/avatar", request.path)
        // "my photo (1)" becomes "my_photo__1_": the two spaces and both parentheses each turn
        // into an underscore.
        assertTrue(request.body.readUtf8().contains("name=\"file\"; filename=\"my_photo__1_"))
        // the progress listener is subscribed on an IO thread, so it may join late and see only the end
        for (i in 0 until 50) {
            // Waits up to 5 s for the final value of 100.
            if (progress.lastOrNull() == 100f) break
            Thread.sleep(100)
        }
        assertEquals(100f, progress.last())
    }
}
