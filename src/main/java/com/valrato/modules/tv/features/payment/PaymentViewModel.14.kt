package com.valrato.modules.tv.features.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.usecase.PaymentUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.domain.usecase.util.GetInforUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds this through its constructor, so every parameter needs a binding; the
 * SavedStateHandle is the one scoped to this ViewModel.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val paymentUseCase: PaymentUseCase,
    val userUseCase: UserUseCase,
    val getInforUseCase: GetInforUseCase,
    val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    val loginSendOtpUseCase: LoginSendOtpUseCase
) : ViewModel() {

    /**
     * Sealed, so a when over UiEvent can be exhaustive without an else branch, and adding an event
     * stops each such when compiling until it handles it.
     */
    sealed interface UiEvent {
        data class GetPreviewPackage(val fromSource: String, val packageType: String, val isDrm: String) : UiEvent
        data class GetRuleInfo(val pageName: String) : UiEvent
        data class GetRuleInfoOnGateway(val pageName: String) : UiEvent
        data class GetAgreement(val pageName: String) : UiEvent
        object GetCardProvider : UiEvent
        data class PostPaid(
            val planId: Int,
            val planType: String,
            val serviceCode: String,
            val verifyToken: String,
            val clientId: String,
            val type: String
        ) : UiEvent

        object PostpaidSendOtp : UiEvent
        object PostpaidResendOtp : UiEvent
        data class PostpaidVerifyOtp(val otp: String) : UiEvent
        object UserPassManagementCheck : UiEvent
        object LoginForgotPasswordOtp : UiEvent
        data class GetPackage(val isFocusPackage: Boolean = false) : UiEvent
        /**
         * All fields have defaults, so GetPackagePlan() is valid with empty strings, false and 0.
         */
        data class GetPackagePlan(val packageId: String = "", val fromSource: String = "", val isFocusPlan: Boolean = false, val isPreview: Int = 0) : UiEvent
        data class ResendOtpByDcb(val planId: String, val phone: String, val partner: String) : UiEvent
    }

}
