/*
 * Shows a bundled policy page in a transparent WebView in the account area and reports a page view
 * on each resume. The page loads from the app's assets once the view is created.
 */
package com.talmeza.app.tv.user

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.talmeza.app.tv.R

class AccountPolicyFragment : AccountFragment() {

    private fun doStartTask() {
        val webView = requireView().findViewById<WebView>(R.id.wv_content)
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.loadUrl("file:///android_asset/about-policy.html")
        // The client is attached after loadUrl. onPageFinished makes the WebView visible, and it
        // looks the WebView up through view, so nothing happens if the fragment's view is already
        // gone.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                this@AccountPolicyFragment.view?.findViewById<WebView>(R.id.wv_content)?.visibility = View.VISIBLE
            }
        }
    }

    override fun initTrackingSession(): Boolean {
        // Always focuses the WebView and reports the request as handled.
        requireView().findViewById<WebView>(R.id.wv_content).requestFocus()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_policy, container, false)
    }

    override fun onResume() {
        super.onResume()
        trackingPageView(AccountPolicyFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doStartTask()
    }

}
