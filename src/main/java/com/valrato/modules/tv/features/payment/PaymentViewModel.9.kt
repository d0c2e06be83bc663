package com.valrato.modules.tv.features.payment

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.payment.CreateOtpByDcb
import com.valrato.modules.domain.model.payment.GetOtp
import com.valrato.modules.domain.model.payment.PackagePlanResponse
import com.valrato.modules.domain.model.payment.PostpaidRegisterService
import com.valrato.modules.domain.model.payment.ResendOtp
import com.valrato.modules.domain.model.payment.VerifyOtp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentViewModel @Inject constructor() : ViewModel() {

    // Common state shared by the payment UI states and events; subclasses override what they carry.
    abstract class BaseState {
        /**
         * A subclass that does not override one of these always reports the default here, and that
         * property is left out of its data-class equals, hashCode and copy.
         */
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        open val isRequiredLogin: Boolean = false
    }

    /**
     * Every field has a default, so the no-argument constructor gives a state with no plan and no
     * loading.
     */
    data class PaymentPackagePlanUIState(
        val isFocusPlan: Boolean = false,
        val packagePlan: PackagePlanResponse? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * This and the other PostPaid events inherit isRequiredLogin from BaseState, so they always
     * report false and cannot change it through copy.
     */
    data class PostPaidUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: PostpaidRegisterService? = null
    ) : BaseState()

    data class PostPaidSendOtpUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: GetOtp? = null
    ) : BaseState()

    data class PostPaidVerifyOtpUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: VerifyOtp? = null
    ) : BaseState()

    data class PostPaidResendOtpUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: ResendOtp? = null
    ) : BaseState()

    data class ResendOtpByDcbUiState(
        val resendOtpByDcb: CreateOtpByDcb? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

}
