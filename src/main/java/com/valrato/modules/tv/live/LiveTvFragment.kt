package com.valrato.modules.tv.live

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import callback.KeyEventListener
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.general.RequiredVip
import com.valrato.modules.domain.model.tv.Group
import com.valrato.modules.domain.model.tv.ScheduleDay
import com.valrato.modules.domain.model.tv.TvChannel
import com.valrato.modules.domain.model.tv.TvChannelDetail
import com.valrato.modules.domain.model.tv.TvData
import com.valrato.modules.domain.model.tv.TvSchedule
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.ads.IAdsTracking
import com.valrato.modules.tv.databinding.LiveTvFragmentBinding
import com.valrato.modules.tv.databinding.LiveViewstubChannelBinding
import com.valrato.modules.tv.features.chat.view.LiveChatView
import com.valrato.modules.tv.features.limit_ccu.LimitCcuDialog
import com.valrato.modules.tv.handler.CastConnectHandler
import com.valrato.modules.tv.handler.ChromeCastServiceHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.handler.PlayerHandler
import com.valrato.modules.tv.handler.exoPlayerFacade
import com.valrato.modules.tv.handler.fullScreenPlayerKeys
import com.valrato.modules.tv.handler.lifecyclePlayerHandler
import com.valrato.modules.tv.live.view.ChannelView
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.model.CastRequest
import com.valrato.modules.tv.model.pairing.Playback
import com.valrato.modules.tv.provider.feature.preview.PreviewVideoLiveProvider
import com.valrato.modules.tv.provider.feature.preview.PreviewVideoProvider
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The live TV screen: it keeps the channel to play from its arguments in LiveTvViewModel, asks for
 * the channel list (groups, schedule days, channels and the recommended ones) and holds it in
 * tvData while ObserverDataCollector hands it each state. The list shows in the channel view (group
 * menu, channel grid, schedule); the lists the views read are kept in the companion. The channel of
 * the arguments, then each one chosen in the grid, plays: its detail, then its stream, goes to
 * PlayerHandler with the screen's player; a past programme chosen in the schedule plays its timeshift
 * stream the same way, and a stream refused for a package leads to its preview or to the package's
 * payment. A live of a chat room (the home's enableLiveChat/idLiveChat) shows the room over the player.
 */
@AndroidEntryPoint
class LiveTvFragment : Hilt_LiveTvFragment() {
    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var platformConfig: PlatformConfig

    @Inject
    lateinit var adsTrackingProxy: IAdsTracking

    @Inject
    lateinit var pairingServiceHandler: PairingServiceHandler

    @Inject
    lateinit var chromeCastServiceHandler: ChromeCastServiceHandler

    @Inject
    lateinit var videoCodecConfigManager: VideoCodecConfigManager

    @Inject
    lateinit var pingCCUProxy: PingCCUProxy

    @Inject
    lateinit var limitCcuTrackingProxy: LimitCcuTrackingProxy

    var binding: LiveTvFragmentBinding? = null
    private val viewModel: LiveTvViewModel by viewModels()
    private val navArgs by navArgs<LiveTvFragmentArgs>()
    var tvData: TvData = TvData()
    val castConnectHandler = CastConnectHandler()
    var channelView: ChannelView? = null
    private var scheduleErrorMessage: String = ""
    lateinit var player: PlayerFacade
    lateinit var playerHandler: PlayerHandler
    var ipInfoView: TextView? = null
    var bannerTimer: CountDownTimer? = null
    var ipInfoLayout: RelativeLayout? = null
    var layoutTimer: CountDownTimer? = null
    var previewVideoProvider: PreviewVideoProvider? = null
    var liveChatView: LiveChatView? = null
    private var channelIdSaved = false

    fun getLiveTvViewModel(): LiveTvViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveTvFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        channelView?.destroy()
        channelView = null
        liveChatView?.disconnectLiveChat()
        liveChatView = null
        player.release()
        binding = null
        endCastSession()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!channelIdSaved) {
            viewModel.saveChannelId(navArgs.id)
            channelIdSaved = true
        }
        viewModel.saveDataType(navArgs.blockType)
        viewModel.saveFromCast(navArgs.fromCast)
        viewModel.saveIdOfSchedule(navArgs.idOfSchedules)
        viewModel.saveIsPlayFromSchedules(navArgs.isPlaySchedules)
        viewModel.saveEndTimeEventChannel(navArgs.endTimeEvent)
        castConnectHandler.setSyncSenderInformation(SyncCastRequestSenderInfo(castConnectHandler, this))
        pairingServiceHandler.setOnStatusEventsListener(StatusEventListener(castConnectHandler, this))
        pairingServiceHandler.setOnPlaybackEventsListener(PlaybackEventsCastListener(castConnectHandler, this))
        syncCastRequest()
        previewVideoProvider = PreviewVideoLiveProvider(
            PreviewVideoProvider.Request(fragment = this, trackingProxy = trackingProxy, popupToId = R.id.liveTvFragment),
            sharedPreferences
        )
        initPlayer()
        startLiveChat()
        // the CCU limit's "Thử lại" starts the channel again, its other button shows the channel's schedule
        setFragmentResultListener(LimitCcuDialog.TAG) { _, result ->
            when (result.getString(LimitCcuDialog.ACTION_RESULT)) {
                LimitCcuDialog.ACTION_POSITIVE_RESULT -> currentChannel?.let(::startChannel)
                LimitCcuDialog.ACTION_NEGATIVE_RESULT -> { playFullScreen(false); channelView?.forceSelectedScheduleMenu() }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState(this@LiveTvFragment, this)
            }
        }
        viewModel.onUiEvent(LiveTvViewModel.UiEvent.GetTvChannel)
    }

    fun bindTvChannel(state: LiveTvViewModel.TvChannelUiState) {
        binding?.pbLoading?.root?.isVisible = state.isLoading
        if (!state.isLoading && state.errorMessage.isEmpty()) {
            tvData = state.data
            groups = tvData.groups
            channels = tvData.channels
            scheduleDays = tvData.scheduleDays
            scheduleChannels = tvData.channels
            currentChannel = channels.firstOrNull { it.id == viewModel.channelId } ?: channels.firstOrNull()
            requireChannelView()?.show(selectFirst = true)
            currentChannel?.let(::startChannel)
        }
    }

    /**
     * The request a phone's cast hands on, as the event detail screen syncs it: a cast-started session commits the
     * sender's user (tracked as the cast user) for the screen's life, so the session's listeners act.
     */
    private fun syncCastRequest() {
        castConnectHandler.setSyncCastUserInformationTracking(object : CastConnectHandler.SyncCastUserInformationTracking {
            override fun syncCastUserInformationTracking(castUserInformationTracking: CastConnectHandler.CastUserInformationTracking) {
                trackingInfor.apply {
                    this.updateCastUserId(castUserInformationTracking.castUserId)
                    this.updateCastUserPhone(castUserInformationTracking.castUserPhone)
                    this.updateCastUserContract(castUserInformationTracking.castUserContract)
                    this.updateCastUserProfileId(castUserInformationTracking.castUserProfileId)
                }
            }
        })
        castConnectHandler.syncCastRequest(
            request = CastRequest.CastRequestLiveTv(navArgs.id, navArgs.fromCast, navArgs.userInfor, navArgs.isPairingByCode),
            sharedPreferences = sharedPreferences,
            isSmartSpeaker = pairingServiceHandler::isSmartSpeaker
        )
        if (castConnectHandler.isPairingByGoogleCast) {
            chromeCastServiceHandler.registerChromeCastMessageReceive()
        }
    }

    /** The session ends with the screen: the sender is told playback stopped and its user rolled back, as on the event detail screen. */
    private fun endCastSession() {
        castConnectHandler.isProcessEndSession(true)
        if (castConnectHandler.isPairingByCode || pairingServiceHandler.isConnected()) {
            if (pairingServiceHandler.sendStopPlaybackStatusWatching()) castConnectHandler.rollbackUser(sharedPreferences)
        } else if (!chromeCastServiceHandler.preventSendStopPlayback()) {
            castConnectHandler.rollbackUser(sharedPreferences)
        }
        castConnectHandler.clearCastRequest()
    }

    private fun initPlayer() {
        val keys = fullScreenPlayerKeys(binding!!.epvPlayer, { binding?.epvPlayer?.isFullScreen == true }) { playFullScreen(false) }
        player = exoPlayerFacade(binding!!.epvPlayer, platform, videoCodecConfigManager, keys) { updateCodecBlacklist(true, it, this) }
        // The controls' report button opens the issue report for the channel playing.
        player.addPlayerViewPlayerControlCallback(object : PlayerControlCallback {
            override fun onShowReportError() {
                val detail = currentChannelDetail ?: return
                findNavController().navigateSafe(WelcomeNavDirections.actionGlobalToReportPlayerDialog(id = detail.id,
                    videoId = detail.id, refId = detail.refId, appId = detail.appId, typeContent = detail.reportContentType))
            }

            // the full-screen player keeps the keys once its controls hide
            override fun hide(withoutNextPrevious: Boolean) {
                binding?.epvPlayer?.requestFocus()
            }
        })
        playerHandler = lifecyclePlayerHandler(viewModel, platform, pingCCUProxy, limitCcuTrackingProxy)
    }

    /** The recommended channels of a group fill the channel grid under the recommendation menu. */
    fun bindTvChannelRecommendation(state: LiveTvViewModel.TvChannelRecommendationUiState) {
        if (!state.isLoading && state.data.isNotEmpty()) {
            channelView?.menuNavigator()?.displayChannels(state.data)
        }
    }

    fun bindTvChannelDetail(state: LiveTvViewModel.TvChannelDetailUiState) {
        val detail = state.data
        if (!state.isLoading && detail != null) {
            currentChannelDetail = detail
            currentChannelDetail2 = detail
            val bitrateId = detail.autoProfile.ifEmpty { detail.bitrates.firstOrNull()?.id ?: "" }
            viewModel.saveBitrateId(bitrateId)
            viewModel.onUiEvent(LiveTvViewModel.UiEvent.GetTvChannelStream(detail.id, bitrateId, 0, viewModel.dataType))
        }
    }

    /** The current channel's stream plays. */
    fun bindTvChannelStream(state: LiveTvViewModel.TvChannelStreamUiState) =
        playStream(state.isLoading, state.data, state.isRequiredVip, state.requiredVip, isLive = true)

    /** A past programme's timeshift stream plays on the current channel's player. */
    fun bindTvScheduleStream(state: LiveTvViewModel.TvScheduleStreamUiState) =
        playStream(state.isLoading, state.data, state.isRequiredVip, state.requiredVip, isLive = false)

    private fun playStream(isLoading: Boolean, stream: Stream?, isRequiredVip: Boolean, requiredVip: RequiredVip?, isLive: Boolean) {
        val detail = currentChannelDetail
        if (isLoading || detail == null) return
        if (isRequiredVip) return showRequiredVip(requiredVip)
        if (stream == null) return
        val request = PlayerHandler.Request(
            isDrm = detail.isVerimatrix,
            provider = detail.sourceProvider,
            merchant = stream.merchant,
            screenType = PlayerHandler.ScreenType.Live,
            streamId = detail.id,
            type = "livetv",
            eventId = detail.id,
            bitrateId = viewModel.bitrateId,
            autoProfile = detail.autoProfile,
            blockType = viewModel.dataType,
            pingEnable = stream.pingEnable,
            pingMqttEnable = stream.pingMqtt && sharedPreferences.configEnableMqtt(),
            pingSession = stream.pingSession,
            pingEncrypt = stream.pingEncrypt,
            userId = sharedPreferences.userId(),
            profileId = sharedPreferences.userProfileId(),
            refItemId = detail.refId,
            processShowIp = { duration, x, y -> viewLifecycleOwner.lifecycleScope.launch { loadPlayerIp(this@LiveTvFragment, duration, x, y) } },
            processShowMatrixIp = { viewLifecycleOwner.lifecycleScope.launch { showMatrixIp(this@LiveTvFragment) } }
        )
        val playerRequest = IPlayer.Request(
            id = detail.id,
            streamId = viewModel.bitrateId,
            url = IPlayer.Request.Url(url = stream.url),
            isLive = isLive,
            lowLatency = detail.lowLatency
        )
        playerHandler.bindAndPlay(request, player, playerRequest, stream)
    }

    /**
     * A stream refused for a package: its preview where the server enables one, else the package's warning (the
     * player's required-VIP event), whose positive button goes on to the package's payment.
     */
    private fun showRequiredVip(requiredVip: RequiredVip?) {
        val provider = previewVideoProvider
        provider?.updateRequiredVip(requiredVip)
        if (provider?.isPreviewVideo() == true && provider.navigateToPreviewVideoDialog()) return
        val vip = requiredVip ?: RequiredVip()
        playerHandler.onEvents?.navigateToRequiredVip(vip.requireVipPlan, "play", currentChannelDetail?.id.orEmpty(), vip.requireVipTitle,
            vip.requireVipDescription, vip.requireVipImage, vip.requireVipBtnActive, vip.requireVipBtnSkip)
    }

    /** The room of the arguments (a realtime-comment live of the home) shows its messages over the player. */
    private fun startLiveChat() {
        if (!navArgs.enableLiveChat || navArgs.idLiveChat.isEmpty()) return
        val container = player.liveChatViewContainer() ?: return
        liveChatView = LiveChatView(requireContext()).also { chat ->
            chat.layoutParams = LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.live_chat_width), LinearLayout.LayoutParams.MATCH_PARENT)
            container.addView(chat)
            container.gravity = Gravity.END
            container.isVisible = true
            chat.roomId = navArgs.idLiveChat
            chat.userToken = sharedPreferences.accessToken()
            chat.showPinChat = false
            chat.textPinChatDynamic = sharedPreferences.configMessagePinChat()
            chat.connectToLiveChat()
        }
    }

    /** A day's programmes (none, with the error's message, when the request failed). */
    fun bindTvSchedule(state: LiveTvViewModel.TvScheduleUiState) {
        if (state.isLoading) return
        schedules = state.data
        scheduleErrorMessage = state.errorMessage
        updateScheduleView {}
    }

    /** Puts the programmes into the shown schedule view, then runs onInitEnd. */
    fun updateScheduleView(onInitEnd: () -> Unit) {
        val view = channelView?.scheduleView() ?: return onInitEnd()
        val list = schedules ?: emptyList()
        view.getScheduleNavigator().adapter().refresh(list) {
            if (list.isEmpty()) view.showError(scheduleErrorMessage) else view.resetState()
            onInitEnd()
        }
    }

    /** The channel view, inflated from its stub the first time. */
    private fun requireChannelView(): ChannelView? {
        channelView?.let { return it }
        val stub = binding?.vtChannel ?: return null
        return LiveViewstubChannelBinding.bind(stub.inflate()).vChannel.also { view ->
            channelView = view
            view.sharedPreferences(sharedPreferences)
            view.initSchedules(KeyEventListener(this), sharedPreferences, isVipMember = false, player = null)
            view.eventsListener(object : IEventListener<TvChannel> {
                override fun onClickedItem(position: Int, item: TvChannel) {
                    startChannel(item)
                    playFullScreen(true)
                }
            })
            view.scheduleView()?.getScheduleNavigator()?.adapter()?.setEventsListener(object : IEventListener<TvSchedule> {
                override fun onClickedItem(position: Int, item: TvSchedule) {
                    playSchedule(position, item)
                }
            })
            view.channelMenuEventsListener(object : ChannelView.ChannelMenuEventsListener {
                override fun onClickedRecommendationMenu(groupId: String) {
                    viewModel.onUiEvent(LiveTvViewModel.UiEvent.GetTvChannelRecommendation(groupId))
                }

                override fun onClickedSchedulesView() {}

                override fun onExitSchedulesView() {}
            })
        }
    }

    /** A programme that has ended, on a channel that keeps its programmes (a timeshift limit), plays its timeshift stream. */
    fun playSchedule(position: Int, schedule: TvSchedule) {
        if (schedule.liveState != 3 || schedule.timeshiftLimit <= 0) return
        channelView?.scheduleView()?.getScheduleNavigator()?.adapter()?.selectItem(position)
        viewModel.onUiEvent(LiveTvViewModel.UiEvent.GetTvScheduleStream(schedule.id, schedule.channelId))
        playFullScreen(true)
    }

    /**
     * A channel or programme chosen in the channel view plays full screen, the view hidden, with the player's controls;
     * BACK on it while they are hidden (fullScreenPlayerKeys) shows the channel view again.
     */
    fun playFullScreen(full: Boolean) {
        val playerView = binding?.epvPlayer?.takeIf { it.isFullScreen != full } ?: return
        if (full) { channelView?.hide(); playerView.fullScreen() } else { playerView.resetScreen(); channelView?.show() }
    }

    /** The last part of a bitrate path (the profile the DRM key is kept under). */
    fun extractLastSegment(value: String): String = value.substringAfterLast('/')

    /** A channel chosen in the grid becomes the current one; its detail is asked for. */
    fun startChannel(channel: TvChannel) {
        currentChannel = channel
        viewModel.saveChannelId(channel.id)
        viewModel.onUiEvent(LiveTvViewModel.UiEvent.GetTvChannelDetail(channel.id, channel, viewModel.dataType, false))
    }

    // What the cast listener (PlaybackEventsCastListener) reads of the screen (missing from the first commit, written
    // from it as the event screen has them): the player controls' data, the track chosen from the sender, and the
    // playback status the sender is told.
    val playerData: PlayerControlView.Data get() = player.dataPlayerControl() ?: PlayerControlView.Data()

    /** The chosen track becomes the selected one of its kind, so the next status reports it. */
    fun onTrackSelected(track: PlayerControlView.Data.Track) {
        playerData.tracks?.forEach { if (it.type == track.type) it.isSelected = it.id == track.id }
    }

    fun createPlayback(): Playback {
        val tracks = playerData.tracks.orEmpty()
        return Playback(
            id = currentChannel?.id ?: "",
            type = "livetv",
            isPlay = if (player.isPlaying()) 1 else 0,
            audio = tracks.filter { it.type == 1 },
            sub = tracks.filter { it.type == 3 || it.type == 10002 }
        )
    }

    companion object {
        var groups: List<Group>? = null
        var channels: List<TvChannel> = emptyList()
        var scheduleDays: List<ScheduleDay>? = null
        var scheduleChannels: List<TvChannel>? = null
        var schedules: List<TvSchedule>? = null
        var currentChannel: TvChannel? = null
        var currentChannelDetail: TvChannelDetail? = null
        var currentChannelDetail2: TvChannelDetail? = null
    }
}
