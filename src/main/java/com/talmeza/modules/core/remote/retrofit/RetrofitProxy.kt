/*
 * Builds one Retrofit service whose OkHttp client rewrites every outgoing request before it is
 * sent. An interceptor joins the URL path segments into one string and picks a signature mode from
 * substrings of that path, then calls Secure.buildSignature with a per-variant number. It also
 * adds query parameters, device headers and an Authorization header taken from SharedPreferences.
 * The cache, Gson, client, interceptor and service are each created once and kept in fields, and
 * the companion object keeps one proxy per process. Building starts in init, so a proxy is ready
 * to use as soon as it is constructed.
 */
package com.talmeza.modules.core.remote.retrofit

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talmeza.modules.core.remote.ApiProvider
import com.talmeza.modules.core.remote.Secure
import com.talmeza.modules.core.remote.retrofit.converter.CoroutineCallAdapterFactory
import com.talmeza.modules.core.remote.retrofit.converter.LiveDataCallAdapterFactory
import com.talmeza.modules.core.remote.retrofit.converter.NullOnEmptyConverterFactory
import com.talmeza.modules.utils.AndroidDevice
import com.talmeza.modules.utils.NetworkConnectionUtil
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Holds the lazily built networking objects, and reads request data from sharedPreferences on
 * every call rather than copying it at construction.
 */
class RetrofitProxy(private val applicationContext: Context, private val sharedPreferences: SharedPreferences) {
    private var cache: Cache? = null
    private var gson: Gson? = null
    private var okHttpClient: OkHttpClient? = null
    /**
     * Shared by all three interceptor builders: whichever builder runs first stores its
     * interceptor here, and later calls to any builder return that same instance.
     */
    private var interceptor: Interceptor? = null
    /**
     * The service is built in init, so this holds the instance created with the proxy.
     */
    var retrofitService: RetrofitService? = null
        private set

    /**
     * This block must stay below the property declarations, because Kotlin runs initializers in
     * source order; if it came first, the `= null` initializers would run afterwards and clear the
     * service it builds.
     */
    init {
        createRetrofitService()
    }

    private fun getCache(): Cache? {
        val cacheSize = (10 * 1024 * 1024).toLong() // 10 MB
        // The size is 10 * 1024 * 1024 = 10,485,760 bytes, stored in the app's cache directory;
        // the size only matters on the first call, since the stored Cache is returned afterwards.
        return cache ?: Cache(applicationContext.cacheDir, cacheSize).also { cache = it }
    }

    private fun getGson(): Gson? {
        val gsonBuilder = GsonBuilder()
        // With serializeNulls, properties that are null are written as JSON null instead of being
        // left out of request bodies.
        return gson ?: gsonBuilder.apply { serializeNulls() }.create().also { gson = it }
    }

