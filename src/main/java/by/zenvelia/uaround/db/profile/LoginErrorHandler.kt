/*
 * Forwards a request failure unchanged to the callback's onError. The star projection accepts a
 * callback of any result type.
 */
package by.zenvelia.uaround.db.profile

import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper

internal class LoginErrorHandler(private val callback: Callback<*>) : (ExceptionWrapper) -> Unit {

    override fun invoke(exception: ExceptionWrapper) {
        callback.onError(exception)
    }
}
