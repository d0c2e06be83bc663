/*
 * Shows a phone quick-pay QR screen and waits for the payment to finish. Once the view exists, it
 * reads the activity-scoped view model, requests a QR code for the stored phone number and
 * product, and fills in the step texts and the base64 QR image. It then builds a
 * CheckTransactionStatusHandler bound to the view lifecycle, which polls the status and drives a
 * countdown. Success stores the order and navigates to the success screen, while API errors or
 * retry timeouts pop this screen and show a floating message. Views exist only between
 * onCreateView and onDestroyView, so handler callbacks reach them through _binding with safe
 * calls.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.phone_quick_pay

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface.BOLD
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.PhoneQuickPayFragmentBinding
import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.remote.body.PhoneQuickPayQRBody
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckTransactionStatusByQrCodeResponse
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PhoneQuickPayQRResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.CheckTransactionStatusHandler
import com.torratia.haint.android_interactive_sdk.popup.utils.ResourceProxy
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils.show
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel

import java.util.concurrent.TimeUnit

internal class PhoneQuickPayFragment : Fragment() {

    private var _binding: PhoneQuickPayFragmentBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so callbacks that can arrive late use
     * _binding?. instead.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated before bindData runs, and every later method relies on it.
     */
    lateinit var adsInteractiveViewModel: AdsInteractiveViewModel
    private lateinit var checkTransactionStatusHandler: CheckTransactionStatusHandler

    private var countDownTimeOut: CountDownTimer? = null

    private fun bindComponents() {

        with(binding.wvQrCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                isFocusable = false
            }
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            // Together with the settings above, this keeps the QR WebView from taking focus or
            // scrolling, so it behaves like a still image.
            isFocusableInTouchMode = false
            isScrollbarFadingEnabled = true
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }


    private fun bindData() {
        val phoneNumber = adsInteractiveViewModel.getPhoneNumber()
        val productId = adsInteractiveViewModel.productId
        adsInteractiveViewModel
            .getPhoneQuickPayQR(
                PhoneQuickPayQRBody(phoneNumber, productId), {
                    // The result arrives as LiveData observed with viewLifecycleOwner, so the
                    // observer is dropped when the view is destroyed.
                    it.observe(viewLifecycleOwner) {
                        // Of the lambdas given to ResourceProxy, only the one taking data does
                        // anything, so the other states change nothing on screen.
                        ResourceProxy(it, {

                        }, {

                        }, {}, {

                        }, { data ->
                            data.idQRCode?.let { id ->
                                adsInteractiveViewModel.qrCodeId = id
                            }
                            // qrCodeId is stored first because bindView passes
                            // adsInteractiveViewModel.qrCodeId to the handler, and a null idQRCode
                            // leaves the earlier value in place.
                            bindView(data)
                        }, {

                        }).process()
                    }
                }, viewLifecycleOwner
            )
    }

    private fun bindEventListener() {
        // Closing the screen this way does not stop the handler directly and relies on the view
        // lifecycle it observes.
        binding.btNegative.setOnClickListener { AdsInteractiveNavigation.getInstance().popCurrentBackStack() }
    }

    fun bindView(qrResponse: PhoneQuickPayQRResponse) {
        qrResponse.strings.run {
            binding.tvStep1.text = setTextSteps(step1Title, step1Des)
            binding.tvStep2.text = setTextSteps(step2Title, step2Des)
            binding.tvStep3.text = setTextSteps(step3Title, step3Des)
        }
        // A null or empty QRCode loads nothing and leaves the WebView's visibility as the layout
        // set it.
        qrResponse.QRCode.let {
            loadDataWebViewLoginQrCode(binding.wvQrCode, it)
        }
        checkTransactionStatusHandler = CheckTransactionStatusHandler(context, adsInteractiveViewModel, viewLifecycleOwner,
            object : CheckTransactionStatusHandler.CheckTransactionListener{
                override fun apiError(data: String) {
                    checkTransactionFail(data)
                }

                // The order is saved on the shared view model before navigating, so the success
                // screen can read it.
                override fun checkStatusSuccessByQrCode(data: CheckTransactionStatusByQrCodeResponse) {
                    adsInteractiveViewModel.setOrderInfoByPhone(data)
                    adsInteractiveViewModel.order = data.mapToOrderResponse(data)
                    AdsInteractiveNavigation.getInstance().navigateToOrderSuccessFragment()
                }

                @SuppressLint("SetTextI18n")
                override fun onCountDown(secondsLeft: Long) {
                    // Values below -1 match neither branch and are ignored.
                    when {
                        secondsLeft >= 0 -> {
                            // Minutes are wrapped modulo 60, so 125 shows
                            // "02:05" and 3725 also shows "02:05".
                            _binding?.tvTimeout?.text = String.format(
                                "%02d:%02d",
                                TimeUnit.SECONDS.toMinutes(secondsLeft) % 60,
                                secondsLeft % 60
                            )
                            _binding?.tvNotificationPaymentQrCode?.run {
                                text = qrResponse.strings.timeExpiredPaymentCode
                            }
                        }
                        // -1 marks the payment code as expired
                        secondsLeft == -1L -> {
                            _binding?.tvTimeout?.text = "00:00"
                            _binding?.tvWarningTimeout?.text = qrResponse.strings.expiredPaymentCode
                            _binding?.clTimeoutQrCode.show()
                        }
                    }
                }
            },
            object : CheckTransactionStatusHandler.TimeOutRetryCheckTransactionHandlerListener{
                // A retry timeout is handled the same way as an API error.
                override fun timeOutRetryCheckTransactionHandlerListener(message: String) {
                    checkTransactionFail(message)
                }
            }, qrCodeId = adsInteractiveViewModel.qrCodeId ?: "")
        // Registering the handler on the view lifecycle lets it follow this screen's view
        // lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(checkTransactionStatusHandler)
        // A missing QR id becomes "" and a missing interval becomes 0.
        checkTransactionStatusHandler.startCheckTransactionStatusByQrCode(qrResponse.idQRCode ?: "", qrResponse.intervalTime?.toLong() ?: 0L)
        // A missing timeout is passed as 0.
        checkTransactionStatusHandler.startTimeOutCountDown(qrResponse.timeout?.toLong() ?: 0L, true)
    }

    private fun checkTransactionFail(message: String) {
        // The screen is popped first and the message is shown afterwards.
        AdsInteractiveNavigation.getInstance().popCurrentBackStack()
        AdsInteractiveNavigation.getInstance().showMessageFloating(getString(R.string.text_title_notification), message)
    }

    private fun loadDataWebViewLoginQrCode(webView: WebView, schemeVoucher: String?) {
        if (!schemeVoucher.isNullOrEmpty()) {
            // Both the div and the image are sized at 100%, so the QR fills the WebView, and the
            // string must be base64 image data for the data URI to render.
            val content =
                "<!DOCTYPE html>\n<html>\n<head>\n<style>\n" + "div {\n" +
                        "    height: 100%;\n" +
                        "    width: 100%;\n" +
                        "    text-align:center;" +
                        "}\nimg{\n" +
                        "  height: 100%;\n" +
                        "  width: 100%;" +
                        "}  \n</style>\n</head>\n" +
                        "<body><div><img src='data:image/jpeg;base64, $schemeVoucher'></div>\n</body>\n</html>"
            webView.loadData(content, "text/html; charset=UTF-8", null)
            webView.visibility = View.VISIBLE
        }
    }

    /**
     * Builds "title, line break, description" with a grey bold title and a white description. For
     * example, "Step 1" and "Scan" give "Step 1\nScan" (11 chars on Android), with the title span
     * at 0..6 and the description span at 7..11. A null part adds no text and gets no span.
     */
    private fun setTextSteps(title: String?, description: String?): SpannableStringBuilder {
        val spanTitle =
            title.orEmpty().plus(System.getProperty("line.separator") + description.orEmpty())
        return SpannableStringBuilder(spanTitle).apply {
            title?.run {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#969696")),
                    0,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(BOLD), 0, title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            description?.run {
                // The start is counted back from the end, so the span covers only the description
                // after the separator.
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                    this@apply.length - description.length, this@apply.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container.
        _binding = PhoneQuickPayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, after which late countdown ticks do nothing through the safe calls.
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        countDownTimeOut?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the phone number, productId, qrCodeId and order are shared
        // with other screens of the same activity.
        adsInteractiveViewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(requireActivity().application, requireActivity())
        )[AdsInteractiveViewModel::class.java]
        // The QR request is sent before the WebView settings and the button listener are applied.
        bindData()
        bindComponents()
        bindEventListener()
    }


}
