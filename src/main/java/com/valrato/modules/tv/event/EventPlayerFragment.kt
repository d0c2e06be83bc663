/*
 * Plays an event's stream and reports the playback to a paired or casting sender. onViewCreated
 * wires the listeners and the player, then either asks for a stream using the event detail held by
 * the graph-scoped EventViewModel or asks that model to load the detail first. requestStream picks
 * the camera (pendingStreamProvider, or the event itself by default) and a bitrate, then asks the
 * model for a live or premiere stream. preparePlayer2 and preparePlayerVod then make the pending
 * camera the playing one and hand the stream to PlayerHandler. UI state is collected only while
 * the view is at least STARTED, and onDestroyView releases the player and clears the binding.
 */
package com.valrato.modules.tv.event

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.event.ContentEvent
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.RequiredVip
import com.valrato.modules.domain.model.user.UserPlaybackLive
import com.valrato.modules.domain.model.user.UserProfile
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.player.drm.DownloadLicenseHandler
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.EventFragmentPlayerBinding
import com.valrato.modules.tv.event.tracking.EventTrackingProxy
import com.valrato.modules.tv.features.limit_ccu.LimitCcuDialog
import com.valrato.modules.tv.handler.CastConnectHandler
import com.valrato.modules.tv.handler.ChromeCastServiceHandler
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.handler.PlayerHandler
import com.valrato.modules.tv.handler.PlayerRetryHandler
import com.valrato.modules.tv.handler.exoPlayerFacade
import com.valrato.modules.tv.handler.lifecyclePlayerHandler
import com.valrato.modules.tv.live.view.EventViewModel
import com.valrato.modules.tv.model.pairing.Playback
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.navigateToWarningRequiredVip
import com.valrato.modules.tv.provider.feature.preview.PreviewVideoLiveProvider
import com.valrato.modules.tv.provider.feature.preview.PreviewVideoProvider
import com.valrato.modules.tv.proxy.ClassifyContentProxy
import com.valrato.modules.tv.proxy.InstructionContentProxy
import com.valrato.modules.tv.proxy.SituationalWarningProxy
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The event player (written from its injector, its callbacks and its UiStateCollector): loads the
 * event's detail through the graph's EventViewModel, asks for the live or premiere (VOD) stream of
 * the chosen camera, plays it and answers the cast sender.
 */
@AndroidEntryPoint
class EventPlayerFragment : Hilt_EventPlayerFragment() {
    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var platformConfig: PlatformConfig

    @Inject
    lateinit var pairingServiceHandler: PairingServiceHandler

    @Inject
    lateinit var chromeCastServiceHandler: ChromeCastServiceHandler

    @Inject
    lateinit var pingCCUProxy: PingCCUProxy

    @Inject
    lateinit var limitCcuTrackingProxy: LimitCcuTrackingProxy

    @Inject
    lateinit var videoCodecConfigManager: VideoCodecConfigManager

    /**
     * Non-null only between onCreateView and onDestroyView. binding throws outside that window, so
     * code that can run late reads _binding instead, as refreshMultiCamView does.
     */
    var _binding: EventFragmentPlayerBinding? = null
    val binding get() = _binding!!
    /**
     * Scoped to the event_detail_nav graph, so the detail and id stored there are shared with the
     * graph's other screens and outlive this fragment.
     */
    val eventViewModel by hiltNavGraphViewModels<EventViewModel>(R.id.event_detail_nav)
    private val navArgs: EventPlayerFragmentArgs by navArgs()
    val castConnectHandler = CastConnectHandler()
    val eventTrackingProxy = EventTrackingProxy()
    val lifecycleDelayHandler = IDelayHandler()
    /**
     * Lazy because requireContext() throws before the fragment is attached.
     */
    val downloadLicenseHandler by lazy { DownloadLicenseHandler(requireContext()) }
    /**
     * Set in initPlayer during onViewCreated. stopPlayback, onDestroyView and the other player
     * calls expect it to be set already.
     */
    lateinit var player: PlayerFacade
    var playerHandler: PlayerHandler? = null
    var previewVideoProvider: PreviewVideoProvider? = null
    val classifyContentProxy = ClassifyContentProxy(true)
    val instructionContentProxy = InstructionContentProxy()
    val situationalWarningProxy = SituationalWarningProxy(true)

