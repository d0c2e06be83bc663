package com.valrato.modules.tv.features.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Result.Error
import com.valrato.modules.domain.model.Result.Success
import com.valrato.modules.domain.model.Result.UserError
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.user.ConvertToken
import com.valrato.modules.domain.usecase.payment.GetUserPackageCheckPlanUseCase
import com.valrato.modules.domain.usecase.user.ConvertTokenUseCase
import com.valrato.modules.domain.usecase.user.CreatePasswordUseCase
import com.valrato.modules.domain.usecase.user.GetInformationQuickLoginUseCase
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase
import com.valrato.modules.domain.usecase.user.LoginChangePasswordUseCase
import com.valrato.modules.domain.usecase.user.LoginOtpPasswordUseCase
import com.valrato.modules.domain.usecase.user.LoginPhoneUseCase
import com.valrato.modules.domain.usecase.user.LoginQrCodeTvUseCase
import com.valrato.modules.domain.usecase.user.LoginResendOtpUseCase
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase
import com.valrato.modules.domain.usecase.user.LoginVerifyOtpUseCase
import com.valrato.modules.domain.usecase.user.ResendOtpUseCase
import com.valrato.modules.domain.usecase.user.ResetPasswordOtpUseCase
import com.valrato.modules.domain.usecase.user.ResetPasswordUseCase
import com.valrato.modules.domain.usecase.user.ResetTokenUseCase
import com.valrato.modules.domain.usecase.user.UserCheckPinUseCase
import com.valrato.modules.domain.usecase.user.UserResetPinUseCase
import com.valrato.modules.domain.usecase.user.VerifyOtpUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCreatePinUseCase
import com.valrato.modules.domain.usecase.util.GetCountryUseCase
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

