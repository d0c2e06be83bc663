/*
 * Runs the OTP entry step of the TV login flow: the user types a code on an on-screen keyboard,
 * then confirms it or asks for a new one. One of two layouts is inflated depending on
 * navArgs.newUI, and ViewBindingProvider lets all other code reach the views of either layout
 * without branching. Clicks become UiEvents on a LoginViewModel shared across the nav_login_input
 * graph. Its uiState is collected while the view is resumed, and each sub-state is handed to
 * LoginHandler, which reports back through LoginEventListener to navigate, chain further requests
 * or post fragment results. A main-thread Handler drives the resend countdown between onStart and
 * onStop.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginVerifyOtpFragmentBinding
import com.valrato.modules.tv.databinding.V2VerifyOtpFragmentBinding
import com.valrato.modules.tv.databinding.ViewLoadingBinding
import com.valrato.modules.tv.features.helper.EditTextHelper
import com.valrato.modules.tv.features.login.tracking.LoginTrackingProxy
import com.valrato.modules.tv.handler.LoginHandler
import com.valrato.modules.tv.initSelectedEditTextForScreen
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboard
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginVerifyOtpFragment : Hilt_LoginVerifyOtpFragment() {
    companion object {
        /**
         * Resend countdown in milliseconds. The first tick runs right away and subtracts 1000, so
         * the button first shows 59. The sixtieth tick, 59 seconds later, reaches 0 and enables
         * the button.
         */
        const val TIME_RESEND_OTP = 60000
    }

    /**
     * Lists the views both OTP layouts share, so the rest of the fragment can reach them without
     * knowing which layout was inflated.
     */
    private sealed interface ViewBindingProvider {
        val tvInfor: TextView
        val etOtp: EditText
        val btContinue: Button
        val btResendOtp: Button
        val kbv: IKeyboard
        val tvError: TextView
        val pbLoading: ViewLoadingBinding
        val root: ViewGroup
    }

    /**
     * Forwards each property to the binding of the older layout. Every getter reads the binding
     * again, so nothing is cached here.
     */
    private class LoginBindingProvider(
        private val binding: LoginVerifyOtpFragmentBinding
    ) : ViewBindingProvider {
        override val tvInfor: TextView get() = binding.tvInfor
        override val etOtp: EditText get() = binding.etOtp
        override val btContinue: Button get() = binding.btContinue
        override val btResendOtp: Button get() = binding.btResendOtp
        override val kbv: IKeyboard get() = binding.kbv
        override val tvError: TextView get() = binding.tvError
        override val pbLoading: ViewLoadingBinding get() = binding.pbLoading
        override val root: ViewGroup get() = binding.root
    }

    /**
     * Same forwarding as LoginBindingProvider, for the layout picked when navArgs.newUI is true.
     */
    private class V2BindingProvider(
        private val binding: V2VerifyOtpFragmentBinding
    ) : ViewBindingProvider {
        override val tvInfor: TextView get() = binding.tvInfor
        override val etOtp: EditText get() = binding.etOtp
        override val btContinue: Button get() = binding.btContinue
        override val btResendOtp: Button get() = binding.btResendOtp
        override val kbv: IKeyboard get() = binding.kbv
        override val tvError: TextView get() = binding.tvError
        override val pbLoading: ViewLoadingBinding get() = binding.pbLoading
        override val root: ViewGroup get() = binding.root
    }

    /**
     * Holds whichever binding onCreateView inflated, typed loosely so both layouts fit.
     * bindingProvider wraps it anew on every read and casts it, so views may only be reached
     * between onCreateView and onDestroyView.
     */
    private var _binding: ViewBinding? = null
    /**
     * Built in setupLoginHandler for each new view and registered as an observer of the view
     * lifecycle, not the fragment's.
     */
    private var loginHandler: LoginHandler? = null
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var trackingInfor: Infor
    @Inject lateinit var trackingProxy: TrackingProxy
    private val navArgs by navArgs<LoginVerifyOtpFragmentArgs>()
    /**
     * Scoped to the nav_login_input graph, so the phone number, country code, OTP type and
     * description stored here are shared with the other login screens and outlive this fragment's
     * view.
     */
    private val viewModel by hiltNavGraphViewModels<LoginViewModel>(R.id.nav_login_input)
    private var handler: Handler? = null
    /**
     * Set only while a countdown chain is active; stopResendTimer clears it so the next
     * startResendTimer builds a fresh runnable.
     */
    private var resendRunnable: Runnable? = null
    /**
     * Keeps its value across onStop and onStart, so leaving and returning resumes the countdown
     * instead of restarting it. It is set back to the full minute only after a reset or resend
     * succeeds.
     */
    private var resendCountdownMillis: Int = TIME_RESEND_OTP
    /**
     * The last state passed to handleUiState. Collection restarts on each resume, and skipping a
     * value equal to this one keeps the same result from being handled twice, for example
     * triggering the same navigation again.
     */
    private var lastHandledUiState: LoginViewModel.UiState? = null
    private val componentsListener = ComponentsListener()
    private val loginEventListener = LoginEventListener()
    /**
     * Created on the first back press that leaves the screen. Its callbacks return the injected
     * fields at call time, so injection must already be done by then.
     */
    private val loginTrackingProxy by lazy { LoginTrackingProxy().apply {
        updateRefreshInforEvent(
            object : LoginTrackingProxy.RefreshInforEvent {
                override fun trackingInfor() = this@LoginVerifyOtpFragment.trackingInfor
                override fun sharedPreferences() = this@LoginVerifyOtpFragment.sharedPreferences
                override fun trackingProxy() = this@LoginVerifyOtpFragment.trackingProxy
            }
        )
    }}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // newUI picks the layout. Every later view access goes through bindingProvider, which
        // checks the binding's type to choose the matching wrapper.
        _binding = if (navArgs.newUI) {
            V2VerifyOtpFragmentBinding.inflate(inflater, container, false)
        } else {
            LoginVerifyOtpFragmentBinding.inflate(inflater, container, false)
        }
        return bindingProvider.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding along with the view. The resend timer is already stopped in onStop,
        // and the state collector only runs while resumed, so neither touches views after this.
        _binding = null
        // Resetting this lets a recreated view handle the current state again. The view model
        // outlives the view, so it is asked to reset its UI state as well.
        lastHandledUiState = null
        viewModel.resetUiState()
    }

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated, so the binding exists when the first tick updates the button
        // immediately.
        startResendTimer()
    }

    override fun onStop() {
        super.onStop()
        // Removes pending ticks while the screen is not visible; resendCountdownMillis keeps its
        // value for the next onStart.
        stopResendTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. The collector only runs once the view is resumed, which is after the
        // calls below. initData stores the nav args in the view model before setupLoginHandler
        // reads otpDescription for the description text.
        observerData()
        initData()
        setupLoginHandler()
        setupViews()
    }

    // Counts down once per second; the resend button stays disabled until the countdown ends.
    private fun startResendTimer() {
        // Uses the main looper, so each tick updates the button on the UI thread.
        if (handler == null) handler = Handler(Looper.getMainLooper())
        // Built once per start-stop cycle. Each tick subtracts 1000 first. It then either enables
        // the button at 0, or shows the remaining seconds and reposts itself one second later;
        // there is no other loop.
        if (resendRunnable == null) {
            resendRunnable = Runnable {
                resendCountdownMillis -= 1000
                if (resendCountdownMillis <= 0) {
                    bindingProvider.btResendOtp.text =
                        activity?.getString(R.string.login_verify_otp__text__resend_otp)
                    bindingProvider.btResendOtp.isEnabled = true
                    bindingProvider.btResendOtp.isClickable = true
                } else {
                    // Seconds are truncated from the remaining milliseconds, e.g. 30000 shows 30.
                    // The button stays disabled and non-clickable while the count is positive.
                    bindingProvider.btResendOtp.text = activity?.getString(
                        R.string.login_verify_otp__text__resend_otp_with_params,
                        TimeUnit.MILLISECONDS.toSeconds(resendCountdownMillis.toLong()).toString()
                    )
                    bindingProvider.btResendOtp.isEnabled = false
                    bindingProvider.btResendOtp.isClickable = false
                    resendRunnable?.let { handler?.postDelayed(it, 1000L) }
                }
            }
        }
        // Removes any queued tick before posting. Without this, a restart while a chain is
        // running, as after a successful resend, would leave two chains counting down twice as
        // fast.
        resendRunnable?.let { handler?.removeCallbacks(it) }
        // A positive count starts ticking at once, which costs one second: stopped at 30000,
        // onStart shows 29. A count already at 0 only enables the button and posts nothing.
        if (resendCountdownMillis > 0) resendRunnable?.let { handler?.post(it) }
        else {
            bindingProvider.btResendOtp.text = activity?.getString(R.string.login_verify_otp__text__resend_otp)
            bindingProvider.btResendOtp.isEnabled = true
            bindingProvider.btResendOtp.isClickable = true
        }
    }

    private fun stopResendTimer() {
        resendRunnable?.let { handler?.removeCallbacks(it) }
        // Nulling the runnable makes the next startResendTimer build a new one rather than reuse
        // it.
        resendRunnable = null
    }

    private fun setupViews() {
        // Both buttons share componentsListener, which tells them apart by view id.
        bindingProvider.btResendOtp.setOnClickListener(componentsListener)
        bindingProvider.btContinue.setOnClickListener(componentsListener)
        bindingProvider.run {
            // EditTextHelper wires the on-screen keyboard to the layout. It calls back with
            // showEmptyOtpError or showInvalidOtpError for bad input.
            with(EditTextHelper) {
                root.setupOnFocusChangeListener(kbv)
                root.initEditTexts(
                    kbv = kbv,
                    btnContinue = btContinue,
                    editTextOTP = etOtp,
                    emptyAction = { showEmptyOtpError() },
                    invalidOtpAction = { showInvalidOtpError() })
            }
        }
        bindingProvider.etOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // On every edit this re-evaluates the continue button and moves focus once four
            // characters are typed. It also clears any shown error by passing an empty message
            // with the loading view.
            override fun afterTextChanged(s: Editable?) {
                updateContinueButton()
                focusKeyboardOnComplete()
                bindingProvider.tvError.showMessageError("", bindingProvider.pbLoading.root)
            }
        })
        // Sets the initial state before any typing; an empty field leaves continue disabled.
        updateContinueButton()
    }

    private fun setupLoginHandler() {
        // The same listener serves as both result and success callback, so every outcome
        // LoginHandler reports ends up in LoginEventListener.
        loginHandler = LoginHandler(
            fragment = this,
            preferences = sharedPreferences,
            resultAction = loginEventListener,
            successAction = loginEventListener
        )
        // Attached to the view lifecycle, so it follows this view and is detached with it. The
        // non-null assertion holds because loginHandler was assigned just above.
        viewLifecycleOwner.lifecycle.addObserver(loginHandler!!)
        updateDescriptionText()
        // Registered after loginHandler exists; the callback is tied to viewLifecycleOwner.
        registerBackHandler()
    }

    private fun initData() {
        viewModel.saveLoginPhone(navArgs)
    }

    /**
     * Called first on every click. It stops the block that onTooManyRequests starts and clears the
     * error text, so a new attempt starts without an old message.
     */
    private fun resetLoginBlock() {
        loginHandler?.stopBlockLoginFeaturesHandler()
        bindingProvider.tvError.showMessageError("", bindingProvider.pbLoading.root)
    }

    private fun getOtpText(): String {
        // Trimmed, so spaces around the code neither enable continue nor count toward the
        // four-character check.
        return bindingProvider.etOtp.text.toString().trim()
    }

    private fun updateDescriptionText() {
        // A non-empty description from the view model wins. Otherwise the generic note is used if
        // no phone number was passed, else the note filled with the phone number. orEmpty gives an
        // empty text when the activity is gone.
        bindingProvider.tvInfor.text = when {
                viewModel.otpDescription().isNotEmpty() -> viewModel.otpDescription()
                navArgs.phoneNumber.isEmpty() -> activity?.getString(R.string.login_verify_otp__text__note_v2)
                else -> activity?.getString(R.string.login_verify_otp__text__note_v2_with_pattern, navArgs.phoneNumber)
        }.orEmpty()

    }

    private fun showEmptyOtpError() {
        bindingProvider.tvError.showMessageError(
            context?.getString(R.string.warning_message_verify_otp_input_empty).orEmpty()
        )
    }

    private fun showInvalidOtpError() {
        bindingProvider.tvError.showMessageError(
            context?.getString(R.string.warning_message_verify_otp_input_invalid).orEmpty()
        )
    }

    private fun updateContinueButton() {
        // Enabled for any non-blank code; length is not checked here.
        bindingProvider.btContinue.isEnabled = getOtpText().isNotEmpty()
    }

    private fun focusKeyboardOnComplete() {
        // Only exactly four characters move focus, so a fifth keystroke does not jump again. With
        // the keyboard shown, focus goes to its done key, otherwise to continue. Posting defers
        // the request until the current input event has been handled.
        if (getOtpText().length == 4) {
            if (bindingProvider.kbv.isShown) bindingProvider.kbv.post { bindingProvider.kbv.requestFocusById(R.id.key_done) }
            else bindingProvider.btContinue.post { bindingProvider.btContinue.requestFocus() }
        }
    }

    private fun clearOtpInput() {
        // Clears in place; the TextWatcher then fires and disables continue.
        bindingProvider.etOtp.text?.clear()
    }

    private fun registerBackHandler() {
        // With the keyboard shown, back restores the field's hint from its tag. If continue, or
        // else resend, is enabled, it moves focus there, calls canHide on the keyboard and
        // consumes the press. In every other case, including when both buttons are disabled, it
        // logs a cancel event and leaves the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (bindingProvider.kbv.isShown) {
                    (bindingProvider.kbv.targetView() as? IEditText)?.let { it ->
                        it.hint = (it.getTag(R.id.tv_hint_fake) as? String).orEmpty()
                    }
                    when {
                        bindingProvider.btContinue.isEnabled -> {
                            bindingProvider.btContinue.requestFocus()
                            bindingProvider.kbv.canHide()
                            return
                        }
                        bindingProvider.btResendOtp.isEnabled -> {
                            bindingProvider.btResendOtp.requestFocus()
                            bindingProvider.kbv.canHide()
                            return
                        }
                    }
                }
                // launchFrom picks which cancel event is logged, with the phone number as item
                // name. Any other value logs nothing but still navigates up.
                when (navArgs.launchFrom) {
                    "LaunchToVerifyOtpFromActionRegisterUser" -> {
                        loginTrackingProxy.sendLogSignUp(
                            eventValue = "CancelOTP",
                            itemNameValue = viewModel.phoneNumber()
                        )
                    }
                    "LaunchToVerifyOtpFromActionLimitDevice" -> {
                        loginTrackingProxy.sendLogLogin(
                            screenValue = "LimitDevice",
                            eventValue = "CancelOTP",
                            itemNameValue = viewModel.phoneNumber()
                        )
                    }
                    "LaunchToVerifyOtpFromActionForgotPassword" -> {
                        loginTrackingProxy.sendLogLogin(
                            screenValue = "ForgetPassword",
                            eventValue = "CancelOTP",
                            itemNameValue = viewModel.phoneNumber()
                        )
                    }
                    "LaunchToVerifyOtpFromActionNewDevice" -> {
                        loginTrackingProxy.sendLogLogin(
                            screenValue = "NewDevice",
                            eventValue = "CancelOTP",
                            itemNameValue = viewModel.phoneNumber()
                        )
                    }
                }
                findNavController().navigateUp()
            }
        })
    }

    private fun observerData() {
        // Launched in the view's scope, so it ends with the view. repeatOnLifecycle stops
        // collecting below RESUMED and restarts on the next resume.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    if (it != lastHandledUiState) {
                        lastHandledUiState = it
                        handleUiState(it)
                    }
                }
            }
        }
    }

    /**
     * Each non-null sub-state goes through the same steps. It shows loading while the request
     * runs, passes data to LoginHandler and hides loading, then shows its errorMessage with the
     * false flag. Several sub-states in one value are handled in the order below.
     */
    private suspend fun handleUiState(uiState: LoginViewModel.UiState) {
        uiState.verifyOtpUiState?.let { state ->
            if (state.isLoading) Utils.show(bindingProvider.pbLoading.root)
            state.data?.let { data ->
                loginHandler?.processLoginResponse(data, state)
                Utils.hide(bindingProvider.pbLoading.root)
            }
            bindingProvider.tvError.showMessageError(
                state.errorMessage,
                bindingProvider.pbLoading.root,
                false
            )
        }

        uiState.resetOtpUiState?.let { state ->
            if (state.isLoading) Utils.show(bindingProvider.pbLoading.root)
            state.data?.let { data ->
                loginHandler?.processLoginResponse(data, state)
                Utils.hide(bindingProvider.pbLoading.root)
            }
            bindingProvider.tvError.showMessageError(
                state.errorMessage,
                bindingProvider.pbLoading.root,
                false
            )
        }

        uiState.loginResendOtpUiState?.let { state ->
            if (state.isLoading) Utils.show(bindingProvider.pbLoading.root)
            // Unlike the other branches, the error is shown here only when there is no data.
            if (state.data != null) {
                loginHandler?.processLoginResponse(state.data, state)
                Utils.hide(bindingProvider.pbLoading.root)
            } else bindingProvider.tvError.showMessageError(
                state.errorMessage,
                bindingProvider.pbLoading.root,
                false
            )
        }

        uiState.getUserInformationUiState?.let { state ->
            if (state.isLoading) Utils.show(bindingProvider.pbLoading.root)
            // User information and token results use dedicated LoginHandler methods rather than
            // processLoginResponse.
            state.data?.let { data ->
                loginHandler?.processGetUserInformationSuccess(data)
                Utils.hide(bindingProvider.pbLoading.root)
            }
            bindingProvider.tvError.showMessageError(
                state.errorMessage,
                bindingProvider.pbLoading.root,
                false
            )
        }

        uiState.convertTokenUiState?.let { state ->
            if (state.isLoading) Utils.show(bindingProvider.pbLoading.root)
            state.data?.let { data ->
                loginHandler?.processConvertTokenSuccess(data)
                Utils.hide(bindingProvider.pbLoading.root)
            }
            bindingProvider.tvError.showMessageError(
                state.errorMessage,
                bindingProvider.pbLoading.root,
                false
            )
        }

        uiState.loginVerifyOtpUiState?.let { state ->
            if (state.isLoading) Utils.show(bindingProvider.pbLoading.root)
            state.data?.let { data ->
                loginHandler?.processLoginResponse(data, state)
                Utils.hide(bindingProvider.pbLoading.root)
            }
            bindingProvider.tvError.showMessageError(
                state.errorMessage,
                bindingProvider.pbLoading.root,
                false
            )
        }
    }

    /**
     * Handles the two buttons and focus changes on edit texts.
     */
    inner class ComponentsListener : View.OnClickListener, View.OnFocusChangeListener {
        override fun onClick(v: View?) {
            resetLoginBlock()
            when (v?.id) {
                R.id.bt_continue -> {
                    // An empty code shows an error and sends nothing.
                    if (getOtpText().isEmpty()) {
                        bindingProvider.tvError.showMessageError(
                            activity?.getString(R.string.login__error_text__no_input_otp).orEmpty(),
                            bindingProvider.pbLoading.root
                        )
                        return
                    }
                    // An empty otpType selects VerifyOtp, which carries the country code; any
                    // other value selects LoginVerifyOtp with that type. The same rule picks
                    // ResetOtp or LoginResendOtp for resend.
                    if (viewModel.otpType().isEmpty()) viewModel.onUiEvent(
                        LoginViewModel.UiEvent.VerifyOtp(
                            phoneNumber = viewModel.phoneNumber(),
                            otpCode = getOtpText(),
                            countryCode = viewModel.countryCode()
                        )
                    )
                    else viewModel.onUiEvent(
                        LoginViewModel.UiEvent.LoginVerifyOtp(
                            phoneNumber = viewModel.phoneNumber(),
                            otpType = viewModel.otpType(),
                            otpCode = getOtpText()
                        )
                    )
                }
                R.id.bt_resend_otp -> {
                    // Clears the input and reselects the field before requesting a new code. The
                    // countdown is restarted only when onSuccess reports that the request
                    // succeeded.
                    clearOtpInput()
                    initSelectedEditTextForScreen(bindingProvider.root, bindingProvider.kbv)
                    if (viewModel.otpType().isEmpty()) {
                        viewModel.onUiEvent(
                            LoginViewModel.UiEvent.ResetOtp(
                                countryCode = viewModel.countryCode(),
                                phoneNumber = viewModel.phoneNumber()
                            )
                        )
                    }
                    else {
                        viewModel.onUiEvent(
                            LoginViewModel.UiEvent.LoginResendOtp(
                                phoneNumber = viewModel.phoneNumber(),
                                otpType = viewModel.otpType()
                            )
                        )
                    }
                }
            }
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Only an EditText gaining focus selects it with the keyboard; losing focus does
            // nothing.
            if (v is EditText && hasFocus) {
                selectViewWithKeyBoard(
                    bindingProvider.root, v, bindingProvider.kbv
                )
            }
        }
    }

    /**
     * Receives LoginHandler's callbacks. getUserInformation and convertTokenUser send follow-up
     * events whose results come back through handleUiState, so one verification can run a chain of
     * requests. Empty overrides ignore their event here.
     */
    inner class LoginEventListener : LoginHandler.LoginResultAction, LoginHandler.LoginSuccessAction {
        override fun updateStatusSubDisableAds() {}

        override fun getUserInformation() {
            viewModel.onUiEvent(LoginViewModel.UiEvent.GetUserInformation)
        }

        override fun checkPromotionTcl() {}

        override fun convertTokenUser(token: String) {
            viewModel.onUiEvent(LoginViewModel.UiEvent.ConvertTokenUser(token))
        }

        /**
         * Errors reported by LoginHandler use the two-argument form of showMessageError with the
         * loading view.
         */
        override fun onError(message: String) {
            bindingProvider.tvError.showMessageError(
                message,
                bindingProvider.pbLoading.root
            )
        }

        override fun onTooManyRequests(minutes: Int) {
            // Passes the minutes and the error view to LoginHandler, which runs the block;
            // resetLoginBlock stops it on the next click.
            loginHandler?.startBlockLoginFeaturesHandler(minutes, bindingProvider.tvError)
        }

        override fun onSuccess(data: Login, state: LoginViewModel.BaseState?) {
            // Routes by which sub-state produced the data; states not listed do nothing.
            when (state) {
                is LoginViewModel.VerifyOtpUiState -> {
                    // Routes on the numeric otpType from the response. 1, 7 and 9 finish the
                    // login, while 2 and 3 open password creation with different passwordType
                    // values. Any other value leaves the screen as it is.
                    when (data.otpType) {
                        1, 7, 9 -> loginHandler?.processLoginSuccess(data)
                        // navOptions are built only when verifyOtpPopUpToId is not -1; -1 falls
                        // back to the default options.
                        2 -> findNavController().navigate(
                            directions = LoginVerifyOtpFragmentDirections.actionLoginVerifyOtpFragmentToLoginCreatePassword(
                                phoneNumber = viewModel.phoneNumber(),
                                verifyToken = data.verifyToken,
                                passwordType = "CreatePasswordType",
                                countryCode = viewModel.countryCode(),
                                newUI = navArgs.newUI
                            ),
                            navOptions = if (viewModel.verifyOtpPopUpToId() != -1) buildNavOptions() else null
                        )
                        3 -> findNavController().navigate(
                            directions = LoginVerifyOtpFragmentDirections.actionLoginVerifyOtpFragmentToLoginCreatePassword(
                                phoneNumber = viewModel.phoneNumber(),
                                verifyToken = data.verifyToken,
                                passwordType = "ResetPasswordType",
                                countryCode = viewModel.countryCode(),
                                newUI = navArgs.newUI
                            ),
                            navOptions = if (viewModel.verifyOtpPopUpToId() != -1) buildNavOptions() else null
                        )
                    }

                }

                is LoginViewModel.ResetOtpUiState,
                is LoginViewModel.LoginResendOtpUiState -> {
                    // A resend shows the server's message, while a reset shows a local success
                    // text.
                    bindingProvider.tvError.showMessageError(
                        when (state) {
                            is LoginViewModel.LoginResendOtpUiState -> data.message
                            else -> activity?.getString(R.string.login__text__reset_otp_success).orEmpty()

                        },
                        bindingProvider.pbLoading.root
                    )
                    clearOtpInput()
                    initSelectedEditTextForScreen(bindingProvider.root, bindingProvider.kbv)
                    // Restarts the full 60-second countdown; startResendTimer removes the running
                    // tick first.
                    resendCountdownMillis = TIME_RESEND_OTP
                    startResendTimer()
                }

                is LoginViewModel.LoginVerifyOtpUiState -> {
                    // The verify result is posted for every otpType except disable_account and
                    // login_forgot_pass, before the otpType routing below.
                    if (shouldSendVerifyResult())
                        setFragmentResult(
                            "LoginVerifyOtpRequestKey",
                            bundleOf("LoginVerifyOtpResult" to true)
                        )
                    // Unlisted otpType values post the result but do not navigate.
                    when (viewModel.otpType()) {
                        "login_new_device" -> loginHandler?.processLoginSuccess(data)
                        "login_change_pass" -> findNavController().popBackStack()
                        "remove_auto_pay" -> {
                            // Leaves first, then posts the result with the entered code and the
                            // verify token from this state.
                            findNavController().navigateUp()
                            setFragmentResult(
                                "ConfirmOtpRequestKey",
                                bundleOf(
                                    "ConfirmOtpRequestKey" to "ConfirmOtpDialog",
                                    "ConfirmOtpResultKey" to true,
                                    "OtpResult" to getOtpText(),
                                    "TokenResult" to state.data?.verifyToken
                                )
                            )
                        }
                        "login_forgot_pass" -> findNavController().navigate(
                            directions = LoginVerifyOtpFragmentDirections.actionLoginVerifyOtpFragmentToLoginCreatePassword(
                                phoneNumber = viewModel.phoneNumber(),
                                verifyToken = data.verifyToken,
                                passwordType = "LoginForgotPasswordType",
                                countryCode = viewModel.countryCode(),
                                newUI = navArgs.newUI
                            ),
                            navOptions = if (viewModel.verifyOtpPopUpToId() != -1) buildNavOptions() else null
                        )
                        "disable_account" -> findNavController().navigate(
                            LoginVerifyOtpFragmentDirections.actionAccountUserInforFragmentToDeleteAccountDeleteSuccessFragment(
                                verifyToken = data.verifyToken
                            )
                        )
                    }
                }

                else -> {}
            }
        }

        override fun onRegisterUser(message: String) {
            bindingProvider.tvError.showMessageError(
                message,
                bindingProvider.pbLoading.root
            )
        }

        /**
         * True for every otpType except disable_account and login_forgot_pass, including an empty
         * one.
         */
        private fun shouldSendVerifyResult(): Boolean = (
                viewModel.otpType() != "disable_account" && viewModel.otpType() != "login_forgot_pass"
        )

        override fun onTooManyDevicesLogin(message: String) {}

        /**
         * Only the subscription variant shows its message; onTooManyDevicesLogin ignores it.
         */
        override fun onTooManyDevicesLoginSubScribe(message: String) {
            bindingProvider.tvError.showMessageError(
                message,
                bindingProvider.pbLoading.root
            )
        }


        override fun onSecondBoxLogin() {}

        override fun onNewDeviceLogin(message: String) {}
    }

    /**
     * Used by the create-password navigations. It pops back to the view model's popUpTo id with
     * its inclusive flag, and sets the enter, exit and pop animations.
     */
    fun buildNavOptions(): NavOptions {
        return NavOptions.Builder()
            .setEnterAnim(R.anim.fade_out)
            .setExitAnim(R.anim.fade_in)
            .setPopEnterAnim(R.anim.fade_out)
            .setPopExitAnim(R.anim.fade_in)
            .setPopUpTo(viewModel.verifyOtpPopUpToId(), viewModel.verifyOtpPopUpToInclusive())
            .build()
    }

    // Wraps whichever of the two layouts was inflated behind one interface.
    private val bindingProvider: ViewBindingProvider
        get() = _binding.let { binding ->
            when (binding) {
                is V2VerifyOtpFragmentBinding -> V2BindingProvider(binding)
                else -> LoginBindingProvider(binding as LoginVerifyOtpFragmentBinding)
            }
        }
}
