package com.valrato.modules.tv.features.payment

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.payment.CardProvider
import com.valrato.modules.domain.model.payment.CreateOtpByDcb
import com.valrato.modules.domain.model.payment.PackageV2
import com.valrato.modules.domain.model.payment.PaymentPreviewPackage
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.usecase.util.GetInforUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The state classes are nested rather than inner, so they hold no reference to this view model and
 * can be built without it.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    val getInforUseCase: GetInforUseCase,
) : ViewModel() {

    // Common loading, error and login status shared by the payment UI states
    abstract class BaseState {
        /**
         * Subclasses override these through constructor parameters, so copy() can change them. A
         * state that doesn't redeclare one keeps this default: LoginForgotPasswordOtpUiState and
         * GetRuleInfoUiState always report isRequiredLogin as false.
         */
        open val isLoading: Boolean = false
        /**
         * Non-null, so readers of any state never need a null check on the message.
         */
        open val errorMessage: String = ""
        open val isRequiredLogin: Boolean = false
    }

    /********************************
     * PACKAGE
     ********************************/
    data class PaymentListPackageUiState(
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
        val isFocusPackage: Boolean = false,
        val packageItems: PackageV2? = null,
    ) : BaseState()

    /********************************
     * Preview PACKAGE
     ********************************/
    data class GetPreviewPackageUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val hasError: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        val data: PaymentPreviewPackage? = null,
    ) : BaseState()

    /********************************
     * Get Card Provider List...
     ********************************/
    data class GetCardProviderUiState(
        val cardProvider: List<CardProvider>? = emptyList(),
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    data class CreateOtpByDcbUiState(
        val createOtpByDcb: CreateOtpByDcb? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    /********************************
     * Login state
     ********************************/
    data class LoginForgotPasswordOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    /********************************
     * GetRuleInfo
     ********************************/
    data class GetRuleInfoUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val hasError: Boolean = false,
        val data: String? = null,
    ) : BaseState()

}
