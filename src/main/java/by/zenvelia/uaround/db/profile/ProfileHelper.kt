package by.zenvelia.uaround.db.profile

import android.app.ProgressDialog
import android.location.Location

import by.zenvelia.uaround.entity.FilesFactory
import by.zenvelia.uaround.entity.GalleryItemEntity
import by.zenvelia.uaround.entity.GroupEntity
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.entity.message.BodyFile
import by.zenvelia.uaround.entity.purchases.ServerBody
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.DownloadCallback
import by.zenvelia.uaround.task.ProgressCallback
import by.zenvelia.uaround.task.requests.BanRequest
import by.zenvelia.uaround.task.requests.GroupRequest
import by.zenvelia.uaround.task.requests.MessageRequest
import by.zenvelia.uaround.task.requests.PhotoDescRequest
import by.zenvelia.uaround.task.requests.ReferralRequest
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.CityResponse
import by.zenvelia.uaround.task.responses.ConfirmResponse
import by.zenvelia.uaround.task.responses.ContactsResponse
import by.zenvelia.uaround.task.responses.CreateGroupResponse
import by.zenvelia.uaround.task.responses.GroupCommentsResponse
import by.zenvelia.uaround.task.responses.GroupResponse
import by.zenvelia.uaround.task.responses.LoginResponse
import by.zenvelia.uaround.task.responses.PlaceResponse
import by.zenvelia.uaround.task.responses.ReferralResponse
import by.zenvelia.uaround.task.responses.TransactionResponse
import by.zenvelia.uaround.task.responses.UploadFileResponse
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.task.responses.UserResponse

import com.google.android.gms.maps.model.LatLng

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.util.HashMap

import okhttp3.RequestBody

/**
 * Contract for the current user's profile state and the server calls made on its behalf. Most
 * operations return nothing and report through the supplied callback; getUsers and
 * postPhotoAvatarSingle return Rx streams instead.
 */
interface ProfileHelper {
    fun clearUser(isFull: Boolean)
    fun userExist(): Boolean
    fun userReady(): Boolean
    fun setProfile(profile: Profile?)
    @Throws(EmptyProfileException::class)
    fun getProfile(): Profile?
    fun clearProfile()
    fun loadCert(): String

    fun setWebImage(webImage: WebImage)
    @Throws(EmptyProfileException::class)
    fun getWebImage(): WebImage?

    @Throws(EmptyProfileException::class)
    fun getCurrentProfileEmail(): String
    @Throws(EmptyProfileException::class)
    fun getCurrentProfileName(): String
    @Throws(EmptyProfileException::class)
    fun getCurrentProfileId(): String
    @Throws(EmptyProfileException::class)
    fun getCurrentProfileCity(): String
    @Throws(EmptyProfileException::class)
    fun getCurrentProfileBalance(): Int

    /**
     * Takes a callback for the server result, while setSearchableInLocal takes none and returns
     * nothing.
     */
    fun setSearchable(searchable: Boolean, callback: Callback<BaseResponse?>)
    fun setTimeBan()
    fun getTimeBan(): Long
    fun setLocation(location: Location, callback: Callback<BaseResponse?>)

