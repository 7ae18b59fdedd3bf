/*
 * Implements RepoHelper as one injected object that routes its calls to three collaborators:
 * ProfileHelper for the profile held in memory, PrefHelper for values kept in preferences, and
 * NetHelper for server calls returned as RxJava streams. Most methods forward their arguments and
 * return the delegate's result unchanged. initProfile, which saveAccount also reaches, is where
 * the stores are joined: it sets the in-memory profile, publishes its balance on
 * Observers.observerBalance, then writes the profile to preferences. The injected constructor must
 * run before any member is used, because only it assigns the delegates.
 */
package by.zenvelia.uaround.repo

import android.content.Context
import android.location.Location

import by.zenvelia.uaround.db.prefs.PrefHelper
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.GalleryItemEntity
import by.zenvelia.uaround.entity.GroupEntity
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.entity.purchases.ServerBody
import by.zenvelia.uaround.observer.Observers
import by.zenvelia.uaround.task.DownloadCallback
import by.zenvelia.uaround.task.NetHelper
import by.zenvelia.uaround.task.requests.AccountRequest
import by.zenvelia.uaround.task.requests.BanRequest
import by.zenvelia.uaround.task.requests.ConfirmRequest
import by.zenvelia.uaround.task.requests.GroupRequest
import by.zenvelia.uaround.task.requests.LocationRequest
import by.zenvelia.uaround.task.requests.LoginRequest
import by.zenvelia.uaround.task.requests.MessageRequest
import by.zenvelia.uaround.task.requests.PhotoDescRequest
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
import by.zenvelia.uaround.task.responses.GroupCommentsResponse
import by.zenvelia.uaround.task.responses.GroupResponse
import by.zenvelia.uaround.task.responses.IpResponse
import by.zenvelia.uaround.task.responses.LoginResponse
import by.zenvelia.uaround.task.responses.PlaceResponse
import by.zenvelia.uaround.task.responses.ReferralResponse
import by.zenvelia.uaround.task.responses.TransactionResponse
import by.zenvelia.uaround.task.responses.UploadFileResponse
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.task.responses.UserResponse

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result

/**
 * Under javax.inject scoping the injector hands out one shared instance per scoped component, so
 * every caller works with the same delegates.
 */
@Singleton
class AppRepoHelper() : RepoHelper {

    private val diskIo: ExecutorService = Executors.newSingleThreadExecutor()
    private val networkIo: ExecutorService = Executors.newFixedThreadPool(5)
    /**
     * Assigned only by the injected constructor; the no-argument primary constructor leaves them
     * unset, and reading one then throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var gson: Gson
    private lateinit var netHelper: NetHelper
    private lateinit var prefHelper: PrefHelper
    private lateinit var profileHelper: ProfileHelper

    /**
     * The injector calls this constructor; it chains to the empty primary constructor first, so
     * the executors above exist before the delegates are stored.
     */
    @Inject
    constructor(context: Context,
                gson: Gson,
                netHelper: NetHelper,
                prefHelper: PrefHelper,
                profileHelper: ProfileHelper
    ) : this() {
        this.context = context
        this.gson = gson
        this.netHelper = netHelper
        this.prefHelper = prefHelper
        this.profileHelper = profileHelper
    }


    /**
     * Exposes the injected Context and Gson so callers use the same instances this repository
     * holds.
     */
    override val appContext: Context
        get() = context

    override val appGson: Gson
        get() = gson

    /**
     * Clears only the in-memory profile through ProfileHelper; stored user values are removed
     * separately by clearUser.
     */
    override fun clearProfile() {
        profileHelper.clearProfile()
    }

    override fun initProfile(profile: Profile) {

        profileHelper.setProfile(profile)
        // Runs after setProfile, so the published balance and currentProfile agree; preferences
        // are written last.
        Observers.observerBalance.onNext(profile.balance)
        prefHelper.saveProfile(profile)
    }

    /**
     * Changes the balance only in ProfileHelper; nothing here saves it to preferences or publishes
     * it on observerBalance, so loadUserBalance and balance subscribers are not updated by this
     * call.
     */
    override fun concatBalance(value: Int) {
        profileHelper.concatBalance(value)
    }

