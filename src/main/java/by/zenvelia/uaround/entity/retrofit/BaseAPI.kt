/*
 * Holds a Retrofit builder shared by API subclasses. Its OkHttp client stamps every request with a
 * bearer token, a JSON content type and a fixed User-Agent. It logs bodies, allows 60 seconds each
 * to connect, read and write, and returns calls as RxJava2 types.
 */
package by.zenvelia.uaround.entity.retrofit

import android.os.Build
import by.zenvelia.uaround.task.serverUrl

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

abstract class BaseAPI(val token: String) {
    private val timeout = 60L
    /**
     * Subclasses add their own converter factory and build from this builder.
     */
    protected var retrofitBuild: Retrofit.Builder = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(Interceptor {
                it.proceed(it.request().newBuilder()
                        .header("Authorization", "Bearer $token")
                        .header("Content-Type", "application/json;charset=UTF-8")
                        .header("User-Agent", "venom.turkey-Android-${Build.VERSION.SDK_INT}/6.10")
                        .build())
            }).addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
                // BODY level logs full request and response bodies, while the Authorization value
                // is hidden in the log.
                redactHeader("Authorization")
            }).connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(serverUrl("https://api.contacts-service.example/"))
}
