package com.valrato.modules.tv.features.payment

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.payment.ConfirmOtpByDcb
import com.valrato.modules.domain.model.payment.Status
import com.valrato.modules.domain.model.user.UserCheckPasswordStatus
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PaymentViewModel : ViewModel() {

    // <editor-fold desc="BaseState">
    abstract class BaseState {
        /**
         * These defaults apply wherever a subclass leaves a property un-overridden. The four
         * transaction-check states never override isLoading, so it is always false for them.
         */
        open val isLoading: Boolean = false
        open val isRequiredLogin: Boolean = false
        open val errorMessage: String = ""
    }
    // </editor-fold>

    data class CheckStateMomoTransactionUiState(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    data class CheckStateViettelPayTransactionUiState(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    data class CheckStateVnPayTransactionUiState(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    data class CheckStateZaloPayTransactionUiState(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Unlike the other states, this one does not override isRequiredLogin, so it always reports
     * false and cannot signal a login requirement.
     */
    data class CheckUserPasswordUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: UserCheckPasswordStatus? = null
    ) : BaseState()

    /**
     * The only state here that overrides all three base properties.
     */
    data class ConfirmOtpByDcbUiState(
        val confirmOtpByDcb: ConfirmOtpByDcb? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

}
