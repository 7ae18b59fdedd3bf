/*
 * Checks how request turns a failed Observable into an ExceptionWrapper. An HTTP error keeps its
 * status and puts the JSON body's message and error in front of the HTTP message, an unknown host
 * gets code 999, and any other error keeps its own message with code 0.
 */
package by.zenvelia.uaround.task

import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ObservableUtilsTest {

    private fun failWith(error: Throwable): ExceptionWrapper {
        var wrapper: ExceptionWrapper? = null
        // The error callback is posted to the main looper, and idling it next delivers it.
        // wrapper!! fails the test if it never ran.
        Observable.error<String>(error).request({}, { wrapper = it })
        ShadowLooper.idleMainLooper()
        return wrapper!!
    }

    @Test
    fun httpErrorCarriesItsStatusAndTheServerMessage() {
        val body = """{"message":"m","error":"e"}""".toResponseBody("application/json".toMediaTypeOrNull())
        val wrapper = failWith(HttpException(Response.error<String>(404, body)))
        assertEquals(404, wrapper.code)
        // Retrofit's Response.error gives the raw response the message "Response.error()", which
        // comes last after the body's fields.
        assertEquals("m, e, Response.error()", wrapper.msg)
    }

    @Test
    fun nonJsonErrorBodyFallsBackToTheHttpMessage() {
        val wrapper = failWith(HttpException(Response.error<String>(500, "oops".toResponseBody(null))))
        assertEquals(500, wrapper.code)
        // A body that is not JSON adds nothing, so only the HTTP message is left.
        assertEquals("Response.error()", wrapper.msg)
    }

    @Test
    fun unknownHostIs999AndOtherErrorsKeepTheirMessage() {
        assertEquals(999, failWith(UnknownHostException()).code)
        val other = failWith(IllegalStateException("broken"))
        assertEquals("broken", other.msg)
        // Errors that are neither HTTP nor an unknown host get code 0.
        assertEquals(0, other.code)
    }
}
