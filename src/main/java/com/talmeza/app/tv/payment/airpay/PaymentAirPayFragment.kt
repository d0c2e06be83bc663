/*
 * Runs an AirPay QR payment on a TV screen. Once the activity is created, it reads the chosen
 * plan, price and coupon from the activity-scoped PaymentViewModel and asks the server to create
 * an order. A good order has its QR code drawn in a WebView, starts a countdown and begins polling
 * through the base class handler. checkPaymentStatus calls itself again for as long as the server
 * reports the order as pending. Final states show the success or failure screen and send a
 * payment_result page view, while errors stop polling and offer a retry dialog that repeats the
 * same call.
 */
package com.talmeza.app.tv.payment.airpay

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
import com.talmeza.modules.core.remote.response.BuyPackageByAirPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentAirPayResponse
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy

class PaymentAirPayFragment : QrCodePaymentFragment() {
    /**
     * Set in initViewModel during onViewCreated; onActivityCreated reads it right after, so that
     * order of lifecycle calls must hold or the lateinit access throws.
     */
    private lateinit var paymentViewModel: PaymentViewModel

    private fun initViewModel() {
        val viewModelStoreOwner = activity!!
        // Using the activity as the store owner means this fragment gets the activity's
        // PaymentViewModel instance, so the plan, coupon and error message live beyond this
        // fragment.
        paymentViewModel = ViewModelProvider(
            viewModelStoreOwner,
            SavedStateViewModelFactory(activity!!.application, activity!!)
        )[PaymentViewModel::class.java]

        SharedPreferencesProxy.getInstance(context?.applicationContext!!)
    }

    private fun loadBackground() {
        // Called from onViewCreated, so view is already set when this lookup runs.
        val ivBackground = view?.findViewById<SimpleDraweeView>(R.id.iv_background)
        val backgroundId = R.drawable.background_airpay
        // The image is decoded at the full screen size in pixels, for example 1920 by 1080 on a
        // full-HD panel, so the background covers the whole display.
        val displayMetrics = this.resources.displayMetrics
        val displayWidth = displayMetrics.widthPixels
        val displayHeight = displayMetrics.heightPixels

        FrescoProxy.loadImage(ivBackground, resId = backgroundId, width = displayWidth, height = displayHeight)
    }

    override fun onResume() {
        super.onResume()
        // Sends a page view on every resume, not just the first, using the class's simple name as
        // the page.
        trackingPageView(PaymentAirPayFragment::class.java.simpleName)
    }

