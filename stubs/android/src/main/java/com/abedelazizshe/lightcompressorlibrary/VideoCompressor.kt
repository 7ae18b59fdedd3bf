/*
 * Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary), a video compression
 * library served only from JitPack, which this build cannot reach. No video codec is rebuilt
 * here: start() copies the source file to the destination on a background thread and reports
 * onStart, onProgress (in percent) and onSuccess, or onFailure with the error's message, to the
 * listener on the main thread. The quality and bit-rate arguments keep the library's names and
 * defaults; a copy does not use them.
 */
package com.abedelazizshe.lightcompressorlibrary

import android.os.Handler
import android.os.Looper

import java.io.File

object VideoCompressor {

    private const val BUFFER_SIZE = 1024 * 1024

    fun start(
        srcPath: String,
        destPath: String,
        listener: CompressionListener,
        quality: VideoQuality = VideoQuality.MEDIUM,
        isMinBitRateEnabled: Boolean = true,
        keepOriginalResolution: Boolean = false
    ) {
        val mainThread = Handler(Looper.getMainLooper())
        mainThread.post { listener.onStart() }
        Thread {
            try {
                val source = File(srcPath)
                val total = source.length()
                var copied = 0L
                var reported = -1
                source.inputStream().use { input ->
                    File(destPath).outputStream().use { output ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        var read = input.read(buffer)
                        while (read >= 0) {
                            output.write(buffer, 0, read)
                            copied += read
                            // one report per whole percent
                            val percent = if (total > 0) (copied * 100 / total).toInt() else 100
                            if (percent != reported) {
                                reported = percent
                                mainThread.post { listener.onProgress(percent.toFloat()) }
                            }
                            read = input.read(buffer)
                        }
                    }
                }
                mainThread.post { listener.onSuccess() }
            } catch (e: Exception) {
                val message = e.message ?: "An error has occurred!"
                mainThread.post { listener.onFailure(message) }
            }
        }.start()
    }
}
