/*
 * Builds six Retrofit clients at construction, one per base address, and routes every request of
 * the app's network layer through them. All of them share the injected Gson, a User-Agent header,
 * an optional debug log and a single download-progress listener. Each public method adds a bearer
 * token read from PrefHelper, hands the call to one of six Swagger interfaces and returns a cold
 * RxJava stream scheduled on the io pool, so nothing is sent until it is subscribed. Upload
 * methods wrap the file in a ProgressRequestBody, forward its progress and send it as a multipart
 * part. Downloads put a callback in a shared list that the listener reads by url until the stream
 * ends.
 */
package by.zenvelia.uaround.task

import android.os.Build
import android.util.Log
import by.zenvelia.uaround.BuildConfig
import by.zenvelia.uaround.db.prefs.PrefHelper
import by.zenvelia.uaround.entity.purchases.ServerBody
import by.zenvelia.uaround.task.requests.AccountRequest
import by.zenvelia.uaround.task.requests.BanRequest
import by.zenvelia.uaround.task.requests.ConfirmRequest
import by.zenvelia.uaround.task.requests.GroupRequest
import by.zenvelia.uaround.task.requests.LocationRequest
import by.zenvelia.uaround.task.requests.LoginRequest
import by.zenvelia.uaround.task.requests.MessageRequest
import by.zenvelia.uaround.task.requests.PhotoDescRequest
import by.zenvelia.uaround.task.requests.ProgressRequestBody
import by.zenvelia.uaround.task.requests.ReferralRequest
import by.zenvelia.uaround.task.requests.SettingsRequest
import by.zenvelia.uaround.task.requests.WithdrawalRequest
import by.zenvelia.uaround.task.responses.AccountResponse
import by.zenvelia.uaround.task.responses.BanResponse
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.CityResponse
import by.zenvelia.uaround.task.responses.ConfirmResponse
import by.zenvelia.uaround.task.responses.ContactsResponse
import by.zenvelia.uaround.task.responses.CreateGroupResponse
import by.zenvelia.uaround.task.responses.DownloadProgressInterceptor
import by.zenvelia.uaround.task.responses.DownloadProgressListener
import by.zenvelia.uaround.task.responses.GroupCommentsResponse
import by.zenvelia.uaround.task.responses.GroupResponse
import by.zenvelia.uaround.task.responses.GroupsResponse
import by.zenvelia.uaround.task.responses.IpResponse
import by.zenvelia.uaround.task.responses.LoginResponse
import by.zenvelia.uaround.task.responses.PlaceResponse
import by.zenvelia.uaround.task.responses.ReferralResponse
import by.zenvelia.uaround.task.responses.TransactionResponse
import by.zenvelia.uaround.task.responses.UploadFileResponse
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.task.responses.UserResponse
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Scoped as a singleton, so within its injection component there is one set of clients and one
 * callback list, shared by every caller.
 */
@Singleton
class AppNetHelper @Inject constructor(private val gson: Gson, private val preferencesHelper: PrefHelper) : NetHelper {

    companion object {
        // Characters replaced in the names of uploaded files
        private val REGEX = Regex("[^a-zA-Z0-9.-]")

        /**
         * Only getAccountData reads these; any mode other than USER_ACCOUNT or GROUPS_ACCOUNT,
         * including FULL_ACCOUNT or an unknown value such as 7, falls through to the full request.
         */
        const val FULL_ACCOUNT = 0
        const val USER_ACCOUNT = 1
        const val GROUPS_ACCOUNT = 2

        const val UPLOAD_GALLERY = 0
        const val UPLOAD_AVATAR = 1
        const val UPLOAD_BG = 2
    }

    /**
     * A copy-on-write list lets the listener iterate on a network thread while downloadFile adds
     * and removes callbacks from other threads. Each loop walks a snapshot, so there is no
     * ConcurrentModificationException, and a callback removed mid-loop may still get that last
     * update.
     */
    private val downloadCallbacks = CopyOnWriteArrayList<DownloadCallback<Int>>()

    /**
     * The same listener instance goes into all six clients, so progress from a download on any of
     * them is checked against the one callback list.
     */
    private val downloadProgressListener = object : DownloadProgressListener {
        override fun update(url: String, bytesRead: Long, contentLength: Long, done: Boolean) {
            for (callback in downloadCallbacks) {
                // Callbacks are matched on the exact url string reported by the interceptor. Every
                // callback registered for the same url receives every update.
                // An unknown (-1) or empty length gives no percentage.
                if (callback.url == url && contentLength > 0) {
                    // Multiplying before dividing keeps the Long integer math from truncating to
                    // zero: 512 bytes of 2048 gives 51200 / 2048 = 25. onSuccess therefore fires
                    // repeatedly, once per update, with values from 0 to 100 while bytesRead stays
                    // within contentLength.
                    callback.onSuccess((100 * bytesRead / contentLength).toInt())
                }
            }
        }
    }

