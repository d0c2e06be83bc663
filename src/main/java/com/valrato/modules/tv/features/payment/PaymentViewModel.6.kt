package com.valrato.modules.tv.features.payment

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.payment.BuyPackageByVnPay
import com.valrato.modules.domain.model.payment.BuyPackageByZaloPay
import com.valrato.modules.domain.model.payment.CouponStatus
import com.valrato.modules.domain.model.payment.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentViewModel @Inject constructor() : ViewModel() {
    /**
     * Lets a screen read the loading, login and error flags from any of the states below without
     * knowing which one it holds.
     */
    abstract class BaseState {
        open val errorMessage: String = ""
        open val isLoading: Boolean = false
        open val isRequiredLogin: Boolean = false
    }

    /**
     * The payload defaults to null. The overridden flags are constructor properties, so equals and
     * copy include them.
     */
    data class BuyPackageByVnPayUiState(
        val buyPackageByVnPay: BuyPackageByVnPay? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    data class BuyPackageByZaloPayUiState(
        val buyPackageByZaloPay: BuyPackageByZaloPay? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    data class CheckCouponUiState(
        val coupon: CouponStatus? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    /**
     * No isLoading parameter here, so isLoading stays at BaseState's false; the Airpay and GrabPay
     * states below behave the same.
     */
    data class CheckResultQRTransactionUiState(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    data class CheckStateAirpayTransaction(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    data class CheckStateGrabPayTransactionUiState(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

}
