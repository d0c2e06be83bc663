package com.valrato.modules.tv.features.login.v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.usecase.EventTriggerUseCase
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.payment.GetUserPackageCheckPlanUseCase
import com.valrato.modules.domain.usecase.user.AccountLoginQrCodeTvUseCase
import com.valrato.modules.domain.usecase.user.GetInformationQuickLoginUseCase
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase
import com.valrato.modules.domain.usecase.user.LoginQrCodeTvUseCase
import com.valrato.modules.domain.usecase.user.SubscribeUserUseCase
import com.valrato.modules.domain.usecase.user.login.LoginUseCase
import com.valrato.modules.domain.usecase.user.otp.AccountOtpUseCase
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade
import com.valrato.modules.tv.handler.limit_ccu.SubscribeTopicManager
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginV2ViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val getUserInformationUseCase: GetUserInforUseCase,
    private val getPackageUserUseCase: GetUserPackageCheckPlanUseCase,
    private val getNotificationUseCase: GetNotificationUseCase,
    private val getInformationQuickLoginUseCase: GetInformationQuickLoginUseCase,
    private val loginQrCodeTvUseCase: LoginQrCodeTvUseCase,
    private val accountLoginQrCodeTvUseCase: AccountLoginQrCodeTvUseCase,
    private val sharedPreferences: SharedPreferences,
    private val adsInfor: AdsInfor,
    private val subscribeUserUseCase: SubscribeUserUseCase,
    private val moviesUseCase: MoviesUseCase,
    private val loginUseCase: LoginUseCase,
    private val accountOtpUseCase: AccountOtpUseCase,
    private val mqttFacade: MqttFacade,
    private val eventTriggerUseCase: EventTriggerUseCase,
    private val subscribeTopicManager: SubscribeTopicManager

) : ViewModel() {
    /**
     * Only this class mutates the state; observers get the read-only view below.
     */
    private val uiState = MutableStateFlow(UiState())
    private val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()
    fun getUiState(): StateFlow<UiState> = uiStateFlow

    /**
     * Work runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
     */
    private fun launchInViewModelScope(action: suspend () -> Unit) {
        viewModelScope.launch {
            action.invoke()
        }
    }

    /**
     * Nullable accessors keep "not provided" distinct from an empty value.
     */
    fun idOfSchedules(): String? = savedState.get<String>("idOfSchedule")
    /**
     * Null means the flag was never set, which callers can tell apart from an explicit false.
     */
    fun isPlayFromSchedules(): Boolean? = savedState.get<Boolean>("isPlayFromSchedules")
    fun idToPlay(): String = savedState.get<String>("idToPlay") ?: ""
    /**
     * Returns -1 when no navigationId was passed, so callers must treat -1 as "none" rather than
     * as a real id.
     */
    fun navigationId(): Int = savedState.get<Int>("navigationId") ?: -1
    fun eventTypeOfIdToPlay(): String = savedState.get<String>("type") ?: ""
    fun blockTypeOfIdToPlay(): String = savedState.get<String>("blockType") ?: ""
    fun navigationPayment(): String? = savedState.get<String>("navigationPayment")
    fun deepLinkBuyNoAds(): String? = savedState.get<String>("NoAdsPackageDeepLink")
    fun getListDeviceToken(): String =
        savedState.get<String>(
            GET_LIST_DEVICE_TOKEN
        ) ?: ""
    fun lastSentOtpMethod(): String =
        savedState.get<String>(
            LAST_SENT_OTP_METHOD
        ) ?: ""

    /**
     * Login-queue values default to an empty string when absent, so callers check for empty rather
     * than null.
     */
    fun loginQueueInputPhoneVerifyToken(): String = savedState.get<String>(
        LOGIN_QUEUE_INPUT_PHONE_VERIFY_TOKEN
    ) ?: ""

    fun loginQueueInputPhoneDescription(): String = savedState.get<String>(
        LOGIN_QUEUE_INPUT_PHONE_DESCRIPTION
    ) ?: ""

    fun loginQueueTokenValue(): String = savedState.get<String>(
        LOGIN_QUEUE_TOKEN_VALUE
    ) ?: ""

    fun loginQueueTokenType(): String = savedState.get<String>(
        LOGIN_QUEUE_TOKEN_TYPE
    ) ?: ""

    fun loginQueueRoomId(): String = savedState.get<String>(
        LOGIN_QUEUE_ROOM_ID
    ) ?: ""

    /**
     * These strings double as keys in the SavedStateHandle, so renaming a value stops reads from
     * finding entries that callers or earlier saved state wrote under the old key.
     */
    companion object {
        const val LOGIN_TYPE_FID = "login_fpl"
        const val VERIFY_OTP_TOKEN = "VerifyOtpToken"
        const val LOGIN_QUEUE_INPUT_PHONE_VERIFY_TOKEN = "login_queue_input_phone_verify_token"
        const val LOGIN_QUEUE_INPUT_PHONE_DESCRIPTION = "login_queue_input_phone_description"
        const val LOGIN_QUEUE_TOKEN_VALUE = "login_queue_token_value"
        const val LOGIN_QUEUE_TOKEN_TYPE = "login_queue_token_type"
        const val LOGIN_QUEUE_ROOM_ID = "login_queue_room_id"
        const val LAST_SENT_OTP_METHOD = "LastSentOtpMethod"
        const val GET_LIST_DEVICE_TOKEN = "GetListDeviceToken"
    }
}