    /**
     * Each call registers a new observer on the LiveData it gets back, with this fragment as
     * lifecycle owner. Status 2 is the only branch that schedules the next poll, so any other
     * answer ends the loop.
     */
    private fun checkPaymentStatus(transactionId: String) {
        val onResponseSuccess: (response: CheckStatusPaymentAirPayResponse) -> Unit =
            { checkStatusPaymentAirPayResponse ->
                when (checkStatusPaymentAirPayResponse.data.transactionStatus) {
                    0 -> {
                        showPaymentSuccess()
                        // valueDate and amount are turned into strings with toString on a nullable
                        // value, so a missing plan sends the text "null" instead of throwing.
                        trackingPageView("payment_result",
                            paymentViewModel.packageType ?: "",
                            paymentViewModel.packagePlan?.valueDate.toString(),
                            "wallet",
                            "Success",
                            "airpay",
                            paymentViewModel.packagePlan?.amount.toString()
                        )
                    }
                    1 -> { // stop polling and let the user retry
                        // Removing the queued checkStatusRunnable means no further status request
                        // fires behind the dialog.
                        checkStatusHandler?.removeCallbacks(checkStatusRunnable)
                        initWarningDialogCanNotRetryInUI(checkStatusPaymentAirPayResponse.message) {
                            // Retry action
                            checkPaymentStatus(transactionId)
                        }
                    }
                    2 -> { // dang xu ly
                        // Re-arms the base class handler with the same transactionId, so polling
                        // goes on for as long as each answer is 2.
                        startCheckStatusPaymentHandler {
                            checkPaymentStatus(transactionId)
                        }
                    }
                    else -> { // that bai
                        // Any code other than 0, 1 or 2 counts as a failure. The server's message
                        // is kept on the shared view model as the error.
                        paymentViewModel.errorMessage = checkStatusPaymentAirPayResponse.message
                        // Notify error
                        showPaymentFailed()
                        // Same event as the success branch, but with "Failed" as the result.
                        trackingPageView("payment_result",
                            paymentViewModel.packageType ?: "",
                            paymentViewModel.packagePlan?.valueDate.toString(),
                            "wallet",
                            "Failed",
                            "airpay",
                            paymentViewModel.packagePlan?.amount.toString()
                        )
                    }
                }
            }

        // The logged time runs from here to the server-data callback, so it covers the whole round
        // trip of this one status request.
        val tStart = System.currentTimeMillis()
        // ResourceProxy.dispatch passes the resource to the handler that matches its state.
        // Loading, fast-access and cached states do nothing, so polling shows no spinner. Each
        // error path cancels the queued poll before showing its dialog.
        paymentViewModel.checkAirPayStatus(
            transactionId,
            { structures ->
                structures.observe(this) { resource ->
                    ResourceProxy(resource,
                        onErrorFunc = { message ->
                            checkStatusHandler?.removeCallbacks(checkStatusRunnable)
                            initWarningDialogCanNotRetryInUI(message) {
                                // Retry action
                                checkPaymentStatus(transactionId)
                            }
                        },
                        onErrorRequiredLoginFunc = { message, responseCode ->
                            checkStatusHandler?.removeCallbacks(checkStatusRunnable)
                            onErrorRequiredLoginFuncGeneral(message, responseCode)
                        },
                        onErrorRequiredVipUserFunc = { message, json ->
                            checkStatusHandler?.removeCallbacks(checkStatusRunnable)
                            onErrorRequiredVipUserFuncGeneral(message, json, true)
                        },
                        onLoadingFunc = {
                        },
                        onFastAccessDataFunc = {
                        },
                        onCachedDataFunc = {
                        },
                        onServerDataFunc = {
                            onResponseSuccess(it)
                            val tEnd = System.currentTimeMillis()
                            Log.d("Acme-Timing", "Time onServerDataFunc checkStatusPaymentAirPay: ${tEnd - tStart}, $it")
                        }
                    ).dispatch()
                }
            },
            this
        )
    }

