/*
 * Turns a GetToolsInfo event into a coroutine that calls the game-info use case with the event's
 * key, then publishes loading, data or error through a read-only StateFlow. Callers observe
 * uiState and send requests through onUiEvent. Each request first replaces the whole state with a
 * fresh loading snapshot, then replaces it again with a copy of that snapshot carrying the
 * outcome, so earlier data or errors are discarded rather than merged.
 */
package com.valrato.modules.tv.features.tool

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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class ToolViewModel @Inject constructor(
    private val gameInfoUseCase: GameInfoUseCase
) : ViewModel() {
    /**
     * Only this class writes the state; a null getToolsInfoUiState means no request has been made
     * yet.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Runs the block in viewModelScope, so a pending use-case call is cancelled when the ViewModel
     * is cleared.
     */
    private fun launchSuspend(block: suspend () -> Unit) {
        viewModelScope.launch {
            block.invoke()
        }
    }

    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetToolsInfo -> {
                launchSuspend {
                    // Built from defaults rather than from the current state, so any earlier data,
                    // error or login flag is cleared before the call returns.
                    UiState(
                        getToolsInfoUiState = GetToolsInfoUiState(isLoading = true)
                    ).also { uiState ->
                        mutableUiState.update { uiState }

                        // Execute getting the game info
                        when (val result = gameInfoUseCase.invoke(uiEvent.key)) {
                            is Result.Success -> {
                                // Update data
                                mutableUiState.update {
                                    // Copies the captured loading snapshot, not the lambda's
                                    // current value, so if two requests overlap, whichever
                                    // finishes last overwrites the other.
                                    uiState.copy(
                                        getToolsInfoUiState = uiState.getToolsInfoUiState?.copy(
                                            isLoading = false,
                                            data = result.data
                                        )
                                    )
                                }
                            }

                            is Result.UserError.RequiredLogin -> {
                                // A when picks the first matching branch, so this check must stay
                                // above Result.Error if RequiredLogin also matches that type.
                                mutableUiState.update {
                                    uiState.copy(
                                        getToolsInfoUiState = uiState.getToolsInfoUiState?.copy(
                                            isLoading = false,
                                            errorMessage = result.message,
                                            isRequiredLogin = true
                                        )
                                    )
                                }
                            }

                            is Result.Error -> {
                                // Data stays null here, so the screen holds only the error
                                // message.
                                mutableUiState.update {
                                    uiState.copy(
                                        getToolsInfoUiState = uiState.getToolsInfoUiState?.copy(
                                            isLoading = false,
                                            errorMessage = result.message
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    sealed interface UiEvent {
        data class GetToolsInfo(val key: String) : UiEvent
    }

    data class UiState(
        val getToolsInfoUiState: GetToolsInfoUiState? = null
    )

    /**
     * isRequiredLogin is set true only by the RequiredLogin branch, and data is filled only on
     * success.
     */
    data class GetToolsInfoUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: GameInfo? = null
    )
}
