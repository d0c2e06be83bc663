/*
 * Runs SettingVerifyOtpV2ViewModel over the real OTP use cases. Their UsersRepository is a
 * java.lang.reflect.Proxy that records each call's arguments under the method name and returns the
 * Result stored in answers for that name. The test sets an answer, sends a UiEvent, and then
 * checks both the arguments the repository received and the view model's uiState. The state is
 * asserted right after onUiEvent, with no looper or dispatcher step in between.
 */
package com.valrato.modules.tv.features.setting

import androidx.lifecycle.SavedStateHandle
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.otp.AccountVerifyOtpResponse
import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.usecase.user.otp.AccountOtpUseCase
import com.valrato.modules.domain.usecase.user.otp.AccountResendOtpUseCase
import com.valrato.modules.domain.usecase.user.otp.AccountSendOtpUseCase
import com.valrato.modules.domain.usecase.user.otp.AccountVerifyOtpUseCase
import com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel.UiEvent
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.variants.NormalTv
import java.lang.reflect.Proxy

/** The settings OTP screen's ViewModel over the account OTP use cases; the data layer answers from [answers]. */
@RunWith(RobolectricTestRunner::class)
class SettingVerifyOtpV2ViewModelTest {
    /**
     * Keyed by repository method name. A call with no entry throws UnsupportedOperationException,
     * so any repository call the test did not prepare for fails the test.
     */
    private val answers = mutableMapOf<String, Result<*>>()
    /**
     * Holds the last arguments each method received, keyed by method name.
     */
    private val calls = mutableMapOf<String, List<Any?>>()
    private val users = Proxy.newProxyInstance(UsersRepository::class.java.classLoader, arrayOf(UsersRepository::class.java)) { _, method, args ->
        calls[method.name] = args.dropLast(1)
        answers[method.name] ?: throw UnsupportedOperationException(method.name)
    } as UsersRepository
    private val viewModel = SettingVerifyOtpV2ViewModel(
        SavedStateHandle(),
        SharedPreferences(RuntimeEnvironment.getApplication(), NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))),
        AccountOtpUseCase(AccountSendOtpUseCase(users), AccountVerifyOtpUseCase(users), AccountResendOtpUseCase(users))
    )

    @Test
    fun aRateLimitedSendShowsTheWaitAndAVerifiedCodeGivesItsToken() {
        // A RateLimit result carries a message and 60, and the state must expose the 60 as
        // timeLimitInSecond 60L.
        answers["accountSendOtp"] = Result.ServerError.RateLimit("wait", 60)
        viewModel.onUiEvent(UiEvent.SettingSendOtp("0900000001", "vt0", SettingVerifyOtpV2ViewModel.LOIN_FORGOT, "sms"))
        // The repository receives LOIN_FORGOT as login_forgot_pass. The argument order is phone,
        // type, token, then channel.
        assertEquals(listOf("0900000001", "login_forgot_pass", "vt0", "sms"), calls["accountSendOtp"])
        val send = viewModel.uiState.value.settingSendOtpUiState!!
        assertTrue(send.isRateLimit)
        assertEquals(60L, send.timeLimitInSecond)
        // isLoading is already false once the rate limit is shown.
        assertFalse(send.isLoading)

        answers["accountVerifyOtp"] = Result.Success(AccountVerifyOtpResponse(status = 1, data = AccountVerifyOtpResponse.Data(verifyToken = "vt1")))
        viewModel.onUiEvent(UiEvent.SettingVerifyOtp("0900000001", "123456", SettingVerifyOtpV2ViewModel.LOIN_FORGOT, "sms"))
        // Verify passes phone, code, type and channel, in that order.
        assertEquals(listOf("0900000001", "123456", "login_forgot_pass", "sms"), calls["accountVerifyOtp"])
        assertEquals("vt1", viewModel.uiState.value.settingVerifyOtpUiState!!.data!!.data.verifyToken)
        // A successful verify clears the send state, so settingSendOtpUiState is null afterwards.
        assertNull(viewModel.uiState.value.settingSendOtpUiState)
    }
}
