/*
 * Completes a callback-driven upload by caching each accepted response entry against the local
 * file, then calling onSuccess with the full response.
 */
package by.zenvelia.uaround.db.profile

import by.zenvelia.uaround.entity.message.BodyFile
import by.zenvelia.uaround.entity.message.BodyFiles
import by.zenvelia.uaround.task.responses.UploadFileResponse
import by.zenvelia.uaround.utils.video_cache.FileCache

import java.io.File

internal class UploadSuccessHandler(private val checker: FileUploadChecker, private val file: File) :
    (UploadFileResponse) -> Unit {

    override fun invoke(response: UploadFileResponse) {
        // Entries with a null code or one of the listed codes are kept. Rejected entries are not
        // cached but stay in the response passed to onSuccess.
        val afterUploadList =
            response.files?.filter { it.code == null || it.code == 100 || it.code == 101 || it.code == 200 || it.code == 2000 }
        afterUploadList?.apply {
            BodyFiles(this, checker.type).let {
                for (i in 0 until it.length()) {
                    // A new FileCache for each entry carries the local absolute path into
                    // UploadCacheBodyType.
                    BodyFile.checkBodyType(it[i], UploadCacheBodyType(FileCache().also { fileCache ->
                        fileCache.path = file.absolutePath
                    }))
                }
            }
        }
        checker.callback.onSuccess(response)
    }
}
