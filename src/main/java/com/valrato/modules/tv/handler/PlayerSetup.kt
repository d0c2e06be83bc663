package com.valrato.modules.tv.handler

import androidx.lifecycle.lifecycleScope
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.player.util.SPlayerView
import com.valrato.modules.tv.configNoBufferMulticast
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.tv.useCronetForNetworkingExo
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.codec.VideoCodecType
import com.valrato.modules.util.fplay.platform.Platform
import kotlinx.coroutines.launch

/** A written player screen's ExoPlayer on playerView; a codec error runs onCodecError in the view's scope. */
fun IFragment.exoPlayerFacade(
    playerView: SPlayerView,
    platform: Platform,
    videoCodecConfigManager: VideoCodecConfigManager,
    onCodecError: suspend (IPlayer.CodecType) -> Unit
): PlayerFacade = PlayerFacade(
    requireContext(),
    PlayerFacade.PlayerType.ExoPlayer,
    playerView,
    object : PlayerControlCallback {},
    object : IPlayer.IPlayerCallback {
        override fun onErrorCodec(code: Int, message: String, data: String, errorType: Int, isFatal: Boolean, codecType: IPlayer.CodecType) {
            viewLifecycleOwner.lifecycleScope.launch { onCodecError(codecType) }
        }
    },
    PlayerControlView.Data(),
    viewLifecycleOwner.lifecycle,
    object : IEventListener<Any> {},
    viewLifecycleOwner.lifecycleScope,
    useCronetForNetworkingExo(platform),
    configNoBufferMulticast(platform),
    videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.H265),
    videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.AV1),
    videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.VP9),
    videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.DOLBY_VISION),
    videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.H265_HDR)
).also { it.switchPlayer(PlayerFacade.PlayerType.ExoPlayer) }

/** A written player screen's PlayerHandler over api, following the view's lifecycle. */
fun <T> IFragment.lifecyclePlayerHandler(
    api: T,
    platform: Platform,
    pingCCUProxy: PingCCUProxy,
    limitCcuTrackingProxy: LimitCcuTrackingProxy
): PlayerHandler where T : DrmApi, T : PingCcuBackupApi = PlayerHandler(
    requireContext(), api, api, platform, null, viewLifecycleOwner.lifecycleScope,
    pingCCUProxy, limitCcuTrackingProxy, mqttFacade
).also { viewLifecycleOwner.lifecycle.addObserver(it) }
