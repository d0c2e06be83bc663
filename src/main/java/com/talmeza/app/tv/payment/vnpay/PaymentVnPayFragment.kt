/*
 * Runs a VNPay purchase on a TV screen: it asks the server for a QR payment, shows the QR code in
 * a WebView with a countdown, then polls the payment status until it succeeds or fails. It takes
 * the package, price and coupon from the shared PaymentViewModel. That model must be bound in
 * onViewCreated before onActivityCreated starts the purchase. Server replies come back as LiveData
 * and are routed through ResourceProxy to error, login, VIP or data handlers. Retry dialogs always
 * restart the whole purchase, while polling retries only the status check.
 */
package com.talmeza.app.tv.payment.vnpay

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentViewModel
import com.talmeza.app.tv.payment.QrCodePaymentFragment
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.response.BuyPackageByVnPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentVnPayResponse
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy

class PaymentVnPayFragment : QrCodePaymentFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val wv_qrcode: android.webkit.WebView get() = requireView().findViewById(R.id.wv_qrcode)
    val tv_countdown: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_countdown)
    val iv_background: com.facebook.drawee.view.SimpleDraweeView get() = requireView().findViewById(R.id.iv_background)


    /**
     * Bound in stopTrackingSession; any read before onViewCreated throws an uninitialized-property
     * exception.
     */
    private lateinit var paymentViewModel: PaymentViewModel

    /**
     * Despite its name, this binds paymentViewModel to the activity-scoped instance, so the
     * package, price and coupon chosen on earlier screens are visible here.
     */
    private fun stopTrackingSession() {
        // View model shared with the host activity
        val activityFragment = activity!!
        paymentViewModel = ViewModelProvider(
            activityFragment,
            SavedStateViewModelFactory(activityFragment.application, activityFragment)
        ).get(PaymentViewModel::class.java)

        SharedPreferencesProxy.getInstance(context?.applicationContext!!)
    }

    private fun loadBackground(){
        // Decodes the VNPay background drawable at the full screen width and height in pixels.
        FrescoProxy.loadImage(iv_background,"",R.drawable.background_vnpay,
            resources.displayMetrics.widthPixels,resources.displayMetrics.heightPixels)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_gateway_vnpay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBackground()
        // Runs after the view exists, so paymentViewModel is ready when onActivityCreated fires
        // next.
        stopTrackingSession()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The price sent is the coupon price unless that is 0, in which case the plan amount is
        // sent. For example, a plan of 100000 with a coupon price of 80000 sends "80000", while a
        // coupon price of 0 sends "100000". With no plan the price sent is "0".
        buyPackageByVnPay(
            paymentViewModel.packagePlan?.id?:"",
            (if (paymentViewModel.moneyAfterApplyCoupon == 0) paymentViewModel.packagePlan?.amount?:0 else paymentViewModel.moneyAfterApplyCoupon).toString(),
            paymentViewModel.couponCode?:""
        )
    }

    override fun onResume() {
        super.onResume()
        // Resolves to "PaymentVnPayFragment", so a page view is recorded on every resume,
        // including a return from a dialog.
        val className = PaymentVnPayFragment::class.java.simpleName
        trackingPageView(className)
    }

    private fun checkStatusPaymentVnPay(transactionId: String){
        val startTimeRequest = System.currentTimeMillis()
        val onServerDataFunc: (CheckStatusPaymentVnPayResponse) -> Unit = { data ->
        when (data.data.statusCode){
            1 -> {
                showPaymentSuccess()
                // If packagePlan is null, toString gives the text "null" for valueDate and amount.
                trackingPageView(
                    "payment_result",
                    paymentViewModel.packageType?:"",
                    paymentViewModel.packagePlan?.valueDate.toString(),
                    "wallet",
                    "Success",
                    "vnpay",
                    paymentViewModel.packagePlan?.amount.toString()
                )
            }
            // -2: poll the status again
            -2 -> {
                // Each pending reply schedules one more check with the same transaction id, so
                // polling continues until a non-pending status or an error arrives.
                startCheckStatusPaymentHandler{ checkStatusPaymentVnPay(transactionId) }
            }
            else -> {
                paymentViewModel.errorMessage = data.message
                showPaymentFailed()
                trackingPageView(
                    "payment_result",
                    paymentViewModel.packageType?:"",
                    paymentViewModel.packagePlan?.valueDate.toString(),
                    "wallet",
                    "Failed",
                    "vnpay",
                    paymentViewModel.packagePlan?.amount.toString()
                )
            }
            }
        }
        paymentViewModel.checkVnPayStatus(transactionId,
            {
                // The ResourceProxy handlers are positional: general error, login required, VIP
                // required, loading, two ignored states, then server data. Loading is ignored here
                // so polling shows no dialog.
                it.observe(this, Observer { responseHandle ->
                    ResourceProxy(responseHandle,
                        { errorMessage ->
                            getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                            // Retry from this dialog repeats only the status check, not the
                            // purchase.
                            initWarningDialogCanNotRetryInUI(errorMessage){checkStatusPaymentVnPay(transactionId)}
                        },
                        { errorMessage, errors ->
                            getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                            onErrorRequiredLoginFuncGeneral.invoke(errorMessage, errors)
                        },
                        { errorMessage, errors ->
                            getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                            onErrorRequiredVipUserFuncGeneral.invoke(errorMessage, errors, true)
                        },
                        {},
                        {},
                        {},
                        {
                            onServerDataFunc(it)
                            Log.d("HBAD-Timing", "Time onServerDataFunc checkStatusPaymentVnPay: ${System.currentTimeMillis() - startTimeRequest}, $it")
                        }
                    ).dispatch()
                })
            }, this)
    }

    /**
     * packageId, moneyPay and couponCode are captured by every retry path, so each retry resends
     * exactly the same request.
     */
    private fun buyPackageByVnPay(packageId: String,moneyPay:String,couponCode:String){
        val startTimeRequest = System.currentTimeMillis()
        val onServerDataFunc: (BuyPackageByVnPayResponse) -> Unit = { data ->
            dismissLoadingDialog()
            if (data.status == 1) {
                // Both fields are required: qrCode is drawn, and orderId becomes the transaction
                // id for status polling.
                if (data.data.qrCode.isNotEmpty() && data.data.orderId.isNotEmpty()) {
                    // Build the HTML page showing the QR code
                    val html = buildQrHtml(data.data.qrCode)

                    // Load the HTML code into the WebView
                    wv_qrcode.loadData(html, "text/html; charset=UTF-8", null)

                    // Show the QR code on the screen
                    wv_qrcode.visibility = View.VISIBLE

                    //đếm ngược hết giờ thanh toán
                    startCountdown(tv_countdown) {
                        // When the countdown ends, the dialog offers to start a new purchase and
                        // get a fresh QR code.
                        val errorMessage =  getString(R.string.text_payment_momo_expired_time_to_timeout)
                        initWarningDialogCanNotRetryInUI(errorMessage){buyPackageByVnPay(packageId,moneyPay,couponCode)}
                    }
                    //check status payment
                    startCheckStatusPaymentHandler{ checkStatusPaymentVnPay(data.data.orderId) }
                } else {
                    val errorMessage =  getString(R.string.error_not_found_data)
                    // A success status without a QR code or order id is treated as missing data,
                    // not as a payment error.
                    initWarningDialogCanNotRetryInUI(errorMessage){buyPackageByVnPay(packageId,moneyPay,couponCode)}
                }
            }else {
                val errorMessage = data.message
                initWarningDialogCanNotRetryInUI(errorMessage){ buyPackageByVnPay(packageId,moneyPay,couponCode) }
            }
        }
        paymentViewModel.buyByVnPay(packageId,moneyPay,couponCode,
            {
                it.observe(this, Observer { responseHandle ->
                    ResourceProxy(responseHandle,
                        { errorMessage ->
                            initWarningDialogCanNotRetryInUI(errorMessage){buyPackageByVnPay(packageId,moneyPay,couponCode)}
                            // The dialog is created before the loading dialog is dismissed; the
                            // other branches dismiss first.
                            dismissLoadingDialog()
                        },
                        { errorMessage, errors ->
                            dismissLoadingDialog()
                            onErrorRequiredLoginFuncGeneral.invoke(errorMessage, errors)
                        },
                        { errorMessage, errors ->
                            dismissLoadingDialog()
                            onErrorRequiredVipUserFuncGeneral.invoke(errorMessage, errors, true)
                        },
                        { showLoadingDialog() },
                        {},
                        {},
                        {
                            onServerDataFunc(it)
                            // Logs the time from the request start to the handling of the data,
                            // together with the response.
                            Log.d("HBAD-Timing", "Time onServerDataFunc buyPackageByVnPay: ${System.currentTimeMillis() - startTimeRequest}, $it")
                        }
                    ).dispatch()
                })
            }, this)
    }

}
