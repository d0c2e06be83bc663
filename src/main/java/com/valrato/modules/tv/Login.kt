package com.valrato.modules.tv

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The login screens' QR-code web view: a transparent page that does not take focus (the code is
 * shown, not browsed).
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView?.initWebViewQrCode() {
    if (this == null) return
    setBackgroundColor(Color.TRANSPARENT)
    isFocusable = false
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
}

/**
 * Shows the QR code (base64 JPEG data, as the API sends it) filling the web view; onLoaded runs once
 * the page is drawn. An empty code loads nothing.
 */
fun WebView?.loadDataWebViewLoginQrCode(qrCode: String, onLoaded: (() -> Unit)? = null) {
    if (this == null || qrCode.isEmpty()) return
    if (onLoaded != null) {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) = onLoaded()
        }
    }
    loadData(
        "<!DOCTYPE html><html><head><style>div{height:100%;width:100%;text-align:center;}" +
            "img{height:100%;width:100%;}</style></head>" +
            "<body style='margin:0'><div><img src='data:image/jpeg;base64, $qrCode'></div></body></html>",
        "text/html; charset=UTF-8", null
    )
    visibility = View.VISIBLE
}

/**
 * Opens the no-ads package's purchase through its deep link (the graphs declare where it goes); a
 * link that no graph declares does nothing.
 */
fun navigateToBuyAdsPackage(fragment: Fragment, id: String?, typeRoll: Int, deepLinkBuyNoAds: String) {
    fragment.findNavController().navigateSafe(Uri.parse(deepLinkBuyNoAds))
}