    /**
     * Every failure path here offers a retry that calls this method again with the same four
     * arguments. That creates a new order rather than polling the old one.
     */
    private fun buyPackageByAirPay(
        planId: String, price: String, msisdn: String, discountCode: String
    ) {
        val onResponseSuccess: (response: BuyPackageByAirPayResponse) -> Unit =
            { buyPackageByMomoResponse ->
                // Hide loading dialog after get response
                dismissLoadingDialog()

                // Handle response
                if (buyPackageByMomoResponse.status == 1) { // success
                    // Both fields are needed: qrCode is drawn, and orderId is the transaction id
                    // for polling. If either is empty, the branch is handled as missing data.
                    if (buyPackageByMomoResponse.data.qrCode.isNotEmpty() && buyPackageByMomoResponse.data.orderId.isNotEmpty()) { // QRCode is ready
                        val wvQrCode: WebView =
                            requireView().findViewById(R.id.wv_qrcode)
                        // The QR payload goes through buildQrHtml and is shown as an HTML string.
                        // The charset in the MIME type tells the WebView to read it as UTF-8.
                        wvQrCode.loadData(
                            buildQrHtml(buyPackageByMomoResponse.data.qrCode),
                            "text/html; charset=UTF-8",
                            null
                        )
                        // Made visible only after its content has been set.
                        wvQrCode.visibility = View.VISIBLE

                        // Start coundownTime
                        val tvCountdownTime: AppCompatTextView =
                            requireView().findViewById(R.id.tv_countdown)
                        // When time runs out, the retry in this dialog creates a new order, and so
                        // a new QR code.
                        startCountdown(tvCountdownTime, {
                            // on Time out
                            val messageData =
                                getString(R.string.text_payment_momo_expired_time_to_timeout)
                            initWarningDialogCanNotRetryInUI(messageData) {
                                // Retry action
                                buyPackageByAirPay(planId, price, msisdn, discountCode)
                            }
                        })

                        // Start check Payment status
                        startCheckStatusPaymentHandler {
                            // The orderId from the order response becomes the transactionId for
                            // every status poll that follows.
                            checkPaymentStatus(buyPackageByMomoResponse.data.orderId)
                        }
                    } else {
                        // A status of 1 with an empty qrCode or orderId ends here, with a generic
                        // not-found message.
                        val errorMessage = getString(R.string.error_not_found_data)
                        initWarningDialogCanNotRetryInUI(errorMessage) {
                            // Retry action
                            buyPackageByAirPay(planId, price, msisdn, discountCode)
                        }
                    }
                } else { // has error
                    // Notify error
                    initWarningDialogCanNotRetryInUI(buyPackageByMomoResponse.message) {
                        // retry action
                        buyPackageByAirPay(planId, price, msisdn, discountCode)
                    }
                }
            }

        val tStart = System.currentTimeMillis()
        // Unlike polling, this request shows the loading dialog while loading, and each error
        // callback dismisses it.
        paymentViewModel.buyByAirPay(
            planId,
            price,
            msisdn,
            discountCode,
            { structures ->
                structures.observe(this) { resource ->
                    ResourceProxy(resource,
                        onErrorFunc = { message ->
                            initWarningDialogCanNotRetryInUI(message) {
                                // Retry action
                                buyPackageByAirPay(planId, price, msisdn, discountCode)
                            }
                            dismissLoadingDialog()
                        },
                        onErrorRequiredLoginFunc = { message, responseCode ->
                            dismissLoadingDialog()
                            onErrorRequiredLoginFuncGeneral(message, responseCode)
                        },
                        onErrorRequiredVipUserFunc = { message, json ->
                            dismissLoadingDialog()
                            onErrorRequiredVipUserFuncGeneral(message, json, true)
                        },
                        onLoadingFunc = {
                            showLoadingDialog()
                        },
                        onFastAccessDataFunc = {
                        },
                        onCachedDataFunc = {
                        },
                        onServerDataFunc = {
                            onResponseSuccess(it)
                            val tEnd = System.currentTimeMillis()
                            Log.d("Acme-Timing", "Time onServerDataFunc buyPackageByAirPay: ${tEnd - tStart}, $it")
                        }
                    ).dispatch()
                }
            },
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout must hold iv_background, wv_qrcode and tv_countdown, because those are looked
        // up by id.
        return inflater.inflate(R.layout.fragment_payment_gateway_airpay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBackground()
        // Must come before onActivityCreated reads paymentViewModel.
        initViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val planId = paymentViewModel.packagePlan?.id ?: ""
        // A coupon result of 0 means no coupon is applied, so the plan amount is used. For
        // example, amount 50000 with moneyAfterApplyCoupon 0 gives "50000", moneyAfterApplyCoupon
        // 45000 gives "45000", and no plan with no coupon gives "0".
        val price =
            if (paymentViewModel.moneyAfterApplyCoupon == 0) {
                val defaultPrice = paymentViewModel.packagePlan?.amount ?: 0
                defaultPrice.toString()
            } else {
                paymentViewModel.moneyAfterApplyCoupon.toString()
            }
        val discount =
            paymentViewModel.couponCode ?: ""

        // The order is created as soon as the activity is ready, so just opening this screen
        // places an AirPay order.
        buyPackageByAirPay(planId = planId, price = price, msisdn = "#", discountCode = discount)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
