/*
 * Checks a file's size against the limit for the current connection and, if the size is allowed,
 * uploads the file while reporting progress, success and failure to a ProgressCallback. A
 * rejection posts an ApplicationError on the EventBus and calls onError. The upload starts only
 * when the shared proceed flag is true after the checks. The request links
 * UploadProgressForwarder, UploadSuccessHandler and UploadErrorHandler back to this checker, which
 * exposes callback and type for them.
 */
package by.zenvelia.uaround.db.profile

import android.content.Context
import android.net.ConnectivityManager

import by.zenvelia.uaround.entity.ApplicationError
import by.zenvelia.uaround.entity.FilesFactory
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.ProgressCallback
import by.zenvelia.uaround.task.request
import by.zenvelia.uaround.task.responses.UploadFileResponse
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.Utils

import java.io.File

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

internal class FileUploadChecker(
        private val helper: AppProfileHelper,
        internal val callback: ProgressCallback<UploadFileResponse>,
        private val proceed: Ref.BooleanRef,
        internal val type: FilesFactory.MIME_TYPE) : (File) -> Unit {

    override fun invoke(file: File) {
        // the size limit depends on the connection: Wi-Fi, EDGE ("e") or another mobile network
        if (Utils.isWifiAvailable(helper.context)) {
            // The length is in bytes, and File.length() returns 0 for a missing file, so such a
            // file passes every limit.
            if (file.length() > Constants.FILE_MAX_WIFI_SIZE) {
                EventBus.getDefault().post(ApplicationError(2281))
                callback.onError(ExceptionWrapper())
            } else {
                proceed.element = true
            }
        } else {
            val cm = helper.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val info = cm?.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            // A missing ConnectivityManager, missing mobile network info or a disconnected mobile
            // network ends in onError without posting an ApplicationError.
            info?.takeIf { it.isConnected }?.let {
                // Lowercasing makes the comparison case-insensitive. Any subtype name other than
                // "e" is held to VIDEO_MAX_LTE.
                it.subtypeName.lowercase().let { subtype ->
                    when (subtype) {
                        "e" -> if (file.length() > Constants.VIDEO_MAX_E) {
                            EventBus.getDefault().post(ApplicationError(2282))
                            callback.onError(ExceptionWrapper())
                        } else {
                            proceed.element = true
                        }
                        else -> if (file.length() > Constants.VIDEO_MAX_LTE) {
                            EventBus.getDefault().post(ApplicationError(2282))
                            callback.onError(ExceptionWrapper())
                        } else {
                            proceed.element = true
                        }
                    }
                }
            } ?: run { callback.onError(ExceptionWrapper()) }
        }
        // This method sets the flag only on the accepting branches and never resets it, so its
        // value on entry also counts.
        if (proceed.element) {
            // UploadProgressForwarder forwards the progress floats. The success and error handlers
            // keep this checker so they can reach its callback and type.
            helper.netHelper.postFileToServer(file, UploadProgressForwarder(this)).request(
                UploadSuccessHandler(this, file),
                UploadErrorHandler(this)
            )
        }
    }
}
