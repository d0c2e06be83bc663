/*
 * Runs the OTP step of the login flow. It turns LoginProxy callbacks into view-model events and
 * turns view-model states back into LoginProxy calls. On first creation it asks the proxy to send
 * an OTP; LoginEventListener answers with AccountSendOtp, using the phone and verify token from
 * the arguments, and render hands the result to processSendOtp. A typed code goes out as
 * AccountVerifyOtp, and verifyOtpSuccess then sends Login with the token it receives. The later
 * user-information and subscription states are passed back to the proxy in turn. Errors appear
 * under the field, except OverDevice, which navigates, and the input-phone request, which the
 * proxy handles.
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.user.otp.AccountSendOtp
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginVerifyOtpV2FragmentBinding
import com.valrato.modules.tv.handler.login.LoginProxy
import com.valrato.modules.tv.handler.login.LoginV2Handler
import com.valrato.modules.tv.handler.login.OtpHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The v2 login's OTP step (from LoginInputPhoneV2Fragment): an OTP is sent for the phone and its
 * verify token, the code typed is verified, and its new verify token signs in; the login proxy keeps
 * the token, reads the user and leaves the login graph. An account over its device limit goes to
 * LoginOverDeviceV2Fragment; an expired verify token back to the phone step.
 */
@AndroidEntryPoint
class LoginVerifyOtpV2Fragment : Hilt_LoginVerifyOtpV2Fragment() {
    private var _binding: LoginVerifyOtpV2FragmentBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private val args by navArgs<LoginVerifyOtpV2FragmentArgs>()
    /**
     * Shared across login_nav, so it also holds the phone step's state.
     */
    private val viewModel: LoginV2ViewModel by hiltNavGraphViewModels(R.id.login_nav)
    private val listener = LoginEventListener()
    /**
     * One listener object fills every callback role the proxy takes. The trailing lambda asks the
     * view model to reset its event trigger.
     */
    private val loginProxy by lazy {
        LoginProxy(
            this, sharedPreferences, trackingProxy, trackingInfor, listener, listener, listener,
            preprocessNavigation = listener, sendOtpAction = listener, sendOtpResultFail = listener,
            sendOtpResultSuccess = listener, verifyOtpSuccess = listener, verifyOtpFail = listener,
            requireNavigationToInputPhone = listener
        ) { viewModel.onUiEvent(LoginV2ViewModel.UiEvent.ResetEventTrigger) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginVerifyOtpV2FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btContinue.setOnClickListener { onContinue() }
        binding.btResendOtp.setOnClickListener { loginProxy.sendOtp() }
        binding.kbv.setKeyboardCallback(object : IKeyboardCallback {
            override fun onDone(result: String) = onContinue()
        })
        loginProxy.setLoginEditTextOnKeyPreImeListener(binding.etOtp, binding.kbv)
        selectViewWithKeyBoard(binding.root, binding.etOtp, binding.kbv)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { viewModel.uiState.collect { render(it) } }
        }
        // Sends an OTP only on first creation; a fragment recreated with saved state does not send
        // again.
        if (savedInstanceState == null) loginProxy.sendOtp()
    }

    private fun onContinue() {
        val otp = binding.etOtp.text.toString().trim()
        // A blank code shows the no-input error and sends nothing.
        if (otp.isEmpty()) return binding.tvError.showMessageError(getString(R.string.login__error_text__no_input_otp))
        binding.tvError.showMessageError("")
        // The code is verified with the phone number from the arguments.
        viewModel.onUiEvent(LoginV2ViewModel.UiEvent.AccountVerifyOtp(args.phoneNumber, otp))
    }

