/*
 * Runs the GrabPay QR payment screen: it orders a package, shows the returned QR code, and polls
 * the order status until it succeeds, fails, or the countdown runs out. The shared
 * PaymentViewModel supplies the package, coupon and money, and each request returns LiveData that
 * is observed and routed through ResourceProxy by handler position. Control runs from
 * onActivityCreated to buyPackageByGrabPay, which starts both a countdown and repeated status
 * checks. checkStatusPaymentGrabPay schedules itself again for status -2. On expiry or an error
 * dialog, the purchase is retried from the start.
 */
package com.talmeza.app.tv.payment.grab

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
import com.talmeza.modules.core.model.BackgroundImage
import com.talmeza.modules.core.remote.response.BuyPackageByGrabPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentGrabPayResponse
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class PaymentGrabPayFragmentV2 : QrCodePaymentFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val wv_qrcode: android.webkit.WebView get() = requireView().findViewById(R.id.wv_qrcode)
    /**
     * Like the other accessors, this runs findViewById on every read, and requireView throws if it
     * is read before onCreateView has returned a view or after that view is destroyed.
     */
    val tv_countdown: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_countdown)
    val iv_promotion: androidx.appcompat.widget.AppCompatImageView get() = requireView().findViewById(R.id.iv_promotion)
    val iv_background: com.facebook.drawee.view.SimpleDraweeView get() = requireView().findViewById(R.id.iv_background)


    /**
     * Set in initPaymentViewModel from onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException, so any use before onViewCreated breaks.
     */
    private lateinit var paymentViewModel: PaymentViewModel

    private fun getBackgroundPromotionImages() {
        // Shows the first image whose id is "PR_GRABPAY" and stops looking. An empty list or one
        // with no match hides the promotion view with INVISIBLE, so it keeps its layout space.
        val showPromotionImage: (List<BackgroundImage>) -> Unit = { it ->
            var hasImage = false
            for (item in it)
                if (item.id == "PR_GRABPAY") {
                    hasImage = true
                    showImage(item.img)
                    break
                }
            if (!hasImage) {
                iv_promotion.visibility = View.INVISIBLE
            }
        }
        // Taken once per call, so every timing log below reports milliseconds elapsed since this
        // request began, not since the previous callback.
        val startTime = System.currentTimeMillis()
        paymentViewModel.fetchBackgroundImages({ backgroundImages ->
            backgroundImages.observe(this, Observer {
                // ResourceProxy handlers are matched by position. Going by the log labels,
                // fast-access, cached and server data each apply showPromotionImage, so the image can update up to
                // three times. Unchanged server data is only logged.
                ResourceProxy(it, {}, { _, _ -> }, { _, _ -> }, {}, {
                        showPromotionImage.invoke(it)
                        Log.d("HBAD-Timing", "Time onFastAccessDataFunc Background: ${System.currentTimeMillis() - startTime}, $it")
                    }, {
                        showPromotionImage.invoke(it)
                        Log.d("HBAD-Timing", "Time onCachedDataFunc Background: ${System.currentTimeMillis() - startTime}, $it")
                    }, {
                        showPromotionImage.invoke(it)
                        Log.d("HBAD-Timing", "Time onServerDataFunc Background: ${System.currentTimeMillis() - startTime} , $it")
                    }, {
                        Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc Background: ${System.currentTimeMillis() - startTime} , $it")
                    }).dispatch()
            })
        }, this)
    }

    private fun showImage(imgUrl: String) {
        // context!! throws if the fragment is detached when an image callback arrives.
        val requestManager = GlideApp.with(context!!)
        GlideProxy.loadImage(
            requestManager,
            iv_promotion,
            imgUrl,
            imgHeight = resources.getDimensionPixelSize(R.dimen._176sdp),
            imgWidth = resources.getDimensionPixelSize(R.dimen._32sdp),
            isCrop = false
        )
        // Set as soon as the Glide request is issued, not when the image finishes loading.
        iv_promotion.visibility = View.VISIBLE
    }

    private fun initPaymentViewModel() {
        // The provider is keyed to the activity, so other fragments that get PaymentViewModel from
        // the same activity share this instance and its packagePlan, coupon and errorMessage.
        paymentViewModel = ViewModelProvider(
            activity!!,
            SavedStateViewModelFactory(activity!!.application, activity!!)
        ).get(PaymentViewModel::class.java)
    }

    private fun setupBackgroundImage() {
        // A local drawable decoded at full screen size, using the display's pixel width and
        // height.
        val backgroundLink = R.drawable.background_grabpay_v2
        FrescoProxy.loadImage(
            iv_background, resId = backgroundLink, width = resources.displayMetrics.widthPixels,
            height = resources.displayMetrics.heightPixels
        )
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not once per fragment creation.
        trackingPageView(PaymentGrabPayFragmentV2::class.java.simpleName)
    }

    private fun checkStatusPaymentGrabPay(orderId: String) {
        // Status -2 schedules another check with the same orderId through
        // startCheckStatusPaymentHandler, so polling continues until a different status arrives.
        // Status 1 means success, and any other value is reported as failure.
        val onStatus: (CheckStatusPaymentGrabPayResponse) -> Unit = {
            when (it.data.status) {
                // -2: check the status again
                -2 -> {
                    startCheckStatusPaymentHandler {
                        checkStatusPaymentGrabPay(orderId)
                    }
                }
                1 -> {
                    showPaymentSuccess()
                    trackingPageView(
                        "payment_result",
                        paymentViewModel.packagePlan?.name ?: "",
                        paymentViewModel.packagePlan?.valueDate.toString(),
                        "wallet",
                        "Success",
                        "viettelpay",
                        paymentViewModel.packagePlan?.amount.toString()
                    )
                }
                else -> {
                    // Stored in the shared view model before showPaymentFailed runs.
                    paymentViewModel.errorMessage = it.message
                    showPaymentFailed()
                    trackingPageView(
                        "payment_result",
                        paymentViewModel.packagePlan?.name ?: "",
                        paymentViewModel.packagePlan?.valueDate.toString(),
                        "wallet",
                        "Failed",
                        "viettelpay",
                        paymentViewModel.packagePlan?.amount.toString()
                    )
                }
            }
        }
        // Each poll creates a new check, so this measures only the latency of that single status
        // request.
        val startTime: Long = System.currentTimeMillis()
        paymentViewModel.checkGrabPayStatus(orderId, { structures ->
            structures.observe(this, Observer {
                // By position, the first three handlers are general, login-required and
                // VIP-required errors. Loading, fast-access and cached data are ignored, so only
                // server data reaches onStatus. A general error offers a dialog whose action
                // repeats the status check rather than the purchase.
                ResourceProxy(it, { message: String ->
                    getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                    initWarningDialogCanNotRetryInUI(message) {
                        checkStatusPaymentGrabPay(orderId)
                    }
                }, { message: String, s: String? ->
                    getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                    onErrorRequiredLoginFuncGeneral(message, s)
                }, { message: String, json: String ->
                    getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                    onErrorRequiredVipUserFuncGeneral(message, json, true)
                }, {}, {}, {}, {
                        onStatus.invoke(it)
                        Log.d(
                            "HBAD-Timing",
                            "Time onServerDataFunc checkStatusPaymentGrabPay: ${System.currentTimeMillis() - startTime}, $it"
                        )
                    }).dispatch()
            })
        }, this)
    }

    private fun buyPackageByGrabPay(packageId: String, money: String, couponCode: String) {
        // Every server response first dismisses the loading dialog shown by the loading handler.
        // Only status 1 with data counts as an order that can be paid.
        val onBuyResponse: (BuyPackageByGrabPayResponse) -> Unit = { response ->
            dismissLoadingDialog()
            if (response.status == 1) {
                // The QR code and the orderId must both be non-empty. One draws the code and the
                // other is needed for polling, so if either is missing a dialog is shown whose
                // action retries the whole purchase.
                if (response.data.qrCode.isNotEmpty() && response.data.orderId.isNotEmpty()) {
                    // The HTML from buildQrHtml is loaded with a null encoding argument, because
                    // the charset is already part of the MIME type.
                    wv_qrcode.loadData(buildQrHtml(response.data.qrCode), "text/html; charset=UTF-8", null)
                    wv_qrcode.visibility = View.VISIBLE
                    // A transparent WebView lets the background image show around the QR code.
                    wv_qrcode.setBackgroundColor(resources.getColor(R.color.colorTransparent))
                    // Runs alongside the status polling started below. On expiry the user confirms
                    // a dialog, then the promotion image is reloaded and a fresh order with a new
                    // QR code is requested using the same arguments.
                    startCountdown(tv_countdown) {
                        initWarningDialogCanNotRetryInUI(getString(R.string.text_payment_momo_expired_time_to_timeout)) {
                            getBackgroundPromotionImages()
                            buyPackageByGrabPay(packageId, money, couponCode)
                        }
                    }
                    // Polling starts only after a valid orderId exists. Later rounds are scheduled
                    // from the -2 branch in checkStatusPaymentGrabPay.
                    startCheckStatusPaymentHandler {
                        checkStatusPaymentGrabPay(response.data.orderId)
                    }
                } else {
                    initWarningDialogCanNotRetryInUI(getString(R.string.error_not_found_data)) {
                        buyPackageByGrabPay(packageId, money, couponCode)
                    }
                }
            } else {
                initWarningDialogCanNotRetryInUI(response.message) {
                    buyPackageByGrabPay(packageId, money, couponCode)
                }
            }
        }
        val startTime: Long = System.currentTimeMillis()
        paymentViewModel.buyByGrabPay(packageId, money, couponCode, { structures ->
            structures.observe(this, Observer {
                // Unlike the status check, the general-error dialog here retries the purchase
                // itself with the original package, money and coupon.
                ResourceProxy(it, { message: String ->
                    initWarningDialogCanNotRetryInUI(message) {
                        buyPackageByGrabPay(packageId, money, couponCode)
                    }
                    dismissLoadingDialog()
                }, { message: String, s: String? ->
                    dismissLoadingDialog()
                    onErrorRequiredLoginFuncGeneral(message, s)
                }, { message: String, json: String ->
                    dismissLoadingDialog()
                    onErrorRequiredVipUserFuncGeneral(message, json, true)
                }, {
                    // This handler shows the loading dialog, and every other path in this chain
                    // dismisses it. The server-data path dismisses it inside onBuyResponse.
                    showLoadingDialog()
                }, {}, {}, {
                        onBuyResponse.invoke(it)
                        Log.d(
                            "HBAD-Timing",
                            "Time onServerDataFunc buyPackageByGrabPay: ${System.currentTimeMillis() - startTime}, $it"
                        )
                    }).dispatch()
            })
        }, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_gateway_grab_pay_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackgroundImage()
        // Must run before onActivityCreated, which reads paymentViewModel. The fragment lifecycle
        // calls onViewCreated first.
        initPaymentViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The promotion image request runs independently of the purchase, so the image can appear
        // before or after the QR code.
        getBackgroundPromotionImages()
        // A missing packagePlan produces an empty package id, which is still sent to
        // buyPackageByGrabPay.
        val packageId = paymentViewModel.packagePlan?.id ?: ""
        // A moneyAfterApplyCoupon of 0 means no discounted price is set. For example, an amount of
        // 100000 with coupon money 0 sends "100000", while coupon money 80000 sends "80000".
        val money = if (paymentViewModel.moneyAfterApplyCoupon == 0)
            (paymentViewModel.packagePlan?.amount ?: 0).toString()
        else
            paymentViewModel.moneyAfterApplyCoupon.toString()
        // A null coupon code is sent as an empty string.
        val couponCode = paymentViewModel.couponCode ?: ""
        buyPackageByGrabPay(packageId, money, couponCode)
    }
}
