/*
 * Shows a full-screen, non-cancelable dialog for buying a VOD plan by scanning a payment QR code,
 * then reports the outcome through the successFunc and failFunc callbacks. On view creation it
 * loads the background, gets the activity-scoped view model, fills in plan details and the QR
 * page, wires the two buttons and reveals the info container. When QR data is present it also
 * starts a countdown whose timeout reports a failure, and status polling that calls
 * checkStatusPaymentMomo until the server gives a final status. The isShowing flag stops show from
 * adding the fragment twice, and it is cleared on dismiss, on view destruction and on every final
 * outcome.
 */
package com.talmeza.app.tv.dialog.fast_purchase_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.R
import com.talmeza.app.tv.payment.PaymentActivity
import com.talmeza.app.tv.user.AccountActivity
import com.talmeza.app.tv.vod.VODDetailsViewModel
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.CheckStatusPaymentMomoResponse
import com.talmeza.modules.core.remote.response.FastPurchaseMomoData
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import com.talmeza.modules.utils.Navigation
import java.util.Locale

class FastPurchaseMomoVODDialog : QrCodeFastPurchasePaymentDialog() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val iv_logo_momo: androidx.appcompat.widget.AppCompatImageView get() = requireView().findViewById(R.id.iv_logo_momo)
    val iv_scan_momo: androidx.appcompat.widget.AppCompatImageView get() = requireView().findViewById(R.id.iv_scan_momo)
    val iv_background: com.facebook.drawee.view.SimpleDraweeView get() = requireView().findViewById(R.id.iv_background)
    val cl_container_info: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.cl_container_info)
    val bt_code_promotion: androidx.appcompat.widget.AppCompatButton get() = requireView().findViewById(R.id.bt_code_promotion)
    val tv_code_promotion: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_code_promotion)
    val tv_other_gateway: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_other_gateway)
    val bt_other_gateway: androidx.appcompat.widget.AppCompatButton get() = requireView().findViewById(R.id.bt_other_gateway)
    val tv_plan_name: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_plan_name)
    val tv_plan_value: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_plan_value)
    val tv_price: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_price)
    val wv_qrcode: android.webkit.WebView get() = requireView().findViewById(R.id.wv_qrcode)
    val tv_countdown: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_countdown)

    /**
     * Scoped to the host activity, so this dialog and other code in the same activity share one
     * instance.
     */
    private lateinit var vodDetailsViewModel: VODDetailsViewModel
    /**
     * Guards show against a second add while true; cleared by resetShowing, onDismiss and
     * onDestroyView.
     */
    private var isShowing = false
    /**
     * Must be set, through newInstance, before the view is created, because bindPaymentInfo
     * dereferences planName and planValue with !!.
     */
    var data: FastPurchaseMomoData? = null
    var successFunc: () -> Unit = {}
    var failFunc: (String) -> Unit = {}
    private lateinit var componentsFocusChangeListener: ComponentsFocusChangeListener
    private lateinit var componentsOnClickListener: ComponentsOnClickListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fast_purchase_momo_vod, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Order matters: initViewModel must run before bindPaymentInfo, whose polling block needs the
     * view model, and before setupButtonListeners, which reads the lateinit listeners.
     */
    private fun setupViews() {
        setupBackground()
        initViewModel()
        bindPaymentInfo()
        setupButtonListeners()
        showContainerInfo()
    }

    private fun initViewModel() {
        // Uses activity!!, so this throws if the fragment is not attached; the saved-state factory
        // lets the view model read saved state.
        val factory = SavedStateViewModelFactory(activity!!.application, activity!!)
        vodDetailsViewModel = ViewModelProvider(activity!!, factory).get(VODDetailsViewModel::class.java)
        componentsFocusChangeListener = ComponentsFocusChangeListener()
        componentsOnClickListener = ComponentsOnClickListener()
    }

    private fun setupButtonListeners() {
        bt_code_promotion.onFocusChangeListener = componentsFocusChangeListener
        bt_other_gateway.onFocusChangeListener = componentsFocusChangeListener

        bt_code_promotion.setOnClickListener(componentsOnClickListener)
        bt_other_gateway.setOnClickListener(componentsOnClickListener)
    }

    private fun bindPaymentInfo() {
        tv_plan_name.text = data?.planName!!.uppercase(Locale.getDefault())
        tv_plan_value.text = data?.planValue!!.uppercase(Locale.getDefault())
        tv_price.text = "${data?.priceStr}"

        // Without the inner QR data there is no QR page, countdown or polling; only the plan text
        // and logos are shown.
        if (data?.fastPurchaseMomoData != null) {
            // The QR code goes into an HTML page built by buildQrCodeHtml and is rendered by the
            // WebView, whose background is then made transparent.
            wv_qrcode.loadData(buildQrCodeHtml(data?.fastPurchaseMomoData!!.qrCode), "text/html; charset=UTF-8", null)
            wv_qrcode.setBackgroundColor(resources.getColor(R.color.colorTransparent))

            // On expiry the countdown label shows the timeout text, and that same text is passed
            // to failFunc.
            startCountdown(tv_countdown) {
                tv_countdown.text = getString(R.string.text_payment_momo_expired_time_to_timeout)
                failFunc(getString(R.string.text_payment_momo_expired_time_to_timeout))
            }

            startStatusPolling {
                // The gateway is sent as orderInfo, or an empty string when it is null.
                checkStatusPaymentMomo(data?.fastPurchaseMomoData!!.orderId, data?.gateway ?: "")
            }
        }

        GlideProxy.loadImage(
            GlideApp.with(context!!),
            iv_logo_momo,
            resId = R.drawable.logo_momo,
            imgWidth = resources.getDimensionPixelSize(R.dimen._24sdp),
            imgHeight = resources.getDimensionPixelSize(R.dimen._24sdp),
            isCrop = false
        )

        GlideProxy.loadImage(
            GlideApp.with(context!!),
            iv_scan_momo,
            resId = R.drawable.image_scan_momo,
            imgWidth = resources.getDimensionPixelSize(R.dimen._20sdp),
            imgHeight = resources.getDimensionPixelSize(R.dimen._30sdp),
            isCrop = false
        )
    }

    private fun setupBackground() {
        FrescoProxy.loadImage(
            iv_background,
            resId = R.drawable.background_fast_purchase_momo_dialog,
            width = resources.displayMetrics.widthPixels,
            height = resources.displayMetrics.heightPixels
        )
    }

    /**
     * Makes every direct child of the info container visible; children nested deeper keep their
     * own visibility.
     */
    private fun showContainerInfo() {
        for (i in 0 until cl_container_info.childCount) {
            cl_container_info.getChildAt(i).visibility = View.VISIBLE
        }
    }

    // The plan type is accepted but not used by this dialog.
    fun setPlanType(planType: String?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ReportErrorDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetShowing()
    }

    /**
     * Setting the dialog non-cancelable means neither the back key nor an outside touch closes it,
     * so outcomes arrive only through the callbacks or the buttons.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    fun resetShowing() {
        isShowing = false
    }

    /**
     * Adds the fragment with a plain transaction instead of calling super.show, so a second call
     * while isShowing is true does nothing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShowing) {
            isShowing = true
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        }
    }

    /**
     * Sends one status request and handles its answer; a pending status re-queues this same call
     * through startStatusPolling, so polling keeps going until a final code arrives.
     */
    private fun checkStatusPaymentMomo(orderId: String, orderInfo: String) {
        // Captures orderId and orderInfo so each re-poll asks about the same order.
        val func = {
            checkStatusPaymentMomo(orderId, orderInfo)
        }

        // Status 1 is success, and -2 means still pending, so polling is re-armed with func. Any
        // other code is treated as failure using the server message, so a response with status 0
        // calls failFunc.
        val onStatusResponse: (CheckStatusPaymentMomoResponse) -> Unit = {
            when (it.data.statusCode) {
                1 -> {
                    successFunc()
                    resetShowing()
                }
                -2 -> {
                    startStatusPolling(func)
                }
                else -> {
                    failFunc(it.data.message)
                    resetShowing()
                }
            }
        }

        // Used only to log how long the request took, measured from this call to the data
        // callback.
        val timeStart = System.currentTimeMillis()

        // The observer is bound to this fragment's lifecycle, so the response is not delivered
        // after the fragment is destroyed.
        vodDetailsViewModel.checkPaymentStatus(orderId, orderInfo, { liveData ->
            liveData.observe(this@FastPurchaseMomoVODDialog, Observer { resource ->
                ResourceProxy(
                    resource,
                    {
                        // Each of the three error branches first removes the pending status
                        // runnable, so no further poll fires after a failure is reported.
                        checkStatusHandler?.removeCallbacks(checkStatusRunnable)
                        failFunc(it)
                        resetShowing()
                    },
                    { message, _ ->
                        checkStatusHandler?.removeCallbacks(checkStatusRunnable)
                        failFunc(message)
                        resetShowing()
                    },
                    { message, _ ->
                        checkStatusHandler?.removeCallbacks(checkStatusRunnable)
                        failFunc(message)
                        resetShowing()
                    },
                    {},
                    {},
                    {},
                    {
                        // Only this branch can re-arm polling; the three empty branches ignore
                        // those states.
                        onStatusResponse(it)
                        Log.d("HBAD-Timing", "Time onServerDataFunc checkStatusPaymentMomo: ${(System.currentTimeMillis() - timeStart)}, $it")
                    }
                ).dispatch()
            })
        }, this)

    }

    /**
     * Switches on the view id and ignores hasFocus, so whichever of the two buttons last had a
     * focus change decides which hint label shows.
     */
    private inner class ComponentsFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            when (v?.id) {
                bt_code_promotion.id -> {
                    tv_code_promotion.visibility = View.VISIBLE
                    tv_other_gateway.visibility = View.GONE
                }
                bt_other_gateway.id -> {
                    tv_code_promotion.visibility = View.GONE
                    tv_other_gateway.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Each branch opens another screen and clears isShowing, but it does not dismiss this dialog.
     */
    private inner class ComponentsOnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                bt_code_promotion.id -> {
                    val bundle = Bundle().apply {
                        // AccountActivity receives this bundle under the extra key data, with the
                        // menu id promotion.
                        putString("DEEPLINK_MENU_ID", "promotion")
                    }
                    Navigation.startActivity(activity, AccountActivity::class.java, "data", bundle)
                    resetShowing()
                }
                bt_other_gateway.id -> {
                    // Forwards the host activity's own intent to PaymentActivity, so that screen
                    // gets the same extras this one was started with.
                    Navigation.startActivity(activity, PaymentActivity::class.java, intent = activity!!.intent)
                    resetShowing()
                }
            }
        }
    }

    companion object {
        /**
         * Stores the arguments as plain properties on the new instance rather than in a fragment
         * arguments bundle; planType is passed to setPlanType, which ignores it.
         */
        fun newInstance(
            data: FastPurchaseMomoData,
            planType: String,
            successFunc: () -> Unit,
            failFunc: (String) -> Unit
        ): FastPurchaseMomoVODDialog {
            return FastPurchaseMomoVODDialog().apply {
                this.data = data
                this.setPlanType(planType)
                this.successFunc = successFunc
                this.failFunc = failFunc
            }
        }
    }
}
