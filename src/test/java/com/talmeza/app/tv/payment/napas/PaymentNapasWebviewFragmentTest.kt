/*
 * Runs one payment-failure scenario against two web-view payment fragments. payAndFail serves a
 * form-URL response for every request and puts a plan in the activity's PaymentViewModel. It adds
 * the fragment and waits until the web view loads the served URL. It then calls the page's
 * JavaScript bridge with a failure JSON from a worker thread. Nothing should reach errorMessage on
 * that thread, and once the main looper runs, the content area should show PaymentFailedFragment
 * with the JSON's msg.
 */
package com.talmeza.app.tv.payment.napas

import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.BaseActivity
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentViewModel
import com.talmeza.app.tv.payment.napas.visa.PaymentNapasVisaTokenWebviewFragment
import com.talmeza.app.tv.payment.result.PaymentFailedFragment
import com.talmeza.modules.core.model.PaymentPackagePlan
import com.talmeza.modules.core.remote.retrofit.EarlierApiWiring
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PaymentNapasWebviewFragmentTest {

    /**
     * msg holds the text the failed screen is expected to show.
     */
    private val failed = """{"msg_code":"trans_fail","msg":"Card declined"}"""

    /**
     * Each test casts to its own fragment's nested bridge class, because the two bridge types are
     * distinct.
     */
    @Test
    fun aNapasPagesFailedResultShowsTheFailedScreen() = payAndFail(PaymentNapasWebviewFragment()) {
        (it as PaymentNapasWebviewFragment.PaymentNapasJavascriptInterface).jsFnCall(failed)
    }

    @Test
    fun aNapasVisaTokenPagesFailedResultShowsTheFailedScreen() = payAndFail(PaymentNapasVisaTokenWebviewFragment()) {
        (it as PaymentNapasVisaTokenWebviewFragment.PaymentNapasJavascriptInterface).jsFnCall(failed)
    }

    /**
     * callBridge receives the object registered on the web view under "JsHandler".
     */
    private fun payAndFail(fragment: Fragment, callBridge: (Any) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        // Both URL fields hold the same value, so the loaded-URL check passes whichever field the
        // fragment uses.
        EarlierApiWiring.serve(app) {
            """{"status":1,"msg":"","msg_data":{"napas_form_url":"https://pay.example/form","napas_3ds_form_url":"https://pay.example/form"}}"""
        }
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Obtained with the activity as owner, so a fragment that takes PaymentViewModel from the
        // activity's store gets this instance with the plan set.
        val paymentViewModel = ViewModelProvider(activity, SavedStateViewModelFactory(app, activity))[PaymentViewModel::class.java].apply {
            resetState()
            packagePlan = PaymentPackagePlan(id = "p1", amount = 50000)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webView = fragment.requireView().findViewById<WebView>(R.id.wv_content)
        val end = System.currentTimeMillis() + 5000
        // Polls for at most five seconds until the web view has loaded a URL.
        while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertEquals("https://pay.example/form", shadowOf(webView).lastLoadedUrl)

        // The web view calls the bridge on a thread of its own; the result is handled on the main thread only.
        thread { callBridge(shadowOf(webView).getJavascriptInterface("JsHandler")) }.join()
        // Checked right after the join and before idling, so a value set on the worker thread
        // would show up here.
        assertNull(paymentViewModel.errorMessage)
        // Runs the result handling posted to the main thread.
        ShadowLooper.idleMainLooper()
        // The cast throws if anything other than PaymentFailedFragment now fills the content area.
        val shown = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PaymentFailedFragment
        assertEquals("Card declined", shown.requireView().findViewById<TextView>(R.id.tv_des).text.toString())
    }
}