// Login view model. onUiEvent sends each UI event to its use case and writes the
// loading, success or error result into the UI state.
// Each request first replaces the whole UI state with a fresh loading state and then
// writes its result on top of that loading state.
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCountryUseCase: GetCountryUseCase,
    private val loginOtpPasswordUseCase: LoginOtpPasswordUseCase,
    private val resetTokenUseCase: ResetTokenUseCase,
    private val resendOtpUseCase: ResendOtpUseCase,
    private val getUserInforUseCase: GetUserInforUseCase,
    private val convertTokenUseCase: ConvertTokenUseCase,
    private val getUserPackageCheckPlanUseCase: GetUserPackageCheckPlanUseCase,
    private val getInformationQuickLoginUseCase: GetInformationQuickLoginUseCase,
    private val loginQrCodeTvUseCase: LoginQrCodeTvUseCase,
    private val loginPhoneUseCase: LoginPhoneUseCase,
    private val resetPasswordOtpUseCase: ResetPasswordOtpUseCase,
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val createPasswordUseCase: CreatePasswordUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val getNotificationUseCase: GetNotificationUseCase,
    private val loginChangePasswordUseCase: LoginChangePasswordUseCase,
    private val loginSendOtpUseCase: LoginSendOtpUseCase,
    private val loginResendOtpUseCase: LoginResendOtpUseCase,
    private val loginVerifyOtpUseCase: LoginVerifyOtpUseCase,
    private val sharedPreferences: SharedPreferences,
    private val adsInfor: AdsInfor,
    private val userPassManagementCreatePinUseCase: UserPassManagementCreatePinUseCase,
    private val userCheckPinUseCase: UserCheckPinUseCase,
    private val userResetPinUseCase: UserResetPinUseCase
) : ViewModel() {
    // Every sub-state starts at its default until the first event arrives.
    private val _uiState = MutableStateFlow(UiState())
    // This is a read-only view; writes go only through _uiState inside this class.
    val uiState = _uiState.asStateFlow()

    // Dispatches one event. Most branches follow three steps. First they build a UiState with only
    // their own sub-state set to loading. Then they publish it. Last, they publish a copy of that
    // loading state with loading cleared and the data or message filled in. GetUserPackage and
    // GetNotification publish nothing. Events not listed reach the empty else branch and are
    // dropped.
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetCounties -> {
                launchRequest {
                    // Built from UiState() with one field set, so every other sub-state goes back
                    // to its default. Example: an earlier login-phone error disappears as soon as
                    // countries start loading.
                    val loadingState = UiState(
                        getCountriesUiState = GetCountriesUiState(loading = true)
                    )
                    // The lambda ignores the current value, so the whole state is replaced, not
                    // merged.
                    _uiState.update { loadingState }
                    // Called only after the loading state is published, so observers always see
                    // loading = true before a result.
                    when (val result = getCountryUseCase.invoke()) {
                        is Success -> {
                            // Writes on top of loadingState, not the current value. If another
                            // event published its own loading state while this call was waiting,
                            // that state is replaced here and only this branch's result remains.
                            _uiState.update {
                                // The safe call never meets null here, because loadingState set
                                // this sub-state just above.
                                loadingState.copy(
                                    getCountriesUiState = loadingState.getCountriesUiState?.copy(
                                        loading = false,
                                        countries = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            // loading is cleared in both outcomes. On Error, countries keeps its
                            // default and only the message is set.
                            _uiState.update {
                                loadingState.copy(
                                    getCountriesUiState = loadingState.getCountriesUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.LoginPhone -> {
                launchRequest {
                    val loadingState = UiState(
                        loginPhoneUiState = LoginPhoneUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    // The argument order is country code, then phone number. Some calls below take
                    // them the other way round, so check each call's order when editing.
                    when (val result = loginOtpPasswordUseCase.invoke(
                        uiEvent.countryCode, uiEvent.phoneNumber
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginPhoneUiState = loadingState.loginPhoneUiState?.copy(
                                        loading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginPhoneUiState = loadingState.loginPhoneUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.ResetToken -> {
                launchRequest {
                    val loadingState = UiState(
                        resetTokenUiState = ResetTokenUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    // Uses the same country-code-first order as the login-phone call.
                    when (val result = resetTokenUseCase.invoke(
                        uiEvent.countryCode, uiEvent.phoneNumber
                    ))
                    {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetTokenUiState = loadingState.resetTokenUiState?.copy(
                                        loading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetTokenUiState = loadingState.resetTokenUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.GetUserInformation -> {
                launchRequest {
                    val loadingState = UiState(
                        getUserInformationUiState = GetUserInformationUiState(
                            loading = true
                        )
                    )
                    _uiState.update { loadingState }
                    // Only RequiredLogin sets requiredLogin = true, so screens can tell it apart
                    // from a plain Error while still showing the message.
                    when (val result = getUserInforUseCase.invoke()) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    getUserInformationUiState = loadingState.getUserInformationUiState?.copy(
                                        loading = false,
                                        userInfor = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    getUserInformationUiState = loadingState.getUserInformationUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message,
                                    )
                                )
                            }
                        }

                        is UserError.RequiredLogin -> {
                            _uiState.update {
                                loadingState.copy(
                                    getUserInformationUiState = loadingState.getUserInformationUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message,
                                        requiredLogin = true
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.ConvertTokenUser -> {
                launchRequest {
                    val loadingState = UiState(
                        convertTokenUiState = ConvertTokenUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    // The explicit type fixes the when to Result<ConvertToken>, so result.data in
                    // Success is a ConvertToken.
                    when (val result: Result<ConvertToken> =
                        convertTokenUseCase.invoke(uiEvent.token)) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    convertTokenUiState = loadingState.convertTokenUiState?.copy(
                                        loading = false,
                                        token = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    convertTokenUiState = loadingState.convertTokenUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message,
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.GetUserPackage -> {
                // Runs in a new CoroutineScope on Dispatchers.IO rather than viewModelScope, so
                // clearing this view model does not cancel it. Nothing here touches _uiState; the
                // only outputs are the saved ad type and adsInfor.
                CoroutineScope(EmptyCoroutineContext)
                    .launch(Dispatchers.IO) {
                        when (val result = getUserPackageCheckPlanUseCase.invoke()) {
                            is Success -> {
                                // Starts as "Free" and can only change to "Vip". One package with
                                // planType "dis-ads" and leftDate above zero is enough. The loop
                                // does not stop early, but later packages never turn it back.
                                // Example: [dis-ads with 0 days, dis-ads with 3 days] gives "Vip";
                                // [dis-ads with 0 days] or an empty list gives "Free".
                                var userTypeAds = "Free"
                                result.data.forEach { packageUser ->
                                    if (packageUser.planType == "dis-ads" && packageUser.leftDate > 0) {
                                        // leftDate must be strictly positive; a "dis-ads" package
                                        // with 0 days left does not count.
                                        userTypeAds = "Vip"
                                    }
                                }
                                // The same value goes to preferences first, then to adsInfor, so
                                // both hold the same ad type.
                                sharedPreferences.apply {
                                    saveUserTypeAds(userTypeAds)
                                }
                                adsInfor.updateUserTypeAds(userTypeAds)
                            }

                            is UserError, is Error -> {
                                // Any UserError or Error writes "Free" to both places, replacing
                                // what was saved before instead of keeping it.
                                sharedPreferences.apply {
                                    saveUserTypeAds("Free")
                                }
                                adsInfor.updateUserTypeAds("Free")
                            }
                        }
                    }
            }

            is UiEvent.GetLoginQrCodeInformation -> {
                launchRequest {
                    val loadingState = UiState(
                        getLoginQrCodeInformationUiState = GetLoginQrCodeInformationUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    when (val result = getInformationQuickLoginUseCase.invoke(uiEvent.deviceModel)) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    getLoginQrCodeInformationUiState = loadingState.getLoginQrCodeInformationUiState?.copy(
                                        loading = false,
                                        quickLoginInformation = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    getLoginQrCodeInformationUiState = loadingState.getLoginQrCodeInformationUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.LoginQrCode -> {
                launchRequest {
                    val loadingState = UiState(
                        loginQrCodeUiState = LoginQrCodeUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    when (val result = loginQrCodeTvUseCase.invoke(uiEvent.loginKey)) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginQrCodeUiState = loadingState.loginQrCodeUiState?.copy(
                                        loading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginQrCodeUiState = loadingState.loginQrCodeUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.LoginPassword -> {
                launchRequest {
                    val loadingState = UiState(
                        loginPasswordUiState = LoginPasswordUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    // Phone number comes before country code here, the reverse of
                    // loginOtpPasswordUseCase. The fourth argument is always an empty string.
                    when (val result = loginPhoneUseCase.invoke(
                        uiEvent.phoneNumber,
                        uiEvent.countryCode,
                        uiEvent.password,
                        ""
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginPasswordUiState = loadingState.loginPasswordUiState?.copy(
                                        loading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginPasswordUiState = loadingState.loginPasswordUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.ResetPasswordOtp -> {
                launchRequest {
                    val loadingState = UiState(
                        resetPasswordOtpUiState = ResetPasswordOtpUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    // Phone number first, then country code.
                    when (val result = resetPasswordOtpUseCase.invoke(
                        uiEvent.phoneNumber,
                        uiEvent.countryCode
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetPasswordOtpUiState = loadingState.resetPasswordOtpUiState?.copy(
                                        loading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetPasswordOtpUiState = loadingState.resetPasswordOtpUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.VerifyOtp -> {
                launchRequest {
                    val loadingState = UiState(
                        verifyOtpUiState = VerifyOtpUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    // Takes phone number, country code, OTP code, then an empty string as the
                    // fourth argument.
                    when (val result = verifyOtpUseCase.invoke(
                        uiEvent.phoneNumber, uiEvent.countryCode, uiEvent.otpCode, ""
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    verifyOtpUiState = loadingState.verifyOtpUiState?.copy(
                                        loading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    verifyOtpUiState = loadingState.verifyOtpUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.LoginVerifyOtp -> {
                launchRequest {
                    val loadingState = UiState(
                        loginVerifyOtpUiState = LoginVerifyOtpUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    // Takes phone number, OTP type and code; no country code is passed on this
                    // path.
                    when (val result = loginVerifyOtpUseCase.invoke(
                        uiEvent.phoneNumber, uiEvent.otpType, uiEvent.otpCode
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginVerifyOtpUiState = loadingState.loginVerifyOtpUiState?.copy(
                                        loading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginVerifyOtpUiState = loadingState.loginVerifyOtpUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.ResetOtp -> {
                launchRequest {
                    val loadingState = UiState(
                        resetOtpUiState = ResetOtpUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    // ResetOtp events are served by resendOtpUseCase and reported in
                    // resetOtpUiState. Country code comes first.
                    when (val result = resendOtpUseCase.invoke(uiEvent.countryCode, uiEvent.phoneNumber)) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetOtpUiState = loadingState.resetOtpUiState?.copy(
                                        loading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetOtpUiState = loadingState.resetOtpUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.CreatePassword -> {
                launchRequest {
                    val loadingState = UiState(
                        createPasswordUiState = CreatePasswordUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    // The one password from the event fills both the password and the confirmation
                    // argument. The result is stored in login, not data.
                    when (val result = createPasswordUseCase.invoke(
                        uiEvent.phoneNumber,
                        uiEvent.countryCode,
                        uiEvent.password,
                        uiEvent.password,
                        uiEvent.verifyToken
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    createPasswordUiState = loadingState.createPasswordUiState?.copy(
                                        loading = false,
                                        login = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    createPasswordUiState = loadingState.createPasswordUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.ResetPassword -> {
                launchRequest {
                    val loadingState = UiState(
                        resetPasswordUiState = ResetPasswordUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    // The event's password also fills passwordConfirm.
                    when (val result = resetPasswordUseCase.invoke(
                        phoneNumber = uiEvent.phoneNumber,
                        countryCode = uiEvent.countryCode,
                        password = uiEvent.password,
                        passwordConfirm = uiEvent.password,
                        otpCode = uiEvent.verifyToken,
                        verifyToken = ""
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetPasswordUiState = loadingState.resetPasswordUiState?.copy(
                                        loading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetPasswordUiState = loadingState.resetPasswordUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.LoginSendOtp -> {
                launchRequest {
                    val loadingState = UiState(
                        loginSendOtpUiState = LoginSendOtpUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    // Phone number, then OTP type; the resend call below takes the same pair.
                    when (val result = loginSendOtpUseCase.invoke(
                        uiEvent.phoneNumber, uiEvent.otpType
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginSendOtpUiState = loadingState.loginSendOtpUiState?.copy(
                                        loading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginSendOtpUiState = loadingState.loginSendOtpUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.LoginResendOtp -> {
                launchRequest {
                    val loadingState = UiState(
                        loginResendOtpUiState = LoginResendOtpUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    when (val result = loginResendOtpUseCase.invoke(
                        uiEvent.phoneNumber,
                        uiEvent.otpType
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginResendOtpUiState = loadingState.loginResendOtpUiState?.copy(
                                        loading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginResendOtpUiState = loadingState.loginResendOtpUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.LoginChangePassword -> {
                launchRequest {
                    val loadingState = UiState(
                        loginChangePasswordUiState = LoginChangePasswordUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    // Unlike CreatePassword, the confirmation here comes from the event's own
                    // confirmPassword.
                    when (val result = loginChangePasswordUseCase.invoke(
                        uiEvent.verifyToken, uiEvent.password, uiEvent.confirmPassword
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginChangePasswordUiState = loadingState.loginChangePasswordUiState?.copy(
                                        loading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginChangePasswordUiState = loadingState.loginChangePasswordUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.GetNotification -> {
                // Uses the same detached scope as GetUserPackage. The returned value is not stored
                // and no UI state is written.
                CoroutineScope(EmptyCoroutineContext)
                    .launch(Dispatchers.IO) {
                        getNotificationUseCase.invoke(
                            skip = uiEvent.skip,
                            limit = uiEvent.limit
                        )
                    }
            }

            is UiEvent.SubscribeUser -> {
                // Both requests below start before either is awaited, so the wait is the longer of
                // the two, not their sum.
                launchRequest {
                    val loadingState = UiState(
                        subscribeUserUiState = SubscribeUserUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    
                    // Xử lý song song vodStream và subscribeUser
                    val vodDeferred = uiEvent.vodUiEvent?.let { vodUiEvent ->
                        viewModelScope.async {
                            // Started only when the event carries a vodUiEvent. Without one,
                            // vodResult is null and payment navigation is never requested.
                            vodStream(vodUiEvent)
                        }
                    }
                    
                    // Launched in viewModelScope, not as a child of the coroutine that awaits it,
                    // so cancelling the waiting coroutine does not cancel this request.
                    val subscribeDeferred = viewModelScope.async {
                        subscribeUserSuspend()
                    }
                    
                    // Chờ cả hai kết quả
                    val vodResult = vodDeferred?.await()
                    // vodResult is awaited first. await rethrows any exception from its async
                    // block, and in that case no result is written and the loading state stays
                    // published.
                    val subscribeResult = subscribeDeferred.await()
                    
                    // Only Success and Error are handled. shouldNavigateToPayment depends only on
                    // vodResult and is set in both branches, so a failed subscription can still
                    // ask for the payment screen.
                    when (subscribeResult) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    subscribeUserUiState = loadingState.subscribeUserUiState?.copy(
                                        loading = false,
                                        data = subscribeResult.data,
                                        // Chỉ điều hướng nếu vodStream trả về yêu cầu vip
                                        shouldNavigateToPayment = vodResult is com.valrato.modules.domain.model.Result.UserError.RequiredVip
                                    )
                                )
                            }
                        }
                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    subscribeUserUiState = loadingState.subscribeUserUiState?.copy(
                                        loading = false,
                                        errorMessage = subscribeResult.message,
                                        shouldNavigateToPayment = vodResult is com.valrato.modules.domain.model.Result.UserError.RequiredVip
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.CreatePin -> {
                launchRequest {
                    // hasError is set to false explicitly, so the loading state starts with no
                    // error flag.
                    val loadingState = UiState(
                        userPassManagementCreatePinUiState = UserPassManagementCreatePinUiState(loading = true, hasError = false)
                    )
                    _uiState.update { loadingState }
                    when (val result = userPassManagementCreatePinUseCase.invoke(
                        uiEvent.pin, uiEvent.pinConfirm
                    )) {
                        is Success -> {
                            // Status 1 is the only success value. Any other status is shown as an
                            // error with the response's msg and code, and data stays unset.
                            if (result.data.status == 1) {
                                _uiState.update {
                                    loadingState.copy(
                                        userPassManagementCreatePinUiState = loadingState.userPassManagementCreatePinUiState?.copy(
                                            loading = false,
                                            message = result.data.msg,
                                            data = result.data
                                        )
                                    )
                                }
                            } else {
                                _uiState.update {
                                    loadingState.copy(
                                        userPassManagementCreatePinUiState = loadingState.userPassManagementCreatePinUiState?.copy(
                                            loading = false,
                                            hasError = true,
                                            message = result.data.msg,
                                            errorCode = result.data.code
                                        )
                                    )
                                }
                            }
                        }
                        is UserError.RequiredLogin -> {
                            // Kept above the Error branch because when takes the first matching
                            // branch. hasError stays false here; requiredLogin is the flag to
                            // check.
                            _uiState.update {
                                loadingState.copy(
                                    userPassManagementCreatePinUiState = loadingState.userPassManagementCreatePinUiState?.copy(
                                        loading = false,
                                        message = result.message,
                                        requiredLogin = true
                                    )
                                )
                            }
                        }
                        is Error -> {
                            // Shows a fixed message instead of result.message, and no errorCode is
                            // set.
                            _uiState.update {
                                loadingState.copy(
                                    userPassManagementCreatePinUiState = loadingState.userPassManagementCreatePinUiState?.copy(
                                        loading = false,
                                        hasError = true,
                                        message = "Đã xảy ra lỗi, vui lòng thử lại"
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.CheckPin -> {
                launchRequest {
                    val loadingState = UiState(
                        userCheckPinUiState = UserCheckPinUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    when (val result = userCheckPinUseCase.invoke(
                        uiEvent.pin, uiEvent.clientId, uiEvent.type, uiEvent.verifyToken
                    )) {
                        is Success -> {
                            // Success still copies the response's message and errorCode, so a
                            // non-null errorMessage alone does not mean the call failed; read data
                            // or errorCode.
                            _uiState.update {
                                loadingState.copy(
                                    userCheckPinUiState = loadingState.userCheckPinUiState?.copy(
                                        loading = false,
                                        errorMessage = result.data.message,
                                        errorCode = result.data.errorCode,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    userCheckPinUiState = loadingState.userCheckPinUiState?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.ResetPin -> {
                launchRequest {
                    val loadingState = UiState(
                        userResetPinUiSate = UserResetPinUiState(loading = true)
                    )
                    _uiState.update { loadingState }
                    // In this positional call, confirmPin comes first and pin last.
                    when (val result = userResetPinUseCase.invoke(
                        uiEvent.confirmPin, uiEvent.clientId, uiEvent.type, uiEvent.verifyToken, uiEvent.pin
                    )) {
                        is Success -> {
                            // As with CheckPin, the message and code are copied even on Success.
                            _uiState.update {
                                loadingState.copy(
                                    userResetPinUiSate = loadingState.userResetPinUiSate?.copy(
                                        loading = false,
                                        errorMessage = result.data.message,
                                        errorCode = result.data.errorCode,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    userResetPinUiSate = loadingState.userResetPinUiSate?.copy(
                                        loading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
