/*
 * Hosts video from four kinds of player behind one IPlayerView and layers overlays on top of it:
 * subtitles, a control view, a loading spinner, a situational warning, corner classification
 * badges, image overlays, a snack bar, a live chat container, an ads logo and a debug panel. The
 * init block inflates the layout and wires the child views in a fixed order. setPlayer then picks
 * a bind method by proxy type; that method detaches the previous player from its surface, stores
 * the new player and proxy as a pair, and shows one render target: surfaceView for ExoPlayer,
 * surfaceViewCas for HisensePlayerProxy and SeiPlayerProxy, or the TvView for InnopiaPlayerProxy.
 * ComponentsListener receives ExoPlayer, analytics and control-view events, drives the spinner,
 * shutter, aspect ratio and cues, and caches debug strings in the saved*Infor fields. Those
 * strings are drawn only while debug mode is enabled, and most overlays are inflated from
 * ViewStubs on first request.
 */
package com.valrato.modules.player.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.media.tv.TvContentRating
import android.media.tv.TvInputManager
import android.media.tv.TvTrackInfo
import android.media.tv.TvView
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.dash.DashUtil
import androidx.media3.exoplayer.video.VideoDecoderGLSurfaceView
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView

import com.hsmid.mediamid.dummy.player.OBJMediaPlayer
import com.nes.srm.SEIPlayerSDK
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.player.R
import com.valrato.modules.player.cas.hisense.HisensePlayerProxy
import com.valrato.modules.player.cas.innopia.InnopiaPlayerProxy
import com.valrato.modules.player.cas.sei.SeiPlayerProxy
import com.valrato.modules.player.exo.ExoPlayerProxy
import com.valrato.modules.player.model.ClassifyContent
import com.valrato.modules.player.model.InstructionSnackBarContent
import com.valrato.modules.player.model.ShoppertainmentRequest
import com.valrato.modules.player.model.SituationalWarning
import com.valrato.modules.player.view.DebugView
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger

import java.util.Locale

@UnstableApi
class SPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    IPlayerView {

    /**
     * Scratch Period passed to Timeline.getPeriod in onTracksChanged, so that lookup fills one
     * reused object instead of allocating on every track change.
     */
    private val period: Timeline.Period by lazy { Timeline.Period() }
    /**
     * Read from the XML attribute with a default of true, but stays false when the view is built
     * without attrs. initPlayerControl reads it only during init, so a later useControl call does
     * not create or remove a control view.
     */
    private var useController: Boolean = false
    private var vSituationalWarning: TextView? = null
    private var vSubTitle: TextView? = null
    /**
     * One badge per corner. Each is filled the first time its ViewStub is inflated in
     * showClassifyContent and is null until then, so checkState, hide and reset skip corners that
     * were never shown.
     */
    private var classifyContentTopRight: ClassifyContent? = null
    private var classifyContentTopLeft: ClassifyContent? = null
    private var classifyContentBottomRight: ClassifyContent? = null
    private var classifyContentBottomLeft: ClassifyContent? = null
    /**
     * Filled by posterOverlay, logoOverlay, logoTimeShift and showInstructionSnackBar on their
     * first successful inflation. They are then returned on later calls.
     */
    private var ivPosterOverlay: ImageView? = null
    private var ivLogoOverlay: ImageView? = null
    private var ivLogoTimeShift: ImageView? = null
    private var ivInstructionSnackBar: ImageView? = null
    private var llLiveChatContainer: LinearLayout? = null
    private var pbLoading: ProgressBar? = null
    private var btnShoppertainmentButton: Button? = null
    private var shoppertainmentRequest: ShoppertainmentRequest? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * Comes from XML when attrs exist, otherwise 0, which is AspectRatioFrameLayout's
     * RESIZE_MODE_FIT and therefore matches the XML default. initContentFrame applies it only once
     * during init; resizeMode() changes only this field afterwards.
     */
    private var contentFrameResizeMode = 0
    /**
     * Created by initDebugView the first time debug mode is switched on, where it replaces the
     * ph_debug_view placeholder. Before that it is null and the Utils.show or hide calls on it get
     * null.
     */
    private var debugView: LinearLayout? = null
    /**
     * Render target for the InnopiaPlayerProxy path; its TvInputCallback is installed once in
     * initTvView.
     */
    private var tvView: TvView? = null
    /**
     * Found inside debugView by initDebugView. Until then they are null, so every text write in
     * resetDebugInfor and showInforInDebugViews does nothing.
     */
    private var tvBandwidth: TextView? = null
    private var tvVideo: TextView? = null
    private var tvAudio: TextView? = null
    private var tvLatency: TextView? = null
    private var tvStream: TextView? = null
    private var tvP2P: TextView? = null

    /**
     * Stubs are looked up lazily and then kept. Once a ViewStub inflates it is removed from the
     * hierarchy, so a second findViewById by its id would no longer find it.
     */
    private var vsPosterOverlay: ViewStub? = null
    private var vsLogoOverlay: ViewStub? = null
    private var vsLogoTimeShift: ViewStub? = null
    private var vsInstructionSnackBar: ViewStub? = null
    private var vtClassifyViewTopRight: ViewStub? = null
    private var vtClassifyViewTopLeft: ViewStub? = null
    private var vtClassifyViewBottomRight: ViewStub? = null
    private var vtClassifyViewBottomLeft: ViewStub? = null
    private var vsLiveChat: ViewStub? = null
    private var vsShoppertainmentButton: ViewStub? = null
    private var vsShoppertainmentGuideline: ViewStub? = null
    private var ctShoppertainmentGuideline: ConstraintLayout? = null

    /**
     * Holds both render surfaces: surfaceView at child index 0 and surfaceViewCas at index 1.
     * onVideoSizeChanged sets its aspect ratio.
     */
    private var contentFrameView: AspectRatioFrameLayout? = null
    private var subtitleView: SubtitleView? = null
    private var playerControlView: PlayerControlView? = null
    /**
     * The proxy and the object returned by its internalPlayer() are always assigned together in
     * the bind methods. Every cast of player (to ExoPlayer, OBJMediaPlayer or SEIPlayerSDK) relies
     * on the proxy's type telling which concrete player it holds.
     */
    private var playerProxy: IPlayer? = null
    private var player: Any? = null
    /**
     * Covers the video area. For ExoPlayer it is hidden only on the first rendered frame; the
     * other bind methods hide it at once, and hideAndIdle shows it again.
     */
    private var shutterView: View? = null
    /**
     * ExoPlayer render target built by initSurfaceView according to surfaceType, or null when
     * there is no content frame.
     */
    private var surfaceView: View? = null
    /**
     * Always a plain SurfaceView. Its holder callback hands its Surface to the HisensePlayerProxy
     * or SeiPlayerProxy player when created and withdraws it when destroyed.
     */
    private var surfaceViewCas: View? = null
    /**
     * When true, onVideoSizeChanged sets the aspect ratio to 0 so the content frame fills its
     * bounds instead of letterboxing.
     */
    private var surfaceViewIgnoresVideoAspectRatio = false
    /**
     * Nothing in this class assigns another value, so initSurfaceView always takes its else branch
     * and builds a SurfaceView.
     */
    private var surfaceType = SURFACE_TYPE_SURFACE_VIEW
    /**
     * Uid of the last timeline period that had tracks, kept by onTracksChanged. It is reset to
     * null when the timeline becomes empty.
     */
    private var lastPeriodUidWithTracks: Any? = null

    /**
     * Latest debug lines, cached even while the debug panel is hidden. This lets onDebugButton and
     * onTimelineChanged redraw every line at once when debug mode is on.
     */
    private var savedVideoInfor = ""
    private var savedAudioInfor = ""
    private var savedLatencyInfor = ""
    private var savedStreamInfor = ""
    private var savedP2PInfor = ""

