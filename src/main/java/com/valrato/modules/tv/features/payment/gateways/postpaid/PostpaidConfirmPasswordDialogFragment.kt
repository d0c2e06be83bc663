/*
 * Shows a full-screen, non-cancelable dialog where the user types a six-digit password on an
 * on-screen keyboard view and asks the payment view model to check it. The continue button is
 * enabled only at exactly six characters, and the keyboard's done action clicks it. Each click
 * sends CheckUserPassword and makes the button unclickable until a result comes back through the
 * view model's uiState. Status code 1 closes the dialog and posts true under a fragment-result
 * key. The forgot-password button requests an OTP and, on success, opens the OTP verification
 * screen through a deep link.
 */
package com.valrato.modules.tv.features.payment.gateways.postpaid

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.clearSelectedEditText
import com.valrato.modules.tv.databinding.PaymentGatewayPostpaidConfirmPasswordDialogBinding
import com.valrato.modules.tv.deeplinkAddOtpDescription
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.findFragmentHaveDeepLink
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.processTextChangeTypeDigit
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

// 展示后付费支付的密码确认弹窗，并支持忘记密码
@AndroidEntryPoint
class PostpaidConfirmPasswordDialogFragment : Hilt_PostpaidConfirmPasswordDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws, so deferred callbacks use _binding with safe calls instead.
     */
    private var _binding: PaymentGatewayPostpaidConfirmPasswordDialogBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var sharePreference: SharedPreferences

    private val componentsListener = ComponentsListener()

    /**
     * Scoped to the R.id.payment_nav_gateway graph, so this instance is shared with other
     * destinations in that graph and outlives this dialog.
     */
    val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    /**
     * Back presses and outside touches cannot dismiss the dialog, so it closes only through
     * navigateUp on a successful check or by navigating elsewhere.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentGatewayPostpaidConfirmPasswordDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The shared view model is reset each time this view is torn down, after the binding is
        // released.
        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        setupViews()
    }

    private fun setupViews() {
        binding.btContinue.setOnClickListener(componentsListener)
        binding.btForgetPassword.setOnClickListener(componentsListener)

        // Gán sự kiện cho các item
        val rootViews = binding.root
        // Only direct children of the root are scanned, so an EditText nested inside a child
        // layout gets none of these listeners.
        val totalChild = rootViews.childCount
        for (position in 0 until totalChild) {
            val child = rootViews.getChildAt(position)
            if (child is EditText) {
                child.setOnClickListener { onInputFieldClicked(child, this, it) }
                child.onFocusChangeListener = componentsListener
                child.processTextChangeTypeDigit(rootViews, binding.kbv)
                if (child is IEditText) {
                    // Key events are handed to the keyboard view before the IME sees them; its
                    // boolean result tells the field whether the event was consumed.
                    child.setOnKeyPreImeListener(object : IEditText.OnKeyPreImeListener {
                        override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                            return binding.kbv.processKeyEvents(event)
                        }
                    })
                }
            }
        }

        // onText, onDelete and onDeleteAll only defer to the interface defaults; only onDone adds
        // behavior.
        binding.kbv.setKeyboardCallback(object : IKeyboardCallback {
            override fun onText(text: String) {
                super.onText(text)
            }

            override fun onDelete(text: String) {
                super.onDelete(text)
            }

            override fun onDeleteAll(text: String) {
                super.onDeleteAll(text)
            }

            override fun onDone(result: String) {
                // isClickable is false while a password check is in flight, so done cannot send a
                // second request. performClick ignores isEnabled, so with fewer than six digits
                // onClick's own length checks show the error instead.
                if (binding.btContinue.isClickable) {
                    binding.btContinue.performClick()
                }
            }
        })

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, position: Int, count: Int, afterTextChanged: Int) {}

            override fun onTextChanged(sequence: CharSequence?, position: Int, beforeTextChanged: Int, afterTextChanged: Int) {}

            // Runs on every edit. Typing the sixth digit enables the button and moves focus to it,
            // and deleting back to five disables it again.
            override fun afterTextChanged(editable: Editable?) {
                updateContinueButtonState()
                requestContinueFocusIfComplete()
            }
        })

        // Sets the starting state before any input, so an empty field begins with the button
        // disabled.
        updateContinueButtonState()
        // If etInput is a direct child of the root, this runs the click listener set above, which
        // selects the field and points the keyboard at it.
        binding.etInput.performClick()
    }

    // 输入达到密码长度后自动把焦点移到继续按钮。
    private fun requestContinueFocusIfComplete() {
        if (getPasswordText().length == 6) {
            // Posting defers the focus change until the current text event finishes. The safe call
            // covers a view that is destroyed before the runnable runs.
            _binding?.btContinue?.post { focusContinueButton() }
        }
    }

    private fun focusContinueButton() {
        _binding?.btContinue?.requestFocus()
    }

    // 只有满 6 位密码才启用继续按钮。
    private fun updateContinueButtonState() {
        binding.btContinue.isEnabled = getPasswordText().length == 6
    }

    // 读取弹窗密码输入。
    private fun getPasswordText(): String {
        return binding.etInput.text.toString()
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least RESUMED; it is cancelled when the
            // view drops below that and restarts when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->

                    uiState.checkUserPasswordUiEvent?.let { result ->
                        when {
                            result.isLoading -> Utils.show(binding.pbLoading.root)
                            else -> {
                                if (result.data != null) {
                                    if (result.data.statusCode == 1) {
                                        // Pops this dialog first and then posts true under
                                        // "PostpaidConfirmPasswordRequestKey" for whichever
                                        // fragment listens for it.
                                        findNavController().navigateUp()
                                        setFragmentResult("PostpaidConfirmPasswordRequestKey", bundleOf("PostpaidConfirmPasswordResultKey" to true))
                                    } else {
                                        binding.tvError.showMessageError(result.data.message, binding.pbLoading.root)
                                    }
                                    // Clickability is restored after every finished result,
                                    // whether success or failure, so the user can retry.
                                    binding.btContinue.isClickable = true
                                } else {
                                    // Without data, a login-required result goes to the login
                                    // screen. Any other failure shows errorMessage.
                                    if (result.isRequiredLogin) {
                                        navigateToLogin()
                                    } else {
                                        binding.tvError.showMessageError(result.errorMessage, binding.pbLoading.root)
                                    }

                                    binding.btContinue.isClickable = true
                                }

                                Utils.hide(binding.pbLoading.root)
                            }
                        }
                    }

                    uiState.loginForgotPasswordOtpUiState?.let { result ->
                        when {
                            result.isLoading -> Utils.show(binding.pbLoading.root)
                            else -> {
                                // The labelled run lets successful branches exit early with
                                // return@forgotPassword, skipping the fallback below while still
                                // reaching the spinner hide after it.
                                run forgotPassword@{
                                    if (result.data != null) {
                                        if (result.data.status == 1) {
                                            // The deep link embeds the stored user phone, the
                                            // loginVerifyOtp destination id and a trailing flag.
                                            // The server message is then appended by
                                            // deeplinkAddOtpDescription.
                                            val deeplinkForgotPassword = "https://tvapp.example/playOs4/login/verifyOtp/${sharePreference.userPhone()}/login_forgot_pass/${R.id.loginVerifyOtp}/true"
                                            val deeplinkUrl = deeplinkAddOtpDescription(deeplinkForgotPassword, result.data.message)
                                            val uri = Uri.parse(deeplinkUrl)
                                            val fragment = findFragmentHaveDeepLink(uri)
                                            // If no fragment handles the URI, the apply block
                                            // never runs and control falls through to the
                                            // login-or-error handling below, even though the
                                            // status was 1.
                                            fragment?.findNavController()?.apply {
                                                this.navigate(uri)
                                                return@forgotPassword
                                            }
                                        } else {
                                            binding.tvError.showMessageError(result.data.message, binding.pbLoading.root)
                                            return@forgotPassword
                                        }
                                    }

                                    if (result.isRequiredLogin) {
                                        navigateToLogin()
                                    } else {
                                        binding.tvError.showMessageError(result.errorMessage, binding.pbLoading.root)
                                    }
                                }
                                Utils.hide(binding.pbLoading.root)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A single instance serves clicks for both buttons and focus changes for every direct-child
     * EditText.
     */
    inner class ComponentsListener : View.OnClickListener, View.OnFocusChangeListener {
        override fun onClick(view: View?) {
            binding.tvError.showMessageError("", binding.pbLoading.root)

            when (view?.id) {
                R.id.bt_continue -> {
                    when {
                        // Empty and short input give different errors: "" shows the empty message,
                        // "123" shows the invalid one. Only six or more characters reach the view
                        // model.
                        getPasswordText().isEmpty() -> binding.tvError.showMessageError(getString(R.string.payment_postpaid__error_text__password_empty), binding.pbLoading.root)
                        getPasswordText().length < 6 -> binding.tvError.showMessageError(getString(R.string.payment_postpaid__error_text__password_invalid), binding.pbLoading.root)
                        else -> {
                            // Blocks the keyboard's done path until observerData restores
                            // clickability on a result.
                            binding.btContinue.isClickable = false
                            viewModel.onUiEvent(PaymentViewModel.UiEvent.CheckUserPassword(getPasswordText()))
                        }
                    }
                }

                R.id.bt_forget_password -> {
                    // Relies on the stored login flag; a logged-out user only sees a toast and no
                    // request is sent.
                    if (sharePreference.userLogin()) {
                        viewModel.onUiEvent(PaymentViewModel.UiEvent.LoginForgotPasswordOtp)
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.text_warning_required_login), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            // When a field gains focus, it becomes the keyboard's target, so typed keys go to it.
            if (view is EditText && hasFocus) {
                binding.root.clearSelectedEditText(view)
                binding.kbv.setTargetView(view)
            }
        }
    }

    /**
     * Marks the field selected, points the keyboard at it and then moves focus onto the keyboard
     * view.
     */
    private fun onInputFieldClicked(inputField: View, fragment: PostpaidConfirmPasswordDialogFragment, clickedView: View) {
        (inputField as EditText).isSelected = true

        fragment.binding.kbv.setTargetView(inputField)
        fragment.binding.kbv.requestFocus()
    }
}
