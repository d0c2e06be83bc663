/*
 * Runs the OTP send, resend and verify requests for settings screens and publishes their progress
 * and outcome as one observable UiState. A screen passes one of three UiEvent types to onUiEvent.
 * Each event starts a coroutine that first swaps the whole state for a loading snapshot of that
 * operation, then calls the matching AccountOtpUseCase method. It then writes success data,
 * rate-limit details or an error message onto that same snapshot. A verify token and the last OTP
 * method are stored in SavedStateHandle through paired save and read methods, and resetUiState
 * returns the state to empty.
 */
package com.valrato.modules.tv.features.setting

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.user.otp.AccountSendOtp
import com.valrato.modules.domain.model.user.otp.AccountVerifyOtp
import com.valrato.modules.domain.usecase.user.otp.AccountOtpUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies all three constructor dependencies. The SavedStateHandle is scoped to this
 * ViewModel's navigation entry.
 */
@HiltViewModel
class SettingVerifyOtpV2ViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val sharedPreferences: SharedPreferences,
    private val accountOtpUseCase: AccountOtpUseCase,
) : ViewModel() {

    companion object {
        const val OTP_MAIL = "otp_email"
        const val LOIN_FORGOT = "login_forgot_pass"
        const val LOGIN_CHANGE_PASS = "login_change_pass"
        const val REMOVE_AUTO_PAY = "remove_auto_pay"
        const val DISABLE_ACCOUNT = "disable_account"
        const val REMOVE_WALLET = "remove_wallet"

        /**
         * Key that saveVerifyOtpToken writes and verifyOtpToken reads in SavedStateHandle.
         */
        const val VERIFY_OTP_TOKEN = "VerifyOtpToken"

        const val GET_LIST_DEVICE_TOKEN = "GetListDeviceToken"

        const val VERITY_PAYMENT = "verify_payment"

        /**
         * Key that saveLastSentOtpMethod writes and lastSentOtpMethod reads in SavedStateHandle.
         */
        const val LAST_SENT_OTP_METHOD = "last_sent_otp_method"
    }

    /**
     * Only this class writes the mutable backing flow; observers get the read-only uiState view,
     * which always replays the latest value.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Each event type maps to exactly one use-case call in onUiEvent.
     */
    sealed interface UiEvent {
        // Send is the only event that carries a verifyToken, which is forwarded as the third
        // use-case argument.
        data class SettingSendOtp(
            val phoneNumber: String,
            val verifyToken: String,
            val typeOtp: String,
            val otpMethod: String = ""
        ) : UiEvent

        // Resend takes no verify token; only the phone number, OTP type and method are forwarded.
        data class SettingResendOtp(
            val phoneNumber: String = "",
            val typeOtp: String,
            val otpMethod: String = ""
        ) : UiEvent

        // Verify forwards otpCode as the second use-case argument, between phoneNumber and
        // typeOtp.
        data class SettingVerifyOtp(
            val phoneNumber: String = "",
            val otpCode: String,
            val typeOtp: String,
            val otpMethod: String = ""
        ) : UiEvent
    }

    /**
     * Ties every request to viewModelScope, so in-flight requests are cancelled when the ViewModel
     * is cleared. Exceptions thrown by the block are not caught here.
     */
    private fun launch(block: suspend () -> Unit) {
        viewModelScope.launch {
            block()
        }
    }

    /**
     * Shared shape of the three per-operation states. None of the subclasses overrides
     * isRequiredLogin, so it reads false on all of them.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val isRequiredLogin: Boolean = false
        open val errorMessage: String = ""
        open val isRateLimit: Boolean = false
        /**
         * Seconds reported by a rate-limit response; it stays 0 for success and ordinary errors.
         */
        open val timeLimitInSecond: Long = 0L
    }

    /**
     * After any onUiEvent call, at most one of these three fields is non-null, because each
     * request starts from a fresh UiState.
     */
    data class UiState(
        val settingSendOtpUiState: SettingSendOtpUiState? = null,
        val settingResendOtpUiState: SettingResendOtpUiState? = null,
        val settingVerifyOtpUiState: SettingVerifyOtpUiState? = null,
    )

    /**
     * data is filled only on success; errorMessage and the rate-limit fields are filled only on
     * failure.
     */
    data class SettingSendOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0L,
        val data: AccountSendOtp? = null,
    ) : BaseState()

    data class SettingResendOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0L,
        val data: AccountSendOtp? = null,
    ) : BaseState()

    /**
     * Holds the verify result, typed as AccountVerifyOtp rather than AccountSendOtp.
     */
    data class SettingVerifyOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRateLimit: Boolean = false,
        override val timeLimitInSecond: Long = 0L,
        val data: AccountVerifyOtp? = null,
    ) : BaseState()

    /**
     * Events run independently and are not queued. If a send is followed quickly by a verify, the
     * verify's loading snapshot replaces the send's. When the send result then arrives, it writes
     * the send snapshot, and the verify sub-state becomes null until its own result lands.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.SettingSendOtp -> {
                launch {
                    // The loading state replaces the whole UI state; results are applied on top of it
                    val loadingState = UiState(
                        settingSendOtpUiState = SettingSendOtpUiState(
                            isLoading = true
                        )
                    )
                    // The lambda ignores the current value, so any earlier result of another
                    // operation is dropped here.
                    _uiState.update { loadingState }
                    // Branches are tested top to bottom, so a response matching RateLimit is
                    // handled there even if it would also match Result.Error below.
                    when (val response = accountOtpUseCase.accountSendOtpUseCase(
                        uiEvent.phoneNumber,
                        uiEvent.typeOtp,
                        uiEvent.verifyToken,
                        uiEvent.otpMethod
                    )) {
                        is Result.Success -> {
                            // Results are copied from the local loadingState, not from the live
                            // flow value. For example, isLoading goes from true to false, data is
                            // set, and errorMessage keeps its empty default.
                            _uiState.update {
                                loadingState.copy(
                                    settingSendOtpUiState = loadingState.settingSendOtpUiState?.copy(
                                        isLoading = false,
                                        data = response.data
                                    )
                                )
                            }
                        }

                        is Result.ServerError.RateLimit -> {
                            // Rate limiting also records the server's wait time. If the response
                            // carries 60, the screen sees isRateLimit true and timeLimitInSecond
                            // 60 alongside the message.
                            _uiState.update {
                                loadingState.copy(
                                    settingSendOtpUiState = loadingState.settingSendOtpUiState?.copy(
                                        isLoading = false,
                                        errorMessage = response.message,
                                        isRateLimit = true,
                                        timeLimitInSecond = response.timeLimitInSecond
                                    )
                                )
                            }
                        }

                        is Result.Error -> {
                            // A plain error leaves isRateLimit false and timeLimitInSecond 0,
                            // taken from the loading snapshot's defaults.
                            _uiState.update {
                                loadingState.copy(
                                    settingSendOtpUiState = loadingState.settingSendOtpUiState?.copy(
                                        isLoading = false,
                                        errorMessage = response.message,
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.SettingResendOtp -> {
                // Same three-step pattern as send: loading snapshot, use-case call, then an
                // outcome written onto the snapshot.
                launch {
                    val loadingState = UiState(
                        settingResendOtpUiState = SettingResendOtpUiState(
                            isLoading = true
                        )
                    )
                    // Clears any send or verify state still held from a previous request.
                    _uiState.update { loadingState }
                    // Resend calls a separate use-case method with three arguments and no verify
                    // token.
                    when (val response = accountOtpUseCase.accountResendOtpUseCase(
                        uiEvent.phoneNumber,
                        uiEvent.typeOtp,
                        uiEvent.otpMethod
                    )) {
                        is Result.Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    settingResendOtpUiState = loadingState.settingResendOtpUiState?.copy(
                                        isLoading = false,
                                        data = response.data
                                    )
                                )
                            }
                        }

                        is Result.ServerError.RateLimit -> {
                            _uiState.update {
                                loadingState.copy(
                                    settingResendOtpUiState = loadingState.settingResendOtpUiState?.copy(
                                        isLoading = false,
                                        errorMessage = response.message,
                                        isRateLimit = true,
                                        timeLimitInSecond = response.timeLimitInSecond
                                    )
                                )
                            }
                        }

                        is Result.Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    settingResendOtpUiState = loadingState.settingResendOtpUiState?.copy(
                                        isLoading = false,
                                        errorMessage = response.message,
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.SettingVerifyOtp -> {
                // Same pattern as send and resend, writing into settingVerifyOtpUiState.
                launch {
                    val loadingState = UiState(
                        settingVerifyOtpUiState = SettingVerifyOtpUiState(
                            isLoading = true
                        )
                    )
                    // From here until the result arrives, observers see only the verify loading
                    // flag.
                    _uiState.update { loadingState }
                    // The OTP code entered by the user is passed along with the phone number, type
                    // and method.
                    when (val response = accountOtpUseCase.accountVerifyOtpUseCase(
                        uiEvent.phoneNumber,
                        uiEvent.otpCode,
                        uiEvent.typeOtp,
                        uiEvent.otpMethod
                    )) {
                        is Result.Success -> {
                            _uiState.update {
                                loadingState.copy(
                                    settingVerifyOtpUiState = loadingState.settingVerifyOtpUiState?.copy(
                                        isLoading = false,
                                        data = response.data
                                    )
                                )
                            }
                        }

                        is Result.ServerError.RateLimit -> {
                            _uiState.update {
                                loadingState.copy(
                                    settingVerifyOtpUiState = loadingState.settingVerifyOtpUiState?.copy(
                                        isLoading = false,
                                        errorMessage = response.message,
                                        isRateLimit = true,
                                        timeLimitInSecond = response.timeLimitInSecond
                                    )
                                )
                            }
                        }

                        is Result.Error -> {
                            _uiState.update {
                                loadingState.copy(
                                    settingVerifyOtpUiState = loadingState.settingVerifyOtpUiState?.copy(
                                        isLoading = false,
                                        errorMessage = response.message,
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets all three sub-states back to null, for example after a screen has consumed a result and
     * should not react to it again.
     */
    fun resetUiState() {
        _uiState.update {
            UiState()
        }
    }

    /**
     * Stored in SavedStateHandle under LAST_SENT_OTP_METHOD, so the value outlives the in-memory
     * UiState and can be read back by lastSentOtpMethod.
     */
    fun saveLastSentOtpMethod(otpMethod: String) {
        savedState[LAST_SENT_OTP_METHOD] = otpMethod
    }

    /**
     * Overwrites any previously saved token; only the latest value is kept.
     */
    fun saveVerifyOtpToken(verifyToken: String) {
        savedState[VERIFY_OTP_TOKEN] = verifyToken
    }

    /**
     * Returns an empty string when nothing has been saved under VERIFY_OTP_TOKEN.
     */
    fun verifyOtpToken(): String {
        return savedState[VERIFY_OTP_TOKEN] ?: ""
    }

    /**
     * Returns an empty string when saveLastSentOtpMethod has not been called.
     */
    fun lastSentOtpMethod(): String {
        return savedState[LAST_SENT_OTP_METHOD] ?: ""
    }
}
