/*
 * Passes an upload failure straight to the checker's ProgressCallback, since this path has no
 * dialog to dismiss.
 */
package by.zenvelia.uaround.db.profile

import by.zenvelia.uaround.task.ExceptionWrapper

internal class UploadErrorHandler(private val checker: FileUploadChecker) : (ExceptionWrapper) -> Unit {

    override fun invoke(exception: ExceptionWrapper) {
        checker.callback.onError(exception)
    }
}
