/*
 * Declares the data service's Retrofit endpoints, and Retrofit builds the implementation from the
 * annotations alone. Each method's verb, path and parameter annotations make up the entire
 * request. Every call except the three @Url ones sends the session token in the Authorization
 * header. Each call returns an RxJava stream, and nothing is sent until that stream is subscribed.
 * Paths begin with "/", so they resolve against the base url's host and drop any path the base url
 * has.
 */
package by.zenvelia.uaround.task

import by.zenvelia.uaround.task.requests.AccountRequest
import by.zenvelia.uaround.task.requests.BanRequest
import by.zenvelia.uaround.task.requests.GroupRequest
import by.zenvelia.uaround.task.requests.LocationRequest
import by.zenvelia.uaround.task.requests.MessageRequest
import by.zenvelia.uaround.task.requests.SettingsRequest
import by.zenvelia.uaround.task.responses.AccountResponse
import by.zenvelia.uaround.task.responses.BanResponse
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.CityResponse
import by.zenvelia.uaround.task.responses.ContactsResponse
import by.zenvelia.uaround.task.responses.CreateGroupResponse
import by.zenvelia.uaround.task.responses.GroupCommentsResponse
import by.zenvelia.uaround.task.responses.GroupResponse
import by.zenvelia.uaround.task.responses.GroupsResponse
import by.zenvelia.uaround.task.responses.PlaceResponse
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.task.responses.UserResponse

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The data service: account, people, groups, ban list and contacts.
 */
interface SwaggerUDS {
    /**
     * The booleans go out as text, so (true, false, true) gives
     * /account/full?profile=true&gallery=false&groups=true.
     */
    @GET("/account/full")
    fun getAccountDataFull(@Header("Authorization") authToken: String, @Query("profile") profile: Boolean,
                           @Query("gallery") gallery: Boolean, @Query("groups") groups: Boolean): Observable<AccountResponse>

    /**
     * Same reply type as getAccountDataFull, but without the groups parameter.
     */
    @GET("/account/user")
    fun getAccountDataUser(@Header("Authorization") authToken: String, @Query("profile") profile: Boolean,
                           @Query("gallery") gallery: Boolean): Observable<AccountResponse>

    /**
     * Same reply type again, but without the gallery parameter.
     */
    @GET("/account/groups")
    fun getAccountDataGroups(@Header("Authorization") authToken: String, @Query("profile") profile: Boolean,
                             @Query("groups") groups: Boolean): Observable<AccountResponse>

    @POST("/account/searchable")
    fun setSearchable(@Header("Authorization") authToken: String, @Body body: SettingsRequest): Observable<BaseResponse>

    /**
     * The position goes in the body rather than in the query, and the reply carries only the
     * BaseResponse fields.
     */
    @POST("/account/location")
    fun setLocation(@Header("Authorization") authToken: String, @Body body: LocationRequest): Observable<BaseResponse>

    /**
     * editAccount and editAccountSingle both post to /account; the only difference is whether the
     * caller gets an Observable or a Single.
     */
    @POST("/account")
    fun editAccount(@Header("Authorization") authToken: String, @Body body: AccountRequest): Observable<BaseResponse>

    @POST("/account")
    fun editAccountSingle(@Header("Authorization") authToken: String, @Body body: AccountRequest): Single<BaseResponse>

    @Multipart
    @POST("/account/avatar")
    fun postPhotoAvatar(@Header("Authorization") authToken: String, @Part file: MultipartBody.Part): Observable<UploadResponse>

    /**
     * The Single form of postPhotoAvatar, posting to the same endpoint.
     */
    @Multipart
    @POST("/account/avatar")
    fun postPhotoAvatarSingle(@Header("Authorization") authToken: String, @Part file: MultipartBody.Part): Single<UploadResponse>

    @POST("/groups")
    fun createGroup(@Header("Authorization") authToken: String, @Body body: GroupRequest): Observable<CreateGroupResponse>

    /**
     * No body is sent; the token is the only thing that goes with the request.
     */
    @POST("/groups/temp")
    fun createTempGroup(@Header("Authorization") authToken: String): Observable<BaseResponse>

    /**
     * No id is sent, so only the token identifies the caller.
     */
    @DELETE("/groups/mine")
    fun deleteGroup(@Header("Authorization") authToken: String): Observable<BaseResponse>

