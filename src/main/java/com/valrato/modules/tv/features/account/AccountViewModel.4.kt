package com.valrato.modules.tv.features.account

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.payment.Promotion
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.domain.model.user.DeleteDeviceToken
import com.valrato.modules.domain.model.user.DeviceToken
import com.valrato.modules.domain.model.user.DisableAccount
import com.valrato.modules.domain.model.user.UserCheckPasswordStatus
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.usecase.util.GetFirmwareInformationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val getFirmwareInformationUseCase: GetFirmwareInformationUseCase,
) : ViewModel() {
    /**
     * Subclasses override these as constructor properties, so the data-class equals and copy
     * include them; anything not overridden keeps the base default.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        open val isRequiredLogin: Boolean = false
        /**
         * No state here overrides this, so it always reads false on every subclass.
         */
        open val isRequiredVip: Boolean = false
    }


    data class GetAccountMenuUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val menuData: List<AccountMenu>? = null,
        val userData: UserInfor? = null,
    ) : BaseState()

    /**
     * Here data defaults to an empty list, not null, so absent data cannot be told apart from an
     * empty result.
     */
    data class DeviceTokenUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: List<DeviceToken> = emptyList(),
    ) : BaseState()

    data class DeleteDeviceTokenUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: DeleteDeviceToken? = null,
    ) : BaseState()

    data class CheckPromotionUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: Promotion? = null,
    ) : BaseState()

    /**
     * This does not override isRequiredLogin, so it always reads false from the base class.
     */
    data class CheckUserPasswordUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: UserCheckPasswordStatus? = null,
    ) : BaseState()

    /**
     * isRequiredLogin comes first here, unlike the other states, so pass arguments by name to
     * avoid swapping flags.
     */
    data class DisableAccountUiEvent(
        override val isRequiredLogin: Boolean = false,
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: DisableAccount? = null,
    ) : BaseState()
}