    /**
     * Each client is assigned exactly once in init, before any method can run, so callers never
     * see an uninitialized property.
     */
    private lateinit var retrofitUAS: Retrofit
    private lateinit var retrofitUDS: Retrofit
    private lateinit var retrofitUAPIS: Retrofit
    private lateinit var retrofitUIS: Retrofit
    private lateinit var retrofitULS: Retrofit
    private lateinit var retrofitUCDNS: Retrofit

    private lateinit var swaggerUAS: SwaggerUAS
    private lateinit var swaggerUDS: SwaggerUDS
    private lateinit var swaggerUAPIS: SwaggerUAPIS
    private lateinit var swaggerUIS: SwaggerUIS
    private lateinit var swaggerULS: SwaggerULS
    private lateinit var swaggerUCDNS: SwaggerUCDNS

    /**
     * Property initializers and init blocks run in source order, so downloadProgressListener must
     * stay declared above this block; otherwise buildRetrofit would hand a null listener to every
     * interceptor.
     */
    init {
        retrofitUAS = buildRetrofit("https://uas.api.app.example/")
        retrofitUDS = buildRetrofit("https://uds.api.app.example/")
        retrofitUAPIS = buildRetrofit("https://ups.api.app.example/")
        retrofitUIS = buildRetrofit("https://uis.api.app.example/")
        retrofitULS = buildRetrofit("https://uls.api.app.example/")
        // The UCDNS client, used for file transfer, is built with fullLog set to false, so its
        // debug log stops at headers and file contents are never written to the log.
        retrofitUCDNS = buildRetrofit("https://ucdns.api.app.example/", false)

        swaggerUAS = retrofitUAS.create(SwaggerUAS::class.java)
        swaggerUDS = retrofitUDS.create(SwaggerUDS::class.java)
        swaggerUAPIS = retrofitUAPIS.create(SwaggerUAPIS::class.java)
        swaggerUIS = retrofitUIS.create(SwaggerUIS::class.java)
        swaggerULS = retrofitULS.create(SwaggerULS::class.java)
        swaggerUCDNS = retrofitUCDNS.create(SwaggerUCDNS::class.java)
    }

    /**
     * Each call creates a separate OkHttpClient, so the six services keep their own connection
     * pools and settings.
     */
    private fun buildRetrofit(url: String, fullLog: Boolean = true): Retrofit {
        val builder = OkHttpClient().newBuilder()
        // Pins the client to HTTP/1.1, so HTTP/2 is never negotiated even when a server offers it.
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
        builder.readTimeout(30L, TimeUnit.SECONDS)
        builder.connectTimeout(30L, TimeUnit.SECONDS)
        builder.writeTimeout(30L, TimeUnit.SECONDS)

        // Built once per client from the device's API level; on SDK 33 it reads
        // venom.turkey-Android-33/6.10.
        val userAgent = "venom.turkey-Android-" + Build.VERSION.SDK_INT + "/6.10"
        // Application interceptors run in the order they are added, so this one is outermost: it
        // sees the final response after the User-Agent and logging interceptors have run.
        builder.addInterceptor(DownloadProgressInterceptor(downloadProgressListener))
        // header() replaces any User-Agent already on the request, including OkHttp's default,
        // rather than adding a second value.
        builder.addInterceptor(Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
        })

