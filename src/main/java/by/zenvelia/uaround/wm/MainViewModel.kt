/*
 * Handles uploads and payments for the main screen through the injected RepoHelper. Public methods
 * build a repository request and pass it to requestWrapper with a RequestType, a predicate that
 * always returns true and a success lambda. Photo uploads resize and rotate the image first, and
 * post an UPLOAD error to requestState if that gives no file. File uploads are compressed if
 * needed and checked against the size limit for the current network. After upload, each accepted
 * result is recorded in VideoCache against the local path.
 */
package by.zenvelia.uaround.wm

import androidx.lifecycle.MutableLiveData
import by.zenvelia.uaround.db.beans.NetworkState
import by.zenvelia.uaround.db.beans.RequestType
import by.zenvelia.uaround.entity.ApplicationError
import by.zenvelia.uaround.entity.FilesFactory
import by.zenvelia.uaround.entity.message.BodyFile
import by.zenvelia.uaround.entity.message.BodyFiles
import by.zenvelia.uaround.entity.message.BodyVideo
import by.zenvelia.uaround.entity.purchases.ServerBody
import by.zenvelia.uaround.entity.purchases.ValidatePurchase
import by.zenvelia.uaround.interfaces.IBodyType
import by.zenvelia.uaround.repo.RepoHelper
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.UploadFileResponse
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.Utils
import by.zenvelia.uaround.utils.samsung_camera_path.CameraImage
import by.zenvelia.uaround.utils.video_cache.FileCache
import by.zenvelia.uaround.utils.video_cache.VideoCache
import by.zenvelia.uaround.utils.video_cache.compressIfNeed
import android.content.Context
import android.net.ConnectivityManager
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class MainViewModel() : BaseViewModel() {

    /**
     * Gets the checkout URL from makePayment; the posted value is null when the response has no
     * data or no URL.
     */
    val paymentUrl = MutableLiveData<String>()

    /**
     * Injection entry point; it stores the RepoHelper in the repository property inherited from
     * BaseViewModel, which every method here uses.
     */
    @Inject
    constructor(repository: RepoHelper) : this() {
        this.repository = repository
    }

    fun deletePhotoFromGallery(id: Int, callback: Callback<BaseResponse>) {
        requestWrapper(
            RequestType.DELETE,
            repository.deletePhotoFromGallery(id),
            { true },
            { callback.onDone(it) }
        )
    }

    fun sendPhotoToServer(file: File, callback: Callback<UploadResponse>) {
        // A null result from resizing means nothing is uploaded and the callback is never called.
        val fileResized = CameraImage(
            repository.appContext, file.path
        ).resizeAndRotateFileToServer()
        // The error branch after ?: runs only when resizing returned null.
        fileResized?.let {
            requestWrapper(
                RequestType.UPLOAD,
                repository.postPhotoContact(it) { progress -> callback.onProgress(progress.toInt()) },
                { true },
                { response -> callback.onDone(response) }
            )
        } ?: requestState.postValue(NetworkState.error("Cannot create resized file", null, RequestType.UPLOAD))
    }

    fun sendAvatarToServer(file: File, callback: Callback<UploadResponse>) {
        val fileResized = CameraImage(
            repository.appContext, file.path
        ).resizeAndRotateFileToServer()
        fileResized?.let {
            // Same flow as sendPhotoToServer but to the avatar endpoint; the extra lambda given to
            // requestWrapper reports progress 0 to the callback.
            requestWrapper(
                RequestType.UPLOAD,
                repository.postPhotoAvatar(it) { progress -> callback.onProgress(progress.toInt()) },
                { true },
                { response -> callback.onDone(response) },
                { callback.onProgress(0) }
            )
        } ?: requestState.postValue(NetworkState.error("Cannot create resized file", null, RequestType.UPLOAD))
    }

    fun sendPhotoToUserGallery(file: File, callback: Callback<UploadResponse>) {
        val fileResized = CameraImage(
            repository.appContext, file.path
        ).resizeAndRotateFileToServer()
        fileResized?.let {
            requestWrapper(
                RequestType.UPLOAD,
                repository.postPhotoToUserGallery(it) { progress -> callback.onProgress(progress.toInt()) },
                { true },
                { response -> callback.onDone(response) }
            )
        } ?: requestState.postValue(NetworkState.error("Cannot create resized file", null, RequestType.UPLOAD))
    }

    /**
     * compressIfNeed hands the possibly compressed file to the lambda, and the upload starts only
     * if the size check passes. Each rejection posts an UPLOAD error to requestState instead of
     * calling the callback.
     */
    fun sendFileToServer(fileOld: File, type: FilesFactory.MIME_TYPE, callback: Callback<UploadFileResponse>) {
        // Set inside the lambda only when the file fits the limit for the active connection; it
        // gates the upload below.
        var suitable = false
        compressIfNeed(fileOld, type, null){ file ->
            if (Utils.isWifiAvailable(repository.appContext)){
                if (file.length() > Constants.FILE_MAX_WIFI_SIZE){
                    EventBus.getDefault().post(ApplicationError(2281))
                    requestState.postValue(NetworkState.error("Too big size for wifi", null, RequestType.UPLOAD))
                }else{
                    suitable = true
                }
            }else{
                // Without Wi-Fi, mobile network info decides; a missing service, missing info or
                // no connection posts a No connection error.
                val cm = repository.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val mobileNetwork = cm?.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                if (mobileNetwork != null && mobileNetwork.isConnected){
                    // The lowercased subtype name selects the limit: only "e" (for example "E")
                    // gets VIDEO_MAX_E, and any other subtype such as "LTE" uses VIDEO_MAX_LTE.
                    when (mobileNetwork.subtypeName.lowercase()) {
                        "e" -> { //E
                            if (file.length() > Constants.VIDEO_MAX_E) {
                                EventBus.getDefault().post(ApplicationError(2282))
                                requestState.postValue(NetworkState.error("Too big size for network", null, RequestType.UPLOAD))
                            }else suitable = true
                        }
                        else -> {
                            if (file.length() > Constants.VIDEO_MAX_LTE) {
                                EventBus.getDefault().post(ApplicationError(2282))
                                requestState.postValue(NetworkState.error("Too big size for network", null, RequestType.UPLOAD))
                            }else suitable = true
                        }
                    }
                } else requestState.postValue(NetworkState.error("No connection", null, RequestType.UPLOAD))
            }
            if (suitable){
                // On success, only response files whose code is null or one of 100, 101, 200 or
                // 2000 are kept and cached. onDone still gets the whole response, even when files
                // is null or the filter leaves nothing.
                requestWrapper(
                    RequestType.UPLOAD,
                    repository.postFileToServer(file) { callback.onProgress(it.toInt()) },
                    predicate = {
                        true
                    },
                    success = { response: UploadFileResponse ->
                        response.files?.filter { fileData -> fileData.code == null || fileData.code == 100 || fileData.code == 101 || fileData.code == 200 || fileData.code == 2000 }?.let { list ->
                            BodyFiles(list, type).run {
                                for (i in 0 until length()) {
                                    this[i].let {
                                        // Each kept entry gets its own FileCache holding the local
                                        // path of the uploaded file and a lastUsed time stamp.
                                        val cache = FileCache()
                                        cache.path = file.absolutePath
                                        // For a video, the URL comes from its videoFile; otherwise
                                        // it comes from the BodyFile itself. Both branches add the
                                        // entry to VideoCache.
                                        BodyFile.checkBodyType(it, object : IBodyType {
                                            override fun video(video: BodyVideo) {
                                                with(video.videoFile) {
                                                    cache.url = urlToFile
                                                    cache.lastUsed = System.currentTimeMillis()
                                                    VideoCache.get().addVideoCache(cache)
                                                }
                                            }

                                            override fun file(file: BodyFile) {
                                                cache.url = file.urlToFile
                                                cache.lastUsed = System.currentTimeMillis()
                                                VideoCache.get().addVideoCache(cache)
                                            }
                                        })
                                    }
                                }
                            }
                        }
                        callback.onDone(response)
                    })
            }
        }

    }

    fun makePayment(body: ServerBody) {
        requestWrapper(
            RequestType.COIN,
            repository.makePayment(body),
            { true },
            {
                paymentUrl.postValue(it.data?.checkout_url)
            }
        )
    }

    /**
     * Validation goes through the makePayment endpoint with the body of a ValidatePurchase; a null
     * sku sends nothing, and success calls getAccount(1).
     */
    fun validateMonetBuyPaymentOnServer(sku: String?, newCrypted: String) {
        sku?.let {
            requestWrapper(
                RequestType.COIN,
                repository.makePayment(ValidatePurchase(it, newCrypted).body),
                { true },
                { getAccount(1) }
            )
        }
    }

    /**
     * Upload progress arrives as an Int; callers convert the repository value with toInt(), which
     * drops any fraction.
     */
    interface Callback<T : BaseResponse> {
        fun onDone(result: T)
        fun onProgress(progress: Int)
    }

}
