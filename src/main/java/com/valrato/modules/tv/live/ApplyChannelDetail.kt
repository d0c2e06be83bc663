/*
 * Loads one TV channel's detail for a GetTvChannelDetail event and publishes it through the view
 * model's ui state flow. First, invoke replaces the whole state with a loading state for the
 * requested channel. It then calls the detail use case with the event's id, data type and
 * multicast DRM flag. Finally it writes one final state built from that loading snapshot, with
 * isLoading turned off and either data or error fields set.
 */
package com.valrato.modules.tv.live

import com.valrato.modules.domain.model.Result
import com.valrato.modules.tv.live.LiveTvViewModel.UiEvent
import kotlinx.coroutines.flow.update

class ApplyChannelDetail(
    private val event: UiEvent,
    private val model: LiveTvViewModel
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException if this class was built with any other event type.
        val e = event as UiEvent.GetTvChannelDetail
        // Replaces the whole ui state with a fresh loading state; later updates build on this state.
        val state = LiveTvViewModel.UiState(
            tvChannelDetailUiState = LiveTvViewModel.TvChannelDetailUiState(
                isLoading = true,
                currentTvChannel = e.currentTvChannel,
                currentChannelId = e.id
            )
        )
        model.uiStateFlow.update { state }

        // Suspends until the use case returns; meanwhile other code may still change the flow.
        val result = model.tvUseCase.getTvChannelDetailUseCase(
            e.id,
            e.dataType,
            e.enableMulticastDrm
        )
        // when takes the first matching branch, so the two specific error cases are tested before
        // the general Result.Error case.
        when (result) {
            is Result.Success -> {
                // Each final update ignores the current flow value and copies the captured loading
                // snapshot, so changes made to the flow during the request are overwritten.
                model.uiStateFlow.update {
                    // tvChannelDetailUiState was set non-null above, so the safe-call copy always
                    // runs.
                    state.copy(
                        tvChannelDetailUiState = state.tvChannelDetailUiState?.copy(
                            isLoading = false,
                            data = result.data
                        )
                    )
                }
            }

            is Result.ServerError.ItemNotFound -> {
                // Only this branch sets itemNotFound to true; other failures carry just errorMessage.
                model.uiStateFlow.update {
                    state.copy(
                        tvChannelDetailUiState = state.tvChannelDetailUiState?.copy(
                            isLoading = false,
                            errorMessage = result.message,
                            itemNotFound = true
                        )
                    )
                }
            }

            is Result.UserError.RequiredLogin -> {
                // Sets isRequiredLogin rather than itemNotFound; errorMessage still carries the message.
                model.uiStateFlow.update {
                    state.copy(
                        tvChannelDetailUiState = state.tvChannelDetailUiState?.copy(
                            isLoading = false,
                            errorMessage = result.message,
                            isRequiredLogin = true
                        )
                    )
                }
            }

            is Result.Error -> {
                model.uiStateFlow.update {
                    state.copy(
                        tvChannelDetailUiState = state.tvChannelDetailUiState?.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    )
                }
            }
        }
    }
}
