package by.zenvelia.uaround.task

/**
 * Progress of one download. url names the file it listens to; onSuccess gets the percent read
 * so far.
 */
interface DownloadCallback<T> {
    var url: String
    fun onSuccess(data: T)
    fun onError(throwable: ExceptionWrapper)
}
