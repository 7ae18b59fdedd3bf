package by.zenvelia.uaround

import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import org.robolectric.shadows.ShadowLooper

/** Runs call and waits for its callback: the answer, or the ExceptionWrapper thrown. */
fun <T> await(call: (Callback<T>) -> Unit): T {
    var answer: T? = null
    var error: ExceptionWrapper? = null
    call(object : Callback<T> {
        override fun onSuccess(result: T) { answer = result }
        override fun onError(throwable: ExceptionWrapper) { error = throwable }
    })
    waitFor { answer != null || error != null }
    error?.let { throw it }
    return answer!!
}

/** Idles the main looper until condition holds, for 10 s at most. */
fun waitFor(condition: () -> Boolean) {
    for (i in 0 until 100) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        Thread.sleep(100)
    }
    throw AssertionError("timed out")
}
