/*
 * Builds and holds one Retrofit service configured with a disk-cached OkHttp client, an
 * Expose-only Gson converter and the LiveData call adapter. The constructor builds the whole chain
 * at once. initRetrofitService pulls in initOkHttpClient, which pulls in initCached, and it also
 * pulls in initGson. Each init method reuses its field if that field is already set, so repeated
 * calls build nothing new.
 */
package com.pelrovik.ads.logo_instream.network

import android.annotation.SuppressLint
import android.content.Context

import com.pelrovik.ads.logo_instream.R
import com.pelrovik.ads.logo_instream.utils.LoggerUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProxy(private val applicationContext: Context) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        var INSTANCE: RetrofitProxy? = null

        /**
         * The second null check inside synchronized stops two threads that both saw null from
         * creating two instances. Only the application context is stored, so the static field
         * holds no Activity.
         */
        fun getInstance(context: Context): RetrofitProxy =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: RetrofitProxy(context.applicationContext).also { INSTANCE = it }
                }
    }

    var cache: Cache? = null
    var gson: Gson? = null
    var httpLoggingInterceptor: HttpLoggingInterceptor? = null
    var okHttpClient: OkHttpClient? = null
    var retrofitService: RetrofitService? = null


    init {
        initRetrofitService()
    }


    private fun initCached(): Cache? {
        if (cache == null) {
            // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB HTTP response cache in the app's cache
            // directory.
            val cacheSize = 10 * 1024 * 1024L

            cache = Cache(applicationContext.cacheDir, cacheSize)
        }

        return cache
    }

    private fun initGson(): Gson? {
        LoggerUtil.e("tamlog", "initGson")
        // This Gson ignores any field without @Expose, so model fields such as those in Tracking
        // must carry it to be parsed.
        gson = gson ?: run {
            LoggerUtil.i("tamlog", "init new Gson")
            GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create()
        }
        return gson
    }

    private fun initHttpLoggingInterceptor(): HttpLoggingInterceptor? {
        if (httpLoggingInterceptor == null) {
            httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor?.level = HttpLoggingInterceptor.Level.BODY
        }
        return httpLoggingInterceptor
    }

    private fun initOkHttpClient(): OkHttpClient? {
        if (okHttpClient == null) {
            val builder = OkHttpClient.Builder().cache(initCached())
            okHttpClient = builder.build()
        }
        return okHttpClient
    }

    private fun initRetrofitService(): RetrofitService? {
        retrofitService = retrofitService ?: Retrofit.Builder()
                .baseUrl(applicationContext.getString(R.string.ads_config_url))
                .client(initOkHttpClient()!!)
                .addConverterFactory(GsonConverterFactory.create(initGson()!!))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .build()
                .create(RetrofitService::class.java)
        return retrofitService
    }
}
