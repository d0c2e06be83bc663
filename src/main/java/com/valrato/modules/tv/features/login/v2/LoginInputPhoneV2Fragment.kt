/*
 * Runs the phone-number step of the login flow. The user types a number on the on-screen keyboard,
 * and onContinue checks that it is not blank before sending ValidateUser to the view model shared
 * across the login_nav graph. render then reacts to validateUserUiState: loading shows the
 * progress bar, and an answer without data shows its error message. An answer with data goes to
 * LoginProxy; its failures come back through LoginEventListener as a message under the field, and
 * the lambda in the request opens the OTP screen with the returned verify token. UI state is
 * collected only while the view is resumed.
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
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginInputPhoneV2FragmentBinding
import com.valrato.modules.tv.handler.login.LoginProxy
import com.valrato.modules.tv.handler.login.LoginV2Handler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The v2 login's phone step (from LoginV2Fragment): the number typed on the on-screen keyboard is
 * checked by the server (ValidateUser); a valid user goes on to the OTP step with the verify token
 * it was given, any other answer shows its message under the field.
 */
@AndroidEntryPoint
class LoginInputPhoneV2Fragment : Hilt_LoginInputPhoneV2Fragment() {
    private var _binding: LoginInputPhoneV2FragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = checkNotNull(_binding)
    private val args by navArgs<LoginInputPhoneV2FragmentArgs>()
    /**
     * Scoped to login_nav, so the other login screens in that graph see the same state.
     */
    private val viewModel: LoginV2ViewModel by hiltNavGraphViewModels(R.id.login_nav)
    private val loginEventListener = LoginEventListener()
    /**
     * Lazy, so the proxy is built on first use in onViewCreated rather than when the fragment is
     * constructed.
     */
    private val loginProxy by lazy { LoginProxy(this, sharedPreferences, trackingProxy, trackingInfor, loginEventListener) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginInputPhoneV2FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pre-fills the field with the number carried by the navigation arguments.
        binding.etPhone.setText(args.phoneNumber)
        // An empty description keeps the layout's default text.
        if (args.loginInputPhoneDescription.isNotEmpty()) binding.tvInfor.text = args.loginInputPhoneDescription
        binding.btContinue.setOnClickListener { onContinue() }
        binding.btBack.setOnClickListener { findNavController().navigateUp() }
        // The keyboard's done key and the continue button run the same check.
        binding.kbv.setKeyboardCallback(object : IKeyboardCallback {
            override fun onDone(result: String) = onContinue()
        })
        loginProxy.setLoginEditTextOnKeyPreImeListener(binding.etPhone, binding.kbv)
        // Makes etPhone the keyboard's target field when the screen opens.
        selectViewWithKeyBoard(binding.root, binding.etPhone, binding.kbv)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view pauses and starts again on resume, so render can run
            // again with whatever state is current then.
            repeatOnLifecycle(Lifecycle.State.RESUMED) { viewModel.uiState.collect { render(it) } }
        }
    }

    /**
     * The text is trimmed, so a number made only of spaces counts as empty.
     */
    private fun phoneNumber(): String = binding.etPhone.text.toString().trim()

    private fun onContinue() {
        if (phoneNumber().isEmpty()) {
            binding.tvError.showMessageError(getString(R.string.login__error_text__no_input_phone))
        } else {
            binding.tvError.showMessageError("")
            viewModel.onUiEvent(LoginV2ViewModel.UiEvent.ValidateUser(phoneNumber()))
        }
    }

    private fun render(uiState: LoginV2ViewModel.UiState) {
        // States that belong to other screens in the shared view model are ignored here.
        val state = uiState.validateUserUiState ?: return
        // Loading returns early and leaves the error text and the field as they are.
        if (state.isLoading) {
            binding.pbLoading.root.show()
            return
        }
        binding.pbLoading.root.hide()
        // No data means the call failed: its errorMessage is shown and the state is not reset.
        val data = state.data ?: return binding.tvError.showMessageError(state.errorMessage)
        // Handled once: the answer is not replayed when the screen comes back from the OTP step.
        viewModel.resetUiState()
        // The number is read once here and captured by the navigation lambda below.
        val phone = phoneNumber()
        loginProxy.processLoginResponse(LoginProxy.ProcessLoginResponseRequest(LoginProxy.LoginApiType.ValidUser, phone, data) {
            findNavController().navigateSafe(
                LoginInputPhoneV2FragmentDirections.actionLoginInputPhoneV2FragmentToLoginVerifyOtpV2Fragment(data.data.verifyToken, phone)
            )
        })
    }

    inner class LoginEventListener : LoginV2Handler.LoginResultError {
        override fun onError(action: LoginV2Handler.ResultFailAction) {
            // Every failure kind, OverDevice included, only shows its message; this step never
            // navigates on a failure.
            binding.tvError.showMessageError(
                when (action) {
                    is LoginV2Handler.ResultFailAction.ShowDialog -> action.message
                    is LoginV2Handler.ResultFailAction.ShowWarningMessage -> action.message
                    is LoginV2Handler.ResultFailAction.OverDevice -> action.message
                }
            )
        }
    }
}
