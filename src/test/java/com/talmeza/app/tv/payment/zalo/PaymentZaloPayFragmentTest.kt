/*
 * Drives PaymentZaloPayFragment against a served API. Each request's path after "payment/", its
 * query and its body are recorded. The create-QR-code call gets an order id and a QR image, and
 * every other call gets a status response. The test waits for the QR web view to become visible
 * and advances the clock five seconds. It then expects exactly two requests: the create call
 * carrying plan, amount and an empty coupon, then one status check for the returned order.
 */
package com.talmeza.app.tv.payment.zalo

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentViewModel
import com.talmeza.modules.core.model.PaymentPackagePlan
import com.talmeza.modules.core.remote.retrofit.EarlierApiWiring
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PaymentZaloPayFragmentTest {

    @Test
    fun aZaloPayPurchaseShowsTheOrdersQrCodeAndPollsTheOrdersStatus() {
        val app = RuntimeEnvironment.getApplication()
        // Fresco's native loader needs a library folder, which Robolectric leaves unset.
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
        Fresco.initialize(app)
        val asked = mutableListOf<String>()
        EarlierApiWiring.serve(app) { request ->
            val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
            // For example, a POST to ".../payment/zalo_create_qrcode" with a JSON body is recorded
            // as "zalo_create_qrcode{...}", and a GET to ".../payment/zalo_check?trans_id=o1" as
            // "zalo_check?trans_id=o1".
            asked.add(request.url.encodedPath.substringAfter("payment/") + (request.url.encodedQuery?.let { "?$it" } ?: "") + body)
            if (request.url.encodedPath.endsWith("zalo_create_qrcode"))
                """{"status":1,"msg":"","msg_data":{"order_id":"o1","qr_code":"https://qr.example/o1.png"}}"""
            else """{"status":1,"msg":"","msg_data":{"message":"","status_code":-2}}"""
        }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The plan chosen, with no coupon applied (the view model's reset state).
        ViewModelProvider(activity, SavedStateViewModelFactory(app, activity))[PaymentViewModel::class.java].apply {
            resetState()
            packagePlan = PaymentPackagePlan(id = "p1", amount = 50000)
        }
        val fragment = PaymentZaloPayFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val qrCode = fragment.requireView().findViewById<WebView>(R.id.wv_qrcode)
        val end = System.currentTimeMillis() + 5000
        // Polls until the QR web view is visible, within the five-second deadline.
        while (qrCode.visibility != View.VISIBLE && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // Advances the looper clock five seconds, so delayed work posted after the QR code
        // appeared becomes due.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // Keeps running main-looper tasks until two requests are recorded or the same deadline
        // passes.
        while (asked.size < 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, qrCode.visibility)
        // An exact list, so a missing check, an extra request or a different order fails.
        assertEquals(
            listOf("""zalo_create_qrcode{"plan_id":"p1","amount":"50000","coupon":""}""", "zalo_check?trans_id=o1"),
            asked
        )
    }
}
