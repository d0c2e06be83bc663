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
 * Hilt builds this ViewModel, supplying the SavedStateHandle and every use case through the
 * injected constructor.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val paymentUseCase: PaymentUseCase,
    private val userUseCase: UserUseCase,
    private val getInforUseCase: GetInforUseCase,
    private val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    private val loginSendOtpUseCase: LoginSendOtpUseCase,
) : ViewModel() {

    // UI events for buying packages through the various payment methods.
    sealed interface UiEvent {
        data class BuyPackageByOnepayCredit(val planId: String, val cardNumber: String, val cardExpMonth: String, val cardExpYear: String, val cardSecurityCode: String, val coupon: String) : UiEvent
        /**
         * Unlike BuyPackageByOnepayCredit, this event carries planId as an Int, so callers must
         * convert a String plan id before sending it.
         */
        data class BuyPackageByOnepayCreditV2(val planId: Int, val cardNumber: String, val cardExpMonth: String, val cardExpYear: String, val cardSecurityCode: String, val coupon: String) : UiEvent
        /**
         * isPreview defaults to 0 when omitted, but fromSource has no default and must always be
         * given.
         */
        data class BuyPackageBySmsConsumption(val planType: String, val isPreview: Int = 0, val fromSource:String) : UiEvent
        data class BuyPackageByVNPay(val planId: String, val amount: String, val coupon: String) : UiEvent
        data class BuyPackageByViettelPay(val planId: String, val amount: String, val coupon: String) : UiEvent
        /**
         * Unlike the VNPay and ViettelPay events, no amount is passed here, only the plan and
         * coupon.
         */
        data class BuyPackageByVietQr(val planId: String, val coupon: String) : UiEvent
    }

}
