package com.valrato.modules.tv.features.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.usecase.PaymentUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.payment.ValidUserPaymentUseCase
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.domain.usecase.util.GetInforUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument, SavedStateHandle included, so obtain this through
 * Hilt's ViewModel factory rather than constructing it directly.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val paymentUseCase: PaymentUseCase,
    val userUseCase: UserUseCase,
    val getInforUseCase: GetInforUseCase,
    val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    val loginSendOtpUseCase: LoginSendOtpUseCase,
    val validUserPaymentUseCase: ValidUserPaymentUseCase
) : ViewModel() {

    /**
     * UiEvent is not sealed, so a `when` over these events needs an else branch.
     */
    interface UiEvent {
        data class BuyPackageByFPTPay(val planId: String, val coupon: String) : UiEvent

        data class BuyPackageByFoxPayCredit(
            val planId: String,
            val cardNumber: String,
            val cardExpMonth: String,
            val cardExpYear: String,
            val cardSecurityCode: String,
            val coupon: String,
        ) : UiEvent

        /**
         * Unlike BuyPackageByFoxPayCredit, planId here is an Int and the coupon field is
         * couponCode, so callers must convert the plan id first.
         */
        data class BuyPackageByFoxPayCreditV2(
            val planId: Int,
            val cardNumber: String,
            val cardExpMonth: String,
            val cardExpYear: String,
            val cardSecurityCode: String,
            val couponCode: String,
        ) : UiEvent

        data class BuyPackageByGrabPay(
            val planId: String,
            val amount: String,
            val coupon: String,
        ) : UiEvent

        /**
         * Amount and autoPay stay strings; the event itself does no parsing or validation.
         */
        data class BuyPackageByMomo(
            val planId: String,
            val amount: String,
            val url: String,
            val coupon: String,
            val deviceType: String,
            val userId: String,
            val autoPay: String
        ) : UiEvent
    }

}
