/*
 * Declares the app's network operations as one interface, each returning an RxJava Observable or
 * Single of a typed response. login, confirm and logout wrap their responses in Retrofit's Result,
 * so HTTP failures arrive as values and not as stream errors, matching the SwaggerUAS
 * declarations. The other calls emit the response type directly. Observable results can be
 * consumed through the request extension, which maps errors to ExceptionWrapper and delivers on
 * the main thread.
 */
package by.zenvelia.uaround.task

import by.zenvelia.uaround.entity.purchases.ServerBody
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
import by.zenvelia.uaround.task.responses.GroupsResponse
import by.zenvelia.uaround.task.responses.IpResponse
import by.zenvelia.uaround.task.responses.LoginResponse
import by.zenvelia.uaround.task.responses.PlaceResponse
import by.zenvelia.uaround.task.responses.ReferralResponse
import by.zenvelia.uaround.task.responses.TransactionResponse
import by.zenvelia.uaround.task.responses.UploadFileResponse
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.task.responses.UserResponse

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result

interface NetHelper {

    /**
     * With Result the caller checks the status and body of a failed response itself, because the
     * stream does not error on it.
     */
    fun confirm(body: ConfirmRequest): Observable<Result<ConfirmResponse>>
    fun login(body: LoginRequest): Observable<Result<LoginResponse>>
    fun logout(): Observable<Result<BaseResponse>>

    /**
     * Here an HTTP failure ends the stream with an error, which request turns into an
     * ExceptionWrapper.
     */
    fun setLocation(body: LocationRequest): Observable<BaseResponse>
    fun setSearchable(body: SettingsRequest): Observable<BaseResponse>

    fun getCities(url: String): Observable<CityResponse>
    fun getContacts(body: RequestBody): Observable<ContactsResponse>
    /**
     * User ids are Strings, while group and photo ids are Ints.
     */
    fun getUser(id: String): Observable<UserResponse>
    fun getPlace(url: String): Observable<PlaceResponse>
    /**
     * Query parameters are passed as a free-form String map.
     */
    fun getUsers(map: HashMap<String, String>): Observable<UserResponse>
    fun getUsersNear(): Observable<UserResponse>

    //ACCOUNT
    fun getAccountData(mode: Int): Observable<AccountResponse>
    fun editAccount(body: AccountRequest): Observable<BaseResponse>
    /**
     * Single twin of editAccount for callers composing with Single, because the request extension
     * accepts only Observable.
     */
    fun editAccountSingle(body: AccountRequest): Single<BaseResponse>
    /**
     * progress is called with Float values while the file uploads, and the same pattern repeats
     * for every upload method below.
     */
    fun postPhotoAvatar(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    fun postPhotoAvatarSingle(file: File, progress: (Float) -> Unit): Single<UploadResponse>
    fun postPhotoContact(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    fun postPhotoToUserGallery(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    fun postPhotoToGroupGallery(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    fun editPhotoDesc(id: Int, body: PhotoDescRequest): Observable<BaseResponse>
    fun deletePhotoFromGallery(id: Int): Observable<BaseResponse>
    fun deletePhotoFromGroupGallery(id: Int): Observable<BaseResponse>
    fun withdrawMoney(body: WithdrawalRequest): Observable<BaseResponse>
    /**
     * Takes a prebuilt ServerBody, as sendReferralInvite does with ReferralPurchase.getBody().
     */
    fun makePayment(body: ServerBody): Observable<TransactionResponse>

    //GROUP
    fun createTempGroup(): Observable<BaseResponse>
    fun createGroup(body: GroupRequest): Observable<CreateGroupResponse>
    fun getGroup(id: Int): Observable<GroupResponse>
    /**
     * search may be null, and offset is passed as a plain Int.
     */
    fun getGroups(offset: Int, search: String?): Observable<GroupsResponse>
    fun subscribeToGroup(group: Int): Observable<BaseResponse>
    fun unsubscribeToGroup(group: Int): Observable<BaseResponse>
    fun deleteMsgFromGroup(group: Int, message: String): Observable<BaseResponse>
    /**
     * Takes no id, unlike the other group calls.
     */
    fun deleteGroup(): Observable<BaseResponse>
    fun postMsgToGroup(group: Int, body: MessageRequest): Observable<BaseResponse>
    fun postPhotoToGroup(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    fun postPhotoToGroupAvatar(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    fun postPhotoToGroupBg(file: File, progress: (Float) -> Unit): Observable<UploadResponse>
    /**
     * message may be null.
     */
    fun getGroupComments(id: Int, message: String?): Observable<GroupCommentsResponse>
    //uploading files
    fun postFileToServer(file: File, progress: (Float) -> Unit): Observable<UploadFileResponse>

    //BAN LIST
    fun getBanList(): Observable<BanResponse>
    fun insertToBanList(body: BanRequest): Observable<BaseResponse>
    /**
     * Removal needs both the id and its category.
     */
    fun deleteFromBanList(id: String, category: Int): Observable<BaseResponse>

    //DOWNLOAD
    fun downloadImage(url: String): Observable<ResponseBody>
    /**
     * Unlike downloadImage, this also takes a DownloadCallback typed on Int.
     */
    fun downloadFile(fileUrl: String, callback : DownloadCallback<Int>): Observable<ResponseBody>

    //REFERRALS
    fun getMyReferrals(): Observable<ReferralResponse>
    fun getUserReferrals(id: String): Observable<ReferralResponse>
    fun acceptInvitation(body: ReferralRequest): Observable<BaseResponse>

    fun ip(): Observable<IpResponse>
}
