/*
 * Builds the Retrofit API used by the app on top of one lazily created OkHttp client, whose
 * interceptor rewrites each outgoing call. The interceptor classifies each request by path segment
 * or host. For most classes it derives a key with Utils.encrypt from a per-class secret, a time
 * value and the path, replaces the headers and appends device query parameters. After the response
 * returns, a 401 on a Box platform can trigger a blocking integrity-token exchange and re-login,
 * then one retry with the new Authorization header. Device values come from SharedPreferences and
 * are cached once non-empty.
 */
package com.valrato.modules.data.remote

import android.content.Context
import com.squareup.moshi.Moshi
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.model.remote.body.user.TokenBoxResetBody
import com.valrato.modules.security_key.SecurityKeyLib
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Mobile
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Cache
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitRemote(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val platform: Platform,
    private val integrityProxy: IntegrityProxy
) {

    /**
     * Built on first access, which also builds okHttpClient, cache and the interceptor. Scalars is
     * registered before Moshi, and Retrofit tries converters in the order added, so String and
     * primitive bodies are handled by scalars and everything else by Moshi.
     */
    val api: RetrofitApi by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl("${platform.apiUrl}/${platform.subApiUrl}/${platform.apiVersion}")
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        retrofit.create(RetrofitApi::class.java)
    }

    /**
     * Every device field below follows this pattern: while the cached value is empty, each read
     * goes back to SharedPreferences, so a value stored after construction is still picked up.
     * Once it is non-empty it stays cached, and later changes in preferences are not seen.
     */
    private var deviceId: String = sharedPreferences.androidId()
        get() {
            if (field.isEmpty()) field = sharedPreferences.androidId()
            return field
        }

    private var macAddress: String = sharedPreferences.macAddress()
        get() {
            if (field.isEmpty()) field = sharedPreferences.macAddress()
            return field
        }

    private var firmware: String = sharedPreferences.firmware()
        get() {
            if (field.isEmpty()) field = sharedPreferences.firmware()
            return field
        }

    private var serialNumberBox: String = sharedPreferences.serialNumberBox()
        get() {
            if (field.isEmpty()) field = sharedPreferences.serialNumberBox()
            return field
        }

    private var deviceModel: String = sharedPreferences.deviceModel()
        get() {
            if (field.isEmpty()) field = sharedPreferences.deviceModel()
            return field
        }

    private var appVersionName: String = sharedPreferences.appVersionName()
        get() {
            if (field.isEmpty()) field = sharedPreferences.appVersionName()
            return field
        }

    private var appVersionCode: String = sharedPreferences.appVersionCode()
        get() {
            if (field.isEmpty()) field = sharedPreferences.appVersionCode()
            return field
        }

    private var macEthernet: String = sharedPreferences.macEthernet()
        get() {
            if (field.isEmpty()) field = sharedPreferences.macEthernet()
            return field
        }

    private var serialNumber: String = sharedPreferences.serialNumber()
        get() {
            if (field.isEmpty()) field = sharedPreferences.serialNumber()
            return field
        }

    private var drmId: String = sharedPreferences.drmId()
        get() {
            if (field.isEmpty()) field = sharedPreferences.drmId()
            return field
        }

    private var deviceWidth: String = sharedPreferences.deviceWidth()
        get() {
            if (field.isEmpty()) field = sharedPreferences.deviceWidth()
            return field
        }

    private var deviceHeight: String = sharedPreferences.deviceHeight()
        get() {
            if (field.isEmpty()) field = sharedPreferences.deviceHeight()
            return field
        }

    /**
     * Gives OkHttp a disk cache of 10 MiB in the app cache directory. Because the interceptor is
     * an application interceptor, cache lookups see the rewritten URL with all added query
     * parameters.
     */
    private val cache: Cache by lazy {
        Cache(context.cacheDir, 10L * 1024 * 1024) // 10 MiB
    }

    private val moshi: Moshi by lazy {
        Moshi.Builder().build()
    }

    private val securityKeyLib: SecurityKeyLib by lazy {
        SecurityKeyLib()
    }

    /**
     * Marks a thread that is running the Box re-login call. That call goes through this same
     * client and interceptor, so a 401 on it must not start another refresh. Before the first set,
     * get() returns null, which the `!= true` check treats as not refreshing.
     */
    private val refreshingOnThread = ThreadLocal<Boolean>()

    private val loggingInterceptor: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * Runs once per call: it classifies the request, rewrites it unless the class is sent
     * unchanged, records the final URL, proceeds, and on Box may refresh the token and retry once.
     */
    private val interceptor: Interceptor by lazy {
        Interceptor { chain: Interceptor.Chain ->
            val originalRequest = chain.request()
            val originalHttpUrl = originalRequest.url
            var apiType = -1
            val requestBuilder = originalRequest.newBuilder()
            // Read before addHeaders, because addHeaders replaces the whole header set and would
            // otherwise drop this header.
            val xIntegrity = originalRequest.header("x-integrity")

            // The checks run in this fixed order and the first match wins. For example, a URL
            // whose segments include both subApiUrlUx and subApiUrlQl is tagged UxApi. Segment
            // checks need an exact match, except the prefix test below.
            if (originalHttpUrl.pathSegments.find { segment: String -> segment == platform.subApiUrlUx } != null) {
                apiType = UxApi
            } else if (originalHttpUrl.pathSegments.find { segment: String ->
                    segment == platform.subApiUrlQl
                } != null) {
                apiType = QlApi
            } else if (originalHttpUrl.pathSegments.find { segment: String ->
                    segment == platform.subApiUrlPlayOrShare
                } != null) {
                apiType = playOrShareApi
            } else if (originalHttpUrl.pathSegments.find { segment: String ->
                    segment == platform.subApiUrlLoyalty
                } != null) {
                apiType = loyaltyApi
            } else if (originalHttpUrl.pathSegments.find { segment: String ->
                    segment.startsWith("fplaybox")
                } != null) {
                apiType = BoxClientApi
            } else if (originalHttpUrl.pathSegments.find { segment: String ->
                    segment == platform.subApiUrlPromo
                } != null) {
                apiType = promotionApi
            } else if (originalHttpUrl.host.contains("api.fshare.vn")) {
                apiType = FShareApi
            } else if (originalHttpUrl.host.contains("api.msky.vn")) {
                apiType = HboApi
            } else if (originalHttpUrl.host.contains("payment-service-card.example")) {
                apiType = OnePayV2Api
            } else if (originalHttpUrl.host.contains(platform.hostCheckIpv6)) {
                apiType = LogCheckIpv6Api
            } else {
                apiType = FPlayApi
            }

            when (apiType) {
                FShareApi -> {
                    // FShare requests only get a session cookie taken from preferences and a fixed
                    // User-Agent. They are not keyed and get no extra headers or query parameters.
                    requestBuilder.header("Cookie", "session_id=${sharedPreferences.fshareSession()}")
                    requestBuilder.header("User-Agent", "ExampleTV Fshare Video")
                }

                HboApi -> {
                    // Request is sent unchanged
                }

                LogCheckIpv6Api -> {
                    // Request is sent unchanged
                }

                else -> {
                    // Rebuilds the path from the decoded segments: a URL path a/b/c becomes
                    // "/a/b/c". That string feeds the key and the exclusion tests.
                    var path = ""
                    originalHttpUrl.pathSegments.forEach { segment -> path += "/$segment" }
                    val expiredTime = Utils.expiredTime()

                    // Case-insensitive match on the three csl endpoints. These, and any path
                    // ending in .apk, get an empty key, so addHeaders and addQueryParameters leave
                    // out both st and e.
                    val securityCheck =
                            path.contains("csl/refresh", true) ||
                            path.contains("csl/ping", true) ||
                            path.contains("csl/end", true)

                    val secureKey = if (securityCheck || path.endsWith(".apk", true)) {
                        ""
                    } else when (apiType) {
                        UxApi -> Utils.encrypt(platform.secureKeyUx + expiredTime + path)
                        QlApi -> Utils.encrypt(platform.secureKeyQl + expiredTime + path)
                        // The input order differs per class. Play-or-share and the Mobile default
                        // append the time after the path, while every other class puts it between
                        // the secret and the path.
                        playOrShareApi -> Utils.encrypt(platform.secureKeyPlayOrShare + path + expiredTime)
                        loyaltyApi -> Utils.encrypt(platform.secureKeyLoyalty + expiredTime + path)
                        promotionApi -> Utils.encrypt(platform.secureKeyPromo + expiredTime + path)
                        BoxClientApi -> Utils.encrypt(platform.secureKeyBoxClient + expiredTime + path)
                        OnePayV2Api -> Utils.encrypt(platform.secureKeyOnepayV2 + expiredTime + path)
                        else -> {
                            // Encrypt for each platform
                            if (platform is Mobile) {
                                Utils.encrypt(platform.secureKey + path + expiredTime)
                            } else {
                                Utils.encrypt(platform.secureKey + expiredTime + path)
                            }
                        }
                    }

                    // A null revision becomes "", and addHeaders then skips the revision header.
                    addHeaders(requestBuilder, apiType, secureKey, expiredTime.toString(), sharedPreferences.getRevision() ?: "", xIntegrity)

                    val urlBuilder = originalHttpUrl.newBuilder()
                    // The removal flag is true only when the incoming rt_token parameter is
                    // exactly "true". In that case every rt_token parameter is stripped after the
                    // device parameters are appended.
                    addQueryParameters(urlBuilder, secureKey, expiredTime.toString(), originalHttpUrl.queryParameter("rt_token") == "true")
                    requestBuilder.url(urlBuilder.build())
                    // Must run after requestBuilder.url(...), because replaceSpecialCharsInUrl
                    // builds the request to read its URL.
                    replaceSpecialCharsInUrl(requestBuilder)
                }
            }

            val updatedRequest = requestBuilder.build()

            // Track current request
            var preRequestUrl: String = ""
            try {
                // If toString throws, an empty string is recorded. The value is stored before
                // proceeding, so it holds the URL about to be sent.
                preRequestUrl = updatedRequest.url.toString()
            } catch (_: Exception) { }
            Utils.setPreRequestUrl(preRequestUrl)

            // Call API
            val response = chain.proceed(updatedRequest)

            try {
                // Refresh Token for BOX
                if (platform is Box) {
                    // Refresh only runs on an HTTP 401 while no refresh is active on this thread.
                    // It also needs a logged-in user with a non-empty subContract, who is a TV
                    // receiver user, on a class other than FShare, HBO or the IPv6 check.
                    // Otherwise the original response is returned.
                    if (response.code == 401 && refreshingOnThread.get() != true) {
                        if (sharedPreferences.userLogin() && sharedPreferences.subContract().isNotEmpty()) {
                            if (apiType != FShareApi && apiType != HboApi && sharedPreferences.isUserOfTvReceiver() && apiType != LogCheckIpv6Api) {
                                Logger.debug("RetrofitRemote --> Refresh Token for Box --> thread:${Thread.currentThread().name} --> start")
                                // The same sdi string goes to the integrity proxy and is also the
                                // first argument of boxAutoRefreshLogin.
                                val sdi = securityKeyLib.getDataString(context)

                                val isDone = AtomicBoolean(false)
                                val token = AtomicReference("")

                                // Either callback marks the attempt done; only the success
                                // callback stores a token. An error leaves the token empty, which
                                // skips the re-login.
                                integrityProxy.generateToken(sdi, { s ->
                                    token.set(s)
                                    isDone.set(true)
                                    Logger.debug("RetrofitRemote --> Refresh Token for Box --> thread:${Thread.currentThread().name} --> success end")
                                }, {
                                    isDone.set(true)
                                    Logger.debug("RetrofitRemote --> Refresh Token for Box --> thread:${Thread.currentThread().name} --> error end")
                                })

                                // Blocks this OkHttp worker thread, polling isDone until one of
                                // the two callbacks runs, so the code below always sees the final
                                // token value.
                                do {
                                    Logger.debug("RetrofitRemote --> Refresh Token for Box --> thread:${Thread.currentThread().name} --> waiting")
                                } while (!isDone.get())
                                // Check token
                                if (token.get().isNotEmpty()) {
                                    // Set just before the synchronous re-login call and cleared in
                                    // finally, so the flag is reset even if execute() throws.
                                    refreshingOnThread.set(true)
                                    val retrofitResponse = try {
                                        api.boxAutoRefreshLogin(
                                                sdi, TokenBoxResetBody(token.get())
                                        ).execute()
                                    } finally {
                                        refreshingOnThread.set(false)
                                    }

                                    if (retrofitResponse.isSuccessful) {
                                        val responseData = retrofitResponse.body()

                                        if (responseData?.status == 1) {
                                            // Tokens are saved only when status is 1 and neither
                                            // value equals the empty string. Null values are
                                            // stored as "".
                                            if (responseData.data?.accessToken != "" && responseData.data?.accessTokenType != "") {
                                                sharedPreferences.saveAccessToken(responseData.data?.accessToken ?: "")
                                                sharedPreferences.saveAccessTokenType(responseData.data?.accessTokenType ?: "")
                                                // Re-request with new Auth Token
                                                refreshToken(requestBuilder)
                                                // OkHttp refuses a new request while this call's
                                                // previous response is still open.
                                                response.close()
                                                // requestBuilder still holds the rewritten URL and
                                                // headers; only Authorization has just been
                                                // replaced. The retry's result goes back to the
                                                // caller, and its status is not checked again.
                                                val newResponse = chain.proceed(requestBuilder.build())
                                                return@Interceptor newResponse
                                            }
                                        }
                                    }
                                    // Return old response
                                    return@Interceptor response
                                }
                                // Return old response
                                return@Interceptor response
                            }
                            // Return old response
                            return@Interceptor response
                        }
                        // Return old response
                        return@Interceptor response
                    }
                    // Return old response
                    return@Interceptor response
                }
            } catch (exception: Exception) {
                // Any exception in the refresh path is only logged, and the code falls through to
                // return the original response.
                Logger.debug("RetrofitRemote --> Refresh Token for Box --> exception:$exception")
            }

            // Return old response
            response
        }
    }

    /**
     * Wires the cache, the rewriting interceptor and the timeouts into the one client used by api
     * and cancelRequestByTvStreamTag.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.cache(cache)
        builder.addInterceptor(interceptor)
        updateTimeOut(builder)
        builder.build()
    }

    private fun addHeaders(
        builder: Request.Builder,
        apiType: Int,
        secureKey: String,
        expiredTime: String,
        revision: String,
        xIntegrity: String?
    ) {
        // Starts from an empty header set, because builder.headers(...) below removes every header
        // already on the request. Only the headers added here, plus the ones re-added afterwards,
        // are sent.
        val headersBuilder = Headers.Builder()
        if (apiType == UxApi) {
            headersBuilder.add("Content-Type", "application/json")
        }
        if (secureKey.isNotEmpty()) {
            headersBuilder.add("st", secureKey)
            headersBuilder.add("e", expiredTime)
        }
        // addUnsafeNonAscii lets the value carry non-ASCII characters, such as a manufacturer or
        // model name, which add() would reject.
        headersBuilder.addUnsafeNonAscii(
            "User-Agent", "Mozilla/5.0 (compatible; MSIE 10.0; ${device()}; " +
                    "Trident/6.0; IEMobile/10.0; ARM; Touch; ${Utils.manufacturer()}; ${Utils.model()})"
        )
        // On Mobile uniqueId() is "", so this header is sent with an empty value.
        headersBuilder.add("X-DID", uniqueId())
        if (revision.isNotEmpty()) {
            headersBuilder.add("revision", revision)
        }
        if (!xIntegrity.isNullOrEmpty()) {
            headersBuilder.add("x-integrity", xIntegrity)
        }
        headersBuilder.build().also { builder.headers(it) }
        // Authorization and profile headers must be added after headers(...) has replaced the set,
        // or they would be wiped.
        refreshToken(builder)
        refreshUserProfileToken(builder)
    }

    /**
     * addQueryParameter appends rather than replaces, so a parameter already in the original URL
     * ends up duplicated.
     */
    private fun addQueryParameters(
        builder: HttpUrl.Builder,
        secureKey: String,
        expiredTime: String,
        removeRtToken: Boolean = false
    ) {
        builder.addQueryParameter("serial_number", serialNumber)
        builder.addQueryParameter("drm_id", drmId)
        builder.addQueryParameter("drm", sharedPreferences.hasSupportDrm())
        builder.addQueryParameter("drmLevel", sharedPreferences.drmSecurityLevel())
        builder.addQueryParameter("deviceWidth", deviceWidth)
        builder.addQueryParameter("deviceHeight", deviceHeight)
        builder.addQueryParameter("fhd", sharedPreferences.hasSupportFullHd())
        builder.addQueryParameter("2k", sharedPreferences.hasSupport2K())
        builder.addQueryParameter("4k", sharedPreferences.hasSupport4K())
        if (secureKey.isNotEmpty()) {
            builder.addQueryParameter("st", secureKey)
            builder.addQueryParameter("e", expiredTime)
        }
        builder.addQueryParameter("version", sharedPreferences.appVersionName())
        builder.addQueryParameter("version_code", sharedPreferences.appVersionCode())
        builder.addQueryParameter("source", platform.id)
        builder.addQueryParameter("uSKBC", "true")
        builder.addQueryParameter("cachedByUrls", "true")
        builder.addQueryParameter("nettype", Utils.networkType(context))
        builder.addQueryParameter("device", device())
        // Falls back to uniqueId() when the stored Ethernet MAC is empty.
        builder.addQueryParameter("mac_address", if (macEthernet.isEmpty()) uniqueId() else macEthernet)
        builder.addQueryParameter("mac_addr", uniqueId())
        builder.addQueryParameter("fid", "1")

        if (removeRtToken) {
            builder.removeAllQueryParameters("rt_token")
        }
        // Only Box requests carry the firmware version.
        if (platform is Box) {
            builder.addQueryParameter("version_firmware", firmware)
        }
    }

    /**
     * Used both in the User-Agent header and in the device query parameter. Only Tv prefers the
     * stored deviceModel; every platform falls back to Utils.model().
     */
    private fun device(): String {
        return when (platform) {
            is Tv -> "ExampleTV Smart TV Android (version:${Utils.os()},model:${if (deviceModel.isEmpty()) Utils.model() else deviceModel})"
            is Box -> "ExampleTV Box (version:${Utils.os()},model:${Utils.model()})"
            else -> "ExampleTV Mobile (version:${Utils.os()},model:${Utils.model()})"
        }
    }

    /**
     * Removes first so the headers never repeat. A logged-out user gets no profile headers at all.
     */
    private fun refreshUserProfileToken(builder: Request.Builder) {
        builder.removeHeader("profileid")
        builder.removeHeader("profiletype")
        if (sharedPreferences.userLogin()) {
            builder.addHeader("profileid", sharedPreferences.userProfileId())
            builder.addHeader("profiletype", sharedPreferences.userProfileType())
        }
    }

    /**
     * Also called before the Box retry, so the new token saved to preferences replaces the old
     * Authorization value.
     */
    private fun refreshToken(builder: Request.Builder) {
        builder.removeHeader("Authorization")
        if (sharedPreferences.userLogin()) {
            builder.addHeader(
                "Authorization", "${sharedPreferences.accessTokenType()} ${sharedPreferences.accessToken()}"
            )
        }
    }

    /**
     * Turns encoded colons in the built URL back into literal ':' and sets the result as the new
     * URL. If building or parsing throws, the stack trace is printed and the builder keeps its
     * previous URL.
     */
    private fun replaceSpecialCharsInUrl(builder: Request.Builder) {
        try {
            builder.url(
                builder.build().url.toString().replace("%3A", ":")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tv uses the Android ID, Box the stored MAC address, and every other platform an empty
     * string.
     */
    private fun uniqueId(): String {
        return when (platform) {
            is Tv -> deviceId
            is Box -> macAddress
            else -> ""
        }
    }

    /**
     * Applies the same 15-second limit to connecting, reading and writing.
     */
    private fun updateTimeOut(builder: OkHttpClient.Builder) {
        val time = 15L
        builder.connectTimeout(time, TimeUnit.SECONDS)
        builder.readTimeout(time, TimeUnit.SECONDS)
        builder.writeTimeout(time, TimeUnit.SECONDS)
    }

    /**
     * Matches on the URL substring "stream/tv", not on a request tag. It cancels both queued and
     * running calls; the first call to this method also creates the client.
     */
    fun cancelRequestByTvStreamTag() {
        okHttpClient.dispatcher.queuedCalls().forEach { call ->
            if (call.request().url.toString().contains("stream/tv")) {
                call.cancel()
            }
        }
        okHttpClient.dispatcher.runningCalls().forEach { call ->
            if (call.request().url.toString().contains("stream/tv")) {
                call.cancel()
            }
        }
    }

    /**
     * Request class tags used by the interceptor. They are only compared for equality, so the
     * values need to be distinct but not in any order.
     */
    companion object {
        private const val FPlayApi = 0x0
        private const val UxApi = 0x1
        private const val QlApi = 0x3
        private const val FShareApi = 0x2
        private const val HboApi = 0x4
        private const val BoxClientApi = 0x5
        private const val playOrShareApi = 0x6
        private const val loyaltyApi = 0x7
        private const val OnePayV2Api = 0x8
        private const val promotionApi = 0x9
        private const val LogCheckIpv6Api = 0xA
    }
}
