/*
 * Pushes upload progress into the checker's dialog, truncating the float, so 57.8 shows as 57.
 */
package by.zenvelia.uaround.db.profile

internal class DialogProgressForwarder(private val checker: FileUploadCheckerWithDialog) :
    (Float) -> Unit {

    override fun invoke(progress: Float) {
        checker.progressDialog?.progress = progress.toInt()
    }
}
