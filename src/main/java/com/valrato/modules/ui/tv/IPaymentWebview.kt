/*
 * Hosts web pages in a WebView with JavaScript on and forwards page start, page end and each error
 * kind to a single WebViewCallbackListener. Assigning javaScriptInterface registers a bridge
 * object as "JsHandler", and each later navigation keeps or removes that bridge depending on
 * whether it stays on the first page's origin. The back key steps back through history only while
 * needToUseOnKey is set. loadData shows the view after loading an HTML string.
 */
package com.valrato.modules.ui.tv

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class IPaymentWebview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {

    /**
     * Receives the forwarded WebView events. errorCode defaults to null, which the console-error
     * path relies on, and shouldOverrideUrlLoading has an empty default so implementers may skip
     * it.
     */
    interface WebViewCallbackListener {
        fun onPageStart(view: WebView?, url: String?)
        fun onPageEnd(view: WebView?, url: String?)
        fun onError(view: WebView?, errorCode: Int? = null, description: String?)
        fun shouldOverrideUrlLoading(view: WebView?) {
        }
    }

    /**
     * When false, the key listener passes every key on, so back is left to the host.
     */
    var needToUseOnKey = false
    var javaScriptInterface: Any? = null
        set(value) {
            // Registration happens at once, but by WebView rules the object is visible to page
            // scripts only from the next page load.
            field = value
            value?.let { addJavascriptInterface(it, "JsHandler") }
        }
    var webViewCallbackListener: WebViewCallbackListener? = null

    init {
        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                webViewCallbackListener?.onPageEnd(view, url)
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                webViewCallbackListener?.onPageStart(view, url)
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // The description is prefixed with the callback name so the listener can tell the
                // sources apart. A null error gives a null code and the text "null" after the
                // prefix.
                webViewCallbackListener?.onError(view, error?.errorCode, "onReceivedError:" + error?.description?.toString())
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                // A 404 with reason "Not Found" reports (view, 404, "onReceivedHttpError:Not
                // Found"). An empty phrase reports "Unknown error". A missing response or phrase
                // reports "No response", with a null code only when the response itself is
                // missing.
                val errorCode = errorResponse?.statusCode
                val description = errorResponse?.reasonPhrase?.let {
                    if (it.isNotEmpty()) {
                        it
                    } else {
                        "Unknown error"
                    }
                } ?: "No response"

                webViewCallbackListener?.onError(view, errorCode, "onReceivedHttpError:$description")
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                webViewCallbackListener?.onError(view, error?.primaryError, "onReceivedSslError:${error?.toString()}")
                // The listener is told first. The parent's default handling then cancels the load,
                // since handler is not told to proceed here.
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Registers the interface as "JsHandler" for a navigation to the origin of the first
                // page loaded, and removes it for any other. Returning super lets the WebView load the
                // URL itself.
                javaScriptInterface?.also {
                    // Uri.getPort gives -1 when no port is written, so an explicit default port
                    // and an omitted one count as different origins. A navigation with no host, or
                    // with no recorded first page, removes the bridge.
                    val first = view?.copyBackForwardList()?.getItemAtIndex(0)?.url?.let { url -> Uri.parse(url) }
                    val next = request?.url
                    if (next?.host != null && first?.scheme == next.scheme && first?.host == next.host && first?.port == next.port) {
                        view?.addJavascriptInterface(it, "JsHandler")
                    } else {
                        view?.removeJavascriptInterface("JsHandler")
                    }
                }
                // The listener is only notified and cannot change whether the URL loads.
                webViewCallbackListener?.shouldOverrideUrlLoading(view)
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Only ERROR-level console messages are forwarded, with a null view and the
                // default null code, and super's result is returned unchanged.
                if (consoleMessage != null && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    val errorMessage = "WebView JS Error" +
                            "${consoleMessage.message()}-- " +
                            "Line: ${consoleMessage.lineNumber()}" +
                            "Source: ${consoleMessage.sourceId()}"

                    webViewCallbackListener?.let {
                        it.onError(null, description = errorMessage)
                    }
                }
                return super.onConsoleMessage(consoleMessage)
            }
        }

        setOnKeyListener(object : OnKeyListener {
            override fun onKey(view: View?, i: Int, keyEvent: KeyEvent): Boolean {
                if (needToUseOnKey && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    // Back is consumed only when there is history to go back to. Otherwise false
                    // lets the host handle it.
                    if (i == KeyEvent.KEYCODE_BACK) {
                        if (this@IPaymentWebview.canGoBack()) {
                            this@IPaymentWebview.goBack()
                            return true
                        }
                    }
                }
                return false
            }
        })
        // A transparent background lets the layout behind show until the page paints its own.
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun loadData(data: String) {
        // Loaded as is, so a '#' or '%' in the HTML is not read as part of a URL. The view
        // becomes visible after the load is started.
        loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
        visibility = View.VISIBLE
    }
}
