/*
 * Shows the agreement page from the app's assets in a transparent WebView and makes the WebView
 * visible once the page finishes loading. initTrackingSession is called by the activity on a
 * right-key press; it moves focus into the WebView and reports the key as handled. onResume logs a
 * page view under this class's simple name.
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

class AccountAgreementFragment : AccountFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_agreement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupWebView() {
        view!!.findViewById<WebView>(R.id.wv_content).setBackgroundColor(Color.TRANSPARENT)
        view!!.findViewById<WebView>(R.id.wv_content).loadUrl("file:///android_asset/about-agreement.html")
        view!!.findViewById<WebView>(R.id.wv_content).webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                // The fragment's view is named explicitly because the callback's parameter shadows
                // it. The safe calls skip the update if the view is already gone.
                this@AccountAgreementFragment.view?.findViewById<WebView>(R.id.wv_content)?.visibility = View.VISIBLE
            }

        }
    }

    override fun initTrackingSession(): Boolean {
        view!!.findViewById<WebView>(R.id.wv_content).requestFocus()

        return true
    }

    override fun onResume() {
        super.onResume()
        trackingPageView(AccountAgreementFragment::class.java.simpleName)
    }
}