    /**
     * Variant that signs with mode 6 for structures paths, mode 3 for other paths, and skips
     * signing for CSL session calls and .apk downloads; device headers use the "MacAddress"
     * preference.
     */
    private fun buildDefaultInterceptor(): Interceptor? {
        return interceptor ?: Interceptor { chain ->
            val clientOS = "smartTV".lowercase()
            val request = chain.request()
            val httpUrl = request.url
            // Define the signature token constructed
            var signatureToken = ""
            val timestamp = Secure.getTimestamp()
            // Build the complete requested path
            var finalApiUrl = ""
            // Rebuilds the decoded path with a leading slash per segment, e.g. segments
            // ["api","v1","apiux","home"] give "/api/v1/apiux/home"; query strings are not
            // included.
            for (i in 0 until httpUrl.pathSegments.size) {
                finalApiUrl += "/" + httpUrl.pathSegments[i]
            }
            // The trailing slash means "apiux" only matches when another segment follows it, so a
            // path ending in "/apiux" leaves this false.
            val isApiUX = finalApiUrl.contains("apiux/")
            val isApiQL = finalApiUrl.contains("apiql/")
            // Refresh, ping and end calls go unsigned; the empty token also means the signed query
            // parameters are never attached to these URLs below.
            if (finalApiUrl.contains("csl/refresh") || finalApiUrl.contains("csl/ping") || finalApiUrl.contains(
                    "csl/end"
                )
            ) {
                signatureToken = ""
            } else if (finalApiUrl.contains("fplaybox3_2019/structures") || finalApiUrl.contains("fplaybox3/structures")) {
                signatureToken = Secure.buildSignature(
                    6,
                    finalApiUrl,
                    timestamp
                )
            } else if (!finalApiUrl.endsWith(".apk", ignoreCase = true)) {
                // Reached for any path not ending in ".apk" (case-insensitive); apiux is tested
                // before apiql, so a path holding both is signed in apiux mode.
                signatureToken = if (isApiUX) {
                    Secure.buildSignature(3, finalApiUrl, timestamp, isApiUX = true)
                } else if (isApiQL) {
                    Secure.buildSignature(3, finalApiUrl, timestamp, isApiQL = true)
                } else {
                    Secure.buildSignature(3, finalApiUrl, timestamp)
                }
            }

            // Build a new url builder to add the query params
            val builder = httpUrl.newBuilder()
            // These parameters go onto a separate URL builder, which only replaces the request URL
            // when a token exists.
            addQueryParameters(
                builder,
                signatureToken,
                timestamp.toString(),
                clientOS,
                sharedPreferences
            )

            // Build the new instance of request builder to include headers
            val requestBuilder = request.newBuilder()
            // Headers are set even when the token is empty, so unsigned requests still send an
            // empty "st" header.
            addRequestHeaders(
                requestBuilder,
                signatureToken,
                timestamp.toString(),
                clientOS,
                sharedPreferences.getString("MacAddress", "") ?: "",
                isApiUX
            )
            addAuthorization(requestBuilder, sharedPreferences)

            // Dynamically add new url; update requestBuilder item
            if (signatureToken.isNotEmpty()) requestBuilder.url(builder.build())
            // Building the request can throw IllegalArgumentException if the rewritten URL string
            // doesn't parse; the catch leaves the URL already set on the builder in place.
            try {
                // symbol ":" was encoded as %3A, restore it
                val urlM3U8Link = requestBuilder.build().url.toString()
                // Only the uppercase form "%3A" is replaced, so a lowercase "%3a" stays encoded.
                requestBuilder.url(urlM3U8Link.replace("%3A", ":"))
            } catch (e: Exception) {
                // do nothing
            }
            // The request is sent through the rest of the chain, and its response is returned from
            // the interceptor.
            chain.proceed(requestBuilder.build())
        }.also { interceptor = it }
    }

    /**
     * Variant that signs every path except the CSL calls with mode 0, has no apiql case, signs
     * .apk paths as well, and sends the "AndroidDeviceId" preference as the device id.
     */
    private fun buildMobileInterceptor(): Interceptor? {
        return interceptor ?: Interceptor { chain ->
            val clientOS = "smartTV".lowercase()
            val request = chain.request()
            val httpUrl = request.url
            // Define the signature token constructed
            var signatureToken = ""
            val timestamp = Secure.getTimestamp()
            // Build the complete requested path
            var finalApiUrl = ""
            for (i in 0 until httpUrl.pathSegments.size) {
                finalApiUrl += "/" + httpUrl.pathSegments[i]
            }
            val isApiUX = finalApiUrl.contains("apiux/")
            if (finalApiUrl.contains("csl/refresh") || finalApiUrl.contains("csl/ping") || finalApiUrl.contains(
                    "csl/end"
                )
            ) {
                signatureToken = ""
            } else {
                signatureToken = if (isApiUX) {
                    Secure.buildSignature(
                        0,
                        finalApiUrl,
                        timestamp,
                        isApiUX = true
                    )
                } else {
                    Secure.buildSignature(
                        0,
                        finalApiUrl,
                        timestamp
                    )
                }
            }

            // Build a new url builder to add the query params
            val builder = httpUrl.newBuilder()
            addQueryParameters(
                builder,
                signatureToken,
                timestamp.toString(),
                clientOS,
                sharedPreferences
            )

            // Build the new instance of request builder to include headers
            val requestBuilder = request.newBuilder()
            addRequestHeaders(
                requestBuilder,
                signatureToken,
                timestamp.toString(),
                clientOS,
                sharedPreferences.getString("AndroidDeviceId", "") ?: "",
                isApiUX
            )
            addAuthorization(requestBuilder, sharedPreferences)

            // Dynamically add new url; update requestBuilder item
            if (signatureToken.isNotEmpty()) requestBuilder.url(builder.build())
            try {
                val urlM3U8Link = requestBuilder.build().url.toString()
                requestBuilder.url(urlM3U8Link.replace("%3A", ":"))
            } catch (e: Exception) {
                // do nothing
            }
            chain.proceed(requestBuilder.build())
        }.also { interceptor = it }
    }

