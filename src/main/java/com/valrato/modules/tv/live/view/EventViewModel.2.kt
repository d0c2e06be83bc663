package com.valrato.modules.tv.live.view

import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.tv.live.view.EventViewModel.EventStreamLiveTVUiState
import com.valrato.modules.tv.live.view.EventViewModel.HealthCheckType
import com.valrato.modules.tv.live.view.EventViewModel.UiEvent
import com.valrato.modules.tv.live.view.EventViewModel.UiState
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

private suspend fun EventViewModel.getStreamEventLiveCoroutine(event: UiEvent.GetStreamEventLive) {
    Logger.debug("EventViewModel --> GetStreamEventLive --> START --> id: ${event.id}, bitrateId: ${event.bitrateId}, assetId: ${event.assetId}, isDRM: ${event.isDRM}, isMulticast: ${event.isMulticast}")
    // Clears the previous off id first so nothing from an earlier event is used while these
    // fetches run.
    drmHelper.updateDrmOffId("")
    val initialState = UiState(
        liveStreamUiState = EventStreamLiveTVUiState(isShowLoading = true)
    )
    _uiState.update { initialState }

    Logger.debug("EventViewModel --> GetStreamEventLive --> Starting parallel jobs (getDrmKey, getStream, checkAccess)")
    // The key and stream fetches start before the access check and overlap with it. They run in
    // viewModelScope, so cancelling the caller does not cancel them.
    val asyncDrmKey = viewModelScope.async {
        drmKeyFetcher(event, this@getStreamEventLiveCoroutine)
    }
    val asyncStream = viewModelScope.async {
        streamFetcher(this@getStreamEventLiveCoroutine, event)
    }

    val userLogin = sharedPreferences.userLogin()
    val loginQueueSession = sharedPreferences.loginQueueSession()
    // A health check needs DRM content, a logged-in user and no login-queue session. The
    // transport's config flag must also be on.
    val isCheckAccess =
        event.isDRM && userLogin && !loginQueueSession
    Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> isDRM: ${event.isDRM}, userLogin: $userLogin, loginQueueSession: $loginQueueSession, isMulticast: ${event.isMulticast}, shouldCheckAccess: $isCheckAccess")

    val checkAccessType = when {
        isCheckAccess && event.isMulticast && sharedPreferences.configDRMEnableHealthCheckMulticast() -> HealthCheckType.MulticastWithHealthCheck
        isCheckAccess && !event.isMulticast && sharedPreferences.configDRMEnableHealthCheckOTT() -> HealthCheckType.OTTWithHealthCheck
        else -> HealthCheckType.NoHealthCheck
    }
    Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> determined CheckAccessType: $checkAccessType")
    val checkAccessResult = when (checkAccessType) {
        is HealthCheckType.MulticastWithHealthCheck -> {
            Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> Performing health check for Multicast...")
            viewModelScope.async {
                multicastAccessChecker(this@getStreamEventLiveCoroutine, event)
            }.await()
        }

        is HealthCheckType.OTTWithHealthCheck -> {
            Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> Performing health check for OTT...")
            viewModelScope.async {
                ottAccessChecker(this@getStreamEventLiveCoroutine, event)
            }.await()
        }

        is HealthCheckType.NoHealthCheck -> {
            Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> No health check required.")
            null
        }
    }

    // The access check result is only logged here. An error does not block playback; it only means
    // the delay falls back to 0.
    when (checkAccessResult) {
        is Result.Success -> Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> SUCCESS --> delayInSecond: ${checkAccessResult.data.delayInSecond}")
        is Result.Error -> Logger.debug("EventViewModel --> GetStreamEventLive --> checkAccess --> ERROR: ${checkAccessResult.message}")
        null -> {}
    }

    // The DRM key is awaited and applied before the stream result is read, so the off id is
    // already set when the UI receives playUrl.
    drmHelper.updateDrmOffId(asyncDrmKey.await())

    when (val stream = asyncStream.await()) {
        is Result.Success -> {
            // The delay comes only from a successful health check. An error or a skipped check
            // gives 0, so the player is prepared at once.
            val delayInSecond = when (checkAccessResult) {
                is Result.Success -> checkAccessResult.data.delayInSecond
                else -> 0
            }
            Logger.debug("EventViewModel --> GetStreamEventLive --> SUCCESS --> delayPreparePlayerInSecond: $delayInSecond")
            _uiState.update {
                // Every outcome is built from initialState rather than the current state, so
                // fields set elsewhere in the meantime are dropped.
                initialState.copy(
                    liveStreamUiState = initialState.liveStreamUiState?.copy(
                        isShowLoading = false,
                        playUrl = stream.data,
                        delayPreparePlayerInSecond = delayInSecond
                    )
                )
            }
        }

        is Result.ServerError.ItemNotFound -> {
            Logger.debug("EventViewModel --> GetStreamEventLive --> FAILED --> ItemNotFound: ${stream.message}")
            _uiState.update {
                initialState.copy(
                    liveStreamUiState = initialState.liveStreamUiState?.copy(
                        isShowLoading = false,
                        messageInternalError = stream.message,
                        isReloadPlayer = true
                    )
                )
            }
        }

        is Result.UserError.RequiredLogin -> {
            Logger.debug("EventViewModel --> GetStreamEventLive --> FAILED --> RequiredLogin")
            _uiState.update {
                initialState.copy(
                    liveStreamUiState = initialState.liveStreamUiState?.copy(
                        isShowLoading = false,
                        isShowLoginRequired = true
                    )
                )
            }
        }

        is Result.UserError.RequiredVip -> {
            Logger.debug("EventViewModel --> GetStreamEventLive --> FAILED --> RequiredVip: ${stream.message}")
            _uiState.update {
                initialState.copy(
                    liveStreamUiState = initialState.liveStreamUiState?.copy(
                        isShowLoading = false,
                        messageInternalError = stream.message,
                        isShowVipRequired = true,
                        vipRequired = stream.requiredVip
                    )
                )
            }
        }

        is Result.Error -> {
            Logger.debug("EventViewModel --> GetStreamEventLive --> FAILED --> Error: ${stream.message}")
            // Errors whose message contains "RD_009" leave the state untouched, so the loading
            // state set at the start stays in place and no error message is shown.
            if (!stream.message.contains("RD_009")) {
                _uiState.update {
                    initialState.copy(
                        liveStreamUiState = initialState.liveStreamUiState?.copy(
                            isShowLoading = false,
                            messageInternalError = stream.message
                        )
                    )
                }
            }
        }
    }
}
