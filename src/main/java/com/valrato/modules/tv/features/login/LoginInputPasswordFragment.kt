/*
 * Shows a password screen with six single-character fields and an on-screen keyboard, sends the
 * login or forgot-password request to a view model, and reacts to the UI state that comes back.
 * onViewCreated starts state collection, builds the LoginHandler, stores the phone data from the
 * navigation arguments and then wires the listeners. Each emitted state is split into four
 * sub-states; each shows or hides the loader, hands results to LoginHandler and updates the error
 * text. LoginEventListener is given to LoginHandler and turns its callbacks into the next
 * view-model event (token conversion, user information) or into navigation to the OTP or device
 * screens. The binding is valid only between onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginInputPasswordFragmentBinding
import com.valrato.modules.tv.features.login.tracking.LoginTrackingProxy
import com.valrato.modules.tv.handler.LoginHandler
import com.valrato.modules.tv.handler.LoginHandler.Companion.toLoginMessage
import com.valrato.modules.tv.initSelectedEditTextForScreen
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.processTextChangeTypeDigit
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginInputPasswordFragment : Hilt_LoginInputPasswordFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null getter throws if any callback
     * touches the binding outside that span.
     */
    private var _binding: LoginInputPasswordFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Read once by initData, which hands the whole args object to saveLoginPhone.
     */
    private val navArgs: LoginInputPasswordFragmentArgs by navArgs()
    /**
     * Scoped to the nav_login_input graph, so the same view model instance, with its country code
     * and phone number, is shared by every fragment in that graph and outlives this view.
     */
    private val loginViewModel: LoginViewModel by hiltNavGraphViewModels(R.id.nav_login_input)
    /**
     * Created anew for each view in initLoginHandler; until then it is null and every ?. call on
     * it is skipped.
     */
    private var loginHandler: LoginHandler? = null
    /**
     * One instance serves both buttons and the focus changes of every EditText.
     */
    private val componentsListener = ComponentsListener()
    private val loginEventListener = LoginEventListener()

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var trackingProxy: TrackingProxy

    /**
     * Lazy, so the injected fields are read only on the first tracking call; the callbacks return
     * the injected objects each time they are asked.
     */
    private val loginTrackingProxy: LoginTrackingProxy by lazy {
        LoginTrackingProxy().apply {
            updateRefreshInforEvent(object : LoginTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences() = sharedPreferences

                override fun trackingInfor() = trackingInfor

                override fun trackingProxy() = trackingProxy
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        _binding = LoginInputPasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The nav-graph view model outlives this view, so its UI state is reset here instead of
        // being left for the next view of this fragment.
        loginViewModel.resetUiState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the handler must exist before setupListeners, whose per-field
        // setLoginEditTextOnKeyPreImeListener call is skipped while loginHandler is null.
        observerData()
        initLoginHandler()
        initData()
        setupListeners()

        initSelectedEditTextForScreen(binding.root, binding.kbv)
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view is paused and starts again on resume; the state that
            // was already handled is skipped then, so a result is handled once per view. It only
            // starts after onViewCreated returns, so loginHandler is already set by then.
            var handledState: Any? = null
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                loginViewModel.uiState.collect {
                    // Compared by identity, so only the exact object handled before is skipped; a
                    // new state object with equal contents is still processed.
                    if (it === handledState) return@collect
                    handledState = it
                    // Sub-states are checked one after another, so one emission carrying several
                    // non-null sub-states is handled in this order: password login, reset OTP,
                    // user information, token conversion.
                    it.loginPasswordUiState?.let { loginPasswordUiState ->
                        if (loginPasswordUiState.isLoading) {
                            Utils.show(binding.pbLoading.root)
                        }

                        loginPasswordUiState.data?.let { loginData ->
                            loginHandler?.processLoginResponse(loginData, loginPasswordUiState)
                            Utils.hide(binding.pbLoading.root)

                            // Any status other than 1 is logged as a failure; the server message
                            // is used when Utils.valid accepts it, otherwise the error code is
                            // mapped to a text.
                            if (loginData.status != 1) {
                                loginTrackingProxy.sendLogLogin(
                                    eventValue = "LoginFail",
                                    errorMessageValue = if (Utils.valid(loginData.message)) loginData.message
                                        else loginData.errorCode.toLoginMessage(this@LoginInputPasswordFragment),
                                    itemNameValue = loginViewModel.phoneNumber()
                                )
                            }
                        }


                        // Runs on every emission of this sub-state, loading ones included, with
                        // false as the third argument.
                        binding.tvError.showMessageError(
                            loginPasswordUiState.errorMessage,
                            binding.pbLoading.root,
                            false
                        )
                    }
                    // Forgot-password flow: its data goes through the same processLoginResponse
                    // path, ending in onSuccess with a ResetPasswordOtpUiState.
                    it.resetPasswordOtpUiState?.let { resetPasswordOtpUiState ->
                        if (resetPasswordOtpUiState.isLoading) {
                            Utils.show(binding.pbLoading.root)
                        }

                        resetPasswordOtpUiState.data?.let { otpData ->
                            loginHandler?.processLoginResponse(otpData, resetPasswordOtpUiState)
                            Utils.hide(binding.pbLoading.root)
                        }

                        binding.tvError.showMessageError(
                            resetPasswordOtpUiState.errorMessage,
                            binding.pbLoading.root,
                            false
                        )
                    }
                    it.getUserInformationUiState?.let { getUserInformationUiState ->
                        if (getUserInformationUiState.isLoading) {
                            Utils.show(binding.pbLoading.root)
                        }

                        // Last step of the chain started by a successful login: convertTokenUser,
                        // then getUserInformation, then this.
                        getUserInformationUiState.data?.let { userData ->
                            loginHandler?.processGetUserInformationSuccess(userData)
                            Utils.hide(binding.pbLoading.root)
                        }

                        binding.tvError.showMessageError(
                            getUserInformationUiState.errorMessage,
                            binding.pbLoading.root,
                            false
                        )
                    }
                    it.convertTokenUiState?.let { convertTokenUiState ->
                        if (convertTokenUiState.isLoading) {
                            Utils.show(binding.pbLoading.root)
                        }

                        // Result of the ConvertTokenUser event sent from
                        // LoginEventListener.convertTokenUser.
                        convertTokenUiState.data?.let { convertTokenData ->
                            loginHandler?.processConvertTokenSuccess(convertTokenData)
                            Utils.hide(binding.pbLoading.root)
                        }

                        binding.tvError.showMessageError(
                            convertTokenUiState.errorMessage,
                            binding.pbLoading.root,
                            false
                        )
                    }
                }
            }
        }
    }


    private fun initData() {
        loginViewModel.saveLoginPhone(navArgs)
    }

    /**
     * The same listener serves as both callback interfaces; adding the handler as an observer of
     * the view lifecycle ties it to this view, not to the fragment.
     */
    private fun initLoginHandler() {
        loginHandler = LoginHandler(
            this,
            sharedPreferences,
            loginEventListener,
            loginEventListener
        )
        loginHandler?.apply { viewLifecycleOwner.lifecycle.addObserver(this) }
    }

    private fun setupListeners() {
        binding.btContinue.setOnClickListener(componentsListener)
        binding.btForgetPassword.setOnClickListener(componentsListener)
        // Only direct children of the root are scanned, so an EditText nested inside another
        // layout gets none of these listeners.
        for (i in 0 until binding.root.childCount) {
            val view = binding.root.getChildAt(i)
            if (view is EditText) {
                view.setOnClickListener { selectViewWithKeyBoard(binding.root, view, binding.kbv) }
                view.onFocusChangeListener = componentsListener
                view.processTextChangeTypeDigit(binding.root, binding.kbv)
                loginHandler?.setLoginEditTextOnKeyPreImeListener(view, binding.kbv)
            }
        }

        // The done key behaves like pressing Continue, so the keyboard's result string is ignored
        // and the password is read from the fields again.
        binding.kbv.setKeyboardCallback(object : IKeyboardCallback {
            override fun onDone(result: String) {
                binding.btContinue.performClick()
            }
        })
    }

    /**
     * Runs before every button action, so any click also stops a block timer started by
     * onTooManyRequests and clears the error text.
     */
    private fun resetErrorState() {
        loginHandler?.stopBlockLoginFeaturesHandler()
        binding.tvError.showMessageError("", binding.pbLoading.root)
    }

    inner class ComponentsListener : View.OnClickListener, View.OnFocusChangeListener {
        override fun onClick(view: View?) {
            resetErrorState()
            when (view?.id) {
                R.id.bt_continue -> {
                    // The joined password is empty only when all six fields are empty; a partial
                    // entry such as "1", "2", "3" and three blanks is sent as "123".
                    if (password.isEmpty()) {
                        binding.tvError.showMessageError(
                            activity?.getString(R.string.login__error_text__login_password_no_input_data)
                                ?: "",
                            binding.pbLoading.root
                        )
                    } else {
                        loginViewModel.onUiEvent(
                            LoginViewModel.UiEvent.LoginPassword(
                                loginViewModel.countryCode(),
                                loginViewModel.phoneNumber(),
                                password
                            )
                        )
                    }

                }

                // Requests a reset OTP for the stored phone number and logs the action as a
                // LoginFail event with "Forgot Password" as its message.
                R.id.bt_forget_password -> {
                    loginViewModel.onUiEvent(
                        LoginViewModel.UiEvent.ResetPasswordOtp(
                            loginViewModel.countryCode(),
                            loginViewModel.phoneNumber()
                        )
                    )
                    loginTrackingProxy.sendLogLogin(
                        eventValue = "LoginFail",
                        errorMessageValue = "Forgot Password",
                        itemNameValue = loginViewModel.phoneNumber()
                    )
                }
            }
        }

        /**
         * Focus arriving on a field, for example by D-pad, selects it the same way a click does;
         * losing focus does nothing.
         */
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            (view as? EditText)?.apply {
                if (hasFocus) selectViewWithKeyBoard(
                    binding.root,
                    this,
                    binding.kbv
                )
            }
        }
    }

    /**
     * Callbacks from LoginHandler: some send the next view-model event, others navigate or show an
     * error.
     */
    inner class LoginEventListener : LoginHandler.LoginResultAction,
        LoginHandler.LoginSuccessAction {
        /**
         * Sends the token conversion whose result returns through convertTokenUiState in
         * observerData.
         */
        override fun convertTokenUser(token: String) {
            loginViewModel.onUiEvent(LoginViewModel.UiEvent.ConvertTokenUser(token))
        }

        override fun getUserInformation() {
            loginViewModel.onUiEvent(LoginViewModel.UiEvent.GetUserInformation)
        }

        override fun onError(message: String) {
            binding.tvError.showMessageError(
                message,
                binding.pbLoading.root
            )
        }

        override fun onNewDeviceLogin(message: String) {
            // Unlike onTooManyDevicesLogin, this passes the confirm-account title and the extra
            // "login_new_device" argument.
            findNavController().navigateSafe(LoginInputPasswordFragmentDirections.actionLoginInputPasswordFragmentToLoginOverDeviceFragment(loginViewModel.countryCode(), loginViewModel.phoneNumber(), getString(R.string.login_over_device__text__confirm_account), message,"login_new_device" ))
        }

        override fun onRegisterUser(message: String) {

        }

        override fun onSecondBoxLogin() {

        }

        override fun onSuccess(data: Login, baseState: LoginViewModel.BaseState?) {
            // The state type decides the flow: a reset OTP goes to OTP verification, a password
            // login finishes the login, and null or any other type does nothing.
            when (baseState) {
                is LoginViewModel.ResetPasswordOtpUiState -> {
                    findNavController().navigateSafe(
                        LoginInputPasswordFragmentDirections.actionLoginInputPasswordFragmentToLoginVerifyOtpFragment(loginViewModel.countryCode()
                            ,loginViewModel.phoneNumber(),
                            R.id.loginInputPassword,

                            launchFrom = "LaunchToVerifyOtpFromActionForgotPassword"
                        )
                    )
                }

                is LoginViewModel.LoginPasswordUiState -> {
                    loginHandler?.processLoginSuccess(data)
                }
            }
        }

        override fun onTooManyDevicesLogin(message: String) {
            // Same destination as onNewDeviceLogin, but with the note title and without the extra
            // argument.
            findNavController().navigateSafe(LoginInputPasswordFragmentDirections.actionLoginInputPasswordFragmentToLoginOverDeviceFragment(loginViewModel.countryCode(), loginViewModel.phoneNumber(), getString(R.string.login_over_device__text__note), message))
        }

        override fun onTooManyDevicesLoginSubScribe(message: String) {
            binding.tvError.showMessageError(message, binding.pbLoading.root)
        }

        override fun onTooManyRequests(duration: Int) {
            // The handler gets the error view and the duration; resetErrorState stops this block
            // on the next click.
            loginHandler?.startBlockLoginFeaturesHandler(duration, binding.tvError)
        }

        override fun updateStatusSubDisableAds() {
        }

        override fun checkPromotionTcl() {
        }
    }

    // Joins the six single-digit password fields into one string.
    private val password: String
        get() {
            // Blank fields add nothing, so fields "1", "2", "", "4", "5", "6" give "12456", five
            // characters long.
            return String.format(
                "%s%s%s%s%s%s",
                binding.etPassword1.text.toString(),
                binding.etPassword2.text.toString(),
                binding.etPassword3.text.toString(),
                binding.etPassword4.text.toString(),
                binding.etPassword5.text.toString(),
                binding.etPassword6.text.toString()
            )
        }

}
