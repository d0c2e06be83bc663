package com.valrato.modules.tv.features.login

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.UserCheckPin
import com.valrato.modules.domain.model.user.UserResetPin
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCreatePin
import com.valrato.modules.domain.usecase.user.UserCheckPinUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the UI state classes for the PIN check, PIN management, PIN reset and
 * OTP verification flows.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val userCheckPinUseCase: UserCheckPinUseCase
) : ViewModel() {

    /**
     * Subclasses that don't override a property keep these defaults. Only the create-PIN state
     * overrides isRequiredLogin, so it is always false for the others.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        open val isRequiredLogin: Boolean = false
    }
    /**
     * Errors arrive through hasError and message, not the inherited errorMessage, which stays "".
     * errorCode defaults to "0" here but to "" in the other states.
     */
    data class UserPassManagementCreatePinUiState(
        override val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val errorCode: String = "0",
        override val isRequiredLogin: Boolean = false,
        val data: UserPassManagementCreatePin? = null
    ) : BaseState()
    data class UserCheckPinUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val errorCode: String = "",
        val data: UserCheckPin? = null
    ) : BaseState()
    /**
     * This state has no errorCode, so a failure carries only errorMessage.
     */
    data class VerifyOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null
    ) : BaseState()
    data class UserResetPinUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val errorCode: String = "",
        val data: UserResetPin? = null
    ) : BaseState()
}