        // Logging is added only when the build enables it; otherwise the client has just the two
        // interceptors above.
        if (BuildConfig.LOG_ENABLED) {
            val logger = object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Log.d("AppNetHelper", message)
                }
            }
            val log = HttpLoggingInterceptor(logger)
            log.level = if (fullLog) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.HEADERS
            // The Authorization value is masked in the log output, so the bearer token does not
            // reach logcat even at BODY level.
            log.redactHeader("Authorization")
            builder.addInterceptor(log)
        }

        val client = builder.build()

        // createWithScheduler makes every call subscribe on the io pool by default; the
        // subscribeOn calls in each method name that same pool.
        return Retrofit.Builder().baseUrl(serverUrl(url))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(client).build()
    }

    /**
     * The token is read when a request method is called, not when its stream is subscribed. A
     * stream built before the stored token changes still carries the old one.
     */
    private fun getToken(): String {
        return "Bearer " + preferencesHelper.loadSessionToken()
    }

    /**
     * USER_ACCOUNT and GROUPS_ACCOUNT each pass two fixed true flags, while the full request
     * passes three.
     */
    override fun getAccountData(mode: Int): Observable<AccountResponse> {
        return when (mode) {
            USER_ACCOUNT -> swaggerUDS.getAccountDataUser(getToken(), true, true)
            GROUPS_ACCOUNT -> swaggerUDS.getAccountDataGroups(getToken(), true, true)
            else -> swaggerUDS.getAccountDataFull(getToken(), true, true, true)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * A complete external address is passed through serverUrl to the UAS interface rather than a
     * path on its base url, and no token is added here.
     */
    override fun ip(): Observable<IpResponse> {
        return swaggerUAS.getIp(serverUrl("https://api.ipify.org/?format=json")).subscribeOn(Schedulers.io())
    }

    /**
     * login, logout and confirm return retrofit Result wrappers, so HTTP error codes and network
     * failures arrive as values through onNext instead of ending the stream with onError. login
     * alone sends no token.
     */
    override fun login(body: LoginRequest): Observable<Result<LoginResponse>> {
        return swaggerUAS.login(body).subscribeOn(Schedulers.io())
    }

    override fun logout(): Observable<Result<BaseResponse>> {
        return swaggerUAS.logout(getToken()).subscribeOn(Schedulers.io())
    }

    override fun confirm(body: ConfirmRequest): Observable<Result<ConfirmResponse>> {
        return swaggerUAS.confirm(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun setSearchable(body: SettingsRequest): Observable<BaseResponse> {
        return swaggerUDS.setSearchable(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun setLocation(body: LocationRequest): Observable<BaseResponse> {
        return swaggerUDS.setLocation(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun editAccount(body: AccountRequest): Observable<BaseResponse> {
        return swaggerUDS.editAccount(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun editAccountSingle(body: AccountRequest): Single<BaseResponse> {
        return swaggerUDS.editAccountSingle(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun createGroup(body: GroupRequest): Observable<CreateGroupResponse> {
        return swaggerUDS.createGroup(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun createTempGroup(): Observable<BaseResponse> {
        return swaggerUDS.createTempGroup(getToken()).subscribeOn(Schedulers.io())
    }

    override fun deleteGroup(): Observable<BaseResponse> {
        return swaggerUDS.deleteGroup(getToken()).subscribeOn(Schedulers.io())
    }

    override fun getBanList(): Observable<BanResponse> {
        return swaggerUDS.getBanList(getToken()).subscribeOn(Schedulers.io())
    }

    /**
     * The interface takes category before id, the reverse of this method's parameters, so the swap
     * here is deliberate and must be kept in step with the interface.
     */
    override fun deleteFromBanList(id: String, category: Int): Observable<BaseResponse> {
        return swaggerUDS.deleteFromBanList(getToken(), category, id).subscribeOn(Schedulers.io())
    }

    override fun insertToBanList(body: BanRequest): Observable<BaseResponse> {
        return swaggerUDS.insertToBanList(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun getUser(id: String): Observable<UserResponse> {
        return swaggerUDS.getUser(getToken(), id).subscribeOn(Schedulers.io())
    }

    override fun getUsers(map: HashMap<String, String>): Observable<UserResponse> {
        return swaggerUDS.getUsers(getToken(), map).subscribeOn(Schedulers.io())
    }

    /**
     * A fixed 50 is sent, so callers cannot change that argument.
     */
    override fun getUsersNear(): Observable<UserResponse> {
        return swaggerUDS.getUsersNear(getToken(), 50).subscribeOn(Schedulers.io())
    }

    override fun getGroup(id: Int): Observable<GroupResponse> {
        return swaggerUDS.getGroup(getToken(), id).subscribeOn(Schedulers.io())
    }

    /**
     * The caller's offset is paired with a fixed 20, and search is passed through unchanged,
     * including null.
     */
    override fun getGroups(offset: Int, search: String?): Observable<GroupsResponse> {
        return swaggerUDS.getGroups(getToken(), offset, 20, search).subscribeOn(Schedulers.io())
    }

    /**
     * message may be null and is forwarded as is, together with a fixed 25.
     */
    override fun getGroupComments(id: Int, message: String?): Observable<GroupCommentsResponse> {
        return swaggerUDS.getGroupComments(getToken(), id, message, 25).subscribeOn(Schedulers.io())
    }

    override fun subscribeToGroup(group: Int): Observable<BaseResponse> {
        return swaggerUDS.subscribeToGroup(getToken(), group).subscribeOn(Schedulers.io())
    }

    override fun unsubscribeToGroup(group: Int): Observable<BaseResponse> {
        return swaggerUDS.unsubscribeToGroup(getToken(), group).subscribeOn(Schedulers.io())
    }

    override fun deleteMsgFromGroup(group: Int, message: String): Observable<BaseResponse> {
        return swaggerUDS.deleteMsgFromGroup(getToken(), group, message).subscribeOn(Schedulers.io())
    }

    override fun postMsgToGroup(group: Int, body: MessageRequest): Observable<BaseResponse> {
        return swaggerUDS.postMsgToGroup(getToken(), group, body).subscribeOn(Schedulers.io())
    }

    override fun makePayment(body: ServerBody): Observable<TransactionResponse> {
        return swaggerUAPIS.makePayment(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun withdrawMoney(body: WithdrawalRequest): Observable<BaseResponse> {
        return swaggerUAPIS.withdrawMoney(getToken(), body).subscribeOn(Schedulers.io())
    }

    /**
     * Every upload method follows the same steps: build a progress-reporting file body, subscribe
     * the caller's lambda to it, sanitize the file name, then send one multipart part named file.
     * Only the service and the endpoint differ.
     */
    override fun postPhotoToGroup(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        val requestFile = ProgressRequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The progress subscription is made before the request exists, so no emission from the
        // body is missed. Values reach progress on whatever thread the body emits on, and not
        // necessarily on the caller's thread.
        requestFile.progressSubject
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<Float> {
                    override fun accept(e: Float) {
                        progress.invoke(e)
                    }
                })
        // REGEX turns every character other than ASCII letters, digits, dot and hyphen into an
        // underscore, so my photo (1).jpg is sent as my_photo__1_.jpg. The file on disk is not
        // renamed.
        val body = MultipartBody.Part.createFormData("file", file.name.replace(REGEX, "_"), requestFile)
        return swaggerUIS.postPhotoToGroup(getToken(), body).subscribeOn(Schedulers.io())
    }

    /**
     * Like postPhotoToGroup, this goes to the UIS client, as do postPhotoToUserGallery and
     * postPhotoContact.
     */
    override fun postPhotoToGroupGallery(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        val requestFile = ProgressRequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        requestFile.progressSubject
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<Float> {
                    override fun accept(e: Float) {
                        progress.invoke(e)
                    }
                })
        val body = MultipartBody.Part.createFormData("file", file.name.replace(REGEX, "_"), requestFile)
        return swaggerUIS.postPhotoToGroupGallery(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun postPhotoToUserGallery(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        val requestFile = ProgressRequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        requestFile.progressSubject
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<Float> {
                    override fun accept(e: Float) {
                        progress.invoke(e)
                    }
                })
        val body = MultipartBody.Part.createFormData("file", file.name.replace(REGEX, "_"), requestFile)
        return swaggerUIS.postPhotoToUserGallery(getToken(), body).subscribeOn(Schedulers.io())
    }

    /**
     * Group avatar, group background and both user avatar uploads go through the UDS client rather
     * than UIS, although the multipart body is built the same way.
     */
    override fun postPhotoToGroupAvatar(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        val requestFile = ProgressRequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        requestFile.progressSubject
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<Float> {
                    override fun accept(e: Float) {
                        progress.invoke(e)
                    }
                })
        val body = MultipartBody.Part.createFormData("file", file.name.replace(REGEX, "_"), requestFile)
        return swaggerUDS.postPhotoToGroupAvatar(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun postPhotoToGroupBg(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        val requestFile = ProgressRequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        requestFile.progressSubject
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<Float> {
                    override fun accept(e: Float) {
                        progress.invoke(e)
                    }
                })
        val body = MultipartBody.Part.createFormData("file", file.name.replace(REGEX, "_"), requestFile)
        return swaggerUDS.postPhotoToGroupBg(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun postPhotoContact(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        val requestFile = ProgressRequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        requestFile.progressSubject
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<Float> {
                    override fun accept(e: Float) {
                        progress.invoke(e)
                    }
                })
        val body = MultipartBody.Part.createFormData("file", file.name.replace(REGEX, "_"), requestFile)
        return swaggerUIS.postPhotoContact(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun postPhotoAvatar(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        val requestFile = ProgressRequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        requestFile.progressSubject
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<Float> {
                    override fun accept(e: Float) {
                        progress.invoke(e)
                    }
                })
        val body = MultipartBody.Part.createFormData("file", file.name.replace(REGEX, "_"), requestFile)
        return swaggerUDS.postPhotoAvatar(getToken(), body).subscribeOn(Schedulers.io())
    }

    /**
     * Same upload as postPhotoAvatar, but the interface returns a Single, so the result arrives as
     * one success or one error rather than an Observable stream.
     */
    override fun postPhotoAvatarSingle(file: File, progress: (Float) -> Unit): Single<UploadResponse> {
        val requestFile = ProgressRequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        requestFile.progressSubject
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<Float> {
                    override fun accept(e: Float) {
                        progress.invoke(e)
                    }
                })
        val body = MultipartBody.Part.createFormData("file", file.name.replace(REGEX, "_"), requestFile)
        return swaggerUDS.postPhotoAvatarSingle(getToken(), body).subscribeOn(Schedulers.io())
    }

    /**
     * Sent through the UCDNS client, whose debug log records headers only, and returns
     * UploadFileResponse instead of UploadResponse.
     */
    override fun postFileToServer(file: File, progress: (Float) -> Unit): Observable<UploadFileResponse> {
        val requestFile = ProgressRequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        requestFile.progressSubject
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<Float> {
                    override fun accept(e: Float) {
                        progress.invoke(e)
                    }
                })
        val body = MultipartBody.Part.createFormData("file", file.name.replace(REGEX, "_"), requestFile)
        return swaggerUCDNS.postFileToServer(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun editPhotoDesc(id: Int, body: PhotoDescRequest): Observable<BaseResponse> {
        return swaggerUIS.editPhotoDesc(getToken(), id, body).subscribeOn(Schedulers.io())
    }

    override fun deletePhotoFromGallery(id: Int): Observable<BaseResponse> {
        // A fixed "image" string is sent before the id. The group gallery variant below sends only
        // the id.
        return swaggerUIS.deletePhotoFromGallery(getToken(),"image", id).subscribeOn(Schedulers.io())
    }

    override fun deletePhotoFromGroupGallery(id: Int): Observable<BaseResponse> {
        return swaggerUIS.deletePhotoFromGroupGallery(getToken(),id).subscribeOn(Schedulers.io())
    }

    override fun getMyReferrals(): Observable<ReferralResponse> {
        return swaggerULS.getMyReferrals(getToken()).subscribeOn(Schedulers.io())
    }

    override fun getUserReferrals(id: String): Observable<ReferralResponse> {
        return swaggerULS.getUserReferrals(getToken(), id).subscribeOn(Schedulers.io())
    }

    override fun acceptInvitation(body: ReferralRequest): Observable<BaseResponse> {
        return swaggerULS.acceptInvitation(getToken(), body).subscribeOn(Schedulers.io())
    }

    override fun getContacts(body: RequestBody): Observable<ContactsResponse> {
        return swaggerUDS.getContacts(getToken(), body).subscribeOn(Schedulers.io())
    }

    /**
     * getCities and getPlace take a full address from the caller and send no token, unlike the
     * account and group calls.
     */
    override fun getCities(url: String): Observable<CityResponse> {
        return swaggerUDS.getCities(url).subscribeOn(Schedulers.io())
    }

    override fun getPlace(url: String): Observable<PlaceResponse> {
        return swaggerUDS.getPlace(url).subscribeOn(Schedulers.io())
    }

    /**
     * The UCDNS client also carries the progress interceptor. This method registers no callback,
     * so its updates only reach a callback that downloadFile has registered for the same url.
     */
    override fun downloadImage(url: String): Observable<ResponseBody> {
        return swaggerUCDNS.downloadImage(url).subscribeOn(Schedulers.io())
    }

    /**
     * The stream carries the raw body, so the caller reads and saves the bytes. Progress reaches
     * the callback separately, through the shared listener.
     */
    override fun downloadFile(fileUrl: String, callback: DownloadCallback<Int>): Observable<ResponseBody> {
        // The callback is added when this method is called, before subscription, so no early
        // progress update for its url is missed.
        downloadCallbacks.add(callback)
        // Sent through the UDS client. doFinally removes the callback on completion, error or
        // disposal, so a finished download stops receiving updates and the list does not keep
        // growing.
        return swaggerUDS.downloadFile(fileUrl)
                .subscribeOn(Schedulers.io())
                .doFinally { downloadCallbacks.remove(callback) }
    }

}
