/*
 * Runs a two-step screen for setting a six-character management password on TV. The user types the
 * code, and it is checked through LoginViewModel. The same screen then switches to a confirmation
 * step, where the code is typed again and sent as a create, reset or ResetPin event chosen by
 * viewModel.passwordType(). The current step lives in the title TextView's tag, and firstPassword
 * carries the first entry between the steps. Results come back from viewModel.uiState into
 * handleUiState, which toggles the loading view, hands responses to LoginHandler, shows errors,
 * publishes fragment results and pops the back stack.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.tv.databinding.LoginCreatePasswordFragmentBinding
import com.valrato.modules.tv.databinding.V2LoginCreatePasswordFragmentBinding
import com.valrato.modules.tv.databinding.ViewLoadingBinding
import com.valrato.modules.tv.features.helper.EditTextHelper
import com.valrato.modules.tv.features.login.LoginViewModel.UiEvent
import com.valrato.modules.tv.features.login.tracking.LoginTrackingProxy
import com.valrato.modules.tv.handler.LoginHandler
import com.valrato.modules.tv.handler.LoginHandler.Companion.toLoginMessage
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboard
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Either a legacy or a V2 layout is inflated, and every view access goes through
 * ViewBindingProvider, so the logic below is the same for both layouts.
 */
@AndroidEntryPoint
internal class LoginCreatePasswordFragment : Hilt_LoginCreatePasswordFragment() {

    companion object {

        /**
         * These values are compared with viewModel.passwordType() in onClick and submitPinCheck to
         * choose the request and the pin prefix label.
         */
        const val LOGIN_FORGOT_PASSWORD_TYPE = "LoginForgotPasswordType"
        const val CREATE_PASSWORD_TYPE = "CreatePasswordType"
        const val RESET_PASSWORD_TYPE = "ResetPasswordType"
        const val CREATE_USER_PASS_MANAGEMENT = "CreateUserPassManagementType"

        /**
         * A loginChangePassword response with this error code clears the field so the confirmation
         * can be retyped; any other failure code clicks the back button instead.
         */
        const val ERROR_CODE_LOGIN_CHANGE_PASSWORD_CONFIRM_PASSWORD_NOT_MATCH = 13
        const val ERROR_CODE_CREATE_PASS_MANAGEMENT_CONFIRM_PASSWORD_NOT_MATCH = 2
        const val ERROR_CODE_CHANGE_PASS_MANAGEMENT_CONFIRM_PIN_NOT_MATCH = 5

        /**
         * Used as an exact length, not a lower bound: the complete button is enabled and focus
         * moves only when the text has exactly 6 characters.
         */
        const val MINIMUM_CHARACTER_PASSWORD = 6
    }

    /**
     * Holds whichever generated binding onCreateView inflated, and is null after onDestroyView.
     * While it is null, the viewBindingProvider getter fails on the cast, so views may only be
     * reached while the view exists.
     */
    private var binding: ViewBinding? = null

    /**
     * A new wrapper is built on every read. It is V2 when the stored binding is the V2 type,
     * otherwise the binding is cast to the legacy type.
     */
    private val viewBindingProvider: ViewBindingProvider
        get() {
            val bindingValue = binding
            return if (bindingValue is V2LoginCreatePasswordFragmentBinding) {
                V2ViewBindingProvider(bindingValue)
            } else {
                LegacyViewBindingProvider(bindingValue as LoginCreatePasswordFragmentBinding)
            }
        }

    /**
     * Lists the views both layouts share under the same names, so callers never check which layout
     * is in use.
     */
    private interface ViewBindingProvider {
        val btBack: Button
        val btComplete: Button
        val etPassword: EditText
        val kbv: IKeyboard
        val pbLoading: ViewLoadingBinding
        val tvError: TextView
        val tvInfor: TextView
        val tvStepDescription: TextView
        val tvTitleCreatePassword: TextView
        val root: ViewGroup
    }

    /**
     * Forwards each property to the legacy generated binding.
     */
    private class LegacyViewBindingProvider(
        private val binding: LoginCreatePasswordFragmentBinding
    ) : ViewBindingProvider {
        override val btBack: Button
            get() = binding.btBack
        override val btComplete: Button
            get() = binding.btComplete
        override val etPassword: EditText
            get() = binding.etPassword
        override val kbv: IKeyboard
            get() = binding.kbv
        override val pbLoading: ViewLoadingBinding
            get() = binding.pbLoading
        override val tvError: TextView
            get() = binding.tvError
        override val tvInfor: TextView
            get() = binding.tvInfor
        override val tvStepDescription: TextView
            get() = binding.tvStepDescription
        override val tvTitleCreatePassword: TextView
            get() = binding.tvTitleCreatePassword
        override val root: ViewGroup
            get() = binding.root
    }