    /**
     * One listener instance is registered on ExoPlayer as both Player.Listener and
     * AnalyticsListener, and on the control view's callback list. Using the same instance lets the
     * remove calls in the bind methods match the earlier adds.
     */
    private val componentListener: ComponentsListener by lazy { ComponentsListener() }
    /**
     * Display size in pixels, read once on first use and cached, so a later change of display
     * metrics is not picked up. Used as the full-screen size and as the target size for snack bar
     * images.
     */
    private val deviceWidth: Int by lazy { context.resources.displayMetrics.widthPixels }
    private val deviceHeight: Int by lazy { context.resources.displayMetrics.heightPixels }
    /**
     * Position and size saved by fullScreen and restored by resetScreen. They start at zero, so
     * resetScreen must follow a fullScreen call or it moves the view to 0,0 with width and height
     * 0.
     */
    private var originalX = 0f
    private var originalY = 0f
    private var originalWidth = 0
    private var originalHeight = 0

    // Debug View
    private var debugInfor = ""

    /**
     * Sees every key event first in dispatchKeyEvent, whatever processOnKey is. Its result is
     * ignored.
     */
    var onKeyEventListener: IEventListener<*>? = null

    /**
     * Gets key events only while processOnKey is true and the control view is not visible. A true
     * result from it consumes the event.
     */
    private var eventListener: IEventListener<*>? = null

    override fun getEventListener(): IEventListener<*>? = eventListener

    override fun setEventListener(listener: IEventListener<*>?) {
        eventListener = listener
    }

    /**
     * Gates the listener and control view routing in dispatchKeyEvent. It is set by
     * updateProcessOnKey, showAndActive and hideAndIdle.
     */
    private var processOnKey = true
    /**
     * When false, STATE_BUFFERING leaves the spinner as it is. The other playback states hide it
     * either way.
     */
    private var showProgressWhenBuffering = true

    private val subtitleBuilder: StringBuilder by lazy { StringBuilder() }

    /**
     * Only fullScreen and resetScreen change it.
     */
    var isFullScreen = false
        private set

    /**
     * Skipped in edit mode, so layout previews do not inflate player views. The order matters:
     * attributes are read before initContentFrame and initPlayerControl use them, and the content
     * frame is found before the two surfaces are added into it at indexes 0 and 1.
     */
    init {
        if (!isInEditMode) {
            if (attrs != null) {
                // The TypedArray is recycled in finally, so it is released even if reading an
                // attribute throws.
                val typedArray = context.theme.obtainStyledAttributes(
                    attrs, R.styleable.SPlayerView, defStyleAttr, 0
                )
                try {
                    useController = typedArray.getBoolean(
                        R.styleable.SPlayerView_useController, true
                    )
                    contentFrameResizeMode = typedArray.getInt(
                        R.styleable.SPlayerView_resizeMode, RESIZE_MODE_FIT
                    )
                } finally {
                    typedArray.recycle()
                }
            }
            initLayout()
            initSettings()
            initContentFrame()
            initShutter()
            initSurfaceView()
            initSurfaceViewCas()
            initTvView()
            initPlayerControl(attrs)
            initProgressBar()
            initSubtitle()
            initSituationalWarning()
        }
    }

    /**
     * Passing this as root attaches the layout's children directly to this FrameLayout, which lets
     * the later findViewById calls find them.
     */
    private fun initLayout() {
        LayoutInflater.from(context).inflate(R.layout.player_view_exoplayer, this)
    }

