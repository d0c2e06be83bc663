package com.valrato.modules.tv.features.account

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.user.UserCheckPin
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCheck
import com.valrato.modules.domain.model.util.UpdateConfigQualityChannel
import com.valrato.modules.domain.model.v3.V3DeleteDevice
import com.valrato.modules.domain.model.v3.V3DeviceToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountViewModel @Inject constructor(
) : ViewModel() {

    /**
     * Shared flags read by every state below. A data class takes only the fields it redeclares in
     * its constructor into equals, hashCode and copy, so base fields it doesn't override always
     * keep these defaults.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        /**
         * UpdateConfigQualityChannelUiState and UserCheckPinUiState don't override this, so for
         * them it is always false.
         */
        open val isRequiredLogin: Boolean = false
        /**
         * No state below overrides this, so it always reads false.
         */
        open val isRequiredVip: Boolean = false
        open val errorMessage: String = ""
    }

    // region Update Config Quality Channel UI state
    data class UpdateConfigQualityChannelUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: UpdateConfigQualityChannel? = null,

        val qualityChannelType: String = ""
    ) : BaseState()
    // endregion

    // region User Check Pin UI state
    data class UserCheckPinUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val errorCode: String = "",

        val pin: String = "",
        val data: UserCheckPin? = null
    ) : BaseState()
    // endregion

    // region User Infor UI event
    data class UserInforUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,

        val data: UserInfor? = null
    ) : BaseState()
    // endregion

    // region User Pass Management Check UI state
    data class UserPassManagementCheckUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,

        val data: UserPassManagementCheck? = null
    ) : BaseState()
    // endregion

    // region v3 Delete Device UI State
    data class V3DeleteDeviceUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,

        val data: V3DeleteDevice? = null
    ) : BaseState()
    // endregion

    // region V3 Device Token UI Event
    data class V3DeviceTokenUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,

        val data: V3DeviceToken? = null
    ) : BaseState()
    // endregion

}
