/*
 * Finishes a dialog upload by caching every accepted entry of the server response against the
 * local file, then dismissing the dialog and reporting success.
 */
package by.zenvelia.uaround.db.profile

import by.zenvelia.uaround.entity.message.BodyFile
import by.zenvelia.uaround.entity.message.BodyFiles
import by.zenvelia.uaround.task.responses.UploadFileResponse
import by.zenvelia.uaround.utils.video_cache.FileCache

import java.io.File

internal class DialogUploadSuccessHandler(
    private val checker: FileUploadCheckerWithDialog,
    private val file: File
) : (UploadFileResponse) -> Unit {

    override fun invoke(response: UploadFileResponse) {
        // Keeps only entries whose code is null or one of the listed values. A null files list
        // skips caching, but success is still reported.
        val afterUploadList =
            response.files?.filter { it.code == null || it.code == 100 || it.code == 101 || it.code == 200 || it.code == 2000 }
        afterUploadList?.apply {
            BodyFiles(this, checker.type).let {
                for (i in 0 until it.length()) {
                    // Each entry gets its own FileCache preset with the local absolute path, so
                    // all accepted entries point at the same source file.
                    BodyFile.checkBodyType(it[i], DialogUploadCacheBodyType(FileCache().also { fileCache ->
                        fileCache.path = file.absolutePath
                    }))
                }
            }
        }
        checker.progressDialog?.dismiss()
        checker.callback.onSuccess(response)
    }
}
