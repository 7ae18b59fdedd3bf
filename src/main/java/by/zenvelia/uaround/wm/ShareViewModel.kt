/*
 * Shares content with chosen contacts: it syncs the device's contacts with the server, uploads
 * photos and files, and sends text, photo or file messages. getContact encrypts the device's phone
 * list and sends it. It upserts each contact the server returns into the current profile's
 * database and then posts the stored list to uAContacts. The photo and file senders upload one
 * item per call and message every given contact. Each outcome decrements the shared size counter,
 * so the caller must set size to the item count before the first call; left at zero, the first
 * outcome already posts finish.
 */
package by.zenvelia.uaround.wm

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.MutableLiveData
import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.beans.NetworkState
import by.zenvelia.uaround.db.beans.RequestType
import by.zenvelia.uaround.db.beans.toWebImage
import by.zenvelia.uaround.entity.ApplicationError
import by.zenvelia.uaround.entity.FilesFactory
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.entity.getContacts
import by.zenvelia.uaround.entity.message.AbstractBody
import by.zenvelia.uaround.entity.message.BodyFile
import by.zenvelia.uaround.entity.message.BodyFiles
import by.zenvelia.uaround.entity.message.BodyVideo
import by.zenvelia.uaround.interfaces.IBodyType
import by.zenvelia.uaround.repo.RepoHelper
import by.zenvelia.uaround.services.WssManager
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.EncryptionUtils
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.utils.Utils
import by.zenvelia.uaround.utils.samsung_camera_path.CameraImage
import by.zenvelia.uaround.utils.video_cache.FileCache
import by.zenvelia.uaround.utils.video_cache.VideoCache
import by.zenvelia.uaround.utils.video_cache.compressIfNeed
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Has an empty primary constructor and an injectable secondary one. Methods that use repository
 * assume the injected constructor was used.
 */
class ShareViewModel() : BaseViewModel() {

    /**
     * Holds the full contact list read back from the profile database after a sync, not only the
     * contacts in the server's reply.
     */
    val uAContacts = MutableLiveData<List<UAContact>>()
    /**
     * Is set to true once a share is complete. sendText sets it straight away; uploads set it when
     * size drops to zero or below.
     */
    val finish = MutableLiveData<Boolean>()

    /**
     * Counts items still pending. Every photo or file outcome, success or failure, decrements it
     * once. The uploads' outcomes post `finish` when it reaches zero or below.
     */
    var size = 0

    /**
     * Stores the repository in the field inherited from BaseViewModel, which every request and
     * database call in this class reads.
     */
    @Inject
    constructor(repository: RepoHelper) : this() {
        this.repository = repository
    }

