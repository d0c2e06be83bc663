/*
 * Checks the licence request headers and licence URL that DownloadLicenseHandler builds, for the
 * default DRM type and for SIGMA.
 */
package com.valrato.modules.player.drm

import android.util.Base64
import org.robolectric.RuntimeEnvironment
import com.valrato.modules.player.util.IPlayer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadLicenseHandlerTest {
    private val handler = DownloadLicenseHandler(RuntimeEnvironment.getApplication())
    private val drm = IPlayer.Request.Drm(sessionId = "s-1", userId = "u-1", merchant = "m-1", appId = "a-1")

    @Test
    fun licenceRequestsCarryTheCustomDataHeaderOfTheirDrm() {
        val castLab = handler.createDrmHeaders(drm)
        assertEquals("application/octet-stream", castLab["Content-Type"])
        // For the default type the custom data is a JSON object, Base64-encoded without line
        // wraps, holding the user, session and merchant ids.
        val decoded = JSONObject(String(Base64.decode(castLab["dt-custom-data"], Base64.NO_WRAP)))
        assertEquals(listOf("u-1", "s-1", "m-1"), listOf(decoded["userId"], decoded["sessionId"], decoded["merchant"]))

        // SIGMA puts plain JSON, not Base64, into its own header, with the merchant and app ids.
        val sigma = JSONObject(handler.createDrmHeaders(drm.copy(type = IPlayer.DrmType.SIGMA))["sigma-custom-data"]!!)
        assertEquals(listOf("m-1", "a-1"), listOf(sigma["merchantId"], sigma["appId"]))
    }

    @Test
    fun licenceUrlFollowsTheDrmTypeAndItsSetting() {
        // A licenseUrl set on the request wins over the URL the type would pick; without one, the
        // type and stagingMode choose it.
        assertEquals("http://127.0.0.1:8089/licence", handler.getLicenseUrl(drm.copy(licenseUrl = "http://127.0.0.1:8089/licence")))
        assertEquals("https://lic.drmtoday.com/license-proxy-widevine/cenc/?specConform=true", handler.getLicenseUrl(drm))
        assertEquals("https://license-staging.sigmadrm.com/license/verify/widevine",
            handler.getLicenseUrl(drm.copy(type = IPlayer.DrmType.SIGMA, stagingMode = true)))
    }
}