    var contentEvent: ContentEvent? = null
    /** The camera that plays, and the one whose stream was asked for last. */
    var streamProvider: StreamProvider? = null
    /**
     * Set by createStreamProvider or by the first requestStream. streamProvider follows it only
     * once a stream plays, so between the request and playback the two can differ.
     */
    var pendingStreamProvider: StreamProvider? = null
    var stream: Stream? = null
    /**
     * Both start as empty objects, not null; the chosen bitrate and track are written into them.
     */
    var userProfile: UserProfile? = UserProfile()
    var userPlaybackLive: UserPlaybackLive? = UserPlaybackLive()
    /**
     * Set as soon as a stream is requested with a detail in hand.
     */
    var isDetailLoaded = false
    val apiRetryHandler by lazy { PlayerRetryHandler(this) }

    var ipView: TextView? = null
    var countDownTimer: CountDownTimer? = null
    var ipLayout: RelativeLayout? = null
    var ipLayoutTimer: CountDownTimer? = null

    /** A multicast bitrate is chosen: the stream plays the camera's multicast address. */
    val isMulticastBitrate: Boolean get() = userProfile?.getBitrateId()?.contains("Multicast") == true
    /**
     * Empty when no camera is pending.
     */
    val multicastUrl: String get() = pendingStreamProvider?.multiCam.orEmpty()