    /**
     * Runs one CONTACTS request through requestWrapper. Its result is used only when the reply's
     * contacts map is non-null.
     */
    fun getContact() {
        requestWrapper(
            RequestType.CONTACTS,
            Observable.fromCallable<List<UAContact>> {
                // Reads the device contacts on the io scheduler set just below, so the read stays
                // off the caller's thread.
                getContacts()
            }
                .subscribeOn(Schedulers.io())
                .flatMap { contacts ->
                    val json = JSONObject()
                    val phones = JSONObject()
                    contacts.forEach { contact ->
                        JSONObject().let { item ->
                            item.put("name", contact.name)
                            // Keys each entry by the phone with everything except letters, digits
                            // and '+' removed, so "+1 (555) 010-2030" becomes "+15550102030". Two
                            // contacts that reduce to the same key leave only the later name.
                            phones.put(contact.phone.replace("[^a-zA-Z0-9+]+".toRegex(), ""), item)
                        }
                    }
                    json.put("phones", phones)
                    val content =
                        EncryptionUtils(json.toString(), repository.loadCryptCert()).result
                    val requestBody = content.toRequestBody("text/plain".toMediaTypeOrNull())
                    repository.getContacts(requestBody)
                },
            { it.contacts != null },
            { response ->
                response.contacts?.let { contacts ->
                    contacts.keys.forEach { key ->
                        val user = contacts[key]
                        // A user with no avatar gets an empty WebImage, so the contact is stored
                        // with that image's default url.
                        val webImage =
                            (user?.user?.avatar?.toWebImage()) ?: WebImage()
                        val contact =
                            UAContact(user?.name, webImage.url, key)
                        try {
                            // Updates the contact if it is already stored and creates it
                            // otherwise. An exception is printed and skipped, so one bad entry
                            // does not stop the rest.
                            if (DBHelper.getInstance(repository.currentProfileId).getContactByID(key) != null) {
                                DBHelper.getInstance(repository.currentProfileId)
                                    .updateContact(contact, repository.currentProfileId)
                            } else {
                                DBHelper.getInstance(repository.currentProfileId)
                                    .createContact(contact, repository.currentProfileId)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    uAContacts.postValue(DBHelper.getInstance(repository.currentProfileId).allUAContacts)
                }
            }
        )
    }


    /**
     * Uploads one photo and, on success, sends its URL as an IMAGE message to each contact.
     * Progress is passed to callback as an Int, and queueCallback gets pos once per outcome.
     */
    fun sendPhotoToServer(
        pos: Int,
        contacts: List<UAContact>,
        file: File,
        callback: Callback,
        queueCallback: CallbackQueue?
    ) {
        // Makes a resized and rotated copy for upload. A null result skips the upload and takes
        // the error branch below.
        val serverReady = CameraImage(repository.appContext, file.path).resizeAndRotateFileToServer()
        if (serverReady != null) {
            requestWrapper(
                RequestType.UPLOAD,
                repository.postPhotoContact(serverReady) { callback.onProgress(it.toInt()) },
                { true },
                { uploadResponse: UploadResponse ->
                    serverReady.delete()
                    // Builds the uploaded image's address from the host, file name, extension and
                    // directory returned by the server.
                    val image = WebImage().apply {
                        host = uploadResponse.host
                        fileName = uploadResponse.filename
                        extension = uploadResponse.extension
                        dirName = uploadResponse.dirname
                    }
                    queueCallback?.onReady(pos)
                    size--
                    contacts.forEach {
                        // Every contact gets the same image URL in its own stored and sent
                        // message.
                        sendMessageViaSocket(
                            it.objectID,
                            image.url,
                            MessageUAround.CONTENT.IMAGE
                        )
                    }
                    if (size <= 0) {
                        finish.postValue(true)
                    }
                },
                {
                    // A failed upload sends no messages but still counts the item as done, so
                    // finish can still fire.
                    queueCallback?.onReady(pos)
                    size--
                    if (size <= 0) {
                        finish.postValue(true)
                    }
                })
        } else {
            // Reports the resize failure as an UPLOAD error and counts the item as done.
            requestState.postValue(NetworkState.error("Cannot create resized file", null, RequestType.UPLOAD))
            queueCallback?.onReady(pos)
            size--
            if (size <= 0) {
                finish.postValue(true)
            }
        }
    }


    /**
     * Uploads one file after an optional compression and a size check that depends on the
     * connection. If the file passes, it sends a FILES message to each contact. Every refusal
     * posts an UPLOAD error and counts the item as done.
     */
    fun sendFileToServer(
        pos: Int,
        contacts: List<UAContact>,
        type: FilesFactory.MIME_TYPE,
        fileOld: File,
        callback: Callback,
        queueCallback: CallbackQueue?
    ) {
        // Set inside the compression callback to record whether the size check passed. The upload
        // only starts when it is true.
        var proceed = false
        // The callback receives the file to send, which may be a compressed copy of fileOld. All
        // checks and the upload use that file.
        compressIfNeed(fileOld, type, null) { file ->
            if (Utils.isWifiAvailable(repository.appContext)) {
                if (file.length() <= Constants.FILE_MAX_WIFI_SIZE) {
                    proceed = true
                } else {
                    EventBus.getDefault().post(ApplicationError(2281))
                    requestState.postValue(NetworkState.error("Too big size for wifi", null, RequestType.UPLOAD))
                    queueCallback?.onReady(pos)
                    size--
                }
            } else {
                val cm =
                    repository.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                // Without a ConnectivityManager or mobile network info, the check falls through to
                // the "No connection" branch.
                val mobileNetwork: NetworkInfo? = cm?.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                if (mobileNetwork != null && mobileNetwork.isConnected) {
                    // size limit depends on the mobile network subtype ("e" = EDGE)
                    when (mobileNetwork.subtypeName.lowercase()) {
                        "e" -> {
                            if (file.length() <= Constants.VIDEO_MAX_E) {
                                proceed = true
                            } else {
                                EventBus.getDefault().post(ApplicationError(2282))
                                requestState.postValue(NetworkState.error("Too big size for network", null, RequestType.UPLOAD))
                                queueCallback?.onReady(pos)
                                size--
                            }
                        }
                        else -> {
                            // Every subtype other than "e" uses the larger VIDEO_MAX_LTE limit.
                            if (file.length() <= Constants.VIDEO_MAX_LTE) {
                                proceed = true
                            } else {
                                EventBus.getDefault().post(ApplicationError(2282))
                                requestState.postValue(NetworkState.error("Too big size for network", null, RequestType.UPLOAD))
                                queueCallback?.onReady(pos)
                                size--
                            }
                        }
                    }
                } else {
                    // With neither Wi-Fi nor a connected mobile network, the file is refused.
                    requestState.postValue(NetworkState.error("No connection", null, RequestType.UPLOAD))
                    queueCallback?.onReady(pos)
                    size--
                }
            }
            // A refused last item finishes the share as an uploaded one does.
            if (!proceed && size <= 0) {
                finish.postValue(true)
            }
            if (proceed) {
                requestWrapper(
                    RequestType.UPLOAD,
                    repository.postFileToServer(
                        file
                    ) { callback.onProgress(it.toInt()) },
                    { true },
                    { uploadFileResponse ->
                        uploadFileResponse.files?.filter { file ->
                            file.code == null || file.code == 100 || file.code == 101 || file.code == 200 || file.code == 2000
                        }?.let { list ->
                            val bodyFiles = BodyFiles(list, type)
                            for (k in 0 until bodyFiles.length()) {
                                val abstractBody: AbstractBody = bodyFiles.get(k)
                                val fileCache = FileCache()
                                // Every cached entry points at the same local file, so a later
                                // lookup by the remote URL can reuse the uploaded copy.
                                fileCache.path = file.absolutePath
                                // checkBodyType calls video or file depending on the body's type.
                                // Both record the remote URL and the current time before adding
                                // the entry.
                                BodyFile.checkBodyType(abstractBody, object : IBodyType {
                                    override fun video(bodyVideo: BodyVideo) {
                                        fileCache.url = bodyVideo.videoFile.urlToFile
                                        fileCache.lastUsed = System.currentTimeMillis()
                                        VideoCache.get().addVideoCache(fileCache)
                                    }

                                    override fun file(bodyFile: BodyFile) {
                                        fileCache.url = bodyFile.urlToFile
                                        fileCache.lastUsed = System.currentTimeMillis()
                                        VideoCache.get().addVideoCache(fileCache)
                                    }
                                })
                            }
                        }
                        UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "pushFile onResponse call")
                        // The message body is built from all returned files, not the filtered list
                        // used for caching; without a file list no message is sent.
                        uploadFileResponse.files?.let { BodyFiles(it, type) }?.let { bodyFiles ->
                            contacts.forEach {
                                sendMessageViaSocket(
                                    it.objectID,
                                    bodyFiles.toJSON(),
                                    MessageUAround.CONTENT.FILES
                                )
                            }
                        }
                        // The item is counted as done even when the response had no file list and
                        // no message was sent.
                        queueCallback?.onReady(pos)
                        size--
                        UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "pushFile onResponse end")
                        if (size <= 0) {
                            finish.postValue(true)
                        }
                    },
                    {
                        queueCallback?.onReady(pos)
                        size--
                        if (size <= 0) {
                            finish.postValue(true)
                        }
                    }
                )
            }
        }
    }

    /**
     * Saves the message for the current profile and hands the saved record to
     * WssManager.getInstance. Any exception is reported as an "Empty profile" error with code 801
     * under UPLOAD.
     */
    private fun sendMessageViaSocket(objectID: String, body: String, content: MessageUAround.CONTENT) {
        try {
            WssManager.getInstance(
                DBHelper.getInstance(repository.currentProfileId).saveMessage(
                    objectID,
                    body,
                    content,
                    repository.currentProfileId
                )
            )
        } catch (e: Exception) {
            checkError(ExceptionWrapper("Empty profile", 801),
                RequestType.UPLOAD)
        }

    }


    /**
     * Sends the same text to each contact and posts finish at once, without touching size.
     */
    fun sendText(contacts: List<UAContact>, text: StringBuilder) {
        contacts.forEach {
            sendMessageViaSocket(it.objectID, text.toString(), MessageUAround.CONTENT.MESSAGE)
        }
        finish.postValue(true)
    }

    /**
     * Receives upload progress converted to Int.
     */
    interface Callback {
        fun onProgress(progress:Int)
    }

    /**
     * Gets the item's pos once on each outcome path of the photo and file senders.
     */
    interface CallbackQueue {
        fun onReady(pos:Int)
    }
}
