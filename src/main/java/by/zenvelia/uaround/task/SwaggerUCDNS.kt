/*
 * Declares the file service's Retrofit endpoints: a multipart upload that carries the session
 * token, and a plain download.
 */
package by.zenvelia.uaround.task

import by.zenvelia.uaround.task.responses.UploadFileResponse

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * The file service: chat files up, images down.
 */
interface SwaggerUCDNS {
    /**
     * The reply lists one FileData for each stored file.
     */
    @Multipart
    @POST("/files")
    fun postFileToServer(@Header("Authorization") authToken: String, @Part file: MultipartBody.Part): Observable<UploadFileResponse>

    @GET
    fun downloadImage(@Url url: String): Observable<ResponseBody>
}
