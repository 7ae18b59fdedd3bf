/*
 * Declares the referral endpoints for Retrofit: reading the caller's own referrals or another
 * user's, and accepting an invitation. Each call sends the session token.
 */
package by.zenvelia.uaround.task

import by.zenvelia.uaround.task.requests.ReferralRequest
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.ReferralResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The referral service.
 */
interface SwaggerULS {
    @GET("/referrals")
    fun getMyReferrals(@Header("Authorization") authToken: String): Observable<ReferralResponse>

    /**
     * Shares ReferralResponse with getMyReferrals and names the other user by a String id in the
     * path.
     */
    @GET("/referrals/{id}")
    fun getUserReferrals(@Header("Authorization") authToken: String, @Path("id") id: String): Observable<ReferralResponse>

    /**
     * The ReferralRequest goes as the body, and the reply carries only status fields.
     */
    @POST("/referrals/accept")
    fun acceptInvitation(@Header("Authorization") authToken: String, @Body body: ReferralRequest): Observable<BaseResponse>
}
