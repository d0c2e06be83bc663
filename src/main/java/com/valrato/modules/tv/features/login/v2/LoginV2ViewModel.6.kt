package com.valrato.modules.tv.features.login.v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginV2ViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getUserInforUseCase: GetUserInforUseCase
) : ViewModel() {

    /**
     * Sealed, so a when over UiEvent can be exhaustive; every event must be declared inside this
     * interface.
     */
    sealed interface UiEvent {



        /**
         * Events with no data are singleton objects, while data classes compare by field values.
         */
        object GetUserInformation : UiEvent
        object GetUserPackage : UiEvent
        /**
         * Vod defaults to null, so SubscribeUser() can be sent with no argument.
         */
        data class SubscribeUser(val vodUiEvent: Vod? = null) :
            UiEvent

        data class ValidateUser(val phoneNumber: String) : UiEvent
        data class Login(val phoneNumber: String, val verifyToken: String) : UiEvent

        data class GetLoginQrCodeInformation(val deviceModel: String) : UiEvent
        data class LoginQrCode(val loginKey: String) : UiEvent
        data class LoginQueueValidateUser(val verifyToken: String) : UiEvent
        data class LoginQueueLogin(val tokenType: String, val tokenValue: String) : UiEvent
        data class GetListDevice(val verifyToken: String) : UiEvent
        data class RemoveDevice(val verifyToken: String, val listDevice: List<String>) : UiEvent

        data class GetNotification(
            val skip: Int,
            val limit: Int
        ) : UiEvent

        object ResetEventTrigger : UiEvent
    }
}
