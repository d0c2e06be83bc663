/*
 * Runs the phone-number step of a TV login flow. When the view is created it requests the country
 * list, and while resumed it collects the nav-graph view model's UI state. On continue it sends a
 * phone login; the response goes to LoginHandler, which calls back into LoginEventListener. That
 * listener either navigates to the password, OTP or over-device screen, passing countryCode and
 * the trimmed phone, or shows an error. countryCode starts as "VN" and is replaced by the first
 * country's defaultCountry once the list arrives.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginInputPhoneFragmentBinding
import com.valrato.modules.tv.features.login.tracking.LoginTrackingProxy
import com.valrato.modules.tv.handler.LoginHandler
import com.valrato.modules.tv.handler.LoginHandler.Companion.toLoginMessage
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class LoginInputPhoneFragment : Hilt_LoginInputPhoneFragment() {
    private var _binding: LoginInputPhoneFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the nav_login_input graph, so this view model outlives this view and is shared
     * with other destinations in that graph.
     */
    private val viewModel: LoginViewModel by hiltNavGraphViewModels(R.id.nav_login_input)
    private var loginHandler: LoginHandler? = null

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var trackingProxy: TrackingProxy

    /**
     * Fallback used in login requests and navigation arguments until the country list supplies a
     * default.
     */
    private var countryCode: String = "VN"
    private val eventListener = LoginEventListener()
    /**
     * The proxy reads the injected fields through callbacks at each use, so it must not log before
     * Hilt has injected them.
     */
    private val loginTrackingProxy by lazy { createTrackingProxy(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginInputPhoneFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Clears state kept in the longer-lived view model, so a new view starts collecting from a
        // reset state.
        viewModel.resetUiState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts only at RESUMED, after onViewCreated returns, so loginHandler is
        // already set when the first state is handled.
        observerData()
        setupLoginHandler()
        setupListeners()
        bindData()
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and restarts on return, so the
            // current state is handled again each time.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    handleUiState(it)
                }
            }
        }
    }

    private fun handleUiState(uiState: LoginViewModel.UiState) {
        // Inside run, isLoading, data and errorMessage belong to the countries sub-state, and the
        // error line runs whatever the other fields hold.
        uiState.getCountriesUiState?.run {
            if (isLoading) {
                Utils.show(binding.pbLoading.root)
            }

            if (data.isNotEmpty()) {
                // With data [A, B], countryCode becomes A.defaultCountry and B is ignored.
                countryCode = data[0].defaultCountry
                Utils.hide(binding.pbLoading.root)
            }

            binding.tvError.showMessageError(errorMessage, binding.pbLoading.root, false, false)
        }

        uiState.loginPhoneUiState?.run {
            if (isLoading) {
                Utils.show(binding.pbLoading.root)
            }

            data?.let { login ->
                loginHandler?.processLoginResponse(login, this)
                Utils.hide(binding.pbLoading.root)
                // A failure is logged unless status is 1 or the phone is not registered. Both of
                // those responses are left to loginHandler without a fail log.
                if (login.status != 1 && login.errorCode != LoginHandler.ERR_CODE_PHONE_NOT_EXIST) {
                    // Reads the field at the time of the response, not at the time of the request.
                    val phone = getPhoneNumber()
                    // The error text is the server message when Utils.valid accepts it; otherwise
                    // errorCode is mapped through toLoginMessage.
                    loginTrackingProxy.sendLogLogin(
                        eventValue = "LoginFail",
                        errorMessageValue = if (Utils.valid(login.message)) login.message else login.errorCode.toLoginMessage(this@LoginInputPhoneFragment),
                        itemNameValue = phone
                    )
                }
            }

            binding.tvError.showMessageError(errorMessage, binding.pbLoading.root, false, false)
        }
    }

    private fun setupLoginHandler() {
        // Observes the view lifecycle, not the fragment lifecycle, so the handler follows each
        // recreated view.
        loginHandler = LoginHandler(this, resultAction = eventListener).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
    }

    /**
     * Inner so that each callback can read countryCode, binding and the current phone number.
     */
    inner class LoginEventListener : LoginHandler.LoginResultAction {
        override fun onSuccess(data: Login, state: LoginViewModel.BaseState?) {
            findNavController().navigateSafe(LoginInputPhoneFragmentDirections.actionLoginInputPhoneFragmentToLoginInputPasswordFragment(countryCode, getPhoneNumber()))
        }

        /**
         * Uses the "note" text, while onNewDeviceLogin uses the "confirm account" text and adds
         * "login_new_device".
         */
        override fun onTooManyDevicesLogin(message: String) {
            findNavController().navigateSafe(
                LoginInputPhoneFragmentDirections.actionLoginInputPhoneFragmentToLoginOverDeviceFragment(
                    countryCode,
                    getPhoneNumber(),
                    getString(R.string.login_over_device__text__note),
                    message
                )
            )
        }

        override fun onTooManyDevicesLoginSubScribe(message: String) {
            binding.tvError.showMessageError(message, binding.pbLoading.root, requestFocus = false)
        }

        override fun onError(message: String) {
            binding.tvError.showMessageError(message, binding.pbLoading.root, requestFocus = false)
        }

        override fun onSecondBoxLogin() {
            // Passes R.id.loginInputPhone as the pop-up target for the OTP screen.
            findNavController().navigateSafe(LoginInputPhoneFragmentDirections.actionLoginInputPhoneFragmentToLoginVerifyOtpFragment(countryCode, getPhoneNumber(), R.id.loginInputPhone))
        }

        override fun onTooManyRequests(timeOut: Int) {
            // Delegates the countdown and its text to loginHandler; resetErrorState on the next
            // continue click stops it.
            loginHandler?.startBlockLoginFeaturesHandler(
                timers = timeOut,
                tvError = binding.tvError
            )
        }

        override fun onNewDeviceLogin(message: String) {
            findNavController().navigateSafe(
                LoginInputPhoneFragmentDirections.actionLoginInputPhoneFragmentToLoginOverDeviceFragment(
                    countryCode,
                    getPhoneNumber(),
                    getString(R.string.login_over_device__text__confirm_account),
                    message,
                    "login_new_device"
                )
            )
        }

        override fun onRegisterUser(message: String) {
            findNavController().navigateSafe(
                LoginInputPhoneFragmentDirections.actionLoginInputPhoneFragmentToLoginVerifyOtpFragment(
                    countryCode,
                    getPhoneNumber(),
                    popUpId = R.id.loginInputPhone,
                    launchFrom = "LaunchToVerifyOtpFromActionRegisterUser"
                )
            )
        }
    }

    private fun setupListeners() {
        binding.btContinue.setOnClickListener { onContinueClick() }
        // Pressing done on the on-screen keyboard takes the same path as clicking continue.
        binding.kbv.setKeyboardCallback(object : IKeyboardCallback {
            override fun onDone(result: String) {
                binding.btContinue.performClick()
            }
        })
        binding.etPhone.run {
            setOnClickListener { onPhoneClick(it) }
            setOnFocusChangeListener { v, hasFocus -> onPhoneFocusChange(v, hasFocus) }
            onKeyLeftListener = object : IEditText.OnKeyLeftListener {
                override fun onProcess(): Boolean {
                    // Returning true consumes the left key after asking the parent, through the
                    // "requestKey" result, to move focus to the menu.
                    setFragmentResult("requestKey", bundleOf("requestFocusMenuKey" to true))
                    return true
                }
            }
            onKeyRightListener = object : IEditText.OnKeyRightListener {
                override fun onProcess(): Boolean {
                    binding.kbv.requestFocus()
                    return true
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Jump to the continue button once a full 10-digit number is entered
                    if (binding.etPhone.text?.length == 10) {
                        // Posting defers the focus change until the current text-change callback
                        // has finished.
                        binding.btContinue.post { binding.btContinue.requestFocus() }
                    }
                }
            })
        }
        loginHandler?.setLoginEditTextOnKeyPreImeListener(binding.etPhone, binding.kbv)
        // Attaches the on-screen keyboard to the phone field as soon as the listeners are set up.
        selectViewWithKeyBoard(binding.root, binding.etPhone, binding.kbv)
    }

    private fun bindData() {
        viewModel.onUiEvent(LoginViewModel.UiEvent.GetCounties)
    }

    private fun onContinueClick() {
        resetErrorState()
        // The value is trimmed, so input made only of spaces counts as empty and no login request
        // is sent.
        if (getPhoneNumber().isEmpty()) {
            // orEmpty gives an empty message if the fragment is detached and activity is null.
            val errorMessage = activity?.getString(R.string.login__error_text__no_input_phone).orEmpty()
            binding.tvError.showMessageError(errorMessage, binding.pbLoading.root, requestFocus = false)
        } else {
            viewModel.onUiEvent(LoginViewModel.UiEvent.LoginPhone(countryCode, getPhoneNumber()))
        }
    }

    private fun resetErrorState() {
        loginHandler?.stopBlockLoginFeaturesHandler()
        // Passing an empty message clears any earlier error before a new attempt.
        binding.tvError.showMessageError("", binding.pbLoading.root)
    }

    private fun onPhoneFocusChange(v: View, hasFocus: Boolean) {
        // The field already has focus here, so the keyboard is attached without requesting focus
        // again.
        if (hasFocus) selectViewWithKeyBoard(binding.root, v, binding.kbv, requestFocus = false)
    }

    private fun onPhoneClick(v: View) {
        // A click, unlike a focus change, also requests focus for the field.
        selectViewWithKeyBoard(binding.root, v, binding.kbv)
    }

    private fun getPhoneNumber(): String = binding.etPhone.text.toString().trim()

    companion object {
        // The getters read the fragment's lateinit fields on each call, so a call made before
        // injection throws UninitializedPropertyAccessException.
        private fun createTrackingProxy(fragment: LoginInputPhoneFragment) = LoginTrackingProxy().apply {
            updateRefreshInforEvent(object : LoginTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences = fragment.sharedPreferences
                override fun trackingInfor(): Infor = fragment.trackingInfor
                override fun trackingProxy(): TrackingProxy = fragment.trackingProxy
            })
        }
    }
}
