/*
 * Wraps an ExoPlayer instance behind the BasePlayer interface. load() stores a URI and extension.
 * prepare() builds the player on its first call, with a Widevine DRM session manager when the
 * inherited isReady flag is set, and then gives it a media source chosen by content type.
 * destroy() releases both the player and the DRM object. Errors and state changes reach the
 * inherited eventsListener through the inner PlayerEventListener. Resume state lives in
 * windowIndex and windowPosition: the listener, destroy(), resumePosition() and onDetach() write
 * it, and prepare() reads it to seek before setting the source.
 */
package com.talmeza.modules.player.exoplayer

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.TrackNameProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.talmeza.modules.player.BasePlayer
import com.talmeza.modules.player.OnEventsOfPlayerListener
import java.util.UUID

/**
 * The constructor arguments are copied into fields in the init block. The nullable listener
 * becomes the inherited eventsListener, so every callback below is a no-op when it is null.
 */
class ExoPlayerProxy(context: Context, dataSourceFactory: DataSource.Factory, playerView: ExoPlayerViewProxy, listener: OnEventsOfPlayerListener?) : BasePlayer() {
    /**
     * Sets windowIndex to -1, which equals C.INDEX_UNSET, so the next prepare() does not seek. It
     * also tells setMediaSource to reset the position.
     */
    private fun resetPosition() {
        windowIndex = -1
        windowPosition = C.TIME_UNSET
    }

    /**
     * Created lazily on the first release() call from the context resources. It then stays for the
     * life of this object.
     */
    private var trackNameProvider: TrackNameProvider? = null

    private val context: Context
    private val dataSourceFactory: DataSource.Factory
    /**
     * Filled by release() only. getSubtitles() hands out this same list instance, so a later
     * release() clears and refills what callers already hold.
     */
    private val subtitles = ArrayList<Subtitle>()
    /**
     * Same as subtitles, but for audio tracks: release() refills this list in place, and
     * getAudioTracks() returns it directly.
     */
    private val audioTracks = ArrayList<Audio>()
    /**
     * Stored as nullable, though the constructor parameter is not. Every use goes through ?. so
     * the calls are skipped when it is null.
     */
    private val playerView: ExoPlayerViewProxy?
    private var released = false

    // INFO: state
    private var buffering = false

    /**
     * Kept so the same instance is registered as both Player.Listener and AnalyticsListener in
     * prepare().
     */
    private var eventListener: PlayerEventListener? = null

    // INFO: saving for restore
    private var mediaUri: Uri? = null
    /**
     * Passed with mediaUri to Util.inferContentType to pick the DASH, SmoothStreaming, HLS or
     * progressive source.
     */
    private var mediaExtension: String? = null

    // INFO: system
    private var player: ExoPlayer? = null
    /**
     * Created once per player in prepare() and cleared in destroy(). release(), selectAudio() and
     * selectSubtitle() do nothing useful while it is null.
     */
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Last track group array seen by onTracksChanged. The unsupported-track check only runs when
     * the player's groups differ from this.
     */
    private var trackGroups: TrackGroupArray? = null

    // INFO: DRM
    private var mediaDrm: FrameworkMediaDrm? = null
    /**
     * Set in prepare() only when isReady is true, and reset to null at the start of every
     * first-time prepare.
     */
    private var drmSessionManager: DefaultDrmSessionManager? = null
    /**
     * The lambda reads drmSessionManager each time a media source asks for it. A source built
     * while the field is null therefore gets DRM_UNSUPPORTED.
     */
    private val drmSessionManagerProvider = DrmSessionManagerProvider { drmSessionManager ?: DrmSessionManager.DRM_UNSUPPORTED }
    private var onSaveKeyResponseListener: OnSaveKeyResponseInMediaDrm? = null

    /**
     * Must be set through setHttpDataSourceFactory before prepare() whenever DRM is used, because
     * createDrmSessionManager dereferences it with !!.
     */
    private var httpDataSourceFactory: HttpDataSource.Factory? = null