    /** One camera of the event (the event itself when it has no multi-cam). */
    data class StreamProvider(
        val id: String,
        val title: String,
        val isVerimatrix: Boolean,
        val sourceProvider: String,
        val isMultiCam: Boolean,
        val defaultBitrate: List<Bitrate>,
        val multiCam: String,
        val drmType: String,
        val isLowLatencyStream: Boolean,
        val bitrates: List<Bitrate>,
        val autoProfile: String
    ) {
        // The default list is used first; the full bitrates are used only when the defaults are
        // empty.
        fun getListBitrate(): List<Bitrate> = defaultBitrate.ifEmpty { bitrates }
        fun isMultiview(): Boolean = isMultiCam
        fun isDrm(): Boolean = isVerimatrix
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EventFragmentPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty id keeps whatever id the graph's model already holds.
        if (navArgs.id.isNotEmpty()) eventViewModel.saveEventId(navArgs.id)
        // The cast and pairing handlers get objects that call back into this fragment. The pairing
        // listener is removed again in onDestroyView.
        castConnectHandler.setSyncSenderInformation(SyncCastRequestSenderInformation(castConnectHandler, this))
        pairingServiceHandler.setOnPlaybackEventsListener(PlaybackEventsCastListener(castConnectHandler, this))
        eventTrackingProxy.updateRefreshInforEvent(EventRefreshInforEvent(this))
        previewVideoProvider = PreviewVideoLiveProvider(
            PreviewVideoProvider.Request(fragment = this, trackingProxy = trackingProxy, popupToId = R.id.eventPlayerFragment),
            sharedPreferences
        )
        // Must run after onCreateView, because initPlayer reads the binding's player view.
        initPlayer()
        // The delay handler follows the view's lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleDelayHandler)
        // A stream error's warning asks for the stream again, or leaves.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getString("DialogRequestKey", "") in STREAM_RETRY_KEYS) {
                // A result without the boolean counts as false and leaves the screen.
                if (bundle.getBoolean("DialogResult", false)) requestStream() else navigateBack()
            }
        }
        // the CCU limit's "Thử lại" asks for the stream again
        setFragmentResultListener(LimitCcuDialog.TAG) { _, bundle ->
            if (bundle.getString(LimitCcuDialog.ACTION_RESULT) == LimitCcuDialog.ACTION_POSITIVE_RESULT) requestStream()
        }
        // Collection starts again each time the view reaches STARTED and stops below it, so UI
        // state is not applied to a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeUiState() }
        }
        // A detail already stored in the model is reused and the stream is requested at once.
        // Otherwise only the detail is fetched here (with its flag false), and no stream is
        // requested yet.
        contentEvent = eventViewModel.tvLiveDetail()
        if (contentEvent != null) requestStream() else eventViewModel.onUiEvent(
            EventViewModel.UiEvent.GetDetailEvent(eventViewModel.eventId(), eventViewModel.getDataType(), false)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both timers are cancelled here, together with the view they belong to.
        countDownTimer?.cancel()
        ipLayoutTimer?.cancel()
        pairingServiceHandler.setOnPlaybackEventsListener(null)
        // The player is released before _binding is cleared. A new view gets a new player from
        // initPlayer.
        player.release()
        _binding = null
    }

    private fun initPlayer() {
        // The callback passes what the player reports into the codec blacklist update, together
        // with true and this fragment.
        player = exoPlayerFacade(binding.epvPlayer, platform, videoCodecConfigManager) { updateBlackListCodecJob(true, it, this) }
        playerHandler = lifecyclePlayerHandler(eventViewModel, platform, pingCCUProxy, limitCcuTrackingProxy)
        classifyContentProxy.setTrackingClassifyContentProxy(TrackingClassifyContentCallback(this))
        classifyContentProxy.setValidShowClassifyContent(AlwaysValidShowClassifyContent())
        classifyContentProxy.bindPlayer(player)
        instructionContentProxy.bindValidToShowInstructionContent(NonKidInstructionValidator(this))
        instructionContentProxy.bindTrackingInstructionContentProxy(TrackingInstructionContentCallback(this))
        instructionContentProxy.bindPlayer(player)
        situationalWarningProxy.trackingSituationalWarningProxy = SituationalWarningListener(this)
        situationalWarningProxy.bindPlayer(player)
    }

    fun isPremierEvent(): Boolean = contentEvent?.isPremier == true

    fun eventHasFinish(): Boolean {
        // endTime is in seconds, hence the × 1000. For example, 1 700 000 000 becomes 1 700 000
        // 000 000 ms, and the event counts as finished once the clock passes that. A missing or
        // zero end time never counts as finished.
        val endTime = contentEvent?.endTime ?: 0L
        return endTime > 0L && endTime * 1000L < System.currentTimeMillis()
    }

    /** On wifi the last multicast bitrate of each default list becomes the recommendation. */
    fun markRecommendedBitrates(event: ContentEvent) {
        // Any network type other than "wifi" leaves every bitrate type unchanged.
        if (Utils.networkType(context) != "wifi") return
        // Collects the event's own default list plus the full and mosaic default lists of each
        // multi-cam. For example, two cameras give five lists.
        val lists = listOf(event.bitratesDefault) +
            event.multiCamInfo.listMultiCams.flatMap { listOf(it.full.bitratesDefault, it.mosaic.bitratesDefault) }
        // Only the last multicast bitrate in each list is changed; lists without one are skipped.
        lists.forEach { list -> list.lastOrNull { it.isMulticast }?.updateType("recommendation") }
    }

    fun createStreamProvider(
        title: String,
        isVerimatrix: Boolean,
        sourceProvider: String,
        isMultiCam: Boolean,
        defaultBitrate: List<Bitrate>,
        multiCam: String,
        id: String,
        drmType: String,
        isLowLatencyStream: Boolean,
        bitrates: List<Bitrate>,
        autoProfile: String
    ) {
        // Replaces any camera chosen before. The player keeps the old streamProvider until the new
        // stream plays.
        pendingStreamProvider = StreamProvider(
            id, title, isVerimatrix, sourceProvider, isMultiCam, defaultBitrate, multiCam, drmType,
            isLowLatencyStream, bitrates, autoProfile
        )
        requestStream()
    }

    /** Asks for the stream of the chosen camera, the event itself when none was chosen. */
    fun requestStream() {
        // Without a detail nothing is requested, and isDetailLoaded keeps its value.
        val event = contentEvent ?: return
        isDetailLoaded = true
        // With no camera chosen, the event becomes the camera: not multi-cam, with its multicast
        // address as multiCam. It is stored so that later calls and playStream use the same one.
        val provider = pendingStreamProvider ?: StreamProvider(
            event.id, event.title, event.isVerimatrix, event.sourceProvider, false, event.bitratesDefault,
            event.multicast, event.drmType, event.lowLatency, event.bitrates, event.autoProfile
        ).also { pendingStreamProvider = it }
        // Takes the id of the profile's bitrate in the camera's list, or the first entry's id when
        // that bitrate is missing. An empty list yields "".
        val bitrateId = provider.getListBitrate().chooseBitratePair().first
        // Stored before the request is built, so isMulticastBitrate below reflects this choice.
        userProfile?.updateBitrateId(bitrateId)
        eventViewModel.onUiEvent(
            if (isPremierEvent()) {
                EventViewModel.UiEvent.GetStreamEventVod(
                    event.id, event.episodeId, bitrateId, eventViewModel.getDataType(), event.assetId, provider.isDrm()
                )
            } else {
                EventViewModel.UiEvent.GetStreamEventLive(
                    id = provider.id, bitrateId = bitrateId, dataType = eventViewModel.getDataType(),
                    assetId = event.assetId, isMulticast = isMulticastBitrate, isDRM = provider.isDrm()
                )
            }
        )
    }

    /** The index of the profile's bitrate in list (the first one when it isn't there). */
    fun findBitrateIndex(list: List<Bitrate>): Int =
        list.indexOfFirst { it.id == userProfile?.getBitrateId() }.coerceAtLeast(0)

    fun List<Bitrate>.chooseBitratePair(): Pair<String, Int> {
        val index = findBitrateIndex(this)
        // For example, with bitrates [a, b, c] and profile id b this gives ("b", 1); with id z it
        // gives ("a", 0); with an empty list it gives ("", 0).
        return Pair(getOrNull(index)?.id ?: "", index)
    }

    /**
     * For example, "x/y/z" gives "z"; a string with no '/' is returned whole.
     */
    fun String.lastPathSegment(): String = substringAfterLast('/')

    fun switchPlayerType(type: PlayerFacade.PlayerType) {
        player.switchPlayer(type)
    }

    /** A multicast stream with drmType "3" plays on the box's own player; all else on ExoPlayer. */
    fun applyPlayerType() {
        val boxPlayer = when {
            // A box player is chosen only for a multicast bitrate with drmType "3" on one of the
            // two recognised boxes. Every other case falls back to ExoPlayer.
            !isMulticastBitrate || pendingStreamProvider?.drmType != "3" -> null
            Utils.isBoxHis2022(platform) -> PlayerFacade.PlayerType.HisensePlayer
            Utils.isBoxSEI2022(platform) -> PlayerFacade.PlayerType.SeiPlayer
            else -> null
        }
        switchPlayerType(boxPlayer ?: PlayerFacade.PlayerType.ExoPlayer)
    }

    fun preparePlayer2(streamOther: Stream, streamServer: Stream?) {
        // Without a server stream, the played stream also supplies the merchant and ping settings.
        playStream(streamOther, streamServer ?: streamOther, isLive = true)
    }

    fun preparePlayerVod(streamOther: Stream, streamServer: Stream?) {
        playStream(streamOther, streamServer ?: streamOther, isLive = false)
    }

    private fun playStream(stream: Stream, streamServer: Stream, isLive: Boolean) {
        // Without a pending camera nothing plays.
        val provider = pendingStreamProvider ?: return
        // The pending camera becomes the playing one only here, once a stream is in hand.
        streamProvider = provider
        refreshMultiCamView()
        val bitrateId = userProfile?.getBitrateId().orEmpty()
        // MQTT pinging needs both the stream's flag and the app setting. The IP overlays are
        // launched in the view's scope, so they stop along with the view.
        val request = PlayerHandler.Request(
            isDrm = provider.isDrm(),
            provider = provider.sourceProvider,
            merchant = streamServer.merchant,
            screenType = if (isLive) PlayerHandler.ScreenType.Live else PlayerHandler.ScreenType.Vod,
            streamId = provider.id,
            eventId = eventViewModel.eventId(),
            bitrateId = bitrateId,
            autoProfile = provider.autoProfile,
            blockType = eventViewModel.getDataType(),
            pingEnable = streamServer.pingEnable,
            pingMqttEnable = streamServer.pingMqtt && sharedPreferences.configEnableMqtt(),
            pingSession = streamServer.pingSession,
            pingEncrypt = streamServer.pingEncrypt,
            userId = sharedPreferences.userId(),
            profileId = sharedPreferences.userProfileId(),
            refItemId = contentEvent?.refId.orEmpty(),
            processShowIp = { duration, w, h -> viewLifecycleOwner.lifecycleScope.launch { showIpOverlay(duration, w, h) } },
            processShowMatrixIp = { viewLifecycleOwner.lifecycleScope.launch { showMatrixIp() } },
            pingMqttEvent = true,
            eventTypePingMqtt = eventViewModel.typeEventForMqtt()
        )
        // An empty url falls back to the non-DRM DASH url.
        val playerRequest = IPlayer.Request(
            id = provider.id,
            streamId = bitrateId,
            url = IPlayer.Request.Url(url = stream.url.ifEmpty { stream.urlDashNoDrm }),
            isLive = isLive,
            isMulticast = isMulticastBitrate,
            lowLatency = provider.isLowLatencyStream
        )
        eventTrackingProxy.behaviorForGetStreamPlay()
        playerHandler?.bindAndPlay(request, player, playerRequest, stream)
    }

    fun stopPlayback() {
        player.resetSurface()
        player.stop(true)
    }

    fun resetDelayHandler() {
        lifecycleDelayHandler.reset()
    }

    fun resetPlayerForMultiview() {
        player.resetSurface()
    }

    /** Shows the titles of the camera that plays. */
    fun refreshMultiCamView() {
        val provider = pendingStreamProvider ?: return
        // Reads _binding, so a call after onDestroyView does nothing.
        _binding?.tvCamFullCurrent?.text = provider.title
    }

    fun resetApiRetry() {
        apiRetryHandler.reset()
    }

    /** The error's warning counts down to a retry (under requestKey), later ones waiting longer. */
    fun runApiRetry(message: String, requestKey: String) {
        apiRetryHandler.check(
            message = message, requestKey = requestKey, type = eventViewModel.getTypeEvent(),
            contentTitle = contentEvent?.title.orEmpty()
        )
    }

    fun playPreview(requiredVip: RequiredVip?): Boolean {
        val provider = previewVideoProvider ?: return false
        provider.updateRequiredVip(requiredVip)
        // Returns false when there is no provider or the content has no preview. The dialog opens
        // only when a preview applies, because && stops at the first false.
        return provider.isPreviewVideo() && provider.navigateToPreviewVideoDialog()
    }

    fun showRequiredVipWarning(
        requireVipPlan: String,
        requireVipTitle: String,
        requireVipDescription: String,
        requireVipImage: String,
        requireVipBtnActive: String,
        requireVipBtnSkip: String
    ) {
        // Its answer comes back under DialogRequiredVipRequestKey, which is not one of the keys
        // handled in onViewCreated.
        navigateToWarningRequiredVip(
            title = requireVipTitle,
            requireVipImage = requireVipImage,
            message = requireVipDescription,
            titlePosition = requireVipBtnActive,
            titleNegation = requireVipBtnSkip,
            requestKey = "DialogRequiredVipRequestKey"
        )
    }

    /** The saved detail goes: the next open loads it again. */
    fun deleteEvent() {
        contentEvent = null
        // The model's copy is cleared too, so that onViewCreated fetches the detail again instead
        // of reusing it.
        eventViewModel.saveTvLiveDetail(null)
    }

    fun endEvent() {
        findNavController().navigate(EventPlayerFragmentDirections.actionGlobalToEventFinishDialog())
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Returns empty data when the player has none.
     */
    fun getPlayerControlData(): PlayerControlView.Data = player.dataPlayerControl() ?: PlayerControlView.Data()

    fun onTrackSelected(track: PlayerControlView.Data.Track) {
        // The track name goes into both the profile and the live-playback record.
        userProfile?.updateTrackData(track.name)
        userPlaybackLive?.updateTrackData(track.name)
    }

    /** What the cast sender is told of the playback: the event, play state and the tracks. */
    fun buildPlaybackInfo(): Playback {
        // Tracks of type 1 go to audio and those of types 3 and 10002 to sub; all other types are
        // left out.
        val tracks = getPlayerControlData().tracks.orEmpty()
        return Playback(
            id = eventViewModel.eventId(),
            type = "event",
            isPlay = if (player.isPlaying()) 1 else 0,
            audio = tracks.filter { it.type == 1 },
            sub = tracks.filter { it.type == 3 || it.type == 10002 }
        )
    }

    /** Code pairing or a connected pairing service answers the sender; else Google Cast does. */
    fun sendStatus207(handler: CastConnectHandler, status: Int) {
        // When there is no pairing and Google Cast is not paired either, nothing is sent.
        if (handler.isPairingByCode || pairingServiceHandler.isConnected()) {
            pairingServiceHandler.send207(status)
        } else if (handler.isPairingByGoogleCast) {
            chromeCastServiceHandler.send207(status)
        }
    }

    private fun sendActionType(handler: CastConnectHandler, actionType: String) {
        // Routed the same way as sendStatus207.
        if (handler.isPairingByCode || pairingServiceHandler.isConnected()) {
            pairingServiceHandler.sendActionType(actionType)
        } else if (handler.isPairingByGoogleCast) {
            chromeCastServiceHandler.sendActionType(actionType)
        }
    }

    private fun notifyLocal(messageId: Int) {
        // Nothing is saved while the fragment is detached.
        context?.let {
            saveNotificationLocal(
                sharedPreferences, it,
                SharedPreferences.NotificationLocal(title = it.getString(R.string.text_warning), des = it.getString(messageId))
            )
        }
    }

    /** The sender hears status 0, the TV shows the not-found notice, the screen closes. */
    fun showPairingNotFound(handler: CastConnectHandler) {
        // The status goes out before the screen closes, while the handlers are still wired.
        sendStatus207(handler, 0)
        notifyLocal(R.string.text_pairing_device_content_not_found)
        navigateBack()
    }

    fun notifyCastEventEnded(handler: CastConnectHandler) {
        sendActionType(handler, "end_event")
    }

    fun notifyRequireLogin() {
        notifyLocal(R.string.text_pairing_device_token_invalid)
        // Uses the fragment's own cast handler, unlike the methods that take one as a parameter.
        sendActionType(castConnectHandler, "require_login")
    }

    fun notifyRequirePayment() {
        notifyLocal(R.string.text_pairing_device_require_payment)
        sendActionType(castConnectHandler, "require_payment")
    }

    companion object {
        /** The request keys the stream errors' retry warnings answer under. */
        val STREAM_RETRY_KEYS = listOf("GetVodStreamRequestKey", "GetLiveStreamRequestKey")
    }
}
