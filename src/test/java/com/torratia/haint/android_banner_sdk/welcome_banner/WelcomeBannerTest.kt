/*
 * Drives WelcomeBanner against LocalAdServer on port 18089 and inspects its WebView through
 * Robolectric's shadow. The banner first fetches /ads/banner/config.json. Only when
 * welcomeScreen.isActive is true does it request the delivery path with pid and uid, wrap the
 * returned HTML in a body and make the view visible. A third test checks that a banner link no app
 * can open is still intercepted.
 */
package com.torratia.haint.android_banner_sdk.welcome_banner

import android.app.Activity
import android.net.Uri
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.torratia.haint.ads.LocalAdServer
import com.torratia.haint.ads.idleMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeBannerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own view.
     */
    private val view = WelcomeBannerView(context)

    /**
     * Of these fixed arguments, the tests check only the effect of uid-1 and smarttv.
     */
    private fun show() = WelcomeBanner(view, context).showBanner(
        "http://localhost:18089/banner/delivery", "uid-1", "smarttv", false, "vip", "7.27.1", "user-1",
        "mac-1", "tv-model", "home", "profile-1", "kid", "cat-1", "", "content-1"
    )

    @Test
    fun welcomeBannerFromLocallyServedConfigIsDeliveredAndShown() {
        LocalAdServer(mapOf(
            "/ads/banner/config.json" to """{"welcomeScreen":{"isActive":true}}""",
            "/banner/delivery" to "<div id=\"welcome\">Welcome offer</div>"
        )).use { server ->
            show()
            // Network callbacks post back to the main looper, so the test idles it until the
            // WebView has received its loadDataWithBaseURL call.
            idleMainUntil { shadowOf(view).lastLoadDataWithBaseURL != null }
            val delivery = Uri.parse(server.requests.first { it.startsWith("/banner/delivery") })
            // pid joins the config key and the platform: welcomeScreen and smarttv give
            // welcomeScreen-smarttv.
            assertEquals("welcomeScreen-smarttv", delivery.getQueryParameter("pid"))
            assertEquals("uid-1", delivery.getQueryParameter("uid"))
            assertTrue(shadowOf(view).lastLoadDataWithBaseURL.data.contains("<body><div id=\"welcome\">Welcome offer</div></body>"))
            assertEquals(View.VISIBLE, view.visibility)
        }
    }

    @Test
    fun inactiveWelcomeScreenRequestsNoBanner() {
        LocalAdServer(mapOf("/ads/banner/config.json" to """{"welcomeScreen":{"isActive":false}}""")).use { server ->
            show()
            idleMainUntil { server.requests.any { "banner" in it } }
            Thread.sleep(300)
            // Because the condition never holds, this runs the looper for the full default five
            // seconds, giving a late delivery request time to arrive before the checks.
            idleMainUntil { false }
            // other tests' late requests (idle config, tracking, other welcome screens' banner config) may reach the
            // same port: the config is asked, and no banner is delivered
            assertTrue(server.requests.contains("/ads/banner/config.json"))
            assertEquals(emptyList<String>(), server.requests.filter { it.startsWith("/banner/delivery") })
            // With the screen inactive, the view stays GONE.
            assertEquals(View.GONE, view.visibility)
        }
    }

    @Test
    fun bannerLinkThatNoAppOpensLeavesTheBannerUp() {
        // the callers hand in their activity (AdsHandler is built with requireContext())
        WelcomeBanner(view, Robolectric.buildActivity(Activity::class.java).setup().get())
        // checkActivities(true) makes starting an activity that nothing resolves throw.
        // shouldOverrideUrlLoading must still return true, so the WebView does not navigate to the
        // link.
        shadowOf(context).checkActivities(true)
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://shop.example/offer"))
    }
}
