/*
 * Shows a QR-code payment screen for the current order and watches the payment until it succeeds,
 * fails or runs out of time. onViewCreated first gets the activity-scoped AdsInteractiveViewModel,
 * then bindComponents fills the product header, renders the order's base64 image in a WebView, and
 * starts polling and a timeout countdown in CheckTransactionStatusHandler. That handler reports
 * back through listener objects. Success navigates to the order-success screen. An API error or a
 * retry timeout pops this screen and shows a floating message. Countdown ticks rewrite the
 * notification text. The bindings exist only between onCreateView and onDestroyView, so the
 * callbacks reach views through _binding with null checks.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.payment_qr_code

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.DialogPaymentQrCodeBinding
import com.torratia.haint.android_interactive_sdk.databinding.LayoutProductHeaderV3Binding
import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.IDelayHandler
import com.torratia.haint.android_interactive_sdk.popup.SharedPreferencesProxy
import com.torratia.haint.android_interactive_sdk.popup.Util
import com.torratia.haint.android_interactive_sdk.popup.model.Product
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckTransactionStatusResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.CheckTransactionStatusHandler
import com.torratia.haint.android_interactive_sdk.popup.utils.GlideProxy
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel
import java.util.concurrent.TimeUnit

class PaymentQrCodeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view tree is not held after the
     * view is destroyed.
     */
    private var _binding: DialogPaymentQrCodeBinding? = null
    /**
     * Bound to the same root as the dialog binding, so the header views are part of the dialog
     * layout.
     */
    private var _headerBinding: LayoutProductHeaderV3Binding? = null

    /**
     * These getters throw if they are read outside the view's lifetime. Asynchronous callbacks
     * therefore use _binding directly instead.
     */
    private val binding get() = _binding!!
    private val headerBinding get() = _headerBinding!!

    private var checkStatusHandler: IDelayHandler? = null

    private var countDownTimeOut: CountDownTimer? = null

    /**
     * Assigned in bindComponents. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkTransactionStatusHandler: CheckTransactionStatusHandler

    /**
     * Scoped to the activity, so order, product and payment data set by other screens of the same
     * activity are visible here.
     */
    private lateinit var adsInteractiveViewModel: AdsInteractiveViewModel

    /**
     * Resolved on first use and then cached for the fragment's lifetime. It is used for both the
     * width and the height of the product image.
     */
    private val imageWidth: Int by lazy {
        binding.root.resources.getDimensionPixelSize(R.dimen.dialog_image_item_width)
    }

    private fun bindComponents() {
        bindTitle()
        binding.wvQrCode.apply {
            // The focusable flag is changed only on API 26 and above. The other WebView settings
            // below apply on all versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                isFocusable = false
            }
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            isFocusableInTouchMode = false
            isScrollbarFadingEnabled = true
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        val context = this.context
        val viewLifecycleOwner = this.viewLifecycleOwner
        val checkTransactionListener =
            object : CheckTransactionStatusHandler.CheckTransactionListener {
                override fun apiError(data: String) {
                    checkTransactionFail(data)
                }

                override fun checkStatusSuccess(checkTransactionStatusResponse: CheckTransactionStatusResponse) {
                    AdsInteractiveNavigation.instance.navigateToOrderSuccessFragment()
                }

                @SuppressLint("SetTextI18n")
                override fun onCountDown(secondsLeft: Long) {
                    // Example: secondsLeft = 125 gives minute = 2 and second = 5, so the text
                    // shows "02:05". Minutes wrap at 60, so 3600 seconds shows "00:00".
                    if (secondsLeft >= 0) {
                        val minute = TimeUnit.SECONDS.toMinutes(secondsLeft) % 60
                        val second = secondsLeft % 60
                        _binding?.tvNotificationPaymentQrCode?.text =
                        StringBuilder()
                            .append(adsInteractiveViewModel.order?.stringFormat?.timeExpiredPaymentCode)
                            .append(' ')
                            .append(
                                    String.format("%02d:%02d", minute, second)
                            ).toString()
                    } else if (secondsLeft == -1L) {
                        _binding?.tvNotificationPaymentQrCode?.text =
                            StringBuilder().append(adsInteractiveViewModel.order?.stringFormat?.timeExpiredPaymentCode).append(" 00:00").toString()
                        _binding?.tvWarningTimeout?.text = adsInteractiveViewModel.order?.stringFormat?.expiredPaymentCode
                        ViewUtils.show(_binding?.clTimeoutQrCode)
                    }
                }
            }

        val listener = object : CheckTransactionStatusHandler.TimeOutRetryCheckTransactionHandlerListener {
            override fun timeOutRetryCheckTransactionHandlerListener(message: String) {
                checkTransactionFail(message)
            }
        }
        checkTransactionStatusHandler =
            CheckTransactionStatusHandler(
                context,
                adsInteractiveViewModel,
                viewLifecycleOwner,
                checkTransactionListener,
                    listener
            )

        // Registering on the view lifecycle, not the fragment lifecycle, lets the handler react
        // when this view is stopped or destroyed.
        viewLifecycleOwner.lifecycle.addObserver(checkTransactionStatusHandler)

        val currentPaymentMethod = adsInteractiveViewModel.currentPaymentMethod
        if (currentPaymentMethod != null) {
            binding.tvPaymentMethodName.text = currentPaymentMethod.paymentName

            // hide runs only when show returns null.
            ViewUtils.show(binding.tvPaymentMethodName) ?: ViewUtils.hide(binding.tvPaymentMethodName)
        } else {
            ViewUtils.hide(binding.tvPaymentMethodName)
        }

        // Example: price 100000, ship fee 20000 and voucher 30000 give 90000.0. If the voucher
        // exceeds the sum, "0" is shown instead of a negative price.
        adsInteractiveViewModel.product?.let {
            headerBinding.tvProductName.text = adsInteractiveViewModel.getNameProduct()
            val price = adsInteractiveViewModel.getTotalPriceProduct()
            // A missing shipping fee counts as 0.0.
            val shipFee = adsInteractiveViewModel.shipFee?.shippingFee?:0.0
            var totalPrice = price + shipFee
            val discount = adsInteractiveViewModel.getValueVoucher()
            totalPrice -= discount
            headerBinding.tvProductPrice.text =
                Util.formatPrice (
                    if (totalPrice > 0) totalPrice.toString() else "0"
                )

            loadImageProduct(it)
        }

        adsInteractiveViewModel.order?.let {
            // A missing htmlVerify becomes "", which loads nothing and leaves the WebView's
            // visibility unchanged.
            loadDataWebViewLoginQrCode(binding.wvQrCode, it.htmlVerify?: "")

            // A missing order id, interval or timeout is passed on as "" or 0L. How the handler
            // treats those values is up to the handler.
            val orderId = it.orderId?.toString() ?: ""
            val intervalTime = it.extras?.intervalTime?.toLong() ?: 0L
            checkTransactionStatusHandler.startCheckTransactionStatus(orderId, intervalTime)
            val timeoutOut = it.extras?.timeoutTime?.toLong() ?: 0L
            checkTransactionStatusHandler.startTimeOutCountDown(timeoutOut, true)
        }
    }

    private fun bindEventListener() {
        binding.btPositive.setOnClickListener {
        }

        binding.btNegative.setOnClickListener {
            // The negative button only leaves the screen. It does not stop the handler directly;
            // that relies on the lifecycle observer.
            AdsInteractiveNavigation.instance.popCurrentBackStack()
        }
    }

    /**
     * The title comes from the "quickpay_title" preference, with the quick-buy string as the
     * fallback. Nothing is set when the fragment is not attached to a context.
     */
    private fun bindTitle() {
        this.context?.let {
            headerBinding.tvTitle.apply {
                text = SharedPreferencesProxy.getInstance(it)
                    .getString("quickpay_title", it.getString(R.string.text_quick_buy))
                ViewUtils.show(this)
            }
        }
    }

    /**
     * Pops the screen before showing the message. getString needs the fragment to be attached, or
     * it throws.
     */
    private fun checkTransactionFail(message: String) {
      AdsInteractiveNavigation.instance.popCurrentBackStack()
      AdsInteractiveNavigation.instance.showMessageFloating(getString(R.string.text_title_notification), message)
    }

    /**
     * Wraps htmlVerify as a base64 JPEG data URI inside an img tag that is stretched to fill the
     * page. The page is passed to loadData with a null encoding, so the data is treated as plain,
     * not base64.
     */
    private fun loadDataWebViewLoginQrCode(webView: WebView, htmlVerify: String?) {
        if (!htmlVerify.isNullOrEmpty()) {
            webView.loadData(
                "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<style>\n" +
                    "div {\n" +
                    "    height: 100%;\n" +
                    "    width: 100%;\n" +
                    "    text-align:center;}\n" +
                    "img{\n" +
                    "  height: 100%;\n" +
                    "  width: 100%;}  \n" +
                    "</style>\n" +
                    "</head>\n" +
                    "<body><div><img src='data:image/jpeg;base64, $htmlVerify'></div>\n" +
                    "</body>\n" +
                    "</html>",
                "text/html; charset=UTF-8", null
            )
            webView.visibility = View.VISIBLE
        }
    }

    /**
     * Loads the view model's product image into a square of imageWidth pixels. Nothing happens
     * when the fragment has no context.
     */
    private fun loadImageProduct(product: Product) {
        this.context?.let { context ->
            GlideProxy.loadImage(
                Glide.with(context),
                headerBinding.ivProduct,
                adsInteractiveViewModel.getImageProduct(),
                imageWidth,
                imageWidth
            )
        }
    }

    /**
     * A null message is shown as an empty string, under the payment-error title.
     */
    private fun showErrorPayment(message: String?) {
        this.context?.let {
            AdsInteractiveNavigation.instance.showMessageFloating(
                it.getString(R.string.text_title_notification_payment_error),
                message ?: ""
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DialogPaymentQrCodeBinding.inflate(inflater, container, false)
        _headerBinding = LayoutProductHeaderV3Binding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _headerBinding = null
    }

    override fun onStop() {
        super.onStop()
        // Cancels the timer if one is set. When countDownTimeOut is null, this does nothing.
        countDownTimeOut?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val owner = requireActivity()
        // The view model must be set before bindComponents runs, because the binding steps read it
        // throughout.
        adsInteractiveViewModel = ViewModelProvider(owner, SavedStateViewModelFactory(requireActivity().application, owner)).get(AdsInteractiveViewModel::class.java)

        bindComponents()
        // Listeners are attached after the components are bound, so a click cannot arrive before
        // the status handler exists.
        bindEventListener()
    }
}