    fun storeLocation(location: Location?)
    fun getLastLocation(): LatLng
    @Throws(EmptyProfileException::class)
    fun getGallery(): List<GalleryItemEntity>
    fun deletePhotoFromGallery(id: Int, callback: Callback<BaseResponse?>)
    fun editPhotoDesc(id: Int, body: PhotoDescRequest, callback: Callback<BaseResponse?>)
    /**
     * progressDialog is nullable here, so callers may upload without a dialog.
     */
    fun postPhotoToUserGallery(progressDialog: ProgressDialog?, file: File, callback: Callback<UploadResponse>)
    fun postPhotoToGroupGallery(progressDialog: ProgressDialog?, file: File, callback: Callback<UploadResponse>)
    /**
     * Unlike the gallery uploads, the avatar callback accepts a nullable UploadResponse.
     */
    fun postPhotoAvatar(progressDialog: ProgressDialog?, file: File, callback: Callback<UploadResponse?>)
    /**
     * The callback itself is nullable, so callers may ignore the result.
     */
    fun logoutUser(callback: Callback<BaseResponse?>?)
    fun getMyReferrals(callback: Callback<ReferralResponse?>)
    fun getUser(id: String, callback: Callback<UserResponse>)
    fun setSearchableInLocal(searchable: Boolean)
    fun isSearchableInLocal(): Boolean
    fun setSeenInLocal(value: Boolean)
    fun isSeenInLocal(): Boolean
    fun concatBalance(value: Int)
    fun confirm(phone: String?, code: String?, callback: Callback<ConfirmResponse>?)
    fun login(phone: String?, country: String?, callback: Callback<LoginResponse>?)
    fun acceptInvitation(body: ReferralRequest, callback: Callback<BaseResponse?>)
    fun makePayment(body: ServerBody, callback: Callback<TransactionResponse>)
    fun getUserReferrals(id: String, callback: Callback<ReferralResponse?>)
    fun downloadImage(path: String?, callback: Callback<File?>?)
    fun getCities(path: String, callback: Callback<CityResponse?>)
    fun getAccount(state: Int, callback: Callback<BaseResponse?>)
    fun deleteGroup(callback: Callback<BaseResponse?>)
    fun createGroup(group: GroupRequest, callback: Callback<CreateGroupResponse?>)
    fun createTempGroup(callback: Callback<BaseResponse?>)
    /**
     * Overload that reports through a ProgressCallback; the next one needs a non-null
     * ProgressDialog and a plain Callback instead.
     */
    fun postFileToServer(file: File?, type: FilesFactory.MIME_TYPE?, callback: ProgressCallback<UploadFileResponse?>?)
    fun postFileToServer(progressDialog: ProgressDialog, file: File?, type: FilesFactory.MIME_TYPE?, callback: Callback<UploadFileResponse>?)
    fun postPhotoToGroupAvatar(dialog: ProgressDialog?, file: File?, callback: Callback<UploadResponse>?)
    fun postPhotoToGroupBg(dialog: ProgressDialog?, file: File?, callback: Callback<UploadResponse>?)
    fun postPhotoToGroup(dialog: ProgressDialog?, file: File?, callback: Callback<UploadResponse>?)
    fun getContacts(body: RequestBody?, callback: Callback<ContactsResponse>)
    fun postPhotoContact(file: File?, callback: ProgressCallback<UploadResponse?>?)
    fun getMyGroup(): GroupEntity
    fun setMyGroup(group: GroupEntity)
    fun subscribeToGroup(id: Int, callback: Callback<BaseResponse?>)
    fun unsubscribeToGroup(id: Int, callback: Callback<BaseResponse?>)
    fun getGroup(id: Int, callback: Callback<GroupResponse>)
    fun postMsgToGroup(id: Int, body: MessageRequest, callback: Callback<BaseResponse?>)
    fun deletePhotoFromGroupGallery(id: Int, callback: Callback<BaseResponse?>)
    fun getGroupComments(id: Int, timestamp: String, callback: Callback<GroupCommentsResponse>)
    fun deleteMsgFromGroup(id: Int, date: String, callback: Callback<BaseResponse?>)
    /**
     * Two independent callbacks: externalCallback receives a Boolean and callback is a
     * DownloadCallback<Int>; either may be null.
     */
    fun downloadFile(link: BodyFile, externalCallback: Callback<Boolean>?, callback: DownloadCallback<Int>?)
    fun getPlace(path: String, callback: Callback<PlaceResponse?>)
    /**
     * Both the map and its keys and values are nullable.
     */
    fun getUsers(data: HashMap<String?, String?>?): Observable<UserResponse?>
    fun getUsersNear(location: Location, callback: Callback<UserResponse>)
    /**
     * The birth date is passed as separate day, month and year Ints.
     */
    fun saveBySocial(countryCode: String, day: Int, month: Int, year: Int, id: String, title: String, sex: Int, callback: Callback<BaseResponse?>)
    fun saveCurrent(callback: Callback<BaseResponse?>?)
    fun saveCurrentLocal()
    fun insertToBanList(body: BanRequest, callback: Callback<BaseResponse?>)
    fun setSessionToken(sessionToken: String)
    fun getSessionToken(): String
    /**
     * Single-based variant; the onError lambda receives a Float.
     */
    fun postPhotoAvatarSingle(file: File, onError: (Float) -> Unit): Single<UploadResponse>
}
