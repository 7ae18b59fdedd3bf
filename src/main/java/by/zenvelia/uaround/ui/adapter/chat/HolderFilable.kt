package by.zenvelia.uaround.ui.adapter.chat

import by.zenvelia.uaround.entity.FilesFactory
import by.zenvelia.uaround.entity.message.BodyFile
import by.zenvelia.uaround.utils.video_cache.FileCache
import by.zenvelia.uaround.utils.video_cache.IVideoDownloadListener

/**
 * A chat holder of a FILES message. It waits on VideoCache for the download of its first file:
 * the outcome is written into that file's body and the holder redraws itself from it.
 */
interface HolderFilable : IVideoDownloadListener {

    /**
     * The first file of the bound message, null when the message has none.
     */
    fun getFilable(): BodyFile?

    /**
     * Redraws the holder from the filable's download state.
     */
    fun checkUi()

    /**
     * Upload or download percentage; the bar shows only between 1 and 99.
     */
    fun setProgress(progress: Int)

    override fun onProgress(progress: Int) = setProgress(progress)

    override fun onVideoDownloaded(fileCache: FileCache?) {
        getFilable()?.let {
            if (fileCache != null) FilesFactory.setSuccessLoaded(it, fileCache) else FilesFactory.setError(it)
        }
        checkUi()
    }

    override fun onError() {
        getFilable()?.let { FilesFactory.setError(it) }
        checkUi()
    }
}
