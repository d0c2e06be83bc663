package com.valrato.modules.tv.features.account

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.payment.PackageHistory
import com.valrato.modules.domain.model.payment.PackageUserV3
import com.valrato.modules.domain.model.payment.ResendOtp
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.PackageRenewalData
import com.valrato.modules.domain.model.user.TurnOffAutoPayResult
import com.valrato.modules.domain.usecase.util.GetFirmwareInformationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

// Nested UI state holders for login, package history, package renewal, package user,
// resend OTP and turn-off auto-pay.
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val getFirmwareInformationUseCase: GetFirmwareInformationUseCase,
) : ViewModel() {

    /**
     * Each subclass overrides these flags through its own constructor properties, so copy() can
     * change them; the defaults here only matter for flags a subclass leaves alone.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        open val isRequiredLogin: Boolean = false
        /**
         * No state below overrides this, so it is always false for every one of them.
         */
        open val isRequiredVip: Boolean = false
    }

    data class LoginSendOtpUiEvent(
        override val isRequiredLogin: Boolean = false,
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    /**
     * currentPage starts at 0 alongside an empty list; both are plain defaults that callers
     * replace through copy().
     */
    data class PackageHistoryUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: List<PackageHistory> = emptyList(),
        val currentPage: Int = 0
    ) : BaseState()

    data class PackageRenewalUiState(
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
        val data: PackageRenewalData? = null
    ) : BaseState()

    /**
     * Unlike the nullable data in the other states, this defaults to a default-constructed
     * PackageUserV3, so it is never null but does not by itself show whether a load has happened.
     */
    data class PackageUserUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: PackageUserV3 = PackageUserV3(),
    ) : BaseState()

    data class ResendOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: ResendOtp? = null
    ) : BaseState()

    data class TurnOffAutoPayUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val result: TurnOffAutoPayResult? = null
    ) : BaseState()

}
