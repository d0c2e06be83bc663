package com.valrato.modules.tv.features.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.payment.Agreement
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.domain.model.user.ValidUserDisable
import com.valrato.modules.domain.model.util.AppVersion
import com.valrato.modules.domain.model.v3.V3DeviceToken
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy
import com.valrato.modules.tv.user_profile.model.UserProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps account and payment screen state; string and flag values go through SavedStateHandle so
 * they can be restored after process death.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val accountProfileUseCasesProxy: AccountProfileUseCasesProxy,
): ViewModel() {

    /**
     * Held only in memory, unlike the SavedStateHandle values, so it is lost when the process is
     * recreated.
     */
    private var userProfile: UserProfile? = null
    /**
     * Written only by updateCachedDeviceTokenInfor.
     */
    private var v3DeviceToken: V3DeviceToken? = null

    fun selectedUserProfile(): UserProfile? = userProfile

    fun updateSelectedUserProfile(userProfile: UserProfile?) { this.userProfile = userProfile }

    sealed interface UiEvent {
        data class GetSubscriptions(val isForceRefresh: Boolean): UiEvent
        object GetValidateGACard: UiEvent
        data class UpdatePaymentData(
            val transactionCode: String,
            val deviceInfo: String,
            val paymentToken: String,
            val isLink: Boolean
        ): UiEvent
        data class AddPayment(
            val transactionCode: String,
            val deviceInfo: String,
            val paymentToken: String,
            val isLink: Boolean
        ): UiEvent
        data class DownloadQRCode(
            val width: Int,
            val height: Int,
            val data: String,
            val isPay: Boolean,
        ): UiEvent
        data class GetPaymentStatus(
            val transactionCode: String,
            val invoiceCode: String
        ): UiEvent
        data class AddByGACode(
            val gaCode: String,
            val voucherCode: String
        ): UiEvent

        data class DisableUserPackage(
            val packageId: String, val reason: String?
        ): UiEvent

        data class VerifyDisableUserPackage(
            val otp: String
        ): UiEvent

        object GetAgreement: UiEvent

        data class AddGACodeOrVoucherWithDeviceToken(
            val deviceToken: V3DeviceToken
        ): UiEvent

        data class GetAllAccountMenus(
            val isLogOut: Boolean = false
        ): UiEvent

        data class ChangePassword(
            val oldPassword: String,
            val newPassword: String
        ): UiEvent
    }

    /**
     * isRequiredVip is not overridden here, so it is always false.
     */
    data class ChangePasswordUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: Response? = null
    ): BaseState()

    /**
     * agreement defaults to an empty Agreement(), not null.
     */
    data class AgreementUiState(
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
        val agreement: Agreement? = Agreement()
    ): BaseState()

    /**
     * Not a BaseState, so it has no login or error-message fields.
     */
    data class AppVersionUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val appVersion: AppVersion? = null
    )

    /**
     * Subclasses override only the fields they need; the rest keep these defaults.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        open val isRequiredLogin: Boolean = false
        open val isRequiredVip: Boolean = false
    }

    /**
     * Starts as a fresh UiState() and becomes null after each onUiEvent.
     */
    private val _mutableUiState = MutableStateFlow<UiState?>(UiState())

    // Stored under "menuType" as a String; -1 when nothing has been saved
    fun menuType() = (savedStateHandle.get<String>("menuType") ?: -1)


    /**
     * Passing null stores null, which title() reads back as "".
     */
    fun saveTitle(title: String?){
        savedStateHandle["paymentTitleSelected"] = title
    }

    fun title() = savedStateHandle.get<String>("paymentTitleSelected") ?: ""

    fun saveVerifyToken(token: String?){
        savedStateHandle["verifyToken"] = token
    }

    fun verifyToken() = savedStateHandle.get<String>("verifyToken") ?: ""

    fun updateCachedDeviceTokenInfor(newDeviceToken: V3DeviceToken){
        this.v3DeviceToken = newDeviceToken
    }

    fun saveVoucherCode(voucherCode: String?){
        savedStateHandle["voucherCode"] = voucherCode
    }

    fun voucherCode() = savedStateHandle.get<String>("voucherCode") ?: ""

    /**
     * SavedStateHandle throws on set if the value is not a type a Bundle can hold, such as
     * Parcelable or Serializable.
     */
    fun saveUserDisablePackage(deletePackage: ValidUserDisable.Data){
        savedStateHandle["disableUserPackage"] = deletePackage
    }

    fun userPhone(phone: String?){
        savedStateHandle["userPhone"] = phone
    }

    fun userPhone() = savedStateHandle.get<String>("userPhone") ?: ""

    fun saveConvertObjectInMenuInfor(optionInfo: String){
        savedStateHandle["convertObjectInMenuInfor"] = optionInfo
    }

    fun saveAccountMenu(accountMenu: AccountMenu){
        savedStateHandle["accountMenu"] = accountMenu
    }

    fun saveDeviceToken(deviceToken: String){
        savedStateHandle["deviceToken"] = deviceToken
    }

    /**
     * False until saveProcessedSelectedMenu has been called.
     */
    fun processedSelectedMenu() = savedStateHandle.get<Boolean>("ProcessedSelectedMenu") ?: false

    fun saveProcessedSelectedMenu(status: Boolean){
        savedStateHandle["ProcessedSelectedMenu"] = status
    }

    private val accountProfileProxy: AccountProfileUseCasesProxy = accountProfileUseCasesProxy

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
     */
    private fun launchTask(function: suspend () -> Unit) {
        viewModelScope.launch { function() }
    }

    /**
     * Resets this state and the proxy's state together, so the two stay in step.
     */
    fun resetUIState() {
        _mutableUiState.update { UiState() }
        accountProfileProxy.resetUiState()
    }

    /**
     * The state is set to null as soon as the task is launched, before process() has finished.
     */
    fun onUiEvent(uiEvent: AccountProfileUseCasesProxy.UiEvent) {
        when (uiEvent) {
            is AccountProfileUseCasesProxy.UiEvent.GetUserProfile -> {
                launchTask {
                    accountProfileUseCasesProxy.process(uiEvent)
                }
            }
            is AccountProfileUseCasesProxy.UiEvent.EditUserProfile -> {
                launchTask {
                    accountProfileUseCasesProxy.process(uiEvent)
                }
            }
            is AccountProfileUseCasesProxy.UiEvent.GetUserProfileAvatar ->  {
                launchTask {
                    accountProfileUseCasesProxy.process(uiEvent)
                }
            }
            is AccountProfileUseCasesProxy.UiEvent.VerifyName ->  {
                launchTask {
                    accountProfileUseCasesProxy.process(uiEvent)
                }
            }

        }
        // Clears the current state once the event has been dispatched
        _mutableUiState.update { null }
    }
}
