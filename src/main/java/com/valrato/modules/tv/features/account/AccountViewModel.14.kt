package com.valrato.modules.tv.features.account

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.payment.VerifyOtp
import com.valrato.modules.domain.model.user.ValidUserDisable
import com.valrato.modules.domain.model.user.ValidUserPayment
import com.valrato.modules.domain.model.user.ValidUserPin
import com.valrato.modules.domain.model.v3.V3About
import com.valrato.modules.domain.model.v3.V3SupportCenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Nothing is injected here; this class only holds the nested state types.
 */
@HiltViewModel
class AccountViewModel @Inject constructor() : ViewModel() {

    // Common state flags shared by all account UI states.
    abstract class BaseState {
        /**
         * Subclasses override these flags as constructor properties, so copy(), equals() and
         * hashCode() cover them. Any flag left un-overridden stays fixed at this default.
         */
        open val isLoading: Boolean = false
        open val isRequiredLogin: Boolean = false

        open val errorMessage: String = ""

        /**
         * No state in this class overrides isRequiredVip, so every state reports false.
         */
        open val isRequiredVip: Boolean = false
    }

    data class V3GetAboutUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: V3About? = null
    ) : BaseState()

    data class V3SupportCenterUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: V3SupportCenter? = null
    ) : BaseState()

    data class ValidUserDisableUiEvent(
        override val isRequiredLogin: Boolean = false,
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: ValidUserDisable? = null
    ) : BaseState()

    /**
     * isRequiredLogin is not overridden here, so for payment states it always reads false from
     * BaseState, and copy() cannot change it.
     */
    data class ValidUserPaymentUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: ValidUserPayment? = null
    ) : BaseState()

    data class ValidUserPinUiState(
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
        val data: ValidUserPin? = null
    ) : BaseState()

    data class VerifyOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: VerifyOtp? = null
    ) : BaseState()

}