    /**
     * Forwards each property to the V2 generated binding; the forwarding is the same as
     * LegacyViewBindingProvider.
     */
    private class V2ViewBindingProvider(
        private val binding: V2LoginCreatePasswordFragmentBinding
    ) : ViewBindingProvider {
        override val btBack: Button
            get() = binding.btBack
        override val btComplete: Button
            get() = binding.btComplete
        override val etPassword: EditText
            get() = binding.etPassword
        override val kbv: IKeyboard
            get() = binding.kbv
        override val pbLoading: ViewLoadingBinding
            get() = binding.pbLoading
        override val tvError: TextView
            get() = binding.tvError
        override val tvInfor: TextView
            get() = binding.tvInfor
        override val tvStepDescription: TextView
            get() = binding.tvStepDescription
        override val tvTitleCreatePassword: TextView
            get() = binding.tvTitleCreatePassword
        override val root: ViewGroup
            get() = binding.root
    }

    /**
     * Supplies newUI, which picks the layout and the step text, and requireResultCreatePassword;
     * the whole object is also handed to the view model in initData.
     */
    private val navArgs: LoginCreatePasswordFragmentArgs by navArgs()
    /**
     * Scoped to the nav_login_input graph, so the instance and its state are shared with other
     * destinations of that graph rather than owned by this fragment.
     */
    private val viewModel: LoginViewModel by hiltNavGraphViewModels(R.id.nav_login_input)

    /**
     * Created in onViewCreated and tied to the view lifecycle; every call uses a safe call because
     * it is null before setup.
     */
    private var loginHandler: LoginHandler? = null
    private val componentsListener = ComponentsListener()
    private val loginEventListener = LoginEventListener()
    /**
     * Built lazily because its callbacks return the injected fields, which are only assigned once
     * Hilt injects the fragment; reading it earlier would hit uninitialized lateinit properties.
     */
    private val loginTrackingProxy by lazy {
        LoginTrackingProxy().apply {
            updateRefreshInforEvent(object : LoginTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences {
                    return sharedPreferences
                }

                override fun trackingInfor(): Infor {
                    return trackingInfor
                }

                override fun trackingProxy(): TrackingProxy {
                    return trackingProxy
                }
            })
        }
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var trackingProxy: TrackingProxy

    @Inject
    lateinit var platform: Platform

