/*
 * Wraps a Media3 ExoPlayer behind IPlayer. prepare picks a URL through selectUrl and
 * decoderSupports, tears down any previous player and P2P core, builds a new player in
 * buildPlayer, and gives it a MediaItem from mediaItemOf. From then on, listener and
 * analyticsListener turn player events into calls on the registered IPlayerCallbacks, and each
 * track change refreshes bitrates and the control data's track list through bitratesOf and
 * updateTracks. selectBitrateBy and selectSubtitleTrack work on the current player's tracks
 * through trackSelectionParameters overrides. The lifecycle hooks pause on onPause, resume on
 * onResume only if they did the pausing, and release everything on onDestroy.
 */
package com.valrato.modules.player.exo

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.draribex.media3exoplayer.adapters.DraribexMedia3ExoCore
import com.draribex.plugin.settings.GeneralSettings
import com.valrato.modules.player.R
import com.valrato.modules.player.drm.DownloadLicenseHandler
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.IPlayerView
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.util.RenreTiaBandwidthMeter
import com.valrato.modules.player.util.Util
import com.valrato.modules.player.util.callOnError

/**
 * The IPlayer over Media3's ExoPlayer. prepare picks the stream URL for the best codec the device
 * decodes (see selectUrl), plays it with its DRM and headers, and reports the player's states,
 * tracks and bitrates to the registered callbacks and to the player control data.
 */
