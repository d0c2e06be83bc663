package com.valrato.modules.tv.features.account

import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.payment.GetOtp
import com.valrato.modules.domain.model.user.UserListContract
import com.valrato.modules.domain.model.util.ConfigQualityChannel
import com.valrato.modules.domain.model.util.FirmwareInformation
import com.valrato.modules.domain.usecase.PaymentUseCase
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountViewModel @Inject constructor(
    val paymentUseCase: PaymentUseCase,
    val loginSendOtpUseCase: LoginSendOtpUseCase
) : ViewModel() {

    /**
     * Subclasses override only the fields they carry. Any field not overridden keeps this default,
     * so isRequiredVip is false in every state declared here.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val isRequiredLogin: Boolean = false
        open val isRequiredVip: Boolean = false
        open val errorMessage: String = ""
    }

    data class GetConfigQualityChannelUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: ConfigQualityChannel? = null
    ) : BaseState()

    data class GetAppAndCategoryUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val dataNetwork: List<Item>? = null,
        val typeDataLocal: String = ""
    ) : BaseState()

    /**
     * This class does not extend BaseState, so code written against BaseState cannot take it. Its
     * error text is in message, not errorMessage.
     */
    data class GetAppsInformationUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val appsInformation: List<Item> = emptyList(),
        val packageName: String = "",
        val addCHPlayApp: Boolean = false,
        val launchPackageName: Boolean = false
    )

    data class GetFirmwareInformationUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: FirmwareInformation? = null
    ) : BaseState()

    data class GetListContractUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: UserListContract? = null
    ) : BaseState()

    /**
     * This is the only state here that can set isRequiredLogin. In the other states it stays
     * false.
     */
    data class GetOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: GetOtp? = null
    ) : BaseState()
}
