/*
 * Lets a signed-in user confirm their password on a TV screen before reaching the
 * child-supervision settings, and lets them start a forgot-password OTP flow. Text comes in
 * through an on-screen keyboard view. The continue button turns on only when the trimmed input is
 * six characters long. A CheckUserPassword event goes to the nav-graph-scoped AccountViewModel,
 * and the fragment collects its uiState while resumed to drive the progress bar, the error text
 * and navigation. Forgot-password sends LoginSendOtp; the resulting login response goes through
 * LoginHandler, which calls back into LoginEventListener to open the OTP verification deep link.
 */
package com.valrato.modules.tv.features.account.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.net.toUri
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingConfirmPasswordFragmentBinding
import com.valrato.modules.tv.deeplinkAddOtpDescription
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.login.LoginViewModel
import com.valrato.modules.tv.handler.LoginHandler
import com.valrato.modules.tv.initSelectedEditTextForScreen
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.processTextChangeTypeDigit
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingConfirmPasswordFragment : Hilt_SettingConfirmPasswordFragment() {
    /**
     * Read for the logged-in check before the forgot-password request and for the phone number
     * placed in the OTP deep link.
     */
    @Inject
    lateinit var sharePreference: SharedPreferences

    /**
     * Set only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so deferred callbacks read _binding instead.
     */
    private var _binding: SettingConfirmPasswordFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * Scoped to the account_nav graph, so every fragment in that graph shares the same instance
     * and uiState.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)

    private val componentsListener = ComponentsListener()

    private var loginHandler: LoginHandler? = null

    /**
     * Holds the last password-check event object that was acted on. It is compared by identity, so
     * the same object re-emitted when collection restarts on resume is skipped instead of
     * navigating or tracking twice.
     */
    private var handledCheckUserPasswordEvent: Any? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SettingConfirmPasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped before the reset so nothing touches the old view. The shared ViewModel's UI
        // state is cleared because it outlives this view.
        _binding = null
        viewModel.resetUIState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is launched first, but it only collects once the view is RESUMED, and by
        // then loginHandler has already been set below.
        observerData()
        initLoginHandler()
        initData()
        initEvents()
        initSelectedEditTextForScreen(binding.root, binding.kbv)
    }

    private val loginEventListener = LoginEventListener()

    private fun initLoginHandler() {
        // Bound to the view lifecycle, not the fragment lifecycle, so a new handler is created for
        // each view and follows that view's lifetime.
        loginHandler = LoginHandler(this, sharedPreferences, loginEventListener).also { handler ->
            viewLifecycleOwner.lifecycle.addObserver(handler)
        }
    }

    private fun initData() {
    }

    private fun initEvents() {
        _binding?.apply {
            btContinue.setOnClickListener(componentsListener)
            btForgetPassword.setOnClickListener(componentsListener)

            // Only direct children of the root are scanned; EditTexts nested deeper get none of
            // these listeners.
            val childCount = root.childCount
            for (i in 0 until childCount) {
                val child = root.getChildAt(i)
                if (child is EditText) {
                    // A click selects the field and asks for focus. The focus listener passes
                    // requestFocus = false because the field already has focus.
                    child.setOnClickListener { onEditTextClick(child, it) }
                    child.setOnFocusChangeListener(componentsListener)
                    child.processTextChangeTypeDigit(binding.root, binding.kbv)
                    if (child is IEditText) {
                        // Key events seen before the IME are forwarded to the keyboard view, and
                        // its return value decides whether the event is consumed.
                        child.setOnKeyPreImeListener(object : IEditText.OnKeyPreImeListener {
                            override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                                return kbv.processKeyEvents(event)
                            }
                        })
                    }
                }
            }

            kbv.setKeyboardCallback(object : IKeyboardCallback {
                override fun onDone(result: String) {
                    // The keyboard's Done goes through the same click path as the continue button,
                    // including its empty-input check.
                    btContinue.performClick()
                }
            })
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Each edit re-checks the enabled state first, so focus only moves once the button can
            // accept it.
            override fun afterTextChanged(s: Editable?) {
                updateContinueButton()
                focusContinueButton()
            }
        })

        // Sets the starting state for whatever text the field holds when the view is created, so
        // an empty field starts with the button disabled.
        updateContinueButton()
    }

    private fun clearError() {
        // Also stops any block countdown started by onTooManyRequests, so each button press begins
        // with no error.
        loginHandler?.stopBlockLoginFeaturesHandler()
        binding.tvError.showMessageError("", binding.pbLoading.root)
    }

    private fun focusContinueButton() {
        val inputText = getInputText()
        // Once the full six characters are entered, focus moves to the continue button
        if (inputText.length == 6) {
            _binding?.btContinue?.let { btContinue ->
                btContinue.post {
                    _binding?.btContinue?.requestFocus()
                }
            }
        }
    }

    private fun updateContinueButton() {
        val inputText = getInputText()
        val viewContinue = binding.btContinue
        // For example, "12345" disables the button and " 123456 " enables it, because getInputText
        // trims it to six characters.
        viewContinue.isEnabled = inputText.length == 6
    }

    private fun getInputText(): String {
        return binding.etInput.text.toString().trim()
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and restarts on each resume; a
            // password-check result that was already handled is skipped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Both events are read from each emitted state. Either one may be null, and a null
                // state does nothing.
                viewModel.uiState.collect { state ->
                    state?.checkUserPasswordUiEvent?.takeIf { it !== handledCheckUserPasswordEvent }?.let { event ->
                        handledCheckUserPasswordEvent = event
                        when {
                            event.isLoading -> Utils.show(binding.pbLoading.root)
                            else -> {
                                event.data?.apply {
                                    // Status 1 is tracked as "1" and leads to the supervision
                                    // menu. Any other code is tracked as "0" and shows the server
                                    // message.
                                    when (statusCode) {
                                        1 -> {
                                            sendTrackingEvent("1")
                                            findNavController().navigateSafe(
                                                SettingConfirmPasswordFragmentDirections.actionSettingConfirmPasswordFragmentToAccountSettingSupervisionOfChildrenMenuFragment()
                                            )
                                        }

                                        else -> {
                                            sendTrackingEvent("0")
                                            binding.tvError.showMessageError(
                                                message,
                                                binding.pbLoading.root
                                            )
                                        }
                                    }
                                } ?: run {
                                    // With no response data, a login-required event goes to the
                                    // login screen and any other failure shows its error message.
                                    if (event.isRequiredLogin) {
                                        navigateToLogin()
                                    } else {
                                        binding.tvError.showMessageError(
                                            event.errorMessage,
                                            binding.pbLoading.root
                                        )
                                    }
                                }

                                // Runs after every non-loading branch, so the progress bar shown
                                // while loading is always hidden again.
                                Utils.hide(binding.pbLoading.root)
                            }
                        }
                    }

                    state?.loginSendOtpUiEvent?.let { event ->
                        when {
                            event.isLoading -> Utils.show(binding.pbLoading.root)
                            else -> {
                                // The response is passed to the handler, which reports the outcome
                                // through LoginEventListener.
                                event.data?.let { data ->
                                    loginHandler?.processLoginResponse(data)
                                } ?: run {
                                    if (event.isRequiredLogin) {
                                        navigateToLogin()
                                    } else {
                                        binding.tvError.showMessageError(
                                            event.errorMessage,
                                            binding.pbLoading.root
                                        )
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

    private inner class ComponentsListener : View.OnClickListener, View.OnFocusChangeListener {

        override fun onClick(v: View?) {
            clearError()
            when (v?.id) {
                R.id.bt_continue -> {
                    val inputText = getInputText()

                    when {
                        // Only empty input is rejected here. Any other text is sent to the
                        // ViewModel for checking.
                        inputText.isEmpty() -> binding.tvError.showMessageError(
                            activity?.getString(R.string.login__error_text__password_no_input_data).orEmpty(),
                            binding.pbLoading.root
                        )

                        else -> {
                            viewModel.onUiEvent(AccountViewModel.UiEvent.CheckUserPassword(inputText))
                        }
                    }
                }

                R.id.bt_forget_password -> {
                    // The OTP request is sent only for a logged-in user; otherwise a short toast
                    // warns that login is required.
                    if(sharePreference.userLogin()){
                        viewModel.onUiEvent(
                            AccountViewModel.UiEvent.LoginSendOtp("login_forgot_pass")
                        )
                    }else{
                        Toast.makeText(requireContext(), getString(R.string.text_warning_required_login), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Reacts only when an EditText gains focus; losing focus and other views are ignored.
            if (v is EditText && hasFocus) {
                selectViewWithKeyBoard(binding.root, v, binding.kbv, requestFocus = false)
            }
        }

    }

    private fun onEditTextClick(editText: EditText, view: View) {
        selectViewWithKeyBoard(binding.root, editText, binding.kbv)
    }

    private inner class LoginEventListener : LoginHandler.LoginResultAction {
        override fun onSuccess(data: Login, baseState: LoginViewModel.BaseState?) {
            // The deep link carries the stored phone number, the forgot-password reason, this
            // fragment's destination id and a true flag. deeplinkAddOtpDescription adds the
            // server's message to it.
            findNavController().navigate(
                "https://tvapp.example/playOs4/login/verifyOtp/${sharePreference.userPhone()}/login_forgot_pass/${R.id.settingConfirmPasswordFragment}/true".deeplinkAddOtpDescription(
                    data.message
                ).toUri()
            )
        }

        /**
         * These three outcomes take no action on this screen.
         */
        override fun onSecondBoxLogin() {
        }

        override fun onNewDeviceLogin(message: String) {
        }

        override fun onRegisterUser(message: String) {
        }

        override fun onTooManyRequests(time: Int) {
            // The wait time and the error view are handed to the login handler. clearError stops
            // this again on the next button press.
            loginHandler?.startBlockLoginFeaturesHandler(time, binding.tvError)
        }

        override fun onError(message: String) {
            binding.tvError.showMessageError(message, binding.pbLoading.root)
        }

        /**
         * Shown the same way as onError, through the error text view.
         */
        override fun onTooManyDevicesLogin(message: String) {
            binding.tvError.showMessageError(message, binding.pbLoading.root)
        }

        override fun onTooManyDevicesLoginSubScribe(message: String) {
            binding.tvError.showMessageError(message, binding.pbLoading.root)
        }
    }
    /**
     * The status is "1" after a successful password check and "0" otherwise; the other fields stay
     * fixed for every call.
     */
    private fun sendTrackingEvent(status:String){
        trackingProxy.sendEvent(AccountInfor(
            trackingInfor, "92", "ACCOUNT", "ACCOUNT",
            "LoginPACO", "LoginPACO", status = status
        ))
    }
}
