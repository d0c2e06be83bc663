package com.valrato.modules.tv.features.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.usecase.MoviesUseCase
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
import com.valrato.modules.domain.usecase.user.SubscribeUserUseCase
import com.valrato.modules.domain.usecase.user.UserCheckPinUseCase
import com.valrato.modules.domain.usecase.user.UserResetPinUseCase
import com.valrato.modules.domain.usecase.user.VerifyOtpUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCreatePinUseCase
import com.valrato.modules.domain.usecase.util.GetCountryUseCase
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val getCountryUseCase: GetCountryUseCase,
    private val loginOtpPasswordUseCase: LoginOtpPasswordUseCase,
    private val resetTokenUseCase: ResetTokenUseCase,
    private val resendOtpUseCase: ResendOtpUseCase,
    private val getUserInformationUseCase: GetUserInforUseCase,
    private val convertTokenUseCase: ConvertTokenUseCase,
    private val getPackageUserUseCase: GetUserPackageCheckPlanUseCase,
    private val getInformationQuickLoginUseCase: GetInformationQuickLoginUseCase,
    private val loginQrCodeTvUseCase: LoginQrCodeTvUseCase,
    private val loginPhoneUseCase: LoginPhoneUseCase,
    private val resetPasswordOtpUseCase: ResetPasswordOtpUseCase,
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val createPasswordUseCase: CreatePasswordUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val getNotificationUseCase: GetNotificationUseCase,
    private val loginChangePasswordUseCase: LoginChangePasswordUseCase,
    private val loginSendOtpUseCase: LoginSendOtpUseCase,
    private val loginResendOtpUseCase: LoginResendOtpUseCase,
    private val loginVerifyOtpUseCase: LoginVerifyOtpUseCase,
    private val sharedPreferences: SharedPreferences,
    private val adsInfor: AdsInfor,
    private val subscribeUserUseCase: SubscribeUserUseCase,
    private val moviesUseCase: MoviesUseCase,
    private val userPassManagementCreatePinUseCase: UserPassManagementCreatePinUseCase,
    private val userCheckPinUseCase: UserCheckPinUseCase,
    private val userResetPinUseCase: UserResetPinUseCase,
) : ViewModel() {

    // Only this class mutates the state. Observers get the read-only view below.
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    // Runs the given suspending action in the view model's scope.
    private fun launchRequest(
        action: suspend () -> Unit,
    ) {
        // The job is cancelled when the view model is cleared. The action is not wrapped, so its
        // exceptions reach the scope's handler.
        viewModelScope.launch {
            action()
        }
    }

    // These keys are shared with the code that fills the saved state. Renaming a value breaks the
    // lookup silently and yields the defaults below.
    companion object {
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val BACKGROUND = "background"
        const val MESSAGE = "message"
        const val OTP_TYPE = "otpType"
        const val PASSWORD_TYPE = "passwordType"
        const val PHONE_NUMBER = "phoneNumber"
        const val COUNTRY_CODE = "countryCode"
        const val OTP_DESCRIPTION = "otpDescription"
        const val VERIFY_TOKEN = "verifyToken"
        const val CREATE_PASS_TITLE = "createPassTitle"
        const val CREATE_PASS_DES = "createPassDes"
    }

    // Each accessor reads an entry from the saved state. A missing key falls back to a default
    // instead of failing. The stored value must match the declared type, or the cast fails at the
    // call site.
    fun idToPlay(): String = savedState["idToPlay"] ?: ""

    fun eventTypeOfIdToPlay(): String = savedState["type"] ?: ""

    // Unlike its neighbours, this returns null when the key is absent, so callers can tell "not
    // set" apart from an empty id.
    fun idOfSchedules(): String? = savedState["idOfSchedule"]

    fun blockTypeOfIdToPlay(): String = savedState["blockType"] ?: ""

    // Null means the flag was never set, which is distinct from an explicit false.
    fun isPlayFromSchedules(): Boolean? = savedState["isPlayFromSchedules"]

    fun description(): String = savedState[DESCRIPTION] ?: ""

    fun background(): String = savedState[BACKGROUND] ?: ""

    fun message(): String = savedState[MESSAGE] ?: ""

    fun countryCode(): String = savedState[COUNTRY_CODE] ?: ""

    // Returns -1 when no id was passed, so callers must treat -1 as "unset" rather than as a real
    // destination.
    fun navigationId(): Int = savedState["navigationId"] ?: -1

    fun navigationPayment(): String? = savedState["navigationPayment"]

    // Also -1 when absent. The key string must match, letter for letter, the one written by
    // whoever fills the saved state.
    fun createPasswordPopUpToId(): Int = savedState["createPasswordPopupToId"] ?: -1

    fun createPasswordPopUpToInclusive(): Boolean = savedState["createPasswordPopUpToInclusive"] ?: false

    fun createPassTitle(): String = savedState[CREATE_PASS_TITLE] ?: ""

    fun createPassDes(): String = savedState[CREATE_PASS_DES] ?: ""

}
