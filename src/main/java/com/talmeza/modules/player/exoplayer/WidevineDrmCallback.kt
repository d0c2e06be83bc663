/*
 * Answers ExoPlayer's Widevine provisioning and license requests by sending them as HTTP POSTs. A
 * key request sends the player's challenge bytes to a fixed license endpoint, with a header
 * holding Base64 JSON built from the user, session and merchant values, so the setters must be
 * called before keys are requested. Both kinds of request go through executePost. It repeats the
 * POST at the Location of each 307 or 308 reply until it reads a body or reaches the redirect
 * limit.
 */
package com.talmeza.modules.player.exoplayer

import android.net.Uri
import android.util.Base64
import android.util.Log
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.upstream.DataSourceInputStream
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

class WidevineDrmCallback(private val dataSourceFactory: HttpDataSource.Factory) : MediaDrmCallback {

    private val MAX_REDIRECTS = 5

    /**
     * These start empty and go into every key request as they stand, so an unset value is sent as
     * an empty JSON string.
     */
    private var userId = ""
    private var sessionId = ""
    private var merchant = ""

    fun setMerchant(merchant: String) {
        this.merchant = merchant
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    @Throws(IOException::class)
    override fun executeProvisionRequest(uuid: UUID, provisionRequest: ExoMediaDrm.ProvisionRequest): ByteArray {
        // The provisioning payload is decoded as UTF-8 text and appended to the default URL as a
        // query parameter, so the POST body is empty.
        val url = provisionRequest.defaultUrl + "&signedRequest=" + Util.fromUtf8Bytes(provisionRequest.data)
        return executePost(dataSourceFactory, url, Util.EMPTY_BYTE_ARRAY, null)
    }

    @Throws(IOException::class)
    override fun executeKeyRequest(uuid: UUID, keyRequest: ExoMediaDrm.KeyRequest): ByteArray {
        Log.d("Example-Timing", "ExecuteKeyRequest")
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "text/xml"
        val requestData = buildRequestData()
        val requestDataBytes = requestData.toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the Base64 text on one line, which an HTTP header value needs.
        val requestDataBase64 = Base64.encodeToString(requestDataBytes, Base64.NO_WRAP)
        headers["dt-custom-data"] = requestDataBase64
        return executePost(dataSourceFactory, "https://lic.drmtoday.com/license-proxy-widevine/cenc/?specConform=true", keyRequest.data, headers)
    }

    @Throws(IOException::class)
    private fun executePost(
        dataSourceFactory: HttpDataSource.Factory,
        url: String,
        data: ByteArray?,
        requestProperties: Map<String, String>?
    ): ByteArray {
        var url = url
        val dataSource: HttpDataSource = dataSourceFactory.createDataSource()
        var redirectCount = 0
        // Headers are set once on the single data source, so every redirected attempt sends them
        // again.
        requestProperties?.let {
            for ((key, value) in requestProperties) {
                dataSource.setRequestProperty(key, value)
            }
        }

        while (true) {
            // Passing the body makes this a POST, and an unset length reads the reply to its end.
            val dataSpec = DataSpec(Uri.parse(url), data, 0, 0, C.LENGTH_UNSET.toLong(), null, DataSpec.FLAG_ALLOW_GZIP)
            var inputStream: InputStream? = null
            try {
                inputStream = DataSourceInputStream(dataSource, dataSpec)
                return Util.toByteArray(inputStream)
            } catch (e: HttpDataSource.InvalidResponseCodeException) {
                // Follow 307 and 308 redirects manually, up to MAX_REDIRECTS times.
                val manuallyRedirect = (e.responseCode == 307 || e.responseCode == 308) && redirectCount++ < MAX_REDIRECTS
                // redirectCount is compared before it is incremented, so counts 0 to 4 pass. The
                // sixth 307 or 308 is rethrown, as is any redirect without a Location.
                val redirectUrl = if (manuallyRedirect) getRedirectUrl(e) else null
                if (redirectUrl == null) {
                    throw e
                }
                url = redirectUrl
            } finally {
                // Each attempt closes its own stream, whether it returns, throws or redirects.
                inputStream?.let { Util.closeQuietly(it) }
            }
        }
    }

    /**
     * Returns the first Location value, or null when the headers or that field are missing or
     * empty.
     */
    private fun getRedirectUrl(exception: HttpDataSource.InvalidResponseCodeException): String? {
        val headerFields = exception.headerFields
        if (headerFields != null) {
            val headerFieldValues = headerFields["Location"]
            if (!headerFieldValues.isNullOrEmpty()) {
                return headerFieldValues[0]
            }
        }
        return null
    }

    /**
     * Builds and returns the request data to be used when executing the request to acquire keys.
     *
     * @return The request data.
     */
    private fun buildRequestData(): String {
        try {
            val json = JSONObject()
            json.put("userId", userId)
            json.put("sessionId", sessionId)
            json.put("merchant", merchant)
            return json.toString()
        } catch (e: JSONException) {
            // A JSON failure is wrapped as an unchecked exception rather than the IOException the
            // callers declare.
            throw RuntimeException("Unable to encode request data: " + e.message, e)
        }
    }

}