    // Interceptor for SmartTV
    private fun buildSmartTvInterceptor(): Interceptor? {
        // Variant that signs every path except the CSL calls with mode 1, checking apiux before
        // apiql, and sends the "AndroidDeviceId" preference as the device id.
        return interceptor ?: Interceptor { chain ->
            val clientOS = "smartTV".lowercase()
            val request = chain.request()
            val httpUrl = request.url
            // Define the signature token constructed
            var signatureToken = ""
            val timestamp = Secure.getTimestamp()
            // Build the complete requested path
            var finalApiUrl = ""
            for (i in 0 until httpUrl.pathSegments.size) {
                finalApiUrl += "/" + httpUrl.pathSegments[i]
            }
            val isApiUX = finalApiUrl.contains("apiux/")
            val isApiQL = finalApiUrl.contains("apiql/")
            if (finalApiUrl.contains("csl/refresh") || finalApiUrl.contains("csl/ping") || finalApiUrl.contains(
                    "csl/end"
                )
            ) {
                signatureToken = ""
            } else {
                signatureToken = if (isApiUX) {
                    Secure.buildSignature(
                        1,
                        finalApiUrl,
                        timestamp,
                        isApiUX = true
                    )
                } else if (isApiQL) {
                    Secure.buildSignature(
                        1,
                        finalApiUrl,
                        timestamp,
                        isApiQL = true
                    )
                } else {
                    Secure.buildSignature(
                        1,
                        finalApiUrl,
                        timestamp
                    )
                }
            }

            // Build a new url builder to add the query params
            val builder = httpUrl.newBuilder()
            addQueryParameters(
                builder,
                signatureToken,
                timestamp.toString(),
                clientOS,
                sharedPreferences
            )

            // Build the new instance of request builder to include headers
            val requestBuilder = request.newBuilder()
            addRequestHeaders(
                requestBuilder,
                signatureToken,
                timestamp.toString(),
                clientOS,
                sharedPreferences.getString("AndroidDeviceId", "") ?: "",
                isApiUX
            )
            addAuthorization(requestBuilder, sharedPreferences)

            // Dynamically add new url; update requestBuilder item
            if (signatureToken.isNotEmpty()) requestBuilder.url(builder.build())
            try {
                val urlM3U8Link = requestBuilder.build().url.toString()
                requestBuilder.url(urlM3U8Link.replace("%3A", ":"))
            } catch (e: Exception) {
                // do nothing
            }
            chain.proceed(requestBuilder.build())
        }.also { interceptor = it }
    }

    private fun getOkHttpClient(): OkHttpClient? {
        var okHttpClient = okHttpClient
        if (okHttpClient != null) {
            return okHttpClient
        }

        // Finally, generate an instanceof OkHttpClient.Builder
        val httpClient = OkHttpClient.Builder()

        // Define the caching for HTTP
        httpClient.cache(getCache())

        // Add interceptor to the OK HTTP Client
        val clientOS = "smartTV".lowercase()
        // clientOS is the fixed value "smarttv", so contains("mobile") is false and
        // contains("smarttv") is true, and the smart TV interceptor is the one added.
        if (clientOS.contains("mobile")) {
            httpClient.addInterceptor(buildMobileInterceptor()!!)
        } else if (clientOS.contains("smarttv")) {
            httpClient.addInterceptor(buildSmartTvInterceptor()!!)
        } else {
            httpClient.addInterceptor(buildDefaultInterceptor()!!)
        }
        // Caching the built client means every later caller, and every request, shares one
        // connection pool and one disk cache.
        okHttpClient = httpClient.build()
        this.okHttpClient = okHttpClient
        return okHttpClient
    }

    private fun createRetrofitService(): RetrofitService? {
        var retrofitService = retrofitService
        if (retrofitService != null) {
            return retrofitService
        }
        val builder = Retrofit.Builder()
        // Retrofit rejects a base URL whose path does not end in "/", so the value from
        // ApiProvider.getApiVersion() has to keep that form.
        builder.baseUrl("https://api.streaming.example/api/" + ApiProvider.getApiVersion())
        builder.client(getOkHttpClient()!!)

        // NullOnEmptyConverterFactory is a customized factory
        builder.addConverterFactory(NullOnEmptyConverterFactory())
        // Retrofit asks converter factories in the order they were added, so scalars must come
        // before Gson to take String and primitive bodies; Gson accepts any type and must stay
        // last.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create(getGson()!!))

        // To enable the use of Coroutine by Retrofit
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        // Call adapter factories are also asked in order: the coroutine adapter gets first refusal
        // and the LiveData adapter handles the return types left over.
        builder.addCallAdapterFactory(LiveDataCallAdapterFactory())
        val retrofit = builder.build()
        retrofitService = retrofit.create(RetrofitService::class.java)
        this.retrofitService = retrofitService
        return retrofitService
    }

