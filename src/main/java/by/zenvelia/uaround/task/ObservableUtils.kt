/*
 * Extensions that move Observable delivery to the Android main thread and subscribe with result
 * and error lambdas, turning every failure into an ExceptionWrapper.
 */
package by.zenvelia.uaround.task

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.net.UnknownHostException

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Sets only observeOn, so the upstream work still runs on whatever scheduler the source uses.
 */
fun <T> Observable<T>.toFront(): Observable<T> = this
    .observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.request(result: (T) -> Unit, error: (ExceptionWrapper) -> Unit): Disposable = toFront().subscribe({ result(it) }, {
    try {
        when (it) {
            is HttpException -> {
                val errorMessage: String = try {
                    val errorBody = it.response()?.errorBody()?.string() ?: ""
                    // For a JSON body such as {"message":"a","error":"b"} with HTTP message "Bad
                    // Request", the result is "a, b, Bad Request", and a body that is not JSON
                    // falls back to the HTTP message alone.
                    val json = JSONObject(errorBody)
                    """${json.optString("message")}, ${json.optString("error")}, ${it.message()}"""
                } catch (ex: Exception) {
                    it.message()
                }
                error(ExceptionWrapper(errorMessage, it.code()))
            }
            is UnknownHostException -> {
                // An unknown host always gets code 999, with or without a message.
                it.message?.let { message -> error(ExceptionWrapper(message, 999)) } ?: error(ExceptionWrapper(code = 999))
            }
            else -> {
                it.message?.let { message -> error(ExceptionWrapper(message)) } ?: error(ExceptionWrapper())
            }
        }
    } catch (ex: Exception){
        // If mapping the error or the error callback itself throws, error is called again with
        // that exception wrapped.
        error(ExceptionWrapper(ex))
    }
})
