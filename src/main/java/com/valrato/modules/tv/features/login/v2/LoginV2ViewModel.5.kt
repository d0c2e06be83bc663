package com.valrato.modules.tv.features.login.v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.user.login.LoginToken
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
     * Sealed, so a when over UiEvent is exhaustive; a new event type must be handled wherever
     * events are matched.
     */
    sealed interface UiEvent {
        data class AccountSendOtp(
            val phoneNumber: String,
            val verifyToken: String,
            val otpMethod: String = ""
        ) : UiEvent

        data class AccountVerifyOtp(
            val phoneNumber: String = "",
            val otpCode: String,
            val otpMethod: String = ""
        ) : UiEvent

        data class AccountResendOtp(
            val phoneNumber: String = "",
            val otpMethod: String = ""
        ) : UiEvent
    }

    /**
     * Subclasses override only the fields they carry; anything not overridden keeps these
     * defaults, so none of the states below ever reports isRequiredLogin as true.
     */
    sealed class BaseState {
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        open val isRequiredLogin: Boolean = false
        open val isRateLimit: Boolean = false
        open val timeLimitInSecond: Long = 0L
    }

    data class LoginUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0L,
        val data: LoginToken? = null
    ) : BaseState()

    /**
     * Carries the same fields as LoginUiState but stays a separate type, so the two results can be
     * told apart by type.
     */
    data class RemoveDeviceUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0L,
        val data: LoginToken? = null
    ) : BaseState()

    /**
     * Does not override isRateLimit or timeLimitInSecond, so a subscribe state always reads false
     * and 0 for them.
     */
    data class SubscribeUserUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Response? = null,
        val shouldNavigateToPayment: Boolean = false
    ) : BaseState()
}
