/*
 * Shows a Media3 player's video in a FrameLayout and stacks overlays on top of it: shutter,
 * subtitles, loading spinner, player controls, a debug info panel, logos, poster, live chat,
 * classification badges and warning text. The constructor inflates the layout, reads the XML
 * attributes and then wires the sub-views in a fixed order. setPlayer later binds the player to
 * the video surface and registers one shared ComponentsListener. That listener turns player,
 * analytics and control callbacks into UI changes such as spinner visibility, aspect ratio, cues
 * and debug text. Optional overlays sit in ViewStubs that are inflated on first request and then
 * cached in fields.
 */
package com.valrato.modules.player.exo

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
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
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.player.R
import com.valrato.modules.player.model.ClassifyContent
import com.valrato.modules.player.model.InstructionSnackBarContent
import com.valrato.modules.player.model.SituationalWarning
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.IPlayerView
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.view.DebugView
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import java.util.Locale

/**
 * Every overlay reference is nullable because it is either looked up by id in the inflated layout
 * or created lazily from a ViewStub. Any caller must allow for it being absent.
 */
@UnstableApi
class ExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IPlayerView {

    /**
     * Each ViewStub field below is paired with the view it produces. The stub is found by id once,
     * and the inflated view is kept so later calls can return it without inflating again.
     */
    private var vsLiveChat: ViewStub? = null
    private var llLiveChatContainer: LinearLayout? = null
    private var ivInstructionSnackBar: ImageView? = null
    private var vsInstructionSnackBar: ViewStub? = null
    private var vsShoppertainmentButton: ViewStub? = null
    private var vsShoppertainmentGuideline: ViewStub? = null
    private var btnShoppertainmentButton: Button? = null
    private var ctShoppertainmentGuideline: ConstraintLayout? = null
    private var vtClassifyViewTopRight: ViewStub? = null
    private var vtClassifyViewTopLeft: ViewStub? = null
    private var vtClassifyViewBottomRight: ViewStub? = null
    private var vtClassifyViewBottomLeft: ViewStub? = null
    private var classifyContentTopRight: ClassifyContent? = null
    private var classifyContentTopLeft: ClassifyContent? = null
    private var classifyContentBottomRight: ClassifyContent? = null
    private var classifyContentBottomLeft: ClassifyContent? = null
    private var pbLoading: ProgressBar? = null
    /**
     * These values hold the position and size from before fullScreen(), so that resetScreen() can
     * restore them. They are overwritten on every fullScreen() call, so calling it twice in a row
     * saves the full-screen geometry.
     */
    private var isFullScreen: Boolean = false
    private var originalX: Float = 0f
    private var originalY: Float = 0f
    private var originalWidth: Int = 0
    private var originalHeight: Int = 0
    private var vSubTitle: TextView? = null
    private var vSituationalWarning: TextView? = null
    private var vsLogoOverlay: ViewStub? = null
    private var ivLogoOverlay: ImageView? = null
    private var vsLogoTimeShift: ViewStub? = null
    private var ivLogoTimeShift: ImageView? = null
    private var vsPosterOverlay: ViewStub? = null
    private var ivPosterOverlay: ImageView? = null
    /**
     * The display size is read once, on first use, and then reused. fullScreen() uses it as the
     * target size, and the instruction image loader uses it as the requested decode size.
     */
    private val deviceWidth by lazy { context.resources.displayMetrics.widthPixels }
    private val deviceHeight by lazy { context.resources.displayMetrics.heightPixels }

    private var debugView: LinearLayout? = null
    private var subtitleView: SubtitleView? = null
    private var playerControlView: PlayerControlView? = null
    private var surfaceView: View? = null
    private var iPlayer: IPlayer? = null
    private var player: Player? = null
    /**
     * A single listener instance is registered with the player, its analytics and the control
     * view. Because it is the same object, setPlayer can remove exactly what it added earlier.
     */
    private val componentListener by lazy { ComponentsListener() }
    private var eventListener: IEventListener<*>? = null

    override fun getEventListener(): IEventListener<*>? = eventListener

    override fun setEventListener(listener: IEventListener<*>?) {
        eventListener = listener
    }
    private var contentFrameView: AspectRatioFrameLayout? = null
    private var shutterView: View? = null
    /**
     * This starts as a plain SurfaceView and nothing shown here changes it, so initSurfaceView
     * creates that kind of surface unless the value is changed.
     */
    private var surfaceType = SURFACE_TYPE_SURFACE_VIEW
    /**
     * This is true only for the spherical GL surface. In that case onVideoSizeChanged always
     * passes 0 to the content frame instead of the video's ratio.
     */
    private var surfaceViewIgnoresVideoAspectRatio = false
    /**
     * This listener sees every key event before any other handling, even when processOnKey is
     * false. Its return value is ignored.
     */
    var onKeyEventListener: IEventListener<*>? = null
    /**
     * This is the uid of the last period whose tracks were non-empty. It is cleared when the
     * timeline becomes empty.
     */
    private var lastPeriodUidWithTracks: Any? = null
    /**
     * One reusable Period is filled in by timeline lookups, so no new object is allocated on each
     * callback.
     */
    private val period by lazy { Timeline.Period() }

    private var tvBandwidth: TextView? = null
    private var tvVideo: TextView? = null
    private var tvAudio: TextView? = null
    private var tvLatency: TextView? = null
    private var tvStream: TextView? = null
    private var tvP2P: TextView? = null

