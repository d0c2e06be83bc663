package com.valrato.modules.tv.features.payment

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.payment.BuyPackageByGrabPay
import com.valrato.modules.domain.model.payment.BuyPackageByMomo
import com.valrato.modules.domain.model.payment.BuyPackageByOnePayCredit
import com.valrato.modules.domain.model.payment.BuyPackageByOnePayCreditV2
import com.valrato.modules.domain.model.payment.BuyPackageByViettelPay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The constructor injects nothing, and this view model only declares state types without holding
 * any state itself.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor() : ViewModel() {

    /**
     * Common shape of every payment state, so the loading, login-required and error fields can be
     * read without knowing the payment method.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val isRequiredLogin: Boolean = false
        open val errorMessage: String = ""
    }

    /**
     * Overriding all three fields in the constructor makes them part of equals and copy, and the
     * result stays null by default.
     */
    data class BuyPackageByGrabPayUiState(
        val buyPackageByGrabPay: BuyPackageByGrabPay? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    data class BuyPackageByMomoUiState(
        val buyPackageByMomo: BuyPackageByMomo? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    data class BuyPackageByOnePayCreditUiState(
        val buyPackageByOnePayCredit: BuyPackageByOnePayCredit? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Kept apart from the first OnePay credit state because it holds the V2 result type.
     */
    data class BuyPackageByOnePayCreditUiStateV2(
        val buyPackageByOnePayCreditV2: BuyPackageByOnePayCreditV2? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    data class BuyPackageByViettelPayUiState(
        val buyPackageByViettelPay: BuyPackageByViettelPay? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()
}