    /**
     * Empty during the first step. It takes the first entry in switchToConfirmUserPassScreen and
     * is reset in returnToCreatePassScreen, and the ResetPin request sends it beside the confirmed
     * entry.
     */
    private var firstPassword: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // newUI true inflates the V2 layout and false the legacy one; the returned root comes from
        // whichever provider matches.
        binding = if (navArgs.newUI) {
            V2LoginCreatePasswordFragmentBinding.inflate(inflater, container, false)
        } else {
            LoginCreatePasswordFragmentBinding.inflate(inflater, container, false)
        }
        return viewBindingProvider.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; any view access from here
        // on fails until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector only starts at RESUMED, so the data, handler and listener setup below is
        // in place before the first state is handled.
        observerData()
        initData()
        setupLoginHandler()
        setupViewListeners()
    }

    private fun setupLoginHandler() {
        // The same listener object is passed for both callback roles because LoginEventListener
        // implements both LoginHandler interfaces. Observing the view lifecycle lets the handler
        // follow the view's start and stop.
        loginHandler = LoginHandler(
            this,
            sharedPreferences,
            loginEventListener,
            loginEventListener
        ).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
    }

    private fun setupViewListeners() {
        viewBindingProvider.btComplete.setOnClickListener(componentsListener)

        // Brings EditTextHelper's extension functions into scope. The field, keyboard and complete
        // button are wired together, and the two lambdas show the empty-input and invalid-input
        // messages when the helper reports those cases.
        with(EditTextHelper) {
            viewBindingProvider.root.setupOnFocusChangeListener(viewBindingProvider.kbv)
            viewBindingProvider.root.initEditTexts(
                viewBindingProvider.kbv,
                viewBindingProvider.btComplete,
                viewBindingProvider.etPassword,
                false,
                { showEmptyPasswordError() },
                { showInvalidPasswordError() }
            )
        }

        viewBindingProvider.btBack.setOnClickListener { onBackButtonClicked() }

        // Listen to password input changes - when 6 characters entered, focus on done button
        viewBindingProvider.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // After every edit the button state is recomputed, focus may jump to done, and any old
            // error is cleared so a stale message does not stay on screen.
            override fun afterTextChanged(s: Editable?) {
                updateCompleteButtonEnabled()
                focusCompleteWhenFull()
                viewBindingProvider.tvError.showMessageError("", viewBindingProvider.pbLoading.root)
            }
        })

        // Sets the starting state before any typing; an empty field leaves the button disabled.
        updateCompleteButtonEnabled()

        // Owned by the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) {
            // While the on-screen keyboard is visible, the first back press only restores the
            // field's hint (kept in the R.id.tv_hint_fake tag) and moves focus to the complete
            // button, or else the back button. The press is then consumed without leaving the
            // screen.
            if (viewBindingProvider.kbv.isShown) {
                val editText = viewBindingProvider.kbv.targetView() as? IEditText
                editText?.setHint(editText.getTag(R.id.tv_hint_fake) as? String ?: "")

                when {
                    viewBindingProvider.btComplete.isEnabled -> {
                        viewBindingProvider.btComplete.requestFocus()
                        viewBindingProvider.kbv.canHide()
                        return@addCallback
                    }
                    viewBindingProvider.btBack.isEnabled -> {
                        viewBindingProvider.btBack.requestFocus()
                        viewBindingProvider.kbv.canHide()
                        return@addCallback
                    }
                    else -> Unit
                }
            }

            // On the confirmation step, back behaves like the back button and returns to the first
            // step instead of leaving.
            if (isConfirmUserPassScreen()) {
                viewBindingProvider.btBack.performClick()
            } else {
                // The callback turns itself off before navigating, so a second quick press cannot
                // pop twice or send a second false result.
                if (isEnabled) {
                    isEnabled = false
                    navigateBackAfterResult()
                    setFragmentResult(
                        "CREATE_USER_PASS_MANAGEMENT_RESULT_KEY",
                        bundleOf(
                            "Result" to false
                        )
                    )
                }
            }
        }
    }

    /**
     * Goes back to the first step if the confirm step is shown, otherwise leaves the screen without a result.
     */
    private fun onBackButtonClicked() {
        if (returnToCreatePassScreen()) {
            return
        }
        // Leaves with the same key and false value as the system back path, so a listener sees one
        // outcome whichever way the user exits.
        navigateBackAfterResult()
        setFragmentResult(
            "CREATE_USER_PASS_MANAGEMENT_RESULT_KEY",
            bundleOf(
                "Result" to false
            )
        )
    }

    /**
     * Runs at the start of every click: it stops the blocking countdown started by
     * onTooManyRequests and clears the error text, so each submit starts from a clean message.
     */
    private fun clearErrorAndStopLoginHandler() {
        loginHandler?.stopBlockLoginFeaturesHandler()
        viewBindingProvider.tvError.showMessageError(
            "",
            viewBindingProvider.pbLoading.root
        )
    }

    private fun initData() {
        // The arguments are stored in the view model before the title, description and pop-up
        // target below are read from it.
        viewModel.saveLoginCreatePassword(navArgs)

        Logger.debug("LoginCreatePassword initData ${viewModel.createPasswordPopUpToId()}")

        // Empty values leave the layout's own text in place.
        if (viewModel.createPassTitle().isNotEmpty()) {
            viewBindingProvider.tvTitleCreatePassword.text = viewModel.createPassTitle()
        }
        if (viewModel.createPassDes().isNotEmpty()) {
            viewBindingProvider.tvInfor.text = viewModel.createPassDes()
        }

        updateStepDescription()
    }

    private fun showEmptyPasswordError() {
        viewBindingProvider.tvError.showMessageError(
            context?.getString(R.string.warning_message_password_management_input_empty) ?: ""
        )
    }

    private fun showInvalidPasswordError() {
        viewBindingProvider.tvError.showMessageError(
            context?.getString(R.string.warning_message_password_management_input_invalid) ?: ""
        )
    }

    private fun observerData() {
        // Launched in the view's lifecycle scope but repeated on the fragment's RESUMED state.
        // Collection therefore stops when the screen pauses, restarts on resume, and ends with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            this@LoginCreatePasswordFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    handleUiState(it)
                }
            }
        }
    }

    /**
     * Every non-null sub-state is handled on every emission, in this fixed order, and
     * independently of the others. The common pattern is to show loading while isLoading, process
     * data and hide loading once data arrives, then show the state's errorMessage.
     */
    private suspend fun handleUiState(
        uiState: LoginViewModel.UiState
    ) {
        val createPasswordUiState = uiState.createPasswordUiState
        if (createPasswordUiState != null) {
            if (createPasswordUiState.isLoading) {
                Utils.show(viewBindingProvider.pbLoading.root)
            }
            createPasswordUiState.data?.let {
                // The sign-up event is sent before the response goes to LoginHandler, so it is
                // logged for success and failure alike.
                sendSignUpTracking(it)

                loginHandler?.processLoginResponse(
                    it,
                    createPasswordUiState
                )
                Utils.hide(viewBindingProvider.pbLoading.root)
            }

            viewBindingProvider.tvError.showMessageError(
                createPasswordUiState.errorMessage,
                viewBindingProvider.pbLoading.root,
                false
            )
        }

        val resetPasswordUiState = uiState.resetPasswordUiState
        if (resetPasswordUiState != null) {
            if (resetPasswordUiState.isLoading) {
                Utils.show(viewBindingProvider.pbLoading.root)
            }
            resetPasswordUiState.data?.let {
                loginHandler?.processLoginResponse(
                    it,
                    resetPasswordUiState
                )
                Utils.hide(viewBindingProvider.pbLoading.root)
            }

            viewBindingProvider.tvError.showMessageError(
                resetPasswordUiState.errorMessage,
                viewBindingProvider.pbLoading.root,
                false
            )
        }

        val getUserInformationUiState = uiState.getUserInformationUiState
        if (getUserInformationUiState != null) {
            if (getUserInformationUiState.isLoading) {
                Utils.show(viewBindingProvider.pbLoading.root)
            }
            getUserInformationUiState.data?.let {
                // Results of UiEvent.GetUserInformation and UiEvent.ConvertTokenUser, which
                // LoginEventListener sends for LoginHandler, come back here and are handed back to
                // the same handler.
                loginHandler?.processGetUserInformationSuccess(it)
                Utils.hide(viewBindingProvider.pbLoading.root)
            }

            viewBindingProvider.tvError.showMessageError(
                getUserInformationUiState.errorMessage,
                viewBindingProvider.pbLoading.root,
                false
            )
        }

        val convertTokenUiState = uiState.convertTokenUiState
        if (convertTokenUiState != null) {
            if (convertTokenUiState.isLoading) {
                Utils.show(viewBindingProvider.pbLoading.root)
            }
            convertTokenUiState.data?.let {
                loginHandler?.processConvertTokenSuccess(it)
                Utils.hide(viewBindingProvider.pbLoading.root)
            }
            viewBindingProvider.tvError.showMessageError(
                convertTokenUiState.errorMessage,
                viewBindingProvider.pbLoading.root,
                false
            )
        }

        val loginChangePasswordUiState = uiState.loginChangePasswordUiState
        if (loginChangePasswordUiState != null) {
            if (loginChangePasswordUiState.isLoading) {
                Utils.show(viewBindingProvider.pbLoading.root)
            }
            loginChangePasswordUiState.data?.let {
                // Status 1 is success: a true result goes to ConfirmPasswordDialog, the back stack
                // is popped, and a local notification is stored.
                if (it.status == 1) {
                    setFragmentResult(
                        "ConfirmPasswordDialog",
                        bundleOf(
                            "Result" to true,
                            "CreatePasswordFromProfile" to true
                        )
                    )

                    // A pop-up id of -1 means pop just this screen. Any other id pops to that
                    // destination, with the inclusive flag also taken from the view model.
                    if (viewModel.createPasswordPopUpToId() == -1) {
                        findNavController().popBackStack()
                    } else {
                        findNavController().popBackStack(
                            viewModel.createPasswordPopUpToId(),
                            viewModel.createPasswordPopUpToInclusive()
                        )
                    }

                    // The notification uses the response text and falls back to the built-in
                    // description when that text is empty.
                    saveNotificationLocal(
                        sharedPreferences,
                        context,
                        SharedPreferences.NotificationLocal(
                            title = "T\u00e0i kho\u1ea3n \u0111\u00e3 \u0111\u01b0\u1ee3c c\u1eadp nh\u1eadt",
                            des = it.errorMessage.ifEmpty {
                                "\u0110\u1ed5i m\u00e3 qu\u1ea3n l\u00fd th\u00e0nh c\u00f4ng. Qu\u00fd kh\u00e1ch c\u00f3 th\u1ec3 ti\u1ebfp t\u1ee5c tr\u1ea3i nghi\u1ec7m FPT Play."
                            }
                        )
                    )
                } else {
                    if (it.errorCode == ERROR_CODE_LOGIN_CHANGE_PASSWORD_CONFIRM_PASSWORD_NOT_MATCH) {
                        viewBindingProvider.etPassword.text?.clear()
                    } else {
                        // Clicking back on the confirmation step returns to the first step; on the
                        // first step it leaves the screen with a false result.
                        viewBindingProvider.btBack.performClick()
                    }

                    viewBindingProvider.tvError.showMessageError(
                        it.errorMessage,
                        viewBindingProvider.pbLoading.root,
                        false
                    )
                }

                // When data is null, the elvis branch shows the state's own errorMessage instead.
                Utils.hide(viewBindingProvider.pbLoading.root)
            } ?: viewBindingProvider.tvError.showMessageError(
                loginChangePasswordUiState.errorMessage,
                viewBindingProvider.pbLoading.root,
                false
            )
        }

        val userPassManagementCreatePinUiState = uiState.userPassManagementCreatePinUiState
        if (userPassManagementCreatePinUiState != null) {
            // Success is only judged once loading has ended: it needs hasError false and non-null
            // data. For example, hasError false with data null counts as failure.
            if (userPassManagementCreatePinUiState.isLoading) {
                Utils.show(viewBindingProvider.pbLoading.root)
            } else {
                val isSuccess = userPassManagementCreatePinUiState.hasError.not()
                        && userPassManagementCreatePinUiState.data != null

                if (isSuccess) {
                    Utils.hide(viewBindingProvider.pbLoading.root)

                    setFragmentResult(
                        "ConfirmPasswordDialog",
                        bundleOf(
                            "Result" to true,
                            "CreatePasswordFromProfile" to true
                        )
                    )

                    // The extra CREATE_USER_PASS_MANAGEMENT_RESULT_KEY result is only published
                    // when the caller asked for it through the navigation arguments.
                    if (navArgs.requireResultCreatePassword) {
                        setFragmentResult(
                            "CREATE_USER_PASS_MANAGEMENT_RESULT_KEY",
                            bundleOf(
                                "Result" to true
                            )
                        )
                    }

                    if (viewModel.createPasswordPopUpToId() == -1) {
                        findNavController().popBackStack()
                    } else {
                        findNavController().popBackStack(
                            viewModel.createPasswordPopUpToId(),
                            viewModel.createPasswordPopUpToInclusive()
                        )
                    }

                    saveNotificationLocal(
                        sharedPreferences,
                        context,
                        SharedPreferences.NotificationLocal(
                            title = "T\u00e0i kho\u1ea3n \u0111\u00e3 \u0111\u01b0\u1ee3c c\u1eadp nh\u1eadt",
                            des = userPassManagementCreatePinUiState.message
                        )
                    )
                } else {
                    Utils.hide(viewBindingProvider.pbLoading.root)

                    // This error code comes as a string; "2" clears the field for retyping, and
                    // any other code clicks back.
                    if (userPassManagementCreatePinUiState.errorCode == "2") {
                        viewBindingProvider.etPassword.text?.clear()
                    } else {
                        viewBindingProvider.btBack.performClick()
                    }

                    viewBindingProvider.tvError.showMessageError(
                        userPassManagementCreatePinUiState.message,
                        viewBindingProvider.pbLoading.root,
                        false
                    )
                }
            }
        }

        val userCheckPinUiState = uiState.userCheckPinUiState
        if (userCheckPinUiState != null) {
            if (userCheckPinUiState.isLoading) {
                Utils.show(viewBindingProvider.pbLoading.root)
            }

            // False whenever data is null, including emissions that only carry isLoading, so those
            // take the error branch with the state's errorMessage.
            val isSuccess = userCheckPinUiState.data?.status == 1

            if (isSuccess) {
                // Status 1 alone is not enough; the inner data must also be present before the
                // step changes.
                if (userCheckPinUiState.data?.data != null) {
                    // The first password was accepted, ask for it again
                    switchToConfirmUserPassScreen()
                }

                Utils.hide(viewBindingProvider.pbLoading.root)
            } else {
                viewBindingProvider.tvError.showMessageError(
                    userCheckPinUiState.errorMessage,
                    viewBindingProvider.pbLoading.root,
                    false
                )
            }
        }

        val userResetPinUiSate = uiState.userResetPinUiSate
        if (userResetPinUiSate != null) {
            if (userResetPinUiSate.isLoading) {
                Utils.show(viewBindingProvider.pbLoading.root)
            }

            userResetPinUiSate.data?.let {
                if (it.status == 1) {
                    // Unlike the other success paths, this one goes through
                    // navigateBackAfterResult, so a pop-up id of home_nav opens home rather than
                    // popping.
                    navigateBackAfterResult()
                    setFragmentResult(
                        "ConfirmPasswordDialog",
                        bundleOf(
                            "Result" to true,
                            "CreatePasswordFromProfile" to true
                        )
                    )

                    saveNotificationLocal(
                        sharedPreferences,
                        context,
                        SharedPreferences.NotificationLocal(
                            title = "T\u00e0i kho\u1ea3n \u0111\u00e3 \u0111\u01b0\u1ee3c c\u1eadp nh\u1eadt",
                            des = it.message.ifEmpty {
                                "\u0110\u1ed5i m\u00e3 qu\u1ea3n l\u00fd th\u00e0nh c\u00f4ng. Qu\u00fd kh\u00e1ch c\u00f3 th\u1ec3 ti\u1ebfp t\u1ee5c tr\u1ea3i nghi\u1ec7m FPT Play."
                            }
                        )
                    )
                } else {
                    // String code "5" clears the field so the confirmation can be retyped; other
                    // codes click back.
                    if (it.errorCode == "5") {
                        viewBindingProvider.etPassword.text?.clear()
                    } else {
                        viewBindingProvider.btBack.performClick()
                    }

                    viewBindingProvider.tvError.showMessageError(
                        it.message,
                        viewBindingProvider.pbLoading.root,
                        false
                    )
                }

                Utils.hide(viewBindingProvider.pbLoading.root)
            } ?: viewBindingProvider.tvError.showMessageError(
                userResetPinUiSate.errorMessage,
                viewBindingProvider.pbLoading.root,
                false
            )
        }
    }

    private fun focusCompleteWhenFull() {
        val passwordText = getPasswordText()
        // Only the exact length triggers this, so typing the sixth character moves focus while
        // deleting back to five does not.
        if (passwordText.length == MINIMUM_CHARACTER_PASSWORD) {
            // If keyboard is showing, use it to focus "done" key
            if (viewBindingProvider.kbv.isShown) {
                // Posted so the focus request runs after the current text-change callback
                // finishes, not in the middle of it.
                viewBindingProvider.kbv.post {
                    viewBindingProvider.kbv.requestFocusById(R.id.key_done)
                }
            } else {
                // If keyboard is not showing, focus the complete button
                viewBindingProvider.btComplete.post {
                    viewBindingProvider.btComplete.requestFocus()
                }
            }
        }
    }

    private fun getPasswordText(): String {
        return viewBindingProvider.etPassword.text.toString()
    }

    private fun updateCompleteButtonEnabled() {
        // Example: 5 characters disable the button, 6 enable it, and any other length disables it
        // again.
        viewBindingProvider.btComplete.isEnabled = getPasswordText().length == MINIMUM_CHARACTER_PASSWORD
    }

    /**
     * Empties the text and hint, clicks and focuses the field, and 100 ms later moves focus to the
     * keyboard. Any exception from that delayed call is ignored, including the failed binding read
     * if the view was destroyed within those 100 ms.
     */
    private fun clearPasswordInput() {
        viewBindingProvider.etPassword.apply {
            setText("")
            setHint("")
            performClick()
            requestFocus()
            // Move focus to the keyboard shortly after
            postDelayed({
                try {
                    viewBindingProvider.kbv.requestFocus()
                } catch (_: Exception) {
                }
            }, 100)
        }
    }
    /**
     * The confirmation step is known only by this exact tag string on the title view.
     */
    private fun isConfirmUserPassScreen(): Boolean {
        return viewBindingProvider.tvTitleCreatePassword.tag == "ConfirmUserPassManagement"
    }

    /**
     * First step when the tag is null, not a String, or an empty String; returnToCreatePassScreen
     * sets it to null.
     */
    private fun isTitleTagEmpty(): Boolean {
        val tag = viewBindingProvider.tvTitleCreatePassword.tag
        return (tag as? String).isNullOrEmpty()
    }

    private fun navigateBackAfterResult() {
        // -1 pops one entry, home_nav opens home through navigateToHome, and any other id pops to
        // that destination with the stored inclusive flag.
        when (viewModel.createPasswordPopUpToId()) {
            -1 -> {
                findNavController().popBackStack()
            }

            R.id.home_nav -> {
                navigateToHome()
            }

            else -> {
                findNavController().popBackStack(
                    viewModel.createPasswordPopUpToId(),
                    viewModel.createPasswordPopUpToInclusive()
                )
            }
        }
    }

    private fun sendSignUpTracking(it: Login) {
        // Status 1 logs SignupSuccess with an empty message. Anything else logs SignupFail with
        // the response message if Utils.valid accepts it, otherwise the text mapped from
        // errorCode.
        if (it.status == 1) {
            loginTrackingProxy.sendLogSignUp(
                "SignupSuccess",
                "",
                viewModel.phoneNumber()
            )
        } else {
            loginTrackingProxy.sendLogSignUp(
                "SignupFail",
                if (Utils.valid(it.message)) it.message else it.errorCode.toLoginMessage(this),
                viewModel.phoneNumber()
            )
        }
    }

    /**
     * Switches to the step that asks for the password again.
     */
    private fun switchToConfirmUserPassScreen(): Boolean {
        Logger.debug("switchToConfirmUserPassScreen: ${viewBindingProvider.tvTitleCreatePassword.tag}")

        // Only switches from the first step; on the confirmation step it changes nothing and
        // returns false.
        return if (isTitleTagEmpty()) {
            viewBindingProvider.tvTitleCreatePassword.text = "Nh\u1eadp l\u1ea1i m\u00e3 qu\u1ea3n l\u00fd"
            viewBindingProvider.tvTitleCreatePassword.tag =
                "ConfirmUserPassManagement"
            // Keep the first password to send it together with the confirmed one
            firstPassword = viewBindingProvider.etPassword.text.toString()

            clearPasswordInput()
            updateStepDescription(false)
            true
        } else {
            false
        }
    }

    /**
     * Returns to the step that asks for the first password.
     */
    private fun returnToCreatePassScreen(): Boolean {
        // Undoes switchToConfirmUserPassScreen: the tag goes back to null, firstPassword is
        // emptied and the step text shows step 1. It returns false, with no change, when already
        // on the first step.
        return if (isConfirmUserPassScreen()) {
            viewBindingProvider.tvTitleCreatePassword.text = "Thi\u1ebft l\u1eadp m\u00e3 qu\u1ea3n l\u00fd"
            viewBindingProvider.tvTitleCreatePassword.tag = null
            firstPassword = ""

            clearPasswordInput()

            viewBindingProvider.tvError.showMessageError(
                "",
                viewBindingProvider.pbLoading.root
            )
            updateStepDescription(true)
            true
        } else {
            false
        }
    }

    /**
     * Handles clicks and focus changes of the views
     */
    private inner class ComponentsListener : View.OnClickListener, View.OnFocusChangeListener {

        override fun onClick(v: View?) {
            // Runs for every click this listener receives, before the id check.
            clearErrorAndStopLoginHandler()
            
            if (v?.id == R.id.bt_complete) {
                val password = getPasswordText().trim()
                val firstPass = firstPassword

                // The branches are tried in order. Empty input shows an error. On the first step
                // the code is sent for checking with no local compare. On the confirmation step a
                // mismatch is rejected locally unless the type is LOGIN_FORGOT_PASSWORD_TYPE or
                // CREATE_USER_PASS_MANAGEMENT. Example: CREATE_PASSWORD_TYPE with "123456" then
                // "123457" clears the field, while CREATE_USER_PASS_MANAGEMENT with the same
                // entries sends ResetPin carrying both values.
                when {
                    password.isEmpty() -> {
                        viewBindingProvider.tvError.showMessageError(
                            activity?.getString(
                                R.string.login__error_text__create_password_no_input_data
                            ).orEmpty(),
                            viewBindingProvider.pbLoading.root
                        )
                    }

                    isTitleTagEmpty() -> {
                        submitPinCheck()
                    }

                    (firstPass.isEmpty() || password != firstPass) && (
                            viewModel.passwordType() != LOGIN_FORGOT_PASSWORD_TYPE
                            && viewModel.passwordType() != CREATE_USER_PASS_MANAGEMENT
                            )-> {
                        viewBindingProvider.etPassword.text?.clear()

                        viewBindingProvider.tvError.showMessageError(
                            activity?.getString(
                                R.string.login__error_text__verify_password_not_match
                            ).orEmpty(),
                            viewBindingProvider.pbLoading.root
                        )
                    }

                    else -> {
                        // Create and reset send only the confirmed text. Every other type falls
                        // through to ResetPin, which also carries firstPass and the client id.
                        if (viewModel.passwordType() == CREATE_PASSWORD_TYPE) {
                            viewModel.onUiEvent(
                                UiEvent.CreatePassword(
                                    viewModel.countryCode(),
                                    viewModel.phoneNumber(),
                                    viewBindingProvider.etPassword.text.toString().trim(),
                                    viewModel.verifyToken()
                                )
                            )
                        } else if (viewModel.passwordType() == RESET_PASSWORD_TYPE) {
                            viewModel.onUiEvent(
                                UiEvent.ResetPassword(
                                    viewModel.countryCode(),
                                    viewModel.phoneNumber(),
                                    viewBindingProvider.etPassword.text.toString().trim(),
                                    viewModel.verifyToken()
                                )
                            )
                        } else {
                            // The label sent with the pin is "login_set_pass_1st" for management
                            // creation and "login_forgot_pass" for every other type reaching this
                            // branch.
                            val pinPrefix = if (viewModel.passwordType() == CREATE_USER_PASS_MANAGEMENT) {
                                "login_set_pass_1st"
                            } else {
                                "login_forgot_pass"
                            }

                            viewModel.onUiEvent(
                                UiEvent.ResetPin(
                                    firstPass,
                                    viewModel.verifyToken(),
                                    platform.clientId,
                                    pinPrefix,
                                    viewBindingProvider.etPassword.text.toString().trim()
                                )
                            )
                        }
                    }
                }
            }
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Only an EditText gaining focus ties the field to the on-screen keyboard; losing
            // focus does nothing.
            if (v is EditText && hasFocus) {
                selectViewWithKeyBoard(viewBindingProvider.root, v, viewBindingProvider.kbv)
            }
        }
    }

    /**
     * Receives the login events of the LoginHandler
     */
    private inner class LoginEventListener : LoginHandler.LoginResultAction,
        LoginHandler.LoginSuccessAction {

        /**
         * Forwards LoginHandler callbacks to this screen. Cases this screen does not support are
         * left as empty bodies, so those events are dropped.
         */
        override fun onError(message: String) {
            viewBindingProvider.tvError.showMessageError(message, viewBindingProvider.pbLoading.root)
        }

        override fun onTooManyDevicesLoginSubScribe(message: String) {
            viewBindingProvider.tvError.showMessageError(message, viewBindingProvider.pbLoading.root)
        }

        override fun onRegisterUser(message: String) {
            // Do not support
        }

        override fun onTooManyRequests(subState: Int) {
            // The countdown drives tvError and runs until clearErrorAndStopLoginHandler stops it
            // on the next click.
            loginHandler?.startBlockLoginFeaturesHandler(subState, viewBindingProvider.tvError)
        }

        override fun checkPromotionTcl() {
            // Do not support
        }

        override fun updateStatusSubDisableAds() {
            // Do not support
        }

        override fun onTooManyDevicesLogin(message: String) {
            // Do not support
        }

        override fun onSecondBoxLogin() {
            // Do not support
        }

        override fun onNewDeviceLogin(message: String) {
            // Do not support
        }

        override fun onSuccess(data: Login, uiState: LoginViewModel.BaseState?) {
            // Success is passed straight back to the handler, which may call getUserInformation or
            // convertTokenUser below; their results come back through handleUiState.
            loginHandler?.processLoginSuccess(data)
        }

        override fun getUserInformation() {
            viewModel.onUiEvent(UiEvent.GetUserInformation)
        }

        override fun convertTokenUser(accessToken: String) {
            viewModel.onUiEvent(UiEvent.ConvertTokenUser(accessToken))
        }
    }

    /**
     * Sends the first password to be checked
     */
    fun submitPinCheck() {
        // The forgot-password type uses "login_forgot_pass"; every other type, including create
        // and reset, uses "login_set_pass_1st".
        val pinPrefix = if (viewModel.passwordType() == LOGIN_FORGOT_PASSWORD_TYPE) {
            "login_forgot_pass"
        } else {
            "login_set_pass_1st"
        }
        // The verify token is only sent in the forgot password flow
        val verifyToken = if (viewModel.passwordType() == LOGIN_FORGOT_PASSWORD_TYPE) {
            viewModel.verifyToken()
        } else {
            ""
        }
        // Sends the trimmed first entry together with the platform client id; the answer arrives
        // as userCheckPinUiState in handleUiState.
        viewModel.onUiEvent(
            UiEvent.CheckPin(
                viewBindingProvider.etPassword.text.toString().trim(),
                verifyToken,
                platform.clientId,
                pinPrefix
            )
        )
    }

    /**
     * Updates the step text (1/2 for the first password, 2/2 for the confirmation).
     * The step text is only shown in the new UI.
     */
    private fun updateStepDescription(isFirstStep: Boolean = true) {
        val tv = viewBindingProvider.tvStepDescription
        // The step text is shown only with the V2 layout; the legacy layout hides the view on
        // every call.
        if (navArgs.newUI) {
           tv.text = if (isFirstStep) "B\u01b0\u1edbc 1/2" else "B\u01b0\u1edbc 2/2"
            Utils.show(tv)
        } else {
            Utils.hide(tv)
        }
    }
}
