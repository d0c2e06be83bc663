/*
 * Loads game information for a key and exposes the request's progress and outcome as observable UI
 * state. A GetGameInfo event starts a coroutine that publishes a loading state, calls the use
 * case, then replaces that state with a copy holding the data, the error message or the
 * login-required flag. Observers only get the read-only uiState view.
 */
package com.valrato.modules.tv.features.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.util.GameInfo
import com.valrato.modules.domain.usecase.util.GameInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GameViewModel @Inject constructor(
    private val getGameInfoUseCase: GameInfoUseCase,
) : ViewModel() {
    /**
     * Starts with no request state, so getGameInfoUiState is null until the first GetGameInfo
     * event.
     */
    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Runs the block in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    private fun launchInScope(block: suspend () -> Unit) {
        viewModelScope.launch {
            block.invoke()
        }
    }

    data class UiState(
        val getGameInfoUiState: GetGameInfoUiState? = null,
    )

    data class GetGameInfoUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: GameInfo? = null
    )

    sealed interface UiEvent {
        data class GetGameInfo(val key: String) : UiEvent
    }

    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetGameInfo -> {
                launchInScope {
                    // A new state object is built for each request, so data and error messages
                    // from an earlier request are cleared while loading.
                    val uiState = UiState(GetGameInfoUiState(isLoading = true))
                    mutableUiState.value = uiState
                    // Every branch copies the loading snapshot and sets isLoading to false. A
                    // RequiredLogin result also sets isRequiredLogin next to its message.
                    when (val result = getGameInfoUseCase.invoke(uiEvent.key)) {
                        is Result.Success -> mutableUiState.value = uiState.copy(
                            getGameInfoUiState = uiState.getGameInfoUiState?.copy(isLoading = false, data = result.data)
                        )

                        is Result.UserError.RequiredLogin -> mutableUiState.value = uiState.copy(
                            getGameInfoUiState = uiState.getGameInfoUiState?.copy(isLoading = false, errorMessage = result.message, isRequiredLogin = true)
                        )

                        is Result.Error -> mutableUiState.value = uiState.copy(
                            getGameInfoUiState = uiState.getGameInfoUiState?.copy(isLoading = false, errorMessage = result.message)
                        )
                    }
                }
            }
        }
    }
}
