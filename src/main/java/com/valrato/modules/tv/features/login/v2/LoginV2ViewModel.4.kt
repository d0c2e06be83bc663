package com.valrato.modules.tv.features.login.v2

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.payment.Package
import com.valrato.modules.domain.model.user.InformationQuickLogin
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.model.user.login.GetListDevice
import com.valrato.modules.domain.model.user.login.LoginToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginV2ViewModel @Inject constructor(
    val adsInfor: AdsInfor,
) : ViewModel() {

    // Common state shape shared by the login screens; subclasses override the flags they carry.
    abstract class BaseState {
        /**
         * Flags a subclass does not override keep these defaults, so reading through BaseState
         * gives false, an empty message or 0.
         */
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        open val isRequiredLogin: Boolean = false
        open val isRateLimit: Boolean = false
        open val timeLimitInSecond: Long = 0L
    }

    /**
     * Only constructor properties take part in copy and equals, so the inherited isRequiredLogin
     * is always false for this state.
     */
    data class GetListDeviceUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0L,
        val data: GetListDevice? = null
    ): BaseState()

    /**
     * timeLimitInSecond is not overridden here, so it always reads 0, even when isRateLimit is
     * true.
     */
    data class GetLoginQrCodeInformationUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: InformationQuickLogin? = null,
        override val isRateLimit: Boolean = false,
        val errorInternet: Boolean = false
    ): BaseState()

    /**
     * isRateLimit is inherited and always false here.
     */
    data class GetUserInformationUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: UserInfor? = null
    ): BaseState()

    data class GetUserPackageUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: List<Package>? = null
    ): BaseState()

    data class LoginQrCodeUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        val data: LoginToken? = null
    ): BaseState()
}
