/*
 * Runs the ViettelPay QR payment screen. Once the view exists, it loads a full-screen background
 * and binds to the activity-scoped PaymentViewModel, and onActivityCreated then requests an order
 * for the chosen plan. A successful order response is drawn as a QR code in a WebView, a countdown
 * starts, and the order id goes to a repeating status check. Each status response schedules
 * another check, shows success, or stores the message and shows failure, and the outcome is
 * reported through trackingPageView. Request failures open a warning dialog whose action repeats
 * the same request with the same arguments.
 */
package com.talmeza.app.tv.payment.viettelpay

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentViewModel
import com.talmeza.app.tv.payment.QrCodePaymentFragment
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.response.BuyPackageByViettelPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentViettelPayResponse
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy

class PaymentViettelPayFragment : QrCodePaymentFragment() {
    /**
     * Set in initViewModel during onViewCreated, so reading it before that callback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentViewModel: PaymentViewModel

    private fun initViewModel() {
        val fmActivity = requireActivity()
        val saveStateFactory = SavedStateViewModelFactory(fmActivity.application, fmActivity)
        // Scoping the provider to the activity gives every fragment of that activity the same
        // PaymentViewModel instance, which is where the plan, coupon and amounts read below come
        // from.
        this.paymentViewModel =
            ViewModelProvider(fmActivity, saveStateFactory).get(PaymentViewModel::class.java)
        SharedPreferencesProxy.getInstance(requireContext().applicationContext)
    }

    private fun setBackgroundImage() {
        val ivBg = requireView().findViewById<SimpleDraweeView>(R.id.iv_background)
        val resId = R.drawable.background_viettelpay
        // The screen's full pixel size is passed as the target size, so the background is
        // requested at display resolution.
        val widthPixels = resources.displayMetrics.widthPixels
        val heightPixels = resources.displayMetrics.heightPixels
        FrescoProxy.loadImage(ivBg, resId = resId, width = widthPixels, height = heightPixels)
    }

    override fun onResume() {
        super.onResume()
        // The class's simple name, "PaymentViettelPayFragment", is the page name reported on every
        // resume, including returns to this screen.
        val fragmentName = PaymentViettelPayFragment::class.java.simpleName
        trackingPageView(fragmentName)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_payment_gateway_viettel_pay, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundImage()
        // This must run here because onActivityCreated, which the fragment lifecycle calls after
        // onViewCreated, reads paymentViewModel straight away.
        initViewModel()
    }

    /**
     * A new order is requested each time this callback runs, so recreating the view starts a fresh
     * purchase with a new QR code.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no plan selected, the id becomes an empty string rather than null.
        val planId = paymentViewModel.packagePlan?.id.orEmpty()
        // A coupon amount of 0 means the plan amount is charged, falling back to 0 without a plan.
        // For example, coupon 0 and amount 50000 give "50000", while coupon 30000 gives "30000"
        // whatever the plan amount.
        val price =
            (if (paymentViewModel.moneyAfterApplyCoupon == 0) paymentViewModel.packagePlan?.amount
                ?: 0 else paymentViewModel.moneyAfterApplyCoupon).toString()
        val couponCode = paymentViewModel.couponCode.orEmpty()
        buyPackageByViettelPay(planId, price, couponCode)
    }

    private fun buyPackageByViettelPay(planId: String, price: String, couponCode: String) {
        // Captured once per request, so the timing log measures from this call until server data
        // has been handled.
        val startTimeRequest: Long = System.currentTimeMillis()
        // Runs only for server data; loading and error states go through the ResourceProxy
        // callbacks below.
        val onServerDataFunc: (BuyPackageByViettelPayResponse) -> Unit = {
            dismissLoadingDialog()
            val statusCode = it.status
            if (statusCode == 1) {
                // Both fields must be present, because qrCode is drawn as the code and
                // orderId is the id that later status checks use.
                if (it.data.qrCode.isNotEmpty() && it.data.orderId.isNotEmpty()) {
                    // Retrying re-requests a whole new order with the same plan, price and coupon
                    // instead of reusing this response.
                    val onRetryFunc: () -> Unit = {
                        buyPackageByViettelPay(planId, price, couponCode)
                    }
                    // Webview
                    val wvQRCode = requireView().findViewById<WebView>(R.id.wv_qrcode)
                    wvQRCode.loadData(
                        buildQrHtml(qrCode = it.data.qrCode),
                        "text/html; charset=UTF-8",
                        null,
                    )
                    wvQRCode.visibility = View.VISIBLE
                    // Count down
                    val tvCountDown = requireView().findViewById<AppCompatTextView>(R.id.tv_countdown)
                    // When the countdown expires, the warning dialog's action starts the purchase
                    // again, which yields a new QR code and order id.
                    startCountdown(
                        tvCountDown,
                        processExpiredTransaction = {
                            val warningMessage =
                                getString(R.string.text_payment_momo_expired_time_to_timeout)
                            initWarningDialogCanNotRetryInUI(warningMessage) { onRetryFunc.invoke() }
                        },
                    )
                    // Polling state
                    val transactionId = it.data.orderId
                    // Polling starts with the orderId captured here, and every later check in the
                    // chain reuses that same id.
                    startCheckStatusPaymentHandler(processCheckStatusPayment = {
                        checkStatusPaymentViettelPay(transactionId)
                    })
                } else {
                    // A status of 1 with a missing QR code or order id uses the same retry dialog
                    // as a server error, but with generic text.
                    val warningMessage =
                        getString(R.string.error_not_found_data)
                    val onRetryFunc: () -> Unit = {
                        buyPackageByViettelPay(planId, price, couponCode)
                    }
                    initWarningDialogCanNotRetryInUI(warningMessage) { onRetryFunc.invoke() }
                }
            } else {
                // The server's own message is shown for any status other than 1.
                val warningMessage = it.message
                val onRetryFunc: () -> Unit = {
                    buyPackageByViettelPay(planId, price, couponCode)
                }
                initWarningDialogCanNotRetryInUI(warningMessage) { onRetryFunc.invoke() }
            }
        }
        // The returned LiveData is observed with this fragment as lifecycle owner, so its
        // callbacks stop once the fragment is destroyed.
        paymentViewModel.buyByViettelPay(planId, price, couponCode, { result ->
            result.observe(this) {
                // Each emitted resource is routed by dispatch() to the callback for its state.
                // Loading opens the loading dialog, and the server-data and error paths here each
                // close it.
                ResourceProxy(
                    resource = it,
                    onErrorFunc = {
                        val warningMessage = it
                        val onRetryFunc: () -> Unit = {
                            buyPackageByViettelPay(planId, price, couponCode)
                        }
                        initWarningDialogCanNotRetryInUI(warningMessage) { onRetryFunc.invoke() }
                        dismissLoadingDialog()
                    },
                    onErrorRequiredLoginFunc = { message, errorCode ->
                        dismissLoadingDialog()
                        onErrorRequiredLoginFuncGeneral.invoke(message, errorCode)
                    },
                    onErrorRequiredVipUserFunc = { message, json ->
                        dismissLoadingDialog()
                        onErrorRequiredVipUserFuncGeneral.invoke(
                            message,
                            json,
                            true,
                        )
                    },
                    onLoadingFunc = {
                        showLoadingDialog()
                    },
                    onFastAccessDataFunc = {
                    },
                    onCachedDataFunc = {
                    },
                    onServerDataFunc = {
                        onServerDataFunc.invoke(it)
                        Log.d(
                            "HBAD-Timing",
                            "Time onServerDataFunc buyPackageByViettelPay: ${
                                System.currentTimeMillis() - startTimeRequest
                            }, $it"
                        )
                    },
                ).dispatch()
            }
        }, this@PaymentViettelPayFragment)
    }

    /**
     * Checks the state of the order whose orderId is given as transactionId. It reports the
     * result to tracking with the "payment_result" page name.
     */
    private fun checkStatusPaymentViettelPay(transactionId: String) {
        // A separate start time is taken for each poll, so each logged duration covers one check
        // only.
        val startTimeRequest: Long = System.currentTimeMillis()
        val onServerDataFunc: (CheckStatusPaymentViettelPayResponse) -> Unit = {
            when (it.data.statusCode) {
                -2 -> {
                    // Any -2 schedules exactly one further check with the same id, and this is how
                    // polling repeats. Every other code ends the chain.
                    startCheckStatusPaymentHandler(processCheckStatusPayment = {
                        checkStatusPaymentViettelPay(transactionId)
                    })
                }
                // Only code 1 counts as paid. Any code other than 1 or -2 falls to the failure
                // branch.
                1 -> {
                    showPaymentSuccess()
                    // Success and failure report the same page name and fields and differ only in
                    // the result text; a missing plan sends the string "null" for date and amount.
                    val fragmentName = "payment_result"
                    trackingPageView(
                        fragmentName,
                        paymentViewModel.packageType.orEmpty(),
                        paymentViewModel.packagePlan?.valueDate.toString(),
                        "wallet",
                        "Success",
                        "viettelpay",
                        paymentViewModel.packagePlan?.amount.toString()
                    )
                }
                else -> {
                    // The message is stored on the shared view model before the failure screen is
                    // shown, so it is still there after this handler returns.
                    paymentViewModel.errorMessage = it.message
                    showPaymentFailed()
                    val fragmentName = "payment_result"
                    trackingPageView(
                        fragmentName,
                        paymentViewModel.packageType.orEmpty(),
                        paymentViewModel.packagePlan?.valueDate.toString(),
                        "wallet",
                        "Failed",
                        "viettelpay",
                        paymentViewModel.packagePlan?.amount.toString()
                    )
                }
            }
        }
        // No loading dialog appears for status checks because onLoadingFunc is empty, so polling
        // runs without blocking the QR screen.
        paymentViewModel.checkViettelPayStatus(transactionId,
            { result ->
                result.observe(this) {
                    // No error path schedules a further check. The dialog's retry runs one check
                    // with the same id, and polling resumes only if that check returns -2.
                    ResourceProxy(
                        resource = it,
                        onErrorFunc = {
                            val warningMessage = it
                            val onRetryFunc: () -> Unit = {
                                checkStatusPaymentViettelPay(transactionId)
                            }
                            getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                            initWarningDialogCanNotRetryInUI(warningMessage) { onRetryFunc.invoke() }
                        },
                        onErrorRequiredLoginFunc = { message, errorCode ->
                            getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                            onErrorRequiredLoginFuncGeneral.invoke(message, errorCode)
                        },
                        onErrorRequiredVipUserFunc = { message, json ->
                            getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                            onErrorRequiredVipUserFuncGeneral.invoke(
                                message,
                                json,
                                true,
                            )
                        },
                        onLoadingFunc = {
                        },
                        onFastAccessDataFunc = {
                        },
                        onCachedDataFunc = {
                        },
                        onServerDataFunc = {
                            onServerDataFunc.invoke(it)
                            Log.d(
                                "HBAD-Timing",
                                "Time onServerDataFunc checkStatusPaymentViettelPay: ${
                                    System.currentTimeMillis() - startTimeRequest
                                }, $it"
                            )
                        },
                    ).dispatch()
                }
            },
            this@PaymentViettelPayFragment
        )
    }
}