@UnstableApi
class ExoPlayerProxy(
    private val context: Context,
    private var playerView: IPlayerView? = null,
    private val ignoreResumePlayer: Boolean = false,
    private val useCronetForNetworking: Boolean = false,
    private val configNoBufferMulticast: Boolean = false,
    private val requireMinimumResolutionH265: String = "",
    private val requireMinimumResolutionAV1: String = "",
    private val requireMinimumResolutionVP9: String = "",
    private val requireMinimumResolutionDolbyVision: String = "",
    private val requireMinimumResolutionHDR: String = ""
) : IPlayer, DefaultLifecycleObserver {

    /**
     * Hooks run around the media session: init when tokenFromMediaSession first creates the
     * session, and release from release().
     */
    interface CastReceiverEvents {
        fun init()
        fun release()
    }

    /**
     * The current ExoPlayer. It is replaced on each prepare that finds a URL, is null after
     * release, and is set only inside this class.
     */
    var player: ExoPlayer? = null
        private set

    /**
     * The last request passed to prepare or setRequest. stop clears it when its
     * clearRequestWhenOnStop is true.
     */
    @JvmField
    var request: IPlayer.Request? = null

    /**
     * Reset to an empty Tracking on each prepare. onPlayerError replaces it with the failing URL
     * and any HTTP response headers.
     */
    @JvmField
    var tracking: IPlayer.Tracking? = null

    /**
     * Can be set directly or through setCastReceiverEvents; both write this same field.
     */
    @JvmField
    var castReceiverEvents: CastReceiverEvents? = null

    /** The latest metrics of the P2P plugin, when it runs. */
    var draribexPlayerMetrics: Any? = null

    /** The P2P plugin, while the request asks for it (request.p2p.draribex.enable). */
    private var draribexCore: DraribexMedia3ExoCore? = null

    /**
     * Kept free of duplicates by addPlayerControlCallback. playerControlCallback() returns this
     * list itself, not a copy.
     */
    private val playerControlCallbacks = mutableListOf<PlayerControlCallback>()
    /**
     * Every dispatch iterates a toList() copy. A callback that removes itself, or adds another,
     * during the call therefore does not break the loop.
     */
    private val playerCallbacks = mutableListOf<IPlayer.IPlayerCallback>()
    /**
     * Set by addDataPlayerControl. updateTracks writes the audio and subtitle list into it and
     * skips all work while it is null.
     */
    private var dataPlayerControl: PlayerControlView.Data? = null
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * The meter given to the current player. getInformationBandwidthMeter and getTrackingBandwidth
     * report 0 until a player is built.
     */
    private var bandwidthMeter: BandwidthMeter? = null
    /**
     * Created lazily by tokenFromMediaSession and released in release().
     */
    private var mediaSession: MediaSessionCompat? = null
    /**
     * True from prepare until the first STATE_READY or an error. That first READY runs the
     * one-time start work instead of endBuffering.
     */
    private var preparing = false
    /**
     * Mode chosen by selectUrl on the last prepare, returned by urlMode().
     */
    private var urlMode = ""
    /**
     * URL chosen on the last prepare. It is also recorded in tracking when playback fails.
     */
    private var currentUrl = ""
    /**
     * Video bitrates from the latest onTracksChanged, highest first. Callbacks get copies, so they
     * cannot change this list; reset empties it.
     */
    private var bitrates = arrayListOf<IPlayer.Bitrate>()
    /**
     * Set only when onPause paused a playing player, so onResume does not restart playback that
     * the user paused.
     */
    private var pausedByLifecycle = false

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> playerCallbacks.toList().forEach { it.onBuffering() }
                Player.STATE_READY -> {
                    // On the first READY after prepare, seek to startPositionAfterPrepare when it
                    // is positive, hide the progress bar, and report ready with the bitrates known
                    // at that moment. Later READY states only end a rebuffer.
                    if (preparing) {
                        preparing = false
                        val position = request?.startPositionAfterPrepare ?: 0L
                        if (position > 0L) player?.seekTo(position)
                        playerView?.refreshProgressBar(View.GONE)
                        playerCallbacks.toList().forEach {
                            it.onReady()
                            it.onFetchBitrateSuccess(ArrayList(bitrates))
                        }
                    } else {
                        playerCallbacks.toList().forEach { it.endBuffering() }
                    }
                }
                Player.STATE_ENDED -> playerCallbacks.toList().forEach { it.onEnd() }
                else -> {}
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playerCallbacks.toList().forEach { if (isPlaying) it.onPlay() else it.onPause() }
        }

        override fun onTracksChanged(tracks: Tracks) {
            // Recomputed before callbacks run, so onFetchBitrateAll and a later selectBitrateBy
            // use indices that match the player's current tracks.
            bitrates = bitratesOf(tracks)
            updateTracks(tracks)
            playerCallbacks.toList().forEach {
                // Passes the control data's tracks, which updateTracks has just refilled, or null
                // when no control data was added.
                it.onFetchBitrateAll(ArrayList(bitrates), dataPlayerControl?.tracks)
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // Example: a 1920 by 1080 frame is reported as "1920x1080".
            playerCallbacks.toList().forEach { it.onVideoSizeChange("${videoSize.width}x${videoSize.height}") }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Ends the preparing phase, so no start seek or onReady follows the failure. tracking
            // keeps the URL that failed.
            preparing = false
            tracking = IPlayer.Tracking(urlError = currentUrl, responseHeaderWhenError = responseHeaderOf(error))
            playerView?.refreshProgressBar(View.GONE)
            playerCallbacks.toList().forEach {
                // A null message is passed as an empty string.
                it.callOnError(error.errorCode, error.errorCodeName, error.message ?: "")
            }
        }
    }

    private val analyticsListener = object : AnalyticsListener {
        override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {
            playerCallbacks.toList().forEach { it.onDrmKeysLoaded() }
        }

        override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
            // The estimate is in bits per second and is passed as a decimal string.
            playerCallbacks.toList().forEach { it.onBandwidth("$bitrateEstimate") }
        }

        override fun onVideoInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
            // Example: a 1280x720 track at 2500000 bps with codecs avc1.64001f gives "1280x720
            // 2500000 avc1.64001f". Without codecs, the sample MIME type is used.
            playerCallbacks.toList().forEach { it.onVideoChange("${format.width}x${format.height} ${format.bitrate} ${format.codecs ?: format.sampleMimeType}") }
        }

        override fun onAudioInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
            // Example: English stereo with codecs mp4a.40.2 gives "en 2ch mp4a.40.2". A missing
            // language leaves a leading space.
            playerCallbacks.toList().forEach { it.onAudioChange("${format.language ?: ""} ${format.channelCount}ch ${format.codecs ?: format.sampleMimeType}") }
        }
    }

    // region IPlayer
    override fun prepare(request: IPlayer.Request?) {
        // A null request is ignored, and the current player and state stay as they are.
        if (request == null) return
        this.request = request
        tracking = IPlayer.Tracking()
        val selected = selectUrl(request.url) { mime, width, height -> decoderSupports(mime, width, height) }
        urlMode = selected.first
        currentUrl = selected.second
        // With no usable URL, callbacks get an error and the previous player keeps running,
        // because teardown happens only after this check.
        if (currentUrl.isEmpty()) {
            playerCallbacks.toList().forEach { it.callOnError(PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, "Empty url") }
            return
        }
        // The old player and P2P core are released before buildPlayer creates new ones. Removing
        // the listener first keeps the old player's last events out of the callbacks.
        player?.removeListener(listener)
        player?.release()
        draribexCore?.release()
        draribexCore = null
        val exoPlayer = buildPlayer(request).also { player = it }
        // Headers go to the factory from Util.httpDataSourceFactory(). When that returns null, no
        // headers are set.
        Util.httpDataSourceFactory()?.setDefaultRequestProperties(request.headerRequestProperties)
        val startPosition = request.startPosition
        // An explicit start position is used when it is positive, or at 0 when
        // forceUsingStartPosition is set. Otherwise the player uses its default position.
        if (startPosition > 0L || request.forceUsingStartPosition) {
            exoPlayer.setMediaItem(mediaItemOf(request, currentUrl), startPosition)
        } else {
            exoPlayer.setMediaItem(mediaItemOf(request, currentUrl))
        }
        // Playback starts on its own only when autoPlay is set and delayToPlay is not; otherwise a
        // caller must call play().
        exoPlayer.playWhenReady = request.autoPlay && !request.delayToPlay
        // Set before prepare() so that the READY which follows is recognised as the first one.
        preparing = true
        exoPlayer.prepare()
        playerView?.setPlayer(this)
        playerView?.refreshProgressBar(View.VISIBLE)
        playerCallbacks.toList().forEach { it.onPrepare() }
    }

    override fun play(trackUserAction: Boolean) {
        player?.play()
    }

    override fun pause(trackUserAction: Boolean) {
        player?.pause()
    }

    override fun stop(trackUserAction: Boolean) {
        player?.stop()
        // The request is dropped only when it asks for that. The player stays built and can be
        // prepared again.
        if (request?.clearRequestWhenOnStop == true) request = null
        playerCallbacks.toList().forEach { it.onStop() }
    }

    /**
     * Unlike stop, this frees the player, the P2P core and the media session, so the next use must
     * start with prepare. Callbacks stay registered and receive onRelease.
     */
    override fun release() {
        player?.removeListener(listener)
        player?.release()
        player = null
        draribexCore?.release()
        draribexCore = null
        preparing = false
        mediaSession?.release()
        mediaSession = null
        castReceiverEvents?.release()
        playerCallbacks.toList().forEach { it.onRelease() }
    }

    /**
     * Stops the player and empties its playlist but keeps the player, request and callbacks. No
     * callback is told.
     */
    override fun reset() {
        player?.stop()
        player?.clearMediaItems()
        bitrates = arrayListOf()
    }

    override fun seek(pos: Long) {
        player?.seekTo(pos)
        playerCallbacks.toList().forEach { it.onSeek() }
    }

    override fun tokenFromMediaSession(): MediaSessionCompat.Token? {
        // The session is created once and only while a player exists, so before prepare this
        // returns null.
        if (mediaSession == null && player != null) {
            mediaSession = MediaSessionCompat(context, "ExoPlayerProxy").apply { isActive = true }
            castReceiverEvents?.init()
        }
        return mediaSession?.sessionToken
    }

    override fun setInternalPlayerView(internalPlayerView: ViewGroup) {
        // A view group that does not implement IPlayerView sets playerView to null, and later
        // progress-bar and setPlayer calls become no-ops.
        playerView = internalPlayerView as? IPlayerView
    }

    override fun internalPlayer(): Any? = player

    override fun internalPlayerView(): Any? = playerView

    override fun getPlaybackSpeed(): Float = player?.playbackParameters?.speed ?: 1f

    override fun setPlaybackSpeed(playbackSpeed: Float): Boolean {
        // Fails when no player exists or the speed is zero or negative. For example, 1.5 plays at
        // one and a half times normal speed.
        val p = player ?: return false
        if (playbackSpeed <= 0f) return false
        p.playbackParameters = PlaybackParameters(playbackSpeed)
        return true
    }

    override fun getVolume(): Float = player?.volume ?: 0f

    override fun setVolume(volume: Float): Boolean {
        val p = player ?: return false
        // Only 0 to 1 inclusive is accepted. For example, 1.2 returns false and leaves the volume
        // unchanged.
        if (volume < 0f || volume > 1f) return false
        p.volume = volume
        return true
    }

    override fun addPlayerControlCallback(callback: PlayerControlCallback) {
        if (!playerControlCallbacks.contains(callback)) playerControlCallbacks.add(callback)
    }

    override fun removePlayerControlCallback(callback: PlayerControlCallback?) {
        playerControlCallbacks.remove(callback)
    }

    override fun playerControlCallback(): List<PlayerControlCallback> = playerControlCallbacks

    override fun addPlayerCallback(callback: IPlayer.IPlayerCallback) {
        if (!playerCallbacks.contains(callback)) playerCallbacks.add(callback)
    }

    override fun removePlayerCallback(callback: IPlayer.IPlayerCallback) {
        playerCallbacks.remove(callback)
    }

    override fun playerCallback(): List<IPlayer.IPlayerCallback> = playerCallbacks

    /**
     * For the stream that plays (its request id is streamingProtocolType), selects the bitrate
     * whose id is userTypeChoose. False when another stream plays or no bitrate has that id.
     */
    override fun selectBitrateBy(streamingProtocolType: String, userTypeChoose: String): Boolean {
        // Example: with request id "hls", selectBitrateBy("hls", "3") overrides to the video track
        // whose id is "3", while selectBitrateBy("dash", "3") returns false.
        if (request?.id != streamingProtocolType) return false
        return selectBitrate(bitrates.firstOrNull { it.id == userTypeChoose })
    }

    /** As selectBitrateBy, matching the bitrate by its name. */
    override fun selectBitrateByName(selectedAudioName: String, type: String): Boolean {
        // The first argument is compared with the request id and the second with the bitrate name,
        // such as "720p".
        if (request?.id != selectedAudioName) return false
        return selectBitrate(bitrates.firstOrNull { it.name == type })
    }

    override fun urlMode(): String = urlMode

    override fun url(): String = currentUrl

    /**
     * The player's own answer wins. Before a player exists, the request's isLive flag is used, and
     * false when there is no request.
     */
    override fun isLive(): Boolean = player?.isCurrentMediaItemLive ?: (request?.isLive ?: false)

    override fun getP2PTracking(): IPlayer.P2PTracking = IPlayer.P2PTracking()

    /**
     * Reports the player's totalBufferedDuration, which is a time in milliseconds.
     */
    override fun currentByteLoaded(): Long = player?.totalBufferedDuration ?: 0L

    override fun currentDuration(): Long = player?.currentPosition ?: 0L

    /**
     * The player reports C.TIME_UNSET while the duration is unknown; that value is mapped to 0.
     */
    override fun totalDuration(): Long = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L

    override fun bufferDuration(): Long = player?.bufferedPosition ?: 0L

    override fun isPlaying(): Boolean = player?.isPlaying ?: false

    override fun isEnd(): Boolean = player?.playbackState == Player.STATE_ENDED

    /**
     * Paused means not set to play while past idle. A stopped or never-prepared player counts as
     * not paused.
     */
    override fun isPause(): Boolean =
        player?.let { !it.playWhenReady && it.playbackState != Player.STATE_IDLE } ?: false

    override fun isPreparing(): Boolean = preparing

    /**
     * More than two channels counts as surround. With no player or no audio format the count is 0,
     * so the result is false.
     */
    override fun playingSurroundAudio(): Boolean =
        (player?.audioFormat?.channelCount ?: 0) > 2

    override fun addDataPlayerControl(data: PlayerControlView.Data) {
        dataPlayerControl = data
    }

    override fun dataPlayerControl(): PlayerControlView.Data? = dataPlayerControl

    override fun getRequest(): IPlayer.Request? = request

    override fun setRequest(request: IPlayer.Request?) {
        this.request = request
    }

    override fun getInformationP2P(): String = draribexPlayerMetrics?.toString() ?: ""

    override fun getInformationBandwidthMeter(): String = "${bandwidthMeter?.bitrateEstimate ?: 0}"
    // endregion

    fun getTracking(): IPlayer.Tracking? = tracking

    fun setCastReceiverEvents(events: CastReceiverEvents?) {
        castReceiverEvents = events
    }

    fun getTrackingBandwidth(): String = "${bandwidthMeter?.bitrateEstimate ?: 0}"

    /**
     * An unknown bitrate (Format.NO_VALUE) and a missing video format are both reported as 0.
     */
    fun getTrackingBitrate(): String = "${player?.videoFormat?.bitrate?.takeIf { it != Format.NO_VALUE } ?: 0}"

    /**
     * Selects the subtitle (type 3) or audio (type 1) track whose id is the track's id; another
     * type, such as the "off" entry, turns subtitles off.
     */
    fun selectSubtitleTrack(track: PlayerControlView.Data.Track) {
        val p = player ?: return
        // Control type 1 maps to audio and type 3 to text. Any other type, such as a header entry,
        // disables text tracks and returns.
        val trackType = when (track.type) {
            1 -> C.TRACK_TYPE_AUDIO
            3 -> C.TRACK_TYPE_TEXT
            else -> {
                p.trackSelectionParameters = p.trackSelectionParameters.buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build()
                return
            }
        }
        for (group in p.currentTracks.groups) {
            if (group.type != trackType) continue
            for (i in 0 until group.length) {
                // Ids are built with trackIdOf just as tracksOf built them, so an id from the
                // control list finds the same format here. The first match wins.
                if (trackIdOf(group.getTrackFormat(i), i) == track.id) {
                    // Re-enables the type in case it was turned off, then overrides only that type
                    // and leaves other selections as they were.
                    p.trackSelectionParameters = p.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(trackType, false)
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, i))
                        .build()
                    return
                }
            }
        }
    }

    // region Lifecycle
    override fun onResume(owner: LifecycleOwner) {
        // ignoreResumePlayer keeps the player paused even after a lifecycle pause. The flag is
        // cleared either way, so a later resume does not act on it again.
        if (pausedByLifecycle && !ignoreResumePlayer) player?.play()
        pausedByLifecycle = false
    }

    override fun onPause(owner: LifecycleOwner) {
        // Only a playing player is paused and marked, so a pause made by the user survives the
        // resume.
        if (player?.isPlaying == true) {
            pausedByLifecycle = true
            player?.pause()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }
    // endregion

    private fun buildPlayer(request: IPlayer.Request): ExoPlayer {
        // Each player gets a new selector. resolutionMaxWidth and resolutionMaxHeight cap the
        // video size only when both are positive.
        val selector = DefaultTrackSelector(context).also { trackSelector = it }
        request.autoStreaming?.let {
            if (it.resolutionMaxWidth > 0 && it.resolutionMaxHeight > 0) {
                selector.setParameters(selector.buildUponParameters().setMaxVideoSize(it.resolutionMaxWidth, it.resolutionMaxHeight))
            }
        }
        val loadControl = DefaultLoadControl.Builder().apply {
            val buffer = request.bufferDuration
            // A multicast request with configNoBufferMulticast gets fixed short buffers: 1000 ms
            // min, 2000 ms max, and 500 ms each for starting and for restarting after a rebuffer.
            if (request.isMulticast && configNoBufferMulticast) {
                setBufferDurationsMs(1000, 2000, 500, 500)
            } else if (buffer != null && buffer.minBufferDuration in 1..buffer.maxBufferDuration) {
                setBufferDurationsMs(
                    buffer.minBufferDuration, buffer.maxBufferDuration,
                    DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS.coerceAtMost(buffer.minBufferDuration),
                    DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS.coerceAtMost(buffer.minBufferDuration)
                )
            }
        }.build()
        // The P2P core is built only when the request enables it. Cellular use follows
        // enableCellular, uploads are cut to 0 when sending is off, and the core's data source
        // factory then replaces the usual one.
        val draribex = request.p2p.draribex
        draribexCore = if (!draribex.enable) null else DraribexMedia3ExoCore(context,
            GeneralSettings(draribex.contentId, "", context.getString(R.string.draribex_tracker_url)).apply {
                setCellularActivated(draribex.enableCellular)
                if (!draribex.enableSending) setMaxUploadPercent(0.0)
                setCheckUrls(draribex.checkUrls)
                setIgnoreTokenInUrls(draribex.ignoreTokenInUrls)
            }).also { it.addAnalyticsListener(DraribexMetricsListener(this)) }
        // customBandwidthMeter selects RenreTiaBandwidthMeter. Otherwise, DefaultBandwidthMeter's
        // process-wide singleton is used.
        val meter = (if (request.customBandwidthMeter) RenreTiaBandwidthMeter.create() else DefaultBandwidthMeter.getSingletonInstance(context))
            .also { bandwidthMeter = it }
        return ExoPlayer.Builder(context)
            .setTrackSelector(selector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(meter)
            .setMediaSourceFactory(DefaultMediaSourceFactory(draribexCore?.dataSourceFactory ?: Util.dataSourceFactory(context, useCronetForNetworking)))
            .build()
            .also {
                // The P2P core gets the new player, and both listeners are attached before prepare
                // drives it.
                draribexCore?.setPlayer(it)
                it.addListener(listener)
                it.addAnalyticsListener(analyticsListener)
            }
    }

    private fun mediaItemOf(request: IPlayer.Request, url: String): MediaItem {
        // The request id becomes the media id.
        val builder = MediaItem.Builder().setUri(url).setMediaId(request.id)
        // With DRM, the Widevine license URL and headers come from DownloadLicenseHandler. A
        // stored key set id (keyOffId) is passed when present.
        request.drm?.let { drm ->
            val handler = DownloadLicenseHandler(context)
            builder.setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(handler.getLicenseUrl(drm))
                    .setLicenseRequestHeaders(handler.createDrmHeaders(drm))
                    .setMultiSession(true)
                    .setKeySetId(drm.drmKey?.keyOffId)
                    .build()
            )
        }
        // Low latency sets a live target offset of 3000 ms behind the live edge.
        if (request.lowLatency) {
            builder.setLiveConfiguration(MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(LOW_LATENCY_TARGET_OFFSET_MS).build())
        }
        return builder.build()
    }

    private fun selectBitrate(bitrate: IPlayer.Bitrate?): Boolean {
        val p = player ?: return false
        if (bitrate == null) return false
        // trackGroupIndex and trackIndex are the ones recorded by bitratesOf. A group index beyond
        // the current groups returns false.
        val group = p.currentTracks.groups.getOrNull(bitrate.trackGroupIndex) ?: return false
        p.trackSelectionParameters = p.trackSelectionParameters.buildUpon()
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, bitrate.trackIndex))
            .build()
        return true
    }

    /**
     * Fills the control data's tracks: an audio header (10001) with the audio tracks (type 1), then a
     * subtitle header (10002) with the subtitle tracks (type 3), each marked when selected.
     */
    private fun updateTracks(tracks: Tracks) {
        // Does nothing until control data is added. An existing list is cleared and reused, so
        // anyone holding data.tracks sees the new entries.
        val data = dataPlayerControl ?: return
        val list = data.tracks ?: arrayListOf<PlayerControlView.Data.Track>().also { data.tracks = it }
        list.clear()
        val audios = tracksOf(tracks, C.TRACK_TYPE_AUDIO, 1)
        if (audios.isNotEmpty()) {
            // The header uses AUDIO_HEADER as both id and name and is added only when audio tracks
            // exist.
            list.add(PlayerControlView.Data.Track(AUDIO_HEADER, AUDIO_HEADER, type = 10001))
            list.addAll(audios)
        }
        val subtitles = tracksOf(tracks, C.TRACK_TYPE_TEXT, 3)
        if (subtitles.isNotEmpty()) {
            list.add(PlayerControlView.Data.Track(SUBTITLE_HEADER, SUBTITLE_HEADER, type = 10002))
            list.addAll(subtitles)
        }
    }

    private fun tracksOf(tracks: Tracks, trackType: Int, type: Int): List<PlayerControlView.Data.Track> {
        // Dynamic names are matched by position in the result, counted across all groups of this
        // type, and are used only for audio.
        val names = request?.audioNameDynamic.orEmpty()
        val result = arrayListOf<PlayerControlView.Data.Track>()
        tracks.groups.forEachIndexed { groupIndex, group ->
            if (group.type != trackType) return@forEachIndexed
            for (i in 0 until group.length) {
                val format = group.getTrackFormat(i)
                val index = result.size
                // Name order: a non-empty dynamic name (audio only), then the label, then the
                // language, else the header text with a 1-based count. Example: a third subtitle
                // with no label or language is named SUBTITLE_HEADER followed by " 3".
                val name = names.getOrNull(index)?.takeIf { type == 1 && it.isNotEmpty() }
                    ?: format.label ?: format.language ?: "${if (type == 1) AUDIO_HEADER else SUBTITLE_HEADER} ${index + 1}"
                result.add(
                    PlayerControlView.Data.Track(
                        id = trackIdOf(format, i), name = name, language = format.language, groupIndex = groupIndex,
                        trackIndex = i, isSelected = group.isTrackSelected(i), type = type
                    )
                )
            }
        }
        return result
    }

    private fun decoderSupports(mimeType: String, width: Int, height: Int): Boolean {
        return try {
            // Only the primary decoder for the MIME type is checked, with no secure or tunneling
            // variant. No decoder means unsupported.
            val info = MediaCodecUtil.getDecoderInfo(mimeType, false, false) ?: return false
            // A width or height of 0 or less means no minimum, so any decoder passes. Otherwise
            // the decoder must handle that size at an unspecified frame rate.
            width <= 0 || height <= 0 || info.isVideoSizeAndRateSupportedV21(width, height, Format.NO_VALUE.toDouble())
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            // A failed decoder query counts as unsupported, so selectUrl moves on to the next
            // candidate.
            false
        }
    }

    /**
     * Picks the URL to play and its mode: the first of Dolby Vision, H.265 HDR10+, HDR10 and HLG,
     * AV1, VP9 and H.265 whose URL is set and whose codec the device decodes at the required minimum
     * resolution ("WIDTHxHEIGHT", empty for none); else the default URL, mode "default".
     */
    fun selectUrl(url: IPlayer.Request.Url, decodes: (mime: String, width: Int, height: Int) -> Boolean): Pair<String, String> {
        // List order sets priority. The three HDR modes share one minimum and the H.265 MIME type,
        // so they pass or fail the decoder check together.
        val candidates = listOf(
            Triple("dolby_vision", url.dolbyVisionUrl, MimeTypes.VIDEO_DOLBY_VISION to requireMinimumResolutionDolbyVision),
            Triple("h265_hdr10plus", url.h265HDR10PlusUrl, MimeTypes.VIDEO_H265 to requireMinimumResolutionHDR),
            Triple("h265_hdr10", url.h265HDR10Url, MimeTypes.VIDEO_H265 to requireMinimumResolutionHDR),
            Triple("h265_hlg", url.h265HlgUrl, MimeTypes.VIDEO_H265 to requireMinimumResolutionHDR),
            Triple("av1", url.av1Url, MimeTypes.VIDEO_AV1 to requireMinimumResolutionAV1),
            Triple("vp9", url.vp9Url, MimeTypes.VIDEO_VP9 to requireMinimumResolutionVP9),
            Triple("h265", url.h265Url, MimeTypes.VIDEO_H265 to requireMinimumResolutionH265)
        )
        for ((mode, candidate, codec) in candidates) {
            if (candidate.isEmpty()) continue
            // Example: "3840X2160" gives 3840 and 2160, while "" or "4k" does not give two numbers
            // and becomes 0 by 0, which any decoder of the type passes.
            val size = codec.second.lowercase().split("x").mapNotNull { it.trim().toIntOrNull() }
            val (width, height) = if (size.size == 2) size[0] to size[1] else 0 to 0
            if (decodes(codec.first, width, height)) return mode to candidate
        }
        // When no candidate qualifies, the default URL is returned even if it is empty, and
        // prepare then reports the error.
        return "default" to url.url
    }

    companion object {
        private const val AUDIO_HEADER = "Âm thanh"
        private const val SUBTITLE_HEADER = "Phụ đề"
        private const val LOW_LATENCY_TARGET_OFFSET_MS = 3000L

        /**
         * Uses the format id when set, else the track's index within its group, so ids from
         * different groups can repeat.
         */
        private fun trackIdOf(format: Format, index: Int): String = format.id ?: "$index"

        /**
         * The video tracks as bitrates, highest first: name is the height ("720p"), and the indices
         * point at the track in the current tracks.
         */
        internal fun bitratesOf(tracks: Tracks): ArrayList<IPlayer.Bitrate> {
            val result = arrayListOf<IPlayer.Bitrate>()
            tracks.groups.forEachIndexed { groupIndex, group ->
                if (group.type != C.TRACK_TYPE_VIDEO) return@forEachIndexed
                for (i in 0 until group.length) {
                    val format = group.getTrackFormat(i)
                    result.add(
                        IPlayer.Bitrate(
                            id = trackIdOf(format, i),
                            name = if (format.height != Format.NO_VALUE) "${format.height}p" else "${format.bitrate}",
                            bitrate = format.bitrate,
                            resHeight = format.height,
                            resWidth = format.width,
                            trackGroupIndex = groupIndex,
                            trackIndex = i,
                            trackSupported = group.isTrackSupported(i),
                            mimeType = format.sampleMimeType ?: "",
                            codec = format.codecs ?: "",
                            fps = if (format.frameRate != Format.NO_VALUE.toFloat()) "${format.frameRate}" else ""
                        )
                    )
                }
            }
            // Sorting changes only the list order. Each entry keeps its group and track index, so
            // selectBitrate still finds its track.
            return ArrayList(result.sortedWith(BitrateDescendingComparator()))
        }

        private fun responseHeaderOf(error: PlaybackException): String {
            // Headers exist only when the cause is an HTTP response-code error. Each key is joined
            // with its values by commas, and pairs are separated by ';'. Example: Vary=[a, b] and
            // X=[y] give "Vary=a,b;X=y".
            val cause = error.cause as? HttpDataSource.InvalidResponseCodeException ?: return ""
            return cause.headerFields.entries.joinToString(";") { "${it.key}=${it.value.joinToString(",")}" }
        }
    }
}
