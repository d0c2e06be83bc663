/*
 * Drives a TV login flow. Screens pass UiEvent values to onUiEvent, which launches one coroutine
 * per event, calls the matching use case and publishes the outcome as one nested sub-state inside
 * the single UiState exposed as uiState. A request publishes a UiState where only its own step is
 * non-null, so observers read the step they care about and treat null as belonging to another
 * request. Navigation arguments take a separate path: the save methods copy fragment arguments
 * into the SavedStateHandle, and the getters read them back with fixed defaults. The package check
 * and the notification fetch bypass uiState and run in their own scopes.
 */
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
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.user.SubscribeUserUseCase
import kotlinx.coroutines.flow.StateFlow
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.UserCheckPin
import com.valrato.modules.domain.model.user.UserResetPin
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCreatePin
import com.valrato.modules.domain.model.user.InformationQuickLogin
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.model.util.Country
import com.valrato.modules.tv.home.LoginFirstTimeDialogArgs
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.payment.Package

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
    internal val subscribeUserUseCase: SubscribeUserUseCase,
    internal val moviesUseCase: MoviesUseCase,
    private val userPassManagementCreatePinUseCase: UserPassManagementCreatePinUseCase,
    private val userCheckPinUseCase: UserCheckPinUseCase,
    private val userResetPinUseCase: UserResetPinUseCase
) : ViewModel() {
    // Single mutable holder of the screen state. Only the request branches of onUiEvent and
    // resetUiState write it, always through update.
    private val _uiState = MutableStateFlow(UiState())
    // Read-only view of _uiState for observers. As a StateFlow it keeps only the latest value and
    // conflates equal consecutive data-class values, so a collector that subscribes late sees the
    // last published result and may never see the loading step.
    val uiState = _uiState.asStateFlow()

    // Dispatches on the concrete event type. UiEvent is a plain interface, so the trailing else
    // branch ignores any event without its own case, including a bare Vod, which this method only
    // reads as the payload of SubscribeUser. The call returns at once because the work runs in
    // launched coroutines, so events sent in quick succession run concurrently and the last one to
    // write wins.
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetCounties -> {
                // Every request branch below follows the same pattern: build a loading UiState
                // that holds only this step, publish it, suspend on the use case, then publish a
                // copy of that loading state with isLoading false and either data or errorMessage
                // set.
                launchRequest {
                    val loadingState = UiState(
                        getCountriesUiState = GetCountriesUiState(isLoading = true)
                    )
                    // Publishing before the suspending call lets the UI show progress. It also
                    // drops the sub-state of every other step, so a screen watching, for example,
                    // loginPhoneUiState sees null from this point on.
                    _uiState.update { loadingState }
                    when (val result = getCountryUseCase.invoke()) {
                        is Success -> {
                            // The update lambda ignores its argument and rebuilds from
                            // loadingState, so anything another request wrote to _uiState while
                            // this call was suspended is replaced. The safe call on
                            // getCountriesUiState always finds a value, because loadingState set
                            // it just above.
                            _uiState.update {
                                loadingState.copy(
                                    getCountriesUiState = loadingState.getCountriesUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            // On failure data keeps its default empty list. The UI must test
                            // errorMessage, not the list, to tell an error apart from a successful
                            // result with no countries.
                            _uiState.update {
                                loadingState.copy(
                                    getCountriesUiState = loadingState.getCountriesUiState?.copy(
                                        isLoading = false,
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
                        loginPhoneUiState = LoginPhoneUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // This use case takes the country code first and the phone number second.
                    // Several use cases below take the same two values in the opposite order, so
                    // keep each call in the order it already has.
                    when (val result = loginOtpPasswordUseCase.invoke(
                        uiEvent.countryCode, uiEvent.phoneNumber
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginPhoneUiState = loadingState.loginPhoneUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginPhoneUiState = loadingState.loginPhoneUiState?.copy(
                                        isLoading = false,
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
                        resetTokenUiState = ResetTokenUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // Same country-code-then-phone order as LoginPhone. The returned Login is
                    // stored as data in resetTokenUiState.
                    when (val result = resetTokenUseCase.invoke(
                        uiEvent.countryCode, uiEvent.phoneNumber
                    ))
                    {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetTokenUiState = loadingState.resetTokenUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetTokenUiState = loadingState.resetTokenUiState?.copy(
                                        isLoading = false,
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
                            isLoading = true
                        )
                    )
                    _uiState.update { loadingState }
                    // GetUserInformation is an object, so the call passes no arguments. This is
                    // one of only two branches that handle UserError.RequiredLogin; the other is
                    // CreatePin.
                    when (val result = getUserInforUseCase.invoke()) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    getUserInformationUiState = loadingState.getUserInformationUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    getUserInformationUiState = loadingState.getUserInformationUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message,
                                    )
                                )
                            }
                        }

                        is UserError.RequiredLogin -> {
                            // A login-required result keeps the message and also raises
                            // isRequiredLogin. That flag is what lets the screen tell this case
                            // apart from an ordinary Error, which leaves it false.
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
                    }
                }
            }

            is UiEvent.ConvertTokenUser -> {
                launchRequest {
                    val loadingState = UiState(
                        convertTokenUiState = ConvertTokenUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // The explicit Result<ConvertToken> type fixes the type of the when subject.
                    // The Success branch therefore sees data as ConvertToken, which is the type
                    // convertTokenUiState.data holds.
                    when (val result: Result<ConvertToken> =
                        convertTokenUseCase.invoke(uiEvent.token)) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    convertTokenUiState = loadingState.convertTokenUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    convertTokenUiState = loadingState.convertTokenUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message,
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.GetUserPackage -> {
                // Runs in a new standalone scope on the IO dispatcher instead of through
                // launchRequest. Its lifetime is not tied to this view model, it never touches
                // uiState, and its effect is the ads user type written to preferences and to
                // adsInfor.
                CoroutineScope(EmptyCoroutineContext)
                    .launch(Dispatchers.IO) {
                        when (val result = getUserPackageCheckPlanUseCase.invoke()) {
                            is Success -> {
                                // Starts at "Free" and can only be promoted inside the loop, never
                                // demoted. An empty package list therefore saves "Free".
                                var userTypeAds = "Free"
                                // Any single package with planType "dis-ads" and leftDate above 0
                                // makes the user "Vip", whatever its position in the list.
                                // Example: packages (dis-ads, 0) and (dis-ads, 5) give "Vip"
                                // through the second entry. A lone (dis-ads, 0), or a package of
                                // another type with leftDate 30, leaves "Free".
                                result.data.forEach { packageUser ->
                                    if (packageUser.planType == "dis-ads" && packageUser.leftDate > 0) {
                                        userTypeAds = "Vip"
                                    }
                                }
                                // The value is persisted first and then pushed to adsInfor. Both
                                // receive the same string, so they agree once this coroutine
                                // finishes.
                                sharedPreferences.apply {
                                    saveUserTypeAds(userTypeAds)
                                }
                                adsInfor.updateUserTypeAds(userTypeAds)
                            }

                            is UserError, is Error -> {
                                // Every failure, whether a UserError or an Error, writes "Free" to
                                // both places. A failed check therefore replaces any "Vip" stored
                                // earlier.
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
                        getLoginQrCodeInformationUiState = GetLoginQrCodeInformationUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // The device model string is passed through unchanged. The returned
                    // InformationQuickLogin lands in getLoginQrCodeInformationUiState.data.
                    when (val result = getInformationQuickLoginUseCase.invoke(uiEvent.deviceModel)) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    getLoginQrCodeInformationUiState = loadingState.getLoginQrCodeInformationUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    getLoginQrCodeInformationUiState = loadingState.getLoginQrCodeInformationUiState?.copy(
                                        isLoading = false,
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
                        loginQrCodeUiState = LoginQrCodeUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // On success the Login goes to loginQrCodeUiState.data. On Error only the
                    // message is kept and data stays null.
                    when (val result = loginQrCodeTvUseCase.invoke(uiEvent.loginKey)) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginQrCodeUiState = loadingState.loginQrCodeUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginQrCodeUiState = loadingState.loginQrCodeUiState?.copy(
                                        isLoading = false,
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
                        loginPasswordUiState = LoginPasswordUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // Unlike LoginPhone, this use case takes the phone number before the country
                    // code, then the password, then an empty string as its fourth argument.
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
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginPasswordUiState = loadingState.loginPasswordUiState?.copy(
                                        isLoading = false,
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
                        resetPasswordOtpUiState = ResetPasswordOtpUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // The phone number comes first and the country code second, matching
                    // LoginPassword rather than LoginPhone.
                    when (val result = resetPasswordOtpUseCase.invoke(
                        uiEvent.phoneNumber,
                        uiEvent.countryCode
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetPasswordOtpUiState = loadingState.resetPasswordOtpUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetPasswordOtpUiState = loadingState.resetPasswordOtpUiState?.copy(
                                        isLoading = false,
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
                        verifyOtpUiState = VerifyOtpUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // The call order is phone number, country code, OTP code, then an empty
                    // string. The event declares the country code first, so map the values by
                    // name, not by position.
                    when (val result = verifyOtpUseCase.invoke(
                        uiEvent.phoneNumber, uiEvent.countryCode, uiEvent.otpCode, ""
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    verifyOtpUiState = loadingState.verifyOtpUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    verifyOtpUiState = loadingState.verifyOtpUiState?.copy(
                                        isLoading = false,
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
                        loginVerifyOtpUiState = LoginVerifyOtpUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // Sends only the phone number, OTP type and code, with no country code. The
                    // result goes to loginVerifyOtpUiState, which is a different field from the
                    // verifyOtpUiState filled by VerifyOtp.
                    when (val result = loginVerifyOtpUseCase.invoke(
                        uiEvent.phoneNumber, uiEvent.otpType, uiEvent.otpCode
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginVerifyOtpUiState = loadingState.loginVerifyOtpUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginVerifyOtpUiState = loadingState.loginVerifyOtpUiState?.copy(
                                        isLoading = false,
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
                        resetOtpUiState = ResetOtpUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // The ResetOtp event calls resendOtpUseCase, with the country code first. Its
                    // state lives in resetOtpUiState.
                    when (val result = resendOtpUseCase.invoke(uiEvent.countryCode, uiEvent.phoneNumber)) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetOtpUiState = loadingState.resetOtpUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetOtpUiState = loadingState.resetOtpUiState?.copy(
                                        isLoading = false,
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
                        createPasswordUiState = CreatePasswordUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // The event's single password is passed twice, so the use case's third and
                    // fourth arguments always match. verifyToken is passed last.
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
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    createPasswordUiState = loadingState.createPasswordUiState?.copy(
                                        isLoading = false,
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
                        resetPasswordUiState = ResetPasswordUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // Named arguments map the event onto the reset call. The one password fills
                    // both password and confirmPassword, the event's verifyToken is sent as otp,
                    // token is empty, and deviceId is read from shared preferences at call time.
                    when (val result = resetPasswordUseCase.invoke(
                        phone = uiEvent.phoneNumber,
                        password = uiEvent.password,
                        confirmPassword = uiEvent.password,
                        otp = uiEvent.verifyToken,
                        token = "",
                        deviceId = sharedPreferences.androidId()
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetPasswordUiState = loadingState.resetPasswordUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    resetPasswordUiState = loadingState.resetPasswordUiState?.copy(
                                        isLoading = false,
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
                        loginSendOtpUiState = LoginSendOtpUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // Sends the phone number and OTP type only. The resulting Login is stored in
                    // loginSendOtpUiState.
                    when (val result = loginSendOtpUseCase.invoke(
                        uiEvent.phoneNumber, uiEvent.otpType
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginSendOtpUiState = loadingState.loginSendOtpUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginSendOtpUiState = loadingState.loginSendOtpUiState?.copy(
                                        isLoading = false,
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
                        loginResendOtpUiState = LoginResendOtpUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // Takes the same arguments as LoginSendOtp, but the outcome goes to
                    // loginResendOtpUiState. A resend therefore never reuses the send step's
                    // state.
                    when (val result = loginResendOtpUseCase.invoke(
                        uiEvent.phoneNumber,
                        uiEvent.otpType
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginResendOtpUiState = loadingState.loginResendOtpUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginResendOtpUiState = loadingState.loginResendOtpUiState?.copy(
                                        isLoading = false,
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
                        loginChangePasswordUiState = LoginChangePasswordUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // Takes verifyToken first, then password and confirmPassword as two separate
                    // values. CreatePassword and ResetPassword instead duplicate a single
                    // password. The result type here is Response, not Login.
                    when (val result = loginChangePasswordUseCase.invoke(
                        uiEvent.verifyToken, uiEvent.password, uiEvent.confirmPassword
                    )) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginChangePasswordUiState = loadingState.loginChangePasswordUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    loginChangePasswordUiState = loadingState.loginChangePasswordUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.GetNotification -> {
                // Like GetUserPackage, this runs in a standalone scope on the IO dispatcher and
                // passes skip and limit by name. uiState is not touched.
                CoroutineScope(EmptyCoroutineContext)
                    .launch(Dispatchers.IO) {
                        getNotificationUseCase.invoke(
                            skip = uiEvent.skip,
                            limit = uiEvent.limit
                        )
                    }
            }

            is UiEvent.SubscribeUser -> {
                // Combines a subscription request with an optional VOD check. The subscription
                // result decides whether data or errorMessage is set; the VOD result only sets
                // shouldNavigateToPayment.
                launchRequest {
                    val loadingState = UiState(
                        subscribeUserUiState = SubscribeUserUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    
                    // Xử lý song song vodStream và subscribeUser
                    val vodDeferred = uiEvent.vodUiEvent?.let { vodUiEvent ->
                        viewModelScope.async {
                            // Runs in viewModelScope rather than as a child of the coroutine
                            // started by launchRequest. It is started only when vodUiEvent is
                            // non-null; otherwise vodDeferred is null.
                            vodStream(vodUiEvent)
                        }
                    }
                    
                    // Started unconditionally, right after the VOD call. The total wait is about
                    // the slower of the two calls rather than their sum.
                    val subscribeDeferred = viewModelScope.async {
                        subscribeUserSuspend()
                    }
                    
                    // Chờ cả hai kết quả
                    val vodResult = vodDeferred?.await()
                    // Awaiting the VOD result first does not hold up the subscription call, which
                    // is already running. vodResult is null when the event carried no Vod.
                    val subscribeResult = subscribeDeferred.await()
                    
                    // Example: a subscription Success with vodResult RequiredVip sets data and a
                    // true navigation flag. An Error with vodResult null sets the error message
                    // and a false flag.
                    when (subscribeResult) {
                        is Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    subscribeUserUiState = loadingState.subscribeUserUiState?.copy(
                                        isLoading = false,
                                        data = subscribeResult.data,
                                        // Chỉ điều hướng nếu vodStream trả về yêu cầu vip
                                        shouldNavigateToPayment = vodResult is com.valrato.modules.domain.model.Result.UserError.RequiredVip
                                    )
                                )
                            }
                        }
                        is Error -> {
                            // The payment flag is computed the same way here. A failed
                            // subscription still requests navigation when the VOD check returned
                            // RequiredVip.
                            _uiState.update {
                                loadingState.copy(
                                    subscribeUserUiState = loadingState.subscribeUserUiState?.copy(
                                        isLoading = false,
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
                    // This sub-state reports problems through hasError and message, not through
                    // BaseState's errorMessage. The loading state starts with hasError false.
                    val loadingState = UiState(
                        userPassManagementCreatePinUiState = UserPassManagementCreatePinUiState(isLoading = true, hasError = false)
                    )
                    _uiState.update { loadingState }
                    when (val result = userPassManagementCreatePinUseCase.invoke(
                        uiEvent.pin, uiEvent.pinConfirm
                    )) {
                        is Success -> {
                            // A Success result alone is not enough: only status 1 counts as a
                            // created PIN. Example: status 1 with msg "ok" sets message and data.
                            // Status 0 goes to the else branch, which sets hasError true and
                            // copies the returned code, leaving data null.
                            if (result.data.status == 1) {
                                _uiState.update {
                                    loadingState.copy(
                                        userPassManagementCreatePinUiState = loadingState.userPassManagementCreatePinUiState?.copy(
                                            isLoading = false,
                                            message = result.data.msg,
                                            data = result.data
                                        )
                                    )
                                }
                            } else {
                                _uiState.update {
                                    loadingState.copy(
                                        userPassManagementCreatePinUiState = loadingState.userPassManagementCreatePinUiState?.copy(
                                            isLoading = false,
                                            hasError = true,
                                            message = result.data.msg,
                                            errorCode = result.data.code
                                        )
                                    )
                                }
                            }
                        }
                        is UserError.RequiredLogin -> {
                            // A login-required result sets isRequiredLogin without setting
                            // hasError. Checking hasError alone therefore misses this case.
                            _uiState.update {
                                loadingState.copy(
                                    userPassManagementCreatePinUiState = loadingState.userPassManagementCreatePinUiState?.copy(
                                        isLoading = false,
                                        message = result.message,
                                        isRequiredLogin = true
                                    )
                                )
                            }
                        }
                        is Error -> {
                            // A generic Error ignores result.message and shows a fixed Vietnamese
                            // message asking the user to try again. errorCode keeps its default
                            // "0".
                            _uiState.update {
                                loadingState.copy(
                                    userPassManagementCreatePinUiState = loadingState.userPassManagementCreatePinUiState?.copy(
                                        isLoading = false,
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
                        userCheckPinUiState = UserCheckPinUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // Arguments go in the order pin, clientId, type, verifyToken. This differs
                    // from the field order of the CheckPin event.
                    when (val result = userCheckPinUseCase.invoke(
                        uiEvent.pin, uiEvent.clientId, uiEvent.type, uiEvent.verifyToken
                    )) {
                        is Success -> {
                            // Even on Success, the response's message and errorCode are copied
                            // into errorMessage and errorCode. A non-empty errorMessage does not
                            // by itself mean the call failed; data is set only on this path.
                            _uiState.update {
                                loadingState.copy(
                                    userCheckPinUiState = loadingState.userCheckPinUiState?.copy(
                                        isLoading = false,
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
                                        isLoading = false,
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
                        userResetPinUiSate = UserResetPinUiState(isLoading = true)
                    )
                    _uiState.update { loadingState }
                    // The use case receives confirmPin first and pin last. verifyToken moves from
                    // second place in the event to fourth place in the call.
                    when (val result = userResetPinUseCase.invoke(
                        uiEvent.confirmPin, uiEvent.clientId, uiEvent.type, uiEvent.verifyToken, uiEvent.pin
                    )) {
                        is Success -> {
                            // As with CheckPin, a successful response still fills errorMessage and
                            // errorCode from its own fields. The state field is spelled
                            // userResetPinUiSate and must be referenced under that name.
                            _uiState.update {
                                loadingState.copy(
                                    userResetPinUiSate = loadingState.userResetPinUiSate?.copy(
                                        isLoading = false,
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
                                        isLoading = false,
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

    // Runs the given suspending action in the view model's scope.
    private suspend fun vodStream(uiEvent: UiEvent.Vod) = VodStreamSuspendLambda(this, uiEvent)

    // Returns the value that subscribeDeferred awaits. onUiEvent then branches on it as a Result
    // with Success and Error cases.
    private suspend fun subscribeUserSuspend() = SubscribeUserSuspendLambda()

    // Wraps one request in viewModelScope.launch. The work is cancelled when the view model is
    // cleared, and the state updates run on viewModelScope's main dispatcher unless a use case
    // switches context itself.
    private fun launchRequest(
        action: suspend () -> Unit,
    ) {
        // No Job is kept, so a new event never cancels an older request of the same kind. Two
        // quick taps run two calls, and the one that finishes later writes last.
        viewModelScope.launch {
            action()
        }
    }

    // These strings double as SavedStateHandle keys. Some getters read through them while the save
    // methods write the same keys as literals, so each constant must stay identical to its
    // literal, for example COUNTRY_CODE and "countryCode".
    companion object {
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val BACKGROUND = "background"
        const val MESSAGE = "message"
        const val OTP_TYPE = "otpType"
        const val PASSWORD_TYPE = "passwordType"
        const val PHONE_NUMBER = "phoneNumber"
        const val COUNTRY_CODE = "countryCode"
        const val OTP_DESCRIPTION = "otpDescription"
        const val VERIFY_TOKEN = "verifyToken"
        const val CREATE_PASS_TITLE = "createPassTitle"
        const val CREATE_PASS_DES = "createPassDes"
    }

    // Reads the key saved from args.idToPlay by saveStartScreenData, returning "" when nothing was
    // stored.
    fun idToPlay(): String = savedStateHandle["idToPlay"] ?: ""

    // Reads the "type" key, which saveStartScreenData fills from args.typeOfIdPlay.
    fun eventTypeOfIdToPlay(): String = savedStateHandle["type"] ?: ""

    // Unlike most string getters here, this one returns null when saveStartScreenData stored no
    // value, so an absent id can be told apart from an empty one.
    fun idOfSchedules(): String? = savedStateHandle["idOfSchedule"]

    // No save method shown writes "blockType", so this returns "" unless something else puts that
    // key into the handle.
    fun blockTypeOfIdToPlay(): String = savedStateHandle["blockType"] ?: ""

    // Returns null, not false, until saveStartScreenData stores args.isPlaySchedules under this
    // key.
    fun isPlayFromSchedules(): Boolean? = savedStateHandle["isPlayFromSchedules"]

    // Written by saveLoginFirstTimeScreenData under the same string as DESCRIPTION.
    fun description(): String = savedStateHandle[DESCRIPTION] ?: ""

    fun background(): String = savedStateHandle[BACKGROUND] ?: ""

    // Written only by the LoginOverDeviceFragmentArgs overload of saveLoginPhone.
    fun message(): String = savedStateHandle[MESSAGE] ?: ""

    // All four methods that save phone data also write this key, so it holds the value from
    // whichever ran last.
    fun countryCode(): String = savedStateHandle[COUNTRY_CODE] ?: ""

    // Returns -1 when saveStartScreenData has not stored a navigation id.
    fun navigationId(): Int = savedStateHandle["navigationId"] ?: -1

    // Nullable, so a missing value stays null instead of becoming "".
    fun navigationPayment(): String? = savedStateHandle["navigationPayment"]

    // Reads the value saveLoginCreatePassword stored from args.popUpId, or -1 when that method has
    // not run.
    fun createPasswordPopUpToId(): Int = savedStateHandle["createPasswordPopupToId"] ?: -1

    // Returns false when saveLoginCreatePassword has not stored a value.
    fun createPasswordPopUpToInclusive(): Boolean = savedStateHandle["createPasswordPopUpToInclusive"] ?: false

    fun createPassTitle(): String = savedStateHandle[CREATE_PASS_TITLE] ?: ""

    fun createPassDes(): String = savedStateHandle[CREATE_PASS_DES] ?: ""

    // Holds the optional state of each login step.
    data class UiState(
        val getCountriesUiState: GetCountriesUiState? = null,
        val loginPhoneUiState: LoginPhoneUiState? = null,
        val resetTokenUiState: ResetTokenUiState? = null,

        // QR CODE
        val getLoginQrCodeInformationUiState: GetLoginQrCodeInformationUiState? = null,
        val loginQrCodeUiState: LoginQrCodeUiState? = null,
        val getUserInformationUiState: GetUserInformationUiState? = null,
        val convertTokenUiState: ConvertTokenUiState? = null,
        val getUserPackageUiState: GetUserPackageUiState? = null,

        // LOGIN VIA PASSWORD
        val loginPasswordUiState: LoginPasswordUiState? = null,
        val resetPasswordOtpUiState: ResetPasswordOtpUiState? = null,
        val verifyOtpUiState: VerifyOtpUiState? = null,
        val resetOtpUiState: ResetOtpUiState? = null,
        val resetPasswordUiState: ResetPasswordUiState? = null,
        val createPasswordUiState: CreatePasswordUiState? = null,

        // LOGIN VIA OTP
        val loginSendOtpUiState: LoginSendOtpUiState? = null,
        val loginResendOtpUiState: LoginResendOtpUiState? = null,
        val loginVerifyOtpUiState: LoginVerifyOtpUiState? = null,
        val loginChangePasswordUiState: LoginChangePasswordUiState? = null,

        // SUBSCRIBE PACKAGE
        val subscribeUserUiState: SubscribeUserUiState? = null,

        // USER
        val userPassManagementCreatePinUiState: UserPassManagementCreatePinUiState? = null,
        val userCheckPinUiState: UserCheckPinUiState? = null,
        val userResetPinUiSate: UserResetPinUiState? = null
    )

    // Supplies defaults for the three common fields, and a subclass that does not override one
    // always reports the base value. Only GetUserInformationUiState, GetUserPackageUiState and
    // UserPassManagementCreatePinUiState override isRequiredLogin, so every other sub-state always
    // reports false for it.
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        open val isRequiredLogin: Boolean = false
    }

    // Does not override errorMessage, which therefore stays empty. Failures are reported through
    // hasError plus message, and message also carries the success text. errorCode is a string that
    // defaults to "0".
    data class UserPassManagementCreatePinUiState(
        override val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val errorCode: String = "0",
        override val isRequiredLogin: Boolean = false,
        val data: UserPassManagementCreatePin? = null
    ) : BaseState()

    // errorCode and errorMessage come from the response even on success. A non-null data is what
    // marks that the call returned Success.
    data class UserCheckPinUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val errorCode: String = "",
        val data: UserCheckPin? = null
    ) : BaseState()

    // Filled by the VerifyOtp event, with data holding the Login returned after the OTP check.
    data class VerifyOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null
    ) : BaseState()

    // Has the same shape as UserCheckPinUiState. UiState holds it under the field name
    // userResetPinUiSate.
    data class UserResetPinUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val errorCode: String = "",
        val data: UserResetPin? = null
    ) : BaseState()

    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    // Reads the key written by saveOtpDescription or by the LoginVerifyOtpFragmentArgs overload of
    // saveLoginPhone. Returns "" when neither has run.
    fun otpDescription(): String {
        return savedStateHandle.get<String>("otpDescription") ?: ""
    }

    // Written by the LoginOverDeviceFragmentArgs and LoginVerifyOtpFragmentArgs overloads. The key
    // equals OTP_TYPE.
    fun otpType(): String {
        return savedStateHandle.get<String>("otpType") ?: ""
    }

    // Holds args.packageName from saveStartScreenData, stored under a different key name.
    fun packageNamePartner(): String {
        return savedStateHandle.get<String>("packageNamePartner") ?: ""
    }

    // Holds args.packageNameInHouse from saveStartScreenData.
    fun packageNamePartnerInHouse(): String {
        return savedStateHandle.get<String>("packageNamePartnerInHouse") ?: ""
    }

    // Written only by saveLoginCreatePassword. The key equals PASSWORD_TYPE.
    fun passwordType(): String {
        return savedStateHandle.get<String>("passwordType") ?: ""
    }

    fun phoneNumber(): String {
        return savedStateHandle.get<String>("phoneNumber") ?: ""
    }

    // Returns false when saveStartScreenData has not stored a value.
    fun playDirect(): Boolean {
        return savedStateHandle.get<Boolean>("playDirect") ?: false
    }

    // The key is spelled with a lower-case p in "popupToId", matching saveStartScreenData. Returns
    // -1 when unset.
    fun popUpToId(): Int {
        return savedStateHandle.get<Int>("popupToId") ?: -1
    }

    fun popUpToInclusive(): Boolean {
        return savedStateHandle.get<Boolean>("popUpToInclusive") ?: false
    }

    // Replaces the whole UI state with a fresh default one.
    fun resetUiState() {
        // A request still in flight will later publish its own loading state and result on top of
        // this reset.
        _uiState.update { UiState() }
    }

    fun resultKey(): String {
        return savedStateHandle.get<String>("resultKey") ?: ""
    }

    // Stores the create-password arguments. popUpId and popUpToInclusive go under keys distinct
    // from the start screen's popupToId and popUpToInclusive, so each screen's back-stack target
    // survives the other being saved.
    fun saveLoginCreatePassword(args: LoginCreatePasswordFragmentArgs) {
        savedStateHandle["countryCode"] = args.countryCode
        savedStateHandle["phoneNumber"] = args.phoneNumber
        savedStateHandle["verifyToken"] = args.verifyToken
        savedStateHandle["passwordType"] = args.passwordType
        savedStateHandle["createPasswordPopupToId"] = args.popUpId
        savedStateHandle["createPasswordPopUpToInclusive"] = args.popUpToInclusive
    }

    // These keys match BACKGROUND and DESCRIPTION and are read back by background() and
    // description().
    fun saveLoginFirstTimeScreenData(args: LoginFirstTimeDialogArgs) {
        savedStateHandle["background"] = args.background
        savedStateHandle["description"] = args.description
    }

    // Overload for the password input screen. It stores only the country code and phone number,
    // leaving any earlier message, title or OTP type in place.
    fun saveLoginPhone(args: LoginInputPasswordFragmentArgs) {
        savedStateHandle["countryCode"] = args.countryCode
        savedStateHandle["phoneNumber"] = args.phoneNumber
    }

    // Adds message, title and otpType on top of the phone data. Each value replaces whatever an
    // earlier overload saved under the same key.
    fun saveLoginPhone(args: LoginOverDeviceFragmentArgs) {
        savedStateHandle["countryCode"] = args.countryCode
        savedStateHandle["phoneNumber"] = args.phoneNumber
        savedStateHandle["message"] = args.message
        savedStateHandle["title"] = args.title
        savedStateHandle["otpType"] = args.otpType
    }

    // Stores the back-stack target under verifyOtpPopupToId and verifyOtpPopUpToInclusive. It also
    // stores the create-password texts and OTP description that createPassTitle(), createPassDes()
    // and otpDescription() read back.
    fun saveLoginPhone(args: LoginVerifyOtpFragmentArgs) {
        savedStateHandle["countryCode"] = args.countryCode
        savedStateHandle["phoneNumber"] = args.phoneNumber
        savedStateHandle["verifyOtpPopupToId"] = args.popUpId
        savedStateHandle["verifyOtpPopUpToInclusive"] = args.popUpToInclusive
        savedStateHandle["otpType"] = args.otpType
        savedStateHandle["createPassTitle"] = args.createPassTitle
        savedStateHandle["createPassDes"] = args.createPassDes
        savedStateHandle["otpDescription"] = args.otpDescription
    }

    // Overwrites only the description, so it can replace the text the LoginVerifyOtpFragmentArgs
    // overload stored.
    fun saveOtpDescription(otpDescription: String) {
        savedStateHandle["otpDescription"] = otpDescription
    }

    // Copies the entry arguments. Several are stored under names that differ from the argument
    // names, such as packageName under packageNamePartner, typeOfIdPlay under type and
    // isPlaySchedules under isPlayFromSchedules; the getters above read these keys.
    fun saveStartScreenData(args: LoginFragmentArgs) {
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
    }

    // Written only by the LoginOverDeviceFragmentArgs overload. The key equals TITLE.
    fun title(): String {
        return savedStateHandle.get<String>("title") ?: ""
    }

    // Returns -1 when the verify-OTP overload of saveLoginPhone has not stored a target.
    fun verifyOtpPopUpToId(): Int {
        return savedStateHandle.get<Int>("verifyOtpPopupToId") ?: -1
    }

    fun verifyOtpPopUpToInclusive(): Boolean {
        return savedStateHandle.get<Boolean>("verifyOtpPopUpToInclusive") ?: false
    }

    // Written only by saveLoginCreatePassword. The key equals VERIFY_TOKEN.
    fun verifyToken(): String {
        return savedStateHandle.get<String>("verifyToken") ?: ""
    }

    // Holds the ConvertToken from ConvertTokenUser. It has no login-required override, so only
    // errorMessage marks a failure.
    data class ConvertTokenUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: ConvertToken? = null
    ) : BaseState()

    // Filled by CreatePassword with the Login that the use case returns.
    data class CreatePasswordUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null
    ) : BaseState()

    // data defaults to an empty list rather than null, so a loading or failed state also shows no
    // countries.
    data class GetCountriesUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: List<Country> = emptyList()
    ) : BaseState()

    data class GetLoginQrCodeInformationUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: InformationQuickLogin? = null
    ) : BaseState()

    // onUiEvent sets isRequiredLogin to true in two sub-states only: this one and the PIN creation
    // state.
    data class GetUserInformationUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: UserInfor? = null
    ) : BaseState()

    val loginPhoneUiState = MutableStateFlow(LoginPhoneUiState())

    val loginPasswordUiState = MutableStateFlow(LoginPasswordUiState())

    val loginVerifyOtpUiState = MutableStateFlow(LoginVerifyOtpUiState())

    val loginSendOtpUiState = MutableStateFlow(LoginSendOtpUiState())

    val loginChangePasswordUiState = MutableStateFlow(LoginChangePasswordUiState())

    val getUserPackageUiState = MutableStateFlow(GetUserPackageUiState())

    val loginZaloPayQrCodeUiState = MutableStateFlow(LoginQrCodeUiState())

    val loginResendOtpUiState = MutableStateFlow(LoginResendOtpUiState())

    data class LoginPhoneUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    data class LoginPasswordUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    data class LoginVerifyOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    data class LoginSendOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    // data is a Response rather than a Login, matching the type LoginChangePassword's use case
    // returns.
    data class LoginChangePasswordUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Response? = null,
    ) : BaseState()

    data class GetUserPackageUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: List<Package>? = null,
    ) : BaseState()

    data class LoginQrCodeUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    data class LoginResendOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    // endregion

    interface UiEvent {
        // The field order pin, verifyToken, clientId, type differs from the use case's argument
        // order. onUiEvent maps the fields by name.
        data class CheckPin(
            val pin: String,
            val verifyToken: String,
            val clientId: String,
            val type: String
        ) : UiEvent
        // token is handed unchanged to convertTokenUseCase.
        data class ConvertTokenUser(
            val token: String
        ) : UiEvent
        // Has only one password field, which onUiEvent sends as both password arguments.
        data class CreatePassword(
            val countryCode: String,
            val phoneNumber: String,
            val password: String,
            val verifyToken: String
        ) : UiEvent

        object GetUserInformation: UiEvent

        // Handled outside uiState. Its outcome only changes the stored ads user type.
        object GetUserPackage: UiEvent

        // Requests the country list into getCountriesUiState.
        object GetCounties: UiEvent

        // skip and limit are passed by name to getNotificationUseCase, and onUiEvent applies no
        // check to them.
        data class GetNotification(
            val skip: Int,
            val limit: Int
        ): UiEvent

        // phoneNumber defaults to empty while otpType must be given. An event built without a
        // phone number therefore sends "".
        data class LoginResendOtp(
            val phoneNumber: String = "",
            val otpType: String
        ): UiEvent

        // Carries no country code. onUiEvent forwards the phone number, OTP type and code in that
        // order.
        data class LoginVerifyOtp(
            val phoneNumber: String = "",
            val otpType: String,
            val otpCode: String
        ): UiEvent

        // confirmPassword is sent as its own value, so the use case receives both entries exactly
        // as typed.
        data class LoginChangePassword(
            val password: String,
            val confirmPassword: String,
            val verifyToken: String
        ): UiEvent

        // pin and pinConfirm go to the use case in that order, and no comparison happens before
        // the call.
        data class CreatePin(
            val pin: String,
            val pinConfirm: String,
        ): UiEvent

        data class GetLoginQrCodeInformation(
            val deviceModel: String
        ): UiEvent

        data class LoginQrCode(
            val loginKey: String,
        ): UiEvent

        data class LoginSendOtp(
            val phoneNumber: String,
            val otpType: String,
        ): UiEvent

        data class LoginPhone(
            val countryCode: String,
            val phoneNumber: String
        ): UiEvent

        data class LoginPassword(
            val countryCode: String,
            val phoneNumber: String,
            val password: String
        ): UiEvent

        // onUiEvent handles this event with resendOtpUseCase.
        data class ResetOtp(val countryCode: String, val phoneNumber: String): UiEvent

        // verifyToken is what onUiEvent sends as the otp argument of the reset call.
        data class ResetPassword(val countryCode: String, val phoneNumber: String, val password: String, val verifyToken: String): UiEvent

        // verifyToken is second here but fourth in the use case call.
        data class ResetPin(val confirmPin: String, val verifyToken: String, val clientId: String, val type: String, val pin: String): UiEvent

        data class ResetPasswordOtp(val countryCode: String, val phoneNumber: String): UiEvent

        data class ResetToken(val countryCode: String, val phoneNumber: String): UiEvent

        // vodUiEvent is optional. With null, only the subscription runs and
        // shouldNavigateToPayment ends false.
        data class SubscribeUser(
            val vodUiEvent: Vod? = null
        ): UiEvent

        // Has no otpType, unlike LoginVerifyOtp. onUiEvent adds an empty string as the fourth
        // argument.
        data class VerifyOtp(val countryCode: String, val phoneNumber: String, val otpCode: String): UiEvent

        // All three ids default to empty. In onUiEvent this value reaches vodStream only as the
        // payload of SubscribeUser.
        data class Vod(
            val id: String = "",
            val episodeId: String = "",
            val bitrateId: String = ""
        ): UiEvent
    }

    // Filled by ResetToken with the Login its use case returns.
    data class ResetTokenUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null
    ) : BaseState()

    // Filled by the ResetOtp event through resendOtpUseCase.
    data class ResetOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null
    ): BaseState()

    data class ResetPasswordOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null
    ): BaseState()

    // Filled by ResetPassword. data is null whenever the call failed.
    data class ResetPasswordUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null
    ): BaseState()

    // shouldNavigateToPayment is true only when the optional VOD check returned
    // UserError.RequiredVip, whichever way the subscription ended.
    data class SubscribeUserUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Response? = null,
        val shouldNavigateToPayment: Boolean = false
    ): BaseState()
}
