package by.zenvelia.uaround.task

/**
 * A Callback that also hears how far an upload has got, in percent (0..100).
 */
interface ProgressCallback<T> : Callback<T> {
    fun onProgress(progress: Int)
}
