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

@HiltViewModel
class AccountViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val userUseCase: UserUseCase,
    val paymentUseCase: PaymentUseCase,
    val getInforUseCase: GetInforUseCase,
    val getReversionUseCase: GetReversionUseCase,
    val getCategoryUseCase: GetCategoryUseCase,
    val loginSendOtpUseCase: LoginSendOtpUseCase,
    val getFirmwareInformationUseCase: GetFirmwareInformationUseCase,
    val utilsUseCase: UtilsUseCase,
    val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    val getAppsInformationUseCase: GetAppsInformationUseCase,
    val v3GetSettingMenuUseCase: V3GetSettingMenuUseCase,
    val v3GetSupportCenterUseCase: V3GetSupportCenterUseCase,
    val v3DeleteDeviceUseCase: V3DeleteDeviceUseCase,
    val v3GetAboutUseCase: V3GetAboutUseCase,
    val accountProfileUseCasesProxy: AccountProfileUseCasesProxy,
    val validUserDisableUseCase: ValidUserDisableUseCase,
    val disableAccountUseCase: DisableAccountUseCase,
    val validUserPaymentUseCase: ValidUserPaymentUseCase,
    val validateUserPinUseCase: ValidateUserPinUseCase,
    val userCheckPinUseCase: UserCheckPinUseCase,
    val mqttFacade: MqttFacade
) : ViewModel() {
    /**
     * Both start as null and stay null until something assigns them, so readers must handle null.
     */
    var userProfile: UserProfile? = null
    var v3DeviceToken: V3DeviceToken? = null

    /**
     * Null until a job is assigned. It holds one Job at a time, so assigning a new one drops the
     * reference to the previous one.
     */
    var currentJob: Job? = null

    /**
     * Starts with UiState() where every field is null. It is public, so any holder of the view
     * model can write it, not only this class.
     */
    val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * Same instance as mutableUiState, exposed through the read-only StateFlow type. A StateFlow
     * compares each new value with the current one using equals, so assigning a UiState equal to
     * the current one notifies no collector.
     */
    val uiState: StateFlow<UiState> = mutableUiState

    /**
     * Holds the same reference as the constructor's accountProfileUseCasesProxy, so both names
     * reach one object.
     */
    val profileUseCasesProxy: AccountProfileUseCasesProxy = accountProfileUseCasesProxy

    /**
     * One slot per screen event or state, all null by default. Because it is a data class, copy()
     * replaces the named fields and keeps the rest. Equality covers every field, so re-sending a
     * value identical to the one already held is dropped by the flow.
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
        val userCheckPinUiState: UserCheckPinUiState? = null
    )
}
