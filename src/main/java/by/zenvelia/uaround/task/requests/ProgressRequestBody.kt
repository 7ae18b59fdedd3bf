/*
 * A RequestBody that streams a file to OkHttp and publishes the percent written after each
 * segment.
 */
package by.zenvelia.uaround.task.requests

import io.reactivex.subjects.BehaviorSubject

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

/**
 * A file body that reports how much of it has been written, in percent, on progressSubject.
 */
class ProgressRequestBody private constructor(private val contentType: MediaType?, private val file: File) : RequestBody() {

    companion object {
        private const val SEGMENT_SIZE = 8192L

        fun create(contentType: MediaType?, file: File): ProgressRequestBody = ProgressRequestBody(contentType, file)
    }

    /**
     * A BehaviorSubject replays the last percent to late subscribers; nothing here ever completes
     * it.
     */
    val progressSubject: BehaviorSubject<Float> = BehaviorSubject.create()

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        file.source().use { source ->
            while (true) {
                // Moves at most 8192 bytes from the file straight into the sink's buffer, and a
                // result of -1 marks the end.
                val read = source.read(sink.buffer, SEGMENT_SIZE)
                if (read == -1L) break
                written += read
                // Flushing after each segment makes the progress follow bytes pushed out rather
                // than bytes still buffered.
                sink.flush()
                // A 20000-byte file gives 40.96, 81.92, then 100, and the 100f branch avoids
                // dividing by a zero length. Each new writeTo call starts counting again from
                // zero.
                progressSubject.onNext(if (total > 0) 100f * written / total else 100f)
            }
        }
    }
}