    /**
     * The group avatar and group background use two endpoints that take the same kind of part and
     * return an UploadResponse.
     */
    @Multipart
    @POST("/groups/mine/avatar")
    fun postPhotoToGroupAvatar(@Header("Authorization") authToken: String, @Part file: MultipartBody.Part): Observable<UploadResponse>

    @Multipart
    @POST("/groups/mine/background")
    fun postPhotoToGroupBg(@Header("Authorization") authToken: String, @Part file: MultipartBody.Part): Observable<UploadResponse>

    /**
     * A page of the groups, from offset; search, when given, keeps those whose texts hold it.
     */
    @GET("/groups")
    fun getGroups(@Header("Authorization") authToken: String, @Query("offset") offset: Int, @Query("limit") limit: Int,
                  @Query("search") search: String?): Observable<GroupsResponse>

    /**
     * The int fills the path, so id 42 requests /groups/42.
     */
    @GET("/groups/{id}")
    fun getGroup(@Header("Authorization") authToken: String, @Path("id") id: Int): Observable<GroupResponse>

    /**
     * message is the id of the oldest comment already shown; null asks for the newest page.
     */
    @GET("/groups/{id}/comments")
    fun getGroupComments(@Header("Authorization") authToken: String, @Path("id") id: Int,
                         @Query("message") message: String?, @Query("limit") limit: Int): Observable<GroupCommentsResponse>

    @POST("/groups/{id}/comments")
    fun postMsgToGroup(@Header("Authorization") authToken: String, @Path("id") group: Int, @Body body: MessageRequest): Observable<BaseResponse>

    /**
     * The message id is a String that Retrofit encodes, so reserved characters in it stay inside
     * one path segment.
     */
    @DELETE("/groups/{id}/comments/{message}")
    fun deleteMsgFromGroup(@Header("Authorization") authToken: String, @Path("id") group: Int, @Path("message") message: String): Observable<BaseResponse>

    /**
     * Neither subscribe nor unsubscribe sends a body; group 7 gives /groups/7/subscribe.
     */
    @POST("/groups/{id}/subscribe")
    fun subscribeToGroup(@Header("Authorization") authToken: String, @Path("id") group: Int): Observable<BaseResponse>

    @POST("/groups/{id}/unsubscribe")
    fun unsubscribeToGroup(@Header("Authorization") authToken: String, @Path("id") group: Int): Observable<BaseResponse>

    /**
     * BanResponse adds no fields, so only status, code, mess and statusCode are read from this
     * reply.
     */
    @GET("/banlist")
    fun getBanList(@Header("Authorization") authToken: String): Observable<BanResponse>

    /**
     * BanRequest sends category and id in the body, while deleteFromBanList puts the same pair in
     * the path.
     */
    @POST("/banlist")
    fun insertToBanList(@Header("Authorization") authToken: String, @Body body: BanRequest): Observable<BaseResponse>

    /**
     * Category 2 and id "abc" give /banlist/2/abc.
     */
    @DELETE("/banlist/{category}/{id}")
    fun deleteFromBanList(@Header("Authorization") authToken: String, @Path("category") category: Int, @Path("id") id: String): Observable<BaseResponse>

    /**
     * Even a single user arrives as a UserResponse, whose users.data is a list.
     */
    @GET("/users/{id}")
    fun getUser(@Header("Authorization") authToken: String, @Path("id") id: String): Observable<UserResponse>

    /**
     * Each map entry becomes one query parameter. A HashMap keeps no order, so the parameter order
     * can vary, and Retrofit rejects null keys or values.
     */
    @GET("/users")
    fun getUsers(@Header("Authorization") authToken: String, @QueryMap map: HashMap<String, String>): Observable<UserResponse>

    /**
     * Only the limit is sent; no position is passed with this call.
     */
    @GET("/near")
    fun getUsersNear(@Header("Authorization") authToken: String, @Query("limit") limit: Int): Observable<UserResponse>

    /**
     * A raw RequestBody goes out exactly as the caller built it, with its own content type, and
     * skips the converter.
     */
    @POST("/contacts")
    fun getContacts(@Header("Authorization") authToken: String, @Body body: RequestBody): Observable<ContactsResponse>

    @GET
    fun getCities(@Url url: String): Observable<CityResponse>

    /**
     * Uses the same full-url form as getCities; PlaceResponse keeps the results as a raw
     * JsonArray.
     */
    @GET
    fun getPlace(@Url url: String): Observable<PlaceResponse>

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>
}
