package com.valrato.modules.tv.handler

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.player.util.SPlayerView
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.BlockHighlightViewHolder
import com.valrato.modules.tv.adapter.ItemViewBinding
import com.valrato.modules.tv.configNoBufferMulticast
import com.valrato.modules.tv.useCronetForNetworkingExo
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.codec.VideoCodecType
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
abstract class BlockFragment : Hilt_BlockFragment() {
    val viewModel by viewModels<BlockViewModel>()

    private var delayHandler: IDelayHandler? = null
    private var delayHandler1s: IDelayHandler? = null
    private var currentViewHolder: RecyclerView.ViewHolder? = null
    private var currentItem: Item? = null
    private var _binding: IBlockViewBinding? = null

    private var bindingRef: WeakReference<ItemViewBinding>? = null
    private var comingBlock = false

    // player
    private lateinit var playerFacade: PlayerFacade
    private lateinit var playerHandler: PlayerHandler
    private lateinit var playerCallbacks: IPlayer.IPlayerCallback
    private lateinit var playerView: SPlayerView

    private fun initPlayer() {
        playerCallbacks = object : IPlayer.IPlayerCallback {
            override fun onEnd() {
                showBannerMessage()
            }

            override fun onError(
                errorCode: Int,
                name: String,
                detail: String,
                isNetworkError: Boolean,
                statusCode: Int
            ) {
                showBannerMessage()
            }

            override fun onReady() {
                if (comingBlock) {
                    // The binding is held weakly, so if it has been collected by the time playback
                    // is ready, the overlay is simply never hidden.
                    bindingRef?.get()?.let { binding ->
                        // Hide the coming-soon overlay a moment after playback starts
                        binding.root.postDelayed({
                            // Starting the transition before the hides makes all five views
                            // animate out together instead of vanishing at once.
                            TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
                            Utils.hide(binding.ivComingTitle)
                            Utils.hide(binding.tvComingTitle)
                            Utils.hide(binding.llComingContent)
                            Utils.hide(binding.tvComingDate)
                            Utils.hide(binding.vBackground)
                        }, 3000)
                    }
                } else if (currentViewHolder is BlockHighlightViewHolder) {
                    updateGridFocus()
                    // Highlight content is hidden only while the grid holds focus, so the player
                    // does not cover what the user is browsing.
                    if (binding.vgvItem.hasFocus()) {
                        val s = getHighlightViewHolder()
                        s?.animateHideContent()
                        s?.hideStatusPlayer()
                    }

                    // Only live streams schedule the delayed highlight entry; a VOD trailer stays
                    // in mini view.
                    currentItem?.let { currentItem ->
                        getStreamConfig()?.let { config ->
                            if (config.isLive) {
                                val s = getHighlightViewHolder()
                                s?.let {
                                    startDelayEnterHighlight(it, currentItem)
                                }
                            }
                        }
                    }

                    blockTrackingProxy.behaviorStartPlayMiniView()
                }
            }

            override fun onRotationKey() {
                // A rotation key that arrives after the view is destroyed is ignored.
                if (_binding != null) {
                    val mainFragment = parentFragment?.parentFragment as? NavigationFragment
                    val oldMini = getHighlightViewHolder()
                    var hasFocusItem = false
                    // If the parent chain is not a NavigationFragment, isFocusedMenu is read as
                    // null and the check fails, so the stream is not restarted.
                    if (oldMini?.haveFocusItem() == true && mainFragment?.isFocusedMenu == false) {
                        hasFocusItem = true
                    }

                    if (hasFocusItem) {
                        // Replays whatever stream and config were last stored. The player type is
                        // set first, and live state before playback, in the same order as in
                        // playTrailer.
                        getStreamConfig()?.let { streamConfig ->
                            playWithPlayerType(config = streamConfig)
                            getStream()?.let { stream ->
                                setLive(streamConfig.isLive)
                                playStream(stream, streamConfig)
                            }
                        }
                    }
                }
            }
        }
        // No on-screen controls and no buffering spinner. The shutter color matches the screen
        // background, so there is no dark flash before the first frame.
        playerView = SPlayerView(requireContext()).apply {
            useControl(false)
            updateShowProgressWhenBuffering(false)
            setShutterColor(ContextCompat.getColor(context, R.color.v2_color_background))
        }

        // Player, handler and scope are bound to the view lifecycle, so this must run while the
        // view exists; viewLifecycleOwner throws outside that window.
        playerFacade = PlayerFacade(
            context = requireContext(),
            playerType = PlayerFacade.PlayerType.ExoPlayer,
            playerView = playerView,
            playerControlCallback = createPlayerControlCallback(),
            playerCallback = playerCallbacks,
            playerControlData = getPlayerControlData(),
            lifecycle = viewLifecycleOwner.lifecycle,
            playerInitializedObserver = InitPlayerObserver(),
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            useCronetForNetworkingExo = platform.useCronetForNetworkingExo(),
            configNoBufferMulticast = platform.configNoBufferMulticast(),
            configRequireMinimumCodecH265Resolution = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.H265
            ),
            configRequireMinimumCodecAv1Resolution = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.AV1
            ),
            configRequireMinimumCodecVp9Resolution = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.VP9
            ),
            configRequireMinimumCodecDolbyVisionResolution = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.DOLBY_VISION
            ),
            configRequireMinimumCodecH265HdrResolution = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.H265_HDR
            ),
            isBlockFragment = true
        )

        playerHandler = PlayerHandler(
            context = requireContext(),
            viewModelPlayer = viewModel,
            viewModelBlock = viewModel,
            platform = platform,
            onEvents = object : PlayerHandler.OnEvents {
                override fun navigateToRequiredVip(
                    planId: String,
                    fromSource: String,
                    idToPlay: String,
                    vipTitle: String,
                    vipMessage: String,
                    vipBackground: String,
                    vipTitlePosition: String,
                    vipTitleNegative: String
                ) {
                    showBannerMessage(vipMessage)
                }

                override fun navigateToRequireLogin(message: String, idToPlay: String) {
                    showBannerMessage(message)
                    // Tracking is sent only while the ping CCU service is running.
                    if (playerHandler.isRunningServicePingCcu) {
                        sendTrackingPingPlayCcu(CommonInfor.PingStreamActionType.PING_STREAM_SHOW_ACTION, message)
                    }
                }

                override fun showLimitCcuWarning(message: SubscribeMessageModel) {
                    showBannerMessage(message.message.ifEmpty {
                        // Fallback order is server message, then the configured limit message if
                        // non-empty, then the bundled string.
                        sharedPreferences.configMessageLimitCcuMsg().takeIf { it.isNotEmpty() }
                            ?: getString(R.string.text_limit_ccu_message)
                    })
                }
                override fun switchPlayer(playerType: PlayerFacade.PlayerType) {
                    getStreamConfig()?.let { streamConfig ->
                        playWithPlayerType(playerType, streamConfig)
                    }
                }
                override fun hideShowIp() {
                    getHighlightViewHolder()?.stopShowIpPlayer()
                }

                override fun showError(reason: String, errorCode: String) {
                    if (playerHandler.isRunningServicePingCcu) {
                        sendTrackingPingPlayCcu(CommonInfor.PingStreamActionType.PING_STREAM_SHOW_ACTION, reason)
                    }
                    // This error code uses the same limit-CCU fallback. Any other code shows the
                    // reason as given, even if it is empty.
                    if (errorCode == "KPlus_406") {
                        val message = reason.ifEmpty {
                            sharedPreferences.configMessageLimitCcuMsg().takeIf { it.isNotEmpty() }
                                ?: getString(R.string.text_limit_ccu_message)
                        }
                        showBannerMessage(message)
                    } else {
                        showBannerMessage(reason)
                    }
                }

                override fun sendTrackingPingPlayCcu(
                    actionType: CommonInfor.PingStreamActionType,
                    message: String,
                    isFPRequired: Boolean,
                    type: String
                ) {
                    trackingProxy.sendEvent(
                        CommonInfor(
                            trackingInfor,
                            actionType.logId(),
                            actionType.appId(trackingProxy.moduleId()),
                            if (isFPRequired) "FingerPrint" else "DIAL",
                            "Announcement",
                            actionType.event(),
                            itemName = if (isFPRequired) "fingerprint" else type,
                            errorMessage = message
                        )
                    )
                }

                override fun saveMskyTokenPing(token: String) {
                    sharedPreferences.savePingMskyTokenSession(token)
                }

                override fun getMskyTokenPing(): String {
                    return sharedPreferences.getPingMskyTokenSession()
                }

                override fun sendTrackingMskyPingEnd(token: String, status: String) {
                }

            },
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            pingCCUProxy = pingCCUProxy,
            limitCcuTrackingProxy = limitCcuTrackingProxy,
            mqttFacade = mqttFacade,
        )
        viewLifecycleOwner.lifecycle.addObserver(playerHandler)
    }

    private class InitPlayerObserver : IPlayerInitializedObserver {
        override fun onPlayerInitialized() {
        }
    }

    /**
     * Stream and config are stored before playing so that a later rotation key or player switch
     * replays this same trailer.
     */
    private fun playTrailer(state: BlockViewModel.TrailerState) {
        setStream(state.data)
        setStreamConfig(state.streamConfig)
        setLive(state.streamConfig.isLive)
        playWithPlayerType(config = state.streamConfig)
        playStream(state.data, state.streamConfig)
        getHighlightViewHolder()?.checkPosterOverlay(state.data.backgroundAudio, state.data.isAudio)
    }

    private fun loadTrailer(item: Item, autoPlay: Boolean) {
        // Does nothing once the view binding is cleared. A trailer built from an item is always
        // treated as non-live.
        if (_binding != null) {
            val idToPlay = item.idToPlay
            val stream = Stream(url = item.trailerUrl)
            val config = BlockViewModel.StreamConfig(
                idBitrate = item.idBitrate,
                idToPlay = item.idToPlay,
                idTrailer = item.idTrailer,
                isLive = false
            )
            handleTrailerState(BlockViewModel.TrailerState(idToPlay, stream, autoPlay, false, streamConfig = config))
        }
    }

    private fun resetSelectedPosition(reloadData: Boolean) {
        // Clears the grid's remembered selection even when no reload is requested.
        _binding?.vgvItem?.resetCachedSelectedPosition()
        if (reloadData) {
            initData()
        }
    }

    /**
     * Runs the action 300 ms later only when "Result" is true; a missing key counts as false. If
     * the view is gone by then, the action is dropped.
     */
    private fun createUserPassResultListener(function: () -> Unit): (String, Bundle) -> Unit = { _, bundle ->
        if (bundle.getBoolean("Result", false)) {
            _binding?.root?.postDelayed({ function() }, 300L)
        }
        parentFragment?.parentFragment?.clearFragmentResultListener("CREATE_USER_PASS_MANAGEMENT_RESULT_KEY")
    }

    private fun isEthernetConnection(): Boolean {
        // Only the exact value "ethernet" counts; every other network type returns false.
        return Utils.networkType(context) == "ethernet"
    }

    companion object {
        /**
         * Unlike the user-pass listener, this one runs the action immediately and never
         * unregisters itself.
         */
        private fun confirmResultListener(function: () -> Unit): (String, Bundle) -> Unit = { _, bundle ->
            if (bundle.getBoolean("Result", false)) {
                function()
            }
        }

        private fun createDefaultPlayerData() = PlayerControlView.Data()
        private fun createDeleteItemHandler() = DeleteItemHandler()
    }
}