    /**
     * Declared to throw EmptyProfileException, so callers that may read it before any profile is
     * set should catch it.
     */
    override val currentProfileId: String
        @Throws(EmptyProfileException::class)
        get() = profileHelper.getCurrentProfileId()

    /**
     * Throws EmptyProfileException, per the declaration, when no profile is loaded.
     */
    override val currentProfile: Profile
        @Throws(EmptyProfileException::class)
        get() = profileHelper.getProfile()

    /**
     * Same as ProfileHelper.getAccount does with an OK response: a profile built from it, then
     * initProfile. mode is the one the account was asked for.
     */
    override fun saveAccount(response: AccountResponse, mode: Int) {
        // Going through initProfile rather than setting the profile directly means the account
        // also reaches balance subscribers and preferences.
        initProfile(Profile(response))
    }

    /**
     * Gives direct access to ProfileHelper; changes made through it skip the observer and
     * preference steps that initProfile performs.
     */
    override val helper: ProfileHelper
        get() = profileHelper

    override fun saveLastLocation(location: Location) {
        prefHelper.saveLastLocation(location)
    }

    /**
     * The nullable return means callers must handle the case where PrefHelper has no location to
     * give.
     */
    override fun getLastLocation(): LatLng? {
        return prefHelper.getLastLocation()
    }

    /**
     * Session token and certificate are read and written only through PrefHelper; this class keeps
     * no copy, so each load reflects the latest set.
     */
    override fun loadSessionToken(): String {
        return prefHelper.loadSessionToken()
    }

    override fun setSessionToken(token: String) {
        prefHelper.setSessionToken(token)
    }

    override fun loadCryptCert(): String {
        return prefHelper.loadCryptCert()
    }

    override fun setCryptCert(cert: String) {
        prefHelper.setCryptCert(cert)
    }

    /**
     * Id, name, avatar, gallery and group loaders return nullable types while the others do not,
     * so only those need null checks at call sites.
     */
    override fun loadUserId(): String? {
        return prefHelper.loadUserId()
    }

    override fun loadUserName(): String? {
        return prefHelper.loadUserName()
    }

    /**
     * These user fields come from preferences, not from currentProfile, so they are not declared
     * to throw EmptyProfileException and can be read when no profile is loaded.
     */
    override fun loadUserCity(): String {
        return prefHelper.loadUserCity()
    }

    override fun loadUserMail(): String {
        return prefHelper.loadUserMail()
    }

    override fun loadUserAbout(): String {
        return prefHelper.loadUserAbout()
    }

    override fun loadUserBalance(): Int {
        return prefHelper.loadUserBalance()
    }

    override fun loadUserSex(): Int {
        return prefHelper.loadUserSex()
    }

    override fun loadUserLat(): Double {
        return prefHelper.loadUserLat()
    }

    override fun loadUserLon(): Double {
        return prefHelper.loadUserLon()
    }

    override fun loadUserBirthDate(): Calendar {
        return prefHelper.loadUserBirthDate()
    }

    override fun loadUserAvatar(): WebImage? {
        return prefHelper.loadUserAvatar()
    }

    override fun loadUserGallery(): List<GalleryItemEntity>? {
        return prefHelper.loadUserGallery()
    }

    /**
     * Each flag pairs a load with a set on PrefHelper only; nothing here ties them to the server,
     * so setUserEnableSearch does not call setSearchable.
     */
    override fun loadUserFirstReg(): Boolean {
        return prefHelper.loadUserFirstReg()
    }

    override fun setUserFirstReg(flag: Boolean) {
        prefHelper.setUserFirstReg(flag)
    }

    override fun loadUserEnableSearch(): Boolean {
        return prefHelper.loadUserEnableSearch()
    }

    override fun setUserEnableSearch(flag: Boolean) {
        prefHelper.setUserEnableSearch(flag)
    }

    override fun loadUserEnableSeen(): Boolean {
        return prefHelper.loadUserEnableSeen()
    }

    override fun setUserEnableSeen(flag: Boolean) {
        prefHelper.setUserEnableSeen(flag)
    }

