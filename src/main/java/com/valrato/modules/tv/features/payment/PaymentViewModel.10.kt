package com.valrato.modules.tv.features.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.payment.BuyPackageBySMSConsumption
import com.valrato.modules.domain.usecase.PaymentUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.payment.ValidUserPaymentUseCase
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.domain.usecase.util.GetInforUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the SavedStateHandle along with the use cases.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val paymentUseCase: PaymentUseCase,
    private val userUseCase: UserUseCase,
    private val getInforUseCase: GetInforUseCase,
    private val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    private val loginSendOtpUseCase: LoginSendOtpUseCase,
    private val validUserPaymentUseCase: ValidUserPaymentUseCase
) : ViewModel() {

    /**
     * Every payment event carries its values as Strings, including flags and amounts such as isDrm
     * and amount; callers convert before sending.
     */
    interface UiEvent {
        data class BuyPackageByCard(
            val planId: String,
            val providerId: String,
            val serial: String,
            val code: String,
            val subscription: String,
            val method: String,
            val coupon: String
        ) : UiEvent
        data class BuyPackageByDcb(
            val planType: String,
            val packageType: String,
            val isDrm: String,
            val phone: String,
            val dcbPartner: String,
            val fromSource: String,
            val planValue: String
        ) : UiEvent
        data class BuyPackageByAirPay(
            val planId: String,
            val amount: String,
            val url: String,
            val coupon: String
        ) : UiEvent

        data class ActiveBoxNoContract(
            val planId: String,
            val subscribe: String
        ) : UiEvent

        data class BuyPackageByApplePay(
            val planId: String,
            val coupon: String
        ) : UiEvent
    }

    /**
     * Subclasses override these open properties through constructor parameters, so shared code can
     * read loading, login-required and error state from any BaseState.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val isRequiredLogin: Boolean = false
        open val errorMessage: String = ""
    }

    /**
     * smsConsumptionData defaults to an empty BuyPackageBySMSConsumption, not null, so null
     * appears only when a caller sets it explicitly; observers should handle both cases.
     */
    data class SmsConsumptionUiState(
        val smsConsumptionData: BuyPackageBySMSConsumption? = BuyPackageBySMSConsumption(),
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

}
