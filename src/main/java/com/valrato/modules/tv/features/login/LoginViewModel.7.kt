package com.valrato.modules.tv.features.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.usecase.user.ConvertTokenUseCase
import com.valrato.modules.domain.usecase.user.LoginOtpPasswordUseCase
import com.valrato.modules.domain.usecase.user.ResendOtpUseCase
import com.valrato.modules.domain.usecase.user.ResetTokenUseCase
import com.valrato.modules.domain.usecase.util.GetCountryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument, including the SavedStateHandle, so this class must
 * only be obtained through Hilt's ViewModel factory and never built directly.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCountryUseCase: GetCountryUseCase,
    private val loginOtpPasswordUseCase: LoginOtpPasswordUseCase,
    private val resetTokenUseCase: ResetTokenUseCase,
    private val resendOtpUseCase: ResendOtpUseCase,
    private val convertTokenUseCase: ConvertTokenUseCase,
) : ViewModel() {

    /**
     * Every slice defaults to null, so a state can name only the slices it sets. This is a plain
     * class, not a data class, so it has no copy() and equality is by identity: two instances are
     * never equal.
     */
    class UiState(
        val countries: GetCountriesUiState? = null,
        val loginPhone: LoginPhoneUiState? = null,
        val resetToken: ResetTokenUiState? = null,
        val loginQrCodeInformation: GetLoginQrCodeInformationUiState? = null,
        val loginQrCode: LoginQrCodeUiState? = null,
        val userInformation: GetUserInformationUiState? = null,
        val convertTokenUiState: ConvertTokenUiState? = null,
        val userPackage: GetUserPackageUiState? = null,
        val loginPassword: LoginPasswordUiState? = null,
        val resetPasswordOtp: ResetPasswordOtpUiState? = null,
        val verifyOtp: VerifyOtpUiState? = null,
        val resetOtp: ResetOtpUiState? = null,
        val resetPassword: ResetPasswordUiState? = null,
        val createPassword: CreatePasswordUiState? = null,
        val loginSendOtp: LoginSendOtpUiState? = null,
        val loginResendOtp: LoginResendOtpUiState? = null,
        val loginVerifyOtp: LoginVerifyOtpUiState? = null,
        val loginChangePassword: LoginChangePasswordUiState? = null,
        val subscribeUser: SubscribeUserUiState? = null,
        val userPassManagementCreatePin: UserPassManagementCreatePinUiState? = null,
        val userCheckPin: UserCheckPinUiState? = null,
        val userResetPin: UserResetPinUiState? = null
    )

    /**
     * Sealed, so a `when` over UiEvent can be exhaustive; adding a subtype breaks every exhaustive
     * `when` until it is handled.
     */
    sealed interface UiEvent {
        data class ResetOtp(val countryCode: String, val phoneNumber: String): UiEvent
        data class ResetPassword(val countryCode: String, val phoneNumber: String, val password: String, val verifyToken: String): UiEvent
        data class ResetPin(val confirmPin: String, val verifyToken: String, val clientId: String, val type: String, val pin: String): UiEvent
        data class ResetPasswordOtp(val countryCode: String, val phoneNumber: String): UiEvent
        data class ResetToken(val countryCode: String, val phoneNumber: String): UiEvent
        /**
         * vodUiEvent is optional, so SubscribeUser can be sent with no Vod attached.
         */
        data class SubscribeUser(
            val vodUiEvent: Vod? = null
        ): UiEvent

        data class VerifyOtp(val countryCode: String, val phoneNumber: String, val otpCode: String): UiEvent
        /**
         * Vod is a UiEvent in its own right and can also be nested inside SubscribeUser.
         */
        data class Vod(
            val id: String = "",
            val episodeId: String = "",
            val bitrateId: String = ""
        ): UiEvent
    }
}
