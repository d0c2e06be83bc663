/*
 * Each test drives an IdleController that plays through a Robolectric VpaidView and records the
 * listener callbacks in events, in order. page() stands in for the player page by invoking methods
 * on the view's registered JavaScript bridge by reflection. The tests cover an ad config served by
 * LocalAdServer, a platform the config blocks, the timeout for readiness, a stop while the config
 * request is pending, and an unreachable ad host. The expected ad host is localhost:18089, as the
 * VAST authority and the bound socket show.
 */
package com.pelrovik.ads.androididlesdk

import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import com.torratia.haint.ads.LocalAdServer
import com.torratia.haint.ads.idleMainUntil
import com.torratia.haint.android_vpaid_sdk.VpaidView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IdleControllerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val vpaidView = VpaidView(context)
    private val events = mutableListOf<String>()
    /**
     * Each callback appends one word, so one list records both which callbacks ran and their
     * order.
     */
    private val listener = object : AdsStatusListener {
        override fun onAdsStart() { events += "start" }
        override fun onAdsComplete() { events += "complete" }
        override fun onAdsError() { events += "error" }
        override fun onAdsSkip() { events += "skip" }
        override fun onAllAdsComplete() { events += "all" }
    }

    /**
     * Every test starts ads with the same ids; only the platform name changes.
     */
    private fun start(platform: String): IdleController =
        IdleController.init(context, platform, vpaidView, Button(context), listener).apply {
            startAds("uid-1", "", false, "vip", "7.27.1", "user-1", "mac-1", "tv-model")
        }

    /**
     * Null before the view has loaded anything, so "" keeps the startsWith checks simple.
     */
    private fun lastUrl() = shadowOf(vpaidView).lastLoadedUrl ?: ""

    /** What the player page does through its "VpaidAndroid" bridge. */
    private fun page(method: String, vararg args: String) {
        val bridge = shadowOf(vpaidView).getJavascriptInterface("VpaidAndroid")
        // Looks up a method with as many String parameters as args given. It is made accessible,
        // so invoke also works when the bridge class or method is not public.
        bridge.javaClass.getMethod(method, *args.map { String::class.java }.toTypedArray())
            .apply { isAccessible = true }.invoke(bridge, *args)
        // Runs the main-thread work the bridge call posted before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun idleAdFromLocallyServedConfigPlaysAndEndsTheIdleScreen() {
        LocalAdServer(mapOf("/ads/idle/config.json" to """{"isDisableAds":false,"isNotPrerollPlatforms":"MOBILE"}""")).use { server ->
            start("smarttv")
            idleMainUntil { lastUrl().startsWith(VpaidView.PLAYER_PAGE) }
            // Exactly one request so far, and it is the config.
            assertTrue(server.requests.single().startsWith("/ads/idle/config.json"))

            page("htmlLoaded", "VideoJs")
            val script = lastUrl()
            // The page is told to start with a Base64 VAST URL in the form
            // javascript:initAds('...',true, false).
            assertTrue(script, script.startsWith("javascript:initAds('") && script.endsWith("',true, false)"))
            // Takes the text between "('" and the next quote and decodes it to get the VAST URL.
            val vast = Uri.parse(String(Base64.decode(script.substringAfter("('").substringBefore("'"), Base64.DEFAULT)))
            assertEquals("localhost:18089/delivery/v2", vast.authority + vast.path)
            // The placement id is "idle-" followed by the platform name.
            assertEquals("idle-smarttv", vast.getQueryParameter("pid"))
            assertEquals("uid-1", vast.getQueryParameter("uid"))
            // The player view is not laid out (height 0), so its height is not the screen's.
            assertEquals(Resources.getSystem().displayMetrics.heightPixels.toString(), vast.getQueryParameter("sch"))

            page("adsReady")
            page("adsComplete")
            // Ready leads to start; completion leads to complete and then all.
            assertEquals(listOf("start", "complete", "all"), events)
        }
    }

    @Test
    fun platformListedAsNotPrerollIsReportedWithItsPlacementAndNotPlayed() {
        LocalAdServer(mapOf("/ads/idle/config.json" to """{"isDisableAds":false,"isNotPrerollPlatforms":"ANDROIDTVBOXSEI21,MOBILE"}""")).use { server ->
            start("androidtvboxsei21")
            // The lowercase platform name is expected to match its upper-case entry in the list,
            // which triggers a second request.
            idleMainUntil { server.requests.size == 2 }
            val report = Uri.parse(server.requests[1])
            assertEquals("/tracking/v2", report.path)
            assertEquals("blockedModel", report.getQueryParameter("evt"))
            // The report carries this platform's own placement id, which differs from its name.
            assertEquals("idle-box2021sei", report.getQueryParameter("pid"))
            // A blocked platform never loads the player page.
            assertTrue(!lastUrl().startsWith(VpaidView.PLAYER_PAGE))
        }
    }

    @Test
    fun adNotReadyWithinFiveSecondsEndsTheAttempt() {
        LocalAdServer(mapOf("/ads/idle/config.json" to """{"isDisableAds":false}""")).use {
            start("smarttv")
            idleMainUntil { lastUrl().startsWith(VpaidView.PLAYER_PAGE) }
            // After 4 s of looper time nothing has happened yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            assertEquals(emptyList<String>(), events)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Past 5 s the attempt ends as complete and all, with no error, and the view is
            // blanked.
            assertEquals(listOf("complete", "all"), events)
            assertEquals("about:blank", lastUrl())
        }
    }

    @Test
    fun stoppedWhileTheConfigIsFetchedEndsOnceWithNoError() {
        // The ad host takes the request and does not answer yet.
        ServerSocket().use { host ->
            host.bind(InetSocketAddress("localhost", 18089))
            // The connection is accepted into the socket's queue but never read, so the config
            // request stays pending.
            val controller = start("smarttv")
            shadowOf(Looper.getMainLooper()).idle()
            controller.stopAds()
            // A false condition simply idles for the full 1000 ms, so any late callback would
            // appear.
            idleMainUntil(1000) { false }
            // Exactly one complete and all, and no error from the request that was cut off.
            assertEquals(listOf("complete", "all"), events)
        }
    }

    @Test
    fun unreachableAdServerIsAnError() {
        start("smarttv")
        // Within the SDK's 5 s connect timeout.
        idleMainUntil(12_000) { events.isNotEmpty() }
        assertEquals(listOf("error"), events)
    }
}
