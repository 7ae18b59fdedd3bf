/*
 * Posts a prepared body to /phonebook; the reply comes back as an Observable list of contacts.
 */
package by.zenvelia.uaround.entity.retrofit

import by.zenvelia.uaround.entity.contacts.UAContact

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface IRetrofitPhoneBookAPI {
    @POST("/phonebook")
    fun getPhoneBookData(@Body body: RequestBody): Observable<ArrayList<UAContact>>
}
