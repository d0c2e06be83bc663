package com.valrato.modules.tv.handler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.collection.arrayMapOf
import androidx.fragment.app.Fragment
import com.torratia.haint.android_interactive_sdk.popup.InteractiveCoreSDK
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.movie.SearchSuggestKeyword
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.player.util.SPlayerView
import com.valrato.modules.tv.enablePreferSurroundAudio
import com.valrato.modules.tv.isSagemcomBox
import com.valrato.modules.tv.adapter.ItemViewBinding
import com.valrato.modules.tv.live.LiveTvFragment
import com.valrato.modules.tv.model.LiveTVContentType
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
abstract class BlockFragment : Hilt_BlockFragment() {

    lateinit var playerView: SPlayerView
    lateinit var player: PlayerFacade
    lateinit var playerHandler: PlayerHandler
    /**
     * Held weakly, so get() can return null once the binding is released.
     */
    var bindingRef: WeakReference<ItemViewBinding>? = null
    var comingItem: Item? = null
    var interactiveSdk: InteractiveCoreSDK? = null

    @Inject
    lateinit var installAppHandler: UpgradeAppHandler

    @Inject
    lateinit var limitCcuTrackingProxy: LimitCcuTrackingProxy

    var binding: IBlockViewBinding? = null

    @Inject
    lateinit var pingCCUProxy: PingCCUProxy

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var platformConfig: PlatformConfig

    @Inject
    lateinit var videoCodecConfigManager: VideoCodecConfigManager

    var currentItem: Item? = null

    val fetchInterval: Lazy<Long>
    val vodInterval: Lazy<Long>
    val liveInterval: Lazy<Long>
    val notificationReceiver: Lazy<ShowNotificationBroadcastReceiver>
    val intentFilter: Lazy<IntentFilter>

    inner class ShowNotificationBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent is ignored.
            if (intent == null) return

