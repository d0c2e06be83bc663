/*
 * Builds and immediately shows a full-screen, transparent AlertDialog that renders an HTML product
 * description in a WebView. All of this happens in the constructor: the hook runs, the WebView is
 * configured, a client is attached to pad the page after loading, the HTML is loaded, and the view
 * is placed in the dialog.
 */
package com.renretia.shop.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renretia.shop.R
import com.renretia.shop.custome.HookWebView

class ProductDescriptionDialog(val activity: Activity, val description: String) {
    private val productTag = "Product"
    private var dialog: AlertDialog? = null
    private var webView: WebView? = null
    init {
        // Called before inflation, so it runs ahead of creating the layout's WebView.
        HookWebView.hookWebView()
        val view: ViewGroup = activity.layoutInflater.inflate(
            R.layout.product_description_dialog,
            null
        ) as ViewGroup
        webView = (view.findViewById(R.id.webview)) as WebView?
        webView?.settings?.javaScriptEnabled = true
        // Together with useWideViewPort, the page is zoomed out so its full width fits the view.
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.useWideViewPort = true
        // The dimension is resolved to pixels and truncated by toInt before being used as the
        // default font size.
        webView?.settings?.defaultFontSize =
            activity.resources.getDimension(R.dimen._7ssp).toInt()
        webView?.webViewClient = object : WebViewClient() {
            // Runs after each load and injects script that sets an 8% body margin; this only works
            // because JavaScript is enabled above.
            override fun onPageFinished(view: WebView, url: String) {
                // Add a margin around the loaded content
                webView?.loadUrl("javascript:document.body.style.margin=\"8%\"; void 0")
            }
        }

        // With a null base URL, relative links in the description have nothing to resolve against.
        webView?.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null)
        dialog = AlertDialog.Builder(activity)
            .setOnCancelListener(DialogInterface.OnCancelListener { dialog: DialogInterface? -> })
            .create()
        dialog?.setView(view)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        // The window is sized after show(), once the dialog's window has been set up.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    fun dismiss(){
        dialog?.dismiss()
    }
}
