package com.valrato.modules.tv.features.login

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.payment.Package
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.usecase.user.ConvertTokenUseCase
import com.valrato.modules.domain.usecase.user.UserCheckPinUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val convertTokenUseCase: ConvertTokenUseCase,
    private val userCheckPinUseCase: UserCheckPinUseCase,
) : ViewModel() {

    /**
     * StateFlow drops a value equal to the current one, and these are data classes, so setting an
     * identical state again does not notify collectors.
     */
    val loginPhoneUiState = MutableStateFlow(LoginPhoneUiState())
    val loginPasswordUiState = MutableStateFlow(LoginPasswordUiState())
    val loginVerifyOtpUiState = MutableStateFlow(LoginVerifyOtpUiState())
    val loginSendOtpUiState = MutableStateFlow(LoginSendOtpUiState())
    val loginChangePasswordUiState = MutableStateFlow(LoginChangePasswordUiState())
    val getUserPackageUiState = MutableStateFlow(GetUserPackageUiState())
    val loginZaloPayQrCodeUiState = MutableStateFlow(LoginQrCodeUiState())
    val loginResendOtpUiState = MutableStateFlow(LoginResendOtpUiState())

    /**
     * Shared shape so callers can read the loading, error and login-required flags from any state.
     * Each subclass replaces these defaults through its constructor parameters.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        // Only GetUserPackageUiState overrides this, so every other state always reports false.
        open val isRequiredLogin: Boolean = false
        open val errorMessage: String = ""
    }

    // region ui state

    data class LoginPhoneUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    data class LoginPasswordUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    data class LoginVerifyOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    data class LoginSendOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    data class LoginChangePasswordUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Response? = null,
    ) : BaseState()

    /**
     * This is the only state that sets isRequiredLogin, and its data is a list of packages.
     */
    data class GetUserPackageUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: List<Package>? = null,
    ) : BaseState()

    data class LoginQrCodeUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    data class LoginResendOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    // endregion
}
