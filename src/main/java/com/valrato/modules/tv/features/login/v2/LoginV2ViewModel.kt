/*
 * Drives a TV login screen. UI code passes UiEvent objects to onUiEvent and observes a single
 * UiState stream, while navigation arguments and login tokens are kept in the SavedStateHandle so
 * they survive process recreation. Each event that calls a user, QR, OTP, login or device use case
 * first replaces the whole UiState with a fresh one whose only non-null part is that event's
 * sub-state with isLoading true. It then overwrites that with a copy holding the data or the
 * error, so at most one sub-state is non-null at a time. GetUserPackage, GetNotification and
 * ResetEventTrigger run in their own IO scopes and never touch UiState, and the two login-queue
 * events write a finished state without any call. saveStartScreenData fills the handle that the
 * many getters read; until it runs, those getters return their defaults.
 */
package com.valrato.modules.tv.features.login.v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.user.login.LoginToken
import com.valrato.modules.domain.model.user.login.ValidUser
import com.valrato.modules.domain.usecase.EventTriggerUseCase
import com.valrato.modules.domain.usecase.payment.GetUserPackageCheckPlanUseCase
import com.valrato.modules.domain.usecase.user.AccountLoginQrCodeTvUseCase
import com.valrato.modules.domain.usecase.user.GetInformationQuickLoginUseCase
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase
import com.valrato.modules.domain.usecase.user.login.LoginUseCase
import com.valrato.modules.domain.usecase.user.otp.AccountOtpUseCase
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.user.LoginQrCodeTvUseCase
import com.valrato.modules.domain.usecase.user.SubscribeUserUseCase
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade
import com.valrato.modules.tv.handler.limit_ccu.SubscribeTopicManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.valrato.modules.domain.model.user.otp.AccountSendOtp
import com.valrato.modules.domain.model.user.otp.AccountVerifyOtp
import com.valrato.modules.domain.model.payment.Package
import com.valrato.modules.domain.model.user.InformationQuickLogin
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.model.user.login.GetListDevice
import com.valrato.modules.domain.model.Response

