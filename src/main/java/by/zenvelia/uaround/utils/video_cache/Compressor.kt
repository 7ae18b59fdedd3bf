/*
 * Decides whether a file headed for upload is shrunk first, and hands back the file to use through
 * the result callback instead of a return value. The File size extensions convert bytes in steps
 * of 1024, and compressIfNeed uses the megabyte value to choose its path. While compression runs,
 * progress goes to the optional ProgressCallback as whole percent.
 */
package by.zenvelia.uaround.utils.video_cache

import android.os.Build
import android.os.Environment
import android.util.Log

import by.zenvelia.uaround.entity.FilesFactory
import by.zenvelia.uaround.task.ProgressCallback
import by.zenvelia.uaround.task.responses.UploadFileResponse
import by.zenvelia.uaround.utils.Constants

import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality

import java.io.File

/**
 * A missing file counts as 0 bytes, so every derived size is 0 and compressIfNeed passes it
 * straight on.
 */
val File.size: Double get() = if (!exists()) 0.0 else this.length().toDouble()

/**
 * Each step divides by 1024, so a 157286400-byte file is 153600 KB and 150 MB.
 */
val File.sizeInKb: Double get() = size / 1024

val File.sizeInMb: Double get() = sizeInKb / 1024

val File.sizeInGb: Double get() = sizeInMb / 1024

val File.sizeInTb: Double get() = sizeInGb / 1024

// Compresses videos larger than 100 MB; on failure, cancel or otherwise the original file is passed on.
fun compressIfNeed(file: File, type: FilesFactory.MIME_TYPE, callback: ProgressCallback<UploadFileResponse>?, result: (File) -> Unit) {
	// All three conditions must hold: API 21 or newer, a video type, and strictly more than 100
	// MB. A file of exactly 104857600 bytes is 100.0 MB and is not compressed.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && type == FilesFactory.MIME_TYPE.VIDEO && file.sizeInMb > 100) {
		// The output folder is Constants.VIDEO_DIR appended to the external storage path, created
		// here if it does not exist yet.
		val destDir = File(Environment.getExternalStorageDirectory().toString() + Constants.VIDEO_DIR)
		destDir.mkdirs()
		// The compressed copy keeps the source file name inside that folder, and onSuccess
		// rebuilds the same path to return the new file.
		VideoCompressor.start(file.absolutePath, destDir.absolutePath + "/" + file.name, object : CompressionListener {
			override fun onStart() {
				Log.d("compressTask", "start")
			}
			override fun onSuccess() {
				Log.d("compressTask", "success 2 ${file.length()}, ${File(destDir.absolutePath + "/" + file.name).length()}")
				result(File(destDir.absolutePath + "/" + file.name))
			}
			override fun onFailure(failureMessage: String) {
				Log.d("compressTask", "onFailure $failureMessage")
				result(file)
			}
			override fun onProgress(percent: Float) {
				// The percent arrives as a float and is truncated, so 42.9 reports 42.
				callback?.onProgress(percent.toInt())
				Log.d("compressTask", "pr $percent")
			}
			override fun onCancelled() {
				Log.d("compressTask", "cancel")
				result(file)
			}
		}, quality = VideoQuality.HIGH, isMinBitRateEnabled = false, keepOriginalResolution = false)
	} else {
		Log.d("compressTask", "ignore")
		result(file)
	}
}
