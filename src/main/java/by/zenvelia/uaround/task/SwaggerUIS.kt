/*
 * Declares the image service's Retrofit endpoints. Multipart uploads each return an
 * UploadResponse, while description edits and deletions return a BaseResponse. Every call carries
 * the session token in the Authorization header.
 */
package by.zenvelia.uaround.task

import by.zenvelia.uaround.task.requests.PhotoDescRequest
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.UploadResponse

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The image service: galleries and contact photos.
 */
interface SwaggerUIS {
    /**
     * Group images and group gallery images go to sibling paths that take the same kind of part
     * and return the same reply.
     */
    @Multipart
    @POST("/images/group")
    fun postPhotoToGroup(@Header("Authorization") authToken: String, @Part file: MultipartBody.Part): Observable<UploadResponse>

    @Multipart
    @POST("/images/group/gallery")
    fun postPhotoToGroupGallery(@Header("Authorization") authToken: String, @Part file: MultipartBody.Part): Observable<UploadResponse>

    /**
     * User gallery uploads and contact photo uploads follow that same pattern under /images.
     */
    @Multipart
    @POST("/images/gallery")
    fun postPhotoToUserGallery(@Header("Authorization") authToken: String, @Part file: MultipartBody.Part): Observable<UploadResponse>

    @Multipart
    @POST("/images/contact")
    fun postPhotoContact(@Header("Authorization") authToken: String, @Part file: MultipartBody.Part): Observable<UploadResponse>

    /**
     * Photo 12 gives /images/12/description, with the new text sent as the body.
     */
    @POST("/images/{id}/description")
    fun editPhotoDesc(@Header("Authorization") authToken: String, @Path("id") id: Int, @Body body: PhotoDescRequest): Observable<BaseResponse>

    /**
     * Both type and id fill the path; photos in the group gallery have their own fixed path in
     * deletePhotoFromGroupGallery.
     */
    @DELETE("/images/{type}/{id}")
    fun deletePhotoFromGallery(@Header("Authorization") authToken: String, @Path("type") type: String, @Path("id") id: Int): Observable<BaseResponse>

    @DELETE("/images/group/gallery/{id}")
    fun deletePhotoFromGroupGallery(@Header("Authorization") authToken: String, @Path("id") id: Int): Observable<BaseResponse>
}
