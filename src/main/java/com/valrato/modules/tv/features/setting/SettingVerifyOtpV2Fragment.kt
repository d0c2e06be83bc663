/*
 * Runs the OTP check for a settings flow. On first creation it stores the verify token and sends
 * an OTP, then collects its own view model's state while resumed. The continue button and the
 * keyboard's done action both check the typed code and send it for verification, and resend asks
 * for a new OTP. render handles the first non-null of the send, resend and verify states. A verify
 * result with status 1 either opens the delete-success screen or goes back with a fragment result.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginVerifyOtpV2FragmentBinding
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The settings' OTP step, opened by the settings/verifyOtp deep link of the setting screens and the
 * postpaid payment (verify token, phone, OTP type): an OTP is sent for the phone and verify token,
 * the code typed is verified, and the new verify token goes on. Deleting the account goes to its
 * success screen; the other types hand the token back under "ConfirmOtpRequestKey", as the login
 * OTP screen does for remove_auto_pay.
 */
@AndroidEntryPoint
class SettingVerifyOtpV2Fragment : Hilt_SettingVerifyOtpV2Fragment() {
    private var _binding: LoginVerifyOtpV2FragmentBinding? = null
    /**
     * checkNotNull throws if binding is read outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private val args by navArgs<SettingVerifyOtpV2FragmentArgs>()
    /**
     * Scoped to this fragment, so its OTP state belongs to this screen and is not shared with the
     * setting graph.
     */
    private val viewModel: SettingVerifyOtpV2ViewModel by viewModels()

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
        binding.btResendOtp.setOnClickListener {
            viewModel.onUiEvent(SettingVerifyOtpV2ViewModel.UiEvent.SettingResendOtp(args.phoneNumber, args.otpType))
        }
        binding.kbv.setKeyboardCallback(object : IKeyboardCallback {
            // The keyboard's result string is ignored; onContinue reads etOtp instead.
            override fun onDone(result: String) = onContinue()
        })
        selectViewWithKeyBoard(binding.root, binding.etOtp, binding.kbv)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { viewModel.uiState.collect { render(it) } }
        }
        // A fragment recreated with saved state skips both steps, so it sends no second OTP.
        if (savedInstanceState == null) {
            viewModel.saveVerifyOtpToken(args.verifyToken)
            viewModel.onUiEvent(
                SettingVerifyOtpV2ViewModel.UiEvent.SettingSendOtp(args.phoneNumber, args.verifyToken, args.otpType)
            )
        }
    }

    private fun onContinue() {
        // Trimmed, so input of only spaces counts as empty and shows the no-input message.
        val otp = binding.etOtp.text.toString().trim()
        if (otp.isEmpty()) return binding.tvError.showMessageError(getString(R.string.login__error_text__no_input_otp))
        // Clears any earlier message before the code is sent.
        binding.tvError.showMessageError("")
        viewModel.onUiEvent(SettingVerifyOtpV2ViewModel.UiEvent.SettingVerifyOtp(args.phoneNumber, otp, args.otpType))
    }

    private fun render(uiState: SettingVerifyOtpV2ViewModel.UiState) {
        // Send outranks resend, and resend outranks verify; only the first non-null state is
        // rendered. With all three null, nothing changes.
        val state = uiState.settingSendOtpUiState ?: uiState.settingResendOtpUiState ?: uiState.settingVerifyOtpUiState ?: return
        if (state.isLoading) {
            binding.pbLoading.root.show()
            return
        }
        binding.pbLoading.root.hide()
        when (state) {
            is SettingVerifyOtpV2ViewModel.SettingSendOtpUiState -> showSent(state.data?.data?.description, state.errorMessage)
            is SettingVerifyOtpV2ViewModel.SettingResendOtpUiState -> showSent(state.data?.data?.description, state.errorMessage)
            is SettingVerifyOtpV2ViewModel.SettingVerifyOtpUiState -> {
                // A null result shows the request's error message.
                val data = state.data ?: return binding.tvError.showMessageError(state.errorMessage)
                // Only status 1 carries the new verify token, as in the login's OtpHandler.
                if (data.status != 1) return binding.tvError.showMessageError(data.message)
                viewModel.resetUiState()
                onVerified(data.data.verifyToken)
            }
        }
    }

    private fun showSent(description: String?, errorMessage: String) {
        // A null description means the request gave no data, so errorMessage is shown. An empty
        // description falls back to the default note text.
        if (description == null) return binding.tvError.showMessageError(errorMessage)
        binding.tvInfor.text = description.ifEmpty { getString(R.string.login_verify_otp__text__note_v2) }
    }

    private fun onVerified(verifyToken: String) {
        // DISABLE_ACCOUNT is the one type that moves forward, and it hands the new token to the
        // delete-success screen.
        if (args.otpType == SettingVerifyOtpV2ViewModel.DISABLE_ACCOUNT) {
            findNavController().navigateSafe(
                SettingVerifyOtpV2FragmentDirections.actionSettingVerifyOtpToDeleteAccountDeleteSuccessFragment(verifyToken)
            )
            return
        }
        // The fragment goes back first and then posts its result. The request key is
        // ConfirmOtpRequestKey, with ConfirmOtpResultKey set to true and the token under
        // TokenResult.
        findNavController().navigateUp()
        setFragmentResult(
            "ConfirmOtpRequestKey",
            bundleOf(
                "ConfirmOtpRequestKey" to "ConfirmOtpDialog",
                "ConfirmOtpResultKey" to true,
                "TokenResult" to verifyToken
            )
        )
    }
}
