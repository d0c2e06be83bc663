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
 * Hilt builds this and supplies every constructor argument, including a SavedStateHandle bound to
 * this ViewModel instance. Obtain it through Hilt rather than calling the constructor.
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
     * The only writable holder of the screen state. It is private so only this ViewModel can
     * change it.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(value = UiState())
    /**
     * Read-only view for the UI. A collector gets the current value when it subscribes, then each
     * distinct update.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Exposes the injected proxy itself, so callers share the same instance this ViewModel uses.
     */
    val accountProfileProxy = accountProfileUseCasesProxy

    /**
     * Only this class can assign it. It is null when no job is held.
     */
    private var job: Job? = null

    /**
     * Plain field, so it lives as long as this ViewModel: it survives configuration changes but
     * not process death. It is null until assigned.
     */
    private var userProfile: UserProfile? = null

    /**
     * Same lifetime as userProfile. It is null until a token has been stored.
     */
    private var v3DeviceToken: V3DeviceToken? = null

    /**
     * One immutable snapshot for the whole screen. Every field starts as null, meaning that
     * request has produced nothing yet. Change it only through copy() so the other fields keep
     * their values. StateFlow skips a value equal to the current one, so re-sending an identical
     * result will not reach collectors again.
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
        val appVersionUiState: AppVersionUiState? = null,

        val v3SupportCenterUiState: V3SupportCenterUiState? = null,
        val v3DeleteDeviceUiState: V3DeleteDeviceUiState? = null,
        val v3GetAboutUiState: V3GetAboutUiState? = null,

        val validUserPaymentUiState: ValidUserPaymentUiState? = null,
        val validUserPinUiState: ValidUserPinUiState? = null,
        val userCheckPinUiState: UserCheckPinUiState? = null,
    )
}
