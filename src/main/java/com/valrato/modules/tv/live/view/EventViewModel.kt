package com.valrato.modules.tv.live.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.drm.CheckAccessContent
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class EventViewModel : ViewModel() {

    class SuspendBlock(private val block: suspend () -> Unit) {
        suspend operator fun invoke() = block()
    }

    /* Fetches the DRM key of the event; returns an empty string when none is found */
    private class FetchDrmKey(
      private val event: UiEvent,
      private val viewModel: EventViewModel
    ) {
      suspend operator fun invoke(): String {
        // An empty assetId selects the lookup by id, episodeId and bitrateId; otherwise the key is
        // fetched by assetId.
        val source =
          if ((event as UiEvent.GetStreamEventVod).assetId.isEmpty()) "VOD" else "AssetId"
        Logger.debug("EventViewModel --> GetStreamEventVod --> getDrmKey --> source: $source")
        val drmKeyResult = if (event.assetId.isNotEmpty()) {
          viewModel.drmHelper.getDrmKey(event.assetId)
        } else {
          viewModel.drmHelper.getDrmKeyVod(event.id, event.episodeId, event.bitrateId)
        }
        // Any result other than Success, errors included, is treated as "not found" and gives an
        // empty key.
        return when (drmKeyResult) {
          is Result.Success -> {
            Logger.debug("EventViewModel --> GetStreamEventVod --> getDrmKey --> SUCCESS --> keyFound: true")
            drmKeyResult.data.key
          }

          else -> {
            Logger.debug("EventViewModel --> GetStreamEventVod --> getDrmKey --> NOT_FOUND")
            ""
          }
        }
      }
    }

    /* Requests the VOD stream of the event */
    private class FetchStream(
      private val viewModel: EventViewModel,
      private val event: UiEvent
    ) {
      suspend operator fun invoke(): Result<Stream> {
        Logger.debug("EventViewModel --> GetStreamEventVod --> getStream --> calling API...")
        return viewModel.moviesUseCase.getVodStreamUseCase(
          (event as UiEvent.GetStreamEventVod).id,
          event.episodeId,
          event.bitrateId,
          event.dataType,
          viewModel.eventId(),
        )
      }
    }

    /* Checks access to the content for OTT health check */
    private class CheckAccess(
      private val viewModel: EventViewModel,
      private val event: UiEvent
    ) {
      suspend operator fun invoke(): Result<CheckAccessContent> {
        return viewModel.checkAccessContentOttUseCase(
          (event as UiEvent.GetStreamEventVod).id,
          viewModel.eventId()
        )
      }
    }

    /**
     * Every helper here casts event to UiEvent.GetStreamEventVod, so any other UiEvent throws
     * ClassCastException.
     */
    private class GetStreamVodAction(
      private val event: UiEvent,
      private val viewModel: EventViewModel
    ) {

      suspend operator fun invoke() {
        Logger.debug(
          "EventViewModel --> GetStreamEventVod --> START --> " +
            "id: ${(event as UiEvent.GetStreamEventVod).id}, " +
            "episodeId: ${event.episodeId}, " +
            "assetId: ${event.assetId}, " +
            "isDRM: ${event.isDRM}"
        )
        // Clears the DRM off id before any request starts, so the previous event's key is not left
        // in place while the new key is fetched. It is set again once the key job finishes, to an
        // empty string when none was found.
        viewModel.drmHelper.updateDrmOffId("")
        val loadingVodState =
          UiState(vodStreamUiState = EventStreamVodUiState(loading = true))
        viewModel._uiState.update {
          loadingVodState
        }

        /* Launch the DRM key and stream requests in parallel */
        Logger.debug("EventViewModel --> GetStreamEventVod --> Starting parallel jobs (getDrmKey, getStream, checkAccess)")
        val drmKeyJob = viewModel.viewModelScope.async {
          FetchDrmKey(event, viewModel).invoke()
        }
        val streamJob = viewModel.viewModelScope.async {
          FetchStream(viewModel, event).invoke()
        }

        /* Business condition on checkAccess */
        val userLogin = viewModel.sharedPreferences.userLogin()
        val loginQueueSession = viewModel.sharedPreferences.loginQueueSession()
        // Access is checked only for DRM events, for a logged-in user outside a login queue
        // session, and only when the OTT health check config is enabled.
        val shouldCheckAccess = event.isDRM && userLogin && !loginQueueSession
        Logger.debug(
          "EventViewModel --> GetStreamEventVod --> checkAccess --> " +
            "isDRM: ${event.isDRM}, userLogin: $userLogin, loginQueueSession: $loginQueueSession, " +
            "shouldCheckAccess: $shouldCheckAccess"
        )
        val healthCheckType =
          if (shouldCheckAccess && viewModel.sharedPreferences.configDRMEnableHealthCheckOTT()) {
            HealthCheckType.OTTWithHealthCheck
          } else {
            HealthCheckType.NoHealthCheck
          }
        Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> determined CheckAccessType: $healthCheckType")
        val checkAccessContentStream = if (healthCheckType !is HealthCheckType.OTTWithHealthCheck) {
          Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> No health check required.")
          null
        } else {
          Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> Performing health check for OTT...")
          // The check is awaited at once, but the key and stream jobs were started earlier, so it
          // runs while they are in flight. Both jobs run in viewModelScope, so they keep running
          // even if this call is cancelled.
          viewModel.viewModelScope.async { CheckAccess(viewModel, event).invoke() }.await()
        }
        // When no check was made the result is null, and neither branch logs.
        if (checkAccessContentStream is Result.Success) {
          Logger.debug("EventViewModel --> GetStreamEventVod --> checkAccess --> SUCCESS --> delayInSecond: ${checkAccessContentStream.data.delayInSecond}")
        } else if (checkAccessContentStream is Result.Error) {
          Logger.debug("EventViewModel --> GetStreamEventVod --> checkAccess --> ERROR: ${checkAccessContentStream.message}")
        }

        /* =========================
         Update DRM State
         ========================= */
        viewModel.drmHelper.updateDrmOffId(drmKeyJob.await())
        // The DRM off id is updated before the stream result is applied, so it is already set when
        // a successful stream reaches the UI state.
        val streamResult = streamJob.await()

        /* =========================
           Apply Stream Result
           ========================= */
        when (streamResult) {
          is Result.Success -> {
            // A skipped check (null) or a failed one gives a delay of 0, so the player is prepared
            // at once.
            val delayInSecond =
              if (checkAccessContentStream is Result.Success) checkAccessContentStream.data.delayInSecond else 0
            Logger.debug("EventViewModel --> GetStreamEventVod --> SUCCESS --> delayPreparePlayerInSecond: $delayInSecond")
            viewModel._uiState.update {
              // The new state is built from loadingVodState rather than the current state, so
              // whatever was in the state before this action is replaced, not merged.
              loadingVodState.copy(
                vodStreamUiState = loadingVodState.vodStreamUiState?.copy(
                  loading = false,
                  stream = streamResult.data,
                  delayInSecond = delayInSecond,
                )
              )
            }
          }

          is Result.UserError.RequiredLogin -> {
            Logger.debug("EventViewModel --> GetStreamEventVod --> FAILED --> RequiredLogin")
            viewModel._uiState.update {
              loadingVodState.copy(
                vodStreamUiState = loadingVodState.vodStreamUiState?.copy(
                  loading = false,
                  requiredLogin = true,
                )
              )
            }
          }

          is Result.UserError.RequiredVip -> {
            Logger.debug("EventViewModel --> GetStreamEventVod --> FAILED --> RequiredVip: ${streamResult.message}")
            viewModel._uiState.update {
              loadingVodState.copy(
                vodStreamUiState = loadingVodState.vodStreamUiState?.copy(
                  loading = false,
                  vipRequired = true,
                  errorMessage = streamResult.message,
                  requiredVip = streamResult.requiredVip
                )
              )
            }
          }

          is Result.Error -> {
            Logger.debug("EventViewModel --> GetStreamEventVod --> FAILED --> Error: ${streamResult.message}")
            viewModel._uiState.update {
              loadingVodState.copy(
                vodStreamUiState = loadingVodState.vodStreamUiState?.copy(
                  loading = false,
                  errorMessage = streamResult.message,
                )
              )
            }
          }
        }
      }
    }
  }
