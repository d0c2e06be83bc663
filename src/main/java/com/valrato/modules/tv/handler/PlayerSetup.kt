package com.valrato.modules.tv.handler

import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.IPlayerView
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.player.util.SPlayerView
import com.valrato.modules.tv.R
import com.valrato.modules.tv.configNoBufferMulticast
import com.valrato.modules.tv.event.EventPlayerFragment
import com.valrato.modules.tv.event.EventPlayerFragmentDirections
import com.valrato.modules.tv.features.payment_v2.navigation.PaymentFlowNavigator
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.tv.live.LiveTvFragment
import com.valrato.modules.tv.live.LiveTvFragmentDirections
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToWarningRequiredVip
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.useCronetForNetworkingExo
import com.valrato.modules.tv.vod.VodDetailFragmentDirections
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.codec.VideoCodecType
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import com.valrato.modules.util.fplay.platform.Platform
import kotlinx.coroutines.launch

/**
 * A written player screen's ExoPlayer on playerView; a codec error runs onCodecError in the view's scope. The view hands
 * keys to playerKeys while its controls are hidden.
 */
fun IFragment.exoPlayerFacade(
    playerView: SPlayerView,
    platform: Platform,
    videoCodecConfigManager: VideoCodecConfigManager,
    playerKeys: IEventListener<*> = object : IEventListener<Any> {},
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
    playerKeys,
    viewLifecycleOwner.lifecycleScope,
    useCronetForNetworkingExo(platform),
    configNoBufferMulticast(platform),
    videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.H265),
    videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.AV1),
    videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.VP9),
    videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.DOLBY_VISION),
    videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.H265_HDR)
).also { it.switchPlayer(PlayerFacade.PlayerType.ExoPlayer) }

/**
 * The keys a written screen's full-screen player takes while its controls are hidden: OK shows the controls, BACK
 * leaves full screen (leaveFullScreen).
 */
fun fullScreenPlayerKeys(playerView: IPlayerView, isFullScreen: () -> Boolean, leaveFullScreen: () -> Unit) = object : IEventListener<Any> {
    override fun onKey(event: KeyEvent?): Boolean {
        if (event?.action != KeyEvent.ACTION_DOWN || !isFullScreen()) return false
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> playerView.showPlayerControlView()
            KeyEvent.KEYCODE_BACK -> leaveFullScreen()
            else -> return false
        }
        return true
    }
}

/** A written player screen's PlayerHandler over api, following the view's lifecycle; its events come to the screen. */
fun <T> IFragment.lifecyclePlayerHandler(
    api: T,
    platform: Platform,
    pingCCUProxy: PingCCUProxy,
    limitCcuTrackingProxy: LimitCcuTrackingProxy
): PlayerHandler where T : DrmApi, T : PingCcuBackupApi = PlayerHandler(
    requireContext(), api, api, platform, null, viewLifecycleOwner.lifecycleScope,
    pingCCUProxy, limitCcuTrackingProxy, mqttFacade
).also {
    it.onEvents = PlayerScreenEvents(this, it)
    viewLifecycleOwner.lifecycle.addObserver(it)
}

/**
 * The events of a written player screen's (VOD detail, live TV, event) PlayerHandler, as the home's block player gets
 * them, shown the screen's way: an error or a login request as the app's notice, a required plan as its warning, which
 * leads on to the plan's payment, a CCU limit as the limit dialog the screen's graph leads to. The HBO ping's token is
 * kept and the ping's notices tracked as on the home; the waiting, show-IP and trailer events change nothing, as there.
 */
private class PlayerScreenEvents(private val fragment: IFragment, private val handler: PlayerHandler) : PlayerHandler.OnEvents {
    override fun showError(message: String, code: String) {
        if (handler.isRunningServicePingCcu()) {
            sendTrackingPingPlayCcu(CommonInfor.PingStreamActionType.PING_STREAM_SHOW_ACTION, message, false, "")
        }
        // K+'s limit answer without a message of its own shows the configured limit message
        val text = if (code == "KPlus_406") message.ifEmpty { fragment.sharedPreferences.configMessageLimitCcuMsg() } else message
        fragment.sharedPreferences.saveNotificationLocal(fragment.context,
            SharedPreferences.NotificationLocal(title = fragment.getString(R.string.title_text_warning_general), des = text))
    }

    override fun navigateToRequireLogin(message: String, idToPlay: String) = showError(message, "")

    override fun navigateToRequiredVip(planId: String, type: String, id: String, title: String, description: String, imageDesktop: String, buttonTitle: String, buttonTitleLogIn: String) =
        fragment.navigateToWarningRequiredVip(title, imageDesktop, description, buttonTitle, buttonTitleLogIn,
            requestKey = "DialogRequiredVipRequestKey", deeplink = PaymentFlowNavigator.deeplinkLaunchToPaymentFlow(planId))

    override fun showLimitCcuWarning(model: SubscribeMessageModel) {
        val message = model.message.ifEmpty { fragment.sharedPreferences.configMessageLimitCcuMsg() }
        fragment.findNavController().navigateSafe(when (fragment) {
            is LiveTvFragment -> LiveTvFragmentDirections.actionLiveTvFragmentToLimitCcuNav(model.title, message, isLiveTV = true)
            is EventPlayerFragment -> EventPlayerFragmentDirections.actionEventPlayerFragmentToLimitCcuNav(model.title, message)
            else -> VodDetailFragmentDirections.actionVodDetailFragmentToLimitCcuNav(model.title, message)
        })
    }

    override fun switchPlayer(type: PlayerFacade.PlayerType) {
        (handler.player as? PlayerFacade)?.switchPlayer(type)
    }

    override fun sendTrackingPingPlayCcu(actionType: CommonInfor.PingStreamActionType, message: String, isFPRequired: Boolean, type: String) {
        fragment.trackingProxy.sendEvent(CommonInfor(fragment.trackingInfor, actionType.logId(), actionType.appId(fragment.trackingProxy.moduleId()),
            if (isFPRequired) "FingerPrint" else "DIAL", "Announcement", actionType.event(),
            itemName = if (isFPRequired) "fingerprint" else type, errorMessage = message))
    }

    override fun getMskyTokenPing(): String = fragment.sharedPreferences.getPingMskyTokenSession()

    override fun saveMskyTokenPing(token: String) = fragment.sharedPreferences.savePingMskyTokenSession(token)

    override fun isValidToShowLimitCcWarning(): Boolean = true

    override fun sendTrackingMskyPingEnd(streamId: String, message: String) {}
    override fun showWaitingWarning() {}
    override fun hideWaitingWarning() {}
    override fun hideLimitCcuWarning() {}
    override fun forceStopAutoPlay() {}
    override fun playTrailerPackage() {}
    override fun hideShowIp() {}
}
