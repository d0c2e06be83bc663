/*
 * Runs a card-token purchase inside a WebView: it asks the shared PaymentViewModel for a charge,
 * loads the page URL the server returns, and receives the payment result from that page through a
 * JavaScript bridge named JsHandler. onViewCreated gets the activity-scoped view model and sets up
 * the WebView. It then reads the token id and auto-pay flag from the arguments and lets saved
 * state override them. onActivityCreated runs afterwards and starts the request, so every value it
 * reads is already set. Server errors, empty URLs and unreadable results all open the same retry
 * dialog, whose retry repeats the request with the same values.
 */
package com.talmeza.app.tv.payment.napas.visa

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentViewModel
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.BuyPackageByNapasVisaTokenResponse
import org.json.JSONException
import org.json.JSONObject

class PaymentNapasVisaTokenWebviewFragment : BaseFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val pb_loading: android.view.View get() = requireView().findViewById(R.id.pb_loading)
    /**
     * Both getters look their view up again on every access through requireView, so they throw if
     * used while the fragment has no view.
     */
    val wv_content: android.webkit.WebView get() = requireView().findViewById(R.id.wv_content)


    /**
     * Scoped to the activity, so values read here (plan, package type, coupon) and written here
     * (errorMessage) are shared with anything else that gets the model from the same activity.
     */
    private lateinit var paymentViewModel: PaymentViewModel
    /**
     * Both stay empty until onViewCreated fills them from arguments or saved state, where a
     * missing value becomes "0".
     */
    private var napasVisaTokenId = ""
    private var napasAutoPay = ""

    /**
     * One instance is exposed to the page as JsHandler, and the page reports its outcome by
     * calling jsFnCall with a JSON string.
     */
    inner class PaymentNapasJavascriptInterface {
        // Receives the transaction result posted by the payment page
        @JavascriptInterface
        fun jsFnCall(data: String) {
            // Methods marked @JavascriptInterface are called on a WebView background thread, so
            // all view and dialog work is posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                pb_loading.visibility = View.GONE

                try {
                    val obj = JSONObject(data)
                    val msgCode = obj.optString("msg_code", "")
                    val msg = obj.optString("msg", "")
                    // Only the exact code "trans_success" counts as success, and a missing
                    // msg_code becomes "" and is a failure. For example
                    // {"msg_code":"fail","msg":"Declined"} stores "Declined" as errorMessage and
                    // shows the failed screen.
                    val isSuccess = msgCode == "trans_success"
                    if (isSuccess) {
                        showPaymentSuccess()
                        // When packagePlan is null, toString on the null valueDate and amount
                        // sends the text "null" to tracking.
                        trackingPageView(
                            "payment_result",
                            paymentViewModel.packageType ?: "",
                            paymentViewModel.packagePlan?.valueDate.toString(),
                            "credit card",
                            "Success",
                            "napas",
                            paymentViewModel.packagePlan?.amount.toString()
                        )
                    } else {
                        paymentViewModel.errorMessage = msg
                        showPaymentFailed()
                        trackingPageView(
                            "payment_result",
                            paymentViewModel.packageType ?: "",
                            paymentViewModel.packagePlan?.valueDate.toString(),
                            "credit card",
                            "Failed",
                            "napas",
                            paymentViewModel.packagePlan?.amount.toString()
                        )
                    }
                } catch (e: JSONException) {
                    // A body that is not valid JSON leads to a retry that sends the whole purchase
                    // request again with the same values as onActivityCreated, rather than reading
                    // the page again.
                    showRetryDialog(getString(R.string.error_not_parse_data)) {
                        buyPackageByNapasVisaToken(
                            paymentViewModel.packagePlan?.id ?: "",
                            (paymentViewModel.packagePlan?.amount ?: 0).toString(),
                            "https://payment.example/napas/mobile/charge",
                            paymentViewModel.couponCode ?: "",
                            napasVisaTokenId,
                            napasAutoPay
                        )
                    }
                }
            }
        }
    }

    private fun getSharedPreferencesProxy2() {
        // restoreState runs right after this, so on recreation the saved values replace these
        // argument values.
        napasVisaTokenId = arguments?.getString("NapasVisaTokenId") ?: "0"
        napasAutoPay = arguments?.getString("NapasAutoPay") ?: "0"
    }

    private fun initTrackingSession() {
        // activity!! throws if the fragment is not attached. The SavedStateViewModelFactory lets
        // the model keep saved state across process recreation.
        paymentViewModel = activity!!.run {
            ViewModelProvider(this, SavedStateViewModelFactory(application, this)).get(PaymentViewModel::class.java)
        }

        // WebView setup comes after the model is assigned, because the JavaScript callback and the
        // page result handling read it.
        stopTrackingSession()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun stopTrackingSession() {
        val webViewSettings = wv_content.settings
        webViewSettings.javaScriptEnabled = true
        webViewSettings.javaScriptCanOpenWindowsAutomatically = true
        // Makes the bridge object reachable from page scripts as JsHandler.
        wv_content?.addJavascriptInterface(PaymentNapasJavascriptInterface(), "JsHandler")
        wv_content.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                pb_loading?.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The spinner is shown at each page start and hidden in onPageFinished, so it also
                // covers the redirects within the payment flow.
                if (pb_loading?.visibility != View.VISIBLE)
                    pb_loading?.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // The bridge is added again for each navigation the WebView passes here. Returning
                // the default result lets the WebView load the URL itself.
                view?.addJavascriptInterface(PaymentNapasJavascriptInterface(), "JsHandler")
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        wv_content.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back first walks the WebView history. Once no history is left, false lets
                    // the back press go on to the host.
                    if (wv_content.canGoBack()) {
                        wv_content.goBack()
                        return@setOnKeyListener true
                    }
                }
            }

            false
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle means first creation, so the argument values are kept.
        if (null == savedInstanceState)
            return

        napasVisaTokenId = savedInstanceState.getString("NapasVisaTokenId", "0")
        napasAutoPay = savedInstanceState.getString("NapasAutoPay", "0")
    }

    override fun onResume() {
        super.onResume()
        trackingPageView(PaymentNapasVisaTokenWebviewFragment::class.java.simpleName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs again each time the activity is created, including after recreation, so a new
        // charge request is sent each time. A null plan sends "" as id and "0" as amount.
        buyPackageByNapasVisaToken(
            paymentViewModel.packagePlan?.id ?: "",
            (paymentViewModel.packagePlan?.amount ?: 0).toString(),
            "https://payment.example/napas/mobile/charge",
            paymentViewModel.couponCode ?: "",
            napasVisaTokenId,
            napasAutoPay
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("NapasVisaTokenId", napasVisaTokenId)
        outState.putString("NapasAutoPay", napasAutoPay)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_payment_napas_webview, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTrackingSession()
        getSharedPreferencesProxy2()
        restoreState(savedInstanceState)
    }

    private fun buyPackageByNapasVisaToken(
        planId: String,
        amount: String,
        chargeUrl: String,
        voucherCode: String,
        napasVisaTokenId: String,
        napasAutoPay: String
    ) {
        // Handles server data only. Status 1 with a non-empty url loads the payment page. Status 1
        // with an empty url, or any other status, hides the spinner and offers a retry that uses
        // the same arguments. For a status other than 1, the dialog shows the response message.
        val onResponse: (BuyPackageByNapasVisaTokenResponse) -> Unit = {
            if (it.status == 1) {
                if (it.data.url.isNotEmpty()) {
                    wv_content.loadUrl(it.data.url)
                } else {
                    pb_loading.visibility = View.GONE
                    showRetryDialog(getString(R.string.error_not_found_data)) {
                        buyPackageByNapasVisaToken(
                            planId, amount, chargeUrl, voucherCode, napasVisaTokenId, napasAutoPay
                        )
                    }
                }
            } else {
                pb_loading.visibility = View.GONE
                showRetryDialog(it.message) {
                    buyPackageByNapasVisaToken(
                        planId, amount, chargeUrl, voucherCode, napasVisaTokenId, napasAutoPay
                    )
                }
            }
        }

        // Start time for the elapsed-time log written when server data arrives.
        val getStartTime = System.currentTimeMillis()
        paymentViewModel.buyByNapasVisaToken(
            planId,
            amount,
            chargeUrl,
            voucherCode,
            napasVisaTokenId,
            napasAutoPay,
            {
                // Observed with the fragment as lifecycle owner. The handlers hide the spinner on
                // each error path and show it while loading. Fast-access and cached data are
                // ignored, so only server data reaches onResponse.
                it.observe(this, Observer { resource: Resource<BuyPackageByNapasVisaTokenResponse> ->
                    ResourceProxy(
                        resource,
                        onErrorFunc = {
                            showRetryDialog(it) {
                                buyPackageByNapasVisaToken(
                                    planId,
                                    amount,
                                    chargeUrl,
                                    voucherCode,
                                    napasVisaTokenId,
                                    napasAutoPay
                                )
                            }

                            pb_loading.visibility = View.GONE
                        },
                        onErrorRequiredLoginFunc = { message: String, json: String? ->
                            pb_loading.visibility = View.GONE
                            onErrorRequiredLoginFuncGeneral(message, json)
                        },
                        onErrorRequiredVipUserFunc = { message: String, json: String ->
                            pb_loading.visibility = View.GONE
                            onErrorRequiredVipUserFuncGeneral(message, json, true)
                        },
                        onLoadingFunc = {
                            pb_loading.visibility = View.VISIBLE
                        },
                        onFastAccessDataFunc = {
                        },
                        onCachedDataFunc = {},
                        onServerDataFunc = {
                            onResponse(it)

                            Log.d(
                                "App-Timing",
                                "Time onServerDataFunc buyPackageByNapasVisaToken: ${System.currentTimeMillis() - getStartTime}, ${it}"
                            )
                        }
                    ).dispatch()
                })
            },
            this
        )
    }

    private fun showRetryDialog(content: String, positiveFunc: () -> Unit) {
        // A single warningsDialog is reused, so each call replaces the message and both actions
        // that an earlier call set.
        warningsDialog.message = content
        warningsDialog.positiveButtonTitle = getString(R.string.text_retry)
        warningsDialog.negativeButtonTitle = getString(R.string.text_exit)
        warningsDialog.positiveFunc = positiveFunc
        // Exit pops the activity's fragment back stack, leaving this payment screen.
        warningsDialog.negativeFunc = {
            activity!!.supportFragmentManager.popBackStack()
        }
        warningsDialog.show(fragmentManager!!, "WarningDialog")
    }
}
