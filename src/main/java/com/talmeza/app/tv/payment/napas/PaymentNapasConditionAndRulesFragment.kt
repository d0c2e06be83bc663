/*
 * Shows the terms and policy page by loading a bundled HTML file into a WebView once the view has
 * been created, with no other navigation or state.
 */
package com.talmeza.app.tv.payment.napas

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R

class PaymentNapasConditionAndRulesFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_gateway_napas_condition_and_rules, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // A transparent background lets the layout behind the WebView show through wherever the
        // page draws no background of its own.
        requireView().findViewById<WebView>(R.id.wv_content).setBackgroundColor(Color.TRANSPARENT)
        requireView().findViewById<WebView>(R.id.wv_content).loadUrl("file:///android_asset/info-policy-term.html")
    }
}
