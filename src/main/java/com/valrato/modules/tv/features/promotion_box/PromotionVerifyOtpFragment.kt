/*
 * Runs a TV screen where the user types an OTP for the phone number passed in navigation
 * arguments, using an on-screen keyboard view. Button clicks send verify or resend events to
 * PromotionBoxViewModel, and observerData reacts to three states from it. A successful verify
 * triggers activation of the marketing plan with the phone, name and address arguments. A
 * successful resend restarts the countdown, and a successful activation navigates to a warning
 * screen whose confirmed result pops the flow back. A main-thread Handler runs the resend
 * countdown between onStart and onStop, while the binding exists only between onCreateView and
 * onDestroyView.
 */
package com.valrato.modules.tv.features.promotion_box

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginVerifyOtpFragmentBinding
import com.valrato.modules.tv.initSelectedEditTextForScreen
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.processTextChangeTypeDigit
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PromotionVerifyOtpFragment : Hilt_PromotionVerifyOtpFragment() {
    private var _binding: LoginVerifyOtpFragmentBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView or
     * after onDestroyView, so any code that touches views must run inside the view lifecycle.
     */
    private val binding get() = checkNotNull(_binding)
    private val args: PromotionVerifyOtpFragmentArgs by navArgs()
    private val mViewModel: PromotionBoxViewModel by viewModels()

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Trimmed, so input made only of spaces counts as empty and is rejected by the continue check.
     */
    private val otpInput: String
        get() = binding.etOtp.text.toString().trim()
    private fun clearOtpInput() {
        binding.etOtp.text?.clear()
    }

    /**
     * The handler is created lazily and kept, while the runnable is set to null by
     * stopResendCountdown so the next start builds a new one.
     */
    private var handler: Handler? = null
    private var resendRunnable: Runnable? = null
    /**
     * Lives on the fragment, not the view, so after onStop/onStart the countdown resumes from the
     * remaining time instead of restarting; it returns to 60000 only after a successful resend.
     */
    private var remainingResendMillis: Int = TIME_RESEND_OTP
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and is restarted on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mViewModel.uiState.collect { state ->
                    state?.verifyOtpBoxUiState?.let { uiState ->
                        if (uiState.isLoading) {
                            binding.pbLoading.root.show()
                        }
                        // Called on every emission of this state, with whatever errorMessage it
                        // holds, before the data is checked.
                        binding.tvError.showMessageError(
                            uiState.errorMessage, binding.pbLoading.root, false
                        )
                        uiState.data?.let { item ->
                            binding.pbLoading.root.hide()
                            // Status 1 means the OTP was accepted, which immediately chains into
                            // the activation request using the navigation arguments; any other
                            // status shows the item's own error message.
                            if (item.status == 1) {
                                mViewModel.onUiEvent(
                                    PromotionBoxViewModel.UiEvent.ActiveMarketingPlanBox(
                                        args.userPhone,
                                        args.userName,
                                        args.userAddress
                                    )
                                )
                            } else {
                                binding.tvError.showMessageError(
                                    item.errorMessage, binding.pbLoading.root
                                )
                            }
                        }
                    }
                    state?.registerOtpBoxUiState?.let { uiState ->
                        if (uiState.isLoading) {
                            binding.pbLoading.root.show()
                        }
                        binding.tvError.showMessageError(
                            uiState.errorMessage, binding.pbLoading.root, false
                        )
                        uiState.data?.let { item ->
                            binding.pbLoading.root.hide()
                            if (item.status == 1) {
                                binding.tvError.showMessageError(
                                    activity?.getString(R.string.login__text__reset_otp_success)
                                        ?: "", binding.pbLoading.root
                                )
                                // After a successful resend the old input is dropped, the field is
                                // reselected with the keyboard, and the countdown restarts from
                                // the full 60 seconds.
                                clearOtpInput()
                                initSelectedEditTextForScreen(
                                    binding.root, binding.kbv
                                )
                                remainingResendMillis = TIME_RESEND_OTP
                                startResendCountdown()
                            } else {
                                binding.tvError.showMessageError(
                                    item.errorMessage, binding.pbLoading.root
                                )
                            }
                        }
                    }
                    state?.activeMarketingPlanBoxUiState?.let { uiState ->
                        if (uiState.isLoading) {
                            binding.pbLoading.root.show()
                        }
                        binding.tvError.showMessageError(
                            uiState.errorMessage, binding.pbLoading.root, false
                        )
                        uiState.data?.let { item ->
                            binding.pbLoading.root.hide()
                            if (item.status == 1) {
                                // The warning's result is delivered with this request key, which
                                // onDialogResult matches to leave the flow; canBack is false on
                                // this screen.
                                this@PromotionVerifyOtpFragment.navigateToWarning(
                                    title = "THÀNH CÔNG",
                                    message = item.errorMessage,
                                    titlePosition = "Hoàn thành",
                                    requestKey = NOTIFICATION_RESULT_ACTIVE_PROMOTION_BOX_KEY,
                                    canBack = false
                                )
                            } else {
                                binding.tvError.showMessageError(
                                    item.errorMessage, binding.pbLoading.root
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    private fun initData() {}
    private fun showPhoneInfo() {
        // Without a phone number the generic note is shown; otherwise the phone is formatted into
        // the patterned note.
        binding.tvInfor.text =
            if (args.userPhone.isEmpty()) activity?.getString(R.string.login_verify_otp__text__note_v2) ?: ""
            else activity?.getString(R.string.login_verify_otp__text__note_v2_with_pattern, args.userPhone) ?: ""
        binding.vGuideline.root.show()
    }

    /**
     * Wires both buttons to the shared listener and sets up the keyboard view and dialog result
     * handling.
     */
    private fun setupViews() {
        binding.btResendOtp.setOnClickListener(listener)
        binding.btContinue.setOnClickListener(listener)
        val count = binding.root.childCount
        // Only direct children of the root that are EditText get wired; fields nested deeper in
        // the layout receive none of these listeners.
        for (i in 0 until count) {
            val v = binding.root.getChildAt(i)
            if (v is EditText) {
                v.setOnClickListener {
                    onEditTextClick(it)
                }
                v.onFocusChangeListener = listener
                v.processTextChangeTypeDigit(binding.root, binding.kbv)
                // For IEditText fields, key events seen before the input method are handed to the
                // keyboard view, and its result is returned as the handling result.
                if (v is IEditText) v.setOnKeyPreImeListener(object : IEditText.OnKeyPreImeListener {
                    override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                        return binding.kbv.processKeyEvents(event)
                    }
                })
            }
        }
        binding.kbv.setKeyboardCallback(object : IKeyboardCallback {
            // Finishing on the keyboard goes through the continue button, so it gets the same
            // empty-input check and verify request.
            override fun onDone(result: String) {
                binding.btContinue.performClick()
            }
        })
        // Registered once per view and cleared in onDestroyView, so a recreated view does not
        // stack listeners.
        setFragmentResultListener("DialogRequestKey") { requestKey, bundle ->
            onDialogResult(requestKey, bundle)
        }
    }

    // Selects the clicked field with the keyboard.
    private fun onEditTextClick(v: View) {
        selectViewWithKeyBoard(binding.root, v, binding.kbv)
    }

    /**
     * Acts only when DialogResult is true and the inner key is the activation key; the inclusive
     * pop removes inputUserInformationPromotionFragment and everything above it, including this
     * screen.
     */
    private fun onDialogResult(requestKey: String, bundle: Bundle) {
        val isOK = bundle.getBoolean("DialogResult")
        val dialogRequestKey = bundle.getString("DialogRequestKey", "")
        if (isOK) {
            when (dialogRequestKey) {
                NOTIFICATION_RESULT_ACTIVE_PROMOTION_BOX_KEY -> {
                    findNavController().popBackStack(R.id.inputUserInformationPromotionFragment, true)
                }
            }
        }
    }

    /**
     * Can be called repeatedly, from onStart and after a resend, because pending ticks are removed
     * before posting, so only one countdown runs.
     */
    private fun startResendCountdown() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        if (resendRunnable == null) {
            resendRunnable = Runnable { tickResendCountdown() }
        }
        handler?.removeCallbacks(resendRunnable!!)
        if (remainingResendMillis > 0) {
            // Posted without delay, so the first tick runs at once and the first shown value is
            // already 59 seconds.
            handler?.post(resendRunnable!!)
        } else {
            // Reached when the countdown had already finished before a restart, for example after
            // returning to a stopped screen; this uses the resend_sms text rather than the text
            // set by a finished tick.
            binding.btResendOtp.text = activity?.getString(R.string.login__text__resend_sms) ?: ""
            binding.btResendOtp.isEnabled = true
            binding.btResendOtp.isClickable = true
        }
    }

    // Counts down one second and reschedules itself until resending is allowed again.
    private fun tickResendCountdown() {
        // From 60000 the ticks show 59, 58 and so on, one per second; the 60th tick, about 59
        // seconds after start, reaches 0 and re-enables the button.
        remainingResendMillis -= 1000
        if (remainingResendMillis <= 0) {
            binding.btResendOtp.text = activity?.getString(R.string.login_verify_otp__text__resend_otp) ?: ""
            binding.btResendOtp.isEnabled = true
            binding.btResendOtp.isClickable = true
        } else {
            // toSeconds truncates, so 59000 ms shows as 59.
            binding.btResendOtp.text = activity?.getString(
                R.string.login_verify_otp__text__resend_otp_with_params,
                TimeUnit.MILLISECONDS.toSeconds(remainingResendMillis.toLong()).toString()
            ) ?: ""
            binding.btResendOtp.isEnabled = false
            binding.btResendOtp.isClickable = false
            // The tick reschedules through resendRunnable, so once stopResendCountdown has set it
            // to null no further tick is posted.
            resendRunnable?.let { handler?.postDelayed(it, 1000) }
        }
    }

    /**
     * Called from onStop, which runs before onDestroyView, so no tick touches the binding after it
     * is set to null.
     */
    private fun stopResendCountdown() {
        resendRunnable?.let { handler?.removeCallbacks(it) }
        resendRunnable = null
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is not attached here; the fragment manager adds the returned root to the
        // container.
        _binding = LoginVerifyOtpFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFragmentResultListener("DialogRequestKey")
        _binding = null
        // The view model comes from viewModels(), scoped to this fragment, and its states are
        // reset each time the view is torn down.
        mViewModel.resetStates()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so the binding exists when the countdown first updates
        // the resend button.
        startResendCountdown()
    }

    override fun onStop() {
        super.onStop()
        stopResendCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts before the views are wired, and the OTP field is selected last, once
        // its listeners are in place.
        observerData()
        initData()
        showPhoneInfo()
        setupViews()
        selectViewWithKeyBoard(binding.root, binding.etOtp, binding.kbv)
    }

    private val listener: ComponentsListener = ComponentsListener()

    /**
     * A single instance serves the clicks of both buttons and the focus changes of every wired
     * EditText.
     */
    private inner class ComponentsListener : View.OnClickListener, View.OnFocusChangeListener {
        override fun onClick(v: View?) {
            // Any previous error is cleared before each click is handled.
            binding.tvError.showMessageError("", binding.pbLoading.root)
            when (v?.id) {
                R.id.bt_continue -> {
                    if (otpInput.isEmpty()) {
                        binding.tvError.showMessageError(
                            activity?.getString(R.string.login__error_text__no_input_otp) ?: "",
                            binding.pbLoading.root
                        )
                        return
                    }
                    // The country code is fixed to "VN" for both the verify and the resend
                    // requests.
                    mViewModel.onUiEvent(
                        PromotionBoxViewModel.UiEvent.VerifyOtpBox(
                            "VN", args.userPhone, otpInput
                        )
                    )
                }

                R.id.bt_resend_otp -> {
                    // Only reachable once the countdown has re-enabled the button; the input is
                    // cleared before the new OTP is requested.
                    clearOtpInput()
                    initSelectedEditTextForScreen(
                        binding.root, binding.kbv
                    )
                    mViewModel.onUiEvent(
                        PromotionBoxViewModel.UiEvent.RegisterOtpBox(
                            "VN", args.userPhone
                        )
                    )
                }

                else -> {}
            }
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (v is EditText && hasFocus) {
                // The view already has focus here, so it is selected with the keyboard without
                // requesting focus again.
                selectViewWithKeyBoard(binding.root, v, binding.kbv, requestFocus = false)
            }
        }
    }

    companion object {
        /**
         * Milliseconds, counted down in steps of 1000 by tickResendCountdown.
         */
        private const val TIME_RESEND_OTP = 60 * 1000

        /**
         * Public so the same key is passed to navigateToWarning and matched in onDialogResult.
         */
        const val NOTIFICATION_RESULT_ACTIVE_PROMOTION_BOX_KEY = "NotificationResultActivePromotionBoxKey"
    }
}