    override fun loadUserGroup(): GroupEntity? {
        return prefHelper.loadUserGroup()
    }

    /**
     * null is accepted and forwarded as is.
     */
    override fun setUserGroup(group: GroupEntity?) {
        prefHelper.setUserGroup(group)
    }

    /**
     * Clears stored user values through PrefHelper; the in-memory profile is left as it is.
     */
    override fun clearUser() {
        prefHelper.clearUser()
    }

    override fun setDialogFlagWelcome(flag: Boolean) {
        prefHelper.setDialogFlagWelcome(flag)
    }

    /**
     * Writes preferences only, unlike initProfile, which also sets the in-memory profile and
     * publishes the balance.
     */
    override fun saveProfile(profile: Profile) {
        prefHelper.saveProfile(profile)
    }

    /**
     * setTimeBan takes no argument, so the time it records is chosen inside PrefHelper; getTimeBan
     * returns it as a Long.
     */
    override fun setTimeBan() {
        prefHelper.setTimeBan()
    }

    override fun getTimeBan(): Long {
        return prefHelper.getTimeBan()
    }

    /**
     * Each network method returns the stream NetHelper builds; this class adds no threading,
     * retries or error mapping, so callers choose schedulers and handle errors.
     */
    override fun getAccountData(mode: Int): Observable<AccountResponse> {
        return netHelper.getAccountData(mode)
    }

    override fun ip(): Observable<IpResponse> {
        return netHelper.ip()
    }

    /**
     * Result from the Retrofit RxJava2 adapter delivers HTTP and network failures as values, so
     * login, logout and confirm failures arrive in onNext and must be checked with isError and
     * response().
     */
    override fun login(body: LoginRequest): Observable<Result<LoginResponse>> {
        return netHelper.login(body)
    }

    override fun logout(): Observable<Result<BaseResponse>> {
        return netHelper.logout()
    }

    override fun confirm(body: ConfirmRequest): Observable<Result<ConfirmResponse>> {
        return netHelper.confirm(body)
    }

    override fun setSearchable(body: SettingsRequest): Observable<BaseResponse> {
        return netHelper.setSearchable(body)
    }

    override fun setLocation(body: LocationRequest): Observable<BaseResponse> {
        return netHelper.setLocation(body)
    }

    override fun editAccount(body: AccountRequest): Observable<BaseResponse> {
        return netHelper.editAccount(body)
    }

    override fun createGroup(body: GroupRequest): Observable<CreateGroupResponse> {
        return netHelper.createGroup(body)
    }

    override fun createTempGroup(): Observable<BaseResponse> {
        return netHelper.createTempGroup()
    }

    override fun deleteGroup(): Observable<BaseResponse> {
        return netHelper.deleteGroup()
    }

    override fun makePayment(body: ServerBody): Observable<TransactionResponse> {
        return netHelper.makePayment(body)
    }

    override fun withdrawMoney(body: WithdrawalRequest): Observable<BaseResponse> {
        return netHelper.withdrawMoney(body)
    }

    override fun getBanList(): Observable<BanResponse> {
        return netHelper.getBanList()
    }

    /**
     * Removal takes the id and category as separate arguments, while insertion takes a BanRequest
     * body.
     */
    override fun deleteFromBanList(id: String, category: Int): Observable<BaseResponse> {
        return netHelper.deleteFromBanList(id, category)
    }

    override fun insertToBanList(body: BanRequest): Observable<BaseResponse> {
        return netHelper.insertToBanList(body)
    }

    override fun getUser(id: String): Observable<UserResponse> {
        return netHelper.getUser(id)
    }

    override fun getUsers(map: HashMap<String, String>): Observable<UserResponse> {
        return netHelper.getUsers(map)
    }

    override fun getUsersNear(): Observable<UserResponse> {
        return netHelper.getUsersNear()
    }

    override fun getGroup(id: Int): Observable<GroupResponse> {
        return netHelper.getGroup(id)
    }

    /**
     * message may be null and is forwarded unchanged.
     */
    override fun getGroupComments(id: Int, message: String?): Observable<GroupCommentsResponse> {
        return netHelper.getGroupComments(id, message)
    }

