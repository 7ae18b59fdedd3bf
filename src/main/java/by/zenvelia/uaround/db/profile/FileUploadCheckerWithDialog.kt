/*
 * Applies the same size gate as FileUploadChecker, but shows feedback in an optional
 * ProgressDialog instead of progress callbacks. The dialog is configured and shown just before the
 * upload and is fed by DialogProgressForwarder. DialogUploadSuccessHandler or
 * DialogUploadErrorHandler dismisses it before calling the plain Callback. With a null dialog, the
 * upload and the callbacks still work, and every dialog call is skipped. A rejection posts an
 * ApplicationError on the EventBus and calls onError without ever showing the dialog.
 */
package by.zenvelia.uaround.db.profile

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager

import by.zenvelia.uaround.R
import by.zenvelia.uaround.entity.ApplicationError
import by.zenvelia.uaround.entity.FilesFactory
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.request
import by.zenvelia.uaround.task.responses.UploadFileResponse
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.Utils

import java.io.File

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

/**
 * callback, progressDialog and type are internal because the dialog's success, error and progress
 * handlers read them back from this checker.
 */
internal class FileUploadCheckerWithDialog(
        private val helper: AppProfileHelper,
        internal val callback: Callback<UploadFileResponse>,
        private val proceed: Ref.BooleanRef,
        internal val progressDialog: ProgressDialog?,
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
            // A missing ConnectivityManager, missing mobile info or a disconnected mobile network
            // reaches the onError fallback, with no EventBus post and no dialog.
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
        // This method only sets proceed to true and never clears it, so its value on entry also
        // counts toward starting the upload.
        if (proceed.element) {
            // The style, determinate mode, max of 100 and zero start are all set before show(), so
            // the truncated progress values map directly onto the bar.
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog?.setMessage(helper.context.getString(R.string.file_uploading))
            progressDialog?.isIndeterminate = false
            progressDialog?.max = 100
            progressDialog?.progress = 0
            progressDialog?.show()
            // Each handler receives this checker, so the progress updates and the final dismiss
            // all act on this same dialog.
            helper.netHelper.postFileToServer(file, DialogProgressForwarder(this)).request(
                DialogUploadSuccessHandler(this, file),
                DialogUploadErrorHandler(this)
            )
        }
    }
}
