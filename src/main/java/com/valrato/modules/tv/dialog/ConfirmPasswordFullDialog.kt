/*
 * A full-screen dialog that asks for a six-character password or PIN, sends it to AccountViewModel
 * to be checked, and tells the caller the outcome through the "ConfirmPasswordDialog" fragment
 * result. onViewCreated sets things up in a fixed order: the result listener, the uiState
 * collector, the input watcher, the argument-driven labels and the on-screen keyboard. One
 * collector reads each sub-state of uiState (password check, PIN check, OTP login send, logout and
 * valid-user-PIN) and turns it into navigation, error text or the progress view. The
 * forgot-password button leads to going back, to a logout confirmation, or to a valid-user-PIN
 * request that ends in an OTP deep link.
 */
package com.valrato.modules.tv.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.os.bundleOf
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
import com.valrato.modules.tv.databinding.ConfirmPasswordFullDialogBinding
import com.valrato.modules.tv.deeplinkAddOtpDescription
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.helper.EditTextHelper
import com.valrato.modules.tv.features.login.LoginViewModel
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore
import com.valrato.modules.tv.findFragmentHaveDeepLink
import com.valrato.modules.tv.handler.LoginHandler
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt injects the lateinit fields below before onCreate returns, so every lifecycle method here
 * can use them.
 */
@AndroidEntryPoint
class ConfirmPasswordFullDialog : Hilt_ConfirmPasswordFullDialog() {

    /**
     * Created in setupPasswordInput and tied to the view lifecycle; it stays null until then, so
     * every use goes through a safe call.
     */
    private var loginHandler: LoginHandler? = null
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can run after the view
     * is gone read this field rather than binding.
     */
    private var _binding: ConfirmPasswordFullDialogBinding? = null

    private val viewModel by viewModels<AccountViewModel>()

    @Inject
    lateinit var sharePreference: SharedPreferences

    @Inject
    lateinit var notificationRoomsFirestore: NotificationRoomsFirestore

    @Inject
    lateinit var adsInfor: AdsInfor

    @Inject
    lateinit var trackingProxy: TrackingProxy

    @Inject
    lateinit var trackingInfor: Infor

    private val args by navArgs<ConfirmPasswordFullDialogArgs>()

    /**
     * Throws IllegalStateException when read outside the view's lifetime, so it is used only from
     * code that runs while the view exists.
     */
    private val binding get() = checkNotNull(_binding)
    private val rootLayout get() = binding.root
    /**
     * Read fresh from the EditText on every access; no copy of the input is cached.
     */
    private val inputText get() = binding.etInput.text.toString()

    private val componentsListener = ComponentsListener()
    private val loginEventListener = LoginEventListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment only honours setStyle when it is called before the dialog is created,
        // which is why this happens in onCreate.
        setStyle(
            STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        // The system keyboard stays hidden because input comes from the kbv on-screen keyboard in
        // the layout.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // Back and outside touches cannot dismiss the dialog, so the back handler below is the
        // only way out without a result.
        dialog.setCancelable(false)

        with(EditTextHelper) {
            // The keyboard view is passed as a lambda over _binding, so it can be looked up after
            // the view is destroyed without throwing.
            dialog.setupOnBackPressed({ _binding?.kbv }, null, null, {
                findNavController().navigateUp()
                // Reports Result false, so the caller learns that the dialog closed without
                // confirmation.
                setFragmentResult("ConfirmPasswordDialog", bundleOf("Result" to false))
            })
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ConfirmPasswordFullDialogBinding.inflate(inflater, container, false)
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The fragment-scoped view model outlives this view, so its UI state is reset when the
        // view is torn down.
        viewModel.resetUIState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerResultListener()
        // The collector only runs once the view is RESUMED, so loginHandler, which is created in
        // the next step, already exists when login responses arrive.
        observerData()
        setupPasswordInput()
        initData()
        setupKeyboard()
    }

    private fun setupPasswordInput() {
        loginHandler = LoginHandler(this, sharePreference, loginEventListener).apply {
            // Observing the view lifecycle lets the handler follow this view rather than the
            // longer-lived fragment.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateContinueButtonState()
                // Clearing the error after each edit removes a stale message as soon as the user
                // types again.
                focusAfterInput()
                binding.tvError.showMessageError("", binding.pbLoading.root)
            }
        })