    private fun initSettings() {
        // Children get first chance at focus. This view takes focus itself only when no child
        // wants it, and it is made focusable only in fullScreen, showAndActive and
        // showShutterCanFocus(true).
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    private fun initContentFrame() {
        contentFrameView = findViewById(R.id.v_exo_content_frame)
        contentFrameView?.setResizeMode(contentFrameResizeMode)
    }

    private fun initShutter() {
        shutterView = findViewById(R.id.v_exo_shutter)
    }

    /**
     * Picks the ExoPlayer render view by surfaceType. For example,
     * SURFACE_TYPE_SPHERICAL_GL_SURFACE_VIEW gives a SphericalGLSurfaceView and sets
     * ignoresVideoAspectRatio. With the type this class uses, the else branch makes a SurfaceView
     * and the flag stays false.
     */
    private fun initSurfaceView() {
        var ignoresVideoAspectRatio = false
        if (contentFrameView != null && surfaceType != SURFACE_TYPE_NONE) {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            when (surfaceType) {
                SURFACE_TYPE_TEXTURE_VIEW -> surfaceView = TextureView(context)

                SURFACE_TYPE_SPHERICAL_GL_SURFACE_VIEW -> {
                    surfaceView = SphericalGLSurfaceView(context)
                    ignoresVideoAspectRatio = true
                }

                SURFACE_TYPE_VIDEO_DECODER_GL_SURFACE_VIEW -> surfaceView =
                    VideoDecoderGLSurfaceView(context)

                else -> surfaceView = SurfaceView(context)
            }
            surfaceView?.layoutParams = params
            // Index 0 places the ExoPlayer surface beneath every other child of the content frame,
            // including surfaceViewCas.
            contentFrameView?.addView(surfaceView, 0)
        } else {
            surfaceView = null
        }
        surfaceViewIgnoresVideoAspectRatio = ignoresVideoAspectRatio
    }

    /**
     * Built under the same conditions as surfaceView, so both are null or both exist. A bind
     * method may run before the surface exists; surfaceCreated then delivers the Surface once it
     * is ready.
     */
    private fun initSurfaceViewCas() {
        if (contentFrameView != null && surfaceType != SURFACE_TYPE_NONE) {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            surfaceViewCas = SurfaceView(context)
            surfaceViewCas?.layoutParams = params
            (surfaceViewCas as? SurfaceView)?.holder?.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(mySurfaceHolder: SurfaceHolder) {
                    val mySurface = mySurfaceHolder.surface
                    Log.d("Surface", " My Surface: $mySurface")
                    // Checks the proxy type and then casts player to match. This works because the
                    // bind methods always store the proxy and its internal player together.
                    if (playerProxy is HisensePlayerProxy) {
                        (player as OBJMediaPlayer).SetSurface(0, mySurface)
                    } else if (playerProxy is SeiPlayerProxy) {
                        (player as SEIPlayerSDK).setSurface(mySurface)
                    }
                }

                // The player is detached before the Surface is released, so it does not keep
                // rendering into a destroyed surface. Hiding this SurfaceView through
                // setVisibility can trigger this path.
                override fun surfaceDestroyed(mySurfaceHolder: SurfaceHolder) {
                    Log.d("Surface", " My Surface: ${mySurfaceHolder.surface}")
                    if (playerProxy is HisensePlayerProxy) {
                        (player as OBJMediaPlayer).SetSurface(0, null)
                    } else if (playerProxy is SeiPlayerProxy) {
                        (player as SEIPlayerSDK).surfaceDestroyed()
                    }
                }

                override fun surfaceChanged(
                    mySurfaceHolder: SurfaceHolder,
                    format: Int,
                    w: Int,
                    h: Int
                ) {
                }
            })
            contentFrameView?.addView(surfaceViewCas, 1)
        } else {
            surfaceViewCas = null
        }
    }

    /**
     * These callbacks matter only while a TvView input is tuned, which happens on the
     * InnopiaPlayerProxy path. Most of them only log, and the rest forward to the
     * process*ForInnopia lambdas, which drop the event while null.
     */
    private fun initTvView() {
        tvView = findViewById(R.id.tv_view)
        tvView?.setCallback(object : TvView.TvInputCallback() {
            override fun onConnectionFailed(inputId: String?) {
                Log.d("InnopiaPlayerProxy", "CallBack -> onConnectionFailed: $inputId")
            }

            override fun onDisconnected(inputId: String?) {
                Log.d("InnopiaPlayerProxy", "CallBack -> onDisconnected: $inputId")
            }

            override fun onContentAllowed(inputId: String?) {
                Log.d("InnopiaPlayerProxy", "CallBack -> onContentAllowed: $inputId")
            }

            override fun onContentBlocked(inputId: String?, rating: TvContentRating?) {
                Log.d("InnopiaPlayerProxy", "CallBack -> onContentBlocked: $inputId, $rating")
            }

            override fun onChannelRetuned(inputId: String?, channelUri: Uri?) {
                Log.d("InnopiaPlayerProxy", "CallBack -> onChannelRetuned: $inputId, $channelUri")
            }


            // Video is showing, so the spinner is hidden and the caller is told the input is
            // ready.
            override fun onVideoAvailable(inputId: String?) {
                refreshProgressBar(View.GONE)
                processOnReadyForInnopia?.invoke(inputId)
                Log.d("InnopiaPlayerProxy", "CallBack -> onVideoAvailable: $inputId")
            }

            override fun onVideoSizeChanged(inputId: String?, width: Int, height: Int) {
                Log.d(
                    "InnopiaPlayerProxy", "CallBack -> onVideoSizeChanged: $inputId, $width, $height"
                )
            }

            // Buffering, tuning and unknown reasons leave the spinner and state untouched. Every
            // other reason is treated as an error: the spinner is hidden and the reason code goes
            // to processErrorForInnopia.
            override fun onVideoUnavailable(inputId: String?, reason: Int) {
                Log.d("InnopiaPlayerProxy", "CallBack -> onVideoUnavailable: $inputId, $reason")
                when (reason) {
                    TvInputManager.VIDEO_UNAVAILABLE_REASON_BUFFERING -> {
                        // Thông báo buffering của Player
                    }

                    TvInputManager.VIDEO_UNAVAILABLE_REASON_TUNING -> {
                    }

                    TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN -> {
                    }

                    else -> {
                        refreshProgressBar(View.GONE)
                        processErrorForInnopia?.invoke(reason)
                        // A CAS activation need additionally resets the TvView after the error
                        // has been reported.
                        if (reason == TvInputManager.VIDEO_UNAVAILABLE_REASON_CAS_NEED_ACTIVATION) {
                            tvView?.reset()
                        }
                    }
                }
            }

            // The track list is passed through unchanged, and may be null.
            override fun onTracksChanged(inputId: String?, tracks: MutableList<TvTrackInfo>?) {
                processOnTrackChangeForInnopia?.invoke(tracks)
                Log.d("InnopiaPlayerProxy", "CallBack -> onTracksChanged: $inputId, $tracks")
            }

            // Forwards the track type and id so the caller can record which track the input
            // selected.
            override fun onTrackSelected(inputId: String?, type: Int, trackId: String?) {
                processOnTrackSelectForInnopia?.invoke(type, trackId)
                Log.d("InnopiaPlayerProxy", "CallBack -> onTrackSelected: $inputId, $trackId")
            }

            override fun onTimeShiftStatusChanged(inputId: String?, status: Int) {
                Log.d(
                    "InnopiaPlayerProxy",
                    "CallBack -> onTimeShiftStatusChanged: $inputId, $status"
                )
            }
        })
    }

    /**
     * Swaps the ph_player_control placeholder for a PlayerControlView at the same parent index and
     * with its layout params, so it keeps the placeholder's position and stacking order. It starts
     * GONE. When it is not built, every controller call in this class is a no-op through the null
     * checks.
     */
    private fun initPlayerControl(attrs: AttributeSet?) {
        val controllerPlaceholder = findViewById<View>(R.id.ph_player_control)
        if (useController && controllerPlaceholder != null) {
            playerControlView = PlayerControlView(context, null, 0, attrs)
            playerControlView?.visibility = GONE
            // Lets the control view's children draw outside its bounds.
            playerControlView?.clipChildren = false
            playerControlView?.layoutParams = controllerPlaceholder.layoutParams
            val parent = controllerPlaceholder.parent as ViewGroup
            val index = parent.indexOfChild(controllerPlaceholder)
            parent.removeView(controllerPlaceholder)
            parent.addView(playerControlView, index)
        } else {
            playerControlView = null
        }
    }

    private fun initProgressBar() {
        pbLoading = findViewById(R.id.player_pb_loading)
    }

    /**
     * Subtitles get white text on transparent background and window, a black edge and the default
     * typeface. Text size is 0.06 of the view height, and bottom padding starts at the shared
     * default.
     */
    private fun initSubtitle() {
        subtitleView = findViewById(R.id.v_exo_subtitles)
        subtitleView?.let {
            val styleSpanCustom = CaptionStyleCompat(
                Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT,
                5, Color.BLACK, Typeface.DEFAULT
            )
            it.setStyle(styleSpanCustom)
            it.setFractionalTextSize(0.06f)
            resetSubtitleBottomPaddingFraction()
        }
    }

    private fun initSituationalWarning() {
        vSituationalWarning = findViewById(R.id.tv_situational_warning)
    }

    /**
     * True only when a logo was added through addAdsLogo and it is visible, attached and laid out
     * with a non-zero size. For example, a visible logo that has not been measured yet (0 by 0)
     * gives false.
     */
    override fun isAdsLogoShowing(): Boolean {
        val adsLogo = currentAdsLogo ?: return false
        return adsLogo.getVisibility() == View.VISIBLE && adsLogo.getParent() != null && adsLogo.getWidth() > 0 && adsLogo.getHeight() > 0
    }

    override fun setShutterColor(color: Int) {
        shutterView?.setBackgroundColor(color)
    }

    /**
     * Dispatches on the runtime proxy type. Any other IPlayer implementation is ignored, so the
     * previous player stays bound.
     */
    override fun setPlayer(iPlayer: IPlayer) {
        when (iPlayer) {
            is ExoPlayerProxy -> bindExoPlayer(iPlayer)
            is HisensePlayerProxy -> bindHisensePlayer(iPlayer)
            is SeiPlayerProxy -> bindSeiPlayer(iPlayer)
            is InnopiaPlayerProxy -> bindInnopiaPlayer(iPlayer)
        }
    }

    /**
     * Binds an ExoPlayer. Rebinding the same instance returns early, so listeners are not removed
     * and re-added. Otherwise the previous player is detached the way its proxy type needs, and
     * then the new player receives the surface, current cues and listeners. The shutter stays up
     * until onRenderedFirstFrame.
     */
    private fun bindExoPlayer(playerProxy: IPlayer) {
        val exoPlayer = playerProxy.internalPlayer() as? ExoPlayer
        if (this.player == exoPlayer) return
        if (this.player != null) {
            if (this.playerProxy is ExoPlayerProxy) {
                (this.player as ExoPlayer).apply {
                    removeListener(componentListener)
                    removeAnalyticsListener(componentListener)
                    when (surfaceView) {
                        is TextureView -> clearVideoTextureView(surfaceView as TextureView)
                        is SurfaceView -> clearVideoSurfaceView(surfaceView as SurfaceView)
                        else -> {}
                    }
                }
            } else if (this.playerProxy is HisensePlayerProxy) {
                (this.player as? OBJMediaPlayer)?.SetSurface(0, null)
            } else if (this.playerProxy is SeiPlayerProxy) {
                (this.player as SEIPlayerSDK).surfaceDestroyed()
            }
        }
        // Clears cues left from the previous player before the new one supplies its own.
        subtitleView?.setCues(null)
        this.player = exoPlayer
        this.playerProxy = playerProxy
        // Removing before adding keeps componentListener registered once on the control view, even
        // when the same listener was added by an earlier bind.
        playerControlView?.playerControlCallback()?.remove(componentListener)
        playerControlView?.setPlayer(playerProxy)
        playerControlView?.playerControlCallback()?.add(componentListener)
        // The Exo surface is made visible before the player is attached to it, and the CAS surface
        // and TvView are hidden.
        switchToSurfaceViewExo()
        exoPlayer?.apply {
            // The surface and text calls are guarded by available commands, because a player may
            // not expose them.
            if (isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                when (surfaceView) {
                    is TextureView -> setVideoTextureView(surfaceView as TextureView)
                    is SurfaceView -> setVideoSurfaceView(surfaceView as SurfaceView)
                    else -> {}
                }
            }
            subtitleView?.apply {
                if (isCommandAvailable(Player.COMMAND_GET_TEXT)) {
                    // Seeds the subtitles with the cues already active, since onCues fires only
                    // when they change.
                    setCues(currentCues.cues)
                }
            }
            // Listeners are added last, after the surface and cues are set up.
            addListener(componentListener)
            addAnalyticsListener(componentListener)
        }
    }

    /**
     * Binds an OBJMediaPlayer to surfaceViewCas. The shutter is hidden right away because this
     * class gets no first-frame event from this player.
     */
    private fun bindHisensePlayer(playerProxy: IPlayer) {
        val player = playerProxy.internalPlayer() as? OBJMediaPlayer
        if (this.player == player) return
        if (this.player != null) {
            if (this.playerProxy is ExoPlayerProxy) {
                (this.player as ExoPlayer).apply {
                    removeListener(componentListener)
                    removeAnalyticsListener(componentListener)
                    when (surfaceView) {
                        is TextureView -> clearVideoTextureView(surfaceView as TextureView)
                        is SurfaceView -> clearVideoSurfaceView(surfaceView as SurfaceView)
                        else -> {}
                    }
                }
            } else if (this.playerProxy is HisensePlayerProxy) {
                (this.player as OBJMediaPlayer).SetSurface(0, null)
            } else if (this.playerProxy is SeiPlayerProxy) {
                (this.player as SEIPlayerSDK).surfaceDestroyed()
            }
        }
        this.player = player
        this.playerProxy = playerProxy
        playerControlView?.playerControlCallback()?.remove(componentListener)
        playerControlView?.setPlayer(playerProxy)
        playerControlView?.playerControlCallback()?.add(componentListener)
        hideShutter()
        switchToSurfaceViewCas()
        // The holder's Surface may not be created yet. In that case surfaceCreated in
        // initSurfaceViewCas sets it again once it exists.
        val surface = (surfaceViewCas as? SurfaceView)?.holder?.surface
        Log.d("Surface", " My Surface: $surface")
        player?.SetSurface(0, surface)
    }

    /**
     * Same flow as bindHisensePlayer, but the SEIPlayerSDK receives the Surface through
     * setSurface.
     */
    private fun bindSeiPlayer(playerProxy: IPlayer) {
        val player = playerProxy.internalPlayer() as? SEIPlayerSDK
        if (this.player == player) return
        if (this.player != null) {
            if (this.playerProxy is ExoPlayerProxy) {
                (this.player as ExoPlayer).apply {
                    removeListener(componentListener)
                    removeAnalyticsListener(componentListener)
                    when (surfaceView) {
                        is TextureView -> clearVideoTextureView(surfaceView as TextureView)
                        is SurfaceView -> clearVideoSurfaceView(surfaceView as SurfaceView)
                        else -> {}
                    }
                }
            } else if (this.playerProxy is HisensePlayerProxy) {
                (this.player as OBJMediaPlayer).SetSurface(0, null)
            } else if (this.playerProxy is SeiPlayerProxy) {
                (this.player as SEIPlayerSDK).surfaceDestroyed()
            }
        }
        this.player = player
        this.playerProxy = playerProxy
        playerControlView?.playerControlCallback()?.remove(componentListener)
        playerControlView?.setPlayer(playerProxy)
        playerControlView?.playerControlCallback()?.add(componentListener)
        hideShutter()
        switchToSurfaceViewCas()
        player?.setSurface((surfaceViewCas as? SurfaceView)?.holder?.surface)
    }

    /**
     * Binds whatever internalPlayer() returns, kept untyped. No surface is handed over here: video
     * goes through the TvView, which switchToTvView makes the only visible target.
     */
    private fun bindInnopiaPlayer(playerProxy: IPlayer) {
        val player = playerProxy.internalPlayer()
        if (this.player == player) return
        if (this.player != null) {
            if (this.playerProxy is ExoPlayerProxy) {
                (this.player as ExoPlayer).apply {
                    removeListener(componentListener)
                    removeAnalyticsListener(componentListener)
                    when (surfaceView) {
                        is TextureView -> clearVideoTextureView(surfaceView as TextureView)
                        is SurfaceView -> clearVideoSurfaceView(surfaceView as SurfaceView)
                        else -> {}
                    }
                }
            } else if (this.playerProxy is HisensePlayerProxy) {
                (this.player as OBJMediaPlayer).SetSurface(0, null)
            } else if (this.playerProxy is SeiPlayerProxy) {
                (this.player as SEIPlayerSDK).surfaceDestroyed()
            }
        }
        this.player = player
        this.playerProxy = playerProxy
        playerControlView?.playerControlCallback()?.remove(componentListener)
        playerControlView?.setPlayer(playerProxy)
        playerControlView?.playerControlCallback()?.add(componentListener)
        hideShutter()
        switchToTvView()
    }

    /**
     * Setting x and y moves the view through its translation. Reassigning layoutParams with the
     * new size triggers a relayout. The cast requires layoutParams to be non-null, so the view
     * must already have layout params.
     */
    private fun moveAndZoom(x: Float, y: Float, width: Int, height: Int) {
        this.x = x
        this.y = y
        layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
            this.width = width
            this.height = height
        }
    }

    /**
     * Saves the current position and size for resetScreen, fills the cached display size, shows
     * the controls and makes the view focusable so key events can reach it.
     */
    fun fullScreen() {
        originalX = x
        originalY = y
        originalWidth = width
        originalHeight = height
        moveAndZoom(0f, 0f, deviceWidth, deviceHeight)
        playerControlView?.show()
        isFullScreen = true
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun resetScreen() {
        moveAndZoom(originalX, originalY, originalWidth, originalHeight)
        playerControlView?.hide()
        isFullScreen = false
        isFocusable = false
        isFocusableInTouchMode = false
    }

    /**
     * A ratio of 0 or less makes AspectRatioFrameLayout skip its aspect adjustment, so the video
     * fills the frame.
     */
    private fun setAspectRatio(aspectRatio: Float) {
        contentFrameView?.setAspectRatio(aspectRatio)
    }

    private fun setResizeMode(resizeMode: Int) {
        contentFrameResizeMode = resizeMode
        contentFrameView?.setResizeMode(resizeMode)
    }

    override fun setFractionalTextSize(fractionalTextSize: Float) {
        subtitleView?.let { it.setFractionalTextSize(fractionalTextSize) }
    }

    /**
     * 0.042 is the default bottom padding. It is restored whenever the situational warning goes
     * away.
     */
    private fun resetSubtitleBottomPaddingFraction() = subtitleView?.let {
        it.setBottomPaddingFraction(0.042f)
    }

    override fun setSubtitleBottomPaddingFraction(fraction: Float) {
        subtitleView?.let { it.setBottomPaddingFraction(fraction) }
    }

    /**
     * The two SurfaceViews get the same visibility as this view. Hiding a SurfaceView releases its
     * Surface, which runs the surfaceDestroyed callback for the CAS players.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        (surfaceView as? SurfaceView)?.setVisibility(visibility)
        (surfaceViewCas as? SurfaceView)?.setVisibility(visibility)
    }

    override fun addPlayerViewPlayerControlCallback(playerControlCallback: PlayerControlCallback) {
        playerControlView?.addPlayerControlCallback(playerControlCallback)
    }

    private var currentAdsLogo: View? = null
    /**
     * Swaps the ph_ads_logo placeholder for the given logo at the same index and with the same
     * layout params. The placeholder is removed, so later calls find nothing and leave
     * currentAdsLogo as it was; a null logo is ignored.
     */
    fun addAdsLogo(logo: View?) {
        if (logo == null) return
        val controllerPlaceholder = findViewById<View>(R.id.ph_ads_logo)
        if (controllerPlaceholder != null) {
            logo.layoutParams = controllerPlaceholder.layoutParams
            val parent = controllerPlaceholder.parent as ViewGroup
            val index = parent.indexOfChild(controllerPlaceholder)
            parent.removeView(controllerPlaceholder)
            parent.addView(logo, index)
            currentAdsLogo = logo
        }
    }

    override fun showPlayerControlView() {
        playerControlView?.show()
    }

    override fun hidePlayerControlView(none: Boolean) {
        playerControlView?.hide(none)
    }

    /**
     * False when there is no control view.
     */
    override fun isShowPlayerControlView(): Boolean = playerControlView?.isVisible ?: false
    override fun requestFocusSkipIntro() {
        playerControlView?.requestFocusSkipIntro()
    }

    /**
     * When Utils.safeInflate returns null, the container stored earlier is returned. The result
     * stays null if the stub was never inflated.
     */
    override fun liveChatViewContainer(): LinearLayout? {
        // Nếu ViewStub chưa được khởi tạo, hãy khởi tạo nó
        if (vsLiveChat == null) {
            vsLiveChat = findViewById(R.id.vt_live_chat)
        }
        // Inflate ViewStub nếu view chưa được inflate
        val liveChatView = Utils.safeInflate(vsLiveChat)

        if (liveChatView != null) {
            llLiveChatContainer = liveChatView as LinearLayout
        }
        return llLiveChatContainer
    }

    /**
     * Inflates the poster stub on first call; after that, the ImageView stored earlier is
     * returned.
     */
    override fun posterOverlay(): ImageView? {
        if (vsPosterOverlay == null) {
            vsPosterOverlay = findViewById(R.id.vt_poster_overlay)
        }
        val view = Utils.safeInflate(vsPosterOverlay)
        if (view != null) {
            ivPosterOverlay = view as ImageView
        }
        return ivPosterOverlay
    }

    /**
     * Same lazy pattern as posterOverlay, for the logo overlay stub.
     */
    override fun logoOverlay(): ImageView? {
        if (vsLogoOverlay == null) {
            vsLogoOverlay = findViewById(R.id.vt_logo_overlay)
        }
        val view = Utils.safeInflate(vsLogoOverlay)
        if (view != null) {
            ivLogoOverlay = view as ImageView
        }
        return ivLogoOverlay
    }

    /**
     * Same lazy pattern as posterOverlay, for the time-shift logo stub.
     */
    override fun logoTimeShift(): ImageView? {
        if (vsLogoTimeShift == null) {
            vsLogoTimeShift = findViewById(R.id.vt_logo_timeshift)
        }
        val view = Utils.safeInflate(vsLogoTimeShift)
        if (view != null) {
            ivLogoTimeShift = view as ImageView
        }
        return ivLogoTimeShift
    }

    /**
     * Switches the warning between normal and scaled text size and horizontal margins, both taken
     * from dimension resources in pixels. Reassigning layoutParams makes the new margins take
     * effect.
     */
    override fun applyStyleSituationalWarning(isNormal: Boolean) {
        vSituationalWarning?.let {
            it.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                it.context.resources.getDimensionPixelSize(
                    if (isNormal) R.dimen.player_warning_text_size_normal
                    else R.dimen.player_warning_text_size_scale
                ).toFloat()
            )
            val margin = it.context.resources.getDimensionPixelSize(
                if (isNormal) R.dimen.player_warning_text_margin_normal
                else R.dimen.player_warning_text_margin_scale
            )
            val params = it.layoutParams as? ViewGroup.MarginLayoutParams
            params?.marginStart = margin
            params?.marginEnd = margin
            it.layoutParams = params
        }
    }

    /**
     * Non-empty content shows the warning. A null request or empty content hides it and restores
     * the default subtitle padding.
     */
    override fun showSituationalWarning(request: SituationalWarning.Request?) {
        request?.let {
            if (it.content.isNotEmpty()) {
                vSituationalWarning?.text = it.content
                Utils.show(vSituationalWarning)
                // Posted so the padding is computed after layout, when the warning's height
                // reflects the new text. Before layout its height can still be 0.
                vSituationalWarning?.post {
                    calculatorSubtitleBottomPaddingFractionWithSituationalWarning()
                }
            } else {
                Utils.hide(vSituationalWarning)
                resetSubtitleBottomPaddingFraction()
            }
        } ?: run {
            Utils.hide(vSituationalWarning)
            resetSubtitleBottomPaddingFraction()
        }
    }

    override fun hideSituationalWarning() {
        Utils.hide(vSituationalWarning)
        resetSubtitleBottomPaddingFraction()
    }

    override fun isShowingSituationalWarning(): Boolean = Utils.isShow(vSituationalWarning) == true
    override fun isSkipIntroShowing(): Boolean {
        return playerControlView?.isSkipIntroShowing() ?: false
    }

    /**
     * Inflates the snack bar stub on first use and loads request.content into it at the display
     * size, or hides it when content is empty. A null request, or a stub that never inflated, only
     * hides an existing snack bar.
     */
    override fun showInstructionSnackBar(request: InstructionSnackBarContent.Request?) {
        if (request != null) {
            if (vsInstructionSnackBar == null) {
                vsInstructionSnackBar = findViewById(R.id.vt_event_snackBar)
            }
            val view = Utils.safeInflate(vsInstructionSnackBar)
            if (view != null) {
                ivInstructionSnackBar = view as ImageView
            }
            ivInstructionSnackBar?.apply {
                if (request.content.isNotEmpty()) {
                    Utils.show(this)
                    ImageProxy.loadImage(
                        context,
                        request.content,
                        deviceWidth,
                        deviceHeight,
                        this
                    )
                } else {
                    Utils.hide(this)
                }
            } ?: run {
                // Runs only when no snack bar ImageView exists, because apply returns its non-null
                // receiver.
                hideInstructionSnackBar()
            }
        } else {
            hideInstructionSnackBar()
        }
    }

    override fun hideInstructionSnackBar() {
        ivInstructionSnackBar?.let {
            Utils.hide(it)
        }
    }

    fun checkAndRunSkipIntro() {
        playerControlView?.checkAndRunSkipIntro()
    }

    override fun updateProcessOnKey(value: Boolean) {
        processOnKey = value
    }

    fun updateShowProgressWhenBuffering(showProgressWhenBuffering: Boolean) {
        this.showProgressWhenBuffering = showProgressWhenBuffering
    }

    /**
     * Turns key handling back on, makes the view focusable and removes the shutter.
     */
    override fun showAndActive() {
        processOnKey = true
        hideShutterCanFocus(true)
    }

    /**
     * Stops key routing to the listener and control view, drops focusability and covers the video
     * with the shutter.
     */
    override fun hideAndIdle() {
        processOnKey = false
        showShutterCanFocus(false)
    }

    fun refreshFollowChannel() {
        playerControlView?.refreshFollowButton()
    }

    fun tvView(): TvView? = tvView

    /**
     * Any position other than top right, bottom right or bottom left is treated as top left. A
     * corner that was never inflated reports NONE.
     */
    override fun checkStateClassifyContent(request: ClassifyContent.Request): ClassifyContent.AnimState {
        return (when (request.position) {
            ClassifyContent.Request.Position.TOP_RIGHT -> {
                classifyContentTopRight?.let {
                    it.animState(request.id)
                }
            }

            ClassifyContent.Request.Position.BOTTOM_RIGHT -> {
                classifyContentBottomRight?.let {
                    it.animState(request.id)
                }
            }

            ClassifyContent.Request.Position.BOTTOM_LEFT -> {
                classifyContentBottomLeft?.let {
                    it.animState(request.id)
                }
            }

            else -> { // TOP_LEFT
                classifyContentTopLeft?.let {
                    it.animState(request.id)
                }
            }
        }) ?: ClassifyContent.AnimState.NONE
    }

    /**
     * Inflates the badge stub for the requested corner on first use and starts its animations. The
     * cast requires each stub's layout root to be a ClassifyContent; any unlisted position uses
     * the top-left stub.
     */
    override fun showClassifyContent(request: ClassifyContent.Request) {
        when (request.position) {
            ClassifyContent.Request.Position.TOP_RIGHT -> {
                if (vtClassifyViewTopRight == null) vtClassifyViewTopRight =
                    findViewById(R.id.vt_classify_content_top_right)
                val view = Utils.safeInflate(vtClassifyViewTopRight)
                if (view != null) classifyContentTopRight = view as ClassifyContent
                classifyContentTopRight?.startAnimations(request)
            }

            ClassifyContent.Request.Position.BOTTOM_RIGHT -> {
                if (vtClassifyViewBottomRight == null) vtClassifyViewBottomRight =
                    findViewById(R.id.vt_classify_content_bottom_right)
                val view = Utils.safeInflate(vtClassifyViewBottomRight)
                if (view != null) classifyContentBottomRight = view as ClassifyContent
                classifyContentBottomRight?.startAnimations(request)
            }

            ClassifyContent.Request.Position.BOTTOM_LEFT -> {
                if (vtClassifyViewBottomLeft == null) vtClassifyViewBottomLeft =
                    findViewById(R.id.vt_classify_content_bottom_left)
                val view = Utils.safeInflate(vtClassifyViewBottomLeft)
                if (view != null) classifyContentBottomLeft = view as ClassifyContent
                classifyContentBottomLeft?.startAnimations(request)
            }

            else -> { // TOP_LEFT
                if (vtClassifyViewTopLeft == null) vtClassifyViewTopLeft =
                    findViewById(R.id.vt_classify_content_top_left)
                val view = Utils.safeInflate(vtClassifyViewTopLeft)
                if (view != null) classifyContentTopLeft = view as ClassifyContent
                classifyContentTopLeft?.startAnimations(request)
            }
        }
    }

    /**
     * Only corners already inflated are animated out.
     */
    override fun hideClassifyContent() {
        classifyContentTopRight?.let {
            it.hideAnimations()
        }
        classifyContentTopLeft?.let {
            it.hideAnimations()
        }
        classifyContentBottomRight?.let {
            it.hideAnimations()
        }
        classifyContentBottomLeft?.let {
            it.hideAnimations()
        }
    }

    /**
     * Resets each inflated corner; corners never shown are skipped.
     */
    override fun resetClassifyContent() {
        classifyContentTopRight?.let {
            it.reset()
        }
        classifyContentTopLeft?.let {
            it.reset()
        }
        classifyContentBottomRight?.let {
            it.reset()
        }
        classifyContentBottomLeft?.let {
            it.reset()
        }
    }

    override fun showShopContent(isNative: Boolean, nativeUrl: String?) {
        playerControlView?.showShopContent(isNative, nativeUrl)
    }

    /**
     * When processOnKey is true, the event goes to eventListener, but only while the control view
     * is not visible, then to the control view, and finally to the default dispatch, stopping at
     * the first that consumes it. For example, with the controls visible the listener is skipped.
     * When processOnKey is false, only the default dispatch runs.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        onKeyEventListener?.onKey(event)
        return if (processOnKey) {
            ((playerControlView?.isVisible != true && eventListener?.onKey(event) == true) || playerControlView?.dispatchKeyEvent(
                event
            ) == true || super.dispatchKeyEvent(event))
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun showShutter() {
        shutterView?.let {
            Utils.show(it)
        }
    }

    /**
     * Focusability is set before the shutter is shown.
     */
    fun showShutterCanFocus(isFocus: Boolean) {
        isFocusable = isFocus
        isFocusableInTouchMode = isFocus
        showShutter()
    }

    fun hideShutter() {
        shutterView?.let {
            Utils.hide(it)
        }
    }

    fun hideShutterCanFocus(isFocus: Boolean) {
        isFocusable = isFocus
        isFocusableInTouchMode = isFocus
        hideShutter()
    }

    /**
     * The local deviceHeight shadows the field and is the subtitle view's height. For example, a
     * 54 px warning over a 1080 px subtitle view gives 54/1080 + 0.042 = 0.092. A zero height
     * leaves the padding unchanged, and any exception is swallowed.
     */
    private fun calculatorSubtitleBottomPaddingFractionWithSituationalWarning() {
        try {
            subtitleView?.let {
                val deviceHeight = it.height * 1.0f

                val reX = when (vSituationalWarning?.height) {
                    null -> 0
                    else -> vSituationalWarning?.height ?: 0
                }

                // Khoảng 0.042f là giá trị hiện tại của bottom padding mặc định
                if (deviceHeight != 0f) {
                    it.setBottomPaddingFraction((reX / deviceHeight) + 0.042f)
                }
            } ?: let {
                // Cập nhật giá trị mặc định
                resetSubtitleBottomPaddingFraction()
            }
        } catch (_: Exception) {
        }
    }

    override fun updateStateLiveChatControl(isOn: Boolean) {
        playerControlView?.updateStateLiveChatControl(isOn)
    }

    override fun refreshLiveChatControlButton(isOn: Boolean) {
        playerControlView?.refreshLiveChatControlButton(isOn)
    }

    /**
     * Only GL-backed surfaces need pause and resume forwarded. With a plain SurfaceView or a
     * TextureView these do nothing.
     */
    override fun onPause() {
        (surfaceView as? GLSurfaceView)?.onPause()
    }

    override fun onResume() {
        (surfaceView as? GLSurfaceView)?.onResume()
    }

    //region Debug View
    override fun resetDebugInfor() {
        // Clears the cached latency, audio, video and P2P strings and blanks every debug text
        // view. Before initDebugView runs, the text views are null and the blanking does nothing.
        if (playerProxy is ExoPlayerProxy) {
            savedAudioInfor = ""
            savedVideoInfor = ""
            savedLatencyInfor = ""
            savedP2PInfor = ""
            tvBandwidth?.text = ""
            tvVideo?.text = ""
            tvAudio?.text = ""
            tvLatency?.text = ""
            tvStream?.text = ""
            tvP2P?.text = ""
        } else {
            savedAudioInfor = ""
            savedVideoInfor = ""
            savedLatencyInfor = ""
            savedP2PInfor = ""
            tvBandwidth?.text = ""
            tvVideo?.text = ""
            tvAudio?.text = ""
            tvLatency?.text = ""
            tvStream?.text = ""
            tvP2P?.text = ""
        }
    }

    /**
     * The stream string is always cached. It is drawn only when isShow is true and debug mode is
     * on; that call sends the cached latency as empty, which clears and hides the latency line.
     */
    override fun updateStreamInfor(streamInfor: String, isShow: Boolean) {
        savedStreamInfor = streamInfor
        if (isShow && playerControlView?.isEnableDebug() == true) {
            showInforInDebugViews(streamInfo = savedStreamInfor)
        }
    }

    /**
     * False when there is no control view.
     */
    override fun enableDebugView(): Boolean {
        return playerControlView?.isEnableDebug() ?: false
    }

    override fun changeStateDebugView() {
        playerControlView?.processDebugMode()
    }

    /**
     * Creates the panel once by replacing ph_debug_view at the same index, starting GONE. The text
     * view lookups run on every call, so they stay bound to the one panel.
     */
    private fun initDebugView() {
        val debugPlaceholder = findViewById<View>(R.id.ph_debug_view)

        // Add
        if (debugView == null && debugPlaceholder != null) {
            debugView = DebugView(context)
            debugView?.visibility = GONE
            debugView?.clipChildren = false
            debugView?.layoutParams = debugPlaceholder.layoutParams
            val parent = debugPlaceholder.parent as ViewGroup
            val index = parent.indexOfChild(debugPlaceholder)
            parent.removeView(debugPlaceholder)
            parent.addView(debugView, index)
        }

        // Findview
        debugView?.apply {
            tvBandwidth = findViewById(R.id.tv_bandwidth)
            tvVideo = findViewById(R.id.tv_video)
            tvAudio = findViewById(R.id.tv_audio)
            tvLatency = findViewById(R.id.tv_latency)

            tvStream = findViewById(R.id.tv_stream)
            tvP2P = findViewById(R.id.tv_p2p)
        }
    }

    /**
     * Bandwidth, video, audio and P2P keep their previous text when their argument is empty, but
     * latency and stream are always overwritten. Callers must therefore pass the saved latency and
     * stream strings to keep them. The panel is shown when any line has text; for example, an
     * empty bandwidth argument keeps an earlier bandwidth line and the panel visible.
     */
    private fun showInforInDebugViews(
        bandwidthData: String? = "",
        videoInfo: String? = "",
        audioInfo: String? = "",
        latencyInfo: String? = "",
        streamInfo: String? = "",
        p2pInfo: String? = "",
    ) {
        // Becomes true when any line has text, and decides whether the whole panel is shown.
        var showFrameDebug = false

        tvBandwidth?.apply {
            if (!bandwidthData.isNullOrEmpty()) text = bandwidthData
            if (!text.isNullOrEmpty()) {
                showFrameDebug = true
                Utils.show(this)
            } else {
                Utils.hide(this)
            }
        }
        tvVideo?.apply {
            if (!videoInfo.isNullOrEmpty()) text = videoInfo
            if (!text.isNullOrEmpty()) {
                showFrameDebug = true
                Utils.show(this)
            } else {
                Utils.hide(this)
            }
        }
        tvAudio?.apply {
            if (!audioInfo.isNullOrEmpty()) text = audioInfo
            if (!text.isNullOrEmpty()) {
                showFrameDebug = true
                Utils.show(this)
            } else {
                Utils.hide(this)
            }
        }

        // Assigned unconditionally, so a call without latencyInfo clears this line.
        tvLatency?.apply {
            text = latencyInfo
            if (!text.isNullOrEmpty()) {
                showFrameDebug = true
                Utils.show(this)
            } else {
                Utils.hide(this)
            }
        }
        tvStream?.apply {
            text = streamInfo
            if (!text.isNullOrEmpty()) {
                showFrameDebug = true
                Utils.show(this)
            } else {
                Utils.hide(this)
            }
        }

        tvP2P?.apply {
            if (!p2pInfo.isNullOrEmpty()) text = p2pInfo
            if (!text.isNullOrEmpty()) {
                showFrameDebug = true
                Utils.show(this)
            } else {
                Utils.hide(this)
            }
        }

        // Show Or Hide Debug Frame
        if (showFrameDebug) {
            Utils.show(debugView)
        } else {
            Utils.hide(debugView)
        }
    }
    //endregion

    //region SPlayerView Extensions
    private fun switchToSurfaceViewExo() {
        Utils.invisible(tvView)
        Utils.invisible(surfaceViewCas)
        Utils.show(surfaceView)
    }

    private fun switchToSurfaceViewCas() {
        Utils.invisible(tvView)
        Utils.invisible(surfaceView)
        Utils.show(surfaceViewCas)
    }

    private fun switchToTvView() {
        Utils.invisible(surfaceView)
        Utils.invisible(surfaceViewCas)
        Utils.show(tvView)
    }

    /**
     * Visibility is written only when it differs from the current value.
     */
    override fun refreshProgressBar(visibility: Int) {
        Log.d("VM", "onMPlayerMessage() -> $pbLoading")
        pbLoading?.apply {
            if (this.visibility != visibility) {
                this.visibility = visibility
                Log.d("VM", "onMPlayerMessage() -> refreshProgressBar: $visibility")
            } else {
                Log.d("VM", "onMPlayerMessage() -> refreshProgressBar: No Change")
            }
        }
    }

    fun isShowedProgressBar(): Boolean {
        Log.d("VM", "onMPlayerMessage() -> $pbLoading")
        return pbLoading?.visibility == View.VISIBLE
    }
    //endregion

    override fun isShowShopContent(): Boolean {
        return playerControlView?.isShopContentShowing() ?: false
    }

    override fun requestFocusShopContent() {
        playerControlView?.requestFocusShopContent()
    }

    override fun hideShopContent() {
        playerControlView?.hideShopContent()
    }

    /**
     * Only updates the field; the control view was already built or skipped during init.
     */
    fun useControl(useController: Boolean) {
        this.useController = useController
    }

    /**
     * Only stores the mode; the content frame took its mode in initContentFrame and is not updated
     * here.
     */
    fun resizeMode(resizeMode: Int) {
        this.contentFrameResizeMode = resizeMode
    }

    //region Innopia
    var processOnTrackChangeForInnopia: ((tracks: List<TvTrackInfo>?) -> Unit)? = null
    /**
     * Set by the caller and invoked from the TvView callback in initTvView. While one is null, its
     * event is dropped.
     */
    var processOnTrackSelectForInnopia: ((type: Int, trackId: String?) -> Unit)? = null
    var processOnReadyForInnopia: ((inputId: String?) -> Unit)? = null
    var processErrorForInnopia: ((error: Int) -> Unit)? = null
    //endregion

    inner class ComponentsListener : Player.Listener, AnalyticsListener, PlayerControlCallback {

        /**
         * Asks the proxy for its P2P text, falling back to an empty string when there is no proxy.
         */
        private fun updateInformationP2P() {
            savedP2PInfor = playerProxy?.getInformationP2P() ?: ""
            Logger.debug("updateInformationP2P--> $savedP2PInfor, $tvP2P")
        }

        /**
         * The spinner shows while buffering, unless showProgressWhenBuffering is false. Ready,
         * ended and idle all hide it.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    if (showProgressWhenBuffering) {
                        refreshProgressBar(View.VISIBLE)
                    }
                }

                Player.STATE_READY -> {
                    refreshProgressBar(View.GONE)
                }

                Player.STATE_ENDED -> {
                    refreshProgressBar(View.GONE)
                }

                Player.STATE_IDLE -> {
                    refreshProgressBar(View.GONE)
                }
            }
        }

        /**
         * The analytics error callback hides the spinner so it does not stay up after a failure.
         */
        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            refreshProgressBar(View.GONE)
        }

        /**
         * The shutter is hidden only once ExoPlayer has drawn a frame, so the view stays covered
         * until then.
         */
        override fun onRenderedFirstFrame() {
            hideShutter()
        }

        /**
         * Width times the pixel ratio over height gives the display ratio. For example, 1920x1080
         * gives 1.78, which is kept, while 1440x1080 gives 1.33, which is below 1.7 and becomes 0
         * (fill). A zero dimension gives 1, which also becomes 0.
         */
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            var videoAspectRatio =
                if (videoSize.height == 0 || videoSize.width == 0) 1f else videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height

            if (surfaceViewIgnoresVideoAspectRatio) {
                setAspectRatio(0f)
            } else {
                if (videoAspectRatio < 1.7)
                    videoAspectRatio = 0f
                setAspectRatio(videoAspectRatio)
            }
        }

        /**
         * Every other cue passes through unchanged, and the list is rebuilt on each callback.
         */
        override fun onCues(cues: List<Cue>) {
            subtitleView?.let {
                // Cues on line -1 are moved back to the default line position
                var newCues = mutableListOf<Cue>()
                for (cue in cues) {
                    var toZeroCue = when (cue.line) {
                        -1f -> cue.buildUpon().setLine(
                            Cue.DIMEN_UNSET,
                            Cue.LINE_TYPE_NUMBER
                        ).build()

                        else -> cue
                    }
                    newCues.add(toZeroCue)
                }
                it.setCues(newCues)
            }
        }

        /**
         * For a live window with a start time, latency is the window's current wall-clock time
         * minus (window start + position). For example, 1_000_010_000 minus (1_000_000_000 +
         * 7_000) gives 3000 ms, shown as "L: 3.0s" followed by the live configuration. Any other
         * case, disabled debug mode or an exception clears it; after that, P2P is refreshed and
         * all lines are redrawn.
         */
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            (player as? ExoPlayer)?.let { exoPlayer ->
                try {
                    val window = timeline.getWindow(exoPlayer.currentMediaItemIndex, Timeline.Window())
                    if (window.windowStartTimeMs != C.TIME_UNSET && window.windowStartTimeMs > 0L) {
                        if (playerControlView?.isEnableDebug() == true) {
                            val currentUnixTimeMs = window.currentUnixTimeMs
                            val playingTimeMs = window.windowStartTimeMs + exoPlayer.currentPosition
                            savedLatencyInfor = String.format(
                                Locale.getDefault(),
                                "L: %.1fs %s",
                                (currentUnixTimeMs - playingTimeMs) / 1000.0,
                                "${window.liveConfiguration}"
                            )
                            if (playerControlView?.isEnableDebug() == true) {
                                showInforInDebugViews(
                                    latencyInfo = savedLatencyInfor,
                                    streamInfo = savedStreamInfor
                                )
                            } else {
                                savedLatencyInfor = ""
                            }
                        } else {
                            savedLatencyInfor = ""
                        }
                    } else {
                        savedLatencyInfor = ""
                    }
                } catch (e: Exception) {
                    savedLatencyInfor = ""
                }
            }
            updateInformationP2P()
            if (playerControlView?.isEnableDebug() == true) {
                showInforInDebugViews(
                    videoInfo = savedVideoInfor,
                    audioInfo = savedAudioInfor,
                    latencyInfo = savedLatencyInfor,
                    streamInfo = savedStreamInfor,
                    p2pInfo = savedP2PInfor
                )
            }
        }

        /**
         * Records the uid of the current period whenever it has tracks, and clears it when the
         * timeline is empty. This keeps lastPeriodUidWithTracks current.
         */
        override fun onTracksChanged(tracks: Tracks) {
            val exoPlayer = player as? ExoPlayer ?: return
            val currentTimeline = exoPlayer.currentTimeline
            if (currentTimeline.isEmpty) {
                lastPeriodUidWithTracks = null
            } else if (!exoPlayer.currentTracks.groups.isEmpty()) {
                lastPeriodUidWithTracks =
                    currentTimeline.getPeriod(exoPlayer.currentPeriodIndex, period, true).uid
            } else if (lastPeriodUidWithTracks != null) {
                val periodIndexWithTracks = currentTimeline.getIndexOfPeriod(lastPeriodUidWithTracks!!)
                if (periodIndexWithTracks != C.INDEX_UNSET) {
                    val lastWindowIndexWithTracks =
                        currentTimeline.getPeriod(periodIndexWithTracks, period).windowIndex
                    if (exoPlayer.currentMediaItemIndex == lastWindowIndexWithTracks) {
                        return
                    }
                }
            }
        }

        /**
         * Builds the audio line from bitrate and codecs, skipping empty parts. For example, 128000
         * bps with "mp4a.40.2" gives "A: 0.13 Mbps, mp4a.40.2", with the decimal separator
         * following the default locale. When debug mode is off, the panel is hidden.
         */
        override fun onAudioInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?
        ) {
            try {
                val codecs = format.codecs ?: ""
                val bitrate = if (format.bitrate > 0) {
                    String.format(Locale.getDefault(), "%.2f Mbps", format.bitrate / 1000000f)
                } else {
                    ""
                }
                val audioInfo = arrayOf(bitrate, codecs).filter { it.isNotEmpty() }
                savedAudioInfor = if (audioInfo.isNotEmpty()) audioInfo.joinToString(", ", "A: ") else ""
                if (playerControlView?.isEnableDebug() == true) {
                    showInforInDebugViews(
                        audioInfo = savedAudioInfor,
                        latencyInfo = savedLatencyInfor,
                        streamInfo = savedStreamInfor
                    )
                } else {
                    debugView?.let { Utils.hide(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Builds the video line from bitrate, height, frame rate and codecs. For example, 5000000
         * bps, 1080, 25.0 and "avc1.640028" give "V: 5.00 Mbps, 1080, 25.0, avc1.640028". A frame
         * rate of -1 is dropped, but height is always included, even when it is -1.
         */
        override fun onVideoInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?
        ) {
            try {
                val frameRate = if (format.frameRate == -1f) "" else format.frameRate.toString()
                val codecs = format.codecs ?: ""
                val height = format.height.toString()
                val bitrate = if (format.bitrate > 0) {
                    String.format(Locale.getDefault(), "%.2f Mbps", format.bitrate / 1000000f)
                } else {
                    ""
                }
                val videoInfo = arrayOf(bitrate, height, frameRate, codecs).filter { it.isNotEmpty() }
                savedVideoInfor = if (videoInfo.isNotEmpty()) videoInfo.joinToString(", ", "V: ") else ""
                if (playerControlView?.isEnableDebug() == true) {
                    showInforInDebugViews(
                        videoInfo = savedVideoInfor,
                        latencyInfo = savedLatencyInfor,
                        streamInfo = savedStreamInfor
                    )
                } else {
                    debugView?.let { Utils.hide(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Formats the bitrate estimate in Mbps with a time stamp and the proxy's bandwidth meter
         * text on a second line. This runs only while debug mode is on, and the line is not
         * cached.
         */
        override fun onBandwidthEstimate(
            eventTime: AnalyticsListener.EventTime,
            totalLoadTimeMs: Int,
            totalBytesLoaded: Long,
            bitrateEstimate: Long
        ) {
            if (playerControlView?.isEnableDebug() == true) {
                val locale = Locale.getDefault()
                val time = Utils.getTime(System.currentTimeMillis(), true)
                val bandwidth = String.format(Locale.getDefault(), "%.2f Mbps", bitrateEstimate / 1000000f)
                val bandwidthMeter = playerProxy?.getInformationBandwidthMeter() ?: ""
                val bandwidthData = String.format(locale, "%s \t\t B: %s \n%s", time, bandwidth, bandwidthMeter)
                showInforInDebugViews(
                    bandwidthData = bandwidthData,
                    latencyInfo = savedLatencyInfor,
                    streamInfo = savedStreamInfor
                )
            } else {
                debugView?.let { Utils.hide(it) }
            }
        }

        /**
         * Runs after the control view toggles debug mode. Enabling it creates the panel on first
         * use, refreshes P2P and redraws every cached line; disabling it hides the panel.
         */
        override fun onDebugButton() {
            if (playerControlView?.isEnableDebug() == true) {
                initDebugView()
                updateInformationP2P()
                showInforInDebugViews(
                    videoInfo = savedVideoInfor,
                    audioInfo = savedAudioInfor,
                    latencyInfo = savedLatencyInfor,
                    streamInfo = savedStreamInfor,
                    p2pInfo = savedP2PInfor
                )
            } else {
                Utils.hide(debugView)
            }
        }
    }

    /**
     * Choices for surfaceType in initSurfaceView. NONE means no ExoPlayer or CAS surface is
     * created.
     */
    private companion object {
        private const val SURFACE_TYPE_NONE = 0
        private const val SURFACE_TYPE_SURFACE_VIEW = 1
        private const val SURFACE_TYPE_TEXTURE_VIEW = 2
        private const val SURFACE_TYPE_SPHERICAL_GL_SURFACE_VIEW = 3
        private const val SURFACE_TYPE_VIDEO_DECODER_GL_SURFACE_VIEW = 4
    }
}
