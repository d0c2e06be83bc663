package com.valrato.modules.tv.features.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.user.LockChildren
import com.valrato.modules.domain.usecase.PaymentUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.domain.usecase.movie.GetCategoryUseCase
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase
import com.valrato.modules.domain.usecase.util.GetFirmwareInformationUseCase
import com.valrato.modules.domain.usecase.util.GetInforUseCase
import com.valrato.modules.domain.usecase.util.GetReversionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds this ViewModel and injects every constructor argument. The SavedStateHandle is the
 * one the framework creates for this ViewModel, so values stored in it survive process recreation.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userUseCase: UserUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val getInforUseCase: GetInforUseCase,
    private val getReversionUseCase: GetReversionUseCase,
    private val getCategoryUseCase: GetCategoryUseCase,
    private val loginSendOtpUseCase: LoginSendOtpUseCase,
    private val getFirmwareInformationUseCase: GetFirmwareInformationUseCase,
    private val utilsUseCase: UtilsUseCase
) : ViewModel() {

    /**
     * Because the interface is sealed, a `when` expression over UiEvent can be exhaustive without
     * an else branch, so adding a subtype makes every such `when` fail to compile until it handles
     * the new case.
     */
    sealed interface UiEvent {
        /**
         * This event carries no data, so a single shared instance serves every request.
         */
        object GetAccountMenu : UiEvent
        data class GetReversionAccount(val userId: String, val packageId: String) : UiEvent
        data class GetAppAndCategory(
            val type: String,
            val id: String,
            val blockType: String,
            val typeDataLocal: String,
            val customData: String,
            val blockTypeContent: String,
            val page: Int,
            val perPage: Int,
            val handleEvent: Int,
        ) : UiEvent
        data class CheckPin(
            val pin: String,
            val verifyToken: String,
            val clientId: String,
            val type: String
        ) : UiEvent
        data class CheckPromotion(val code: String) : UiEvent
        data class SendOTP(val verifyToken: String, val optionCid: String) : UiEvent
        data class ChangePassword(
            val phone: String,
            val currentPassword: String,
            val newPassword: String,
            val newPasswordAgain: String
        ) : UiEvent
        data class CheckUserPassword(val password: String) : UiEvent
        data class GetAgreement(val pageName: String) : UiEvent
        data class DisableAccount(val verifyToken: String, val clientId: String) : UiEvent
        data class DeleteLockChildren(val lockChildren: LockChildren) : UiEvent
        data class DeleteDeviceToken(val tokenIds: List<String>, val verifyToken: String) : UiEvent
    }
}