        // Sets the starting button state for empty or restored text, before any edit fires the
        // watcher.
        updateContinueButtonState()
    }

    private fun initData() {
        // Runs first, so a non-empty titleButtonNegative below replaces the label it sets.
        updateForgetPasswordLabel()
        // Empty arguments keep the layout's default texts.
        if (args.title.isNotEmpty()) _binding?.tvTitleInputPassword?.text = args.title
        if (args.des.isNotEmpty()) _binding?.tvInfor?.text = args.des
        if (args.titleButtonNegative.isNotEmpty()) _binding?.btForgetPassword?.text =
            args.titleButtonNegative
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and starts again on resume. Each
            // emission is checked for every sub-state, so several handlers can run for one
            // emission.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    // Every sub-state follows the same pattern: show progress while loading;
                    // otherwise act on data, or on a null result go to login or show the error;
                    // then hide progress.
                    it.checkUserPasswordUiEvent?.apply {
                        if (isLoading) {
                            Utils.show(binding.pbLoading.root)
                        } else {
                            data?.let {
                                // Only statusCode 1 counts as success. It closes the dialog and
                                // reports Result true; any other code shows the server message
                                // inline.
                                if (it.statusCode == 1) {
                                    Logger.debug("checkUserPasswordUiEvent setFragmentResult")
                                    findNavController().navigateUp()
                                    setFragmentResult(
                                        "ConfirmPasswordDialog", bundleOf("Result" to true)
                                    )
                                } else {
                                    binding.tvError.showMessageError(it.message, binding.pbLoading.root)
                                }
                            } ?: run {
                                if (isRequiredLogin) {
                                    navigateToLogin()
                                } else {
                                    binding.tvError.showMessageError(errorMessage, binding.pbLoading.root)
                                }
                            }
                            Utils.hide(binding.pbLoading.root)
                        }
                    }

                    it.userCheckPinUiState?.apply {
                        if (isLoading) {
                            Utils.show(binding.pbLoading.root)
                        } else {
                            data?.let {
                                if (it.status == 1) {
                                    Logger.debug("userCheckPinUiState setFragmentResult")
                                    findNavController().navigateUp()
                                    setFragmentResult(
                                        "ConfirmPasswordDialog", bundleOf(
                                            "Result" to true,
                                            "verify_token" to it.data?.verifyToken,
                                            "PostpaidConfirmPinValue" to pin
                                        )
                                    )
                                } else {
                                    binding.tvError.showMessageError(it.message, binding.pbLoading.root)
                                }
                            } ?: run {
                                if (isRequiredLogin) {
                                    navigateToLogin()
                                } else {
                                    binding.tvError.showMessageError(message, binding.pbLoading.root)
                                }
                            }
                            Utils.hide(binding.pbLoading.root)
                        }
                    }

                    it.loginSendOtpUiEvent?.apply {
                        if (isLoading) {
                            Utils.show(binding.pbLoading.root)
                        } else {
                            data?.let {
                                // The outcome comes back through LoginEventListener.
                                loginHandler?.processLoginResponse(it)
                            } ?: run {
                                if (isRequiredLogin) {
                                    navigateToLogin()
                                } else {
                                    binding.tvError.showMessageError(errorMessage, binding.pbLoading.root)
                                }
                            }
                            Utils.hide(binding.pbLoading.root)
                        }
                    }

                    it.logOutUiEvent?.apply {
                        // The check is reversed here: while loading only the progress view is
                        // shown. Otherwise status 1 or an expired session logs out locally, and
                        // any other result opens a warning tagged with the Logout event name.
                        if (!isLoading) {
                            data?.apply {
                                if (status == 1) {
                                    logoutToFreeUser()
                                } else {
                                    navigateToWarning(
                                        null,
                                        errorMessage,
                                        null,
                                        null,
                                        Utils.safeName(AccountViewModel.UiEvent.Logout::class.java)
                                    )
                                }
                            } ?: run {
                                if (isSessionExpired) {
                                    logoutToFreeUser()
                                } else {
                                    navigateToWarning(
                                        null,
                                        errorMessage,
                                        null,
                                        null,
                                        Utils.safeName(AccountViewModel.UiEvent.Logout::class.java)
                                    )
                                }
                            }
                        } else {
                            Utils.show(binding.pbLoading.root)
                        }
                    }
                    it.validUserPinUiState?.apply {
                        handleValidUserPinState(this)
                    }
                }
            }
        }
    }

    /**
     * Only click listeners are attached here. The two lambdas show the empty-input and
     * invalid-input messages when EditTextHelper calls them.
     */
    private fun setupKeyboard() = with(binding) {
        btContinue.setOnClickListener(componentsListener)
        btForgetPassword.setOnClickListener(componentsListener)

        with(EditTextHelper) {
            root.setupOnFocusChangeListener(kbv)
            root.initEditTexts(kbv, btContinue, etInput, false, {
                showEmptyInputError()
            }, {
                showInvalidInputError()
            })
        }
    }

    private fun showInvalidInputError() {
        val msg =
            context?.getString(R.string.warning_message_password_management_input_invalid) ?: ""
        binding.tvError.showMessageError(msg)
    }

    private fun showEmptyInputError() {
        val msg =
            context?.getString(R.string.warning_message_password_management_input_empty) ?: ""
        binding.tvError.showMessageError(msg)
    }

    private fun registerResultListener() {
        // Logs out only when the answering dialog carries the FORGOT_PIN_TO_LOGOUT tag, which is
        // passed to navigateToWarningFull below, and DialogResult is true; any other answer is
        // ignored.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getString("DialogRequestKey", "") ==
                "FORGOT_PIN_TO_LOGOUT" && bundle.getBoolean("DialogResult", false)
            ) {
                viewModel.onUiEvent(AccountViewModel.UiEvent.Logout)
            }
        }
    }

    inner class ComponentsListener : View.OnClickListener, View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Only an EditText gaining focus moves the on-screen keyboard next to it.
            if (v is EditText && hasFocus) {
                selectViewWithKeyBoard(rootLayout, v, binding.kbv, 0, false)
            }
        }

        override fun onClick(v: View?) {
            // Every click first stops any login-block countdown and clears the error.
            resetErrorState()
            when (v?.id) {
                R.id.bt_continue -> {
                    if (inputText.isEmpty()) {
                        val msg = activity?.getString(R.string.login__error_text__password_no_input_data) ?: ""
                        binding.tvError.showMessageError(msg, binding.pbLoading.root)
                    } else {
                        // Sends an empty verify token. The check type defaults to
                        // "login_check_pass" when the argument is empty, and the answer arrives as
                        // userCheckPinUiState.
                        viewModel.onUiEvent(
                            AccountViewModel.UiEvent.CheckPin(
                                pin = inputText,
                                verifyToken = "",
                                clientId = platform.clientId,
                                type = args.checkPassType.ifEmpty { "login_check_pass" }
                            )
                        )
                    }
                }

                R.id.bt_forget_password -> {
                    // The branches are: a subscribe session with hasLogout just goes back, which
                    // matches the label chosen in updateForgetPasswordLabel; a logged-in user with
                    // hasLogout gets a logout confirmation; a logged-in user without it gets a
                    // valid-user-PIN request; anyone else gets a toast asking them to log in.
                    if (isLogoutFlowSubscribed()) {
                        findNavController().navigateUp()
                    } else {
                        if (sharePreference.userLogin()) {
                            if (args.hasLogout) {
                                navigateToWarningFull(
                                    "\u0110\u0103ng xu\u1ea5t t\u00e0i kho\u1ea3n",
                                    "H\u00e3y \u0111\u0103ng xu\u1ea5t kh\u1ecfi t\u00e0i kho\u1ea3n tr\u01b0\u1edbc khi kh\u00f4i ph\u1ee5c ma\u0303 qua\u0309n ly\u0301.",
                                    "Tho\u00e1t",
                                    "\u0110\u0103ng xu\u1ea5t",
                                    "FORGOT_PIN_TO_LOGOUT"
                                )
                            } else {
                                requestValidUserPin()
                            }
                        } else {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.text_warning_required_login), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the outcomes of loginHandler.processLoginResponse for the OTP login request.
     */
    inner class LoginEventListener : LoginHandler.LoginResultAction {
        override fun onError(message: String) {
            binding.tvError.showMessageError(message, binding.pbLoading.root)
        }

        override fun onSuccess(login: Login, state: LoginViewModel.BaseState?) {
            // Both branches open OTP verification with the user's phone, the login_forgot_pass
            // type, the loginVerifyOtp destination id and newUI. When titleButtonNegative is set,
            // the path also carries a fixed title and description segment.
            // deeplinkAddOtpDescription adds the server message.
            if (args.titleButtonNegative.isNotEmpty()) {
                findNavController().navigate(
                    deeplinkAddOtpDescription(
                        "https://tvapp.example/playOs4/login/verifyOtp/${sharePreference.userPhone()}/login_forgot_pass/${R.id.loginVerifyOtp}/true/Thi\u1ebft l\u1eadp m\u00e3 qu\u1ea3n l\u00fd/Vui l\u00f2ng nh\u1eadp m\u00e3 qu\u1ea3n l\u00fd g\u1ed3m 6 s\u1ed1 (0-9) \u0111\u1ec3 ti\u1ebfp t\u1ee5c/${args.newUI}",
                        login.message
                    ).toUri()
                )
            } else {
                findNavController().navigate(
                    deeplinkAddOtpDescription(
                        "https://tvapp.example/playOs4/login/verifyOtp/${sharePreference.userPhone()}/login_forgot_pass/${R.id.loginVerifyOtp}/true/${args.newUI}",
                        login.message
                    ).toUri()
                )
            }
        }

        override fun onTooManyRequests(time: Int) {
            // The countdown writes into tvError; resetErrorState stops it on the next button
            // click.
            loginHandler?.startBlockLoginFeaturesHandler(time, binding.tvError)
        }

        override fun onTooManyDevicesLoginSubScribe(message: String) {
            binding.tvError.showMessageError(message, binding.pbLoading.root)
        }

        override fun onTooManyDevicesLogin(message: String) {
            binding.tvError.showMessageError(message, binding.pbLoading.root)
        }

        override fun onSecondBoxLogin() {
        }

        override fun onRegisterUser(identifier: String) {
        }

        override fun onNewDeviceLogin(message: String) {
            binding.tvError.showMessageError(message, binding.pbLoading.root)
        }
    }

    private fun unbindNotificationRooms() {
        // Removes the listener registration under the given tag before the session is dropped.
        notificationRoomsFirestore.removeListenerRegistration("unbindNotificationRooms")
    }

    /**
     * The order is: stop notification listening, set the ad user type to Free in both prefs and
     * adsInfor, send the logout event, store a local notification, refresh tracking identity, then
     * go home.
     */
    fun logoutToFreeUser() {
        unbindNotificationRooms()
        sharePreference.saveUserTypeAds("Free")
        adsInfor.updateUserTypeAds("Free")
        sendLogoutTracking()
        sharePreference.saveNotificationLocal(
            context, SharedPreferences.NotificationLocal(
                title = getString(R.string.text_notification_logout_title),
                des = getString(R.string.text_notification_logout_des)
            )
        )
        updateTrackingInfor()
        navigateToHome()
    }

    private fun updateForgetPasswordLabel() {
        // The label has to match the branch taken in onClick: "come back" when the subscribe
        // logout flow applies, "forgot password" otherwise.
        _binding?.btForgetPassword?.text = if (isLogoutFlowSubscribed())
            getString(R.string.text_comeback)
        else
            getString(R.string.login__text__forgot_password)
    }

    private fun isLogoutFlowSubscribed(): Boolean {
        // Both must hold. For example, hasLogout true with any session type other than "subscribe"
        // gives false.
        return args.hasLogout && sharePreference.userContractSessionType() == "subscribe"
    }

    private fun sendLogoutTracking() {
        trackingProxy.sendEvent(
            AccountInfor(
                trackingInfor, "180", "ACCOUNT", "ACCOUNT", "Logout",
                "Logout"
            )
        ) {
            updateTrackingInfor()
        }
    }

    fun handleValidUserPinState(state: AccountViewModel.ValidUserPinUiState) {
        // Loading shows progress and stops here; every other state hides progress first.
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)

        val data = state.data
        // With no data nothing is navigated; the error is only stored as a local notification.
        if (data == null) {
            sharePreference.saveNotificationLocal(
                context,
                SharedPreferences.NotificationLocal(
                    title = getString(R.string.text_notification_logout_title),
                    des = state.errorMessage
                )
            )
            return
        }

        if (data.status == 1) {
            // The token is saved before the path is built, because the path reads it back through
            // viewModel.verifyToken().
            viewModel.saveVerifyToken(data.data?.verifyToken)
            // A popUpId of -1 means none was given, so the OTP screen returns to home_nav. Any
            // other value is used as it is.
            val idRedirectPopupNativeOTP = if (args.popUpId != -1) {
                args.popUpId
            } else {
                R.id.home_nav
            }

            // The path segments are, in order: verify token, phone, the login_forgot_pass type,
            // the redirect id and a false flag.
            val valuePath = "https://tvapp.example/playOs4/setting/verifyOtp/" + "${viewModel.verifyToken()}/" + "${sharePreference.userPhone()}/" + "login_forgot_pass/" + idRedirectPopupNativeOTP + "/false"

            val uri = valuePath.toUri()
            // Navigates with the controller of the fragment that can handle this deep link. If no
            // such fragment is found, the call does nothing.
            findFragmentHaveDeepLink(this, uri)?.findNavController()?.navigate(uri)
        } else {
            sharePreference.saveNotificationLocal(
                context,
                SharedPreferences.NotificationLocal(
                    title = data.data?.title
                            ?: getString(R.string.text_notification_logout_title),
                    des = state.errorMessage
                )
            )
        }
    }

    /**
     * Copies the current identity values from preferences into tracking and ads, so after a logout
     * they reflect whatever the preferences now hold.
     */
    private fun updateTrackingInfor() {
        trackingInfor.updateUserId(sharePreference.userId())
        trackingInfor.updateUserSession(sharePreference.userSession())
        trackingInfor.updateUserPhone(sharePreference.userPhone())
        trackingInfor.updateUserContract(sharePreference.subContract())
        trackingInfor.updateProfileId(sharePreference.userProfileId())
        trackingInfor.updateProfileSession(sharePreference.userProfileSession())
        adsInfor.updateUserId(sharePreference.userId())
    }

    private fun resetErrorState() {
        loginHandler?.stopBlockLoginFeaturesHandler()
        binding.tvError.showMessageError("", binding.pbLoading.root)
    }

    private fun updateContinueButtonState() {
        // Enabled only at exactly six characters: five characters leave it disabled and six enable
        // it.
        binding.btContinue.isEnabled = inputText.length == 6
    }

    // Once the 6-digit code is complete, move focus to the keyboard's done key or the continue button
    private fun focusAfterInput() {
        if (inputText.length == 6) {
            if (binding.kbv.isShown) {
                // post defers the focus change until after the current layout pass. By then the
                // view may be gone, hence the reads through _binding.
                binding.kbv.post {
                    _binding?.kbv?.requestFocusById(R.id.key_done)
                }
            } else {
                _binding?.btContinue?.post {
                    _binding?.btContinue?.requestFocus()
                }
            }
        }
    }

    private fun requestValidUserPin() {
        // The answer arrives as validUserPinUiState and is handled by handleValidUserPinState.
        viewModel.onUiEvent(
            AccountViewModel.UiEvent.ValidUserPin(
                otpType = "login_forgot_pass",
                clientId = platform.clientId,
                phone = sharePreference.userPhone()
            )
        )
    }
}
