package by.zenvelia.uaround.entity

import by.zenvelia.uaround.entity.message.BodyFile
import by.zenvelia.uaround.utils.video_cache.FileCache
import java.io.File

/**
 * Kinds of files sent in chats, a local file waiting for upload, and the download outcome of a
 * file body shown in a chat.
 */
class FilesFactory {

    enum class MIME_TYPE { VIDEO, FILE }

    class BinaryFile(val file: File, val type: MIME_TYPE)

    companion object {
        /**
         * The download failed; the body shows the retry state.
         */
        @JvmStatic
        fun setError(filable: BodyFile) {
            filable.state = BodyFile.STATE.ERROR
        }

        /**
         * The download is in the cache; the body now points at the cached copy.
         */
        @JvmStatic
        fun setSuccessLoaded(filable: BodyFile, fileCache: FileCache) {
            filable.state = BodyFile.STATE.LOADED
            filable.localPath = fileCache.path
        }
    }
}
