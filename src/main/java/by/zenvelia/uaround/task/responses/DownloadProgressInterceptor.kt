/*
 * An OkHttp interceptor that replaces each response's body with a wrapper that counts bytes as the
 * caller reads them. Each read is reported to a DownloadProgressListener together with the request
 * url.
 */
package by.zenvelia.uaround.task.responses

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Reports to the listener how much of each response body has been read, with the request's url.
 */
class DownloadProgressInterceptor(private val listener: DownloadProgressListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A response without a body passes through unchanged.
        val body = response.body ?: return response
        return response.newBuilder()
                .body(ProgressResponseBody(chain.request().url.toString(), body, listener))
                .build()
    }

    private class ProgressResponseBody(private val url: String,
                                       private val body: ResponseBody,
                                       private val listener: DownloadProgressListener) : ResponseBody() {

        /**
         * The source is built lazily and then kept, so every source() call returns the same stream
         * and the count is never reset.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var totalBytesRead = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    // Each read adds its byte count, while the -1 end of stream adds nothing and
                    // reports done. Underlying reads of 8192 and then 1808 bytes of a 10000-byte
                    // body report 8192, then 10000, then 10000 with done.
                    totalBytesRead += if (read != -1L) read else 0
                    listener.update(url, totalBytesRead, body.contentLength(), read == -1L)
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
