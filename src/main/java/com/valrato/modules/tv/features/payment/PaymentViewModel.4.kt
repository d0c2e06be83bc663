package com.valrato.modules.tv.features.payment

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.payment.BuyPackageByDcb
import com.valrato.modules.domain.model.payment.BuyPackageByFoxPay
import com.valrato.modules.domain.model.payment.BuyPackageByFoxPayV2
import com.valrato.modules.domain.model.payment.BuyPackageByQRPay
import com.valrato.modules.domain.model.payment.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

// UI state classes for the card, DCB, FoxPay partner, FoxPay and FoxPay V2 payment flows,
// all built on a common base state.
@HiltViewModel
class PaymentViewModel @Inject constructor(
) : ViewModel() {
    /**
     * Code can read the loading, login and error fields of any payment state through BaseState.
     * Each data class overrides them as constructor properties, so copy() and equals() include
     * them.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val isRequiredLogin: Boolean = false
        open val errorMessage: String = ""
    }

    /**
     * Every field has a default, so the no-argument instance is the idle state: not loading, no
     * login required and no result.
     */
    data class BuyPackageByCardUiState(
        val status: Status? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    data class BuyPackageByDcbUiState(
        val buyPackageByDcb: BuyPackageByDcb? = null,
        val dcbPartner: String? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Here the payload comes after the shared fields, unlike the other states, so positional
     * arguments go in a different order; named arguments avoid mixing them up.
     */
    data class BuyPackageByFoxPayPartnerUiState(
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
        val data: BuyPackageByQRPay? = null
    ) : BaseState()

    data class BuyPackageByFoxPayUiState(
        val buyPackageByFoxPay: BuyPackageByFoxPay? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    data class BuyPackageByFoxPayV2UiState(
        val buyPackageByFoxPayV2: BuyPackageByFoxPayV2? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()
}
