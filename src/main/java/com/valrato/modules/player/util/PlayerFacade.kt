/*
 * Presents one IPlayer and IPlayerView to callers while the actual playback runs in either an
 * ExoPlayer-backed proxy or a single CAS proxy. View calls go straight to playerView. Playback
 * calls go through currentPlayer(), which picks exoPlayer or casPlayer from playerType. Both
 * proxies start null and are only built by switchPlayer, so it must run before playback calls have
 * any effect; until then every delegated call quietly returns a default such as 0, false or an
 * empty string. Each proxy is built once, given the same control data and callbacks, and
 * registered on the lifecycle.
 */
package com.valrato.modules.player.util

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

import com.valrato.modules.player.cas.hisense.HisensePlayerProxy
import com.valrato.modules.player.cas.innopia.InnopiaPlayerProxy
import com.valrato.modules.player.cas.sei.SeiPlayerProxy
import com.valrato.modules.player.exo.ExoPlayerProxy
import com.valrato.modules.player.model.ClassifyContent
import com.valrato.modules.player.model.InstructionSnackBarContent
import com.valrato.modules.player.model.SituationalWarning
import com.valrato.modules.ui.IEventListener

import kotlinx.coroutines.CoroutineScope

class PlayerFacade(
    private val context: Context,
    private var playerType: PlayerType = PlayerType.ExoPlayer,
    private var playerView: SPlayerView,
    private val playerControlCallback: PlayerControlCallback,
    private val playerCallback: IPlayer.IPlayerCallback,
    private val dataPlayerControl: PlayerControlView.Data,
    private val lifecycleOwner: Lifecycle,
    private val processEventsKey: IEventListener<*>,
    private val coroutineScope: CoroutineScope? = null,
    private val useCronetForNetworking: Boolean,
    private val noBufferMulticast: Boolean = false,
    private val requireMinimumResolutionH265: String,
    private val requireMinimumResolutionAV1: String,
    private val requireMinimumResolutionVP9: String,
    private val requireMinimumResolutionDolbyVision: String,
    private val requireMinimumResolutionH265HDR: String,
    private val ignoreResumePlayer: Boolean = false
) : IPlayerView, IPlayer {

    /**
     * Built at most once, by the first switch to any CAS type. Later switches reuse whatever proxy
     * it holds, so the type-specific `as?` casts in this class evaluate to null when that proxy
     * belongs to a different CAS type.
     */
    private var casPlayer: IPlayer? = null
    /**
     * Built on the first switch to ExoPlayer and never replaced afterwards. Switching to a CAS
     * type releases it but keeps the reference, so a later switch back reuses that same instance.
     */
    private var exoPlayer: IPlayer? = null
    /**
     * Only stored and returned here; it is not passed on to playerView or to either proxy.
     */
    private var eventListener: IEventListener<*>? = null
    /**
     * Held on the facade alone. prepare() uses its own argument rather than this value, and
     * switchPlayer clears the ExoPlayer proxy's request, not this one.
     */
    private var request: IPlayer.Request? = null

    @JvmField
    var castReceiverEvents: ExoPlayerProxy.CastReceiverEvents? = null

    /**
     * The value is copied into the ExoPlayer proxy only when that proxy is created. Setting it
     * after the first ExoPlayer switch does not reach the existing proxy.
     */
    fun setCastReceiverEvents(events: ExoPlayerProxy.CastReceiverEvents?) {
        castReceiverEvents = events
    }

    fun isHisensePlayer(): Boolean {
        return playerType == PlayerType.HisensePlayer
    }

    fun isExoPlayer(): Boolean {
        return playerType == PlayerType.ExoPlayer
    }

    private fun updatePlayerType(playerType: PlayerType) {
        this.playerType = playerType
    }

    /**
     * Despite its name, this only repoints the view's event listener. switchPlayer passes the
     * constructor's processEventsKey on every call.
     */
    private fun updateProcessEventsKey(playerEvents: IEventListener<*>) {
        playerView.setEventListener(playerEvents)
    }

    /**
     * Does nothing unless playerType is HisensePlayer and the shared CAS proxy is actually of that
     * class.
     */
    fun resetSurface() {
        when (playerType) {
            PlayerType.HisensePlayer -> (currentPlayer() as? HisensePlayerProxy)?.resetSurface()
            else -> {}
        }
    }

    /**
     * The meaning of the track depends on the active backend. On ExoPlayer it is treated as a
     * subtitle track; on the CAS types it is treated as an audio choice. Two CAS types need a
     * numeric id, so "3" becomes 3 and a non-numeric id such as "en" falls back to 0. The
     * InnopiaPlayer proxy receives the raw string id.
     */
    fun selectedTrack(track: PlayerControlView.Data.Track) {
        when (playerType) {
            PlayerType.ExoPlayer -> (exoPlayer as? ExoPlayerProxy)?.selectSubtitleTrack(track)
            PlayerType.HisensePlayer -> (casPlayer as? HisensePlayerProxy)?.let {
                it.selectAudio(
                    (track.id.toIntOrNull() ?: 0)
                )
            }
            PlayerType.SeiPlayer -> (casPlayer as? SeiPlayerProxy)?.let {
                it.selectAudio(
                    (track.id.toIntOrNull() ?: 0)
                )
            }
            PlayerType.InnopiaPlayer -> (casPlayer as? InnopiaPlayerProxy)?.selectAudio(track.id)
        }
    }

    /**
     * Acts on the type passed in, not on the current playerType. All three CAS types release the
     * same shared casPlayer.
     */
    fun releaseByPlayerType(playerType: PlayerType) {
        when (playerType) {
            PlayerType.ExoPlayer -> exoPlayer?.release()
            PlayerType.HisensePlayer,
            PlayerType.SeiPlayer,
            PlayerType.InnopiaPlayer -> casPlayer?.release()
        }
    }

    /**
     * First rebinds the view's listener, then records the new type, then readies the target
     * backend. When moving to a CAS type, the ExoPlayer proxy is stopped and released but kept for
     * reuse.
     */
    fun switchPlayer(playerType: PlayerType) {
        updateProcessEventsKey(processEventsKey)

        when (playerType) {
            PlayerType.ExoPlayer -> {
                updatePlayerType(PlayerType.ExoPlayer)
                // Any CAS proxy is reset rather than released or nulled, so it stays available for
                // a later CAS switch.
                when (val p = casPlayer) {
                    is HisensePlayerProxy -> {
                        p.resetPlayer()
                    }
                    is SeiPlayerProxy -> {
                        p.resetPlayer()
                    }
                    is InnopiaPlayerProxy -> {
                        p.resetPlayer()
                    }
                }
                // Creation happens only once. Every constructor setting, such as the codec minimum
                // resolutions and the Cronet flag, is therefore fixed by the values given to this
                // facade.
                if (exoPlayer == null) {
                    // Initialize the player
                    exoPlayer = ExoPlayerProxy(
                        context,
                        playerView = playerView,
                        ignoreResumePlayer = ignoreResumePlayer,
                        useCronetForNetworking = useCronetForNetworking,
                        configNoBufferMulticast = noBufferMulticast,
                        requireMinimumResolutionH265 = requireMinimumResolutionH265,
                        requireMinimumResolutionAV1 = requireMinimumResolutionAV1,
                        requireMinimumResolutionVP9 = requireMinimumResolutionVP9,
                        requireMinimumResolutionDolbyVision = requireMinimumResolutionDolbyVision,
                        requireMinimumResolutionHDR = requireMinimumResolutionH265HDR
                    ).apply {
                        // The surrounding sequence is the same wiring applied to every newly built
                        // proxy. It copies the cast events, removes then adds the control and
                        // player callbacks, and hands over the shared control data.
                        this.castReceiverEvents = this@PlayerFacade.castReceiverEvents
                        removePlayerControlCallback(playerControlCallback)
                        removePlayerCallback(playerCallback)
                        addDataPlayerControl(dataPlayerControl)
                        addPlayerControlCallback(playerControlCallback)
                        addPlayerCallback(playerCallback)
                    }
                    // The cast throws ClassCastException if the proxy does not implement
                    // DefaultLifecycleObserver. Registering it here, inside the creation branch,
                    // means it is added to the lifecycle only once.
                    lifecycleOwner.addObserver(exoPlayer as DefaultLifecycleObserver)
                }
            }
            PlayerType.HisensePlayer -> {
                // Initialize the Cas player
                updatePlayerType(PlayerType.HisensePlayer)
                // The request is cleared before the release, so the retained ExoPlayer proxy holds
                // no stale request if it is reused later.
                exoPlayer?.setRequest(null)
                exoPlayer?.release()

                // Only in this branch is an existing proxy of the same class stopped with true
                // instead of being rebuilt. A proxy of another CAS type is left as it is.
                when (casPlayer) {
                    null -> {
                        casPlayer = HisensePlayerProxy(context, playerView, coroutineScope = coroutineScope).apply {
                            removePlayerControlCallback(playerControlCallback)
                            removePlayerCallback(playerCallback)
                            addDataPlayerControl(dataPlayerControl)
                            addPlayerControlCallback(playerControlCallback)
                            addPlayerCallback(playerCallback)
                        }
                        lifecycleOwner.addObserver(casPlayer as DefaultLifecycleObserver)
                    }
                    is HisensePlayerProxy -> {
                        casPlayer?.stop(true)
                    }
                    else -> {}
                }

                (casPlayer as? HisensePlayerProxy)?.currentAudioIndex = 0
            }
            PlayerType.SeiPlayer -> {
                // Initialize the Cas player
                updatePlayerType(PlayerType.SeiPlayer)
                exoPlayer?.setRequest(null)
                exoPlayer?.release()

                // An existing casPlayer is reused untouched here. Unlike the HisensePlayer branch,
                // it is not stopped first.
                when (casPlayer) {
                    null -> {
                        casPlayer = SeiPlayerProxy(context, playerView).apply {
                            removePlayerControlCallback(playerControlCallback)
                            removePlayerCallback(playerCallback)
                            addDataPlayerControl(dataPlayerControl)
                            addPlayerControlCallback(playerControlCallback)
                            addPlayerCallback(playerCallback)
                        }
                        lifecycleOwner.addObserver(casPlayer as DefaultLifecycleObserver)
                    }
                    else -> {}
                }
            }
            PlayerType.InnopiaPlayer -> {
                // Initialize the Cas player
                updatePlayerType(PlayerType.InnopiaPlayer)
                exoPlayer?.setRequest(null)
                exoPlayer?.release()

                when (casPlayer) {
                    null -> {
                        casPlayer = InnopiaPlayerProxy(context, playerView).apply {
                            removePlayerControlCallback(playerControlCallback)
                            removePlayerCallback(playerCallback)
                            addDataPlayerControl(dataPlayerControl)
                            addPlayerControlCallback(playerControlCallback)
                            addPlayerCallback(playerCallback)
                        }
                        lifecycleOwner.addObserver(casPlayer as DefaultLifecycleObserver)
                    }
                    else -> {}
                }

                (casPlayer as? InnopiaPlayerProxy)?.let {
                    it.bindService()
                    it.getChannelInfo()
                }
            }
        }
    }

    // ExoPlayer has its own instance; all CAS player types share casPlayer
    private fun currentPlayer(): IPlayer? {
        return when (playerType) {
            PlayerType.ExoPlayer -> exoPlayer
            else -> casPlayer
        }
    }

    /**
     * From here through onPause, the IPlayerView methods forward unchanged to playerView. They
     * work whatever playerType is and whether or not any proxy exists yet.
     */
    override fun changeStateDebugView() {
        playerView.changeStateDebugView()
    }

    override fun updateProcessOnKey(hasPlaying: Boolean) {
        playerView.updateProcessOnKey(hasPlaying)
    }

    override fun updateStateLiveChatControl(isEnable: Boolean) {
        playerView.updateStateLiveChatControl(isEnable)
    }

    override fun refreshLiveChatControlButton(isEnable: Boolean) {
        playerView.refreshLiveChatControlButton(isEnable)
    }

    override fun updateStreamInfor(streamInfor: String, cdnEnable: Boolean) {
        playerView.updateStreamInfor(streamInfor, cdnEnable)
    }

    override fun applyStyleSituationalWarning(isLiveStream: Boolean) {
        playerView.applyStyleSituationalWarning(isLiveStream)
    }

    override fun posterOverlay(): ImageView? {
        return playerView.posterOverlay()
    }

    override fun logoOverlay(): ImageView? {
        return playerView.logoOverlay()
    }

    override fun logoTimeShift(): ImageView? {
        return playerView.logoTimeShift()
    }

    override fun setPlayer(iPlayer: IPlayer) {
        playerView.setPlayer(iPlayer)
    }

    override fun getRequest(): IPlayer.Request? {
        return request
    }

    /**
     * Stores the request only; nothing in this class forwards it to a proxy.
     */
    override fun setRequest(request: IPlayer.Request?) {
        this.request = request
    }

    override fun checkStateClassifyContent(request: ClassifyContent.Request): ClassifyContent.AnimState {
        return playerView.checkStateClassifyContent(request)
    }

    override fun enableDebugView(): Boolean {
        return playerView.enableDebugView()
    }

    override fun resetDebugInfor() {
        playerView.resetDebugInfor()
    }

    override fun setEventListener(listener: IEventListener<*>?) {
        this.eventListener = listener
    }

    override fun getEventListener(): IEventListener<*>? {
        return eventListener
    }

    override fun showPlayerControlView() {
        playerView.showPlayerControlView()
    }

    override fun hidePlayerControlView(forceHide: Boolean) {
        playerView.hidePlayerControlView(forceHide)
    }

    override fun isShowPlayerControlView(): Boolean {
        return playerView.isShowPlayerControlView()
    }

    override fun showShopContent(update: Boolean, adsLink: String?) {
        playerView.showShopContent(update, adsLink)
    }

    override fun hideShopContent() {
        playerView.hideShopContent()
    }

    override fun isShowShopContent(): Boolean {
        return playerView.isShowShopContent()
    }

    override fun isAdsLogoShowing(): Boolean {
        return playerView.isAdsLogoShowing()
    }

    override fun isSkipIntroShowing(): Boolean {
        return playerView.isSkipIntroShowing()
    }

    override fun requestFocusSkipIntro() {
        playerView.requestFocusSkipIntro()
    }

    override fun requestFocusShopContent() {
        playerView.requestFocusShopContent()
    }

    override fun isShowingSituationalWarning(): Boolean {
        return playerView.isShowingSituationalWarning()
    }

    override fun refreshProgressBar(position: Int) {
        playerView.refreshProgressBar(position)
    }

    override fun showInstructionSnackBar(item: InstructionSnackBarContent.Request?) {
        playerView.showInstructionSnackBar(item)
    }

    override fun hideInstructionSnackBar() {
        playerView.hideInstructionSnackBar()
    }

    override fun liveChatViewContainer(): LinearLayout? {
        return playerView.liveChatViewContainer()
    }

    override fun showClassifyContent(request: ClassifyContent.Request) {
        playerView.showClassifyContent(request)
    }

    override fun hideClassifyContent() {
        playerView.hideClassifyContent()
    }

    override fun resetClassifyContent() {
        playerView.resetClassifyContent()
    }

    override fun setSubtitleBottomPaddingFraction(fraction: Float) {
        playerView.setSubtitleBottomPaddingFraction(fraction)
    }

    override fun setFractionalTextSize(subtitleScale: Float) {
        playerView.setFractionalTextSize(subtitleScale)
    }

    override fun setShutterColor(backgroundColor: Int) {
        playerView.setShutterColor(backgroundColor)
    }

    override fun showShutter() {
        playerView.showShutter()
    }

    override fun showSituationalWarning(item: SituationalWarning.Request?) {
        playerView.showSituationalWarning(item)
    }

    override fun hideSituationalWarning() {
        playerView.hideSituationalWarning()
    }

    override fun showAndActive() {
        playerView.showAndActive()
    }

    override fun hideAndIdle() {
        playerView.hideAndIdle()
    }

    /**
     * These reach the view only. The proxies get lifecycle events through their observer
     * registration in switchPlayer.
     */
    override fun onResume() {
        playerView.onResume()
    }

    override fun onPause() {
        playerView.onPause()
    }

    // Interface implementation
    override fun prepare(request: IPlayer.Request?) {
        // From here on, IPlayer calls go to whichever proxy currentPlayer() selects. Before any
        // switchPlayer call, currentPlayer() returns null and these calls do nothing.
        currentPlayer()?.prepare(request)
    }

    override fun play(resetPosition: Boolean) {
        currentPlayer()?.play(resetPosition)
    }

    override fun pause(state: Boolean) {
        currentPlayer()?.pause(state)
    }

    override fun stop(isClosePlayer: Boolean) {
        currentPlayer()?.stop(isClosePlayer)
    }

    override fun release() {
        currentPlayer()?.release()
    }

    override fun totalDuration(): Long {
        // The defaults (0 for lengths and positions, false for state checks) mean callers cannot
        // tell "no backend" apart from a genuine zero or false.
        return currentPlayer()?.totalDuration() ?: 0L
    }

    override fun isPlaying(): Boolean {
        return currentPlayer()?.isPlaying() ?: false
    }

    override fun isPause(): Boolean {
        return currentPlayer()?.isPause() ?: false
    }

    override fun seek(position: Long) {
        currentPlayer()?.seek(position)
    }

    override fun currentDuration(): Long {
        return currentPlayer()?.currentDuration() ?: 0L
    }

    override fun bufferDuration(): Long {
        return currentPlayer()?.bufferDuration() ?: 0L
    }

    override fun currentByteLoaded(): Long {
        return currentPlayer()?.currentByteLoaded() ?: 0L
    }

    /**
     * Bitrate selection exists only on the ExoPlayer proxy. Under any CAS type it reports false
     * without calling anything.
     */
    override fun selectBitrateByName(playerRequestId: String, key: String): Boolean {
        return when (playerType) {
            PlayerType.ExoPlayer -> (exoPlayer as? ExoPlayerProxy)?.selectBitrateByName(playerRequestId, key) ?: false
            else -> false
        }
    }

    override fun selectBitrateBy(playerRequestId: String, key: String): Boolean {
        return when (playerType) {
            PlayerType.ExoPlayer -> (exoPlayer as? ExoPlayerProxy)?.selectBitrateBy(playerRequestId, key) ?: false
            else -> false
        }
    }

    override fun setPlaybackSpeed(currentSpeed: Float): Boolean {
        return currentPlayer()?.setPlaybackSpeed(currentSpeed) ?: false
    }

    override fun getPlaybackSpeed(): Float {
        // With no backend, the speed reads as normal 1.0 even though nothing is playing.
        return currentPlayer()?.getPlaybackSpeed() ?: 1.0f
    }

    override fun getInformationBandwidthMeter(): String {
        return currentPlayer()?.getInformationBandwidthMeter() ?: ""
    }

    override fun getP2PTracking(): IPlayer.P2PTracking {
        // When there is no backend, a fresh empty P2PTracking is built on each call.
        return currentPlayer()?.getP2PTracking() ?: IPlayer.P2PTracking()
    }

    /**
     * The callback is registered on the current backend only. Switching players later does not
     * carry it over, whereas the constructor's callbacks are wired into every proxy.
     */
    override fun addPlayerControlCallback(playerControlCallback: PlayerControlCallback) {
        currentPlayer()?.addPlayerControlCallback(playerControlCallback)
    }

    override fun removePlayerControlCallback(cb: PlayerControlCallback?) {
        currentPlayer()?.removePlayerControlCallback(cb)
    }

    override fun playerControlCallback(): List<PlayerControlCallback> {
        // Falls back to the interface's default implementation when no backend exists.
        return currentPlayer()?.playerControlCallback() ?: super.playerControlCallback()
    }

    /**
     * Returns the constructor's data directly, the same object handed to each proxy at creation.
     */
    override fun dataPlayerControl(): PlayerControlView.Data? {
        return dataPlayerControl
    }

    override fun addPlayerCallback(playerCallback: IPlayer.IPlayerCallback) {
        currentPlayer()?.addPlayerCallback(playerCallback)
    }

    /**
     * Unlike addPlayerControlCallback, this registers on the view, so it survives player switches.
     */
    override fun addPlayerViewPlayerControlCallback(playerControlCallback: PlayerControlCallback) {
        playerView.addPlayerViewPlayerControlCallback(playerControlCallback)
    }

    override fun removePlayerCallback(playerCallback: IPlayer.IPlayerCallback) {
        currentPlayer()?.removePlayerCallback(playerCallback)
    }

    override fun playerCallback(): List<IPlayer.IPlayerCallback> {
        return currentPlayer()?.playerCallback() ?: super.playerCallback()
    }

    override fun internalPlayer(): Any? {
        return currentPlayer()?.internalPlayer()
    }

    override fun internalPlayerView(): Any? {
        return currentPlayer()?.internalPlayerView()
    }

    /**
     * Gives a fixed label per type, for tracking or display; ExoPlayer's label includes a version
     * suffix.
     */
    fun playerName(): String {
        return when (playerType) {
            PlayerType.ExoPlayer -> "ExoPlayer_2.17.1"
            PlayerType.HisensePlayer -> "HisensePlayer"
            PlayerType.InnopiaPlayer -> "InnopiaPlayer"
            PlayerType.SeiPlayer -> "SeiPlayer"
        }
    }

    /**
     * These tracking getters return strings and use "0" when the ExoPlayer proxy is not active or
     * absent.
     */
    fun playerTrackingBandwidth(): String {
        return when (playerType) {
            PlayerType.ExoPlayer -> (exoPlayer as? ExoPlayerProxy)?.getTrackingBandwidth() ?: "0"
            else -> "0"
        }
    }

    fun playerTrackingBitrate(): String {
        return when (playerType) {
            PlayerType.ExoPlayer -> (exoPlayer as? ExoPlayerProxy)?.getTrackingBitrate() ?: "0"
            else -> "0"
        }
    }

    fun playerTrackingPartner(): String {
        return when (playerType) {
            // Reports the name of the DRM type on the ExoPlayer proxy's own request. It gives an
            // empty string when there is no request, no DRM or another backend.
            PlayerType.ExoPlayer -> (exoPlayer as? ExoPlayerProxy)?.getRequest()?.drm?.type?.name ?: ""
            else -> ""
        }
    }

    override fun url(): String {
        return currentPlayer()?.url() ?: ""
    }

    override fun urlMode(): String {
        return currentPlayer()?.urlMode() ?: ""
    }

    /**
     * Only the ExoPlayer proxy supplies a media session token; every CAS type yields null.
     */
    override fun tokenFromMediaSession(): MediaSessionCompat.Token? {
        return when (playerType) {
            PlayerType.ExoPlayer -> {
                (exoPlayer as? ExoPlayerProxy)?.tokenFromMediaSession()
            }

            else -> {
                null
            }
        }
    }

    /**
     * The error URL and error header come from the ExoPlayer proxy's tracking data. Under CAS
     * types they are always empty.
     */
    fun errUrl(): String {
        return when (playerType) {
            PlayerType.ExoPlayer -> {
                ((exoPlayer as? ExoPlayerProxy)?.getTracking()?.urlError) ?: ""
            }
            else -> ""
        }
    }

    fun errHeader(): String {
        return when (playerType) {
            PlayerType.ExoPlayer -> (exoPlayer as? ExoPlayerProxy)?.getTracking()?.responseHeaderWhenError ?: ""
            else -> ""
        }
    }

    /**
     * Process-wide mutable values shared by every instance. Nothing in this class reads or writes
     * them.
     */
    companion object {
        var USER_ACCESS_TOKEN = ""
        var SHOULD_UPDATE_TOKEN = false
    }

    /**
     * Several `when` expressions in this class (selectedTrack, releaseByPlayerType, switchPlayer,
     * playerName) have no else branch. Adding a value here stops them compiling until each is
     * extended.
     */
    enum class PlayerType {
        ExoPlayer,
        HisensePlayer,
        SeiPlayer,
        InnopiaPlayer
    }

}
