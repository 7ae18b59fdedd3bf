/*
 * Retrofit interface for the sign-in calls and an IP lookup, each returning an RxJava Observable.
 */
package by.zenvelia.uaround.task

import by.zenvelia.uaround.task.requests.ConfirmRequest
import by.zenvelia.uaround.task.requests.LoginRequest
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.ConfirmResponse
import by.zenvelia.uaround.task.responses.IpResponse
import by.zenvelia.uaround.task.responses.LoginResponse

import io.reactivex.Observable

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface SwaggerUAS{
    @GET
    fun getIp(@Url url: String): Observable<IpResponse>

    @POST("/login")
    fun login(@Body body: LoginRequest): Observable<Result<LoginResponse>>

    @POST("/logout")
    fun logout(@Header("Authorization") authToken: String): Observable<Result<BaseResponse>>

    /**
     * Posts to the same /login path as login, but with an Authorization header and a
     * ConfirmRequest body.
     */
    @POST("/login")
    fun confirm(@Header("Authorization") authToken: String, @Body body: ConfirmRequest): Observable<Result<ConfirmResponse>>
}
