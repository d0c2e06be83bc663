/*
 * Runs the full-screen TV dialog where the user types a six-digit carrier-billing (DCB) OTP on the
 * on-screen keyboard `kbv`, confirms it, or asks for a new one. `onViewCreated` wires three things
 * in turn: a `uiState` collector, the message text and first-field focus, and the click, keyboard
 * and text-change handlers. Confirm joins the six fields and sends `ConfirmOtpByDcb`. Resend sends
 * `ResendOtpByDcb`, clears the fields and runs a 60-second countdown on a main-looper `Handler`.
 * `onDestroyView` cancels that countdown before dropping the binding, resets the view model and
 * dismisses the dialog.
 */
package com.valrato.modules.tv.features.payment.gateways.dcb

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valrato.modules.tv.R
import com.valrato.modules.tv.clearSelectedEditText
import com.valrato.modules.tv.databinding.PaymentGatewayDcbInputOtpFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.processTextChangeTypeDigit
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentDcbInputOTPDialogFragment : Hilt_PaymentDcbInputOTPDialogFragment() {

    /**
     * Scoped to the `payment_nav_gateway` back-stack entry, so every fragment in that graph that
     * asks for it gets the same instance; this is how the phone, plan, partner and transaction
     * chosen earlier reach this dialog.
     */
    val viewModel by hiltNavGraphViewModels<PaymentViewModel>(R.id.payment_nav_gateway)
    private var _binding: PaymentGatewayDcbInputOtpFragmentBinding? = null
    /**
     * Set true only by `clearOtpFields` and reset at the end of the resend click; the digit
     * text-change handler reads it through `isTextChangeAllowed`.
     */
    private var suppressTextChange: Boolean = false
    /**
     * Valid only between `onCreateView` and `onDestroyView`; any access outside that window,
     * including from a countdown tick, throws.
     */
    val binding get() = _binding!!
    /**
     * Remaining resend wait in milliseconds; each countdown tick subtracts 1000, and it is set to
     * 60000 only by `startCountdown`.
     */
    private var resendCountdownMs: Int = 0
    /**
     * The handler and its runnable are created lazily in `scheduleCountdown` and reused, so there
     * is at most one tick chain.
     */
    private var handler: Handler? = null
    private var countdownTask: Runnable? = null
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Input comes from the on-screen `kbv`, so the system soft keyboard is kept hidden.
        dialog.window?.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PaymentGatewayDcbInputOtpFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before `_binding` is nulled, because a pending tick dereferences `binding`.
        cancelCountdown()
        _binding = null
        viewModel.reset()
        // The state-loss variant avoids an exception when this runs after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        observerData()
        bindComponent()
        bindEvent()
    }

    /**
     * Each tick subtracts 1000 and then either shows the seconds left and reposts itself after
     * 1000 ms, or re-enables the button at zero or below. Example: starting from 60000, the first
     * tick runs at once and shows 59; the tick that reaches 0 runs 59 seconds later and restores
     * the plain resend label.
     */
    private fun scheduleCountdown() {
        if (handler == null) handler = Handler(Looper.getMainLooper())
        if (countdownTask == null) {
            countdownTask = Runnable {
                resendCountdownMs -= 1000
                if (resendCountdownMs <= 0) {
                    binding.btResendOtp.let {
                        it.text = getString(R.string.all__text__resend_otp)
                        it.isEnabled = true
                        it.isClickable = true
                    }
                } else {
                    // `toSeconds` truncates, so 59000 ms shows as 59.
                    val displaySeconds = TimeUnit.MILLISECONDS.toSeconds(resendCountdownMs.toLong())
                    binding.btResendOtp.let {
                        it.text = getString(R.string.all__text__resend_otp_with_param, displaySeconds.toString())
                        it.isEnabled = false
                        it.isClickable = false
                    }
                    countdownTask?.let {
                        handler?.postDelayed(it, 1000L)
                    }
                }
            }
        }
        // Drops any pending tick before posting a new one, so calling this again restarts the
        // chain instead of running two chains that would count down twice as fast.
        countdownTask?.let { handler?.removeCallbacks(it) }
        if (resendCountdownMs > 0) {
            countdownTask?.let { handler?.post(it) }
        } else {
            // No time left, so the button is enabled at once without posting a tick.
            binding.btResendOtp.let {
                it.text = getString(R.string.all__text__resend_otp)
                it.isEnabled = true
                it.isClickable = true
            }
        }
    }

    private fun cancelCountdown() {
        countdownTask?.let { handler?.removeCallbacks(it) }
        // Nulling the runnable makes the next `scheduleCountdown` build a fresh one.
        countdownTask = null
    }

    /**
     * Changes only `isClickable`; `isEnabled` and the label stay as they are.
     */
    fun setButtonClickable(button: Button, isClickable: Boolean){
        button.isClickable = isClickable
    }

    val focusListener by lazy { ComponentOnFocusChangeListener() }
    inner class ComponentOnFocusChangeListener : View.OnFocusChangeListener {
        /**
         * Views that are not `EditText` are ignored. Losing focus does nothing; gaining it clears
         * the selection from the other fields and points `kbv` at this one.
         */
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (view !is EditText) return
            if (hasFocus) {
                binding.root.clearSelectedEditText(view)
                binding.kbv.setTargetView(view)
            }
        }
    }

    private fun bindComponent() {
        binding.run {
            // Joins the message text and the phone number from the view model with one space.
            tvMessage.text = String.format(
                "%s %s",
                getString(R.string.payment_dcb_input_otp__text__message),
                viewModel.dcbPhoneInput()
            )
            Utils.showViewAfterInitSuccess(root)
        }
        focusFirstOtpField()
    }

    private fun bindEvent() {
        binding.run {
            btConfirm.setOnClickListener {
                tvError.visibility = View.INVISIBLE
                // If any of the six fields is empty, an error is shown and nothing is sent.
                if (etOtp1.text.isNullOrEmpty() ||
                    etOtp2.text.isNullOrEmpty() ||
                    etOtp3.text.isNullOrEmpty() ||
                    etOtp4.text.isNullOrEmpty() ||
                    etOtp5.text.isNullOrEmpty() ||
                    etOtp6.text.isNullOrEmpty()
                ) {
                    Utils.showPaymentErrorInTextview(tvError, getString(R.string.payment_dcb_error_not_input_otp))
                    return@setOnClickListener
                }

                com.valrato.modules.util.Utils.invisible(tvError)
                submitOtp()
                // Confirm stays unclickable until a non-loading `confirmOtpByDcb` state arrives;
                // every such branch in `observerData` makes it clickable again.
                setButtonClickable(btConfirm, false)
            }

            btResendOtp.setOnClickListener {
                com.valrato.modules.util.Utils.invisible(binding.tvError)
                resendOtp()
                clearOtpFields()

                // The resend button is not disabled here directly; the first tick, posted
                // immediately, disables it and starts showing the seconds left.
                startCountdown()
                // Cleared only after the fields are emptied, so typing after a resend is processed
                // again.
                suppressTextChange = false
            }

            kbv.setKeyboardCallback(object : IKeyboardCallback {
                override fun onDone(result: String) {
                    // When the keyboard reports done, focus moves to confirm so the user can
                    // submit with one press.
                    binding.btConfirm.requestFocus()
                }
            })

            (0 until root.childCount).map { root.getChildAt(it) }
                .filterIsInstance<EditText>().forEach { editText ->
                editText.setOnClickListener {
                    // Only direct children of `root` are wired, so an `EditText` nested deeper
                    // gets none of these handlers. A click marks the field selected and gives the
                    // keyboard view both the target and the focus.
                    editText.isSelected = true
                    binding.kbv.setTargetView(editText)
                    binding.kbv.requestFocus()
                }
                editText.onFocusChangeListener = focusListener
                // The check is passed as a lambda, so each text change reads `suppressTextChange`
                // at that moment rather than once at setup.
                editText.processTextChangeTypeDigit(
                    binding.root,
                    binding.kbv,
                    { isTextChangeAllowed() })
                // For `IEditText` fields, hardware key events are handed to `kbv` before the IME
                // sees them, and its result is returned as the handled flag.
                if (editText is IEditText) editText.setOnKeyPreImeListener(object :
                    IEditText.OnKeyPreImeListener {
                    override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                        return binding.kbv.processKeyEvents(event)
                    }
                })
            }
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED and restarts on each resume, so
            // states re-emitted after a pause are handled again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    state.resendOtpByDcb?.apply {
                        // Resend states are checked in this order: loading, login required, error
                        // message, then the response. The confirm branch below checks the error
                        // message before login.
                        if (isLoading) {
                            Utils.showLoadingDialog(this@PaymentDcbInputOTPDialogFragment)
                        } else if (isRequiredLogin) {
                            setButtonClickable(binding.btResendOtp, true)
                            Navigation.redirectToLoginFromGateway(this@PaymentDcbInputOTPDialogFragment)
                        } else if (errorMessage.isNotEmpty()) {
                            Utils.hideLoadingDialog(this@PaymentDcbInputOTPDialogFragment)
                            Utils.showPaymentErrorInTextview(binding.tvError, errorMessage)
                            // Clicking the first field points the keyboard back at it so the user
                            // can type again.
                            binding.etOtp1.performClick()
                            setButtonClickable(binding.btResendOtp, true)
                        } else {
                            Utils.hideLoadingDialog(this@PaymentDcbInputOTPDialogFragment)
                            // A `success` code stores `transId` through `saveDcbTransaction`;
                            // `submitOtp` later sends `viewModel.dcbTransaction()` as the
                            // transaction id. Any other code shows `response.msg`.
                            resendOtpByDcb?.let { response ->
                                if (response.code == "success") viewModel.saveDcbTransaction(response.transId)
                                else Utils.showPaymentErrorInTextview(binding.tvError, response.msg)
                            }
                            binding.etOtp1.performClick()
                        }
                    }
                    state.confirmOtpByDcb?.apply {
                        if (isLoading) {
                            Utils.showLoadingDialog(this@PaymentDcbInputOTPDialogFragment)
                        } else if (errorMessage.isNotEmpty()) {
                            Utils.hideLoadingDialog(this@PaymentDcbInputOTPDialogFragment)
                            Utils.showPaymentErrorInTextview(binding.tvError, errorMessage)
                            setButtonClickable(binding.btConfirm, true)
                        } else if (isRequiredLogin) {
                            Navigation.redirectToLoginFromGateway(this@PaymentDcbInputOTPDialogFragment)
                            setButtonClickable(binding.btConfirm, true)
                        } else {
                            confirmOtpByDcb?.let { response ->
                                if (response.code == "success") {
                                    // On a `success` code, a success tracking event is posted and
                                    // the play and navigation data from the view model is returned
                                    // under `PaymentSuccessKey` for a listener on that key.
                                    with(Navigation) {
                                        this@PaymentDcbInputOTPDialogFragment.postTrackingEventPaymentResult(
                                            result = TrackingPaymentResult.Success
                                        )
                                    }
                                    setFragmentResult(
                                        "PaymentSuccessKey", bundleOf(
                                            "PaymentSuccess" to true,
                                            "idToPlay" to viewModel.idToPlay(),
                                            "popupToId" to viewModel.popUpToId(),
                                            "popUpToInclusive" to viewModel.popUpToInclusive(),
                                            "blockType" to viewModel.dataType(),
                                            "type" to viewModel.eventType(),
                                            "isPlayFromSchedules" to viewModel.isPlayFromSchedules(),
                                            "idOfSchedule" to viewModel.idOfSchedules()
                                        )
                                    )
                                }
                                else {
                                    // Any other code is tracked as a failure carrying
                                    // `response.msg`, which is also shown inline.
                                    with(Navigation) {
                                        this@PaymentDcbInputOTPDialogFragment.postTrackingEventPaymentResult(
                                            result = TrackingPaymentResult.Fail(errorMessage = response.msg)
                                        )
                                    }
                                    Utils.showPaymentErrorInTextview(binding.tvError, response.msg)
                                }
                            }
                            // These run whatever the response code was, including when the
                            // response is null, so the loading dialog always closes and confirm is
                            // usable again.
                            Utils.hideLoadingDialog(this@PaymentDcbInputOTPDialogFragment)
                            setButtonClickable(binding.btConfirm, true)
                            binding.kbv.setTargetView(binding.etOtp6)
                        }
                    }
                }
            }
        }
    }

    /**
     * Text changes are processed unless `clearOtpFields` has raised `suppressTextChange`.
     */
    private fun isTextChangeAllowed(): Boolean = !suppressTextChange

    private fun clearOtpFields() {
        // Raised before clearing so the text-change handlers ignore the programmatic clears; it
        // stays raised until the resend click resets it.
        suppressTextChange = true
        for (i in 0 until binding.root.childCount) {
            val child = binding.root.getChildAt(i)
            if (child is EditText) {
                child.text?.clear()
                child.isSelected = false
            }
        }
    }

    /**
     * Targets the keyboard at `etOtp1` and focuses `kbv` itself, so key presses go to the
     * keyboard, not to the field.
     */
    fun focusFirstOtpField() {
        binding.kbv.setTargetView(binding.etOtp1)
        binding.etOtp1.isSelected = true
        binding.kbv.requestFocus()
    }

    private fun submitOtp() {
        val otp1Text = binding.etOtp1.text
        val otp2Text = binding.etOtp2.text
        val otp3Text = binding.etOtp3.text
        val otp4Text = binding.etOtp4.text
        val otp5Text = binding.etOtp5.text
        val otp6Text = binding.etOtp6.text
        // Joins the field texts in order, for example 1, 2, 3, 4, 5, 6 into "123456"; the earlier
        // empty check ensures there are six parts.
        val fullOtp = "$otp1Text$otp2Text$otp3Text$otp4Text$otp5Text$otp6Text"
        val partnerTransId = viewModel.dcbTransaction()
        val partnerId = viewModel.dcbPartnerId()
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.ConfirmOtpByDcb(
                otp = fullOtp,
                transId = partnerTransId,
                partner = partnerId,
            )
        )
    }

    fun resendOtp() {
        // Builds the resend request from the plan, partner and phone number already held by the
        // shared view model.
        val packageId = viewModel.dcbPackagePlan().id
        val partnerId = viewModel.dcbPartnerId()
        val msisdn = viewModel.dcbPhoneInput()
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.ResendOtpByDcb(
                planId = packageId,
                phone = msisdn,
                partner = partnerId,
            )
        )
    }

    fun startCountdown() {
        // 60 seconds in milliseconds; `scheduleCountdown` cancels any running chain before
        // starting from this value.
        resendCountdownMs = 60000
        scheduleCountdown()
    }

}
