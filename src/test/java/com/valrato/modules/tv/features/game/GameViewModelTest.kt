/*
 * Checks how GameViewModel turns each GameInfoUseCase result into its GetGameInfoUiState. A
 * success carries the game URL, a login-required error sets isRequiredLogin along with its
 * message, and any other error keeps only the message. A reflective proxy implements
 * UtilsRepository, answering by game key. Unconfined dispatchers make each event finish before the
 * state is read.
 */
package com.valrato.modules.tv.features.game

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.GameInfoResponse
import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.usecase.util.GameInfoUseCase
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

@OptIn(ExperimentalCoroutinesApi::class)
class GameViewModelTest {
    private val answers = mapOf<String, Result<GameInfoResponse>>(
        "elofun" to Result.Success(GameInfoResponse(0, "ok", GameInfoResponse.Data("http://127.0.0.1/game"))),
        "mobi" to Result.UserError.RequiredLogin("Vui lòng đăng nhập"),
    )

    // The repository answers getGameInfo by key (the other calls are not reached).
    private val repository = Proxy.newProxyInstance(UtilsRepository::class.java.classLoader, arrayOf(UtilsRepository::class.java)) { _, method, args ->
        check(method.name == "getGameInfo")
        // A key missing from answers gets a general error, which is how "other" reaches the third
        // case.
        answers[args[0]] ?: Result.Error.General("unknown game")
    } as UtilsRepository

    /**
     * Dispatchers.Unconfined runs the use case's work in place, with no thread switch.
     */
    private val viewModel = GameViewModel(GameInfoUseCase(repository, Dispatchers.Unconfined))

    /**
     * Main is replaced before each test so that viewModelScope work runs eagerly; stateOf relies
     * on this to read the state right after the event.
     */
    @Before
    fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun reset() = Dispatchers.resetMain()

    private fun stateOf(key: String): GameViewModel.GetGameInfoUiState? {
        viewModel.onUiEvent(GameViewModel.UiEvent.GetGameInfo(key))
        return viewModel.uiState.value.getGameInfoUiState
    }

    @Test
    fun gameInfoStatesFollowTheResult() {
        assertEquals("http://127.0.0.1/game", stateOf("elofun")?.data?.urlGame)
        assertEquals(GameViewModel.GetGameInfoUiState(errorMessage = "Vui lòng đăng nhập", isRequiredLogin = true), stateOf("mobi"))
        // isRequiredLogin keeps its default here, so only the RequiredLogin result sets it.
        assertEquals(GameViewModel.GetGameInfoUiState(errorMessage = "unknown game"), stateOf("other"))
    }
}
