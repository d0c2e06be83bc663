/*
 * Runs a GrabPay QR-code checkout inside the shared QR payment screen. After the view is built, it
 * gets the activity-scoped PaymentViewModel, and onActivityCreated then sends a purchase request
 * with the plan, final amount and coupon. A successful reply shows the QR code in a WebView,
 * starts an expiry countdown and schedules status checks. checkStatusPaymentGrabPay keeps
 * rescheduling itself while the server reports a pending status, and ends on a success or failure
 * screen. Every error dialog's retry action repeats the same request with the same arguments.
 */
package com.talmeza.app.tv.payment.grab

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentViewModel
import com.talmeza.app.tv.payment.QrCodePaymentFragment
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.response.BuyPackageByGrabPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentGrabPayResponse
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy

class PaymentGrabPayFragment : QrCodePaymentFragment() {

    /**
     * Set in stopTrackingSession during onViewCreated; onActivityCreated and every request method
     * read it afterwards, so they must run after the view exists.
     */
    private lateinit var paymentViewModel: PaymentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_payment_gateway_grab_pay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBackground()
        stopTrackingSession()
    }

    private fun stopTrackingSession() {
        // Scoping the provider to the activity means this fragment gets the same PaymentViewModel
        // instance as other fragments in that activity, which is where packagePlan, couponCode and
        // the coupon price come from.
        paymentViewModel = ViewModelProvider(
            this.activity!!,
            SavedStateViewModelFactory(this.activity!!.application, this.activity!!)
        ).get(PaymentViewModel::class.java)

        SharedPreferencesProxy.getInstance(context?.applicationContext!!)
    }

    private fun loadBackground() {
        // The image is decoded at the full display size in pixels, so it fills the screen behind
        // the QR code.
        FrescoProxy.loadImage(
            simpleDraweeView = requireView().findViewById(R.id.iv_background),
            resId = R.drawable.background_grabpay,
            width = resources.displayMetrics.widthPixels,
            height = resources.displayMetrics.heightPixels
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing plan still sends a request, with an empty plan id.
        val planId = paymentViewModel.packagePlan?.id ?: ""
        // A zero coupon price means the plan's own amount is used. For example, a plan of 100000
        // with moneyAfterApplyCoupon 80000 sends "80000", and with 0 it sends "100000". With no
        // plan and no coupon price it sends "0".
        val amount = if (paymentViewModel.moneyAfterApplyCoupon == 0) {
            paymentViewModel.packagePlan?.amount?.toString() ?: "0"
        } else {
            paymentViewModel.moneyAfterApplyCoupon.toString()
        }
        val promotionCode = paymentViewModel.couponCode ?: ""
        buyPackageByGrabPay(
            planId,
            amount,
            promotionCode
        )
    }

    private fun buyPackageByGrabPay(planId: String, amount: String, promotionCode: String) {
        // Handles the parsed reply; the loading dialog is dismissed first so that any dialog or QR
        // code that follows is not hidden behind it.
        val onServerDataFunc: (BuyPackageByGrabPayResponse) -> Unit = {
            dismissLoadingDialog()

            when (it.status) {
                1 -> {
                    // The QR code and order id must both be present, because the QR code is
                    // rendered and the order id is needed for the later status checks.
                    if (it.data.qrCode.isNotEmpty() && it.data.orderId.isNotEmpty()) {
                        val id = it.data.qrCode

                        // The WebView is filled with HTML from buildQrHtml and made visible only
                        // after content is loaded.
                        requireView().findViewById<WebView>(R.id.wv_qrcode).loadData(
                            buildQrHtml(id),
                            "text/html; charset=UTF-8", null
                        )
                        requireView().findViewById<WebView>(R.id.wv_qrcode).visibility = View.VISIBLE

                        // When the countdown runs out, a warning dialog opens whose action starts
                        // a new purchase with the same plan, amount and coupon.
                        startCountdown(
                            tvDisplay = requireView().findViewById(R.id.tv_countdown),
                            processExpiredTransaction = {
                                initWarningDialogCanNotRetryInUI(getString(R.string.text_payment_momo_expired_time_to_timeout)) {
                                    buyPackageByGrabPay(planId, amount, promotionCode)
                                }
                            }
                        )

                        // Starts the status polling; each scheduled run calls
                        // checkStatusPaymentGrabPay.
                        startCheckStatusPaymentHandler {
                            checkStatusPaymentGrabPay(it.data.orderId)
                        }

                    } else {
                        val message = getString(R.string.error_not_found_data)
                        initWarningDialogCanNotRetryInUI(message) {
                            buyPackageByGrabPay(planId, amount, promotionCode)
                        }
                    }
                }
                else -> {
                    // Any status other than 1 shows the server's message, with a retry that
                    // repeats the whole purchase.
                    initWarningDialogCanNotRetryInUI(it.message) {
                        buyPackageByGrabPay(planId, amount, promotionCode)
                    }
                }
            }
        }

        // The time is taken before the request, so the logged elapsed value covers the network
        // call and the reply handling.
        val startTime = System.currentTimeMillis()
        paymentViewModel.buyByGrabPay(
            planId, amount, promotionCode,
            {
                // The observer is tied to this fragment's lifecycle, so updates stop when the
                // fragment is destroyed.
                it.observe(
                    this@PaymentGrabPayFragment,
                    Observer {
                        val logTag = "App-Timing"
                        // ResourceProxy gets one callback per outcome, in order. A message error
                        // opens a retry dialog. A login-required outcome and a VIP-required
                        // outcome hand off to the shared handlers. A loading outcome shows the
                        // spinner. Two outcomes are ignored. Server data goes to onServerDataFunc
                        // and is timed.
                        ResourceProxy(
                            it,
                            {  message ->
                                initWarningDialogCanNotRetryInUI(message) {
                                    buyPackageByGrabPay(planId, amount, promotionCode)
                                }
                                dismissLoadingDialog()
                            },
                            { debug, log ->
                                dismissLoadingDialog()
                                onErrorRequiredLoginFuncGeneral.invoke(debug, log)
                            },
                            { debug, log ->
                                dismissLoadingDialog()
                                onErrorRequiredVipUserFuncGeneral.invoke(debug, log, true)
                            },
                            {
                                showLoadingDialog()
                            },
                            { },
                            { },
                            {
                                onServerDataFunc.invoke(it)
                                val elapsed = System.currentTimeMillis() - startTime
                                Log.d(logTag, "Time onServerDataFunc buyPackageByGrabPay: $elapsed, $it")
                            }
                        ).dispatch()
                    }
                )
            },
            this
        )
    }

    private fun checkStatusPaymentGrabPay(transactionId: String) {
        val onServerDataFunc: (CheckStatusPaymentGrabPayResponse) -> Unit = {
            when (it.data.status) {
                // Status 1 shows success and records a payment_result event tagged "Success", with
                // the package type, validity and amount.
                1 -> {
                    showPaymentSuccess()
                    trackingPageView(
                        "payment_result",
                        paymentViewModel.packageType ?: "",
                        paymentViewModel.packagePlan?.valueDate.toString(),
                        "wallet",
                        "Success",
                        "viettelpay",
                        paymentViewModel.packagePlan?.amount.toString()
                    )
                }
                -2 -> {
                    // Only -2 schedules another check, so polling continues exactly while the
                    // payment is pending. Any other status ends the polling.
                    startCheckStatusPaymentHandler {
                        checkStatusPaymentGrabPay(transactionId)
                    }
                }
                else -> {
                    // The server message is stored on the shared ViewModel before the failure
                    // screen is shown, so that screen can read it from there.
                    paymentViewModel.errorMessage = it.message
                    showPaymentFailed()
                    trackingPageView(
                        "payment_result",
                        paymentViewModel.packageType ?: "",
                        paymentViewModel.packagePlan?.valueDate.toString(),
                        "wallet",
                        "Failed",
                        "viettelpay",
                        paymentViewModel.packagePlan?.amount.toString()
                    )
                }
            }
        }
        val startTime = System.currentTimeMillis()
        paymentViewModel.checkGrabPayStatus(
            transactionId,
            {
                it.observe(
                    this@PaymentGrabPayFragment,
                    Observer {
                        val logTag = "App-Timing"
                        ResourceProxy(
                            it,
                            {  message ->
                                getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                                initWarningDialogCanNotRetryInUI(message) {
                                    // Retrying repeats only the status check for the same
                                    // transactionId, not the purchase.
                                    checkStatusPaymentGrabPay(transactionId)
                                }
                            },
                            { debug, log ->
                                getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                                onErrorRequiredLoginFuncGeneral.invoke(debug, log)
                            },
                            { debug, log ->
                                getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                                onErrorRequiredVipUserFuncGeneral.invoke(debug, log, true)
                            },
                            { },
                            { },
                            { },
                            {
                                onServerDataFunc.invoke(it)
                                val elapsed = System.currentTimeMillis() - startTime
                                Log.d(logTag, "Time onServerDataFunc checkStatusPaymentGrabPay: $elapsed, $it")
                            }
                        ).dispatch()
                    }
                )
            },
            this
        )
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view under the class name "PaymentGrabPayFragment" each time the fragment
        // resumes, including when returning from another screen.
        trackingPageView(PaymentGrabPayFragment::class.java.simpleName)
    }
}
