/*
 * Turns each event UI state emitted by the view model into actions on the player fragment: loading
 * spinners, navigation, retries and player preparation. A state holds up to three optional parts
 * (event detail, VOD stream and live stream), and each part present is handled in that order
 * within one emission, so a single state can both set the event content and start a stream. The
 * detail part stores the event content and asks for a stream, and the stream parts then rewrite
 * the stream for multicast when needed, store it on the fragment and prepare the player. Player
 * preparation runs either at once or later through the fragment's lifecycle delay handler. All
 * state lives on the fragment, which this collector reads and changes directly.
 */
package com.valrato.modules.tv.event

import androidx.navigation.fragment.findNavController
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tv.R
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.live.view.EventViewModel
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val fragment: EventPlayerFragment,
) : FlowCollector<EventViewModel.UiState?> {
    /**
     * A null state skips all three parts, so nothing on the fragment changes.
     */
    override suspend fun emit(value: EventViewModel.UiState?) {
        collectUiState(value)
    }

    /**
     * Handles the detail, VOD stream and live stream parts of the state in turn.
     */
    private suspend fun collectUiState(uiState: EventViewModel.UiState?) {
        // Detail event data
        uiState?.detailEventUiState?.let { detailState ->
            if (detailState.isLoading) {
                // The detail flag is cleared on every loading state, and the detail branch reads
                // the binding through the nullable _binding while the stream branches use binding.
                fragment.isDetailLoaded = false
                Utils.show(fragment._binding?.pbLoading?.root)
            } else {
                // The cases are tried in order: a present detail wins over the login flag, which
                // wins over not found; any other finished state falls to the warning.
                when {
                    detailState.eventDetail != null -> {
                        // contentEvent is assigned first so that the non-null assertion on the
                        // next line reads the block content just received.
                        fragment.contentEvent = detailState.eventDetail?.blockContent
                        fragment.markRecommendedBitrates(fragment.contentEvent!!)
                        fragment.requestStream()
                    }

                    detailState.isRequiredLogin -> {
                        // xóa topic live tv trên mqtt
                        fragment.stopMqttWhenExpired()
                        // A session started from a cast sender is told that login is needed and
                        // the screen goes back, rather than opening the login screen on this
                        // device.
                        if (fragment.castConnectHandler.isFromCast) {
                            fragment.notifyRequireLogin()
                            fragment.navigateBack()
                        } else {
                            // The event id and types are passed so that login can return to the
                            // same event, and the back stack is popped up to and including
                            // event_detail_nav.
                            fragment.navigateToLogin(
                                resultKey = "RequiredLoginDialog",
                                idToPlay = fragment.eventViewModel.eventId(),
                                popupToId = R.id.event_detail_nav,
                                popUpToInclusive = true,
                                typeOfIdPlay = fragment.eventViewModel.getDataType(),
                                blockTypeOfIdPlay = fragment.eventViewModel.getTypeEvent(),
                            )
                        }
                    }

                    detailState.itemNotFound -> {
                        // The event is deleted before either the cast message or the warning is
                        // shown.
                        fragment.deleteEvent()
                        if (fragment.castConnectHandler.isFromCast) {
                            fragment.showPairingNotFound(fragment.castConnectHandler)
                        } else if (fragment.isAdded && fragment.findNavController().currentDestination?.id == R.id.eventPlayerFragment) {
                            fragment.navigateToWarning(
                                message = detailState.errorMessage,
                                titlePosition = fragment.context?.getString(R.string.all__text_understood),
                                requestKey = "dialog_item_not_found",
                                oneButton = true,
                                canBack = true,
                            )
                        }
                    }

                    else -> {
                        // The same guard as the not-found case keeps the generic warning from
                        // opening over another screen.
                        if (fragment.isAdded && fragment.findNavController().currentDestination?.id == R.id.eventPlayerFragment) {
                            fragment.navigateToWarning(
                                message = detailState.errorMessage,
                                requestKey = Utils.safeName(EventViewModel.UiEvent.GetDetailEvent::class.java),
                            )
                        }
                    }
                }
                // reset loading
                Utils.hide(fragment._binding?.pbLoading?.root)
            }
        }

        // VOD stream data
        uiState?.vodStreamUiState?.let { vodStreamState ->
            if (vodStreamState.isLoading) {
                // Unlike the live loading case, a VOD load only shows the spinner.
                Utils.show(fragment.binding.pbLoading.root)
            } else {
                // Cancels any delayed prepare left from an earlier state so it cannot fire with an
                // old stream.
                fragment.lifecycleDelayHandler.reset()
                if (vodStreamState.stream != null) {
                    // A stream that arrives clears the retry state, so a later failure starts its
                    // retries afresh.
                    fragment.resetApiRetry()

                    // Unlike the live branch, this check does not also test whether multicastUrl
                    // is empty.
                    val stream = if (!fragment.isMulticastBitrate) {
                        vodStreamState.stream
                    } else {
                        // The non-null assertion holds because stream was checked just above.
                        // Multicast points url and urlDashNoDrm at multicastUrl and blanks
                        // every DRM, codec-specific and subtitle URL, so no other variant can be
                        // chosen.
                        vodStreamState.stream!!.copy(
                            urlDashNoDrm = fragment.multicastUrl,
                            url = fragment.multicastUrl,
                            urlSub = "",
                            urlDash = "",
                            urlDashH265 = "",
                            urlDashDrmH265 = "",
                            urlDashAV1 = "",
                            urlDashDrmAV1 = "",
                            urlDashVP9 = "",
                            urlDashDrmVP9 = "",
                        )
                    }

                    // fragment.stream holds the stream that may have been rewritten, while the
                    // unchanged server stream stays in the state and is passed as streamServer.
                    fragment.stream = stream

                    // VOD always uses ExoPlayer, while live asks the fragment to choose with
                    // applyPlayerType.
                    fragment.switchPlayerType(PlayerFacade.PlayerType.ExoPlayer)

                    // Inject delay before preparing player
                    val delay = vodStreamState.delayPreparePlayerInSecond
                    Logger.debug("EventPlayerFragment --> VOD --> preparePlayerJob --> START --> delayPreparePlayerInSecond: $delay")
                    // A delay of zero or below prepares the player at once.
                    if (delay > 0) {
                        // Stop current playback before delaying to ensure clean state
                        fragment.stopPlayback()
                        Logger.debug("EventPlayerFragment --> VOD --> preparePlayerJob --> DELAYING --> ${delay}s before prepare player...")
                        // For example, a delay of 3 seconds gives 3000 milliseconds.
                        val preparePlayerDelayTime = TimeUnit.SECONDS.toMillis(delay.toLong())
                        // The callback is set before start so the handler has something to run
                        // when the time is up; it gets the stream and state captured now.
                        fragment.lifecycleDelayHandler.setCallback(
                            VodPreparePlayerCallback(fragment.lifecycleDelayHandler, fragment, stream, vodStreamState)
                        )
                        fragment.lifecycleDelayHandler.start(preparePlayerDelayTime)
                    } else {
                        // Both the rewritten stream and the server stream are passed so the player
                        // has the original when they differ.
                        fragment.preparePlayerVod(
                            streamOther = stream,
                            streamServer = vodStreamState.stream,
                        )
                    }
                } else {
                    // Every failure clears the stored stream and stops playback before the cause
                    // is chosen.
                    fragment.stream = null
                    fragment.stopPlayback()
                    when {
                        // The causes are tried in order: login, then VIP, then a generic retry.
                        vodStreamState.isRequiredLogin -> {
                            // xóa topic live tv trên mqtt
                            fragment.stopMqttWhenExpired()
                            // Each failure that needs user action clears the retry state instead
                            // of retrying.
                            fragment.resetApiRetry()
                            if (fragment.castConnectHandler.isFromCast) {
                                fragment.notifyRequireLogin()
                                fragment.navigateBack()
                            } else {
                                fragment.navigateToLogin(
                                    resultKey = "RequiredLoginDialog",
                                    idToPlay = fragment.eventViewModel.eventId(),
                                    popupToId = R.id.event_detail_nav,
                                    popUpToInclusive = true,
                                    typeOfIdPlay = fragment.eventViewModel.getDataType(),
                                    blockTypeOfIdPlay = fragment.eventViewModel.getTypeEvent(),
                                )
                            }
                        }

                        vodStreamState.isRequiredVip -> {
                            fragment.resetApiRetry()
                            if (fragment.castConnectHandler.isFromCast) {
                                fragment.notifyRequirePayment()
                                fragment.navigateBack()
                            } else {
                                // Any missing VIP field is passed as an empty string through
                                // orEmpty.
                                fragment.showRequiredVipWarning(
                                    requireVipPlan = vodStreamState.requiredVip?.requireVipPlan.orEmpty(),
                                    requireVipTitle = vodStreamState.requiredVip?.requireVipTitle.orEmpty(),
                                    requireVipDescription = vodStreamState.requiredVip?.requireVipDescription.orEmpty(),
                                    requireVipImage = vodStreamState.requiredVip?.requireVipImage.orEmpty(),
                                    requireVipBtnActive = vodStreamState.requiredVip?.requireVipBtnActive.orEmpty(),
                                    requireVipBtnSkip = vodStreamState.requiredVip?.requireVipBtnSkip.orEmpty(),
                                )
                            }
                        }

                        else -> {
                            // The request key keeps VOD retries apart from live ones, which use
                            // GetLiveStreamRequestKey.
                            fragment.runApiRetry(vodStreamState.errorMessage, "GetVodStreamRequestKey")
                        }
                    }
                    // Only the failure path hides the spinner here; the success path above does
                    // not hide it.
                    Utils.hide(fragment.binding.pbLoading.root)
                }
            }
        }

        // Live stream data
        uiState?.liveStreamUiState?.let { liveStreamState ->
            if (liveStreamState.isLoading) {
                // A live load also resets the preview provider and the delay handler, so no
                // preview or delayed prepare from before keeps running while the new stream loads.
                Utils.show(fragment.binding.pbLoading.root)
                fragment.previewVideoProvider?.reset()
                fragment.resetDelayHandler()
            } else {
                fragment.lifecycleDelayHandler.reset()
                if (liveStreamState.stream != null) {
                    // Reset multiview player when we start watching normal
                    val contentEvent = fragment.contentEvent
                    // Only an event that has multi-cam gets its multiview player reset before
                    // normal playback.
                    if (contentEvent != null && contentEvent.hasMultiCam) {
                        fragment.resetPlayerForMultiview()
                    }

                    fragment.resetApiRetry()

                    // An empty multicastUrl keeps the server stream even in multicast mode; with a
                    // non-empty URL, url and urlDashNoDrm point at it and the other URLs are
                    // blanked.
                    val stream = if (!fragment.isMulticastBitrate || fragment.multicastUrl.isEmpty()) {
                        liveStreamState.stream
                    } else {
                        // The non-null assertion holds because the stream was checked before this
                        // branch.
                        liveStreamState.stream!!.copy(
                            urlDashNoDrm = fragment.multicastUrl,
                            url = fragment.multicastUrl,
                            urlSub = "",
                            urlDash = "",
                            urlDashH265 = "",
                            urlDashDrmH265 = "",
                            urlDashAV1 = "",
                            urlDashDrmAV1 = "",
                            urlDashVP9 = "",
                            urlDashDrmVP9 = "",
                        )
                    }
                    // A cast sender is sent status 207 with 1 once a stream is ready, before the
                    // player is prepared.
                    if (fragment.castConnectHandler.isFromCast) fragment.sendStatus207(fragment.castConnectHandler, 1)

                    fragment.stream = stream
                    fragment.applyPlayerType()

                    // Inject delay before preparing player
                    val delay = liveStreamState.delayPreparePlayerInSecond
                    Logger.debug("EventPlayerFragment --> Live --> preparePlayerJob --> START --> delayPreparePlayerInSecond: $delay")
                    if (delay > 0) {
                        // Stop current playback before delaying to ensure clean state
                        fragment.stopPlayback()
                        Logger.debug("EventPlayerFragment --> Live --> preparePlayerJob --> DELAYING --> ${delay}s before prepare player...")
                        val preparePlayerDelayTime = TimeUnit.SECONDS.toMillis(delay.toLong())
                        // Cancels any pending prepare before the new callback replaces it.
                        fragment.lifecycleDelayHandler.reset()
                        // Unlike the VOD callback, this one is not given the handler.
                        fragment.lifecycleDelayHandler.setCallback(LivePreparePlayerCallback(fragment, stream, liveStreamState))
                        fragment.lifecycleDelayHandler.start(preparePlayerDelayTime)
                    } else {
                        // The live stream is prepared through preparePlayer2, with both the
                        // rewritten and server streams.
                        fragment.preparePlayer2(
                            streamOther = stream,
                            streamServer = liveStreamState.stream,
                        )
                    }
                } else {
                    fragment.stream = null
                    fragment.stopPlayback()
                    when {
                        // Live failures are tried in order: not found, login, VIP, then a generic
                        // retry.
                        liveStreamState.itemNotFound -> {
                            fragment.resetApiRetry()
                            fragment.deleteEvent()
                            // Not found on an event that has finished counts as the end of the
                            // event, and the cast sender is told, rather than an error being
                            // shown.
                            if (fragment.eventHasFinish()) {
                                fragment.endEvent()
                                fragment.notifyCastEventEnded(fragment.castConnectHandler)
                            } else if (fragment.castConnectHandler.isFromCast) {
                                fragment.showPairingNotFound(fragment.castConnectHandler)
                            } else if (fragment.isAdded && fragment.findNavController().currentDestination?.id == R.id.eventPlayerFragment) {
                                fragment.navigateToWarning(
                                    message = liveStreamState.errorMessage,
                                    titlePosition = fragment.context?.getString(R.string.all__text_understood),
                                    requestKey = "dialog_item_not_found",
                                    oneButton = true,
                                    canBack = true,
                                )
                            }
                        }

                        liveStreamState.isRequiredLogin -> {
                            // xóa topic live tv trên mqtt
                            fragment.stopMqttWhenExpired()
                            fragment.resetApiRetry()
                            if (fragment.castConnectHandler.isFromCast) {
                                fragment.notifyRequireLogin()
                                fragment.navigateBack()
                            } else {
                                fragment.navigateToLogin(
                                    resultKey = "RequiredLoginDialog",
                                    idToPlay = fragment.eventViewModel.eventId(),
                                    popupToId = R.id.event_detail_nav,
                                    popUpToInclusive = true,
                                    typeOfIdPlay = fragment.eventViewModel.getDataType(),
                                    blockTypeOfIdPlay = fragment.eventViewModel.getTypeEvent(),
                                )
                            }
                        }

                        liveStreamState.isRequiredVip -> {
                            fragment.resetApiRetry()
                            // With no else case, nothing more happens when the preview starts.
                            when {
                                fragment.castConnectHandler.isFromCast -> {
                                    fragment.notifyRequirePayment()
                                    fragment.navigateBack()
                                }

                                // playPreview runs as part of the condition, so a preview is tried
                                // first and the VIP warning shows only when it returns false.
                                fragment.playPreview(liveStreamState.requiredVip).not() -> {
                                    fragment.showRequiredVipWarning(
                                        requireVipPlan = liveStreamState.requiredVip?.requireVipPlan.orEmpty(),
                                        requireVipTitle = liveStreamState.requiredVip?.requireVipTitle.orEmpty(),
                                        requireVipDescription = liveStreamState.requiredVip?.requireVipDescription.orEmpty(),
                                        requireVipImage = liveStreamState.requiredVip?.requireVipImage.orEmpty(),
                                        requireVipBtnActive = liveStreamState.requiredVip?.requireVipBtnActive.orEmpty(),
                                        requireVipBtnSkip = liveStreamState.requiredVip?.requireVipBtnSkip.orEmpty(),
                                    )
                                }
                            }
                        }

                        else -> {
                            // The retry is keyed for the live request and gets the error message
                            // from the state.
                            fragment.runApiRetry(liveStreamState.errorMessage, "GetLiveStreamRequestKey")
                        }
                    }
                    // Hidden after every live failure, as in the VOD branch.
                    Utils.hide(fragment.binding.pbLoading.root)
                }
            }
        }
    }
}
