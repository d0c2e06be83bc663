/*
 * Drives a video's on-screen controls from an attached IPlayer. setPlayer stores the player and
 * refreshes the bar; show applies the player's Data, starts a once-a-second progress refresh and
 * focuses play/pause; hide stops that refresh. Clicks, key presses and seek-bar drags become
 * player calls (play, pause, seek) and events that dispatch sends to the view's own callbacks
 * merged with the player's. The view's visibility, the skip-intro button's visibility and the
 * shop, debug and live-chat flags are the state that the query methods read back.
 */
package com.valrato.modules.player.util

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.player.databinding.PlayerViewControlBinding
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The player's controls over the video: title, progress, play/pause and the buttons that the
 * player view and its callers act on. Every press goes to the registered PlayerControlCallbacks.
 * playbackAttrs is the attribute set of the player view that hosts it.
 */
class PlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @Suppress("UNUSED_PARAMETER") playbackAttrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * What the controls offer for the content playing. Track types: 1 audio, 3 subtitle, 10001 and
     * 10002 the audio and subtitle headers.
     */
    data class Data(
        var tracks: ArrayList<Track>? = arrayListOf(),
        var episodes: ArrayList<Episode>? = arrayListOf(),
        var playbackSpeeds: ArrayList<PlaybackSpeed>? = arrayListOf(),
        var thumbnailsNew: ArrayList<Thumbnail>? = arrayListOf(),
        var previewVideo: PreviewVideo? = null,
        var isLive: Boolean = false,
        var isTimeShift: Boolean = false,
        var showBuyPackage: Boolean = false,
        var showEpisodes: Boolean = false,
        private var processingThumbnail: Boolean = false
    ) {
        /** Whether the VOD playing is followed. */
        var vodFavorite: Boolean = false
            /**
             * Neither vodFavorite nor bitrates is a constructor property, so the data class's
             * equals, hashCode, toString and copy ignore them, and a copy starts with false and an
             * empty list.
             */
            private set

        /**
         * Java callers see this method as updateVodFavorite.
         */
        @JvmName("updateVodFavorite")
        fun setVodFavorite(favorite: Boolean) {
            vodFavorite = favorite
        }

        /**
         * The list object never changes; setBitrates refills it in place, so a holder of this
         * reference sees the new entries.
         */
        val bitrates: ArrayList<Bitrate> = arrayListOf()

        fun setBitrates(list: List<Bitrate>) {
            // The list is cleared before the copy, so passing bitrates itself to setBitrates
            // leaves it empty.
            bitrates.clear()
            bitrates.addAll(list)
        }

        /**
         * processingThumbnail is a private constructor property, so it still counts in equals,
         * hashCode and copy, but outside code reaches it only through these two methods.
         */
        fun setProcessingThumbnail(processing: Boolean) {
            processingThumbnail = processing
        }

        fun isProcessingThumbnail(): Boolean = processingThumbnail

        data class Track(
            val id: String = "",
            val name: String = "",
            val language: String? = null,
            val groupIndex: Int = 0,
            val trackIndex: Int = 0,
            var isSelected: Boolean = false,
            val type: Int = 0,
            val iconVip: String = ""
        ) {
            /**
             * selected has no field of its own; it reads and writes isSelected, so setting it
             * changes the Track's equality.
             */
            var selected: Boolean
                get() = isSelected
                /**
                 * The JVM setter of isSelected is already named setSelected, so this setter is
                 * renamed to avoid the clash.
                 */
                @JvmName("setSelectedValue") set(value) {
                    isSelected = value
                }
        }

        /**
         * All fields except durationBackgroundLocal are text; timeWatched is the only one that can
         * change after construction, and it starts as "0", not "".
         */
        data class Episode(
            val id: String = "",
            val vodId: String = "",
            val name: String = "",
            val des: String = "",
            val horizontalImage: String = "",
            val ribbonEpisode: String = "",
            val duration: String = "",
            var timeWatched: String = "0",
            val durationS: String = "",
            val durationBackground: String = "",
            val durationBackgroundLocal: Int = -1
        )

        data class Bitrate(
            val id: String = "",
            val name: String = "",
            val description: String = "",
            val iconVip: String = "",
            val isMulticast: Boolean = false,
            val type: String = ""
        )

        data class PlaybackSpeed(
            val id: String = "",
            val name: String = "",
            val speed: Float = 1f
        )

        data class Thumbnail(
            val id: String = "",
            val time: Time = Time(),
            val frame: Frame = Frame(),
            val sheetName: String = "",
            val sheetPath: String = "",
            val uniqueId: String = ""
        ) {
            data class Time(val start: Long = 0, val end: Long = 0)

            data class Frame(val x: Int = 0, val y: Int = 0, val width: Int = 0, val height: Int = 0)
        }

        data class PreviewVideo(val buttonText: String = "")
    }

    /**
     * Inflates the layout straight into this ConstraintLayout, so the buttons are its children
     * before init wires them.
     */
    private val binding = PlayerViewControlBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The view's own listeners; dispatch merges them with the player's and calls each distinct one
     * once.
     */
    private val callbacks = mutableListOf<PlayerControlCallback>()
    private var player: IPlayer? = null
    private var enableDebug = false
    private var shopContentShowing = false
    private var liveChatEnabled = false
    /**
     * One Runnable instance is kept so that removeCallbacks can find and cancel the pending
     * refresh; a new lambda each time would not match it.
     */
    private val updateProgress = Runnable { refreshProgress() }

    init {
        with(binding) {
            playerBtBack.setOnClickListener { dispatch { it.onBackButton() } }
            playerBtPlayPause.setOnClickListener { togglePlayPause() }
            playerBtReplay.setOnClickListener { dispatch { it.onReplayButton() } }
            playerBtNext.setOnClickListener { dispatch { it.onNextButton(true) } }
            playerBtEpisodes.setOnClickListener { dispatch { it.onShowEpisode() } }
            playerBtReport.setOnClickListener { dispatch { it.onShowReportError() } }
            playerBtBuyPackage.setOnClickListener { dispatch { it.onClickBuyPackage() } }
            playerBtDebug.setOnClickListener {
                processDebugMode()
                dispatch { it.onDebugButton() }
            }
            // The button is hidden first, so a callback that checks isSkipIntroShowing already
            // sees false.
            playerBtSkipIntro.setOnClickListener {
                hideSkipIntro()
                dispatch { it.onSkipIntroButton() }
            }
            playerSbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // refreshProgress also sets progress, which fires this listener with fromUser
                    // false; without the check every refresh would seek. Progress is in ms, so
                    // dragging to 90000 seeks to 90 s, and a drag seeks once per change.
                    if (fromUser) player?.seek(progress.toLong())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
            // Starts hidden, so hideSkipIntro and requestFocusSkipIntro do nothing until the
            // button is made visible.
            playerBtSkipIntro.visibility = GONE
        }
    }

    /**
     * Returns the live list, not a copy; entries added through it skip the duplicate check, but
     * dispatch's distinct still calls each one only once.
     */
    fun playerControlCallback(): MutableList<PlayerControlCallback> = callbacks

    /** A control event reaches the view's callbacks and those registered on its player (IPlayer.addPlayerControlCallback). */
    private fun dispatch(event: (PlayerControlCallback) -> Unit) =
        (callbacks + player?.playerControlCallback().orEmpty()).distinct().forEach(event)

    fun addPlayerControlCallback(callback: PlayerControlCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun setPlayer(player: IPlayer?) {
        // With a null player refreshProgress returns at once, so the bar keeps the last values
        // shown.
        this.player = player
        refreshProgress()
    }

    fun show() {
        // Visibility is set before refreshProgress, because refreshProgress schedules the next
        // tick only while the view is VISIBLE.
        visibility = VISIBLE
        // A null Data hides the buy-package and episodes buttons and leaves seeking enabled.
        applyData(player?.dataPlayerControl())
        refreshProgress()
        binding.playerBtPlayPause.requestFocus()
        dispatch { it.show(false) }
    }

    fun hide(animate: Boolean = false) {
        // A second hide returns here, so callbacks hear hide only once per show.
        if (visibility != VISIBLE) return
        visibility = GONE
        removeCallbacks(updateProgress)
        dispatch { it.hide(animate) }
    }

    /**
     * No intro range reaches the controls, so the controls show without the skip-intro button.
     */
    fun checkAndRunSkipIntro() {
        if (!isSkipIntroShowing()) dispatch { it.onShowWithoutSkipIntro() }
    }

    fun hideSkipIntro() {
        // The early return keeps onHideSkipIntro from firing when the button is already hidden.
        if (!isSkipIntroShowing()) return
        binding.playerBtSkipIntro.visibility = GONE
        dispatch { it.onHideSkipIntro() }
    }

    fun isSkipIntroShowing(): Boolean = binding.playerBtSkipIntro.visibility == VISIBLE

    fun requestFocusSkipIntro() {
        if (isSkipIntroShowing()) binding.playerBtSkipIntro.requestFocus()
    }

    fun showShopContent(isVodOrTimeShift: Boolean, url: String?) {
        // Every call notifies the callbacks, even if the content is already showing;
        // hideShopContent notifies only on a real change.
        shopContentShowing = true
        dispatch { it.onShowShopContent() }
    }

    fun hideShopContent() {
        if (!shopContentShowing) return
        shopContentShowing = false
        dispatch { it.onHideShopContent() }
    }

    fun isShopContentShowing(): Boolean = shopContentShowing

    fun requestFocusShopContent() {
        // No view takes focus here; while the flag is set, the callbacks receive
        // onClickShopContent(true).
        if (shopContentShowing) dispatch { it.onClickShopContent(true) }
    }

    fun refreshLiveChatControlButton(selected: Boolean) {
        // Both this method and updateStateLiveChatControl write the same flag, so the last call
        // wins.
        liveChatEnabled = selected
    }

    fun updateStateLiveChatControl(enable: Boolean) {
        liveChatEnabled = enable
    }

    fun refreshFollowButton() {
        // With no player, or one that is not playing, the button is unselected.
        binding.playerBtPlayPause.isSelected = player?.isPlaying() == true
    }

    fun isEnableDebug(): Boolean = enableDebug

    fun processDebugMode() {
        // The debug button toggles this before it dispatches, so callbacks already read the new
        // value through isEnableDebug.
        enableDebug = !enableDebug
    }

    /**
     * While the controls show, BACK hides them and play/pause keys act on the player; the other keys
     * go to the focused button.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // While hidden, the method returns false without calling super, so no child receives the
        // key.
        if (event == null || visibility != VISIBLE) return false
        // Only key-down is handled here. After BACK's down hides the view, its up arrives while
        // the view is GONE and returns false.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    hide()
                    return true
                }
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    togglePlayPause()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * The buy-package and episodes buttons show when the data offers them; a live stream seeks only
     * when it is time-shifted.
     */
    private fun applyData(data: Data?) {
        with(binding) {
            playerBtBuyPackage.visibility = if (data?.showBuyPackage == true) VISIBLE else GONE
            playerBtEpisodes.visibility = if (data?.showEpisodes == true) VISIBLE else GONE
            // Example: live and not time-shifted gives false; a live time-shift, a VOD or null
            // data gives true.
            playerSbProgress.isEnabled = data == null || !data.isLive || data.isTimeShift
        }
    }

    private fun togglePlayPause() {
        // Without a player, a press does nothing and sends no event.
        val p = player ?: return
        if (p.isPlaying()) {
            p.pause(true)
            dispatch { it.onPauseButton() }
        } else {
            p.play(true)
            dispatch { it.onPlayButton() }
        }
        // Re-reads isPlaying after the call, so the button follows the player's actual state.
        refreshFollowButton()
    }

    private fun refreshProgress() {
        val p = player ?: return
        // Negative durations are clamped to 0, so the bar and labels never show below zero.
        val total = p.totalDuration().coerceAtLeast(0)
        val current = p.currentDuration().coerceAtLeast(0)
        with(binding) {
            // max is set before progress because SeekBar clamps progress to max. toInt keeps ms as
            // an Int, so values past Int.MAX_VALUE (about 24.8 days) wrap.
            playerSbProgress.max = total.toInt()
            playerSbProgress.progress = current.toInt()
            playerTvDurationCurrent.text = formatTime(current)
            playerTvDurationTotal.text = formatTime(total)
        }
        refreshFollowButton()
        // Removing before posting keeps at most one tick pending; once the view is hidden, no new
        // tick is posted and the loop ends.
        removeCallbacks(updateProgress)
        if (visibility == VISIBLE) postDelayed(updateProgress, 1000)
    }

    private fun formatTime(ms: Long): String {
        // Milliseconds below a whole second are dropped. Example: 3725000 ms is 3725 s, which
        // gives "01:02:05"; hours do not wrap, so 100 h gives "100:00:00".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(ms)
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
