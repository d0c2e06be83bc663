/*
 * Runs a ZaloPay QR payment for the selected package plan. After the view exists, it loads a
 * full-screen background and gets the activity-scoped PaymentViewModel; once the activity is
 * created, it requests an order with the plan id, amount and coupon. When the order is created,
 * the QR code is drawn in a WebView, a countdown starts, and the order's status is polled by its
 * order id. Polling repeats while the server answers -2; any other code ends in the success or
 * failure screen and a tracking event.
 */
package com.talmeza.app.tv.payment.zalo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentViewModel
import com.talmeza.app.tv.payment.QrCodePaymentFragment
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy

class PaymentZaloPayFragment : QrCodePaymentFragment() {
    /**
     * Set in stopTrackingSession during onViewCreated and read from onActivityCreated onward.
     * Because it is scoped to the activity, plan, coupon and error message are shared with
     * anything else using that activity's PaymentViewModel.
     */
    private lateinit var paymentViewModel: PaymentViewModel

    override fun onResume() {
        super.onResume()
        // The page view is tracked under the class's simple name on every resume, not just the
        // first.
        val name = PaymentZaloPayFragment::class.java.simpleName
        trackingPageView(name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps need the view and the host activity, which is why they wait for onViewCreated
        // rather than running in onCreateView.
        setupBackground()
        // This call assigns paymentViewModel, so it must finish before onActivityCreated, which
        // the fragment lifecycle runs after onViewCreated.
        stopTrackingSession()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The amount comes from the coupon price when it is non-zero and from the plan amount
        // otherwise. For example, a coupon result of 45000 sends "45000". A result of 0 with a
        // plan of 90000 sends "90000", and with no plan at all it sends "0". A missing plan id or
        // coupon is sent as an empty string.
        buyPackageByZaloPay(
            paymentViewModel.packagePlan?.id ?: "",
            if (paymentViewModel.moneyAfterApplyCoupon != 0) paymentViewModel.moneyAfterApplyCoupon.toString() else (paymentViewModel.packagePlan?.amount ?: 0).toString(),
            paymentViewModel.couponCode ?: ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_gateway_zalo_pay, container, false)
    }

    private fun stopTrackingSession() {
        // The activity (not the fragment) is the ViewModelStoreOwner, so this returns the same
        // instance that the activity and its other fragments get. The non-null assertions throw if
        // the fragment is detached.
        val viewModelFactory = SavedStateViewModelFactory(activity!!.application, activity!!)
        paymentViewModel =
            ViewModelProvider(activity!!, viewModelFactory)[PaymentViewModel::class.java]
        SharedPreferencesProxy.getInstance(context?.applicationContext!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupBackground() {
        // The image is decoded at the screen's pixel size so the background fills the display.
        FrescoProxy.loadImage(
            requireView().findViewById<SimpleDraweeView>(R.id.iv_background),
            resId = R.drawable.background_zalopay,
            width = resources.displayMetrics.widthPixels,
            height = resources.displayMetrics.heightPixels
        )
    }

    // MARK: - APIs call services
    private fun checkStatusPaymentZaloPay(appTransId: String) {
        // Records the start time in milliseconds so the log below can report how long the status
        // check took to answer.
        val timeStartCallAPI = System.currentTimeMillis()

        paymentViewModel.checkZaloPayStatus(
            appTransId,
            { structures ->
                structures.observe(this, Observer {
                    // Each error path first calls removeCallbacks on the preferences proxy before
                    // showing its dialog or handing off to the shared login/VIP handlers.
                    ResourceProxy(it, onErrorFunc = { message ->
                        getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                        initWarningDialogCanNotRetryInUI(message) {
                            // Retrying re-checks the same transaction id; it does not create a new
                            // order.
                            checkStatusPaymentZaloPay(appTransId)
                        }
                    }, onErrorRequiredLoginFunc = { statusCode, errorMessage ->
                        getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                        onErrorRequiredLoginFuncGeneral.invoke(statusCode, errorMessage)
                    }, onErrorRequiredVipUserFunc = { statusCode, errorMessage ->
                        getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                        onErrorRequiredVipUserFuncGeneral.invoke(statusCode, errorMessage, true)
                    }, onLoadingFunc = {
                    }, {}, {}, onServerDataFunc = { response ->
                        when (response.data.statusCode) {
                            -2 -> {
                                // Status -2 is the only code that keeps polling, and it schedules
                                // the same check again with the same id. No result screen or
                                // tracking event fires for it.
                                startCheckStatusPaymentHandler {
                                    checkStatusPaymentZaloPay(appTransId)
                                }
                            }

                            else -> {
                                // Only 1 counts as paid; every other code except -2 is treated as
                                // a failure.
                                if (response.data.statusCode == 1) showPaymentSuccess()
                                else {
                                    // The server message is stored on the shared view model before
                                    // the failure screen is shown, so it is already there when
                                    // that screen is displayed.
                                    paymentViewModel.errorMessage = response.message
                                    showPaymentFailed()
                                }

                                // These values feed the payment_result tracking event, which fires
                                // once per final outcome. Missing plan fields become the text
                                // "null" through toString.
                                val packageName = paymentViewModel.packageType ?: ""
                                val packageDuration =
                                    paymentViewModel.packagePlan?.valueDate.toString()
                                val method = "wallet"
                                val status =
                                    if (response.data.statusCode == 1) "Success" else "Failed"
                                val brand = "viettelpay"
                                val amount =
                                    paymentViewModel.packagePlan?.amount.toString()
                                trackingPageView(
                                    "payment_result",
                                    packageName,
                                    packageDuration,
                                    method,
                                    status,
                                    brand,
                                    amount
                                )
                            }
                        }

                        Log.d(
                            "HBAD-Timing",
                            "Time onServerDataFunc checkStatusPaymentZaloPay: ${((System.currentTimeMillis() - timeStartCallAPI))}, $response"
                        )
                    }
                    ).dispatch()
                })
            },
            this
        )
    }

    private fun buyPackageByZaloPay(planId: String, amount: String, couponCode: String) {
        // Start time for the timing log written when the order response arrives.
        val timeStartCallAPI = System.currentTimeMillis()

        paymentViewModel.buyByZaloPay(
            planId,
            amount,
            couponCode,
            { structures ->
                structures.observe(this, Observer {
                    // Every outcome dismisses the loading dialog that onLoadingFunc opened.
                    ResourceProxy(it, onErrorFunc = { message ->
                        initWarningDialogCanNotRetryInUI(message) {
                            // Retry resends the original plan, amount and coupon.
                            buyPackageByZaloPay(planId, amount, couponCode)
                        }
                        dismissLoadingDialog()
                    }, onErrorRequiredLoginFunc = { statusCode, errorMessage ->
                        dismissLoadingDialog()
                        onErrorRequiredLoginFuncGeneral.invoke(statusCode, errorMessage)
                    }, onErrorRequiredVipUserFunc = { statusCode, errorMessage ->
                        dismissLoadingDialog()
                        onErrorRequiredVipUserFuncGeneral.invoke(statusCode, errorMessage, true)
                    }, onLoadingFunc = {
                        showLoadingDialog()
                    }, {}, {}, onServerDataFunc = { response ->
                        dismissLoadingDialog()

                        when (response.status) {
                            // Status 1 only means the order was created; both fields below are
                            // needed, since qrCode is drawn as the QR code and orderId drives
                            // the status polling.
                            1 -> {
                                when {
                                    // Both fields must be non-empty; if either is empty, the error
                                    // dialog below is shown instead, and neither the countdown nor
                                    // polling starts.
                                    response.data.qrCode.isNotEmpty() && response.data.orderId.isNotEmpty() -> {
                                        requireView().findViewById<WebView>(R.id.wv_qrcode)
                                            .loadData(
                                                buildQrHtml(response.data.qrCode),
                                                "text/html; charset=UTF-8",
                                                null
                                            )
                                        val webView = requireView().findViewById<WebView>(R.id.wv_qrcode)
                                        // The QR view is made visible only after its HTML has been
                                        // handed to loadData.
                                        webView.visibility = View.VISIBLE
                                        // When the countdown runs out, the dialog's action starts
                                        // a fresh purchase rather than resuming the old order.
                                        startCountdown(requireView().findViewById<AppCompatTextView>(R.id.tv_countdown)) {
                                            initWarningDialogCanNotRetryInUI(getString(R.string.text_payment_momo_expired_time_to_timeout)) {
                                                buyPackageByZaloPay(planId, amount, couponCode)
                                            }
                                        }

                                        startCheckStatusPaymentHandler {
                                            // The order id from this response becomes the
                                            // appTransId for every later status check.
                                            checkStatusPaymentZaloPay(response.data.orderId)
                                        }
                                    }
                                    else -> {
                                        // Reached when status is 1 but the QR code or order id is
                                        // empty; retrying requests a new order.
                                        initWarningDialogCanNotRetryInUI(getString(R.string.error_not_found_data)) {
                                            buyPackageByZaloPay(planId, amount, couponCode)
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Any status other than 1 shows the server's own message, and its
                                // action repeats the purchase with the same arguments.
                                initWarningDialogCanNotRetryInUI(response.message) {
                                    buyPackageByZaloPay(planId, amount, couponCode)
                                }
                            }
                        }

                        Log.d(
                            "HBAD-Timing",
                            "Time onServerDataFunc buyPackageByZaloPay: ${((System.currentTimeMillis() - timeStartCallAPI))}, $response"
                        )
                    }
                    ).dispatch()
                })
            },
            this
        )
    }
}
