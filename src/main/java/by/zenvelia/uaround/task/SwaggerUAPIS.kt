/*
 * Declares two payment endpoints for Retrofit. Each one sends the session token in the
 * Authorization header and its request object as the body, through the converter Retrofit was
 * built with.
 */
package by.zenvelia.uaround.task

import by.zenvelia.uaround.entity.purchases.ServerBody
import by.zenvelia.uaround.task.requests.WithdrawalRequest
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.TransactionResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The payment service: coins move through it.
 */
interface SwaggerUAPIS {
    /**
     * The reply's data holds the transaction id and, where needed, the checkout url.
     */
    @POST("/payments")
    fun makePayment(@Header("Authorization") authToken: String, @Body body: ServerBody): Observable<TransactionResponse>

    /**
     * The reply carries only the BaseResponse status fields.
     */
    @POST("/payments/withdrawal")
    fun withdrawMoney(@Header("Authorization") authToken: String, @Body body: WithdrawalRequest): Observable<BaseResponse>
}
