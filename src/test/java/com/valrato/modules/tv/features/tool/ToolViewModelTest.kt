/*
 * Checks how ToolViewModel handles a repository that answers getGameInfo with RequiredLogin: it
 * sets the login flag, keeps the message and clears loading. The repository is a
 * java.lang.reflect.Proxy that throws for any other method, so the test also proves that
 * getGameInfo is the only call made. Dispatchers.Unconfined runs the use case in place, so the
 * state can be read straight after onUiEvent.
 */
package com.valrato.modules.tv.features.tool

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.usecase.util.GameInfoUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The tools screen's info request: an expired session asks for login instead of showing an error only. */
@RunWith(RobolectricTestRunner::class)
class ToolViewModelTest {

    @Test
    fun anExpiredSessionAsksForLogin() {
        // Holds the first argument that getGameInfo received, so the test can check it against the
        // key sent in the event.
        var key = ""
        val utils = Proxy.newProxyInstance(UtilsRepository::class.java.classLoader, arrayOf(UtilsRepository::class.java)) { _, method, args ->
            if (method.name != "getGameInfo") throw UnsupportedOperationException(method.name)
            key = args[0] as String
            Result.UserError.RequiredLogin("session expired")
        } as UtilsRepository
        val viewModel = ToolViewModel(GameInfoUseCase(utils, Dispatchers.Unconfined))

        viewModel.onUiEvent(ToolViewModel.UiEvent.GetToolsInfo("speedtest"))

        val state = viewModel.uiState.value.getToolsInfoUiState!!
        // The key sent in the event reaches the repository unchanged.
        assertEquals("speedtest", key)
        assertTrue(state.isRequiredLogin)
        assertEquals("session expired", state.errorMessage)
        assertFalse(state.isLoading)
    }
}
