/*
 * Shows a full-screen TV dialog that asks for a six-digit password, checks it through
 * AccountViewModel, and reports the outcome to its caller as a "ConfirmPasswordDialog" fragment
 * result holding a "Result" boolean. Digits come from the on-screen keypad kbv or the remote, and
 * reaching six digits enables and focuses the continue button, which sends CheckUserPassword. The
 * secondary button goes back, asks for a logout through a warning whose answer returns on
 * "DialogRequestKey", or requests an OTP that LoginHandler turns into navigation through
 * LoginEventListener. The view model's uiState drives the loader, errors and logout, and the
 * binding exists only between onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.dialog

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
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.ConfirmPasswordDialogBinding
import com.valrato.modules.tv.deeplinkAddOtpDescription
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.login.LoginViewModel
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore
import com.valrato.modules.tv.handler.LoginHandler
import com.valrato.modules.tv.initSelectedEditTextForScreen
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.tv.processTextChangeTypeDigit
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt fills the lateinit fields when the fragment attaches, so they can be used from onCreate
 * onward.
 */
@AndroidEntryPoint
class ConfirmPasswordDialog : Hilt_ConfirmPasswordDialog() {

    @Inject
    lateinit var sharePreference: SharedPreferences
    @Inject
    lateinit var adsInfor: AdsInfor

    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var trackingProxy: TrackingProxy

    @Inject lateinit var notificationRoomsFirestore: NotificationRoomsFirestore

    /**
     * One instance serves both buttons' clicks and the focus changes of every wired EditText.
     */
    private val componentsListener = ComponentsListener()
    /**
     * Given to LoginHandler, which calls it back after processLoginResponse handles an OTP
     * response.
     */
    private val loginEventListener = LoginEventListener()

    internal val viewModel: AccountViewModel by viewModels()
    private var _binding: ConfirmPasswordDialogBinding? = null
    /**
     * Throws outside the view lifecycle, so code that can run after onDestroyView uses _binding
     * with safe calls instead.
     */
    private val binding: ConfirmPasswordDialogBinding
        get() = _binding!!
    /**
     * Stays null until setupPasswordInput runs, so every use goes through a safe call.
     */
    private var loginHandler: LoginHandler? = null
    private val args: ConfirmPasswordDialogArgs by navArgs()

    companion object {

        // The exact input length that enables continue and moves focus to it.
        const val NUMBER_CHARACTER_PASSWORD = 6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        // The soft keyboard stays hidden because kbv supplies the input.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // The framework's cancel paths are turned off, so the dialog closes only through the key
        // listener and the buttons.
        dialog.setCancelable(false)
        // handleKeyAction runs for every key event, both down and up. The keypad then takes the
        // remote's digits and delete wherever the focus is; other keys are left to the dialog's
        // own handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            handleKeyAction(keyCode, event.scanCode)
            if (KeyEvent.ACTION_UP == event.action) {
                when (keyCode) {
                    // Closing with back reports a negative result to the caller
                    KeyEvent.KEYCODE_BACK -> {
                        setFragmentResult("ConfirmPasswordDialog", bundleOf("Result" to false))
                    }
                }
            }
            // Returning true consumes the event. If the binding is gone or kbv does not handle the
            // event, false lets the dialog process it.
            return@setOnKeyListener _binding?.kbv?.processKeyEvents(event) == true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ConfirmPasswordDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Besides releasing the views, the fragment-scoped view model is reset so a later view of
        // this fragment does not react to the state left behind.
        _binding = null
        viewModel.resetUIState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupPasswordInput runs before bindListeners so loginHandler exists before any click can
        // reach resetLoginState or an OTP response. initSelectedEditTextForScreen runs last, after
        // the EditText listeners are installed.
        registerResultListener()
        observerData()
        setupPasswordInput()
        initData()
        bindListeners()
        initSelectedEditTextForScreen(binding.root,binding.kbv)
    }