    /**
     * Adds the signature, timestamp, version and device query parameters.
     */
    private fun addQueryParameters(
        builder: HttpUrl.Builder,
        signatureToken: String,
        timestamp: String,
        clientOS: String,
        preferences: SharedPreferences
    ) {
        // The interceptors call this with a clientOS of "smarttv", so the device query value and
        // the first branch below are the ones that apply.
        builder.addQueryParameter("st", signatureToken)
        builder.addQueryParameter("e", timestamp)
        builder.addQueryParameter("version", "5.6.0")
        builder.addQueryParameter("version_code", "3066")
        builder.addQueryParameter("source", clientOS)
        builder.addQueryParameter("nettype", NetworkConnectionUtil.getConnectionType(applicationContext))
        builder.addQueryParameter("device", AndroidDevice.getClientInfo(clientOS))
        // Unlike the other preference reads, this value is not given a "" fallback.
        builder.addQueryParameter("mac_address", preferences.getString("MacOfEthernet", ""))
        if (clientOS.contains("smarttv")) {
            builder.addQueryParameter("mac_addr", preferences.getString("AndroidDeviceId", "") ?: "")
        } else if (clientOS.contains("box")) {
            builder.addQueryParameter(
                "version_firmware",
                preferences.getString("FirmwareVersion", "") ?: ""
            )
            builder.addQueryParameter("mac_addr", preferences.getString("MacAddress", "") ?: "")
            // box_id is added only when a non-empty cipher value is stored; a missing or blank one
            // leaves the parameter out.
            preferences.getString("CipherMacAddress", "")?.let {
                if (!it.isEmpty()) {
                    builder.addQueryParameter("box_id", it)
                }
            }
        }
    }

    /**
     * Adds the signature, timestamp, user agent and device id headers.
     */
    private fun addRequestHeaders(
        builder: Request.Builder,
        signatureToken: String,
        timestamp: String,
        clientOS: String,
        deviceId: String,
        isApiUX: Boolean
    ) {
        // apiux requests are sent without the JSON Content-Type header, while all other requests
        // get it.
        if (!isApiUX) builder.header("Content-Type", "application/json")
        builder.header("st", signatureToken)
        builder.header("e", timestamp)
        // header() replaces any value already on the request; the manufacturer and model are
        // joined with no separator between them.
        builder.header(
            "User-Agent",
            "Mozilla/5.0 (compatible; MSIE 10.0; " + AndroidDevice.getClientInfo(clientOS) + "; Trident/6.0; IEMobile/10.0; ARM; Touch; " + AndroidDevice.manufacturer + AndroidDevice.model + ")"
        )
        builder.header("X-DID", deviceId)
    }

    private fun addAuthorization(builder: Request.Builder, preferences: SharedPreferences) {
        if (preferences.getBoolean("IsUserLogin", false)) {
            val accessToken = preferences.getString("AccessToken", "") ?: ""
            val accessTokenType = preferences.getString("AccessTokenType", "") ?: ""
            // addHeader appends rather than replaces, so an Authorization header already on the
            // request stays next to this one; e.g. type "Bearer" and token "abc" give "Bearer
            // abc".
            builder.addHeader("Authorization", "$accessTokenType $accessToken")
        } else {
            // When logged out, any Authorization header the caller set is stripped.
            builder.removeHeader("Authorization")
        }
    }

    companion object {
        @SuppressLint
        @Volatile
        var instance: RetrofitProxy? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the proxy exists, and only
         * the first caller's context and preferences are used.
         */
        fun getOrCreateInstance(context: Context, sharedPreferences: SharedPreferences): RetrofitProxy {
            val result = instance
            if (result != null) {
                return result
            }
            // Checking instance again inside the lock stops two threads that both saw null from
            // each building a proxy; the application context is stored so that no Activity is kept
            // alive.
            return synchronized(this) {
                instance ?: RetrofitProxy(context.applicationContext, sharedPreferences).also { instance = it }
            }
        }
    }
}
