/*
 * Turns contacts into a JSON body keyed by phone number, passes it through EncryptionUtils with
 * the cert and posts it. The attached converter maps the reply back onto the same contacts and
 * user.
 */
package by.zenvelia.uaround.entity.retrofit

import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.utils.EncryptionUtils

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import kotlin.text.Regex

class ApiPhoneBook(private val userId: String, token: String, val cert: String) : BaseAPI(token) {

    @Throws(JSONException::class)
    fun getBuilder(phoneBook: ArrayList<UAContact>): Observable<ArrayList<UAContact>> {
        val json = JSONObject()
        val phones = JSONObject()
        phoneBook.forEach { contact->
            val name = contact.name
            contact.phones.forEach { phone->
                phones.put(phone.replace(Regex("[^a-zA-Z0-9+]+"), ""), JSONObject().apply {
                    put("name", name)
                })
            }
        }
        json.put("phones", phones)
        // A null result from EncryptionUtils sends an empty body.
        val body = EncryptionUtils(json.toString(), cert).getResult() ?: ""
        return retrofitBuild
                .addConverterFactory(ApiPhoneBookJSONConverterFactory(phoneBook, userId))
                .build()
                .create(IRetrofitPhoneBookAPI::class.java)
                .getPhoneBookData(body.toRequestBody("application/json".toMediaTypeOrNull()))
    }
}
