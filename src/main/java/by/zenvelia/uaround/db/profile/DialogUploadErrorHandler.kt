/*
 * Ends a dialog upload on failure by hiding the checker's progress dialog, if there is one, and
 * then passing the error to its callback.
 */
package by.zenvelia.uaround.db.profile

import by.zenvelia.uaround.task.ExceptionWrapper

internal class DialogUploadErrorHandler(private val checker: FileUploadCheckerWithDialog) :
    (ExceptionWrapper) -> Unit {

    override fun invoke(exception: ExceptionWrapper) {
        checker.progressDialog?.dismiss()
        checker.callback.onError(exception)
    }
}
