/*
 * Runs PromotionBoxViewModel over its real use cases, with both repositories replaced by
 * java.lang.reflect.Proxy objects. These record each call's arguments and return whatever answers
 * holds for that method name. Each step sets the answer, sends a UiEvent, then checks the recorded
 * arguments and the UI state straight away with no looper idling. The test therefore relies on the
 * state being set by the time onUiEvent returns.
 */
package com.valrato.modules.tv.features.promotion_box

import androidx.lifecycle.SavedStateHandle
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.user.VerifyOtpBoxResponse
import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.usecase.user.RegisterOtpBoxUseCase
import com.valrato.modules.domain.usecase.user.VerifyOtpBoxUseCase
import com.valrato.modules.domain.usecase.util.ActiveMarketingPlanBoxUseCase
import com.valrato.modules.domain.usecase.util.GetListCityUseCase
import com.valrato.modules.tv.features.promotion_box.PromotionBoxViewModel.UiEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The box promotion's phone and OTP steps through their use cases; the data layer answers from [answers]. */
@RunWith(RobolectricTestRunner::class)
class PromotionBoxViewModelTest {
    /**
     * Answers are keyed by repository method name; a method with no entry throws
     * UnsupportedOperationException naming it, so any unplanned call fails the test.
     */
    private val answers = mutableMapOf<String, Result<*>>()
    /**
     * Holds only the latest call per method name; a second call replaces the first.
     */
    private val calls = mutableMapOf<String, List<Any?>>()
    /**
     * dropLast(1) removes the trailing argument, so registerOtpBox("84", "0900000001") is recorded
     * as exactly those two values.
     */
    private inline fun <reified T> answering(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls[method.name] = args.dropLast(1)
        answers[method.name] ?: throw UnsupportedOperationException(method.name)
    } as T
    private val users = answering<UsersRepository>()
    private val utils = answering<UtilsRepository>()
    private val viewModel = PromotionBoxViewModel(SavedStateHandle(), RegisterOtpBoxUseCase(users), VerifyOtpBoxUseCase(users),
        ActiveMarketingPlanBoxUseCase(utils), GetListCityUseCase(utils))

    @Test
    fun aRefusedPhoneShowsTheMessageAndAnAcceptedOtpIsPassedOnInOrder() {
        // A General error whose message must reach registerOtpBoxUiState.errorMessage unchanged,
        // with loading off and no data.
        answers["registerOtpBox"] = Result.Error.General("phone not eligible")
        viewModel.onUiEvent(UiEvent.RegisterOtpBox("84", "0900000001"))
        assertEquals(listOf("84", "0900000001"), calls["registerOtpBox"])
        val register = viewModel.uiState.value!!.registerOtpBoxUiState!!
        assertEquals("phone not eligible", register.errorMessage)
        assertFalse(register.isLoading)
        assertNull(register.data)

        answers["verifyOtpBox"] = Result.Success(VerifyOtpBoxResponse(status = 1, message = "ok"))
        viewModel.onUiEvent(UiEvent.VerifyOtpBox("84", "0900000001", "123456"))
        assertEquals(listOf("84", "0900000001", "123456"), calls["verifyOtpBox"])
        assertEquals(1, viewModel.uiState.value!!.verifyOtpBoxUiState!!.data!!.status)
        // A successful OTP check clears the earlier register sub-state rather than leaving its
        // error in place.
        assertNull(viewModel.uiState.value!!.registerOtpBoxUiState)
    }
}
