/*
 * The members fall into three groups: shared objects (context, Gson, ProfileHelper), synchronous
 * load and set pairs over stored user data, and server calls returning RxJava Observable or
 * Single. Login, logout and confirm wrap their reply in Retrofit's Result, so a failed call
 * arrives as a value whose isError() or response tells what went wrong, rather than as onError.
 * The other calls carry the body type directly. Uploads report progress as a Float through a
 * lambda, while downloadFile reports through a DownloadCallback<Int>.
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
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result

/**
 * What the view models ask of the app: the signed-in profile, the stored settings and the server
 * calls, each as a value or an Rx stream.
 */
interface RepoHelper {
    val appContext: Context
    val appGson: Gson
    val helper: ProfileHelper
    /**
     * Both throw EmptyProfileException while no profile is loaded.
     */
    @get:Throws(EmptyProfileException::class)
    val currentProfileId: String
    @get:Throws(EmptyProfileException::class)
    val currentProfile: Profile
    fun clearProfile()
    fun initProfile(profile: Profile)
    /**
     * Takes a signed Int; this signature places no limit on its sign or size.
     */
    fun concatBalance(value: Int)
    fun saveAccount(response: AccountResponse, mode: Int)
    fun saveLastLocation(location: Location)
    /**
     * Nullable, so every caller needs a path for when no location is available.
     */
    fun getLastLocation(): LatLng?
    fun loadSessionToken(): String
    /**
     * A pair with loadSessionToken; the load side returns a non-null String, unlike loadUserId and
     * loadUserName.
     */
    fun setSessionToken(token: String)
    /**
     * Same load and set pairing as the session token, also non-null on the load side.
     */
    fun loadCryptCert(): String
    fun setCryptCert(cert: String)
    /**
     * Unlike currentProfileId, which throws while no profile is loaded, this nullable form lets a
     * caller check for a stored id without catching EmptyProfileException.
     */
    fun loadUserId(): String?
    fun loadUserName(): String?
    fun loadUserCity(): String
    fun loadUserMail(): String
    fun loadUserAbout(): String
    fun loadUserBalance(): Int
    fun loadUserSex(): Int
    fun loadUserLat(): Double
    fun loadUserLon(): Double
    /**
     * Non-null Calendar, so callers get a date object even where others here return null.
     */
    fun loadUserBirthDate(): Calendar
    /**
     * Both avatar and gallery are nullable; for the gallery, null is a distinct answer from an
     * empty list, and callers need to handle both.
     */
    fun loadUserAvatar(): WebImage?
    fun loadUserGallery(): List<GalleryItemEntity>?
    fun loadUserFirstReg(): Boolean
    fun setUserFirstReg(flag: Boolean)
    fun loadUserEnableSearch(): Boolean
    fun setUserEnableSearch(flag: Boolean)
    fun loadUserEnableSeen(): Boolean
    fun setUserEnableSeen(flag: Boolean)
    fun loadUserGroup(): GroupEntity?
    fun setUserGroup(group: GroupEntity?)
    fun clearUser()
    fun setDialogFlagWelcome(flag: Boolean)
    fun saveProfile(profile: Profile)
    fun setTimeBan()
    fun getTimeBan(): Long
    /**
     * Emits AccountResponse, the same type saveAccount stores together with an Int mode.
     */
    fun getAccountData(mode: Int): Observable<AccountResponse>
    fun ip(): Observable<IpResponse>
    /**
     * Retrofit's Result lets a subscriber read the HTTP status and error body of a refused login,
     * which an unwrapped Observable would only deliver as an error signal.
     */
    fun login(body: LoginRequest): Observable<Result<LoginResponse>>
    fun logout(): Observable<Result<BaseResponse>>
    fun confirm(body: ConfirmRequest): Observable<Result<ConfirmResponse>>
    /**
     * There is no Result wrapper from here on, so a call that yields no body can only reach
     * subscribers through onError.
     */
    fun setSearchable(body: SettingsRequest): Observable<BaseResponse>
    fun setLocation(body: LocationRequest): Observable<BaseResponse>
    fun editAccount(body: AccountRequest): Observable<BaseResponse>
    fun createGroup(body: GroupRequest): Observable<CreateGroupResponse>
    fun createTempGroup(): Observable<BaseResponse>
    fun deleteGroup(): Observable<BaseResponse>
    fun makePayment(body: ServerBody): Observable<TransactionResponse>
    fun withdrawMoney(body: WithdrawalRequest): Observable<BaseResponse>
    fun getBanList(): Observable<BanResponse>
    /**
     * Removal is addressed by id plus an Int category, while insertToBanList sends a whole
     * BanRequest body.
     */
    fun deleteFromBanList(id: String, category: Int): Observable<BaseResponse>
    fun insertToBanList(body: BanRequest): Observable<BaseResponse>
    fun getUser(id: String): Observable<UserResponse>
    fun getUsers(map: HashMap<String, String>): Observable<UserResponse>
    fun getUsersNear(): Observable<UserResponse>
    fun getGroup(id: Int): Observable<GroupResponse>
    /**
     * The message argument is nullable, so the call must work without it.
     */
    fun getGroupComments(id: Int, message: String?): Observable<GroupCommentsResponse>
    fun subscribeToGroup(group: Int): Observable<BaseResponse>
    fun unsubscribeToGroup(group: Int): Observable<BaseResponse>
    fun deleteMsgFromGroup(group: Int, message: String): Observable<BaseResponse>
    fun postMsgToGroup(group: Int, body: MessageRequest): Observable<BaseResponse>
    /**
     * Each upload targets a different destination but shares the File plus Float-progress shape
     * and the UploadResponse result; postFileToServer differs only in returning
     * UploadFileResponse.
     */
    fun postPhotoToGroup(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    fun postPhotoToGroupGallery(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    fun postPhotoToUserGallery(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    fun postPhotoToGroupAvatar(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    fun postPhotoToGroupBg(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    fun postPhotoContact(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    fun postPhotoAvatar(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    /**
     * Single variant of postPhotoAvatar: it delivers exactly one UploadResponse or one error,
     * never a stream.
     */
    fun postPhotoAvatarSingle(file: File, progress: (Float) -> Unit): Single<UploadResponse>
    fun postFileToServer(file: File, progress: (Float) -> Unit): Observable<UploadFileResponse>
    fun deletePhotoFromGallery(id: Int): Observable<BaseResponse>
    fun deletePhotoFromGroupGallery(id: Int): Observable<BaseResponse>
    fun editPhotoDesc(id: Int, body: PhotoDescRequest): Observable<BaseResponse>
    fun getMyReferrals(): Observable<ReferralResponse>
    fun getUserReferrals(id: String): Observable<ReferralResponse>
    fun acceptInvitation(body: ReferralRequest): Observable<BaseResponse>
    fun getContacts(body: RequestBody): Observable<ContactsResponse>
    /**
     * These take a complete URL rather than request fields, so the caller builds the query string,
     * including any encoding of typed text.
     */
    fun getCities(url: String): Observable<CityResponse>
    fun getPlace(url: String): Observable<PlaceResponse>
    /**
     * Hands back the raw OkHttp ResponseBody; the subscriber has to read and close it, or the
     * underlying connection stays held.
     */
    fun downloadImage(url: String): Observable<ResponseBody>
    /**
     * Single counterpart of editAccount, for callers that chain on exactly one result.
     */
    fun editAccountSingle(body: AccountRequest): Single<BaseResponse>
    /**
     * Progress goes to the DownloadCallback<Int>, while the body arrives on the returned stream.
     */
    fun downloadFile(fileUrl: String, progressCallback: DownloadCallback<Int>): Observable<ResponseBody>
}
