package com.valrato.modules.tv.features.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.usecase.user.LoginOtpPasswordUseCase
import com.valrato.modules.domain.usecase.user.ResetTokenUseCase
import com.valrato.modules.domain.usecase.user.UserCheckPinUseCase
import com.valrato.modules.domain.usecase.util.GetCountryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the constructor arguments, including the SavedStateHandle.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCountryUseCase: GetCountryUseCase,
    private val loginOtpPasswordUseCase: LoginOtpPasswordUseCase,
    private val resetTokenUseCase: ResetTokenUseCase,
    private val userCheckPinUseCase: UserCheckPinUseCase
) : ViewModel() {
    
    interface UiEvent {
        data class CheckPin(
            val pin: String,
            val verifyToken: String,
            val clientId: String,
            val type: String
        ) : UiEvent
        data class ConvertTokenUser(
            val token: String
        ) : UiEvent
        data class CreatePassword(
            val countryCode: String,
            val phoneNumber: String,
            val password: String,
            val verifyToken: String
        ) : UiEvent
    }
    
    /**
     * The four Login states share one shape but stay separate types, so each request's result can
     * be told apart.
     */
    data class ResetTokenUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null
    ) : BaseState()
    data class ResetOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null
    ): BaseState()
    data class ResetPasswordOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null
    ): BaseState()
    data class ResetPasswordUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null
    ): BaseState()
    
    /**
     * shouldNavigateToPayment is part of equals, so flipping it alone yields a distinct state.
     */
    data class SubscribeUserUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Response? = null,
        val shouldNavigateToPayment: Boolean = false
    ): BaseState()
    abstract class BaseState {
        /**
         * Declared in the body, so data-class equals, hashCode and copy ignore it, and copy() on a
         * subclass resets it to false; set it again after each copy.
         */
        var isRequiredLogin: Boolean = false
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
    }
}
