/*
 * Shows a full-screen transparent dialog where the user enters a postpaid OTP on the in-layout TV
 * keyboard, then asks to verify it or to resend it. Both requests go as UI events to a
 * PaymentViewModel shared across the payment gateway graph, and the results come back through its
 * uiState, which observerData renders. Resending is throttled by a countdown on a main-looper
 * Handler. The countdown state lives in remainingMillis, which is paused in onStop and resumed in
 * onStart. A successful verification navigates up and posts a fragment result that carries the
 * entered OTP.
 */
package com.valrato.modules.tv.features.payment.gateways.postpaid

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentGatewayPostpaidInputOtpFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.features.payment.common.Utils.showPaymentErrorInTextview
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PostpaidInputOTPDialogFragment : Hilt_PostpaidInputOTPDialogFragment() {
    /**
     * Supplies otpDescription, which takes priority over the stored phone for the info text.
     */
    private val navArgs: PostpaidInputOTPDialogFragmentArgs by navArgs()

    /**
     * Scoped to the payment_nav_gateway graph, so every destination in that graph that asks for it
     * gets the same instance, and it outlives this dialog while the graph stays on the back stack.
     */
    val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)

    private var _binding: PaymentGatewayPostpaidInputOtpFragmentBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, which is why deferred callbacks such as
     * focusContinueIfComplete read _binding directly.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var suppressTextChange = false
    private var handler: Handler? = null
    private var countdownRunnable: Runnable? = null
    /**
     * Countdown state in milliseconds, lowered by 1000 per tick; zero or below means resend is
     * allowed.
     */
    private var remainingMillis: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built in onCreateDialog, for the theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        // Keeps the system soft keyboard hidden, because input comes from the kbv keyboard view in
        // the layout.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentGatewayPostpaidInputOtpFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Ties the dialog's lifetime to its view; the allowing-state-loss variant avoids an
        // exception when state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Resumes a countdown that was stopped in onStop from the kept remainingMillis.
        if (remainingMillis > 0) startCountdown()
    }

    override fun onStop() {
        super.onStop()
        // Removes only the pending tick; remainingMillis is kept so that onStart can carry on from
        // the same value.
        stopCountdown()
        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAll()
    }

    private fun doAction() {
        // The answer is asynchronous and arrives as postPaidVerifyOtpUiEvent in observerData.
        viewModel.onUiEvent(PaymentViewModel.UiEvent.PostpaidVerifyOtp(getOtpText()))
    }

    private fun getOtpText(): String {
        return binding.etOtp.text.toString()
    }

    private fun bindAll() {
        observerData()
        bindComponent()
        bindEvent()
    }

    private fun resendOTP() {
        // The answer arrives as postpaidResendOtp in observerData.
        viewModel.onUiEvent(PaymentViewModel.UiEvent.PostpaidResendOtp)
    }

    // Ticks once per second, updating the resend button until the countdown runs out
    private fun startCountdown() {
        // The Handler and Runnable are built lazily; stopCountdown nulls the Runnable, so the next
        // start builds a fresh one.
        if (handler == null) handler = Handler(Looper.getMainLooper())
        if (countdownRunnable == null) {
            countdownRunnable = Runnable {
                // The value is lowered before it is shown. After setCountdownSeconds(60), the
                // first run posts at once and shows 59; after 59 more ticks it reaches 0 and the
                // button is enabled again.
                remainingMillis -= 1000
                if (remainingMillis <= 0) {
                    binding.btResendOtp.text = getString(R.string.all__text__resend_otp)
                    binding.btResendOtp.isEnabled = true
                    binding.btResendOtp.isClickable = true
                } else {
                    binding.btResendOtp.text = getString(
                        R.string.all__text__resend_otp_with_param,
                        TimeUnit.MILLISECONDS.toSeconds(remainingMillis.toLong()).toString()
                    )
                    binding.btResendOtp.isEnabled = false
                    binding.btResendOtp.isClickable = false
                    // Reschedules itself through the field, so removing this instance from the
                    // handler ends the chain.
                    countdownRunnable?.let { handler?.postDelayed(it, 1000L) }
                }
            }
        }
        // Cancels any pending tick before posting, so repeated starts (a resend click, then an
        // errorCode 22 response) never run two chains that would each subtract 1000 per second.
        countdownRunnable?.let { handler?.removeCallbacks(it) }
        if (remainingMillis > 0) {
            countdownRunnable?.let { handler?.post(it) }
        } else {
            // With nothing left, the button is restored at once and no tick is posted.
            binding.btResendOtp.text = getString(R.string.all__text__resend_otp)
            binding.btResendOtp.isEnabled = true
            binding.btResendOtp.isClickable = true
        }
    }

    private fun stopCountdown() {
        countdownRunnable?.let { handler?.removeCallbacks(it) }
        countdownRunnable = null
    }

    private fun bindComponent() {
        binding.run {
            // Priority order: the nav argument description, then a generic note when no phone is
            // stored, otherwise the OTP message followed by the stored phone.
            tvInfor.text = if (navArgs.otpDescription.isNotEmpty()) {
                navArgs.otpDescription
            } else {
                if (sharedPreferences.userPhone().isEmpty()) {
                    // Falls back to an empty string when the fragment has no activity.
                    activity?.getString(R.string.login_verify_otp__text__note_v2) ?: ""
                } else {
                    String.format("%s %s", getString(R.string.payment_dcb_input_otp__text__message), sharedPreferences.userPhone())
                }
            }
        }

        Utils.showViewAfterInitSuccess(
            binding.root,
            arrayListOf(binding.pbLoading.root)
        )
    }

    private fun bindEvent() {
        binding.run {
            btContinue.setOnClickListener {
                binding.tvError.visibility = View.INVISIBLE
                // Only emptiness is checked here; input shorter than four characters is still sent
                // for verification.
                if (getOtpText().isEmpty()) {
                    binding.tvError.showPaymentErrorInTextview(
                        getString(R.string.payment_postpaid__error_text__otp_empty)
                    )
                    return@setOnClickListener
                } else {
                    com.valrato.modules.util.Utils.invisible(binding.tvError)
                    doAction()
                }
            }
            btResendOtp.setOnClickListener {
                com.valrato.modules.util.Utils.invisible(binding.tvError)
                resendOTP()
                // Clearing the input fires afterTextChanged, which disables Continue until new
                // digits are typed.
                clearOtpText()
                etOtp.isSelected = true
                kbv.setTargetView(etOtp)
                // Stays unclickable until a resend response in observerData sets it clickable
                // again.
                btResendOtp.isClickable = false
                suppressTextChange = false
                // Starts the local 60-second wait right away, before the server answers; an
                // errorCode 22 response replaces it with the server's seconds.
                setCountdownSeconds(TIME_RESEND_OTP_DEFAULT)
                kbv.requestFocus()
            }
            kbv.setKeyboardCallback(object : IKeyboardCallback {
                override fun onDone(result: String) {
                    // Moves focus to Continue when the keyboard reports it is done.
                    binding.btContinue.requestFocus()
                }
            })
            etOtp.setOnKeyPreImeListener(object : IEditText.OnKeyPreImeListener {
                override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                    // Gives kbv the key events before the IME sees them; its return value decides
                    // whether the event counts as handled.
                    return kbv.processKeyEvents(event)
                }
            })
            etOtp.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    focusContinueIfComplete()
                    updateContinueEnabled()
                }
            })
            updateContinueEnabled()

            etOtp.isSelected = true
            kbv.setTargetView(etOtp)
            kbv.requestFocus()
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is RESUMED and restarts on each resume, so each
            // emission re-renders from the latest full state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    uiState.postpaidResendOtp?.run {
                        if (isLoading) {
                            com.valrato.modules.util.Utils.show(binding.pbLoading.root)
                        } else {
                            data?.let {
                                binding.btResendOtp.isClickable = true
                                // Status 1 does nothing, and status 200 shows dataMessage. Any
                                // other status with errorCode 22 restarts the countdown with the
                                // seconds supplied by the server; all remaining cases show
                                // dataMessage.
                                when (it.status) {
                                    1 -> {}
                                    200 -> {
                                        binding.tvError.showPaymentErrorInTextview(it.dataMessage)
                                    }
                                    else -> {
                                        when (it.errorCode) {
                                            22 -> {
                                                setCountdownSeconds(it.seconds)
                                            }
                                            else -> {
                                                binding.tvError.showPaymentErrorInTextview(it.dataMessage)
                                            }
                                        }
                                    }
                                }
                            } ?: if (isRequiredLogin) {
                                this@PostpaidInputOTPDialogFragment.navigateToLogin()
                                binding.btResendOtp.isClickable = true
                            } else {
                                binding.tvError.showPaymentErrorInTextview(errorMessage)
                                binding.btResendOtp.isClickable = true
                            }
                            // Hides the loader whether data was present or not.
                            com.valrato.modules.util.Utils.hide(binding.pbLoading.root)
                        }
                    }
                    uiState.postPaidVerifyOtpUiEvent?.run {
                        if (isLoading) {
                            com.valrato.modules.util.Utils.show(binding.pbLoading.root)
                        } else {
                            // Branch order matters: a non-empty errorMessage wins over
                            // isRequiredLogin, and data is read only when both are clear.
                            when {
                                errorMessage.isNotEmpty() -> {
                                    com.valrato.modules.util.Utils.hide(binding.pbLoading.root)
                                    binding.tvError.showPaymentErrorInTextview(errorMessage)
                                    binding.btContinue.isClickable = true
                                }
                                isRequiredLogin -> {
                                    Navigation.redirectToLoginFromGateway(this@PostpaidInputOTPDialogFragment)
                                    binding.btContinue.isClickable = true
                                }
                                else -> {
                                    data?.let {
                                        when (it.status) {
                                            1 -> {
                                                // On success the dialog navigates up and sends the
                                                // result with request key
                                                // PostpaidConfirmOtpRequestKey; the bundle holds
                                                // true and the entered OTP for the caller.
                                                findNavController().navigateUp()
                                                setFragmentResult(
                                                    "PostpaidConfirmOtpRequestKey",
                                                    bundleOf(
                                                        "PostpaidConfirmOtpResultKey" to true,
                                                        "PostpaidConfirmOtpValue" to getOtpText()
                                                    )
                                                )
                                            }

                                            else -> {
                                                binding.tvError.showPaymentErrorInTextview(it.dataMessage)
                                            }
                                        }
                                    }
                                    // Runs for every non-error, non-login outcome, including a
                                    // null data.
                                    binding.btContinue.isClickable = true
                                    com.valrato.modules.util.Utils.hide(binding.pbLoading.root)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setCountdownSeconds(seconds: Int) {
        // Converts seconds to milliseconds, for example 60 to 60000, before starting the ticks.
        remainingMillis = seconds * 1000
        startCountdown()
    }

    private fun focusContinueIfComplete() {
        // Focus moves only at exactly four characters. The post defers the request until after the
        // text change is handled, and the null-safe binding covers a view destroyed in the
        // meantime.
        if (getOtpText().length == 4) {
            _binding?.btContinue?.post {
                _binding?.btContinue?.requestFocus()
            }
        }
    }

    private fun updateContinueEnabled() {
        // Continue is enabled for any non-empty input, whatever its length.
        binding.btContinue.isEnabled = getOtpText().isNotEmpty()
    }

    private fun clearOtpText() {
        suppressTextChange = true
        binding.etOtp.text?.clear()
    }

    companion object {
        /**
         * Seconds of local wait started by each resend click.
         */
        const val TIME_RESEND_OTP_DEFAULT = 60
    }
}
