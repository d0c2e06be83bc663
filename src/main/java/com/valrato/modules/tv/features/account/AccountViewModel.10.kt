package com.valrato.modules.tv.features.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.v3.V3DeviceToken
import com.valrato.modules.domain.usecase.PaymentUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.domain.usecase.movie.GetCategoryUseCase
import com.valrato.modules.domain.usecase.payment.ValidUserPaymentUseCase
import com.valrato.modules.domain.usecase.user.DisableAccountUseCase
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase
import com.valrato.modules.domain.usecase.user.UserCheckPinUseCase
import com.valrato.modules.domain.usecase.user.ValidUserDisableUseCase
import com.valrato.modules.domain.usecase.user.ValidateUserPinUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.domain.usecase.util.GetAppsInformationUseCase
import com.valrato.modules.domain.usecase.util.GetFirmwareInformationUseCase
import com.valrato.modules.domain.usecase.util.GetInforUseCase
import com.valrato.modules.domain.usecase.util.GetReversionUseCase
import com.valrato.modules.domain.usecase.v3.V3DeleteDeviceUseCase
import com.valrato.modules.domain.usecase.v3.V3GetAboutUseCase
import com.valrato.modules.domain.usecase.v3.V3GetSettingMenuUseCase
import com.valrato.modules.domain.usecase.v3.V3GetSupportCenterUseCase
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade
import com.valrato.modules.tv.user_profile.model.UserProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Hilt builds this ViewModel and supplies every constructor argument, so each added parameter
 * needs a Hilt binding or the graph fails to build. The SavedStateHandle is scoped to this
 * ViewModel's owner.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userUseCase: UserUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val getInforUseCase: GetInforUseCase,
    private val getReversionUseCase: GetReversionUseCase,
    private val getCategoryUseCase: GetCategoryUseCase,
    private val loginSendOtpUseCase: LoginSendOtpUseCase,
    private val getFirmwareInformationUseCase: GetFirmwareInformationUseCase,
    private val utilsUseCase: UtilsUseCase,
    private val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    private val getAppsInformationUseCase: GetAppsInformationUseCase,
    private val v3GetSettingMenuUseCase: V3GetSettingMenuUseCase,
    private val v3GetSupportCenterUseCase: V3GetSupportCenterUseCase,
    private val v3DeleteDeviceUseCase: V3DeleteDeviceUseCase,
    private val v3GetAboutUseCase: V3GetAboutUseCase,
    private val accountProfileUseCasesProxy: AccountProfileUseCasesProxy,
    private val validUserDisableUseCase: ValidUserDisableUseCase,
    private val disableAccountUseCase: DisableAccountUseCase,
    private val validUserPaymentUseCase: ValidUserPaymentUseCase,
    private val validateUserPinUseCase: ValidateUserPinUseCase,
    private val userCheckPinUseCase: UserCheckPinUseCase,
    private val mqttFacade: MqttFacade,
) : ViewModel() {

    /**
     * Writes go through this private MutableStateFlow; collectors get the read-only view below.
     * StateFlow skips a value equal to the current one, so posting a UiState equal to the last one
     * does not notify collectors again.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * This holds the same instance as the constructor parameter, not a second proxy.
     */
    private val profileUseCasesProxy: AccountProfileUseCasesProxy = accountProfileUseCasesProxy

    private var job: Job? = null
    private var userProfile: UserProfile? = null
    private var deviceToken: V3DeviceToken? = null

    /**
     * Sealed, so a `when` over UiEvent with no else branch must list every subtype, and adding one
     * breaks such a `when` until it is handled.
     */
    sealed interface UiEvent {
        data class V3GetAbout(val id: String) : UiEvent

        /**
         * Parameterless events are objects, one shared instance each, so they compare by identity.
         */
        object V3GetDeviceToken : UiEvent

        object V3GetSupportCenter : UiEvent

        // Check user
        data class ValidUserPayment(val otpType: String, val clientId: String, val phone: String) : UiEvent
        /**
         * This has the same fields as ValidUserPayment; handlers must tell the two apart by type,
         * not by their values.
         */
        data class ValidUserPin(val otpType: String, val clientId: String, val phone: String) : UiEvent
        data class ValidUserDisable(val clientId: String) : UiEvent

        /**
         * The OTP code travels with its otpType, so one event type serves every OTP kind.
         */
        data class VerifyOtp(val otpType: String, val otp: String) : UiEvent
    }

    /**
     * Every slot defaults to null, so UiState() carries nothing to show. Slots are independent;
     * change one with copy() to keep the others. Equality covers all fields, which decides whether
     * an update reaches collectors.
     */
    data class UiState(
        val logOutUiEvent: LogOutUiEvent? = null,
        val userInforUiEvent: UserInforUiEvent? = null,
        val deviceTokenUiEvent: DeviceTokenUiEvent? = null,
        val v3DeviceTokenUiEvent: V3DeviceTokenUiEvent? = null,
        val deleteDeviceTokenUiEvent: DeleteDeviceTokenUiEvent? = null,
        val changePasswordUiEvent: ChangePasswordUiEvent? = null,
        val packageUserUiState: PackageUserUiState? = null,
        val packageHistoryUiState: PackageHistoryUiState? = null,
        val checkPromotionUiEvent: CheckPromotionUiEvent? = null,
        val inforUiEvent: InforUiEvent? = null,
        val getReversionUiEvent: GetReversionUiEvent? = null,
        val getSubContractUiEvent: GetSubContractUiEvent? = null,
        val getListContractUiEvent: GetListContractUiEvent? = null,
        val getAppAndCategoryUiEvent: GetAppAndCategoryUiEvent? = null,
        val getSettingQualityUiEvent: GetSettingQualityUiEvent? = null,
        val checkUserPasswordUiEvent: CheckUserPasswordUiEvent? = null,
        val loginSendOtpUiEvent: LoginSendOtpUiEvent? = null,
        val getFirmwareInformationUiState: GetFirmwareInformationUiState? = null,
        val getConfigQualityChannelUiState: GetConfigQualityChannelUiState? = null,
        val updateConfigQualityChannelUiState: UpdateConfigQualityChannelUiState? = null,
        val getAccountMenuUiState: GetAccountMenuUiState? = null,
        val getSettingMenuUiState: GetSettingMenuUiState? = null,
        val getPairingCodeUiState: GetPairingCodeUiState? = null,
        val validUserDisableUiEvent: ValidUserDisableUiEvent? = null,
        val disableAccountUiEvent: DisableAccountUiEvent? = null,
        val agreementUiState: AgreementUiState? = null,
        val packageRenewalUiState: PackageRenewalUiState? = null,
        val getOtpUiState: GetOtpUiState? = null,
        val resendOtpUiState: ResendOtpUiState? = null,
        val verifyOtpUiState: VerifyOtpUiState? = null,
        val turnOffAutoPayUiState: TurnOffAutoPayUiState? = null,
        val userPassManagementCheckUiState: UserPassManagementCheckUiState? = null,
        val getAppsInformationUiState: GetAppsInformationUiState? = null,
        val getAppVersionUiState: AppVersionUiState? = null,
        val v3SupportCenterUiState: V3SupportCenterUiState? = null,
        val v3DeleteDeviceUiState: V3DeleteDeviceUiState? = null,
        val v3GetAboutUiState: V3GetAboutUiState? = null,
        val validUserPaymentUiState: ValidUserPaymentUiState? = null,
        val validUserPinUiState: ValidUserPinUiState? = null,
        val userCheckPinUiState: UserCheckPinUiState? = null,
    )
}
