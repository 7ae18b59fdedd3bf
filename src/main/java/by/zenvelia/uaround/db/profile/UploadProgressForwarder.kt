/*
 * Reports upload progress to the checker's callback as whole numbers, so 42.9 becomes 42.
 */
package by.zenvelia.uaround.db.profile

internal class UploadProgressForwarder(private val checker: FileUploadChecker) : (Float) -> Unit {

    override fun invoke(progress: Float) {
        checker.callback.onProgress(progress.toInt())
    }
}
