package com.valrato.modules.tv.features.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.usecase.payment.GetUserPackageCheckPlanUseCase
import com.valrato.modules.domain.usecase.user.ConvertTokenUseCase
import com.valrato.modules.domain.usecase.user.CreatePasswordUseCase
import com.valrato.modules.domain.usecase.user.GetInformationQuickLoginUseCase
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase
import com.valrato.modules.domain.usecase.user.LoginChangePasswordUseCase
import com.valrato.modules.domain.usecase.user.LoginOtpPasswordUseCase
import com.valrato.modules.domain.usecase.user.LoginPhoneUseCase
import com.valrato.modules.domain.usecase.user.LoginQrCodeTvUseCase
import com.valrato.modules.domain.usecase.user.LoginResendOtpUseCase
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase
import com.valrato.modules.domain.usecase.user.LoginVerifyOtpUseCase
import com.valrato.modules.domain.usecase.user.ResendOtpUseCase
import com.valrato.modules.domain.usecase.user.ResetPasswordOtpUseCase
import com.valrato.modules.domain.usecase.user.ResetPasswordUseCase
import com.valrato.modules.domain.usecase.user.ResetTokenUseCase
import com.valrato.modules.domain.usecase.user.VerifyOtpUseCase
import com.valrato.modules.domain.usecase.util.GetCountryUseCase
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val getCountryUseCase: GetCountryUseCase,
    val loginOtpPasswordUseCase: LoginOtpPasswordUseCase,
    val resetTokenUseCase: ResetTokenUseCase,
    val resendOtpUseCase: ResendOtpUseCase,
    val getUserInforUseCase: GetUserInforUseCase,
    val convertTokenUseCase: ConvertTokenUseCase,
    val getUserPackageCheckPlanUseCase: GetUserPackageCheckPlanUseCase,
    val getInformationQuickLoginUseCase: GetInformationQuickLoginUseCase,
    val loginQrCodeTvUseCase: LoginQrCodeTvUseCase,
    val loginPhoneUseCase: LoginPhoneUseCase,
    val resetPasswordOtpUseCase: ResetPasswordOtpUseCase,
    val verifyOtpUseCase: VerifyOtpUseCase,
    val createPasswordUseCase: CreatePasswordUseCase,
    val resetPasswordUseCase: ResetPasswordUseCase,
    val getNotificationUseCase: GetNotificationUseCase,
    val loginChangePasswordUseCase: LoginChangePasswordUseCase,
    val loginSendOtpUseCase: LoginSendOtpUseCase,
    val loginResendOtpUseCase: LoginResendOtpUseCase,
    val loginVerifyOtpUseCase: LoginVerifyOtpUseCase,
    val sharedPreferences: SharedPreferences,
    val adsInfor: AdsInfor
) : ViewModel() {

    // Holds the optional state of each login step.
    data class UiState(
        val getCountriesUiState: GetCountriesUiState? = null,
        val loginPhoneUiState: LoginPhoneUiState? = null,
        val resetTokenUiState: ResetTokenUiState? = null,

        // QR CODE
        val getLoginQrCodeInformationUiState: GetLoginQrCodeInformationUiState? = null,
        val loginQrCodeUiState: LoginQrCodeUiState? = null,
        val getUserInformationUiState: GetUserInformationUiState? = null,
        val convertTokenUiState: ConvertTokenUiState? = null,
        val getUserPackageUiState: GetUserPackageUiState? = null,

        // LOGIN VIA PASSWORD
        val loginPasswordUiState: LoginPasswordUiState? = null,
        val resetPasswordOtpUiState: ResetPasswordOtpUiState? = null,
        val verifyOtpUiState: VerifyOtpUiState? = null,
        val resetOtpUiState: ResetOtpUiState? = null,
        val resetPasswordUiState: ResetPasswordUiState? = null,
        val createPasswordUiState: CreatePasswordUiState? = null,

        // LOGIN VIA OTP
        val loginSendOtpUiState: LoginSendOtpUiState? = null,
        val loginResendOtpUiState: LoginResendOtpUiState? = null,
        val loginVerifyOtpUiState: LoginVerifyOtpUiState? = null,
        val loginChangePasswordUiState: LoginChangePasswordUiState? = null,

        // SUBSCRIBE PACKAGE
        val subscribeUserUiState: SubscribeUserUiState? = null,

        // USER
        val userPassManagementCreatePinUiState: UserPassManagementCreatePinUiState? = null,
        val userCheckPinUiState: UserCheckPinUiState? = null,
        val userResetPinUiSate: UserResetPinUiState? = null
    )

}