    private fun initData() {
        // updateForgotButtonText sets the button label first, and a non-empty titleButtonNegative
        // then replaces it. Empty arguments keep the layout's texts.
        updateForgotButtonText()
        if (args.title.isNotEmpty()) {
            _binding?.tvTitleInputPassword?.text = args.title
        }
        if (args.des.isNotEmpty()) {
            _binding?.tvInfor?.text = args.des
        }
        if (args.titleButtonNegative.isNotEmpty()) {
            _binding?.btForgetPassword?.text = args.titleButtonNegative
        }
    }

    private fun setupPasswordInput() {
        // LoginHandler observes the view's lifecycle, not the fragment's, so it follows each view
        // instance.
        val handler = LoginHandler( this, sharePreference, loginEventListener)
        viewLifecycleOwner.lifecycle.addObserver(handler)
        loginHandler = handler
        binding.etInput.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Runs on every edit. At five digits continue stays disabled; the sixth digit
                // enables it and posts a focus move onto it.
                override fun afterTextChanged(s: Editable?) {
                    updateContinueButton()
                    onPinFilled()
                }
            })
        }
        // Sets the initial state, which is disabled for an empty field.
        updateContinueButton()
    }

    private fun bindListeners() {
        binding.run {
            btContinue.setOnClickListener(componentsListener)
            btForgetPassword.setOnClickListener(componentsListener)
            // forEach walks only the root's direct children, so an EditText nested deeper gets
            // none of this wiring.
            root.forEach {
                if (it is EditText) {
                    it.setOnClickListener { view ->  selectViewWithKeyBoard(binding.root, it, binding.kbv) }
                    it.onFocusChangeListener = componentsListener
                    it.processTextChangeTypeDigit(binding.root, binding.kbv)
                    if (it is IEditText) {
                        // Key events seen before the input method are passed to kbv, so remote
                        // keys reach the keypad first.
                        it.setOnKeyPreImeListener(object : IEditText.OnKeyPreImeListener {
                            override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                                return binding.kbv.processKeyEvents(event)
                            }
                        })
                    }
                }
            }

            kbv.setKeyboardCallback(object : IKeyboardCallback {
                override fun onDone(result: String) {
                    // The keypad's done key acts the same as pressing continue.
                    binding.btContinue.performClick()
                }
            })
        }
    }

    private fun registerResultListener() {
        // Only a "FORGOT_PIN_TO_LOGOUT" answer with DialogResult true starts a logout. Any other
        // key value or a false result is ignored.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getString("DialogRequestKey", "") == "FORGOT_PIN_TO_LOGOUT"
                && bundle.getBoolean("DialogResult", false)) {
                viewModel.onUiEvent(AccountViewModel.UiEvent.Logout)
            }
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and restarts each time it resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    uiState?.checkUserPasswordUiEvent?.let {
                        if (it.isLoading) {
                            Utils.show(binding.pbLoading.root)
                        } else {
                            it.data?.let { data ->
                                if (data.statusCode == 1) {
                                    findNavController().navigateUp()
                                    setFragmentResult("ConfirmPasswordDialog", bundleOf("Result" to true))
                                } else {
                                    binding.tvError.showMessageError(data.message, binding.pbLoading.root)
                                }
                            } ?: run {
                                // With no data, a required login sends the user to login, and
                                // otherwise errorMessage is shown.
                                if (it.isRequiredLogin) {
                                    navigateToLogin()
                                } else
                                    binding.tvError.showMessageError(it.errorMessage, binding.pbLoading.root)
                            }
                            Utils.hide(binding.pbLoading.root)
                        }
                    }
                    uiState?.loginSendOtpUiEvent?.let {
                        if (it.isLoading) {
                            Utils.show(binding.pbLoading.root)
                        } else {
                            it.data?.let { data ->
                                loginHandler?.processLoginResponse(data)
                            } ?: run {
                                if (it.isRequiredLogin) {
                                    navigateToLogin()
                                } else
                                    binding.tvError.showMessageError(it.errorMessage, binding.pbLoading.root)
                            }
                            Utils.hide(binding.pbLoading.root)
                        }
                    }
                    uiState?.logOutUiEvent?.let {
                        if (it.isLoading) {
                            Utils.show(binding.pbLoading.root)
                        } else {
                            it.data?.let { data ->
                                if (data.status == 1) {
                                    logout()
                                } else {
                                    navigateToWarning(message = data.errorMessage, requestKey = Utils.safeName(AccountViewModel.UiEvent.Logout::class.java))
                                }
                            } ?: run {
                                // An expired session with no data still gets the local logout.
                                if (it.isSessionExpired) {
                                    logout()
                                } else
                                    navigateToWarning(message = it.errorMessage, requestKey = Utils.safeName(AccountViewModel.UiEvent.Logout::class.java))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun unbindNotificationRooms() {
        notificationRoomsFirestore.removeListenerRegistration("unbindNotificationRooms")
    }

    /**
     * Order of the local logout: stop notification listening, downgrade the ad user type to "Free"
     * in prefs and adsInfor, send the tracking event, store a local logout notice, refresh
     * tracking identity, then go home.
     */
    private fun logout() {
        unbindNotificationRooms()
        sharePreference.saveUserTypeAds("Free")
        adsInfor.updateUserTypeAds("Free")

        sendLogoutEvent()

        val logoutNotification = SharedPreferences.NotificationLocal(
            title = getString(R.string.text_notification_logout_title),
            des = getString(R.string.text_notification_logout_des)
        )

        saveNotificationLocal(sharePreference, context, logoutNotification)

        // This refresh runs right away. sendLogoutEvent's callback repeats it once sending
        // finishes.
        updateTrackingUserInfo()
        navigateToHome()
    }

    private fun sendLogoutEvent() {
        trackingProxy.sendEvent(
            AccountInfor(
                trackingInfor,
                "180",
                "ACCOUNT",
                "ACCOUNT",
                "Logout",
                "Logout"
            )
        ) {
            updateTrackingUserInfo()
        }
    }

    /**
     * True only when the arguments allow logout and the stored contract session type is
     * "subscribe". It decides both the button's label and its action.
     */
    private fun isLogoutFlowSubscribed(): Boolean {
        return args.hasLogout && sharePreference.userContractSessionType() == "subscribe"
    }

    /**
     * Runs at the start of every click: stops any login block timer and clears the error text.
     */
    private fun resetLoginState() {
        loginHandler?.stopBlockLoginFeaturesHandler()
        binding.tvError.showMessageError("", binding.pbLoading.root)
    }

    /**
     * Copies the user and profile identity from preferences into tracking and ads, so it must run
     * after the preferences hold the new values.
     */
    private fun updateTrackingUserInfo() {
        trackingInfor.updateUserId(sharePreference.userId())
        trackingInfor.updateUserSession(sharePreference.userSession())
        trackingInfor.updateUserPhone(sharePreference.userPhone())
        trackingInfor.updateUserContract(sharePreference.subContract())
        trackingInfor.updateProfileId(sharePreference.userProfileId())
        trackingInfor.updateProfileSession(sharePreference.userProfileSession())
        adsInfor.updateUserId(sharePreference.userId())
    }
    private fun updateForgotButtonText() {
        _binding?.btForgetPassword?.text = if (isLogoutFlowSubscribed()) {
            getString(R.string.text_comeback)
        } else {
            getString(R.string.login__text__forgot_password)
        }
    }

    private fun onPinFilled() {
        if (getPassword().length == NUMBER_CHARACTER_PASSWORD) {
            // Posting waits until the current text change is done. _binding is used because the
            // runnable can run after the view is destroyed.
            _binding?.btContinue?.post {
                _binding?.btContinue?.requestFocus()
            }
        }
    }

    private fun updateContinueButton() {
        // Requires an exact match: "12345" disables the button and "123456" enables it.
        binding.btContinue.isEnabled = getPassword().length == NUMBER_CHARACTER_PASSWORD
    }

    private fun getPassword(): String {
        return binding.etInput.text.toString()
    }

    inner class ComponentsListener : View.OnClickListener, View.OnFocusChangeListener {
        override fun onClick(v: View?) {
            resetLoginState()
            when (v?.id) {
                // An empty field shows the no-input error instead of sending a request.
                R.id.bt_continue -> if (getPassword().isEmpty()) {
                    binding.tvError.showMessageError(
                        activity?.getString(R.string.login__error_text__password_no_input_data) ?: "",
                        binding.pbLoading.root
                    )
                } else {
                    viewModel.onUiEvent(AccountViewModel.UiEvent.CheckUserPassword(getPassword()))
                }

                R.id.bt_forget_password -> {
                    // Subscribed logout flow: just go back. Logged-in user: warn about logging out
                    // when hasLogout is set, otherwise request an OTP. Anyone else only sees a
                    // toast.
                    if (isLogoutFlowSubscribed()) {
                        findNavController().navigateUp()
                    } else if (sharePreference.userLogin()) {
                        if(args.hasLogout) {
                            // The warning's request key comes back through registerResultListener,
                            // where confirming starts a logout.
                            navigateToWarningFull("\u0110\u0103ng xu\u1ea5t t\u00e0i kho\u1ea3n",
                                "H\u00e3y \u0111\u0103ng xu\u1ea5t kh\u1ecfi t\u00e0i kho\u1ea3n tr\u01b0\u1edbc khi kh\u00f4i ph\u1ee5c ma\u0303 qua\u0309n ly\u0301.",
                                "Tho\u00e1t",
                                "\u0110\u0103ng xu\u1ea5t",
                                "FORGOT_PIN_TO_LOGOUT"
                            )
                        } else
                            viewModel.onUiEvent(AccountViewModel.UiEvent.LoginSendOtp("login_forgot_pass"))
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.text_warning_required_login),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        /**
         * The field already has focus, so it is selected in the keypad without asking for focus
         * again.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (v is EditText && hasFocus) {
                selectViewWithKeyBoard(binding.root, v, binding.kbv, requestFocus = false)
            }
        }
    }

    private inner class LoginEventListener : LoginHandler.LoginResultAction {
        override fun onSuccess(
            response: Login,
            dataUiState: LoginViewModel.BaseState?
        ) {
            // Both branches open the verify-OTP deep link built from the stored phone, the
            // "login_forgot_pass" purpose and the loginVerifyOtp destination id, with
            // response.message added by deeplinkAddOtpDescription. When titleButtonNegative is
            // set, two extra fixed path segments are appended.
            if (args.titleButtonNegative.isNotEmpty()) {
                findNavController().navigate( Uri.parse("https://tv.example/playOs4/login/verifyOtp/${sharePreference.userPhone()}/login_forgot_pass/${R.id.loginVerifyOtp}/true/Thi\u1ebft l\u1eadp m\u00e3 qu\u1ea3n l\u00fd/Vui l\u00f2ng nh\u1eadp m\u00e3 qu\u1ea3n l\u00fd g\u1ed3m 6 s\u1ed1 (0-9) \u0111\u1ec3 ti\u1ebfp t\u1ee5c".deeplinkAddOtpDescription(response.message)))
            } else {
                findNavController().navigate(Uri.parse("https://tv.example/playOs4/login/verifyOtp/${sharePreference.userPhone()}/login_forgot_pass/${R.id.loginVerifyOtp}/true".deeplinkAddOtpDescription(response.message)))
            }
        }

        override fun onError(errorMessage: String) {
            binding.tvError.showMessageError(errorMessage, binding.pbLoading.root)
        }

        override fun onTooManyDevicesLogin(errorMessage: String) {
            binding.tvError.showMessageError(errorMessage, binding.pbLoading.root)
        }

        override fun onTooManyDevicesLoginSubScribe(errorMessage: String) {
            binding.tvError.showMessageError(errorMessage, binding.pbLoading.root)
        }

        /**
         * Registration and second-box results need no handling in this dialog.
         */
        override fun onRegisterUser(message: String) {}

        override fun onSecondBoxLogin() {}

        override fun onNewDeviceLogin(message: String) {
            binding.tvError.showMessageError(message, binding.pbLoading.root)
        }

        override fun onTooManyRequests(retryTime: Int) {
            // Blocks login features for retryTime, using tvError for its display, until
            // stopBlockLoginFeaturesHandler runs on the next click.
            loginHandler?.startBlockLoginFeaturesHandler(retryTime, binding.tvError)
        }
    }
}
