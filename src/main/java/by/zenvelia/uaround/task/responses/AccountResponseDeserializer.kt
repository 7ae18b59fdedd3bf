package by.zenvelia.uaround.task.responses

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Reads an AccountResponse field by field. It uses a Gson of its own, because the app's Gson
 * would hand the account straight back to this deserializer.
 */
class AccountResponseDeserializer : JsonDeserializer<AccountResponse> {

    private val plainGson = Gson()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AccountResponse {
        return plainGson.fromJson(json, AccountResponse::class.java)
    }
}
