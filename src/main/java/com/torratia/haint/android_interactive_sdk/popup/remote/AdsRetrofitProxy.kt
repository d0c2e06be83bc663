/*
 * Builds and keeps, once per process, two Retrofit service proxies that share one OkHttpClient,
 * disk cache, header interceptor and Gson. The constructor builds the main ads service first and
 * then the tracking service. Each init method creates its object only while its field is still
 * null, so the second service reuses everything the first one made. Every request goes through an
 * interceptor that adds fixed headers, and calls are adapted to LiveData by
 * LiveDataCallAdapterFactory. getInstance hands every caller the same instance.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.torratia.haint.android_interactive_sdk.popup.remote.convertor.LiveDataCallAdapterFactory
import com.torratia.haint.android_interactive_sdk.popup.utils.QuickPayUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AdsRetrofitProxy(private val applicationContext: Context, private val sharedPreferences: SharedPreferences) {
    var retrofitService: AdsRetrofitService? = null
    var trackingService: InteractiveTrackingRetrofitService? = null
    private var interceptor: Interceptor? = null
    private var okHttpClient: OkHttpClient? = null
    private var httpLoggingInterceptor: HttpLoggingInterceptor? = null
    private var cache: Cache? = null
    var gson: Gson? = null

    init {
        initRetrofitService()
        initInteractiveTrackingService()
    }

    private fun initInteractiveTrackingService(): InteractiveTrackingRetrofitService? {
        if (trackingService == null) {
            // The trailing slash is appended because Retrofit's baseUrl must end in "/". Relative
            // paths such as "order/pre" then resolve under the base URL's path instead of
            // replacing its last segment.
            trackingService = Retrofit.Builder()
                .baseUrl("${QuickPayUtils.getBaseTrackingUrl()}/")
                .client(initOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(initGson()!!))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .build()
                .create(InteractiveTrackingRetrofitService::class.java)
        }
        return trackingService
    }

    private fun initRetrofitService(): AdsRetrofitService? {
        if (retrofitService == null) {
            // Built the same way as the tracking service, but against getBaseUrl(). Both services
            // send requests through the same client.
            retrofitService = Retrofit.Builder()
                .baseUrl("${QuickPayUtils.getBaseUrl()}/")
                .client(initOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(initGson()!!))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .build()
                .create(AdsRetrofitService::class.java)
        }
        return retrofitService
    }

    private fun initOkHttpClient(): OkHttpClient {
        // One client serves both services, so they share the 10 MiB cache in the app's cache
        // directory and the header interceptor.
        if (okHttpClient == null) {
            val okBuilder = OkHttpClient.Builder()
                .cache(initCached())
            initHeaderInterceptor()?.also { header ->
                okBuilder.addInterceptor(header)
            }

            okHttpClient = okBuilder.build()
        }
        return okHttpClient!!
    }

    private fun initGson(): Gson? {
        if (gson == null) {
            // Only fields marked @Expose are written or parsed. A model field without @Expose
            // stays at its default value after parsing.
            gson = GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
        }
        return gson
    }

    private fun initHeaderInterceptor(): Interceptor? {
        //Add common header for request
        if (interceptor == null) {
            // The interceptor keeps the request's method, body and URL and only adds three headers
            // to each call. x-device-uid is QuickPayUtils.getMac() with its colons removed, so
            // "AA:BB:CC" becomes "AABBCC".
            interceptor = Interceptor { chain ->
                val original = chain.request()
                val originalHttpUrl = original.url

                val requestBuilder = original.newBuilder()
                val urlBuilder = originalHttpUrl.newBuilder()
                requestBuilder.apply {
                    addHeader("x-api-key", QuickPayUtils.getXApiKey())
                    addHeader("x-device-uid", QuickPayUtils.getMac().replace(":", ""))
                    addHeader("ott", "FPTOTT")
                    url(urlBuilder.build())
                }
                try {
                    requestBuilder.url(requestBuilder.build().url.toString())
                } catch (e: Exception) {
                }
                return@Interceptor chain.proceed(requestBuilder.build())
            }
        }
        return interceptor
    }

    private fun initHttpLoggingInterceptor(): HttpLoggingInterceptor? {
        if (httpLoggingInterceptor == null) {
            httpLoggingInterceptor = HttpLoggingInterceptor().also {
                it.level = HttpLoggingInterceptor.Level.BODY
            }
        }
        return httpLoggingInterceptor
    }

    private fun initCached(): Cache? {
        if (cache == null) {
            val serverCacheDirectory = applicationContext.cacheDir
            val serverCacheSize = 1024 * 1024 * 10 // 10 MiB
            cache = Cache(serverCacheDirectory, serverCacheSize.toLong())
        }
        return cache
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        var INSTANCE: AdsRetrofitProxy? = null

        fun getInstance(context: Context, sharedPreferences: SharedPreferences): AdsRetrofitProxy {
            // The second null check inside synchronized stops two threads that both saw null from
            // each building a proxy. Once an instance exists, the sharedPreferences passed by
            // later calls are ignored.
            return INSTANCE ?: synchronized(this) {
                // The singleton is given context.applicationContext, not the caller's context, so
                // it holds the application context.
                INSTANCE ?: AdsRetrofitProxy(context.applicationContext, sharedPreferences).also { INSTANCE = it }
            }
        }
    }
}
