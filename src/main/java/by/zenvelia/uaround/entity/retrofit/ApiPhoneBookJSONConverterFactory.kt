/*
 * Gives Retrofit the same kind of converter for every reply, whatever type is asked for. Each
 * converter is built with the phone book list and user id that this factory was given.
 */
package by.zenvelia.uaround.entity.retrofit

import by.zenvelia.uaround.entity.contacts.UAContact

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads every phone book reply with ApiPhoneBookJSONConverter.
 */
class ApiPhoneBookJSONConverterFactory(private val phoneBook: ArrayList<UAContact>,
                                       private val userId: String) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>,
                                       retrofit: Retrofit): Converter<ResponseBody, *> {
        return ApiPhoneBookJSONConverter(phoneBook, userId)
    }
}
