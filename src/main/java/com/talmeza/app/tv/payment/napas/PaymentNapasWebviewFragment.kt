/*
 * Runs a Napas card payment inside a WebView. When the activity is ready, the fragment asks the
 * shared PaymentViewModel to start a charge, observes the result, and loads the returned payment
 * URL. The page script then reports the outcome through the "JsHandler" JavaScript bridge, which
 * shows the success or failure screen and logs tracking. Arguments are read in onViewCreated and
 * can be replaced by saved state. They must be set before onActivityCreated starts the purchase.
 * Every failure path offers a dialog that either retries the whole request or pops this screen off
 * the back stack.
 */
package com.talmeza.app.tv.payment.napas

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
import com.talmeza.modules.core.ResourceProxy
import org.json.JSONException
import org.json.JSONObject

class PaymentNapasWebviewFragment : BaseFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val pb_loading: android.view.View get() = requireView().findViewById(R.id.pb_loading)
    val wv_content: android.webkit.WebView get() = requireView().findViewById(R.id.wv_content)

    private lateinit var paymentViewModel: PaymentViewModel

    /**
     * Sent unchanged to buyByNapas. It defaults to "" when no argument is given, while saveToken
     * and autoPay below default to "0".
     */
    private var cardScheme: String = ""
    private var saveToken: String = ""
    private var autoPay: String = ""

    private fun readArguments() {
        arguments.let {
            cardScheme = it?.getString("NapasCardScheme") ?: ""
            saveToken = it?.getString("NapasSaveToken") ?: "0"
            autoPay = it?.getString("NapasAutoPay") ?: "0"
        }
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so the package plan and coupon it holds come
        // from the earlier payment screens that share it.
        paymentViewModel = ViewModelProvider(activity!!, SavedStateViewModelFactory(activity!!.application, activity!!)).get(PaymentViewModel::class.java)
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(wv_content) {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true

            // The name "JsHandler" is the global object that page scripts call to reach jsFnCall.
            wv_content?.addJavascriptInterface(PaymentNapasJavascriptInterface(), "JsHandler")

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    pb_loading?.visibility = View.GONE
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Runs for every page the WebView starts, including redirects, so the spinner
                    // reappears between pages and onPageFinished hides it again.
                    if (pb_loading?.visibility != View.VISIBLE)
                        pb_loading?.visibility = View.VISIBLE
                    super.onPageStarted(view, url, favicon)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Returning the super result lets the WebView load the new URL itself rather
                    // than handing it off.
                    view?.addJavascriptInterface(PaymentNapasJavascriptInterface(), "JsHandler")
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }

            wv_content.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        when (keyCode) {
                            KeyEvent.KEYCODE_BACK -> {
                                // Back keys are consumed only while the WebView has history.
                                // Returning false below lets the host handle Back and leave the
                                // screen.
                                if (wv_content.canGoBack()) {
                                    wv_content.goBack()
                                    return true
                                }
                            }
                        }
                    }
                    return false
                }
            })
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Saved state, when present, overwrites the values readArguments just set, so a recreated
        // fragment keeps the parameters it last saved.
        savedInstanceState?.let {
            cardScheme = savedInstanceState.getString("NapasCardScheme", "")
            saveToken = savedInstanceState.getString("NapasSaveToken", "0")
            autoPay = savedInstanceState.getString("NapasAutoPay", "0")
        }
    }

    override fun onResume() {
        super.onResume()
        trackingPageView(PaymentNapasWebviewFragment::class.java.simpleName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs after onViewCreated, so paymentViewModel and the argument fields are already
        // set. With no package plan, the id becomes "" and the amount becomes "0".
        buyPackageByNapas(
                paymentViewModel.packagePlan?.id ?: "",
                (paymentViewModel.packagePlan?.amount ?: 0).toString(),
                "https://tvapp.example/napas/mobile/charge",
                paymentViewModel.couponCode ?: "",
                cardScheme,
                saveToken,
                autoPay)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //save param
        outState.putString("NapasCardScheme", cardScheme)
        outState.putString("NapasSaveToken", saveToken)
        outState.putString("NapasAutoPay", autoPay)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_napas_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        // Must come after initViewModel, which builds the view model, and before restoreState,
        // which overrides these values.
        readArguments()
        restoreState(savedInstanceState)
    }

    private fun showRetryExitDialog(message: String, onRetry: () -> Unit) {
        // The positive button runs onRetry. The negative button pops the fragment back stack,
        // leaving the payment screen.
        warningsDialog.message = message
        warningsDialog.positiveButtonTitle = getString(R.string.text_retry)
        warningsDialog.negativeButtonTitle = getString(R.string.text_exit)
        warningsDialog.positiveFunc = onRetry
        warningsDialog.negativeFunc = {
            activity!!.supportFragmentManager.popBackStack()
        }
        warningsDialog.show(fragmentManager!!, "WarningDialog")
    }

    private fun buyPackageByNapas(packageId: String, amount: String, chargeUrl: String,
                                  couponCode: String, cardScheme: String, saveToken: String, autoPay: String) {

        // Used only to log how long the request took to reach onServerDataFunc.
        val startTime = System.currentTimeMillis()
        paymentViewModel.buyByNapas(packageId, amount, chargeUrl, couponCode, cardScheme, saveToken, autoPay,
                func = {
                    it.observe(this, Observer {
                        // ResourceProxy routes each emitted resource to the matching callback.
                        // Cached and fast-access data are ignored, so only a server response can
                        // load the payment page.
                        ResourceProxy(it,
                                onErrorFunc = {
                                    showRetryExitDialog(it) {
                                        // The retry repeats the whole purchase with the same
                                        // arguments, which starts a new buyByNapas request.
                                        buyPackageByNapas(packageId, amount, chargeUrl, couponCode, cardScheme, saveToken, autoPay)
                                    }
                                    pb_loading.visibility = View.GONE
                                },
                                onErrorRequiredLoginFunc = {description, code ->
                                    pb_loading.visibility = View.GONE
                                    onErrorRequiredLoginFuncGeneral(description, code)
                                },
                                onErrorRequiredVipUserFunc = {description, code ->
                                    pb_loading.visibility = View.GONE
                                    onErrorRequiredVipUserFuncGeneral(description, code, true)
                                },
                                onLoadingFunc = {
                                    pb_loading.visibility = View.VISIBLE
                                },
                                onFastAccessDataFunc = {},
                                onCachedDataFunc = {},
                                onServerDataFunc = {
                                    if (it.status == 1) {
                                        // On status 1 with a URL, the spinner stays visible until
                                        // the page finishes loading. Status 1 with an empty URL is
                                        // treated as missing data.
                                        if (it.data.url.isNotEmpty()) {
                                            wv_content.loadUrl(it.data.url)
                                        } else {
                                            pb_loading.visibility = View.GONE
                                            showRetryExitDialog(getString(R.string.error_not_found_data)) {
                                                buyPackageByNapas(packageId, amount, chargeUrl, couponCode, cardScheme, saveToken, autoPay)
                                            }
                                        }

                                    } else {
                                        pb_loading.visibility = View.GONE
                                        // Any status other than 1 shows the server's message with
                                        // a retry option.
                                        showRetryExitDialog(it.message) {
                                            buyPackageByNapas(packageId, amount, chargeUrl, couponCode, cardScheme, saveToken, autoPay)
                                        }
                                    }
                                    Log.d("App-Timing", "Time onServerDataFunc buyPackageByNapas: " + (System.currentTimeMillis() - startTime) + ", " + it)
                                }
                        ).dispatch()
                    })
                }, lifeCycleOwner = this)
    }

    inner class PaymentNapasJavascriptInterface {
        @JavascriptInterface
        fun jsFnCall(data: String) {
            //hide process bar image and show the result on the main thread when get response
            Handler(Looper.getMainLooper()).post {
                pb_loading.visibility = View.GONE

                try {
                    val jsonObject = JSONObject(data)
                    // optString returns "" for a missing key, so a payload without msg_code counts
                    // as a failure. For example, {"msg_code":"trans_success"} succeeds, while
                    // {"msg_code":"x","msg":"y"} fails with "y".
                    val msgCode = jsonObject.optString("msg_code", "")
                    val msg = jsonObject.optString("msg", "")

                    val isSuccess = (msgCode == "trans_success")
                    if (isSuccess) {
                        showPaymentSuccess()
                        // The nullable plan fields use toString(), so a missing plan is logged as
                        // "null" instead of being skipped.
                        trackingPageView("payment_result",
                                paymentViewModel.packageType ?: "",
                                paymentViewModel.packagePlan?.valueDate.toString(),
                                "atm",
                                "Success",
                                "napas",
                                paymentViewModel.packagePlan?.amount.toString()
                        )
                    } else {
                        // The message is stored in the shared view model before showPaymentFailed
                        // so the failure screen can read it.
                        paymentViewModel.errorMessage = msg
                        showPaymentFailed()
                        trackingPageView("payment_result",
                                paymentViewModel.packageType ?: "",
                                paymentViewModel.packagePlan?.valueDate.toString(),
                                "atm",
                                "Failed",
                                "napas",
                                paymentViewModel.packagePlan?.amount.toString()
                        )
                    }
                } catch (e: JSONException) {
                    // Malformed JSON offers a retry that rebuilds every parameter from the view
                    // model and this fragment's fields, because this callback has no access to the
                    // original call's arguments.
                    showRetryExitDialog(getString(R.string.error_not_parse_data)) {
                        buyPackageByNapas(
                                paymentViewModel.packagePlan?.id ?: "",
                                (paymentViewModel.packagePlan?.amount ?: 0).toString(),
                                "https://tvapp.example/napas/mobile/charge",
                                paymentViewModel.couponCode ?: "",
                                cardScheme,
                                saveToken,
                                autoPay)
                    }
                }
            }
        }
    }
}
