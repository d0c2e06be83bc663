/*
 * Builds a loading state from a stream-request event, starts concurrent requests in the view
 * model's scope, and turns the stream result into the final state written to the view model's
 * mainState. When the event marks first auto play, that state is held back until a configured wait
 * has passed. The time spent on the requests is kept in a field and logged by run only after
 * loading completes.
 */
package com.valrato.modules.tv.vod

import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Loads the stream for a [VodDetailViewModel.UiEvent.GetVodStream] event and updates the UI state.
 *
 * The DRM key, the stream and (unless ignored) the watch history are requested in parallel;
 * they are awaited in this order:
 *   1. DRM key
 *   2. History
 *   3. Stream, from which the new state is resolved and emitted
 */
class StreamLoader(
    private val event: VodDetailViewModel.UiEvent,
    private val model: VodDetailViewModel,
) {
    /**
     * Milliseconds from the start of the requests until the stream result is resolved; set by
     * loadStream and read afterwards by run.
     */
    private var elapsed = 0L

    suspend fun run() {
        loadStream()
        logTime(elapsed)
    }

    private suspend fun loadStream() {
        // The constructor accepts any UiEvent, but any type other than GetVodStream throws
        // ClassCastException here.
        val e = event as VodDetailViewModel.UiEvent.GetVodStream
        var newState = VodDetailViewModel.UiState(
            vodStreamUiState = VodDetailViewModel.VodStreamUiState(
                id = e.id,
                episodeId = e.episodeId,
                delayToPlay = e.delayToPlay,
                ignoreCallHistoryByIndex = e.ignoreCallHistoryByIndex,
                loading = true,
            )
        )
        val time = System.currentTimeMillis()

        // On first auto play the loading state is never shown, so the previous state stays visible
        // until the final one is emitted.
        if (!e.firstTimeAutoPlay) {
            model.mainState.value = newState
        }

        // Resolves to the DRM key, or an empty string when it could not be fetched.
        val drmDeferred = model.viewModelScope.async {
            val result = model.drmHelper.getDrmKeyVod(e.id, e.episodeId, e.bitrateId)
            if (result is Result.Success) result.data.key else ""
        }

        val streamDeferred = model.viewModelScope.async {
            model.moviesUseCase.getVodStreamUseCase(e.id, e.episodeId, e.bitrateId, e.dataType)
        }

        // When history is ignored, historyRes is null and historyVod stays null.
        val historyDeferred = if (!e.ignoreCallHistoryByIndex) {
            model.viewModelScope.async {
                model.userUseCase.getHistoryVodByIndexUseCase(e.id, e.episodeId)
            }
        } else null

        // An empty key is passed on when the DRM fetch failed, and this update always runs before
        // any new state is emitted.
        model.drmHelper.updateDrmOffId(drmDeferred.await())

        val historyRes = historyDeferred?.await()

        // A failed history result only leaves historyVod null; the outcome is decided by the
        // stream result alone, and any unmatched result type keeps loading set to true.
        newState = when (val res = streamDeferred.await()) {
            is Result.Success -> newState.copy(
                vodStreamUiState = newState.vodStreamUiState?.copy(
                    loading = false,
                    stream = res.data,
                    historyVod = (historyRes as? Result.Success)?.data
                )
            )
            is Result.UserError.RequiredLogin -> newState.copy(
                vodStreamUiState = newState.vodStreamUiState?.copy(
                    loading = false,
                    requiredLogin = true,
                    requireLogin = res.requiredLogin,
                )
            )
            is Result.UserError.RequiredVip -> newState.copy(
                vodStreamUiState = newState.vodStreamUiState?.copy(
                    loading = false,
                    requiredVip = true,
                    errorMessage = res.message,
                    requiredData = res.requiredVip,
                )
            )
            is Result.Error -> newState.copy(
                vodStreamUiState = newState.vodStreamUiState?.copy(
                    loading = false,
                    errorMessage = res.message
                )
            )
            else -> newState
        }

        // Taken after all awaits, so it covers the slowest request.
        elapsed = System.currentTimeMillis() - time

        if (!e.firstTimeAutoPlay) {
            model.mainState.value = newState
            return
        }

        // On first auto play with no stream, such as after any error result, nothing is emitted at
        // all.
        val vodStream = newState.vodStreamUiState?.stream ?: return
        // These two stream error codes are emitted at once, without the wait.
        if (vodStream.errorCode == 45 || vodStream.errorCode == 46) {
            model.mainState.value = newState
            return
        }
        // On first auto play, the state is emitted only once the configured trailer time has passed.
        val autoPlayDelay = model.sharedPreferences.configDetailTrailerAutoPlayMinute() * 1000L
        // For example, a configured value of 5 gives 5000 ms; with elapsed at 1200 the code waits
        // 3800 ms, and once elapsed reaches 5000 it emits straight away.
        if (elapsed >= autoPlayDelay) {
            model.mainState.value = newState
            return
        }

        delay(autoPlayDelay - elapsed)
        model.mainState.value = newState
    }

    private fun logTime(time: Long) {
        // Divides by 1000.0 to keep fractions, so 1500 ms logs as 1.5s.
        Logger.debug("Execute Time For GetVodStream: ${time / 1000.0}s")
    }
}
