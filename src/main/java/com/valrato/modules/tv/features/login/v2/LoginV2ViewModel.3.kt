package com.valrato.modules.tv.features.login.v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.user.otp.AccountSendOtp
import com.valrato.modules.domain.model.user.otp.AccountVerifyOtp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class LoginV2ViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val loginV2UseCase: LoginV2UseCase,
    private val userInfoUseCase: UserInfoUseCase,
    private val externalUserUseCase: ExternalUserUseCase,
    private val externalUserLoyaltyUseCase: ExternalUserLoyaltyUseCase,
    private val checkPackageUseCase: CheckPackageUseCase,
    private val billingDetailUseCase: BillingDetailUseCase,
    private val getConfigPopUpUseCase: GetConfigPopUpUseCase,
    private val getUserAdsV2UseCase: GetUserAdsV2UseCase,
    private val remotePlayHoneUseCase: RemotePlayHoneUseCase,
    private val getProfileInHouseNewUseCase: GetProfileInHouseNewUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val valueStoreUseCase: ValueStoreUseCase,
    private val sendTvTokenUseCase: SendTvTokenUseCase,
    private val getTvTokenQRCodeUseCase: GetTvTokenQRCodeUseCase,
    private val getListTvDeviceUseCase: GetListTvDeviceUseCase,
    private val profileUseCase: ProfileUseCase,
    private val deviceManager: DeviceManager,
    private val createAppsflyerUseCase: CreateAppsflyerUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val logEventAppsflyerUseCase: LogEventAppsflyerUseCase,
    private val foryouPopupUserCase: ForyouPopupUserCase,
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val getPartner: GetPartner,
    private val getLoyaltyCheck: GetLoyaltyCheck,
    private val getPurchasedSvodSubscription: GetPurchasedSvodSubscription,
    private val externalUserCheckPackageAndCollectionUseCase: ExternalUserCheckPackageAndCollectionUseCase,
    private val postInputPhoneUseCase: PostInputPhoneUseCase,
    private val commonLogEventModelMapper: CommonLogEventModelMapper,
    private val rPlanToSubscriptionMapper: RPlanToSubscriptionMapper,
    private val clientRegistry: ClientRegistry,
    private val getMomentByIdUseCase: GetMomentByIdUseCase,
    private val getProfileInUrlUseCase: GetProfileInUrlUseCase,
) : ViewModel() {

    private val uiState = MutableStateFlow(UiState())

    data class AccountSendOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0,
        val data: AccountSendOtp? = null,
    ) : BaseState()

    // Resend keeps its own slot, so its loading and rate-limit state never overwrite the first
    // send's state.
    data class AccountResendOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0,
        val data: AccountSendOtp? = null,
    ) : BaseState()

    data class AccountVerifyOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0,
        val data: AccountVerifyOtp? = null,
    ) : BaseState()

    // This replaces all three sub-states at once, clearing loading flags, errors and rate-limit
    // timers together.
    fun resetUiState() {
        uiState.update {
            UiState()
        }
    }

    // Each key written here must match, letter for letter, the key its getter reads. Otherwise the
    // getter falls back to its default. The stored values survive process death through
    // SavedStateHandle, so the getters still work after a restore without this being called again.
    fun saveStartScreenData(args: LoginV2FragmentArgs) {
        savedStateHandle["popupToId"] = args.popupToId
        savedStateHandle["popUpToInclusive"] = args.popUpToInclusive
        savedStateHandle["navigationId"] = args.navigationId
        savedStateHandle["idToPlay"] = args.idToPlay
        savedStateHandle["playDirect"] = args.playDirect
        savedStateHandle["resultKey"] = args.resultKey
        // The key names differ from the argument names here (packageName, typeOfIdPlay,
        // deepLinkBuyNoAds). Readers must use the key string, not the argument name.
        savedStateHandle["packageNamePartner"] = args.packageName
        savedStateHandle["packageNamePartnerInHouse"] = args.packageNameInHouse
        savedStateHandle["type"] = args.typeOfIdPlay
        savedStateHandle["isPlayFromSchedules"] = args.isPlaySchedules
        savedStateHandle["idOfSchedule"] = args.idOfSchedules
        savedStateHandle["navigationPayment"] = args.navigationPayment
        savedStateHandle["NoAdsPackageDeepLink"] = args.deepLinkBuyNoAds
        savedStateHandle["login_queue_input_phone_description"] = args.loginInputPhoneDescription
        savedStateHandle["login_queue_input_phone_verify_token"] = args.loginInputPhoneVerifyToken
    }

    private val idToPlay: String
        get() = savedStateHandle["idToPlay"] ?: ""

    fun packageNamePartner(): String = savedStateHandle["packageNamePartner"] ?: ""

    fun packageNamePartnerInHouse(): String = savedStateHandle["packageNamePartnerInHouse"] ?: ""

    fun playDirect(): Boolean = savedStateHandle["playDirect"] ?: false

    // -1 means no popup target was saved. Callers should test for -1 before using it as a
    // destination id.
    fun popUpToId(): Int = savedStateHandle["popupToId"] ?: -1

    fun popUpToInclusive(): Boolean = savedStateHandle["popUpToInclusive"] ?: false

    // 0 is returned when no navigation id was saved.
    private val navigationId: Int
        get() = savedStateHandle["navigationId"] ?: 0

    fun resultKey(): String = savedStateHandle["resultKey"] ?: ""

    // Returns "" until saveVerifyOtpToken has run, so an empty result means no OTP has been
    // verified yet.
    fun verifyOtpToken(): String = savedStateHandle["VerifyOtpToken"] ?: ""

    fun saveVerifyOtpToken(verifyToken: String) {
        savedStateHandle["VerifyOtpToken"] = verifyToken
    }

    fun saveGetListDeviceToken(verifyToken: String) {
        savedStateHandle["GetListDeviceToken"] = verifyToken
    }

    fun saveLastSentOtpMethod(otpMethod: String) {
        savedStateHandle["LastSentOtpMethod"] = otpMethod
    }

    // All three queue values are written together, so they always come from the same call.
    fun saveLoginQueueToken(type: String, value:String, roomId: String) {
        savedStateHandle["login_queue_token_type"] = type
        savedStateHandle["login_queue_token_value"] = value
        savedStateHandle["login_queue_room_id"] = roomId
    }

    private val loginQueueInputPhoneVerifyToken: String
        get() = savedStateHandle["login_queue_input_phone_verify_token"] ?: ""

    // Writing an empty string clears the token. The getter treats "" the same as a missing key.
    fun resetLoginQueueInputPhoneVerifyToken() {
        savedStateHandle["login_queue_input_phone_verify_token"] = ""
    }

    data class UiState(
        val verifyAccountOtpUiState: AccountVerifyOtpUiState = AccountVerifyOtpUiState(),
        val sendAccountOtpUiState: AccountSendOtpUiState = AccountSendOtpUiState(),
        val resendAccountOtpUiState: AccountResendOtpUiState = AccountResendOtpUiState(),
    )

    // The three OTP states override every field except isRequiredLogin, so it stays false for
    // them.
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        open val isRequiredLogin: Boolean = false
        open val isRateLimit: Boolean = false
        open val timeLimitInSecond: Long = 0
    }

    companion object
}