    // INFO: config
    private val useAdaptiveTrackSelection = true

    /**
     * Applied to the player on each prepare(). It is updated from the player on every position
     * discontinuity and set back to true by destroy().
     */
    private var playWhenReady = true
    /**
     * True until the first STATE_READY with playWhenReady, so onPlayerStateChanged can tell the
     * initial load apart from later rebuffering.
     */
    private var waitingForFirstReady = true

    /**
     * Together with windowPosition, this is the resume point. -1 (C.INDEX_UNSET) and C.TIME_UNSET
     * mean there is none.
     */
    private var windowIndex = -1
    private var windowPosition = C.TIME_UNSET
    private var widevineDrmCallback: WidevineDrmCallback? = null


    /**
     * Runs after the property initializers above, so the three vals are assigned exactly once
     * here.
     */
    init {
        this.context = context
        this.dataSourceFactory = dataSourceFactory
        this.playerView = playerView
        eventsListener = listener
    }

    /**
     * Always reports C.TIME_UNSET; no live offset is computed by this class.
     */
    override fun getLiveOffset(): Long {
        return C.TIME_UNSET
    }

    override fun getSubtitles(): List<Subtitle> {
        return subtitles
    }

    /**
     * On the first call (player == null), it optionally builds DRM, then the track selector, the
     * player and the listeners. Every call then applies playWhenReady, builds a media source and
     * calls player.prepare(). An error callback with an early return happens before the player
     * exists, so the next call tries the whole setup again.
     */
    override fun prepare() {
        // INFO: without position, only for first time
        if (player == null) {
            drmSessionManager = null
            // DRM setup is gated only by the inherited isReady flag. Each failure path reports a
            // distinct code from 6 to 10 and leaves player null.
            if (isReady) {
                if (Util.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    eventsListener?.onError(String.format("Thiết bị không hỗ trợ DRM (#EP008UDID-%s). Vui lòng quay lại sau", 6), code = 6)
                    return
                }
                try {
                    val drmSchemeUuid: UUID? = Util.getDrmUuid("widevine")
                    if (drmSchemeUuid == null) {
                        eventsListener?.onError(String.format("Thiết bị không hỗ trợ DRM (#EP008UDID-%s). Vui lòng quay lại sau", 7), code = 7)
                        return
                    }
                    // Can throw UnsupportedDrmException from FrameworkMediaDrm.newInstance; the
                    // catch below maps its reason to code 8 or 9.
                    this.drmSessionManager = this.createDrmSessionManager(drmSchemeUuid)
                } catch (e: UnsupportedDrmException) {
                    if (e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME) {
                        eventsListener?.onError(String.format("Thiết bị không hỗ trợ DRM (#EP008UDID-%s). Vui lòng quay lại sau", 8), code = 8)
                    } else {
                        eventsListener?.onError(String.format("Thiết bị không hỗ trợ DRM (#EP008UDID-%s). Vui lòng quay lại sau", 9), code = 9)
                    }
                    return
                }
                if (drmSessionManager == null) {
                    eventsListener?.onError(String.format("Thiết bị không hỗ trợ DRM (#EP008UDID-%s). Vui lòng quay lại sau", 10), code = 10)
                    return
                }
            }

            // useAdaptiveTrackSelection is a constant true, so the adaptive factory is the one
            // used.
            val trackSelectionFactory: ExoTrackSelection.Factory = if (useAdaptiveTrackSelection)
                AdaptiveTrackSelection.Factory() else RandomTrackSelection.Factory()
            trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
            trackGroups = null
            val renderersFactory = DefaultRenderersFactory(context)
            // EXTENSION_RENDERER_MODE_OFF limits playback to the built-in renderers.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
            // The DRM session manager reaches the renderers through the media sources (drmSessionManagerProvider).
            player = ExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector!!).build()
            val listener = PlayerEventListener()
            eventListener = listener
            player?.addListener(listener)
            // EventLogger is attached before the proxy listener, so ExoPlayer's own event logging
            // runs alongside the proxy callbacks.
            player?.addAnalyticsListener(EventLogger(trackSelector))
            player?.addAnalyticsListener(listener)
            playerView?.setPlayer(player)
        }
        player?.setPlayWhenReady(playWhenReady)
        val uri = mediaUri
        val extension = mediaExtension
        if (uri != null && extension != null) {
            val mediaSource: MediaSource? = this.createMediaSource2(uri, extension)
            // Seeking before setMediaSource, and passing resetPosition = false, keeps the stored
            // point. For example, windowIndex 0 and windowPosition 42000 resume at 42 s;
            // windowIndex -1 starts from the default position.
            val haveResumePosition = windowIndex != C.INDEX_UNSET
            if (haveResumePosition) {
                player?.seekTo(windowIndex, windowPosition)
            }
            // createMediaSource2 returns null for an unsupported type after reporting code 2.
            // player.prepare() is still called below in that case.
            mediaSource?.let { player?.setMediaSource(it, !haveResumePosition) }
            player?.prepare()
            // Clears the inherited isMuted flag that onPlayerError sets. That flag decides the DRM
            // mode the next time createDrmSessionManager runs.
            isMuted = false
            released = false
            waitingForFirstReady = true
        } else {
            // Code 1 is reported when load() has not supplied both a URI and an extension.
            eventsListener?.onError("Không tìm thấy đường dẫn video. Vui lòng quay lại sau", code = 1)
        }
    }

    /**
     * Returns true when there is no player, not false.
     */
    override fun isPlaying(): Boolean {
        if (player != null) {
            return player!!.isPlaying
        }
        return true
    }

    override fun isLoading(): Boolean? {
        // With no player this reports false rather than null.
        return if (player != null) player!!.isLoading else false
    }

    // ExoPlayer's DRM error codes are the 6000 range.
    override fun hasDrmError(): Boolean =
        (player?.playerError?.errorCode ?: 0) in PlaybackException.ERROR_CODE_DRM_UNSPECIFIED until 7000

    /**
     * If the player is still playing, the saved position is discarded through onDetach().
     * Otherwise an existing resume point is refreshed from the player; for example, (0, 5000) with
     * the player paused at 12000 becomes (0, 12000). An unset point stays unset. DRM is released
     * even when no player exists.
     */
    override fun destroy() {
        if (player != null) {
            if (this.isPlaying()) {
                this.onDetach()
            } else {
                // Only a resume point that is already set gets refreshed; Math.max keeps the
                // stored values at 0 or above.
                if (windowIndex != C.INDEX_UNSET) {
                    windowIndex = Math.max(0, player?.currentMediaItemIndex ?: 0)
                }
                if (windowPosition != C.TIME_UNSET) {
                    windowPosition = Math.max(0, player?.contentPosition ?: 0L)
                }
            }
            player?.release()
            player = null
            trackSelector = null
        }
        this.releaseMediaDrm()
        playWhenReady = true
        released = true
    }

    /**
     * Detaching only forgets the resume point; the player itself is untouched.
     */
    override fun onDetach() {
        this.resetPosition()
    }

    /**
     * True after destroy() and false again after a successful prepare() with a media URI.
     */
    val isReleased: Boolean
        public get() = released

    public fun getOnSaveKeyResponseListener(): OnSaveKeyResponseInMediaDrm? {
        return onSaveKeyResponseListener
    }

    /**
     * Forwards straight to the listener's onRetry; nothing in this class changes state.
     */
    public fun notifyListenerUpdate() {
        eventsListener?.onRetry()
    }

    /**
     * With force, playWhenReady is set whatever the state. Without it, only STATE_READY is
     * accepted. The return value says whether the call was made, so force returns true even with
     * no player.
     */
    override fun start(force: Boolean): Boolean {
        if (force) {
            player?.setPlayWhenReady(true)
            return true
        } else if (player?.playbackState == Player.STATE_READY) {
            player?.setPlayWhenReady(true)
            return true
        }
        return false
    }

    /**
     * Stopping keeps the player instance, so prepare() can reuse it. The shutter is shown so the
     * last frame is hidden.
     */
    override fun stop(force: Boolean): Boolean {
        if (force) {
            player?.stop()
            playerView?.setShutterVisibility(View.VISIBLE)
            return true
        } else if (player?.playbackState == Player.STATE_READY) {
            player?.stop()
            playerView?.setShutterVisibility(View.VISIBLE)
            return true
        }
        return false
    }

    /**
     * A null player makes every comparison false, so the final branch returns null.
     */
    override fun getBufferedPosition(): Long? {
        return if (player?.playbackState == Player.STATE_READY) {
            player?.getDuration()
        } else if (player?.playbackState == Player.STATE_ENDED) {
            player?.getDuration()
        } else if (player?.getDuration() == C.TIME_UNSET) {
            C.TIME_UNSET
        } else player?.getDuration()
    }

    override fun getAudioTracks(): List<Audio> {
        return audioTracks
    }

    override fun getCurrentPosition(): Long? {
        return if (player?.playbackState == Player.STATE_READY) {
            player?.bufferedPosition
        } else if (player?.playbackState == Player.STATE_ENDED) {
            player?.bufferedPosition
        } else if (player?.bufferedPosition == C.TIME_UNSET) {
            C.TIME_UNSET
        } else player?.bufferedPosition
    }

    override fun getDuration(): Long? {
        return if (player?.playbackState == Player.STATE_READY) {
            player?.getCurrentPosition()
        } else if (player?.playbackState == Player.STATE_ENDED) {
            player?.getCurrentPosition()
        } else if (player?.getCurrentPosition() == C.TIME_UNSET) {
            C.TIME_UNSET
        } else player?.getCurrentPosition()
    }

    fun setOnSaveKeyResponseListener(listener: OnSaveKeyResponseInMediaDrm?) {
        onSaveKeyResponseListener = listener
    }

    fun setHttpDataSourceFactory(httpDataSourceFactory: HttpDataSource.Factory?) {
        this.httpDataSourceFactory = httpDataSourceFactory
    }

    /**
     * Same contract as start(): force always acts and returns true; otherwise only a READY player
     * is paused.
     */
    override fun pause(force: Boolean): Boolean {
        if (force) {
            player?.setPlayWhenReady(false)
            return true
        } else if (player?.playbackState == Player.STATE_READY) {
            player?.setPlayWhenReady(false)
            return true
        }
        return false
    }

    /**
     * A player without a current item index returns false. When there is no player at all, the
     * seek is skipped but true is still returned.
     */
    override fun seekTo(position: Long): Boolean {
        if (player != null) if (player!!.currentMediaItemIndex == C.INDEX_UNSET) return false
        player?.seekTo(player?.currentMediaItemIndex ?: 0, position)
        return true
    }

    /**
     * A non-negative position pins the resume point to the first item. For example, 30000 gives
     * (0, 30000). A negative value copies the player's current item and content position, or (0,
     * 0) when there is no player.
     */
    override fun resumePosition(position: Int) {
        if (position > -1) {
            windowIndex = Math.max(0, 0)
            windowPosition = Math.max(0, position.toLong())
        } else {
            windowIndex = Math.max(0, player?.currentMediaItemIndex ?: 0)
            windowPosition = Math.max(0, player?.contentPosition ?: 0L)
        }
    }

    /**
     * Only stores the values; nothing plays until prepare() is called. The path argument is not
     * used here.
     */
    override fun load(uri: Uri?, extension: String, path: String) {
        mediaUri = uri
        mediaExtension = extension
    }

    /**
     * Rebuilds subtitles and audioTracks from the selector's current mapped track info by walking
     * renderer i, group j and track k. Only tracks whose support is FORMAT_HANDLED are kept.
     * Without mapped info, that is, before the tracks are known, both lists end up empty.
     */
    override fun release() {
        if (trackNameProvider == null) trackNameProvider = DefaultTrackNameProvider(context.resources)
        subtitles.clear()
        audioTracks.clear()
        val mappedTrackInfo = trackSelector?.currentMappedTrackInfo
        if (mappedTrackInfo != null) {
            run {
                var i = 0
                val count = mappedTrackInfo.rendererCount
                while (i < count) {
                    val trackGroups = mappedTrackInfo.getTrackGroups(i)
                    var j = 0
                    val countGroups = trackGroups.length
                    while (j < countGroups) {
                        val trackGroup = trackGroups.get(j)
                        var k = 0
                        val lengthGroup = trackGroup.length
                        while (k < lengthGroup) {
                            val trackSupport = mappedTrackInfo.getTrackSupport(i, j, k)
                            val format = trackGroup.getFormat(k)
                            // The library's "unknown" label is resolved so that tracks the name
                            // provider cannot name get a fixed fallback label instead.
                            val UNKNOWN = context.resources?.getString(R.string.exo_track_unknown) ?: ""
                            // Renderers of any type other than audio or text are skipped.
                            if (trackSupport == C.FORMAT_HANDLED) {
                                when (mappedTrackInfo.getRendererType(i)) {
                                    C.TRACK_TYPE_AUDIO -> {
                                        var name = trackNameProvider?.getTrackName(trackGroup.getFormat(k))
                                        if (name.isNullOrEmpty() || name == UNKNOWN) name = "Bản gốc"
                                        val audio = Audio(name, j, i, k)
                                        // currentTrackSelections is indexed by renderer. A track
                                        // is marked selected when renderer i's active selection
                                        // contains its format.
                                        val selection = player?.currentTrackSelections?.get(i)
                                        if (selection != null && selection.indexOf(format) != C.INDEX_UNSET) audio.isSelected = true
                                        audioTracks.add(audio)
                                    }
                                    C.TRACK_TYPE_TEXT -> {
                                        var name = trackNameProvider?.getTrackName(trackGroup.getFormat(k))
                                        if (name.isNullOrEmpty() || name == UNKNOWN) name = "Tắt phụ đề"
                                        val subtitle = Subtitle(name, j, i, k)
                                        val selection = player?.currentTrackSelections?.get(i)
                                        if (selection != null && selection.indexOf(format) != C.INDEX_UNSET) subtitle.isSelected = true
                                        subtitles.add(subtitle)
                                    }
                                }
                            }
                            k++
                        }
                        j++
                    }
                    i++
                }
            }
        }
    }

    //INFO: select track
    override fun selectSubtitle(subtitle: Subtitle): Boolean {
        // Clears any earlier override on the subtitle's renderer, then forces exactly the one
        // group/track pair stored in the Subtitle. It returns false when the selector or its
        // mapped info is not yet available.
        val mappedTrackInfo = trackSelector?.currentMappedTrackInfo
        val parameters = trackSelector?.parameters
        if (parameters != null) {
            if (mappedTrackInfo != null) {
                val override = DefaultTrackSelector.SelectionOverride(subtitle.groupIndex, subtitle.trackIndex)
                val parametersBuilder = parameters.buildUpon()
                // Clearing first means only one override exists per renderer. Otherwise an
                // override set for an older group array could linger.
                parametersBuilder.clearSelectionOverrides(subtitle.rendererIndex)
                parametersBuilder.setSelectionOverride(
                        subtitle.rendererIndex,
                        mappedTrackInfo.getTrackGroups(subtitle.rendererIndex),
                        override
                )
                // Setting new parameters makes ExoPlayer reselect tracks right away;
                // onTracksChanged fires after that.
                trackSelector?.setParameters(parametersBuilder.build())
                return true
            }
        }
        return false
    }

    /**
     * Same steps as selectSubtitle, using the Audio entry's renderer, group and track indices.
     */
    override fun selectAudio(audio: Audio): Boolean {
        val mappedTrackInfo = trackSelector?.currentMappedTrackInfo
        val parameters = trackSelector?.parameters
        if (parameters != null) {
            if (mappedTrackInfo != null) {
                val override = DefaultTrackSelector.SelectionOverride(audio.groupIndex, audio.trackIndex)
                val parametersBuilder = parameters.buildUpon()
                parametersBuilder.clearSelectionOverrides(audio.rendererIndex)
                parametersBuilder.setSelectionOverride(
                        audio.rendererIndex,
                        mappedTrackInfo.getTrackGroups(audio.rendererIndex),
                        override
                )
                trackSelector?.setParameters(parametersBuilder.build())
                return true
            }
        }
        return false
    }

    /**
     * Builds a Widevine callback from the HTTP factory and inherited fields, then creates a fresh
     * FrameworkMediaDrm, which replaces and releases any earlier one. It wraps that object so key
     * responses can be captured. A single-session DefaultDrmSessionManager is returned. The
     * session mode depends on drmKey and isMuted.
     */
    private fun createDrmSessionManager(uuid: UUID): DefaultDrmSessionManager? {
        widevineDrmCallback = WidevineDrmCallback(this.httpDataSourceFactory!!)
        widevineDrmCallback?.setUserId(this.videoUrl)
        widevineDrmCallback?.setSessionId(this.userAgent)
        widevineDrmCallback?.setMerchant(this.token)
        releaseMediaDrm()
        mediaDrm = FrameworkMediaDrm.newInstance(uuid)
        // The key set id of each key response goes to onSaveKeyResponseListener, to be saved.
        val keySavingDrm = object : ExoMediaDrm by mediaDrm!! {
            override fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray? =
                mediaDrm!!.provideKeyResponse(scope, response)?.also { if (it.isNotEmpty()) onSaveKeyResponseListener?.a(it) }
        }
        // AppManagedProvider hands this one wrapped instance to the manager, so the manager does
        // not create its own media DRM.
        val defaultDrmSessionManager = DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(uuid, ExoMediaDrm.AppManagedProvider(keySavingDrm))
            .setMultiSession(false).build(widevineDrmCallback!!)
        // PLAYBACK with the stored drmKey is used only when a key exists and isMuted is false.
        // Both other cases use DOWNLOAD with no key, which fetches keys that the listener above
        // can save.
        if (this.drmKey != null) {
            if (isMuted) {
                Log.d("HBAD-Timing", "MODE_DOWNLOAD")
                defaultDrmSessionManager.setMode(DefaultDrmSessionManager.MODE_DOWNLOAD, null)
            } else {
                Log.d("HBAD-Timing", "MODE_PLAYBACK")
                defaultDrmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, this.drmKey)
            }
        } else {
            Log.d("HBAD-Timing", "MODE_DOWNLOAD")
            defaultDrmSessionManager.setMode(DefaultDrmSessionManager.MODE_DOWNLOAD, null)
        }
        return defaultDrmSessionManager
    }

    /**
     * Kept separate because both destroy() and createDrmSessionManager need it; nulling the field
     * makes repeated calls harmless.
     */
    private fun releaseMediaDrm() {
        if (mediaDrm != null) {
            mediaDrm!!.release()
            mediaDrm = null
        }
    }

    /**
     * Util.inferContentType uses the extension to pick DASH, SmoothStreaming, HLS or progressive.
     * Every factory gets the same provider, so DRM applies to all four kinds.
     */
    private fun createMediaSource2(uri: Uri?, extension: String?): MediaSource? {
        if (uri != null && extension != null) {
            val type = Util.inferContentType(uri, extension)
            return when (type) {

                //dash
                C.TYPE_DASH -> {
                    DashMediaSource.Factory(dataSourceFactory).setDrmSessionManagerProvider(drmSessionManagerProvider).createMediaSource(MediaItem.fromUri(uri))
                }

                C.TYPE_SS -> {
                    SsMediaSource.Factory(dataSourceFactory).setDrmSessionManagerProvider(drmSessionManagerProvider).createMediaSource(MediaItem.fromUri(uri))
                }
                C.TYPE_HLS -> {
                    HlsMediaSource.Factory(dataSourceFactory).setDrmSessionManagerProvider(drmSessionManagerProvider).createMediaSource(MediaItem.fromUri(uri))
                }
                C.TYPE_OTHER -> {
                    ProgressiveMediaSource.Factory(dataSourceFactory).setDrmSessionManagerProvider(drmSessionManagerProvider).createMediaSource(MediaItem.fromUri(uri))
                }
                else -> {
                    // Any other inferred type reports code 2 and yields null. The final return
                    // below also covers a null URI or extension.
                    eventsListener?.onError("Không hỗ trợ định dạng hiện tại", code = 2)
                    null
                }
            }
        }
        return null
    }

    // INFO: listener
    private inner class PlayerEventListener : Player.Listener, AnalyticsListener {

        /**
         * Forwards the bandwidth estimate to the listener's onDroppedFrames with the same
         * arguments.
         */
        override fun onBandwidthEstimate(time: EventTime, droppedFrames: Int, bufferTimeMs: Long, bufferDepthTimeMs: Long) {
            eventsListener?.onDroppedFrames(time, droppedFrames, bufferTimeMs, bufferDepthTimeMs)
        }

        /**
         * Runs on seeks and item transitions. It snapshots playWhenReady, item index and content
         * position, so a later prepare() on a rebuilt player resumes from here.
         */
        override fun onPositionDiscontinuity(positionDiscontinuityReason: Int) {
            playWhenReady = player?.playWhenReady ?: false
            windowIndex = player?.currentMediaItemIndex ?: 0
            windowPosition = Math.max(0, player?.contentPosition ?: 0L)
        }

        override fun onDrmKeysRestored(time: EventTime) {
            Log.d("HBAD-Timing", "onDrmKeysRestored")
        }

        override fun onDrmKeysLoaded(time: EventTime) {
            Log.d("HBAD-Timing", "onDrmKeysLoaded")
        }

        /**
         * Each change of the downstream format is passed to onMediaLoad.
         */
        override fun onDownstreamFormatChanged(time: EventTime, mediaLoadData: MediaLoadData) {
            eventsListener?.onMediaLoad(time, mediaLoadData)
        }

        /**
         * This analytics overload forwards the player's current groups and selections. The
         * Player.Listener overload further down does the support check.
         */
        override fun onTracksChanged(time: EventTime, tracks: Tracks) {
            eventsListener?.onTracksChanged(time, player?.currentTrackGroups, player?.currentTrackSelections)
        }

        override fun onDrmSessionManagerError(time: EventTime, e: java.lang.Exception) {
            Log.d("HBAD-Timing", "onDrmSessionManagerError: $e , ${isMuted}")
        }

        override fun onCues(cues: MutableList<Cue>) {
            if (cues != null) {
                playerView?.setCues(cues.toList())
            }
        }

        /**
         * This is the older two-argument state callback. The first READY with playWhenReady
         * triggers onLoading and ends the initial wait. After that, BUFFERING triggers onStopped,
         * READY after buffering triggers onSubtitleShow, and ENDED triggers onAdEnd. Branch order
         * matters: the first branch must win for the initial READY.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (waitingForFirstReady && playWhenReady && playbackState == Player.STATE_READY) {
                eventsListener?.onLoading()
                waitingForFirstReady = false
                buffering = false
            } else if (playbackState == Player.STATE_BUFFERING) {
                if (!waitingForFirstReady) {
                    eventsListener?.onStopped()
                }
                buffering = true
            } else if (playbackState == Player.STATE_READY) {
                if (!waitingForFirstReady && buffering) {
                    eventsListener?.onSubtitleShow()
                }
                buffering = false
            } else if (playbackState == Player.STATE_ENDED && !waitingForFirstReady) {
                eventsListener?.onAdEnd()
            }
        }

        /**
         * Non-ExoPlaybackException errors report code 4 right away. Otherwise a user-facing
         * message is chosen by error type and, for renderer errors, by the decoder failure kind. A
         * behind-live-window error reports code 3 and triggers a fresh prepare() from the default
         * position. All other errors set isMuted, record a resume point and forward the message,
         * raw text and type.
         */
        override fun onPlayerError(playbackError: PlaybackException) {
            val error = playbackError as? ExoPlaybackException
            var exceptionInfo: String? = ""
            var safeInfo = ""
            if (error == null) {
                eventsListener?.onError("Có lỗi xảy ra với video (#EP006G). Vui lòng quay lại sau", code = 4)
                return
            }
            val type = error.type
            if (type == ExoPlaybackException.TYPE_RENDERER) {
                val cause: Exception? = error.rendererException
                exceptionInfo = error.message
                if (cause is MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    val decoderInitializationException = cause
                    // A null codecInfo means no decoder could be set up. The cause then tells a
                    // query failure from a missing secure decoder or a missing decoder.
                    if (decoderInitializationException.codecInfo == null) {
                        if (cause.cause is MediaCodecUtil.DecoderQueryException) {
                            safeInfo = "Lỗi truy vấn decoder (#EP001QDD). Vui lòng quay lại sau"
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            safeInfo = "Lỗi bảo mật decoder (#EP002NSD). Vui lòng quay lại sau"
                        } else {
                            safeInfo = "Lỗi không tìm thấy decoder (#EP003ND). Vui lòng quay lại sau"
                        }
                    } else {
                        safeInfo = "Lỗi thiết lập decoder (#EP004ID). Vui lòng quay lại sau"
                    }
                } else {
                    safeInfo = "Có lỗi xảy ra với video (#EP007G). Vui lòng quay lại sau"
                }
            } else if (type == ExoPlaybackException.TYPE_SOURCE) {
                safeInfo = "Có lỗi xảy ra với video (#EP005S). Vui lòng quay lại sau"
                exceptionInfo = error.message
            } else {
                safeInfo = "Có lỗi xảy ra với video (#EP008G). Vui lòng quay lại sau"
                exceptionInfo = error.message
            }

            // INFO: solve behind in live
            if (isBehindLiveWindow(error)) {
                eventsListener?.onError("Is behind in live", code = 3)
                resetPosition()
                prepare()
            } else {
                // Setting isMuted makes the next createDrmSessionManager choose MODE_DOWNLOAD,
                // even when a drmKey exists.
                isMuted = true
                resumePosition()
                if (safeInfo.isNotEmpty()) {
                    eventsListener?.onError(safeInfo, exceptionInfo ?: "", type)
                    Log.d("HBAD-Timing", "onPlayerError: $safeInfo")
                } else {
                    eventsListener?.onError("Có lỗi xảy ra với video (#EP006G). Vui lòng quay lại sau", code = 4)
                    Log.d("HBAD-Timing", "onPlayerError: ERROR_GENERIC")
                }
            }
        }

        /**
         * Only reacts when the group array changed. If both video and audio are unsupported, the
         * audio message wins because it is assigned second. Only one code 5 error is sent.
         */
        override fun onTracksChanged(tracks: Tracks) {
            val trackGroups = player?.currentTrackGroups
            if (trackGroups != this@ExoPlayerProxy.trackGroups) {
                val mappedTrackInfo = trackSelector?.currentMappedTrackInfo
                var errorMessage: String? = null
                if (mappedTrackInfo != null) {
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        errorMessage = "Không hỗ trợ video hiện tại"
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        errorMessage = "Không hỗ trợ audio hiện tại"
                    }
                }
                if (errorMessage != null) {
                    eventsListener?.onError(errorMessage, code = 5)
                }
                // Stored even when an error was reported, so the same groups do not report twice.
                this@ExoPlayerProxy.trackGroups = trackGroups
            }
        }
    }

    companion object {
        /**
         * Walks the whole cause chain of a source error. A BehindLiveWindowException nested at any
         * depth counts; errors of other types never do.
         */
        fun isBehindLiveWindow(e: ExoPlaybackException): Boolean {
            if (e.type != ExoPlaybackException.TYPE_SOURCE) {
                return false
            }
            var cause: Throwable? = e.sourceException
            while (cause != null) {
                if (cause is BehindLiveWindowException) {
                    return true
                }
                cause = cause.cause
            }
            return false
        }
    }
}
