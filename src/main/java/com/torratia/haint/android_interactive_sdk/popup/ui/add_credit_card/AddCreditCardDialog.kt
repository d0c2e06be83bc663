/*
 * Collects a credit card number, expiry date and CVV through an on-screen keyboard view, checks
 * the fields, and submits a pre-order through the activity-scoped view model. For credit card
 * payments it then starts a transaction status check and a timeout. The continue button's tag acts
 * as a shared gate: it is closed while a request or status check runs and reopened on each result.
 * The view model must be fetched in onViewCreated before bindView, bindEventListener and bindData
 * run, because all three read it or the view lifecycle.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.add_credit_card

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.databinding.DialogAddCreditCardBinding
import com.torratia.haint.android_interactive_sdk.databinding.LayoutViewLoadingPaymentBinding
import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.SharedPreferencesProxy
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayEditText
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayKeyboardCallback
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckTransactionStatusResponse
import com.torratia.haint.android_interactive_sdk.popup.ui.CheckTransactionStatusHandler
import com.torratia.haint.android_interactive_sdk.popup.ui.CloseAdsInteractiveHandler
import com.torratia.haint.android_interactive_sdk.popup.utils.PaymentUtils
import com.torratia.haint.android_interactive_sdk.popup.utils.ResourceProxy
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.Util
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel

/**
 * Full-screen style dialog that cannot be cancelled by the user. It closes only through
 * dismissAllowingStateLoss, either after a successful status check or when the close handler asks
 * for it.
 */
class AddCreditCardDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks that may arrive after the view
     * is gone use this field with safe calls instead of binding.
     */
    private var _binding: DialogAddCreditCardBinding? = null
    /**
     * Bound to the loading layout that is already included in the main binding, so it shares that
     * binding's lifetime.
     */
    private var _loadingMessageBinding: LayoutViewLoadingPaymentBinding? = null
    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var adsInteractiveViewModel: AdsInteractiveViewModel
    /**
     * Created in bindData with the view lifecycle owner, so a new one is built each time the view
     * is recreated.
     */
    internal lateinit var checkTransactionStatusHandler: CheckTransactionStatusHandler
    /**
     * A single instance handles both continue-button clicks and focus changes on the card fields.
     */
    private val componentsListener = ComponentsListener()
    /**
     * Lazy, so it is first built in bindData while the fragment is attached and context is not
     * null. A close request dismisses with state loss allowed, so it also works after the state
     * has been saved.
     */
    private val closeAdsInteractiveHandler by lazy {
        CloseAdsInteractiveHandler(
            context,
            object : CloseAdsInteractiveHandler.OnCloseAdsInteractive {
                override fun onCloseAdsInteractive() {
                    dismissAllowingStateLoss()
                }
            })
    }


    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    internal val binding get() = _binding!!
    private val loadingMessageBinding get() = _loadingMessageBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AdsDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAddCreditCardBinding.inflate(inflater, container, false)
        // Uses bind rather than inflate because the loading layout is already part of the inflated
        // dialog hierarchy.
        _loadingMessageBinding = LayoutViewLoadingPaymentBinding.bind(binding.clLoadingPayment.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = this.requireActivity()
        val application = requireActivity().application
        val savedStateFactory = SavedStateViewModelFactory(application, requireActivity())
        // Scoped to the activity, so this dialog shares the same instance, with its payment
        // method, strings and order, with the other screens.
        adsInteractiveViewModel = ViewModelProvider(activity, savedStateFactory)[AdsInteractiveViewModel::class.java]

        // bindView hides the loading overlay and sets the button text. bindEventListener wires the
        // keyboard and the fields. bindData needs viewLifecycleOwner, which exists only from this
        // point on.
        bindView()
        bindEventListener()
        bindData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so that late async results see null through the safe-call paths.
        _binding = null
        _loadingMessageBinding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            val window = this.window
            if (window != null) {
                window.setWindowAnimations(R.style.Dialog_Animation)
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Together with setCancelable(false), this blocks both outside touches and back
            // presses from closing the dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }


    // The continue button's tag tells whether a payment may be started.
    private fun isEnablePayment() = (binding.btContinue.tag as? Boolean ?: true)

    /**
     * Does nothing once the view is destroyed. While the tag is not a Boolean, isEnablePayment
     * treats payment as allowed.
     */
    internal fun enablePayment() {
        _binding?.btContinue?.tag = true
    }

    internal fun disablePayment() {
        _binding?.btContinue?.tag = false
    }

    private fun bindView() {
        bindLoadingPayment()
        // If the view model has no strings loaded, the text is null and the button shows no label.
        binding.btContinue.text = adsInteractiveViewModel.creditCardPaymentString?.save_and_pay
        enablePayment()
    }

    private fun bindLoadingPayment() {
        // Stays hidden until the status handler reports loading.
        ViewUtils.hide(loadingMessageBinding.root)

        context?.let {
            // Text comes from shared preferences under this key and falls back to the bundled
            // string when the key is missing.
            loadingMessageBinding.tvLoadingMessage.text = SharedPreferencesProxy.getInstance(it)
                .getString(
                    "TEXT_WAIT_FOR_PAY_KEY",
                    it.getString(R.string.text_warning_loading_payment)
                )
        }
    }

    private fun bindEventListener() {
        binding.btContinue.setOnClickListener(componentsListener)
        val childView = binding.clAddCreditCard
        val countChild = childView.childCount
        // Only direct children of the container are wired. An edit text nested deeper gets no
        // click, focus or key handling.
        for (idx in 0 until countChild) {
            val field = childView.getChildAt(idx)
            if (field is FPlayEditText) {
                // A click marks the field as selected, points the keyboard at it, and moves focus
                // to the keyboard view so that key input drives it.
                field.setOnClickListener {
                    field.isSelected = true
                    binding.kbv.setTargetView(field as TextView)
                    binding.kbv.requestFocus()
                }
                field.setOnFocusChangeListener(componentsListener)

                // Keys are sent to the keyboard view before the IME sees them. Its return value
                // decides whether the key is consumed.
                field.setOnKeyPreImeListener(object : FPlayEditText.OnKeyPreImeListener {
                    override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                        return binding.kbv.processKeyEvents(event)
                    }
                })
            }
        }
        // Pressing Done on the keyboard runs the same validation and submit path as clicking
        // continue.
        binding.kbv.setKeyboardCallback(object : FPlayKeyboardCallback {
            override fun onDone(result: String) {
                binding.btContinue.performClick()
            }
        })

        binding.etNumCard.let {
            // The number field starts empty and selected. PaymentUtils attaches its text watcher
            // with the container and the keyboard.
            it.setText("")
            it.isSelected = true
            PaymentUtils.addTextChangeCreditNumCard(it, binding.clAddCreditCard, binding.kbv)
        }

        binding.etCvv.let {
            // Masks the CVV digits through a custom transformation method.
            it.transformationMethod = PaymentUtils.CreditCvvTransformationMethod()
        }

        binding.etExpired.let {
            PaymentUtils.addTextChangeExpiredDayCard(
                it,
                binding.clAddCreditCard,
                binding.kbv
            )

            // Directional navigation: from the expiry field, up goes to the card number and right
            // goes to the CVV. Returning true consumes the key.
            it.setOnKeyUpListener(object : FPlayEditText.OnKeyUpListener {
                override fun onProcess(): Boolean {
                    binding.etNumCard.requestFocus()
                    return true
                }
            })
            it.setOnKeyRightListener(object : FPlayEditText.OnKeyRightListener {
                override fun onProcess(): Boolean {
                    binding.etCvv.requestFocus()
                    return true
                }
            })
        }

        binding.etCvv.let {
            // From the CVV field, up goes to the card number and left goes to the expiry field.
            it.setOnKeyUpListener(object : FPlayEditText.OnKeyUpListener {
                override fun onProcess(): Boolean {
                    binding.etNumCard.requestFocus()
                    return true
                }
            })

            it.setOnKeyLeftListener(object : FPlayEditText.OnKeyLeftListener {
                override fun onProcess(): Boolean {
                    binding.etExpired.requestFocus()
                    return true
                }
            })
        }

        // Starts with the card number field as the keyboard's target.
        binding.etNumCard.performClick()
        binding.kbv.setTargetView(binding.etNumCard)

        binding.btContinue.setOnClickListener(componentsListener)
    }

    private fun showErrorPayment(message: String?) {
        binding.tvError.let {
            // A null message shows an empty error line.
            it.text = message ?: ""
            ViewUtils.show(it)
        }
    }

    private fun bindData() {
        // Results for the status check after pre-order. Each result reopens or closes the payment
        // gate and shows or hides the loading overlay.
        checkTransactionStatusHandler = CheckTransactionStatusHandler(
            context,
            adsInteractiveViewModel,
            viewLifecycleOwner,
            object : CheckTransactionStatusHandler.CheckTransactionListener {
                // Shows the error text, reopens the gate, hides the overlay and re-enables the
                // button.
                override fun apiError(data: String) {
                    showErrorPayment(data)
                    enablePayment()
                    ViewUtils.hide(_loadingMessageBinding?.root)
                    _binding?.btContinue?.isEnabled = true
                }

                // Hides the overlay, closes this dialog, then moves to the order success screen.
                override fun checkStatusSuccess(checkTransactionStatusResponse: CheckTransactionStatusResponse) {
                    enablePayment()
                    ViewUtils.hide(_loadingMessageBinding?.root)
                    dismissAllowingStateLoss()
                    AdsInteractiveNavigation.getInstance().navigateToOrderSuccessFragment()
                }

                // Closes the gate so that further continue presses are ignored while checking.
                override fun loading() {
                    disablePayment()
                    ViewUtils.show(_loadingMessageBinding?.root)
                }

                override fun timeout() {
                    enablePayment()
                    ViewUtils.hide(_loadingMessageBinding?.root)
                    _binding?.btContinue?.isEnabled = true
                    // A timeout shows the generic pre-order error message instead of a server
                    // message.
                    showErrorPayment(getString(R.string.error_message_preorder_default))
                }

            }
        )

        // Registered as observers, so both handlers receive the view's lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(checkTransactionStatusHandler)
        viewLifecycleOwner.lifecycle.addObserver(closeAdsInteractiveHandler)
    }

    private fun preOrder(
        cardNumber: String,
        month: String,
        year: String,
        cvv: String
    ) {
        // Ignores the request while the gate is closed, for example during a pending pre-order or
        // status check.
        if (!isEnablePayment()) {
            return
        }

        val body = adsInteractiveViewModel.buildPreOrderBodyCreditCard(cardNumber, month, year,cvv)
        // The view model hands back LiveData through this callback. Observing it with
        // viewLifecycleOwner stops updates once the view is destroyed.
        adsInteractiveViewModel.preOrder(
            body,
            { preOrderResponse ->
                preOrderResponse.observe(this.viewLifecycleOwner) { result ->
                    ResourceProxy(
                        result,
                        { error ->
                            enablePayment()
                            // Error branch: reopens the gate, hides the progress view and shows a
                            // message that Util derives from the error.
                            ViewUtils.hide(binding.pbLoading.root)
                            showErrorText(context?.let {
                                Util.getMessagePreOrderFail(
                                    it,
                                    error
                                )
                            })
                            ViewUtils.logData("preOrder -> onErrorFunc -> $error")
                        },
                        {
                            // Loading branch: closes the gate, shows the progress view and clears
                            // any earlier error.
                            disablePayment()
                            ViewUtils.show(binding.pbLoading.root)
                            ViewUtils.hide(binding.tvError)
                            ViewUtils.logData("preOrder -> onLoadingFunc")
                        },
                        { },
                        { },
                        { data ->
                            ViewUtils.logData("preOrder -> onServerDataFunc -> $data")
                            // Server-data branch: reopens the gate first. Any status code other
                            // than 200 shows a message derived from data.message.
                            enablePayment()
                            ViewUtils.hide(binding.pbLoading.root)
                            if (data.statusCode != 200) {
                                showErrorText(context?.let {
                                    Util.getMessagePreOrderFail(
                                        it,
                                        data.message
                                    )
                                })
                            } else {
                                val navigation = AdsInteractiveNavigation.getInstance()
                                val paymentMethod = adsInteractiveViewModel.creditCardPaymentMethod
                                // If no payment method is set, nothing further happens after the
                                // gate reopens.
                                if (paymentMethod != null) {
                                    // Copies the polling interval and timeout from the payment
                                    // method into the order before storing it in the view model.
                                    data.extras?.intervalTime = paymentMethod.intervalTime
                                    data.extras?.timeoutTime = paymentMethod.timeoutTime
                                    adsInteractiveViewModel.order = data

                                    // Only these three codes trigger an action. Any other code
                                    // leaves the dialog open with the gate open.
                                    when (paymentMethod.paymentCode) {
                                        "WALLET" -> {
                                            navigation.navigateToPaymentQrCodeFragment()
                                        }
                                        "COD" -> {
                                            navigation.navigateToOrderSuccessFragment()
                                        }
                                        "CREDIT_CARD" ->{
                                            // Closes the gate again for the status check. A null
                                            // orderId becomes an empty string, and a missing
                                            // interval or timeout becomes 0L. For example, an
                                            // intervalTime of 3 becomes 3L.
                                            disablePayment()
                                            checkTransactionStatusHandler.startCheckTransactionStatus(
                                                data.orderId?.toString() ?: "",
                                                data.extras?.intervalTime?.toLong() ?: 0L
                                            )

                                            checkTransactionStatusHandler.startTimeOutHandler(
                                                data.extras?.timeoutTime?.toLong() ?: 0L
                                            )
                                        }

                                    }
                                }
                            }
                        },
                        { }
                    )
                        .process()
                }
            },
            viewLifecycleOwner
        )
    }

    private fun hideError() {
        ViewUtils.hide(binding.tvError)
    }

    /**
     * Uses _binding, so it does nothing once the view is destroyed.
     */
    internal fun showErrorText(message: String?) {
        _binding?.tvError?.let {
            it.text = message ?: ""
            ViewUtils.show(it)
        }
    }

    /**
     * Inner class so that it can read the fragment's binding and call preOrder.
     */
    inner class ComponentsListener : View.OnClickListener, View.OnFocusChangeListener {
        override fun onClick(v: View?) {
            // Clears the previous server error on every click.
            hideError()
            when (v?.id) {
                R.id.bt_continue -> {
                    val etNumCard = binding.etNumCard
                    val tvErrorNumCard = binding.tvErrorNumCard
                    // Checks run in order: card number first, then expiry, then CVV. If the number
                    // fails, the other two are skipped. Because && short-circuits, the CVV is not
                    // checked and shows no error when the expiry fails.
                    if (PaymentUtils.checkNumCard(
                            requireContext(),
                            etNumCard,
                            tvErrorNumCard
                        )
                    ) {
                        val etExpiredDay = binding.etExpired
                        val tvErrorExpiredDay = binding.tvErrorExpiredDay
                        if (
                            PaymentUtils.checkExpiredDate(
                                requireContext(),
                                etExpiredDay,
                                tvErrorExpiredDay
                            ) &&
                            PaymentUtils.checkCVV(
                                requireContext(),
                                binding.etCvv,
                                binding.tvErrorCvv
                            )
                        ) {
                            // The number is trimmed and its dashes removed, so
                            // "4111-1111-1111-1111" becomes "4111111111111111". PaymentUtils
                            // splits the month and year out of the expiry text.
                            preOrder(
                                cardNumber = binding.etNumCard.text.toString().trim().replace("-", ""),
                                month = PaymentUtils.getMonthOfExpireDay(binding.etExpired),
                                year = PaymentUtils.getYearOfExpireDay(binding.etExpired),
                                cvv = binding.etCvv.text.toString()
                            )
                        }
                    }
                }
            }
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Acts only when an FPlayEditText gains focus. It clears the selection on the other
            // fields in the container, selects this field and retargets the keyboard. Losing focus
            // does nothing.
            v?.takeIf { it is FPlayEditText }?.let {
                if (hasFocus) {
                    val parentContainer = binding.clAddCreditCard
                    PaymentUtils.clearSelectedEditText(parentContainer, it.id)
                    it.isSelected = true
                    binding.kbv.setTargetView(it as TextView)
                }
            }
        }
    }
}
