package com.valrato.modules.tv.features.login.v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.user.login.ValidUser
import com.valrato.modules.domain.usecase.payment.GetUserPackageCheckPlanUseCase
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginV2ViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getUserInforUseCase: GetUserInforUseCase,
    private val getUserPackageCheckPlanUseCase: GetUserPackageCheckPlanUseCase
) : ViewModel() {

    /**
     * Defaults describe an idle state with no error; subclasses override only the flags they
     * carry.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        open val isRateLimit: Boolean = false
        open val timeLimitInSecond: Long = 0L
        open val isRequiredLogin: Boolean = false
    }

    /**
     * Each field stays null until its request reports a state; being a data class, one field can
     * be replaced via copy() while the rest are kept.
     */
    data class UiState(
        val getLoginQrCodeInformationUiState: GetLoginQrCodeInformationUiState? = null,
        val loginQrCodeUiState: LoginQrCodeUiState? = null,
        val getUserInformationUiState: GetUserInformationUiState? = null,
        val getUserPackageUiState: GetUserPackageUiState? = null,
        val subscribeUserUiState: SubscribeUserUiState? = null,
        val accountSendOtpUiState: AccountSendOtpUiState? = null,
        val accountResendOtpUiState: AccountResendOtpUiState? = null,
        val accountVerifyOtpUiState: AccountVerifyOtpUiState? = null,
        val validateUserUiState: ValidateUserUiState? = null,
        val loginUiState: LoginUiState? = null,
        val removeDeviceUiState: RemoveDeviceUiState? = null,
        val getListDeviceUiState: GetListDeviceUiState? = null,
    )

    /**
     * Does not override isRequiredLogin, so this state always reports false for it.
     */
    data class ValidateUserUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0L,
        val data: ValidUser? = null,
    ) : BaseState()

    interface UiEvent {
        /**
         * Every id defaults to empty, so callers may omit unknown ones.
         */
        data class Vod(val id: String = "", val episodeId: String = "", val bitrateId: String = "") : UiEvent
    }
}
