/*
 * Builds a Retrofit instance for the given base URL, with a lenient Gson converter and a new
 * OkHttp client that waits up to one minute to connect, read or write.
 */
package org.torrinix.ai.chat.data.repo

import android.os.Build
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration
import java.util.concurrent.TimeUnit

object CustomRetrofit {

    private fun client(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The Duration overloads need API 26, so older devices get the same one-minute limits
        // through the TimeUnit overloads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder
                .readTimeout(Duration.ofMinutes(1))
                .writeTimeout(Duration.ofMinutes(1))
                .connectTimeout(Duration.ofMinutes(1))
        } else {
            builder.readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
        }
        return builder.build()
    }

    /**
     * Each call builds a fresh client and Retrofit, so no connection pool is shared between
     * callers.
     */
    fun get(baseUrl: String) = Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .setLenient()
                    .create()
            )
        )
        .client(client())
        .build()

}
