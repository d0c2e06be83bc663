/*
 * Sends a SubmitAnswer event through GameViewModel and GamePlayOrShareUseCase to a reflective
 * GamePlayOrShareRepository. The repository records each call's method name and arguments and
 * answers every call with success. The test checks that the six answer fields reach the repository
 * in the event's order, and that the answer's message ends up in the UI state.
 */
package com.valrato.modules.tv.features.game_playorshare

import androidx.lifecycle.SavedStateHandle
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareUserAnswer
import com.valrato.modules.data.repository.GamePlayOrShareRepository
import com.valrato.modules.domain.usecase.GamePlayOrShareUseCase
import com.valrato.modules.domain.usecase.gameplayorshare.*
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The play-or-share game's answer, from the screen's event to the repository the API body is built from. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PlayOrShareViewModelTest {
    /**
     * One entry per repository call: the method name followed by its arguments.
     */
    private val calls = mutableListOf<List<Any?>>()

    /**
     * The repository's methods are suspend functions, and through a proxy their last argument is
     * the continuation; dropLast(1) leaves only the real arguments.
     */
    private val repository = Proxy.newProxyInstance(GamePlayOrShareRepository::class.java.classLoader, arrayOf(GamePlayOrShareRepository::class.java)) { _, method, args ->
        calls += listOf(method.name) + args.dropLast(1)
        // Because the value is returned straight away, the suspend call completes without
        // suspending.
        Result.Success(GamePlayOrShareUserAnswer(result = "1", msg = "ok"))
    } as GamePlayOrShareRepository

    /**
     * Every use case gets the same recording repository, so a call through any of them shows up in
     * calls.
     */
    private val viewModel = GameViewModel(SavedStateHandle(), GamePlayOrShareUseCase(
        GamePlayOrShareLoginUserCase(repository), GamePlayOrShareLogoutUserCase(repository),
        GamePlayOrShareSubmitAnswerUserCase(repository), GetGamePlayOrShareCustomerInfoUserCase(repository),
        GetGamePlayOrShareInformationUserCase(repository), GetGamePlayOrShareRankUserCase(repository),
        GetGamePlayOrShareRulesUserCase(repository), GetGamePlayOrShareTopRankUserCase(repository),
        GetGamePlayOrShareTutorialUserCase(repository)))

    /**
     * With the unconfined main dispatcher, the event's coroutine has already run by the time
     * onUiEvent returns.
     */
    @Before
    fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun reset() = Dispatchers.resetMain()

    @Test
    fun anAnswerReachesTheRepositoryInTheBodysOrder() {
        viewModel.onUiEvent(GameViewModel.UiEvent.SubmitAnswer("round", "type", "answer", "detail", "value", "status"))

        // single() also checks that the event led to exactly one repository call.
        assertEquals(listOf("gamePlayOrShareSubmitAnswer", "round", "type", "answer", "detail", "value", "status"), calls.single())
        assertEquals("ok", viewModel.uiState.value.submitAnswer?.gamePlayOrShareUserAnswer?.msg)
    }
}
