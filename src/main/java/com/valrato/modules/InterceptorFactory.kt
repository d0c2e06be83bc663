/*
 * Builds OkHttp interceptors for image requests. One adds device id, platform id, app version and
 * firmware headers to each request, read from the shared preferences at request time. The other
 * logs full traffic.
 */
package com.valrato.modules

import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class InterceptorFactory(
    private val platform  : Platform,
    private val sharedPreferences : SharedPreferences
)
{
    fun imageInterceptor(): Interceptor {
        // The lambda runs for every request passing through the chain and hands this factory to
        // addRequestHeaders, so header values are read fresh each time.
        return Interceptor { chain -> addRequestHeaders(this, chain) }
    }

    fun imageLogInterceptor(): Interceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    private fun addRequestHeaders(it: InterceptorFactory, chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addHeader appends rather than replaces, so a request already carrying one of these names
        // ends up with two values.
        val requestBuilder = request.newBuilder()
            .addHeader("x-did", it.getDeviceId())
            .addHeader("platform", it.platform.id)
            .addHeader("version", it.sharedPreferences.appVersionName())
            .addHeader("version-firmware", it.sharedPreferences.firmware())

        return chain.proceed(requestBuilder.build())
    }

    fun getDeviceId(): String {
        // Tv sends the Android id, Box the MAC address, and any other platform sends an empty
        // x-did value.
        return when (platform) {
            is Tv -> sharedPreferences.androidId()
            is Box -> sharedPreferences.macAddress()
            else -> ""
        }
    }
}
