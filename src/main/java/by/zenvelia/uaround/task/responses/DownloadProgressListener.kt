/*
 * The callback the download interceptor calls after every read of a body.
 */
package by.zenvelia.uaround.task.responses

interface DownloadProgressListener {
    /**
     * contentLength comes from the ResponseBody and is -1 when the length is unknown.
     */
    fun update(url: String, bytesRead: Long, contentLength: Long, done: Boolean)
}
