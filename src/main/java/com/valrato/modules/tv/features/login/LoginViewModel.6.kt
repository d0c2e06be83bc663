package com.valrato.modules.tv.features.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.usecase.user.LoginOtpPasswordUseCase
import com.valrato.modules.domain.usecase.util.GetCountryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the SavedStateHandle and both use cases, so this class is obtained through Hilt's
 * view-model factory rather than constructed directly.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCountryUseCase: GetCountryUseCase,
    private val loginOtpPasswordUseCase: LoginOtpPasswordUseCase
): ViewModel() {

    /**
     * Sealed, so a `when` over UiEvent must cover every case listed here, and a new event breaks
     * any exhaustive `when` until it is handled.
     */
    sealed interface UiEvent {
        object GetUserInformation: UiEvent
        object GetUserPackage: UiEvent
        object GetCounties: UiEvent
        data class GetNotification(
            val skip: Int,
            val limit: Int
        ): UiEvent
        /**
         * Here and in LoginVerifyOtp phoneNumber defaults to an empty string, unlike LoginSendOtp,
         * so callers may omit it.
         */
        data class LoginResendOtp(
            val phoneNumber: String = "",
            val otpType: String
        ): UiEvent
        data class LoginVerifyOtp(
            val phoneNumber: String = "",
            val otpType: String,
            val otpCode: String
        ): UiEvent

        data class LoginChangePassword(
            val password: String,
            val confirmPassword: String,
            val verifyToken: String
        ): UiEvent

        data class CreatePin(
            val pin: String,
            val pinConfirm: String,
        ): UiEvent

        data class GetLoginQrCodeInformation(
            val deviceModel: String
        ): UiEvent

        data class LoginQrCode(
            val loginKey: String,
        ): UiEvent

        data class LoginSendOtp(
            val phoneNumber: String,
            val otpType: String,
        ): UiEvent

        data class LoginPhone(
            val countryCode: String,
            val phoneNumber: String
        ): UiEvent

        data class LoginPassword(
            val countryCode: String,
            val phoneNumber: String,
            val password: String
        ): UiEvent
    }
}
