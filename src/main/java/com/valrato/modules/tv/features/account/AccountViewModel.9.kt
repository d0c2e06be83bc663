package com.valrato.modules.tv.features.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.user.LockChildren
import com.valrato.modules.domain.usecase.PaymentUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.movie.GetCategoryUseCase
import com.valrato.modules.domain.usecase.util.GetInforUseCase
import com.valrato.modules.domain.usecase.util.GetReversionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds this through its ViewModel factory, which also supplies the SavedStateHandle for
 * this instance. Other constructor types must be injectable.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userUseCase: UserUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val getInforUseCase: GetInforUseCase,
    private val getReversionUseCase: GetReversionUseCase,
    private val getCategoryUseCase: GetCategoryUseCase,
) : ViewModel() {

    /**
     * Sealed, so a `when` over UiEvent can be exhaustive without an else branch. Adding an event
     * breaks such expressions until they handle it.
     */
    sealed interface UiEvent {
        /**
         * Parameterless events are singletons and compare by identity.
         */
        object GetPairingCode : UiEvent
        object GetDeviceToken : UiEvent
        object GetListContract : UiEvent
        object GetPackageUser : UiEvent
        object Logout : UiEvent
        object GetUserInfo : UiEvent
        object GetFirmwareInformation : UiEvent
        object GetSettingMenu : UiEvent
        object GetSettingQuality : UiEvent
        object GetConfigQualityChannel : UiEvent
        object GetConfig : UiEvent
        object GetAppVersion : UiEvent
        object GetPackageRenewal : UiEvent
        object GetReversion : UiEvent
        object UserPassManagementCheck : UiEvent
        /**
         * Data-class events compare by field values, so two events built with the same arguments
         * are equal.
         */
        data class GetSubContract(val contract: String) : UiEvent
        data class InsertLockChildren(val lockChildren: LockChildren) : UiEvent
        data class UpdateConfigQualityChannel(val qualityChannelType: String) : UiEvent
        data class V3DeleteDevice(val deviceId: String) : UiEvent
        data class LoginSendOtp(val otpType: String) : UiEvent
        data class ResendOtp(val otpType: String) : UiEvent
        data class GetOtp(val otpType: String) : UiEvent
        data class GetPackageHistory(val page: Int, val perPage: Int) : UiEvent
        data class TurnOffSubscription(
            val typeOtp: String,
            val verifyToken: String,
            val clientId: String,
            val subscriptionId: Long,
            val profileId: String,
            val slug: String
        ) : UiEvent

        data class GetInfor(val pageName: String) : UiEvent

        /**
         * Every field has a default, so callers pass only the fields they need.
         */
        data class GetAppInformation(
            val packageName: String = "",
            val addCHPlayApp: Boolean = false,
            val launchPackageName: Boolean = false
        ) : UiEvent
    }
}