            when {
                // The notification broadcast only stops preview playback when the focused item is
                // visible. Otherwise it has no effect.
                intent.action == "LocalBroadcastShowNotification" && isFocusedItemVisible() -> {
                    stopPreviewPlayback()
                    return
                }

                // The welcome-ads broadcast always acts. It stops preview when the item is
                // visible, and otherwise resets the trailer and cancels the pending highlight
                // delay.
                intent.action == "LocalBroadcastShowAdsWelcome" -> if (isFocusedItemVisible()) {
                    stopPreviewPlayback()
                    return
                } else {
                    resetTrailer()
                    cancelEnterHighlightDelay()
                }
            }
        }
    }

    fun requestBlockItem(blockPosition: Int, query: String, itemPosition: Int, targetSpanSize: Int, orderBy: Int) {
        // Home and SportDetail share one request. Search takes its query and type from the view
        // model.
        when (type) {
            is Type.Home,
            is Type.SportDetail -> {
                viewModel.onUiEvent(
                    BlockViewModel.UiEvent.GetBlockItem(
                        blockPosition,
                        itemPosition,
                        targetSpanSize,
                        1,
                        currentPageId()
                    )
                )
            }

            is Type.Search -> {
                viewModel.onUiEvent(
                    BlockViewModel.UiEvent.GetBlockSearchItem(
                        blockPosition,
                        itemPosition,
                        targetSpanSize,
                        1,
                        viewModel.searchQuery(),
                        viewModel.searchType(),
                        orderBy,
                        currentPageId()
                    )
                )
            }
        }
    }

    fun selectStreamRequest(
        config: BlockViewModel.StreamConfig,
        stream: Stream
    ): IPlayer.Request.Url = if (shouldUseIptv(config)) {
        buildIptvRequest(config)
    } else {
        buildDrmRequest(config, stream)
    }

    fun stopTrailerPlayback(removePlayerView: Boolean) {
        viewModel.resetTrailerJob()
        // The request is cleared before stopping, the same order stopPlayback() uses.
        player.setRequest(null)
        player.stop(true)
        if (removePlayerView) {
            // The view is removed only if playerView is still a child; indexOfChild returns -1
            // otherwise. The weak binding may already be gone, and then nothing is removed.
            bindingRef?.get()?.flPlayerContainer?.let { container ->
                val index = container.indexOfChild(playerView)
                if (index >= 0) {
                    container.removeViewAt(index)
                }
            }
            // Dropping these prevents a later call from touching a stale item or binding. They are
            // kept when the player view stays attached.
            comingItem = null
            bindingRef = null
        }
        // Runs whether or not the view was removed.
        cancelEnterHighlightDelay()
    }

    fun buildIptvRequest(config: BlockViewModel.StreamConfig): IPlayer.Request.Url {
        val multicast = getMulticast(config)

        return IPlayer.Request.Url(multicast)
    }

    /**
     * All blocks are cleared first. onResultRefresh runs in the refresh callback, after the
     * adapter has applied the empty list.
     */
    fun refreshBlockData(mVisible: Boolean) {
        blockAdapter.refresh(
            emptyList()
        ) {
            onResultRefresh(mVisible)
        }
    }

    fun notificationBroadcastReceiver(): ShowNotificationBroadcastReceiver {
        return notificationReceiver.value
    }

    fun buildDrmRequest(
        config: BlockViewModel.StreamConfig,
        stream: Stream
    ): IPlayer.Request.Url {
        // Each codec URL takes the DRM variant when the config is Verimatrix, otherwise the clear
        // variant.
        val dashH265Url = if (config.isVerimatrix) {
            stream.urlDashDrmH265
        } else {
            stream.urlDashH265
        }

        val dashAv1Url = if (config.isVerimatrix) {
            stream.urlDashDrmAV1
        } else {
            stream.urlDashAV1
        }

        val dashVp9Url = if (config.isVerimatrix) {
            stream.urlDashDrmVP9
        } else {
            stream.urlDashVP9
        }

        val dashDolbyVisionUrl = if (config.isVerimatrix) {
            stream.urlDashDrmDolbyVision
        } else {
            stream.urlDashDolbyVision
        }

        val dashHdr10PlusUrl = if (config.isVerimatrix) {
            stream.urlDashDrmH265HDR10Plus
        } else {
            stream.urlDashH265HDR10Plus
        }

        val dashHdrUrl = if (config.isVerimatrix) {
            stream.urlDashDrmH265HDR
        } else {
            stream.urlDashH265HDR
        }

        val dashHlgUrl = if (config.isVerimatrix) {
            stream.urlDashDrmH265HLG
        } else {
            stream.urlDashH265HLG
        }

        val url = selectStreamUrl(config.isLive, stream, config)

        // The arguments are positional and follow the constructor's order (H265, AV1, VP9, HLG,
        // HDR10+, HDR, Dolby Vision). This is not the order the locals are declared above, so keep
        // it aligned with IPlayer.Request.Url.
        return IPlayer.Request.Url(
            url,
            dashH265Url,
            dashAv1Url,
            dashVp9Url,
            dashHlgUrl,
            dashHdr10PlusUrl,
            dashHdrUrl,
            dashDolbyVisionUrl
        )
    }

    fun stopPlayback(shouldStopService: Boolean) {
        resetTrailer()
        player.setRequest(null)
        player.stop(true)

        updatePlayerState()
        highlightViewHolder()?.apply {
            removePlayerView(playerView, currentItem)
            hideLogoOverlay()
            stopShowIpPlayer()
            hideStatusPlayer()
        }

        // currentItem survives a plain stop and is cleared only when the service is stopped too.
        if (shouldStopService) {
            currentItem = null
        }

        // Tracking is reset last, after the player and overlays are torn down.
        blockTrackingProxy.stopAndReset()
    }

    fun showBottomLogoNavigation(shouldShow: Boolean) {
        // Looks two fragment levels up, and does nothing if that ancestor is not a
        // NavigationFragment.
        val navigationFragment = parentFragment?.parentFragment as? NavigationFragment
        navigationFragment?.showBottomLogo(shouldShow)
    }

    open fun showLoading() {
        Utils.show(binding?.pbLoading)
    }

    open fun showPageError(isVisible: Boolean, isNetworkError: Boolean) {
        // The text guide is hidden before the page is replaced by a single error block. Focus is
        // restored only after the adapter applies that list.
        checkAndShowTextGuide(false)
        blockAdapter.refresh(
            listOf(
                buildErrorBlock(isNetworkError)
            )
        ) {
            showLayoutAndFocus(isVisible, this@BlockFragment)
        }
    }

    fun showPopupInteractive(): Boolean {
        // Returns false when no interactive SDK is set.
        return interactiveSdk?.isPopupShowing ?: false
    }

    fun notificationIntentFilter(): IntentFilter {
        return intentFilter.value
    }

    fun onEpgTimeChange(time: Long, first: Int, second: Int) = Unit

    fun liveIntervalSeconds(): Long {
        return liveInterval.value
    }

    fun onEpgAvailable() = Unit

    /**
     * These two strings are the keys intervalMillis() compares against, so they must stay in sync.
     */
    fun pageTypeName(isLive: Boolean): String {
        return if (isLive) "livetv" else "vod"
    }

    open fun updateTrackingScreenPath(item: Item, folderId: String) {
        blockTrackingProxy.updateCacheTrackingData(item, trackingScreenName())
    }

    fun vodIntervalSeconds(): Long {
        return vodInterval.value
    }

    fun switchPlayer(playerType: PlayerFacade.PlayerType?, config: BlockViewModel.StreamConfig) {
        Logger.debug("VM -> Switch Player")

        // The token joins the access token and MAC address with ';'. A change in either one counts
        // as a new token.
        val token = "${sharedPreferences.accessToken()};${sharedPreferences.macAddress()}"
        // Computed before USER_ACCESS_TOKEN is overwritten below. The flag is true only when a
        // previous token exists and differs from the new one, so the first call after start, while
        // the stored token is still empty, never asks for a token update.
        PlayerFacade.SHOULD_UPDATE_TOKEN = token != PlayerFacade.USER_ACCESS_TOKEN && PlayerFacade.USER_ACCESS_TOKEN != ""
        PlayerFacade.USER_ACCESS_TOKEN = token

        // An explicit player type always wins. Automatic selection runs only when playerType is
        // null.
        playerType?.let { player.switchPlayer(it) }
            ?: run {
                // A vendor player is chosen only for IPTV streams whose DRM is type three. Both
                // Hisense box generations map to HisensePlayer, and any other box falls back to
                // ExoPlayer.
                val useVendorPlayer = shouldUseIptv(config) && isDrmTypeThree(config)
                val selectedType =
                    if (useVendorPlayer) {
                        if (Utils.isBoxHis2022(platform))
                            PlayerFacade.PlayerType.HisensePlayer
                        else if (Utils.isBoxHis2023(platform))
                            PlayerFacade.PlayerType.HisensePlayer
                        else if (Utils.isBoxSEI2022(platform))
                            PlayerFacade.PlayerType.SeiPlayer
                        else if (Utils.isBoxInno2022(platform))
                            PlayerFacade.PlayerType.InnopiaPlayer
                        else PlayerFacade.PlayerType.ExoPlayer
                    } else PlayerFacade.PlayerType.ExoPlayer

                player.switchPlayer(selectedType)
            }
    }

    fun intervalMillis(contentType: String): Long {
        // The content type strings must match pageTypeName(). For example, a live interval of 30
        // seconds gives 30000 ms. Any other string yields 0.
        return if (contentType == "livetv") TimeUnit.SECONDS.toMillis(liveIntervalSeconds())
        else if (contentType == "vod") TimeUnit.SECONDS.toMillis(vodIntervalSeconds())
        else 0L
    }

    fun bindAndPlayStream(stream: Stream, config: BlockViewModel.StreamConfig) {
        // MQTT ping is used only when the stream enables it, the MQTT config flag is on, and the
        // stream has no trailer URL. The content type is set to TV only on the "channel" page.
        val request = PlayerHandler.Request(
            verimatrix = config.isVerimatrix,
            sProvider = config.sourceProvider,
            merchant = stream.merchant,
            screenType = if (config.isLive) PlayerHandler.ScreenType.Live else PlayerHandler.ScreenType.Vod,
            seasonId = config.contentId,
            pageType = pageTypeName(config.isLive),
            assetId = config.contentId,
            assetSubType = config.autoProfile,
            assetType = config.autoProfile,
            osVersion = sharedPreferences.hasSupportFullHd().toInt(),
            name = "",
            billboard = null,
            isPing = stream.pingEnable,
            pingByMqtt = stream.pingMqtt
                    && sharedPreferences.configEnableMqtt()
                    && stream.urlTrailer.length == 0,
            pingSession = stream.pingSession,
            pingEncrypt = stream.pingEncrypt,
            onEpgTimeChange = { time, first, second -> onEpgTimeChange(time, first, second) },
            onEpgAvailable = { onEpgAvailable() },
            onLoadEpgError = {},
            userId = sharedPreferences.userId(),
            profileId = sharedPreferences.userProfileId(),
            subscriptionId = sharedPreferences.subContract(),
            contentType = if (currentPageId() == "channel") LiveTVContentType.TV.id else "",
            refId = (LiveTvFragment.currentChannelDetail?.refId ?: ""),
            appId = LiveTvFragment.currentChannelDetail?.appId ?: "",
            mqttWaitApprovalTimeMode2 = sharedPreferences.configMqttMode2WaitingApprovalTime(),
            enableBackupDomainPingApiMode2 = sharedPreferences.configMqttMode2EnableBackupApi(),
            maxRetryBackupDomainPingApiMode2 = sharedPreferences.configMqttMode2MaxRetryBackupApi(),
            mqttWaitApprovalTimeMode3 = sharedPreferences.configMqttMode3WaitingApprovalTime(),
            enableBackupDomainPingApiMode3 = sharedPreferences.configMqttMode3EnableBackupApi(),
            maxRetryBackupDomainPingApiMode3 = sharedPreferences.configMqttMode3MaxRetryBackupApi(),
        )

        val url = selectStreamRequest(config, stream)
        val drm = selectDrm(stream)

        // The stream session is sent as a header only when the stream has one
        val header: Map<String, String> = if (stream.streamSession.isNotEmpty())
            arrayMapOf("x-id" to stream.streamSession) else mapOf()

        playerHandler.bindAndPlay(
            request,
            player,
            IPlayer.Request(
                getContentKey(config),
                config.autoProfile,
                isBindForeground = true,
                isLowLatency = config.lowLatency,
                url = url,
                drm = drm,
                useIptv = shouldUseIptv(config),
                isLive = config.isLive,
                audioLive = sharedPreferences.userSettingAudioLive,
                audioMimeTypeLive = sharedPreferences.userSettingAudioMimeTypeLive,
                subtitle = sharedPreferences.userSettingSubtitle,
                autoStreaming = IPlayer.Request.AutoStreaming(
                    config.resolutionMaxHeight,
                    config.resolutionMaxWidth
                ),
                headers = header,
                skipDeRegisterAudioCodeC = false,
                isSagemcomBox = isSagemcomBox(),
                enablePreferSurroundAudio = enablePreferSurroundAudio(sharedPreferences),
                isAudio = stream.isAudio,
                enableCustomBandwidthMeter = stream.enableCustomBandwidthMeter
            ),
            stream
        )
    }

    fun fetchIntervalValue(): Long {
        return fetchInterval.value
    }

    fun hasPairsError(uiState: BlockViewModel.PairsUiState): Boolean {
        return uiState.hasError
    }

    open fun blockFocusChange(hasFocus: Boolean) = Unit

    open fun enableAutoFetchBlockWhenFirstSessionEmpty(): Boolean {
        return false
    }

    abstract val type: Type

    open fun isMainFragment(): Boolean {
        return false
    }

    open fun processBackPressInPage(): Boolean {
        return false
    }

    open fun processBlockFocusUp(): Boolean {
        return false
    }

    open fun processCloseApp(fragment: Fragment): Boolean {
        return false
    }

    open fun processSearchSuggestKeyword(data: List<SearchSuggestKeyword>) = Unit

    companion object
}
