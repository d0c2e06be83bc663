package com.valrato.modules.tv.features.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.usecase.PaymentUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt's ViewModel factory builds this and supplies the SavedStateHandle, so screens must obtain
 * it through Hilt.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val paymentUseCase: PaymentUseCase,
    private val userUseCase: UserUseCase
) : ViewModel() {

    // Actions sent from the payment screens: coupon checks, wallet payments and their state
    // checks, DCB OTP steps and password checks.
    sealed interface UiEvent {
        data class CheckCoupon(val coupon: String, val planId: String) : UiEvent

        data class BuyPackageByZaloPay(val planId: String, val amount: String, val coupon: String) : UiEvent
        /**
         * Each wallet has its own state-check event with the same shape, so the event type alone
         * decides which provider the transId is checked against.
         */
        data class CheckStateZaloPay(val transId: String) : UiEvent

        data class CheckStateMomo(val transId: String) : UiEvent

        data class CheckStateVNPay(val transId: String) : UiEvent

        data class CheckStateGrabPay(val transId: String) : UiEvent

        data class CheckResultTransactionFoxPayPartnerState(val transId: String) : UiEvent

        data class CheckStateViettelPay(val transId: String) : UiEvent

        data class CheckStateAirpay(val transId: String) : UiEvent

        data class CreateOtpByDcb(val planId: String, val phone: String, val partner: String) : UiEvent

        /**
         * Confirming carries no planId or phone; the transaction is identified only by transId and
         * partner.
         */
        data class ConfirmOtpByDcb(val otp: String, val transId: String, val partner: String) : UiEvent

        data class CheckUserPassword(val password: String) : UiEvent

    }
}