    private fun render(uiState: LoginV2ViewModel.UiState) {
        // Takes the first non-null state in this order: send, resend, verify, login, user
        // information, subscribe. While an earlier state is non-null, later ones are not rendered.
        val state = uiState.accountSendOtpUiState ?: uiState.accountResendOtpUiState ?: uiState.accountVerifyOtpUiState
            ?: uiState.loginUiState ?: uiState.getUserInformationUiState ?: uiState.subscribeUserUiState ?: return
        // Loading only shows the progress bar and leaves any shown message in place.
        if (state.isLoading) {
            binding.pbLoading.root.show()
            return
        }
        binding.pbLoading.root.hide()
        // Send and resend results both go through processSendOtp.
        when (state) {
            is LoginV2ViewModel.AccountSendOtpUiState -> loginProxy.processSendOtp(state.data, state.errorMessage)
            is LoginV2ViewModel.AccountResendOtpUiState -> loginProxy.processSendOtp(state.data, state.errorMessage)
            is LoginV2ViewModel.AccountVerifyOtpUiState -> loginProxy.processVerifyOtp(state.data, state.errorMessage)
            is LoginV2ViewModel.LoginUiState -> state.data?.let {
                // The login answer is processed with the phone from the arguments; without data,
                // its error message is shown instead.
                loginProxy.processLoginResponse(LoginProxy.ProcessLoginResponseRequest(LoginProxy.LoginApiType.Login, args.phoneNumber, it))
            } ?: binding.tvError.showMessageError(state.errorMessage)
            is LoginV2ViewModel.GetUserInformationUiState ->
                if (state.data != null) loginProxy.processGetInformationUserSuccess() else binding.tvError.showMessageError(state.errorMessage)
            is LoginV2ViewModel.SubscribeUserUiState -> {
                // Subscription data is processed before navigation, which takes
                // shouldNavigateToPayment from the same state.
                loginProxy.processDataSubscribedUser(state.data)
                loginProxy.navigation(viewModel, state.shouldNavigateToPayment)
            }
        }
    }

    inner class LoginEventListener : LoginV2Handler.LoginResultError, LoginV2Handler.GetUserInformation,
        LoginProxy.UpdateStateSubDisableAds, LoginProxy.PreprocessNavigation, OtpHandler.SendOtpAction,
        OtpHandler.SendOtpResultFail, OtpHandler.SendOtpResultSuccess, OtpHandler.VerifyOtpSuccess,
        OtpHandler.VerifyOtpFail, OtpHandler.RequireNavigationToInputPhone {

        /**
         * The first send carries the verify token from the phone step; resendOtpAction sends only
         * the phone and the type.
         */
        override fun sendOtpAction(type: String) =
            viewModel.onUiEvent(LoginV2ViewModel.UiEvent.AccountSendOtp(args.phoneNumber, args.verifyToken, type))

        override fun resendOtpAction(type: String) =
            viewModel.onUiEvent(LoginV2ViewModel.UiEvent.AccountResendOtp(args.phoneNumber, type))

        override fun sendOtpResultSuccess(
            secondCountDown: Long, otpLength: Int, message: String, switchModeTitle: String,
            switchModeDescription: String, listSelection: List<AccountSendOtp.Data.OtpMode>, selectedMode: String
        ) {
            // Only the message is used, and an empty message falls back to the default OTP note.
            binding.tvInfor.text = message.ifEmpty { getString(R.string.login_verify_otp__text__note_v2) }
        }

        /**
         * The second and otpLength values are not used here.
         */
        override fun sendOtpResultFail(message: String, second: Long, otpLength: Int) = binding.tvError.showMessageError(message)

        /**
         * The token returned by OTP verification, not the argument token, is used to sign in.
         */
        override fun verifyOtpSuccess(verifyToken: String) =
            viewModel.onUiEvent(LoginV2ViewModel.UiEvent.Login(args.phoneNumber, verifyToken))

        override fun verifyOtpFail(message: String, second: Long) = binding.tvError.showMessageError(message)

        /**
         * Title and message are ignored, and the proxy does the navigation.
         */
        override fun requireNavigationToInputPhone(title: String, message: String) = loginProxy.navigationToInputPhone()

        override fun onError(action: LoginV2Handler.ResultFailAction) {
            when (action) {
                is LoginV2Handler.ResultFailAction.OverDevice -> findNavController().navigateSafe(
                    LoginVerifyOtpV2FragmentDirections.actionLoginVerifyOtpV2FragmentToLoginOverDeviceV2Fragment(action.verifyToken, args.phoneNumber)
                )
                is LoginV2Handler.ResultFailAction.ShowDialog -> binding.tvError.showMessageError(action.message)
                is LoginV2Handler.ResultFailAction.ShowWarningMessage -> binding.tvError.showMessageError(action.message)
            }
        }

        /**
         * Each of the remaining callbacks sends one view-model event, and its result comes back
         * through render.
         */
        override fun getUserInformation() = viewModel.onUiEvent(LoginV2ViewModel.UiEvent.GetUserInformation)

        /**
         * The proxy builds the subscription check from the view model before it is sent.
         */
        override fun preprocessNavigation() =
            viewModel.onUiEvent(LoginV2ViewModel.UiEvent.SubscribeUser(loginProxy.buildVodUiEventCheckPayment(viewModel)))

        /**
         * A refresh of the ads subscription state asks the view model for the user's package.
         */
        override fun updateStatusSubDisableAds() = viewModel.onUiEvent(LoginV2ViewModel.UiEvent.GetUserPackage)
    }
}