    override fun subscribeToGroup(group: Int): Observable<BaseResponse> {
        return netHelper.subscribeToGroup(group)
    }

    override fun unsubscribeToGroup(group: Int): Observable<BaseResponse> {
        return netHelper.unsubscribeToGroup(group)
    }

    override fun deleteMsgFromGroup(group: Int, message: String): Observable<BaseResponse> {
        return netHelper.deleteMsgFromGroup(group, message)
    }

    override fun postMsgToGroup(group: Int, body: MessageRequest): Observable<BaseResponse> {
        return netHelper.postMsgToGroup(group, body)
    }

    /**
     * The progress callback is handed to NetHelper as is, and it receives Float values during the
     * upload; the same holds for the other upload methods.
     */
    override fun postPhotoToGroup(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        return netHelper.postPhotoToGroup(file, progress)
    }

    override fun postPhotoToGroupGallery(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        return netHelper.postPhotoToGroupGallery(file, progress)
    }

    override fun postPhotoToUserGallery(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        return netHelper.postPhotoToUserGallery(file, progress)
    }

    override fun postPhotoToGroupAvatar(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        return netHelper.postPhotoToGroupAvatar(file, progress)
    }

    override fun postPhotoToGroupBg(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        return netHelper.postPhotoToGroupBg(file, progress)
    }

    override fun postPhotoContact(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        return netHelper.postPhotoContact(file, progress)
    }

    override fun postPhotoAvatar(file: File, progress: (Float) -> Unit): Observable<UploadResponse> {
        return netHelper.postPhotoAvatar(file, progress)
    }

    /**
     * Same upload as postPhotoAvatar but as a Single, which emits one response or an error.
     */
    override fun postPhotoAvatarSingle(file: File, progress: (Float) -> Unit): Single<UploadResponse> {
        return netHelper.postPhotoAvatarSingle(file, progress)

    }

    override fun postFileToServer(file: File, progress: (Float) -> Unit): Observable<UploadFileResponse> {
        return netHelper.postFileToServer(file, progress)
    }

    override fun deletePhotoFromGallery(id: Int): Observable<BaseResponse> {
        return netHelper.deletePhotoFromGallery(id)
    }

    override fun deletePhotoFromGroupGallery(id: Int): Observable<BaseResponse> {
        return netHelper.deletePhotoFromGroupGallery(id)
    }

    override fun editPhotoDesc(id: Int, body: PhotoDescRequest): Observable<BaseResponse> {
        return netHelper.editPhotoDesc(id, body)
    }

    override fun getMyReferrals(): Observable<ReferralResponse> {
        return netHelper.getMyReferrals()
    }

    override fun getUserReferrals(id: String): Observable<ReferralResponse> {
        return netHelper.getUserReferrals(id)
    }

    override fun acceptInvitation(body: ReferralRequest): Observable<BaseResponse> {
        return netHelper.acceptInvitation(body)
    }

    /**
     * Takes a prebuilt RequestBody, so the caller chooses its content and media type.
     */
    override fun getContacts(body: RequestBody): Observable<ContactsResponse> {
        return netHelper.getContacts(body)
    }

    /**
     * Takes a full URL rather than query parameters, so the caller builds the request address.
     */
    override fun getCities(url: String): Observable<CityResponse> {
        return netHelper.getCities(url)
    }


    override fun getPlace(url: String): Observable<PlaceResponse> {
        return netHelper.getPlace(url)
    }

    /**
     * Returns the raw ResponseBody; under OkHttp the subscriber must read or close it to release
     * the connection.
     */
    override fun downloadImage(url: String): Observable<ResponseBody> {
        return netHelper.downloadImage(url)
    }


    /**
     * Single variant of editAccount for callers that expect exactly one result or an error.
     */
    override fun editAccountSingle(body: AccountRequest): Single<BaseResponse> {
        return netHelper.editAccountSingle(body)
    }

    /**
     * Progress goes to progressCallback as the file downloads; the body is still emitted through the
     * returned stream.
     */
    override fun downloadFile(fileUrl: String, progressCallback: DownloadCallback<Int>): Observable<ResponseBody> {
        return netHelper.downloadFile(fileUrl, progressCallback)
    }
}
