/*
 * Starts an ATM card payment for the plan held in a shared PaymentViewModel and shows the gateway
 * page the server returns in a WebView. The view model and WebView are set up from onViewCreated,
 * and onActivityCreated then reads the plan and coupon and calls buyPackageByAtm. The purchase
 * result arrives through a ResourceProxy. A server response either loads the returned URL or opens
 * a retry dialog. The loaded page reports back through the JsHandler bridge, whose JSON message
 * can also open the retry dialog. Every failure path hides the loading bar and reuses the shared
 * warning dialog, where retry repeats the purchase and exit pops the back stack.
 */
package com.talmeza.app.tv.payment.onepay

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
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentViewModel
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.BuyPackageByAtmResponse
import org.json.JSONException
import org.json.JSONObject

class PaymentAtmFragment : BaseFragment() {
    /**
     * Scoped to the activity, so it holds the plan and coupon chosen on earlier payment screens.
     * It is assigned in onViewCreated, which runs before onActivityCreated reads it.
     */
    private lateinit var paymentViewModel: PaymentViewModel

    private fun getSharedPreferencesProxy2() {
        // activity!! throws if the fragment is not attached.
        paymentViewModel = ViewModelProvider(activity!!).get(PaymentViewModel::class.java)
        initTrackingSession()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initTrackingSession() {
        // requireView succeeds here because this is reached from onViewCreated, after the layout
        // is inflated.
        val webView = requireView().findViewById<WebView>(R.id.wv_content)
        val settings: WebSettings = webView.settings
        settings.javaScriptEnabled = true

        settings.javaScriptCanOpenWindowsAutomatically = true

        // Page scripts reach jsFnCall through the global object named JsHandler.
        webView?.addJavascriptInterface(PaymentAtmJavascriptInterface(), "JsHandler")

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Hides the loading bar once any page, including the gateway page, has finished
                // loading.
                this@PaymentAtmFragment.view?.findViewById<ProgressBar>(R.id.pb_loading)?.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Shows the loading bar again whenever the WebView starts a new page.
                if (this@PaymentAtmFragment.view?.findViewById<ProgressBar>(R.id.pb_loading)?.visibility != View.VISIBLE) {
                    this@PaymentAtmFragment.view?.findViewById<ProgressBar>(R.id.pb_loading)?.visibility = View.VISIBLE
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Register the bridge again for the page being loaded
                view?.addJavascriptInterface(PaymentAtmJavascriptInterface(), "JsHandler")
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        // Only a BACK key-down with WebView history is consumed, and it steps back one page.
        // Returning false otherwise lets the host handle BACK and leave the screen.
        webView.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    val wvContentChild = requireView().findViewById<WebView>(R.id.wv_content)
                    if (wvContentChild.canGoBack()) {
                        requireView().findViewById<WebView>(R.id.wv_content).goBack()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null plan gives planId "" and amount "0". A plan with amount 50000 sends "50000".
        paymentViewModel.packagePlan.let {
            val planId = it?.id ?: ""
            val amount = (it?.amount ?: 0).toString()
            val couponCode = paymentViewModel.couponCode ?: ""
            buyPackageByAtm(planId, amount, "https://portal.example/onepaymobile/redirect", couponCode)
        }
    }

    override fun onResume() {
        super.onResume()
        trackingPageView(PaymentAtmFragment::class.java.simpleName)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_gateway_atm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSharedPreferencesProxy2()
    }

    /**
     * The dialog instance is shared, so each call overwrites the message and both callbacks from
     * any earlier call.
     */
    private fun showWarningDialog(message: String, onRetry: () -> Unit) {
        warningsDialog.message = message
        warningsDialog.positiveButtonTitle = getString(R.string.text_retry)
        warningsDialog.negativeButtonTitle = getString(R.string.text_exit)
        warningsDialog.positiveFunc = onRetry
        warningsDialog.negativeFunc = {
            activity!!.supportFragmentManager.popBackStack()
        }
        warningsDialog.show(fragmentManager!!, "WarningDialog")
    }

    private fun buyPackageByAtm(planId: String, amount: String, redirectUrl: String, couponCode: String) {

        // With status 1 and a non-empty URL, the gateway page loads and the loading bar stays
        // visible until onPageFinished hides it. Status 1 with an empty URL shows the not-found
        // message. Any other status shows the server's own message.
        val handleBuyResponse: (buyPackageByAtmResponse: BuyPackageByAtmResponse) -> Unit = {
            when (it.status == 1) {
                true -> {
                    when (it.data.url.isNotEmpty()) {
                        true -> {
                            requireView().findViewById<WebView>(R.id.wv_content).loadUrl(it.data.url)
                        }
                        else -> {
                            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                            showWarningDialog(getString(R.string.error_not_found_data)) {
                                // Retry repeats the same request with the same arguments, which
                                // starts a new request and a new observation.
                                this.buyPackageByAtm(planId, amount, redirectUrl, couponCode)
                            }
                        }
                    }
                }
                else -> {
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    showWarningDialog(it.message) {
                        this.buyPackageByAtm(planId, amount, redirectUrl, couponCode)
                    }
                }
            }
        }

        // Captured before the request so the server-data branch can log the elapsed milliseconds.
        val startTime = System.currentTimeMillis()

        // func receives the result of the request and observes it with this fragment as lifecycle
        // owner, so callbacks stop once the fragment is destroyed.
        paymentViewModel.buyByAtm(
                planId = planId,
                amount = amount,
                url = redirectUrl,
                coupon = couponCode,
                func = {
                    it.observe(this, Observer<Resource<BuyPackageByAtmResponse>> { buyPackageByAtmResponse ->
                        ResourceProxy(
                                resource = buyPackageByAtmResponse,
                                onErrorFunc = { msg ->
                                    showWarningDialog(msg) {
                                        // Retry reuses the arguments captured by this call, not
                                        // fresh values from the view model.
                                        this.buyPackageByAtm(planId, amount, redirectUrl, couponCode)
                                    }
                                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                                },
                                onErrorRequiredLoginFunc = { msg: String, json: String? ->
                                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                                    onErrorRequiredLoginFuncGeneral(msg, json)
                                },
                                onErrorRequiredVipUserFunc = { msg: String, json: String ->
                                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                                    onErrorRequiredVipUserFuncGeneral(msg, json, true)
                                },
                                onLoadingFunc = {
                                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
                                },
                                onFastAccessDataFunc = {
                                },
                                onCachedDataFunc = {
                                },
                                onServerDataFunc = {
                                    handleBuyResponse(it)

                                    Log.d("HBAD-Timing", "Time onServerDataFunc buyPackageByAtm: ${(System.currentTimeMillis() - startTime)}, $it")
                                }
                        ).dispatch()
                    })
                },
                lifeCycleOwner = this
        )
    }

    /**
     * Inner so the bridge can reach the fragment's views, view model and warning dialog.
     */
    inner class PaymentAtmJavascriptInterface {
        @JavascriptInterface
        fun jsFnCall(data: String) {
            // Bridge methods are called off the main thread, so all view and dialog work is posted
            // to the main looper.
            Handler(Looper.getMainLooper()).post {
                requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE

                try {
                    val jsonObject = JSONObject(data)
                    // Missing keys read as empty strings. For example,
                    // {"msg_code":"fail","msg_content":"Declined"} opens the dialog with
                    // "Declined", and an object with neither key opens it with an empty message.
                    val msgCode = jsonObject.optString("msg_code", "")
                    val msgContent = jsonObject.optString("msg_content", "")
                    when (msgCode) {
                        "trans_success" -> {

                        }
                        else -> {
                            // Any code other than trans_success, including an empty one, opens the
                            // warning dialog with the page's message.
                            showWarningDialog(msgContent) {
                                // Unlike the retries inside buyPackageByAtm, this retry reads the
                                // plan and coupon from the view model again when the button is
                                // pressed.
                                paymentViewModel.packagePlan.let {
                                    val planId = it?.id ?: ""
                                    val amount = (it?.amount ?: 0).toString()
                                    val couponCode = paymentViewModel.couponCode ?: ""
                                    buyPackageByAtm(planId, amount, "https://portal.example/onepaymobile/redirect", couponCode)
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // Input that is not a JSON object lands here and offers the same retry as a
                    // failure message.
                    showWarningDialog(getString(R.string.error_not_parse_data)) {
                        paymentViewModel.packagePlan.let {
                            val planId = it?.id ?: ""
                            val amount = (it?.amount ?: 0).toString()
                            val couponCode = paymentViewModel.couponCode ?: ""
                            buyPackageByAtm(planId, amount, "https://portal.example/onepaymobile/redirect", couponCode)
                        }
                    }
                }
            }
        }
    }
}
