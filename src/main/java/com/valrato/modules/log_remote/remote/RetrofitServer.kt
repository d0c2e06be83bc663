/*
 * Builds the Retrofit client for the log upload API; the OkHttp client, its disk cache and Moshi
 * are made lazily once per instance and shared by every api() call.
 */
package com.valrato.modules.log_remote.remote

import android.content.Context
import com.squareup.moshi.Moshi
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitServer(private val context: Context, private val url: String) {

    private val loggingInterceptor by lazy {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    private val cache by lazy {
        // Response cache in the app cache directory, capped at 10 × 1024 × 1024 = 10,485,760
        // bytes.
        Cache(context.cacheDir, 10L * 1024 * 1024)
    }

    private val moshi by lazy {
        Moshi.Builder().build()
    }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            cache(this@RetrofitServer.cache)
        }.build()
    }

    fun api(): LogRemoteApi {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(LogRemoteApi::class.java)
    }
}
