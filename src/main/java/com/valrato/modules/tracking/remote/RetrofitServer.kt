/*
 * Builds the tracking API client for one base URL. A single lazily created OkHttp client with a 10
 * MiB disk cache in the app's cache directory is shared across calls. Each api() call assembles a
 * new Retrofit instance on top of that client and the shared Moshi instance.
 */
package com.valrato.modules.tracking.remote

import android.content.Context
import com.squareup.moshi.Moshi
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitServer(
    private val context: Context,
    private val url: String
) {
    private val cache: Cache by lazy {
        // 10 * 1024 * 1024 = 10,485,760 bytes. The product fits in an Int before it is widened to
        // Long.
        val cacheSize: Long = 10 * 1024 * 1024
        Cache(context.cacheDir, cacheSize)
    }

    private val moshi: Moshi by lazy {
        Moshi.Builder().build()
    }

    private val loggingInterceptor: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * Because this is lazy, the first api() call creates the cache and client, and every later
     * call reuses them.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            cache(this@RetrofitServer.cache)
        }.build()
    }

    fun api(): TrackingApi {
        return Retrofit.Builder().apply {
            baseUrl(url)
            client(okHttpClient)
            // Retrofit tries converters in the order they are added. Strings and primitives are
            // handled by the scalars converter, and everything else falls through to Moshi.
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(MoshiConverterFactory.create(moshi))
        }.build().create(TrackingApi::class.java)
    }
}
