/*
 * Checks, under Robolectric, when IPaymentWebview exposes its JavaScript bridge under the name
 * JsHandler, and that loadData hands HTML over unchanged. The bridge lambda sends one main-frame
 * GET through the view's WebViewClient and then reads which interface the shadow holds, so each
 * call shows the client's decision for that URL. The history entry is pushed before any check,
 * because the test expects each URL to be compared with the page already loaded.
 */
package com.valrato.modules.ui.tv

import android.net.Uri
import android.webkit.WebResourceRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IPaymentWebviewTest {

    @Test
    fun theBridgeReachesThePagesOfThePaymentsOriginOnly() {
        val webView = IPaymentWebview(RuntimeEnvironment.getApplication())
        // Any object will do as the interface: the tests only check whether it is registered, not
        // what it offers.
        webView.javaScriptInterface = Any()
        webView.loadUrl("https://pay.example/order")
        // The page loaded, in the history that a WebView keeps and Robolectric's does not.
        shadowOf(webView).pushEntryToHistory("https://pay.example/order")
        // Gives the interface registered after navigating to url, or null once the client has
        // removed it; all calls share one view, so their order matters.
        val bridge = { url: String ->
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
            shadowOf(webView).getJavascriptInterface("JsHandler")
        }

        // A URL with the same scheme and host as the loaded page keeps the bridge, while a
        // different host loses it.
        assertNotNull(bridge("https://pay.example/result"))
        assertNull(bridge("https://other.example/result"))
    }

    @Test
    fun theBridgeReachesTheFirstPageLoaded() {
        val webView = IPaymentWebview(RuntimeEnvironment.getApplication())
        webView.javaScriptInterface = Any()
        // With no navigation before it, the first page loaded is expected to get the bridge.
        webView.loadData("<html><body>pay</body></html>")

        assertNotNull(shadowOf(webView).getJavascriptInterface("JsHandler"))
    }

    @Test
    fun aPageWithHashAndPercentSignsIsLoadedWhole() {
        val webView = IPaymentWebview(RuntimeEnvironment.getApplication())
        // A percent-encoded data load can cut the text at '#' or misread '%', so the assertion
        // expects the text to reach loadDataWithBaseURL exactly as given.
        val html = "<html><body style=\"color:#333\">100% paid</body></html>"
        webView.loadData(html)

        assertEquals(html, shadowOf(webView).lastLoadDataWithBaseURL?.data)
    }
}
