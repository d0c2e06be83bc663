package com.valrato.modules.tv.features.account

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.pairing.PairingCode
import com.valrato.modules.domain.model.user.AccountSettingQuality
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.model.user.UserSubContractInfo
import com.valrato.modules.domain.model.util.Infor
import com.valrato.modules.domain.model.util.Reversion
import com.valrato.modules.domain.model.v3.V3SettingMenu
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountViewModel @Inject constructor() : ViewModel() {

    // Common loading, error and access flags shared by the account screen UI states.
    abstract class BaseState {
        open val isLoading: Boolean = false
        /**
         * An empty string stands for no error, so this field is never null.
         */
        open val errorMessage: String = ""
        /**
         * Only GetPairingCodeUiState, LogOutUiEvent and GetSettingMenuUiState override this flag;
         * the other states always report false.
         */
        open val isRequiredLogin: Boolean = false
        /**
         * None of the states here override this flag, so it is always false for all of them.
         */
        open val isRequiredVip: Boolean = false
    }

    /**
     * The overridden flags are constructor properties, so they take part in the data class equals
     * and copy.
     */
    data class GetPairingCodeUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val response: PairingCode? = null
    ) : BaseState()

    data class LogOutUiEvent(
        override val isRequiredLogin: Boolean = false,
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Response? = null
    ) : BaseState()

    /**
     * Carries hasError separately from errorMessage, so an error can be flagged while the message
     * stays empty.
     */
    data class InforUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val hasError: Boolean = false,
        val data: Infor? = null
    ) : BaseState()

    data class GetSubContractUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: UserSubContractInfo? = null
    ) : BaseState()

    data class GetSettingQualityUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: AccountSettingQuality? = null
    ) : BaseState()

    data class GetSettingMenuUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val settingMenu: V3SettingMenu? = null,
        val userData: UserInfor? = null
    ) : BaseState()

    data class GetReversionUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Reversion? = null
    ) : BaseState()

}
