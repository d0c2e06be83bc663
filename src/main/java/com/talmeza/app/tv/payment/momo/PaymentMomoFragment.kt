/*
 * Shows a MoMo QR code for buying a package plan and polls the payment status until a final result
 * arrives. After the view is set up, onActivityCreated calls buyPackageByMomo with the plan,
 * amount, coupon, stored user id and auto-pay flag read from the activity-scoped PaymentViewModel.
 * On a good reply, the QR code is rendered in the WebView, a countdown starts on tv_countdown, and
 * checkStatusPaymentMomo is scheduled. Each status check schedules another only while the status
 * is -2. The countdown, handler, dialogs and tracking come from QrCodePaymentFragment.
 */
package com.talmeza.app.tv.payment.momo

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
import com.talmeza.modules.core.remote.response.BuyPackageByMomoResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentMomoResponse
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy

class PaymentMomoFragment : QrCodePaymentFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val wv_qrcode: android.webkit.WebView get() = requireView().findViewById(R.id.wv_qrcode)
    /**
     * Each access repeats findViewById, and requireView throws if no view exists yet or it has
     * been destroyed.
     */
    val tv_countdown: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_countdown)
    val iv_background: com.facebook.drawee.view.SimpleDraweeView get() = requireView().findViewById(R.id.iv_background)


    /**
     * Set in initViewModels from onViewCreated, which runs before onActivityCreated reads it;
     * reading it any earlier throws.
     */
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var sharedPreferencesProxy: SharedPreferencesProxy

    private fun setupAutoPay() {
        // If the argument is missing or there are no arguments, auto-pay becomes 0.
        paymentViewModel.autoPay = arguments?.getInt("MomoAutoPay", 0) ?: 0
    }

    private fun initViewModels() {
        // The view model is scoped to the activity, so values set on it elsewhere in the same
        // activity, such as packagePlan and couponCode, are visible here.
        paymentViewModel = ViewModelProvider(activity!!, SavedStateViewModelFactory(activity!!.application, activity!!)).get(PaymentViewModel::class.java)
        // Throws if the fragment is not attached to a context.
        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(context?.applicationContext!!)
    }

    private fun loadBackgroundImage() {
        // The image is decoded at the full screen width and height in pixels.
        FrescoProxy.loadImage(iv_background, "", R.drawable.background_momo, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_gateway_momo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBackgroundImage()
        initViewModels()
        setupAutoPay()
    }

    override fun onResume() {
        super.onResume()
        // Resolves to "PaymentMomoFragment".
        val screenId = PaymentMomoFragment::class.java.simpleName
        trackingPageView(screenId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        paymentViewModel.apply {
            // The discounted amount is used only when it is non-null and non-zero: a coupon result
            // of 0 with a plan amount of 50000 sends "50000", and with no plan at all it sends
            // "0".
            buyPackageByMomo(
                packagePlan?.id ?: "",
                if (moneyAfterApplyCoupon != null && moneyAfterApplyCoupon != 0) moneyAfterApplyCoupon.toString() else (packagePlan?.amount
                    ?: 0).toString(),
                "#",
                couponCode ?: "",
                sharedPreferencesProxy.preferences.getString("UserId", "") ?: "",
                autoPay ?: 0
            )
        }
    }

    private fun buyPackageByMomo(planId: String, amount: String, type: String, couponCode: String, userId: String, autoPay: Int) {
        // Start time for the timing log written once server data arrives.
        val curTime = System.currentTimeMillis()
        // The LiveData handed back is observed with this fragment as lifecycle owner. Each error
        // or expiry dialog retries by repeating the whole purchase with the same arguments.
        paymentViewModel.buyByMomo(planId, amount, type, couponCode, userId, autoPay
                , { it ->
            it.observe(this, Observer { resource ->
                ResourceProxy<BuyPackageByMomoResponse>(resource, onErrorFunc = { message ->
                    initWarningDialogCanNotRetryInUI(message) { buyPackageByMomo(planId, amount, type, couponCode, userId, autoPay) }
                    dismissLoadingDialog()
                }, onErrorRequiredLoginFunc = { code, message ->
                    dismissLoadingDialog()
                    onErrorRequiredLoginFuncGeneral.invoke(code, message)
                }, onErrorRequiredVipUserFunc = { message, json ->
                    dismissLoadingDialog()
                    onErrorRequiredVipUserFuncGeneral.invoke(message, json, true)
                }, onLoadingFunc = {
                    showLoadingDialog()
                }, onServerDataFunc = { data: BuyPackageByMomoResponse ->
                    dismissLoadingDialog()
                    if (data.status == 1) {
                        // Both the QR content and the order id are needed: the order id is what
                        // the status polling queries.
                        if (data.data.qrCode.isNotEmpty() && data.data.orderId.isNotEmpty()) {
                            requireView().findViewById<WebView>(R.id.wv_qrcode).apply {
                                // The HTML built from the QR string is loaded directly, with no
                                // base URL.
                                loadData(buildQrHtml(data.data.qrCode), "text/html; charset=UTF-8", null)
                            }
                            wv_qrcode.visibility = View.VISIBLE
                            // When the countdown runs out, a warning is shown whose retry creates
                            // a new order.
                            startCountdown(tv_countdown) {
                                initWarningDialogCanNotRetryInUI(getString(R.string.text_payment_momo_expired_time_to_timeout)) { buyPackageByMomo(planId, amount, type, couponCode, userId, autoPay) } // onExpired time
                            }
                            // Schedules the first status check for this order.
                            startCheckStatusPaymentHandler({ checkStatusPaymentMomo(data.data.orderId) })
                        } else initWarningDialogCanNotRetryInUI(getString(R.string.error_not_found_data)) { buyPackageByMomo(planId, amount, type, couponCode, userId, autoPay) }
                    } else initWarningDialogCanNotRetryInUI(data.message) { buyPackageByMomo(planId, amount, type, couponCode, userId, autoPay) }
                    Log.d("HBAD-Timing", "Time onServerDataFunc buyPackageByMomo: ${System.currentTimeMillis() - curTime}, $data")
                }, onFastAccessDataFunc = {
                }, onCachedDataFunc = {
                }).dispatch()
            })
        }, this)
    }

    /**
     * Each reply either ends the flow or, for status -2, schedules one more check of the same
     * order.
     */
    private fun checkStatusPaymentMomo(orderId: String) {
        // Start time for the timing log.
        val curTime = System.currentTimeMillis()
        paymentViewModel.checkMomoStatus(orderId
                , { it ->
            it.observe(this, Observer { resource ->
                ResourceProxy<CheckStatusPaymentMomoResponse>(resource, onErrorFunc = { message ->
                    checkStatusHandler?.removeCallbacks(checkStatusRunnable)
                    initWarningDialogCanNotRetryInUI(message) { checkStatusPaymentMomo(orderId) }
                }, onErrorRequiredLoginFunc = { code, message ->
                    checkStatusHandler?.removeCallbacks(checkStatusRunnable)
                    onErrorRequiredLoginFuncGeneral.invoke(code, message)
                }, onErrorRequiredVipUserFunc = { message, json ->
                    checkStatusHandler?.removeCallbacks(checkStatusRunnable)
                    onErrorRequiredVipUserFuncGeneral.invoke(message, json, true)
                }, onLoadingFunc = {
                }, onServerDataFunc = { data: CheckStatusPaymentMomoResponse ->
                    when (data.data.statusCode) {
                        // Success ends polling because nothing is rescheduled.
                        1 -> {
                            // 1: thanh toán thành công
                            showPaymentSuccess()

                            // Kotlin's toString on a null plan gives "null" for valueDate and
                            // amount.
                            val packageType = paymentViewModel.packageType ?: ""
                            val valueDate = paymentViewModel.packagePlan?.valueDate.toString()
                            val amount = paymentViewModel.packagePlan?.amount.toString()
                            val paymentMethod = "momo"
                            trackingPageView("payment_result", packageType, valueDate, "wallet", "Success", paymentMethod, amount)
                        }

                        // keep polling the payment status
                        -2 -> startCheckStatusPaymentHandler({ checkStatusPaymentMomo(orderId) })

                        else -> {
                            // The server message is stored on the shared view model before the
                            // failure screen is shown.
                            paymentViewModel.errorMessage = data.message
                            showPaymentFailed()

                            // The same tracking fields as on success, with "Failed" as the result.
                            val packageType = paymentViewModel.packageType ?: ""
                            val valueDate = paymentViewModel.packagePlan?.valueDate.toString()
                            val amount = paymentViewModel.packagePlan?.amount.toString()
                            val paymentMethod = "momo"
                            trackingPageView("payment_result", packageType, valueDate, "wallet", "Failed", paymentMethod, amount)
                        }
                    }
                    Log.d("HBAD-Timing", "Time onServerDataFunc checkStatusPaymentMomo: ${System.currentTimeMillis() - curTime}, $data")
                }, onFastAccessDataFunc = {
                }, onCachedDataFunc = {
                }).dispatch()
            })
        }, this)
    }

    /**
     * Only delegates to the superclass; no handler or countdown is stopped here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
