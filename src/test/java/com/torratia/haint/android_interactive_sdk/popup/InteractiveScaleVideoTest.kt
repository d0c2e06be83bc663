/*
 * Exercises InteractiveCoreSDK's scale-video popup under Robolectric. A ScaleAdsView and a video
 * frame, both 1000×600, sit in a FragmentActivity. The SDK is built from a canned response with
 * three products, and showScaleVideo shrinks the video beside a product panel. The popup listener
 * records show and exit into a list that each test reads. The tests check the shrink and its undo
 * on close, stepping through products with local NEXT broadcasts, a single exit from the negative
 * button, and a tracking body carrying the placement id.
 */
package com.torratia.haint.android_interactive_sdk.popup

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torratia.haint.android_interactive_sdk.R
import com.sun.net.httpserver.HttpServer
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayHorizontalGridView
import com.torratia.haint.android_interactive_sdk.popup.model.LogRequest
import com.torratia.haint.android_interactive_sdk.popup.ui.receiveSample.adapter.ProductsAdapter
import com.torratia.haint.android_interactive_sdk.popup.ui.scaleAdsLayout.ScaleAdsView
import com.torratia.haint.android_interactive_sdk.popup.utils.QuickPayUtils
import com.torratia.haint.ads.idleMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InteractiveScaleVideoTest {
    /**
     * A 200 status, a quickpay title string and three related products, which the product list
     * shows in this order.
     */
    private val response = """{"statusCode":200,"string":{"quickpay_title":"Buy now"},"relative_products":[
        {"uid":"p1","display_name":"Lamp"},{"uid":"p2","display_name":"Desk"},{"uid":"p3","display_name":"Chair"}]}"""

    /**
     * Filled by the popup listener; an exit entry marks that the popup has closed.
     */
    private val events = mutableListOf<String>()

    private fun showScaleVideo(): Triple<InteractiveCoreSDK, ScaleAdsView, FrameLayout> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val video = FrameLayout(activity)
        val scaleAdsView = ScaleAdsView(activity)
        activity.setContentView(FrameLayout(activity).apply {
            addView(scaleAdsView, FrameLayout.LayoutParams(1000, 600))
            addView(video, FrameLayout.LayoutParams(1000, 600))
        })
        // The ScaleAdsView is measured and laid out here at 1000 by 600 so it has that size when
        // showScaleVideo runs, without waiting for a layout pass.
        scaleAdsView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        scaleAdsView.layout(0, 0, 1000, 600)
        // The SDK takes the canned response, user, device, platform and activity. Only the
        // listener's two callbacks are recorded.
        val sdk = InteractiveCoreSDK.Builder().setAdsResponse(response).setUserId("user-1").setMac("mac-1")
            .setPlatform("smarttv").setActivity(activity).setIsAppProduction(true)
            .setOnPopUpListener(object : InteractiveCoreSDK.PopUpListener {
                override fun onExit() { events += "exit" }
                override fun onShowListener() { events += "show" }
            }).build()
        sdk.showScaleVideo(activity, scaleAdsView, video)
        // Showing completes later on the main looper, so the test idles until onShowListener has
        // run before returning the three objects.
        idleMainUntil { "show" in events }
        return Triple(sdk, scaleAdsView, video)
    }

    @Test
    fun interactiveAnswerShrinksTheVideoBesideItsProductsUntilClosed() {
        val (sdk, scaleAdsView, video) = showScaleVideo()
        val activity = scaleAdsView.context
        assertTrue(sdk.isPopupShowing)
        assertTrue(scaleAdsView.isScaleViewShow())
        // the side panel and the product row take 28% of the cover each way
        assertEquals(720, video.layoutParams.width)
        assertEquals(432, video.layoutParams.height)
        assertEquals("http://localhost:18089/api/integration", com.torratia.haint.android_interactive_sdk.popup.utils.QuickPayUtils.getBaseUrl())

        // the remote's "next" steps through the products and wraps to the first
        val products = scaleAdsView.findViewById<FPlayHorizontalGridView>(R.id.lv_product).adapter as ProductsAdapter
        assertEquals(3, products.itemCount)
        val broadcasts = LocalBroadcastManager.getInstance(activity)
        // Starting from position 0, three broadcasts select 1, then 2, then wrap back to 0, since
        // there are three items.
        listOf(1, 2, 0).forEach { expected ->
            broadcasts.sendBroadcast(Intent("NEXT_ITEM_ADS_INTERACTIVE_ACTION"))
            idleMainUntil { products.getCurrentSelectItemPosition() == expected }
            assertEquals(expected, products.getCurrentSelectItemPosition())
        }

        // Closing through hideQuickPayView must report exit, clear isPopupShowing and give the
        // video back its full 1000×600.
        scaleAdsView.hideQuickPayView(true)
        idleMainUntil { "exit" in events }
        assertFalse(sdk.isPopupShowing)
        assertEquals(1000, video.layoutParams.width)
        assertEquals(600, video.layoutParams.height)
    }

    @Test
    fun closingFromTheProductScreenExitsOnce() {
        val (sdk, scaleAdsView, video) = showScaleVideo()
        // The negative button lives in a view the popup adds later, so the test idles until
        // findViewById finds it.
        idleMainUntil { scaleAdsView.findViewById<View>(R.id.bt_negative) != null }
        scaleAdsView.findViewById<View>(R.id.bt_negative).performClick()
        idleMainUntil { "exit" in events }
        // Exactly one show and one exit, in that order, so clicking the button does not report
        // exit twice.
        assertEquals(listOf("show", "exit"), events)
        assertFalse(sdk.isPopupShowing)
        assertEquals(1000, video.layoutParams.width)
    }

    @Test
    fun aTrackingEventCarriesThePlacementId() {
        val bodies = LinkedBlockingQueue<String>()
        // A separate server on the same port as LocalAdServer queues each /tracking request body
        // and answers 200 with no body. It is stopped in finally so the port is free for later
        // tests.
        val server = HttpServer.create(InetSocketAddress("localhost", 18089), 0).apply {
            createContext("/tracking") { exchange ->
                bodies += exchange.requestBody.readBytes().decodeToString()
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        try {
            QuickPayUtils.initQuickPay(RuntimeEnvironment.getApplication(), "user-1", "", "mac-1", "smarttv", true, false)
            // The placement id is set before the event is logged; the check below expects to find
            // it inside that event.
            QuickPayUtils.setPlacementId("placement-1")
            QuickPayUtils.logTracking(QuickPayUtils.CLICK_INTERACTIVE_QUICKPAY, LogRequest())

            // Events of earlier cases may still be on their way; this one is told by its action.
            val body = generateSequence { bodies.poll(5, TimeUnit.SECONDS) }.map(::JSONObject)
                .first { it.optString("action") == QuickPayUtils.CLICK_INTERACTIVE_QUICKPAY }
            // Each poll waits up to five seconds. If one times out it returns null, which ends the
            // sequence, so first throws instead of blocking. The matching body must carry
            // placement-1 under custom_data.placement_id.
            assertEquals("placement-1", body.getJSONObject("custom_data").optString("placement_id"))
        } finally {
            server.stop(0)
        }
    }
}