    /**
     * These strings are the last debug texts that were built. They let the panel be refilled when
     * debug mode is turned on or when one field changes. resetDebugInfor clears them.
     */
    private var savedVideoInfor: String = ""
    private var savedAudioInfor: String = ""
    private var savedLatencyInfor: String = ""
    private var savedStreamInfor: String = ""
    private var savedP2PInfor: String = ""

    private var debugInfor: String = ""
    /**
     * When this is false, dispatchKeyEvent skips both the event listener and the control view.
     * hideAndIdle and showAndActive toggle it.
     */
    private var processOnKey = true
    private var showProgressWhenBuffering = true
    private val subtitleBuilder by lazy { StringBuilder() }

    private var currentAdsLogo: View? = null

    /**
     * The XML attributes fill these values. A view built in code without attributes keeps
     * useController false, so it gets no control view, even though the XML default is true.
     */
    private var useController = false
    private var contentFrameResizeMode = 0

    private var isMobileView = false
    /**
     * This flag only matters on mobile. Together with isMobileView, it makes a zero-width or
     * zero-height video size leave the current aspect ratio unchanged.
     */
    private var ignoreAspectRatioInvalid = false

    init {
        if (!isInEditMode) {
            if (attrs != null) {
                // The styled attributes must be recycled after reading, which is why recycle sits
                // in finally.
                val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ExoPlayerView, defStyleAttr, 0)
                try {
                    useController = a.getBoolean(R.styleable.ExoPlayerView_useController, true)
                    contentFrameResizeMode = a.getInt(R.styleable.ExoPlayerView_resizeMode, AspectRatioFrameLayout.RESIZE_MODE_FIT)
                    isMobileView = a.getBoolean(R.styleable.ExoPlayerView_isMobileView, false)
                    ignoreAspectRatioInvalid = a.getBoolean(R.styleable.ExoPlayerView_ignoreAspectRatioInvalid, false)
                } finally {
                    a.recycle()
                }
            }
            // The order matters. The layout has to be inflated before any findViewById. The
            // content frame has to exist before initSurfaceView adds the surface into it.
            // useController has to be read before initPlayerControl decides whether to build
            // controls.
            initLayout()
            initSettings()
            initContentFrame()
            initShutter()
            initSurfaceView()
            initPlayerControl(attrs)
            initProgressBar()
            initSubtitle()
            initSituationalWarning()
        }
    }

    /**
     * This is called lazily from onDebugButton. On the first call it swaps the ph_debug_view
     * placeholder for a new DebugView, reusing the placeholder's layout params and child index so
     * the panel keeps the same stacking position. On every call it looks up the text views again.
     */
    private fun initDebugView() {
        val placeholder: View? = findViewById(R.id.ph_debug_view)
        if (debugView == null && placeholder != null) {
            val view = DebugView(context)
            view.visibility = View.GONE
            view.clipChildren = false
            debugView = view
            view.layoutParams = placeholder.layoutParams
            val parent = placeholder.parent as ViewGroup
            val index = parent.indexOfChild(placeholder)
            parent.removeView(placeholder)
            parent.addView(debugView, index)
        }
        debugView?.apply {
            tvBandwidth = findViewById(R.id.tv_bandwidth)
            tvVideo = findViewById(R.id.tv_video)
            tvAudio = findViewById(R.id.tv_audio)
            tvLatency = findViewById(R.id.tv_latency)
            tvStream = findViewById(R.id.tv_stream)
            tvP2P = findViewById(R.id.tv_p2p)
        }
    }

    fun checkAndRunSkipIntro() {
        playerControlView?.checkAndRunSkipIntro()
    }

    private fun initContentFrame() {
        contentFrameView = findViewById(R.id.v_exo_content_frame)
        contentFrameView?.resizeMode = contentFrameResizeMode
    }

    private fun initLayout() {
        LayoutInflater.from(context).inflate(R.layout.player_view_exoplayer, this)
    }

    private fun initPlayerControl(set: AttributeSet?) {
        val placeholder: View? = findViewById(R.id.ph_player_control)
        // When controls are disabled or the placeholder is missing, no control view exists. Every
        // method that forwards to playerControlView then does nothing.
        if (!useController || placeholder == null) {
            playerControlView = null
        } else {
            // The control view takes the placeholder's layout params and index, so it appears
            // exactly where the layout put the placeholder. It starts GONE until show() is called.
            val view = PlayerControlView(context, null, 0, set)
            view.visibility = View.GONE
            view.clipChildren = false
            playerControlView = view
            view.layoutParams = placeholder.layoutParams
            val parent = placeholder.parent as ViewGroup
            val index = parent.indexOfChild(placeholder)
            parent.removeView(placeholder)
            parent.addView(playerControlView, index)
        }
    }

    private fun initProgressBar() {
        pbLoading = findViewById(R.id.player_pb_loading)
    }

    private fun initSettings() {
        // With this setting, child views such as the controls get focus before this view does.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    private fun initShutter() {
        shutterView = findViewById(R.id.v_exo_shutter)
    }

    private fun initSituationalWarning() {
        vSituationalWarning = findViewById(R.id.tv_situational_warning)
    }

    private fun initSubtitle() {
        subtitleView = findViewById(R.id.v_exo_subtitles)
        subtitleView?.apply {
            // The caption style has white text on transparent background and window, a black edge
            // and the default typeface. Text height is set as 6% of the subtitle view's height.
            setStyle(
                CaptionStyleCompat(
                    Color.WHITE,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    5,
                    Color.BLACK,
                    Typeface.DEFAULT
                )
            )
            setFractionalTextSize(0.06f)
            // This applies the default bottom padding, which showSituationalWarning later raises
            // when warning text is visible.
            resetSubtitleBottomPaddingFraction()
        }
    }

    private fun initSurfaceView() {
        var surfaceIgnoresAspectRatio = false
        // With no content frame there is nowhere to put a surface. surfaceView then stays null,
        // and setPlayer attaches no video output.
        if (contentFrameView == null || surfaceType == SURFACE_TYPE_NONE) {
            surfaceView = null
        } else {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The surface type picks the view class. Only the spherical GL surface ignores the
            // video aspect ratio.
            surfaceView = when (surfaceType) {
                SURFACE_TYPE_TEXTURE_VIEW -> TextureView(context)
                SURFACE_TYPE_SPHERICAL_GL_SURFACE_VIEW -> {
                    surfaceIgnoresAspectRatio = true
                    SphericalGLSurfaceView(context)
                }
                SURFACE_TYPE_VIDEO_DECODER_GL_SURFACE_VIEW -> VideoDecoderGLSurfaceView(context)
                else -> SurfaceView(context)
            }
            surfaceView?.layoutParams = params
            // The surface goes in at index 0, so it is drawn underneath the frame's other
            // children.
            contentFrameView?.addView(surfaceView, 0)
        }
        surfaceViewIgnoresVideoAspectRatio = surfaceIgnoresAspectRatio
    }

    /**
     * This only stores the mode. The content frame read it once during construction, so use
     * setResizeMode to apply a change to an existing view.
     */
    fun resizeMode(contentFrameResizeMode: Int) {
        this.contentFrameResizeMode = contentFrameResizeMode
    }

    fun isMobileView(isMobileView: Boolean) {
        this.isMobileView = isMobileView
    }

    fun ignoreAspectRatioInvalid(ignoreAspectRatioInvalid: Boolean) {
        this.ignoreAspectRatioInvalid = ignoreAspectRatioInvalid
    }

    /**
     * This only stores the flag. The control view is created or skipped once, in the constructor.
     */
    fun useControl(useController: Boolean) {
        this.useController = useController
    }

    /**
     * This moves the view to the top-left corner and sizes it to the whole display. Controls are
     * shown and the view becomes focusable so it receives keys.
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
     * This changes the position through translation-free x/y setters and changes the size through
     * the existing layout params. Reassigning layoutParams triggers a new layout pass.
     */
    private fun moveAndZoom(
        x: Float,
        y: Float,
        width: Int,
        height: Int
    ) {
        setX(x)
        setY(y)
        val params = layoutParams
        params.width = width
        params.height = height
        layoutParams = params
    }

    fun isFullScreen() = isFullScreen

    fun stopSkipIntro() {
        playerControlView?.hideSkipIntro()
    }

    override fun setPlayer(iPlayer: IPlayer) {
        this.iPlayer = iPlayer
        // iPlayer is stored even when the underlying player has not changed. In that case nothing
        // is re-registered.
        val newPlayer = iPlayer.internalPlayer() as Player?
        if (this.player == newPlayer) {
            return
        }
        // Remove the old player listeners and surface
        if (this.player != null) {
            // The old player is detached first, both its listeners and its video surface, so it
            // stops rendering into this view and stops sending callbacks to it.
            this.player?.removeListener(componentListener)
            if (this.player is ExoPlayer) {
                (this.player as ExoPlayer).removeAnalyticsListener(componentListener)
            }
            if (surfaceView is TextureView) {
                this.player?.clearVideoTextureView(surfaceView as TextureView)
            } else if (surfaceView is SurfaceView) {
                this.player?.clearVideoSurfaceView(surfaceView as SurfaceView)
            }
        }
        if (subtitleView != null) {
            // Stale cues from the previous player are cleared before the new player's cues are
            // shown.
            subtitleView?.setCues(null)
        }
        // Set the new player
        this.player = newPlayer
        // The control callback is removed before it is added again, so calling setPlayer
        // repeatedly leaves only one registration.
        playerControlView?.playerControlCallback()?.remove(componentListener)
        playerControlView?.setPlayer(iPlayer)
        playerControlView?.playerControlCallback()?.add(componentListener)
        if (newPlayer != null) {
            // The surface and current cues are handed over only when the player reports that the
            // matching command is available.
            if (newPlayer.isCommandAvailable(27)) {
                if (surfaceView is TextureView) {
                    newPlayer.setVideoTextureView(surfaceView as TextureView)
                } else if (surfaceView is SurfaceView) {
                    newPlayer.setVideoSurfaceView(surfaceView as SurfaceView)
                }
            }
            if (subtitleView != null && newPlayer.isCommandAvailable(28)) {
                subtitleView?.setCues(newPlayer.currentCues.cues)
            }
            newPlayer.addListener(componentListener)
            if (newPlayer is ExoPlayer) {
                newPlayer.addAnalyticsListener(componentListener)
            }
        }
    }

    /**
     * Unlike resizeMode(), this also applies the mode to the content frame right away.
     */
    fun setResizeMode(resizeMode: Int) {
        contentFrameResizeMode = resizeMode
        contentFrameView?.resizeMode = resizeMode
    }

    override fun hideAndIdle() {
        processOnKey = false
        // This covers the video with the shutter and stops key handling. It is the opposite of
        // showAndActive.
        showShutterCanFocus(false)
    }

    fun hideShutterCanFocus(canFocus: Boolean) {
        isFocusable = canFocus
        isFocusableInTouchMode = canFocus
        hideShutter()
    }

    override fun showAndActive() {
        processOnKey = true
        hideShutterCanFocus(true)
    }

    override fun isAdsLogoShowing(): Boolean {
        // A logo counts as showing only if it is visible, attached to a parent and laid out with a
        // non-zero size. It returns false when no logo was added.
        return with(currentAdsLogo ?: return false) {
            getVisibility() == View.VISIBLE && parent != null && width > 0 && height > 0
        }
    }

    fun addAdsLogo(ad: View?) {
        if (ad == null) return
        // The placeholder is removed by the first successful call. A later call finds no
        // placeholder and returns early, so currentAdsLogo keeps the first logo.
        val placeholder: View = findViewById<View>(R.id.ph_ads_logo) ?: return
        ad.layoutParams = placeholder.layoutParams
        val parent = placeholder.parent as ViewGroup
        val index = parent.indexOfChild(placeholder)
        parent.removeView(placeholder)
        parent.addView(ad, index)
        this.currentAdsLogo = ad
    }

    override fun addPlayerViewPlayerControlCallback(playerControlCallback: PlayerControlCallback) {
        playerControlView?.addPlayerControlCallback(playerControlCallback)
    }

    override fun updateProcessOnKey(processOnKey: Boolean) {
        this.processOnKey = processOnKey
    }

    fun updateShowProgressWhenBuffering(isShow: Boolean) {
        showProgressWhenBuffering = isShow
    }

    override fun showPlayerControlView() {
        playerControlView?.show()
    }

    override fun hidePlayerControlView(animated: Boolean) {
        playerControlView?.hide(animated)
    }

    override fun isShowPlayerControlView(): Boolean {
        return playerControlView != null && playerControlView?.visibility == View.VISIBLE
    }

    override fun showInstructionSnackBar(instructionSnackBarContentRequest: InstructionSnackBarContent.Request?) {
        if (instructionSnackBarContentRequest != null) {
            if (vsInstructionSnackBar == null) {
                vsInstructionSnackBar = findViewById(R.id.vt_event_snackBar)
            }
            // A stub can be inflated only once. When the inflate helper returns a view, the cached
            // ImageView is replaced; otherwise the one cached earlier is used.
            Utils.safeInflate(vsInstructionSnackBar)?.let { ivInstructionSnackBar = it as ImageView }
            ivInstructionSnackBar?.let {
                // An empty content string hides the image. A non-empty one shows the image and
                // loads it at display size.
                if (instructionSnackBarContentRequest.content.isNotEmpty()) {
                    Utils.show(it)
                    ImageProxy.loadImage(
                        it.context,
                        instructionSnackBarContentRequest.content,
                        deviceWidth,
                        deviceHeight,
                        it
                    )
                } else {
                    Utils.hide(it)
                }
            }
            return
        }
        hideInstructionSnackBar()
    }

    override fun hideInstructionSnackBar() {
        Utils.hide(ivInstructionSnackBar)
    }

    override fun requestFocusShopContent() {
        playerControlView?.requestFocusShopContent()
    }

    override fun requestFocusSkipIntro() {
        playerControlView?.requestFocusSkipIntro()
    }

    override fun liveChatViewContainer(): LinearLayout? {
        if (vsLiveChat == null) {
            vsLiveChat = findViewById(R.id.vt_live_chat)
        }
        // This uses the same lazy stub pattern as the other overlays. Repeated calls return the
        // container cached from the first inflation.
        Utils.safeInflate(vsLiveChat)?.let { llLiveChatContainer = it as LinearLayout }
        return llLiveChatContainer
    }

    override fun refreshLiveChatControlButton(selected: Boolean) {
        playerControlView?.refreshLiveChatControlButton(selected)
    }

    override fun updateStateLiveChatControl(enable: Boolean) {
        playerControlView?.updateStateLiveChatControl(enable)
    }

    fun refreshFollowChannel() {
        playerControlView?.refreshFollowButton()
    }

    override fun showShopContent(isVodOrTimeShift: Boolean, url: String?) {
        playerControlView?.showShopContent(isVodOrTimeShift, url)
    }

    override fun hideShopContent() {
        playerControlView?.hideShopContent()
    }

    override fun posterOverlay(): ImageView? {
        if (vsPosterOverlay == null) {
            vsPosterOverlay = findViewById(R.id.vt_poster_overlay)
        }
        Utils.safeInflate(vsPosterOverlay)?.let { ivPosterOverlay = it as ImageView }
        return ivPosterOverlay
    }

    override fun logoOverlay(): ImageView? {
        if (vsLogoOverlay == null) {
            vsLogoOverlay = findViewById(R.id.vt_logo_overlay)
        }
        Utils.safeInflate(vsLogoOverlay)?.let { ivLogoOverlay = it as ImageView }
        return ivLogoOverlay
    }

    override fun logoTimeShift(): ImageView? {
        if (vsLogoTimeShift == null) {
            vsLogoTimeShift = findViewById(R.id.vt_logo_timeshift)
        }
        Utils.safeInflate(vsLogoTimeShift)?.let { ivLogoTimeShift = it as ImageView }
        return ivLogoTimeShift
    }

    override fun showShutter() {
        shutterView?.let { Utils.show(it) }
    }

    fun showShutterCanFocus(canFocus: Boolean) {
        isFocusable = canFocus
        isFocusableInTouchMode = canFocus
        showShutter()
    }

    override fun updateStreamInfor(streamInfor: String, shouldRefreshUi: Boolean) {
        savedStreamInfor = streamInfor
        // The stream text is always saved, but the panel is redrawn only when asked to and when
        // debug mode is on. The saved latency is passed too, because showInforInDebugViews
        // overwrites latency and stream every time.
        if (shouldRefreshUi && playerControlView?.isEnableDebug() == true) {
            showInforInDebugViews(latency = savedLatencyInfor, stream = savedStreamInfor)
        }
    }

    override fun enableDebugView(): Boolean {
        if (playerControlView != null) return playerControlView!!.isEnableDebug()
        return false
    }

    override fun isShowShopContent(): Boolean {
        return playerControlView?.isShopContentShowing() == true
    }

    override fun hideSituationalWarning() {
        Utils.hide(vSituationalWarning)
        resetSubtitleBottomPaddingFraction()
    }

    override fun showSituationalWarning(situationalWarningRequest: SituationalWarning.Request?) {
        if (situationalWarningRequest != null) {
            // A null result (no warning view or no subtitle view) falls through to hiding below
            val result = if (situationalWarningRequest.content.isNotEmpty()) {
                vSituationalWarning?.text = situationalWarningRequest.content
                Utils.show(vSituationalWarning)
                // The padding is calculated in a posted task so it runs after layout, once the new
                // text has given the warning view its real height.
                vSituationalWarning?.post { calculatorSubtitleBottomPaddingFractionWithSituationalWarning() }
            } else {
                Utils.hide(vSituationalWarning)
                resetSubtitleBottomPaddingFraction()
            }
            if (result != null) return
        }
        Utils.hide(vSituationalWarning)
        resetSubtitleBottomPaddingFraction()
    }

    override fun isShowingSituationalWarning(): Boolean {
        return Utils.isShow(vSituationalWarning) == true
    }

    override fun isSkipIntroShowing(): Boolean {
        return playerControlView?.isSkipIntroShowing() == true
    }

    override fun applyStyleSituationalWarning(isNormal: Boolean) {
        vSituationalWarning?.apply {
            // Text size and start/end margins switch between the normal and scaled dimension
            // resources, both in pixels.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelSize(if (isNormal) R.dimen.player_warning_text_size_normal else R.dimen.player_warning_text_size_scale).toFloat()
            )
            val marginStartEnd = context.resources.getDimensionPixelSize(if (isNormal) R.dimen.player_warning_text_margin_normal else R.dimen.player_warning_text_margin_scale)
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.marginStart = marginStartEnd
            params?.marginEnd = marginStartEnd
            layoutParams = params
        }
    }

    override fun showClassifyContent(classifyContentRequest: ClassifyContent.Request) {
        // Each corner has its own stub and cached ClassifyContent. Any position other than the
        // three named ones falls back to top-left.
        when (classifyContentRequest.position) {
            ClassifyContent.Request.Position.TOP_RIGHT -> {
                if (vtClassifyViewTopRight == null) {
                    vtClassifyViewTopRight = findViewById(R.id.vt_classify_content_top_right)
                }
                Utils.safeInflate(vtClassifyViewTopRight)?.let { classifyContentTopRight = it as ClassifyContent }
                classifyContentTopRight?.startAnimations(classifyContentRequest)
            }

            ClassifyContent.Request.Position.BOTTOM_RIGHT -> {
                if (vtClassifyViewBottomRight == null) {
                    vtClassifyViewBottomRight = findViewById(R.id.vt_classify_content_bottom_right)
                }
                Utils.safeInflate(vtClassifyViewBottomRight)?.let { classifyContentBottomRight = it as ClassifyContent }
                classifyContentBottomRight?.startAnimations(classifyContentRequest)
            }

            ClassifyContent.Request.Position.BOTTOM_LEFT -> {
                if (vtClassifyViewBottomLeft == null) {
                    vtClassifyViewBottomLeft = findViewById(R.id.vt_classify_content_bottom_left)
                }
                Utils.safeInflate(vtClassifyViewBottomLeft)?.let { classifyContentBottomLeft = it as ClassifyContent }
                classifyContentBottomLeft?.startAnimations(classifyContentRequest)
            }

            else -> {
                if (vtClassifyViewTopLeft == null) {
                    vtClassifyViewTopLeft = findViewById(R.id.vt_classify_content_top_left)
                }
                Utils.safeInflate(vtClassifyViewTopLeft)?.let { classifyContentTopLeft = it as ClassifyContent }
                classifyContentTopLeft?.startAnimations(classifyContentRequest)
            }
        }
    }

    /**
     * A corner whose view was never inflated reports NONE.
     */
    override fun checkStateClassifyContent(classifyContentRequest: ClassifyContent.Request): ClassifyContent.AnimState {
        return when (classifyContentRequest.position) {
            ClassifyContent.Request.Position.TOP_RIGHT -> {
                classifyContentTopRight?.animState(classifyContentRequest.id)
            }

            ClassifyContent.Request.Position.BOTTOM_RIGHT -> {
                classifyContentBottomRight?.animState(classifyContentRequest.id)
            }

            ClassifyContent.Request.Position.BOTTOM_LEFT -> {
                classifyContentBottomLeft?.animState(classifyContentRequest.id)
            }

            else -> {
                classifyContentTopLeft?.animState(classifyContentRequest.id)
            }
        } ?: ClassifyContent.AnimState.NONE
    }

    /**
     * hideClassifyContent and resetClassifyContent act only on the corners that have been
     * inflated.
     */
    override fun hideClassifyContent() {
        classifyContentTopRight?.hideAnimations()
        classifyContentTopLeft?.hideAnimations()
        classifyContentBottomRight?.hideAnimations()
        classifyContentBottomLeft?.hideAnimations()
    }

    override fun resetClassifyContent() {
        classifyContentTopRight?.reset()
        classifyContentTopLeft?.reset()
        classifyContentBottomRight?.reset()
        classifyContentBottomLeft?.reset()
    }

    fun currentViewSubTitle(): View? {
        return vSubTitle
    }

    fun currentViewSituationalWarning(): View? {
        return vSituationalWarning
    }

    override fun refreshProgressBar(progressVisibility: Int) {
        pbLoading?.visibility = progressVisibility
    }

    override fun changeStateDebugView() {
        playerControlView?.processDebugMode()
    }

    override fun resetDebugInfor() {
        savedVideoInfor = ""
        savedAudioInfor = ""
        savedLatencyInfor = ""
        savedStreamInfor = ""
        savedP2PInfor = ""
        if (tvBandwidth != null) tvBandwidth?.text = ""
        if (tvVideo != null) tvVideo?.text = ""
        if (tvAudio != null) tvAudio?.text = ""
        if (tvLatency != null) tvLatency?.text = ""
        if (tvStream != null) tvStream?.text = ""
        if (tvP2P != null) tvP2P?.text = ""
        Utils.hide(debugView)
    }

    /**
     * The visibility is also copied to a SurfaceView child, because that surface is drawn
     * separately from the normal view drawing.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (surfaceView is SurfaceView) {
            surfaceView?.visibility = visibility
        }
    }

    override fun setFractionalTextSize(size: Float) {
        subtitleView?.setFractionalTextSize(size)
    }

    /**
     * With key handling on, the event listener gets the first chance only while the controls are
     * absent or not visible. Then the visible or hidden controls may consume the key, and the
     * normal view dispatch comes last.
     */
    override fun dispatchKeyEvent(ev: KeyEvent?): Boolean {
        onKeyEventListener?.onKey(ev)
        if (processOnKey) {
            if ((playerControlView == null || playerControlView?.visibility != View.VISIBLE) &&
                eventListener != null &&
                eventListener?.onKey(ev) == true
            ) return true
            return if (playerControlView != null && playerControlView?.dispatchKeyEvent(ev) == true) true else super.dispatchKeyEvent(ev)
        } else {
            return super.dispatchKeyEvent(ev)
        }
    }

    /**
     * Only GL-based surfaces have a render thread that must follow the host's resume and pause.
     */
    override fun onResume() {
        if (surfaceView is GLSurfaceView) {
            (surfaceView as? GLSurfaceView)?.onResume()
        }
    }

    override fun onPause() {
        if (surfaceView is GLSurfaceView) {
            (surfaceView as? GLSurfaceView)?.onPause()
        }
    }

    override fun setShutterColor(color: Int) {
        shutterView?.setBackgroundColor(color)
    }

    override fun setSubtitleBottomPaddingFraction(fraction: Float) {
        subtitleView?.setBottomPaddingFraction(fraction)
    }

    private fun hideShutter() {
        shutterView?.let { Utils.hide(it) }
    }

    /**
     * The warning's height is turned into a fraction of the subtitle view's height, plus the
     * default 0.042. For example, a 60 px warning over a 1000 px subtitle view gives 0.06 + 0.042
     * = 0.102. Exceptions are swallowed, so the padding then stays as it was.
     */
    private fun calculatorSubtitleBottomPaddingFractionWithSituationalWarning() {
        try {
            val subtitleView = subtitleView
            if (subtitleView != null) {
                val subtitleHeight = subtitleView.height * 1f
                val warningHeight = vSituationalWarning?.height ?: 0
                subtitleView.setBottomPaddingFraction(warningHeight / subtitleHeight + 0.042f)
            } else {
                resetSubtitleBottomPaddingFraction()
            }
        } catch (e: Exception) {
        }
    }

    private fun resetSubtitleBottomPaddingFraction(): Unit? {
        return subtitleView?.setBottomPaddingFraction(0.042f)
    }

    /**
     * The value passed in is width divided by height. AspectRatioFrameLayout applies no aspect
     * correction when it is 0 or below.
     */
    private fun setAspectRatio(heightToWidthRatio: Float) {
        contentFrameView?.setAspectRatio(heightToWidthRatio)
    }

    /**
     * Bandwidth, video, audio and P2P text is replaced only when a non-empty value is passed, so
     * an omitted argument keeps the earlier text. Latency and stream are always overwritten, so
     * leaving them out clears them. Each text view is hidden while its text is empty, and the
     * whole panel is hidden only when all six are empty.
     */
    private fun showInforInDebugViews(bandwidth: String? = "", video: String? = "", audio: String? = "", latency: String? = "", stream: String? = "", p2p: String? = "") {
        tvBandwidth?.let {
            if (!bandwidth.isNullOrEmpty()) it.text = bandwidth
            if (it.text.isNullOrEmpty()) Utils.hide(it)
            else Utils.show(it)
        }
        tvVideo?.let {
            if (!video.isNullOrEmpty()) it.text = video
            if (it.text.isNullOrEmpty()) Utils.hide(it)
            else Utils.show(it)
        }
        tvAudio?.let {
            if (!audio.isNullOrEmpty()) it.text = audio
            if (it.text.isNullOrEmpty()) Utils.hide(it)
            else Utils.show(it)
        }
        tvLatency?.let {
            it.text = latency
            if (it.text.isNullOrEmpty()) Utils.hide(it)
            else Utils.show(it)
        }
        tvStream?.let {
            it.text = stream
            if (it.text.isNullOrEmpty()) Utils.hide(it)
            else Utils.show(it)
        }
        tvP2P?.let {
            if (!p2p.isNullOrEmpty()) it.text = p2p
            if (it.text.isNullOrEmpty()) Utils.hide(it)
            else Utils.show(it)
        }
        if (tvVideo?.text.isNullOrEmpty() && tvBandwidth?.text.isNullOrEmpty() && tvAudio?.text.isNullOrEmpty() && tvLatency?.text.isNullOrEmpty() && tvStream?.text.isNullOrEmpty() && tvP2P?.text.isNullOrEmpty()) Utils.hide(debugView)
        else Utils.show(debugView)
    }

    /**
     * This object receives player events, analytics events and control callbacks, and writes
     * results into the outer view's fields and overlays.
     */
    inner class ComponentsListener : Player.Listener, AnalyticsListener, PlayerControlCallback {

        /**
         * The P2P text comes from the IPlayer wrapper. When no wrapper is set, it becomes an empty
         * string.
         */
        private fun updateInformationP2P() {
            savedP2PInfor = iPlayer?.getInformationP2P() ?: ""
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            player?.let {
                try {
                    // Latency is the current Unix time minus the wall-clock time at the playhead.
                    // For example, if the window started at 1,000,000 ms, the position is 20,000
                    // ms and the current Unix time is 1,024,200 ms, the offset is 4,200 ms and the
                    // text is "L: 4.2s" followed by the live configuration. Windows with no start
                    // time, or one at or below zero, clear the text.
                    val currentWindow = timeline.getWindow(it.currentMediaItemIndex, Timeline.Window())
                    if (currentWindow.windowStartTimeMs != C.TIME_UNSET && currentWindow.windowStartTimeMs > 0L) {
                        if (playerControlView?.isEnableDebug() == true) {
                            val currentUnixTimeMs = currentWindow.currentUnixTimeMs
                            val currentTimeMillis = currentWindow.windowStartTimeMs + it.currentPosition
                            val offset = currentUnixTimeMs - currentTimeMillis
                            savedLatencyInfor = String.format(Locale.getDefault(), "L: %.1fs %s", (offset).toDouble() / 1000, currentWindow.liveConfiguration.toString())
                            if (playerControlView?.isEnableDebug() == true) showInforInDebugViews(latency = savedLatencyInfor, stream = savedStreamInfor)
                            else savedLatencyInfor = ""
                        } else savedLatencyInfor = ""
                    } else savedLatencyInfor = ""
                } catch (e: Exception) {
                    savedLatencyInfor = ""
                }
            }
            updateInformationP2P()
            // A timeline change refreshes every saved field in the panel at once. It runs only
            // when debug mode is on.
            if (playerControlView?.isEnableDebug() == true) showInforInDebugViews(video = savedVideoInfor, audio = savedAudioInfor, latency = savedLatencyInfor, stream = savedStreamInfor, p2p = savedP2PInfor)
        }

        override fun onCues(cues: MutableList<Cue>) {
            // A cue whose line is -1 is rebuilt with the unset line value and number line type, so
            // the subtitle view falls back to its default placement for it. Other cues pass
            // through unchanged.
            subtitleView?.setCues(cues.map { if (it.line == -1f) it.buildUpon().setLine(Cue.DIMEN_UNSET, Cue.LINE_TYPE_NUMBER).build() else it })
        }

        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_BUFFERING -> {
                    // The spinner appears while buffering only if updateShowProgressWhenBuffering
                    // has not turned it off. Ready, idle and ended states always hide it.
                    if (showProgressWhenBuffering) {
                        refreshProgressBar(View.VISIBLE)
                    }
                }

                Player.STATE_READY, Player.STATE_IDLE, Player.STATE_ENDED -> {
                    refreshProgressBar(View.GONE)
                }
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            // When the current period has tracks, its uid is saved. Passing true to getPeriod
            // fills in the uid. An empty timeline clears the saved uid.
            player?.let {
                val timeline = it.currentTimeline
                if (timeline.isEmpty) {
                    lastPeriodUidWithTracks = null
                } else if (!it.currentTracks.groups.isEmpty()) {
                    lastPeriodUidWithTracks = timeline.getPeriod(it.currentPeriodIndex, period, true).uid
                } else if (lastPeriodUidWithTracks != null) {
                    val lastPeriodIndex = timeline.getIndexOfPeriod(lastPeriodUidWithTracks!!)
                    if (lastPeriodIndex != C.INDEX_UNSET) {
                        val lastWindowIndex = timeline.getPeriod(lastPeriodIndex, period).windowIndex
                        val currentWindowIndex = it.currentMediaItemIndex
                    }
                }
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // The ratio is width times the pixel ratio divided by height. A zero dimension gives
            // 1. For example, 1920x1080 with square pixels gives about 1.78.
            var videoAspectRatio =
                if (videoSize.height == 0 || videoSize.width == 0) 1f else videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
            // On mobile with ignoreAspectRatioInvalid set, a size with a zero side changes
            // nothing, so the last ratio applied stays in effect.
            if (isMobileView && ignoreAspectRatioInvalid && (videoSize.height == 0 || videoSize.width == 0)) {
                return
            }
            if (surfaceViewIgnoresVideoAspectRatio) {
                setAspectRatio(0f)
            } else {
                if (isMobileView) {
                    setAspectRatio(videoAspectRatio)
                } else {
                    // Off mobile, only ratios of 1.7 or more are applied. A 1440x1080 source
                    // (1.33) sends 0, which leaves the frame at its measured size, while 1920x1080
                    // (1.78) is applied as is.
                    if (videoAspectRatio < 1.7f) {
                        setAspectRatio(0f)
                    } else {
                        setAspectRatio(videoAspectRatio)
                    }
                }
            }
        }

        override fun onRenderedFirstFrame() {
            // The shutter stays over the surface until a frame has actually been drawn, so no
            // blank or stale surface is shown.
            hideShutter()
        }

        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            // A playback error always removes the spinner, whatever the buffering setting is.
            refreshProgressBar(View.GONE)
        }

        override fun onAudioInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
            try {
                val codecs = format.codecs ?: ""
                // The bitrate is shown in megabits with two decimals. For example, 2,500,000 gives
                // "2.50 Mbps". An unknown or non-positive bitrate is left out, and if both parts
                // are empty the whole audio line becomes empty.
                val bitrateString =
                    if (format.bitrate > 0) "${String.format(Locale.getDefault(), "%.2f Mbps", format.bitrate / 1_000_000f)}" else ""
                savedAudioInfor = arrayOf(bitrateString, codecs).filter { it.isNotEmpty() }
                    .let { if (it.isNotEmpty()) it.joinToString(prefix = "A: ", separator = ", ") else "" }
                if (playerControlView?.isEnableDebug() == true) showInforInDebugViews(audio = savedAudioInfor, latency = savedLatencyInfor, stream = savedStreamInfor)
                else debugView?.let { Utils.hide(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onVideoInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
            try {
                val frameRate = format.frameRate
                // A frame rate of -1 counts as unknown and is dropped. For example, 5,000,000 bps,
                // height 1080 and 25.0 fps join as "V: 5.00 Mbps, 1080, 25.0" followed by the
                // codec string, if there is one.
                val frameRateString = if (frameRate == -1f) "" else frameRate.toString()
                val codecs = format.codecs ?: ""
                val height = format.height.toString()
                val bitrateString = if (format.bitrate > 0) "${String.format(Locale.getDefault(), "%.2f Mbps", format.bitrate / 1_000_000f)}" else ""
                savedVideoInfor = arrayOf(bitrateString, height, frameRateString, codecs).filter { it.isNotEmpty() }
                    .let { if (it.isNotEmpty()) it.joinToString(prefix = "V: ", separator = ", ") else "" }
                if (playerControlView?.isEnableDebug() == true) showInforInDebugViews(video = savedVideoInfor, latency = savedLatencyInfor, stream = savedStreamInfor)
                else debugView?.let { Utils.hide(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
            if (playerControlView?.isEnableDebug() == true) {
                // This builds a line with the current time and the estimate in Mbps, followed on a
                // new line by the bandwidth meter's own text. It is drawn only when debug mode is
                // on; otherwise the panel is hidden.
                val text = String.format(
                    Locale.getDefault(), "%s \t\t B: %s \n%s",
                    Utils.getTime(System.currentTimeMillis(), true),
                    String.format(Locale.getDefault(), "%.2f Mbps", bitrateEstimate / 1_000_000f),
                    iPlayer?.getInformationBandwidthMeter() ?: ""
                )
                showInforInDebugViews(bandwidth = text, latency = savedLatencyInfor, stream = savedStreamInfor)
            } else {
                debugView?.let { Utils.hide(it) }
            }
        }

        /**
         * Turning debug mode on creates the panel the first time and refills it from the saved
         * strings, including fresh P2P text. Turning it off hides the panel but keeps the saved
         * strings.
         */
        override fun onDebugButton() {
            if (playerControlView?.isEnableDebug() == true) {
                initDebugView()
                updateInformationP2P()
                showInforInDebugViews(video = savedVideoInfor, audio = savedAudioInfor, latency = savedLatencyInfor, stream = savedStreamInfor, p2p = savedP2PInfor)
            } else {
                Utils.hide(debugView)
            }
        }
    }

    /**
     * These values select the surface class in initSurfaceView. NONE means no video surface is
     * created.
     */
    companion object {
        private const val SURFACE_TYPE_NONE = 0
        private const val SURFACE_TYPE_SURFACE_VIEW = 1
        private const val SURFACE_TYPE_TEXTURE_VIEW = 2
        private const val SURFACE_TYPE_SPHERICAL_GL_SURFACE_VIEW = 3
        private const val SURFACE_TYPE_VIDEO_DECODER_GL_SURFACE_VIEW = 4
    }
}
