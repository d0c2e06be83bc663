package com.valrato.modules.tv.features.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.domain.model.user.LockChildren
import com.valrato.modules.domain.model.user.ValidUserDisable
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
import kotlinx.coroutines.launch

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val userUseCase: UserUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val getInforUseCase: GetInforUseCase,
    private val getReversionUseCase: GetReversionUseCase,
    private val getCategoryUseCase: GetCategoryUseCase,
    private val loginSendOtpUseCase: LoginSendOtpUseCase,
    private val getFirmwareInformationUseCase: GetFirmwareInformationUseCase,
    private val utilsUseCase: UtilsUseCase,
    private val userPassManagementCheck: UserPassManagementCheckUseCase,
    private val getAppsInformationUseCase: GetAppsInformationUseCase,
    private val v3GetSettingMenuUseCase: V3GetSettingMenuUseCase,
    private val v3GetSupportCenterUseCase: V3GetSupportCenterUseCase,
    private val v3DeleteDeviceUseCase: V3DeleteDeviceUseCase,
    private val v3GetAboutUseCase: V3GetAboutUseCase,

    private val accountProfileUseCasesProxy: AccountProfileUseCasesProxy,
    private val validUserDisableUseCase: ValidUserDisableUseCase,
    private val disableAccountUseCase: DisableAccountUseCase,
    private val validUserPaymentUseCase: ValidUserPaymentUseCase,
    private val validUserPinUseCase: ValidateUserPinUseCase,
    private val userCheckPinUseCase: UserCheckPinUseCase,
    private val mqttFacade: MqttFacade,
) : ViewModel() {
    private fun launchTask(block: suspend () -> Unit) {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared; failures
        // are not caught here.
        viewModelScope.launch { block() }
    }

    var userProfile: UserProfile? = null

    var v3DeviceToken: V3DeviceToken? = null

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun menuType(menuType: String) {
        // Stored in SavedStateHandle so the value survives process recreation.
        savedState["menuType"] = menuType
    }

    /**
     * A missing "deviceToken" entry comes back as an empty string, never null.
     */
    fun deviceToken(): String = savedState.get<String>("deviceToken") ?: ""

    fun accountMenu(): AccountMenu? = savedState.get<AccountMenu>("accountMenu")

    fun disableUserPackage(): ValidUserDisable.Data? = savedState.get<ValidUserDisable.Data>("disableUserPackage")

    /**
     * Kept only in memory, unlike deviceToken(), so it is lost when the process is recreated and
     * SavedStateHandle is restored.
     */
    fun cachedDeviceTokenInfor(): V3DeviceToken? = v3DeviceToken

    private var currentJob: Job? = null

    val uiStateAccountProfile: AccountProfileUseCasesProxy = accountProfileUseCasesProxy

    /**
     * A missing entry comes back as an empty string, never null.
     */
    fun convertObjectInMenuInfor(): String = savedState.get<String>("convertObjectInMenuInfor") ?: ""

    // Returns a copy of the items where every item whose id matches a locked child is marked as locked
    fun markLockedChildren(items: List<Item>, lockChildren: List<LockChildren>): List<Item> {
        // Copies first and writes matches into the copy while iterating the original list, so
        // replacing entries never disturbs the loop and the caller's list is left as it was. With
        // empty lockChildren the result is an equal copy of items.
        val result = items.toMutableList()
        items.forEachIndexed { index, item ->
            for (children in lockChildren) {
                if (item.id == children.id) {
                    // Builds each replacement from the original item, so an id listed twice in
                    // lockChildren gives the same result. Example: item ids [1, 2, 3] with locked
                    // ids [2] yield items 1 and 3 unchanged and a locked copy of item 2.
                    result[index] = item.copy(isLocked = true)
                }
            }
        }
        return result
    }
}