// Receives UI events. Most of them replace the UI state with a loading state for
// the event, run the use case behind it and then store its result in that state.
@HiltViewModel
class LoginV2ViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getUserInforUseCase: GetUserInforUseCase,
    private val getUserPackageCheckPlanUseCase: GetUserPackageCheckPlanUseCase,
    private val getNotificationUseCase: GetNotificationUseCase,
    private val getInformationQuickLoginUseCase: GetInformationQuickLoginUseCase,
    private val loginQrCodeTvUseCase: LoginQrCodeTvUseCase,
    private val accountLoginQrCodeTvUseCase: AccountLoginQrCodeTvUseCase,
    private val sharedPreferences: SharedPreferences,
    private val adsInfor: AdsInfor,
    internal val subscribeUserUseCase: SubscribeUserUseCase,
    internal val moviesUseCase: MoviesUseCase,
    private val loginUseCase: LoginUseCase,
    private val accountOtpUseCase: AccountOtpUseCase,
    internal val mqttFacade: MqttFacade,
    private val eventTriggerUseCase: EventTriggerUseCase,
    internal val subscribeTopicManager: SubscribeTopicManager
) : ViewModel() {
    /**
     * The single mutable state. Every writer below replaces the whole value instead of merging
     * into it, because each update lambda ignores its argument and returns a state built from its
     * own loadingState. Example: if Login is still running when ValidateUser starts,
     * ValidateUser's loading state replaces Login's. When Login then finishes, its result state
     * drops ValidateUser's sub-state again, and whichever write lands last is what observers see.
     */
    private val _uiState = MutableStateFlow(UiState())

    /**
     * Returns without waiting for any result. Every branch only launches a coroutine, so outcomes
     * reach the UI later through uiState or, for the detached branches, only through their side
     * effects.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetUserInformation -> {
                launchInViewModelScope {
                    // Built once and reused as the base of every later write in this coroutine.
                    // The result states below therefore contain getUserInformationUiState and
                    // nothing from other events.
                    val loadingState = UiState(
                        getUserInformationUiState = GetUserInformationUiState(
                            isLoading = true
                        )
                    )
                    _uiState.update { loadingState }

                    // The when has no else branch, so a result matching none of the three cases
                    // leaves the state at isLoading true. RequiredLogin is tested before the
                    // general Result.Error branch and is the only case that sets isRequiredLogin
                    // to true.
                    when (val result = getUserInforUseCase()) {
                        is Result.Success -> {
                            // The MQTT step runs only when the preference flag is on. It is
                            // launched in its own IO scope and not awaited, so the success state
                            // below is written without waiting for doWithSuccessDataUserId, and
                            // that call is not cancelled together with viewModelScope.
                            if (sharedPreferences.configEnableMqtt()) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    doWithSuccessDataUserId(result)
                                }
                            }
                            // The ?. on loadingState.getUserInformationUiState never
                            // short-circuits here, because loadingState set that field above. The
                            // same holds for every ?.copy on a loading state in this class.
                            _uiState.update {
                                loadingState.copy(
                                    getUserInformationUiState = loadingState.getUserInformationUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Result.UserError.RequiredLogin -> {
                            _uiState.update {
                                loadingState.copy(
                                    getUserInformationUiState = loadingState.getUserInformationUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message,
                                        isRequiredLogin = true
                                    )
                                )
                            }
                        }

                        is Result.Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    getUserInformationUiState = loadingState.getUserInformationUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message,
                                        isRequiredLogin = false
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.GetUserPackage -> {
                // Runs in a new scope that is not a child of viewModelScope, so clearing the
                // ViewModel does not cancel it. No UiState is written: callers see the outcome
                // only through the saved ad user type.
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                    when (val result = getUserPackageCheckPlanUseCase()) {
                        is Result.Success -> {
                            // A user with an ad-free plan that has days left counts as Vip.
                            var userType = "Free"
                            // One qualifying package is enough, and later packages cannot turn Vip
                            // back to Free. Example: packages (dis-ads, 0 days) and (dis-ads, 3
                            // days) give Vip; (dis-ads, 0 days) alone, another planType with days
                            // left, or an empty list give Free.
                            for (packageUser in result.data) {
                                if (packageUser.planType == "dis-ads" && packageUser.leftDate > 0) {
                                    userType = "Vip"
                                }
                            }
                            // The same value goes first to persistent preferences and then to the
                            // in-memory adsInfor, so both hold it once this coroutine finishes.
                            sharedPreferences.saveUserTypeAds(userType)
                            adsInfor.updateUserTypeAds(userType)
                        }

                        is Result.UserError, is Result.Error -> {
                            // Any matched error, including a user error such as required login,
                            // writes Free to both stores. A failed check therefore replaces
                            // whatever ad type was saved before.
                            sharedPreferences.saveUserTypeAds("Free")
                            adsInfor.updateUserTypeAds("Free")
                        }
                    }
                }
            }

            is UiEvent.GetLoginQrCodeInformation -> {
                launchInViewModelScope {

                    val loadingState = UiState(
                        getLoginQrCodeInformationUiState = GetLoginQrCodeInformationUiState(
                            isLoading = true
                        )
                    )
                    _uiState.update { loadingState }

                    // deviceModel is passed straight through. Branches are tried top to bottom, so
                    // the Internet and RateLimit cases are handled before the general Result.Error
                    // branch; only the Internet case sets errorInternet and only RateLimit sets
                    // isRateLimit true.
                    when (val result = getInformationQuickLoginUseCase(uiEvent.deviceModel)) {
                        is Result.Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    getLoginQrCodeInformationUiState = loadingState.getLoginQrCodeInformationUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Result.Error.Internet -> {
                            // A random Int is appended to the message with no separator, so
                            // repeated internet failures give different texts. Example: message
                            // "No connection" with 42 gives "No connection42", and with -7 gives
                            // "No connection-7"; comparing this text to a fixed string will not
                            // match.
                            _uiState.update {
                                loadingState.copy(
                                    getLoginQrCodeInformationUiState = loadingState.getLoginQrCodeInformationUiState?.copy(
                                        isLoading = false,
                                        errorMessage = "${result.message}${Random.nextInt()}",
                                        isRateLimit = false,
                                        errorInternet = true
                                    )
                                )
                            }
                        }

                        is Result.ServerError.RateLimit -> {
                            // GetLoginQrCodeInformationUiState has no timeLimitInSecond parameter,
                            // so its timeLimitInSecond stays at the BaseState default 0 whatever
                            // the server sends.
                            _uiState.update {
                                loadingState.copy(
                                    getLoginQrCodeInformationUiState = loadingState.getLoginQrCodeInformationUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message,
                                        isRateLimit = true
                                    )
                                )
                            }
                        }

                        is Result.Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    getLoginQrCodeInformationUiState = loadingState.getLoginQrCodeInformationUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message,
                                        isRateLimit = false
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.LoginQrCode -> {
                launchInViewModelScope {

                    val loadingState = UiState(
                        loginQrCodeUiState = LoginQrCodeUiState(
                            isLoading = true
                        )
                    )
                    _uiState.update { loadingState }

                    // Follows the QR information handler but has no Internet branch. The error
                    // message is stored unchanged, and LoginQrCodeUiState has no errorInternet
                    // flag.
                    when (val result = accountLoginQrCodeTvUseCase(uiEvent.loginKey)) {
                        is Result.Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginQrCodeUiState = loadingState.loginQrCodeUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Result.ServerError.RateLimit -> {
                            // As with the QR information state, LoginQrCodeUiState keeps no
                            // timeLimitInSecond, so only the flag and the message are stored.
                            _uiState.update {
                                loadingState.copy(
                                    loginQrCodeUiState = loadingState.loginQrCodeUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message,
                                        isRateLimit = true
                                    )
                                )
                            }
                        }

                        is Result.Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginQrCodeUiState = loadingState.loginQrCodeUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message,
                                        isRateLimit = false
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.GetNotification -> {
                // The returned notifications are discarded and nothing is written to UiState; any
                // effect happens inside the use case. skip and limit are passed on unchanged.
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                    getNotificationUseCase(uiEvent.skip, uiEvent.limit)
                }
            }

            is UiEvent.SubscribeUser -> {
                launchInViewModelScope {
                    // Loading state for the subscription step. Both result branches below build on
                    // it, so after this event only subscribeUserUiState is non-null.
                    val loadingState = UiState(
                        subscribeUserUiState = SubscribeUserUiState(
                            isLoading = true
                        )
                    )
                    _uiState.update { loadingState }

                    // The VOD stream request runs only when the event carries vodUiEvent; otherwise
                    // vodResult stays null. Its result is never shown. It only decides
                    // shouldNavigateToPayment, which is true only when it returned
                    // Result.UserError.RequiredVip.
                    val vodDeferred = uiEvent.vodUiEvent?.let { vodStreamUiEvent ->
                        viewModelScope.async { prepareBlock(vodStreamUiEvent) }
                    }

                    // Both async blocks are started before either is awaited, so the VOD request
                    // and doBlock run concurrently and the wait is about the longer of the two,
                    // not their sum. Both are children of viewModelScope, so clearing the
                    // ViewModel cancels them along with this coroutine.
                    val subscribeDeferred = viewModelScope.async { doBlock() }

                    // Awaiting vodDeferred first does not hold back doBlock, which is already
                    // running. If either block throws, await rethrows the exception here and
                    // neither result branch runs.
                    val vodResult = vodDeferred?.await()
                    val result = subscribeDeferred.await()

                    // Only Success and Result.Error are handled. shouldNavigateToPayment is
                    // computed the same way in both, so a VIP-required VOD answer is reported even
                    // when the subscription call fails.
                    when (result) {
                        is Result.Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    subscribeUserUiState = loadingState.subscribeUserUiState?.copy(
                                        isLoading = false,
                                        data = result.data,
                                        shouldNavigateToPayment = vodResult is Result.UserError.RequiredVip
                                    )
                                )
                            }
                        }

                        is Result.Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    subscribeUserUiState = loadingState.subscribeUserUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message,
                                        shouldNavigateToPayment = vodResult is Result.UserError.RequiredVip
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.AccountSendOtp -> {
                launchInViewModelScope {
                    val loadingState = UiState(
                        accountSendOtpUiState = AccountSendOtpUiState(
                            isLoading = true
                        )
                    )
                    _uiState.update { loadingState }

                    // purpose is the literal "login_fpl", the same text as LOGIN_TYPE_FID in the
                    // companion object. The two are not linked, so editing one leaves the other
                    // unchanged. The same literal appears in the resend, verify and validate-user
                    // calls.
                    val result = accountOtpUseCase
                        .accountSendOtpUseCase(
                            phoneNumber = uiEvent.phoneNumber,
                            verifyToken = uiEvent.verifyToken,
                            purpose = "login_fpl",
                            otpMethod = uiEvent.otpMethod
                        )
                    when (result) {
                        is Result.Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    accountSendOtpUiState = loadingState.accountSendOtpUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Result.ServerError.RateLimit -> {
                            _uiState.update {
                                // The var is reassigned once to a copy carrying the rate-limit
                                // fields, which gives the same result as a single copy expression.
                                // timeLimitInSecond is taken from the server result. Example: 60
                                // stays in the sub-state until the next event replaces the whole
                                // UiState.
                                var accountOtpUiState = loadingState.accountSendOtpUiState
                                accountOtpUiState = accountOtpUiState?.copy(
                                    isLoading = false,
                                    isRateLimit = true,
                                    errorMessage = result.message,
                                    timeLimitInSecond = result.timeLimitInSecond
                                )
                                loadingState.copy(
                                    accountSendOtpUiState = accountOtpUiState
                                )
                            }
                        }

                        is Result.Error -> {
                            // Other errors leave isRateLimit false and timeLimitInSecond 0,
                            // because both come from the defaults of the fresh loading state.
                            _uiState.update {
                                loadingState.copy(
                                    accountSendOtpUiState = loadingState.accountSendOtpUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.AccountResendOtp -> {
                launchInViewModelScope {
                    val loadingState = UiState(
                        accountResendOtpUiState = AccountResendOtpUiState(
                            isLoading = true
                        )
                    )
                    _uiState.update { loadingState }

                    // Unlike the send call, resend passes no verifyToken. Its success data has the
                    // same AccountSendOtp type as send, but it is stored in its own
                    // accountResendOtpUiState field.
                    val result = accountOtpUseCase
                        .accountResendOtpUseCase(
                            phoneNumber = uiEvent.phoneNumber,
                            purpose = "login_fpl",
                            otpMethod = uiEvent.otpMethod
                        )
                    when (result) {
                        is Result.Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    accountResendOtpUiState = loadingState.accountResendOtpUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Result.ServerError.RateLimit -> {
                            _uiState.update {
                                var accountOtpUiState = loadingState.accountResendOtpUiState
                                accountOtpUiState = accountOtpUiState?.copy(
                                    isLoading = false,
                                    isRateLimit = true,
                                    errorMessage = result.message,
                                    timeLimitInSecond = result.timeLimitInSecond
                                )
                                loadingState.copy(
                                    accountResendOtpUiState = accountOtpUiState
                                )
                            }
                        }

                        is Result.Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    accountResendOtpUiState = loadingState.accountResendOtpUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.AccountVerifyOtp -> {
                launchInViewModelScope {
                    val loadingState = UiState(
                        accountVerifyOtpUiState = AccountVerifyOtpUiState(
                            isLoading = true
                        )
                    )
                    _uiState.update { loadingState }

                    // The event's otpCode is passed as the otp argument. phoneNumber and otpMethod
                    // default to empty strings in the event and reach the use case as "" when the
                    // caller omits them.
                    val result = accountOtpUseCase
                        .accountVerifyOtpUseCase(
                            phoneNumber = uiEvent.phoneNumber,
                            otp = uiEvent.otpCode,
                            purpose = "login_fpl",
                            otpMethod = uiEvent.otpMethod
                        )
                    when (result) {
                        is Result.Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    accountVerifyOtpUiState = loadingState.accountVerifyOtpUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Result.ServerError.RateLimit -> {
                            _uiState.update {
                                var accountOtpUiState = loadingState.accountVerifyOtpUiState
                                accountOtpUiState = accountOtpUiState?.copy(
                                    isLoading = false,
                                    isRateLimit = true,
                                    errorMessage = result.message,
                                    timeLimitInSecond = result.timeLimitInSecond
                                )
                                loadingState.copy(
                                    accountVerifyOtpUiState = accountOtpUiState
                                )
                            }
                        }

                        is Result.Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    accountVerifyOtpUiState = loadingState.accountVerifyOtpUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.Login -> {
                launchInViewModelScope {
                    val loadingState = UiState(
                        loginUiState = LoginUiState(
                            isLoading = true
                        )
                    )
                    _uiState.update { loadingState }

                    // On success the LoginToken is stored as loginUiState.data. The rate-limit and
                    // error branches have the same shape as the OTP handlers.
                    val result = loginUseCase
                        .accountLoginUseCase(
                            phoneNumber = uiEvent.phoneNumber,
                            verifyToken = uiEvent.verifyToken
                        )
                    when (result) {
                        is Result.Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginUiState = loadingState.loginUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Result.ServerError.RateLimit -> {
                            _uiState.update {
                                var uiState = loadingState.loginUiState
                                uiState = uiState?.copy(
                                    isLoading = false,
                                    isRateLimit = true,
                                    errorMessage = result.message,
                                    timeLimitInSecond = result.timeLimitInSecond
                                )
                                loadingState.copy(
                                    loginUiState = uiState
                                )
                            }
                        }

                        is Result.Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginUiState = loadingState.loginUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.LoginQueueLogin -> {
                launchInViewModelScope {
                    // Writes a finished loginUiState directly, with no use case and no loading
                    // step. Observers of loginUiState see the same shape as after a successful
                    // Login call, with data built from the event's token fields.
                    _uiState.update {
                        UiState(
                            loginUiState = LoginUiState(
                                isLoading = false,
                                data = LoginToken(
                                    1,
                                    data = LoginToken.Data(
                                        uiEvent.tokenValue,
                                        uiEvent.tokenType
                                    )
                                )
                            )
                        )
                    }
                }
            }

            is UiEvent.RemoveDevice -> {
                launchInViewModelScope {
                    val loadingState = UiState(
                        removeDeviceUiState = RemoveDeviceUiState(
                            isLoading = true
                        )
                    )
                    _uiState.update { loadingState }

                    // listDevice goes to the use case as given, including an empty list. Success
                    // data is a LoginToken, the same type that Login produces.
                    val result = loginUseCase
                        .removeDeviceUseCase(
                            listDevice = uiEvent.listDevice,
                            verifyToken = uiEvent.verifyToken
                        )
                    when (result) {
                        is Result.Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    removeDeviceUiState = loadingState.removeDeviceUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Result.ServerError.RateLimit -> {
                            _uiState.update {
                                var uiState = loadingState.removeDeviceUiState
                                uiState = uiState?.copy(
                                    isLoading = false,
                                    isRateLimit = true,
                                    errorMessage = result.message,
                                    timeLimitInSecond = result.timeLimitInSecond
                                )
                                loadingState.copy(
                                    removeDeviceUiState = uiState
                                )
                            }
                        }

                        is Result.Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    removeDeviceUiState = loadingState.removeDeviceUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.ValidateUser -> {
                launchInViewModelScope {
                    val loadingState = UiState(
                        validateUserUiState = ValidateUserUiState(
                            isLoading = true
                        )
                    )
                    _uiState.update { loadingState }

                    // Checks the phone number with the fixed purpose literal. On success ValidUser
                    // is stored; rate-limit and error handling match the other login calls.
                    val result = loginUseCase
                        .validUserUseCase(
                            phoneNumber = uiEvent.phoneNumber,
                            purpose = "login_fpl"
                        )
                    when (result) {
                        is Result.Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    validateUserUiState = loadingState.validateUserUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Result.ServerError.RateLimit -> {
                            _uiState.update {
                                var uiState = loadingState.validateUserUiState
                                uiState = uiState?.copy(
                                    isLoading = false,
                                    isRateLimit = true,
                                    errorMessage = result.message,
                                    timeLimitInSecond = result.timeLimitInSecond
                                )
                                loadingState.copy(
                                    validateUserUiState = uiState
                                )
                            }
                        }

                        is Result.Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    validateUserUiState = loadingState.validateUserUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.LoginQueueValidateUser -> {
                launchInViewModelScope {
                    // Stores the event's verifyToken as if ValidateUser had succeeded, with no
                    // network call. Only verifyToken is passed to ValidUser.Data.
                    _uiState.update {
                        UiState(
                            validateUserUiState = ValidateUserUiState(
                                isLoading = false,
                                data = ValidUser(
                                    1,
                                    data = ValidUser.Data(
                                        verifyToken = uiEvent.verifyToken
                                    )
                                )
                            )
                        )
                    }
                }
            }

            is UiEvent.GetListDevice -> {
                launchInViewModelScope {
                    val loadingState = UiState(
                        getListDeviceUiState = GetListDeviceUiState(
                            isLoading = true
                        )
                    )
                    _uiState.update { loadingState }

                    // Sends only the verify token. The screen can keep that token with
                    // saveGetListDeviceToken and read it back through getListDeviceToken(); the
                    // branches mirror the OTP handlers.
                    val result = loginUseCase
                        .getListDeviceUseCase(
                            verifyToken = uiEvent.verifyToken
                        )
                    when (result) {
                        is Result.Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    getListDeviceUiState = loadingState.getListDeviceUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Result.ServerError.RateLimit -> {
                            _uiState.update {
                                var uiState = loadingState.getListDeviceUiState
                                uiState = uiState?.copy(
                                    isLoading = false,
                                    isRateLimit = true,
                                    errorMessage = result.message,
                                    timeLimitInSecond = result.timeLimitInSecond
                                )
                                loadingState.copy(
                                    getListDeviceUiState = uiState
                                )
                            }
                        }

                        is Result.Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    getListDeviceUiState = loadingState.getListDeviceUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.ResetEventTrigger -> {
                // Like GetUserPackage, this runs detached on IO and changes no UiState. Nothing
                // awaits deleteAllEventTrigger, so onUiEvent returns before the deletion finishes.
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                    eventTriggerUseCase.deleteAllEventTrigger()
                }
            }
        }
    }

    /**
     * Read-only view of _uiState. Being a StateFlow, it does not re-emit a value equal to the
     * current one, and a slow collector may never see the loading state if the result replaces it
     * first.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Runs action in viewModelScope, so work started through it is cancelled when the ViewModel is
     * cleared. The branches that build their own CoroutineScope are not cancelled this way.
     */
    private fun launchInViewModelScope(action: suspend () -> Unit) {
        viewModelScope.launch {
            action.invoke()
        }
    }

    /**
     * Reads the value saveStartScreenData stored from args.idOfSchedules. Returns null before that
     * method runs.
     */
    fun idOfSchedules(): String? = savedStateHandle.get<String>("idOfSchedule")

    /**
     * Nullable with no fallback, unlike playDirect(), which falls back to false.
     */
    fun isPlayFromSchedules(): Boolean? = savedStateHandle.get<Boolean>("isPlayFromSchedules")

    fun idToPlay(): String = savedStateHandle.get<String>("idToPlay") ?: ""

    /**
     * Falls back to -1 when the key is absent. The private navigationId property reads the same
     * key but falls back to 0.
     */
    fun navigationId(): Int = savedStateHandle.get<Int>("navigationId") ?: -1

    /**
     * The key "type" is written from args.typeOfIdPlay in saveStartScreenData.
     */
    fun eventTypeOfIdToPlay(): String = savedStateHandle.get<String>("type") ?: ""

    /**
     * "blockType" is not set by saveStartScreenData. It holds a value only if the handle received
     * one with its initial arguments; otherwise "" is returned.
     */
    fun blockTypeOfIdToPlay(): String = savedStateHandle.get<String>("blockType") ?: ""

    fun navigationPayment(): String? = savedStateHandle.get<String>("navigationPayment")

    /**
     * The key "NoAdsPackageDeepLink" is filled from args.deepLinkBuyNoAds.
     */
    fun deepLinkBuyNoAds(): String? = savedStateHandle.get<String>("NoAdsPackageDeepLink")

    /**
     * Returns "" until saveGetListDeviceToken stores a token. The setter writes the same key text
     * as a literal rather than through GET_LIST_DEVICE_TOKEN.
     */
    fun getListDeviceToken(): String =
        savedStateHandle.get<String>(
            GET_LIST_DEVICE_TOKEN
        ) ?: ""

    /**
     * Returns "" until saveLastSentOtpMethod runs. An empty string means either never saved or
     * saved as empty.
     */
    fun lastSentOtpMethod(): String =
        savedStateHandle.get<String>(
            LAST_SENT_OTP_METHOD
        ) ?: ""

    /**
     * Filled by saveStartScreenData from args.loginInputPhoneVerifyToken and set to "" by
     * resetLoginQueueInputPhoneVerifyToken, so "" means either never set or reset.
     */
    fun loginQueueInputPhoneVerifyToken(): String = savedStateHandle.get<String>(
        LOGIN_QUEUE_INPUT_PHONE_VERIFY_TOKEN
    ) ?: ""

    fun loginQueueInputPhoneDescription(): String = savedStateHandle.get<String>(
        LOGIN_QUEUE_INPUT_PHONE_DESCRIPTION
    ) ?: ""

    /**
     * This getter and the next two read what saveLoginQueueToken writes together. Each falls back
     * to "" on its own.
     */
    fun loginQueueTokenValue(): String = savedStateHandle.get<String>(
        LOGIN_QUEUE_TOKEN_VALUE
    ) ?: ""

    fun loginQueueTokenType(): String = savedStateHandle.get<String>(
        LOGIN_QUEUE_TOKEN_TYPE
    ) ?: ""

    fun loginQueueRoomId(): String = savedStateHandle.get<String>(
        LOGIN_QUEUE_ROOM_ID
    ) ?: ""

    /**
     * Key names used by the getters above. The setters further down and saveStartScreenData spell
     * the same keys as string literals, so a rename here has to be repeated there.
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

    /**
     * Common flags for every sub-state, with defaults false, "" and 0. Each data class overrides
     * only some of them in its constructor; the others keep these defaults and cannot be changed
     * through copy, which only takes constructor parameters. Example: GetUserInformationUiState
     * always reports isRateLimit false and timeLimitInSecond 0.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        open val isRateLimit: Boolean = false
        open val timeLimitInSecond: Long = 0L
        open val isRequiredLogin: Boolean = false
    }

    /**
     * One nullable sub-state per kind of result. null means that kind has not been written since
     * the last full replacement of the state.
     */
    data class UiState(
        val getLoginQrCodeInformationUiState: GetLoginQrCodeInformationUiState? = null,
        val loginQrCodeUiState: LoginQrCodeUiState? = null,
        val getUserInformationUiState: GetUserInformationUiState? = null,
        val getUserPackageUiState: GetUserPackageUiState? = null,
        val subscribeUserUiState: SubscribeUserUiState? = null,
        val accountSendOtpUiState: AccountSendOtpUiState? = null,
        val accountResendOtpUiState: AccountResendOtpUiState? = null,
        val accountVerifyOtpUiState: AccountVerifyOtpUiState? = null,
        val validateUserUiState: ValidateUserUiState? = null,
        val loginUiState: LoginUiState? = null,
        val removeDeviceUiState: RemoveDeviceUiState? = null,
        val getListDeviceUiState: GetListDeviceUiState? = null,
    )

    /**
     * Filled by ValidateUser or LoginQueueValidateUser. data is non-null only after a success or
     * the queue shortcut, and the rate-limit fields are set only in the RateLimit branch.
     */
    data class ValidateUserUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0L,
        val data: ValidUser? = null,
    ) : BaseState()

    /**
     * A plain interface, not sealed, so a new event type compiles without a branch in onUiEvent.
     * Such an event is then ignored there, as a Vod passed on its own is.
     */
    interface UiEvent {
        /**
         * onUiEvent handles it only as the payload of SubscribeUser, where it is passed to
         * prepareBlock. All three fields default to empty strings.
         */
        data class Vod(val id: String = "", val episodeId: String = "", val bitrateId: String = "") : UiEvent

        /**
         * verifyToken is required here, while the resend event has none. otpMethod defaults to ""
         * and is passed on unchanged.
         */
        data class AccountSendOtp(
            val phoneNumber: String,
            val verifyToken: String,
            val otpMethod: String = ""
        ) : UiEvent

        data class AccountVerifyOtp(
            val phoneNumber: String = "",
            val otpCode: String,
            val otpMethod: String = ""
        ) : UiEvent

        data class AccountResendOtp(
            val phoneNumber: String = "",
            val otpMethod: String = ""
        ) : UiEvent

        object GetUserInformation : UiEvent

        object GetUserPackage : UiEvent

        /**
         * A null vodUiEvent skips the VOD request, which leaves shouldNavigateToPayment false.
         */
        data class SubscribeUser(val vodUiEvent: Vod? = null) :
            UiEvent

        data class ValidateUser(val phoneNumber: String) : UiEvent

        data class Login(val phoneNumber: String, val verifyToken: String) : UiEvent

        data class GetLoginQrCodeInformation(val deviceModel: String) : UiEvent

        data class LoginQrCode(val loginKey: String) : UiEvent

        data class LoginQueueValidateUser(val verifyToken: String) : UiEvent

        /**
         * Declared as type then value, but onUiEvent passes tokenValue first and tokenType second
         * to LoginToken.Data by position. That order has to match LoginToken.Data's constructor.
         */
        data class LoginQueueLogin(val tokenType: String, val tokenValue: String) : UiEvent

        data class GetListDevice(val verifyToken: String) : UiEvent

        data class RemoveDevice(val verifyToken: String, val listDevice: List<String>) : UiEvent

        data class GetNotification(
            val skip: Int,
            val limit: Int
        ) : UiEvent

        object ResetEventTrigger : UiEvent
    }

    /**
     * Send and resend share the data type AccountSendOtp but use separate UiState fields. The
     * fresh loading state of either event still clears both.
     */
    data class AccountSendOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0,
        val data: AccountSendOtp? = null,
    ) : BaseState()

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

    /**
     * Clears every sub-state at once. A coroutine still running from an earlier event writes its
     * result afterwards, because its update does not look at the current value.
     */
    fun resetUiState() {
        _uiState.update {
            UiState()
        }
    }

    /**
     * Copies the navigation arguments into the handle, one key per argument, so the getters return
     * them after process recreation as well. Calling it again overwrites all fifteen keys with the
     * new args.
     */
    fun saveStartScreenData(args: LoginV2FragmentArgs) {
        savedStateHandle["popupToId"] = args.popupToId
        savedStateHandle["popUpToInclusive"] = args.popUpToInclusive
        savedStateHandle["navigationId"] = args.navigationId
        savedStateHandle["idToPlay"] = args.idToPlay
        savedStateHandle["playDirect"] = args.playDirect
        savedStateHandle["resultKey"] = args.resultKey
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

    /**
     * Reads the same key as idToPlay() with the same "" fallback.
     */
    private val idToPlay: String
        get() = savedStateHandle["idToPlay"] ?: ""

    fun packageNamePartner(): String = savedStateHandle["packageNamePartner"] ?: ""

    fun packageNamePartnerInHouse(): String = savedStateHandle["packageNamePartnerInHouse"] ?: ""

    fun playDirect(): Boolean = savedStateHandle["playDirect"] ?: false

    fun popUpToId(): Int = savedStateHandle["popupToId"] ?: -1

    fun popUpToInclusive(): Boolean = savedStateHandle["popUpToInclusive"] ?: false

    /**
     * Same key as navigationId(), but the fallback is 0 instead of -1.
     */
    private val navigationId: Int
        get() = savedStateHandle["navigationId"] ?: 0

    fun resultKey(): String = savedStateHandle["resultKey"] ?: ""

    /**
     * Paired with saveVerifyOtpToken. The literal "VerifyOtpToken" is the same text as
     * VERIFY_OTP_TOKEN.
     */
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

    /**
     * Writes all three login-queue values in one call. An empty roomId is stored as given and
     * reads back the same as a missing one.
     */
    fun saveLoginQueueToken(type: String, value:String, roomId: String) {
        savedStateHandle["login_queue_token_type"] = type
        savedStateHandle["login_queue_token_value"] = value
        savedStateHandle["login_queue_room_id"] = roomId
    }

    private val loginQueueInputPhoneVerifyToken: String
        get() = savedStateHandle["login_queue_input_phone_verify_token"] ?: ""

    /**
     * Sets "" instead of removing the key. The getter cannot tell this apart from a key that was
     * never set.
     */
    fun resetLoginQueueInputPhoneVerifyToken() {
        savedStateHandle["login_queue_input_phone_verify_token"] = ""
    }

    /**
     * Holds the device list for the verify token sent with GetListDevice, plus the usual loading
     * and rate-limit fields.
     */
    data class GetListDeviceUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0L,
        val data: GetListDevice? = null
    ): BaseState()

    /**
     * errorInternet is set true only by the Internet branch. There is no timeLimitInSecond
     * override, so it stays 0.
     */
    data class GetLoginQrCodeInformationUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: InformationQuickLogin? = null,
        override val isRateLimit: Boolean = false,
        val errorInternet: Boolean = false
    ): BaseState()

    /**
     * One of two sub-states that override isRequiredLogin; onUiEvent sets it true only after
     * Result.UserError.RequiredLogin.
     */
    data class GetUserInformationUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: UserInfor? = null
    ): BaseState()

    /**
     * Data is typed as a package list, but the package event in onUiEvent writes its result to
     * preferences and not to this state.
     */
    data class GetUserPackageUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: List<Package>? = null
    ): BaseState()

    /**
     * A successful QR login stores the same LoginToken type as phone login. Rate-limit wait times
     * are not kept.
     */
    data class LoginQrCodeUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        val data: LoginToken? = null
    ): BaseState()

    data class LoginUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0L,
        val data: LoginToken? = null
    ) : BaseState()

    /**
     * Success data is a LoginToken, the same type as after Login.
     */
    data class RemoveDeviceUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0L,
        val data: LoginToken? = null
    ) : BaseState()

    /**
     * Has no rate-limit fields of its own. data is the Response from doBlock, and
     * shouldNavigateToPayment comes from the VOD check.
     */
    data class SubscribeUserUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Response? = null,
        val shouldNavigateToPayment: Boolean = false
    ) : BaseState()
}
