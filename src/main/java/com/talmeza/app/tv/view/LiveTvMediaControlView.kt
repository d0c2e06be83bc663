/*
 * Draws and drives an overlay for live TV playback controlled by remote keys. It shows two title
 * lines, play and pause, next and previous schedule entries, 15-second seek steps, a stream
 * quality list, and audio and subtitle track lists. The host passes in a BasePlayer, channel data,
 * the schedule list and indexes through setters, and gets user choices back through
 * OnEventsOfPlayerListener callbacks. The setters only store values; showControls reads them when
 * the overlay goes from hidden to visible, and it sets visibility first because most update
 * methods return early while the view is hidden. A 7-second hide timer, a 200 ms progress loop
 * while paused, and a 1-second seek debounce are all posted with postDelayed on the view itself.
 * Keys arrive through dispatchKeyEvent, per-button key listeners and the grid views' key
 * callbacks.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talmeza.app.tv.R
import com.talmeza.app.tv.player.adapter.AudioAdapter
import com.talmeza.app.tv.player.adapter.PlayerLiveTvBitrateAdapter
import com.talmeza.app.tv.player.adapter.SubtitleAdapter
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.ChannelDetail
import com.talmeza.modules.core.model.ScheduleOfChannel
import com.talmeza.modules.player.BasePlayer
import com.talmeza.modules.player.OnEventsOfPlayerListener
import com.talmeza.modules.player.exoplayer.Audio
import com.talmeza.modules.player.exoplayer.Subtitle
import com.talmeza.modules.utils.DateTimeUtil

class LiveTvMediaControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Player whose state drives the overlay. While it is null, dispatchKeyEvent passes every key
     * to default handling, and most update methods leave the views as they are.
     */
    private var player: BasePlayer? = null
    /**
     * Receives each user choice made in the overlay. Every call on it is null-safe, so with no
     * listener the overlay still changes its own views but reports nothing.
     */
    private var eventsListener: OnEventsOfPlayerListener? = null
    /**
     * One instance serves as the click, key and focus listener for the buttons wired in
     * bindButtonClicks, and branches on the view id.
     */
    private var componentsListener = ComponentsListener()

    private var channelDetail: ChannelDetail? = null
    /**
     * Schedule entries for the channel. currentPositionScheduleOfChannel indexes into it, and next
     * and previous moves are made only while the new index stays inside this list.
     */
    private var scheduleList: List<ScheduleOfChannel>? = null
    /**
     * Index into scheduleList of the entry being viewed. The move methods change it before telling
     * the listener, so the listener receives the new index.
     */
    private var currentPositionScheduleOfChannel: Int = 0
    /**
     * Index into channelDetail.streams of the chosen quality. It preselects the bitrate list, and
     * isMulticastStream uses it to pick the stream to inspect.
     */
    private var currentBitrateIndex: Int = 0
    /**
     * Read only by updateFavoriteText, so a change shows up the next time the overlay is shown.
     */
    private var favoritedChannel: Boolean = false

    private lateinit var subtitleAdapter: SubtitleAdapter
    private lateinit var audioAdapter: AudioAdapter
    private lateinit var bitrateAdapter: PlayerLiveTvBitrateAdapter

    /**
     * Mirrors onAttachedToWindow and onDetachedFromWindow, so no timer is posted and no view
     * refreshed while the overlay is off the window.
     */
    private var attachedToWindow: Boolean = false

    /**
     * Self-reposting 200 ms loop, created lazily by updateProgress. It stays null until the
     * overlay is first shown while paused.
     */
    private var progressUpdater: Runnable? = null
    /**
     * Debounce that applies an accumulated seek one second after the last seek key. It is built
     * once in initProgressUpdater.
     */
    private var seekHideRunnable: Runnable? = null
    /**
     * Player position captured at the first press of a seek run. The seek target is this value
     * plus seekStepMillis.
     */
    private var seekStartPosition = 0L
    /**
     * Number of seek presses in the current run. A value of 1 marks the press that captures the
     * start position.
     */
    private var seekCount = 0
    /**
     * Signed sum of 15000 ms steps for the current run: positive for forward, negative for rewind.
     */
    private var seekStepMillis = 0

    /**
     * Posted by resetHideTimer. It is held in a val so that the same instance can later be removed
     * with removeCallbacks.
     */
    private val hideControlsRunnable = Runnable { hideControls() }
    /**
     * Read only by updateSeekButtons, which uses it to enable or disable the forward and rewind
     * buttons when the overlay is shown.
     */
    var enableSeek: Boolean = true

    init {
        // The layout can be swapped through the player_layout_id attribute, and without it the
        // default overlay layout is used. Every findViewById below assumes the chosen layout
        // carries the same ids.
        var layoutId: Int = R.layout.view_live_tv_media_control
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MediaControlView, 0, 0)
            try {
                layoutId = typedArray.getResourceId(R.styleable.MediaControlView_player_layout_id, layoutId)
            } finally {
                // Recycled in finally, so the TypedArray is released even if reading the attribute
                // throws.
                typedArray.recycle()
            }
        }
        // Inflates into this FrameLayout, so every child lookup below is made on this view.
        LayoutInflater.from(context).inflate(layoutId, this)
        // The overlay itself takes focus only when no child wants it, which lets requestFocus on
        // the buttons and lists win.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        // Progress and max start at zero, so the seek bar shows nothing until updateProgress reads
        // the player.
        findViewById<SeekBar>(R.id.sb_duration)!!.progress = 0
        findViewById<SeekBar>(R.id.sb_duration)!!.max = 0
        // These run after inflation because each one looks up child views. The adapters are
        // lateinit and must be assigned here before any update method submits lists to them.
        initProgressUpdater()
        initBitrateList()
        initSubtitleView()
        initAudioList()
        bindButtonClicks()
    }


    /**
     * The setters below only store values. Nothing on screen changes until showControls refreshes
     * the views on its next hidden-to-visible change.
     */
    fun setPlayer(player: BasePlayer?) {
        this.player = player
    }

    fun getPlayer(): BasePlayer? {
        return player
    }

    fun setOnEventsOfPlayerListener(listener: OnEventsOfPlayerListener?) {
        this.eventsListener = listener
    }

    fun getOnEventsOfPlayerListener(): OnEventsOfPlayerListener? {
        return eventsListener
    }

    fun setChannelDetail(channelDetail: ChannelDetail?) {
        this.channelDetail = channelDetail
    }

    fun getChannelDetail(): ChannelDetail? {
        return this.channelDetail
    }

    fun setScheduelOfChannel(schedule: List<ScheduleOfChannel>?) {
        this.scheduleList = schedule
    }

    fun getScheduelOfChannel(): List<ScheduleOfChannel>? {
        return this.scheduleList
    }

    /**
     * Stored as given. updateNextPrevButtons and the move methods compare it with scheduleList's
     * size, and updateTitleViews reads the entry at it while paused.
     */
    fun setCurrentPositionScheduleOfChannel(currentPositionScheduleOfChannel: Int) {
        this.currentPositionScheduleOfChannel = currentPositionScheduleOfChannel
    }

    fun getCurrentPositionScheduleOfChannel(): Int {
        return this.currentPositionScheduleOfChannel
    }

    /**
     * Stored as given. A click in the bitrate list also sets it, then reports the same position to
     * the listener.
     */
    fun setCurrentBitrateIndex(currentBitrateIndex: Int) {
        this.currentBitrateIndex = currentBitrateIndex
    }

    fun getCurrentBitrateIndex(): Int {
        return this.currentBitrateIndex
    }

    fun setFavoritedChannel(favoritedChannel: Boolean) {
        this.favoritedChannel = favoritedChannel
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set after super, so later calls to resetHideTimer are allowed to post the hide timer.
        attachedToWindow = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        // Stops the progress loop and the hide timer so neither one runs against the detached
        // overlay.
        removeCallbacks(progressUpdater)
        removeCallbacks(hideControlsRunnable)
    }

    private fun updateTitleViews() {
        // Like most update methods, this skips work while hidden or detached. showControls sets
        // visibility first so this guard passes.
        if (visibility != VISIBLE || !attachedToWindow) return
        if (player != null && channelDetail != null) {
            findViewById<TextView>(R.id.tv_title_english)!!.apply {
                // Falls back to name when aliasName is empty.
                text = if (channelDetail!!.aliasName == "") channelDetail!!.name
                else channelDetail!!.aliasName
                visibility = VISIBLE
            }

            findViewById<TextView>(R.id.tv_title_vietnam)!!.apply {
                // A null schedule or a negative index gives an empty second line.
                if (scheduleList != null && currentPositionScheduleOfChannel >= 0) {
                    // The outer check already makes player non-null, so this branch is taken while
                    // playing. Playing shows the title of the first entry whose position is 3, or
                    // nothing if there is none. Paused shows the entry at
                    // currentPositionScheduleOfChannel. Example: entries with positions 1, 2, 3
                    // while playing show the third title.
                    if ((player == null) || ((player != null) && (player!!.isPlaying()))) {
                        val liveIndex = scheduleList!!.indexOfFirst {
                            it.position == 3
                        }
                        if (liveIndex != -1) {
                            text = scheduleList!![liveIndex].title
                        } else {
                            text = ""
                        }
                    } else {
                        text =
                            scheduleList?.get(currentPositionScheduleOfChannel)?.title
                    }
                    visibility = VISIBLE
                } else {
                    text = ""
                    visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Shows or removes the audio and subtitle panel; GONE also frees its layout space.
     */
    private fun applyAudioAndSubtitlePanel(check: Boolean) {
        findViewById<ConstraintLayout>(R.id.cl_audio_and_subtitle).apply {
            if (check) visibility = VISIBLE
            else visibility = GONE
        }
    }

    /**
     * Used by the toggle button and its focus handler to decide whether to open or close the
     * panel.
     */
    private fun isAudioSubtitlePanelVisible(): Boolean {
        return findViewById<ConstraintLayout>(R.id.cl_audio_and_subtitle).visibility == VISIBLE
    }

    /**
     * The label and its list are always changed together, so neither one shows without the other.
     */
    private fun setAudioListVisible(check: Boolean) {
        if (check) {
            findViewById<TextView>(R.id.tv_audio).visibility = VISIBLE
            findViewById<CustomVerticalGridView>(R.id.vgv_audio).visibility = VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_audio).visibility = GONE
            findViewById<CustomVerticalGridView>(R.id.vgv_audio).visibility = GONE
        }
    }

    /**
     * Same pairing for the subtitle label and list.
     */
    private fun setSubtitleListVisible(check: Boolean) {
        if (check) {
            findViewById<TextView>(R.id.tv_subtitle).visibility = VISIBLE
            findViewById<CustomVerticalGridView>(R.id.vgv_subtitle).visibility = VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_subtitle).visibility = GONE
            findViewById<CustomVerticalGridView>(R.id.vgv_subtitle).visibility = GONE
        }
    }

    /**
     * Restarts the 7 s auto-hide. Any pending hide is removed first, so repeated calls push the
     * hide to 7000 ms after the latest call. Nothing is posted while detached, and
     * hideControlsRunnable calls hideControls.
     */
    fun resetHideTimer() {
        removeCallbacks(hideControlsRunnable)
        if (attachedToWindow) {
            postDelayed(hideControlsRunnable, 7 * 1000L)
        }
    }

    /**
     * A list counts only when it has more than one entry, since a single track offers no choice.
     * Subtitles take focus first when present, with the audio list shown beside them; with audio
     * only, the audio list takes focus. Example: 2 subtitles and 1 audio track show only the
     * subtitle list.
     */
    private fun focusTrackList() {
        val hasSub = (player?.getSubtitles()?.size ?: 0) > 1
        val hasAudio = (player?.getAudioTracks()?.size ?: 0) > 1
        if (hasSub) {
            setSubtitleListVisible(true)
            findViewById<CustomVerticalGridView>(R.id.vgv_subtitle)!!.requestFocus()
            if (hasAudio) setAudioListVisible(true)
        } else if (hasAudio) {
            setAudioListVisible(true)
            findViewById<CustomVerticalGridView>(R.id.vgv_audio)!!.requestFocus()
        }
    }

    /**
     * Public so the host can call it when tracks change. The toggle shows when either track list
     * has more than one entry. The panel is then closed and both lists refreshed, and each refresh
     * hides its own list until the toggle is pressed.
     */
    fun updateAudioSubtitleButton() {
        val hasSub = (player?.getSubtitles()?.size ?: 0) > 1
        val hasAudio = (player?.getAudioTracks()?.size ?: 0) > 1
        if (hasSub || hasAudio) {
            findViewById<ImageButton>(R.id.bt_show_audio_and_subtitle).visibility = VISIBLE
            applyAudioAndSubtitlePanel(false)
            updateSubtitleList()
            updateAudioList()
        } else {
            findViewById<ImageButton>(R.id.bt_show_audio_and_subtitle).visibility = GONE
        }
    }

    /**
     * The setting button shows for a multi-stream channel while playing, or for a multicast stream
     * in any state. Example: 3 streams while playing shows it; a single non-multicast stream makes
     * it GONE.
     */
    private fun updateSettingButton() {
        if (visibility != VISIBLE || !attachedToWindow) return
        if (player == null || channelDetail == null) return

        val isMultiBitrate = (channelDetail?.streams?.size ?: 0) > 1
        val isPlaying = player?.isPlaying() == true

        // This runs after updateSeekButtons in showControls, so its result replaces the visibility
        // that showSeekControls or hideSeekControls gave the button, but only when the guards
        // above pass.
        when {
            isMultiBitrate && isPlaying -> {
                findViewById<ImageButton>(R.id.bt_setting)?.visibility = VISIBLE
            }

            isMulticastStream() -> {
                findViewById<ImageButton>(R.id.bt_setting)?.visibility = VISIBLE
            }

            else -> {
                findViewById<ImageButton>(R.id.bt_setting)?.visibility = GONE
            }
        }
    }

    /**
     * Not guarded by visibility. Seek controls show only while paused on a non-multicast stream;
     * while playing, or with no player, the function buttons show instead.
     */
    private fun updateSeekButtons() {
        findViewById<ImageButton>(R.id.bt_forward).isEnabled = enableSeek
        findViewById<ImageButton>(R.id.bt_rewind).isEnabled = enableSeek
        if ((player == null) || (player!!.isPlaying())) {
            hideSeekControls()
        } else {
            if (isMulticastStream()) hideSeekControls()
            else showSeekControls()
        }
    }


    /**
     * The live button shows only while paused on a non-multicast stream. With no player, its
     * visibility is left as it is.
     */
    private fun updateLiveButton() {
        if (visibility != VISIBLE || !attachedToWindow) return
        player?.let {
            if (it.isPlaying()) {
                findViewById<Button>(R.id.bt_live).visibility = GONE
            } else {
                // hide Button Live when play multicast stream
                if (isMulticastStream()) {
                    findViewById<Button>(R.id.bt_live).visibility = GONE
                } else {
                    findViewById<Button>(R.id.bt_live).visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Next needs index + 1 < size, and previous needs index - 1 within [0, size). Example: with
     * size 5, index 4 disables next and enables previous, and index 0 disables previous. Disabled
     * buttons are also made unfocusable so D-pad navigation skips them. With no schedule list,
     * both buttons are left as they are.
     */
    private fun updateNextPrevButtons() {
        if (visibility != VISIBLE || !attachedToWindow) return

        scheduleList?.let {
            if ((currentPositionScheduleOfChannel + 1) < it.size) {
                findViewById<ImageButton>(R.id.bt_next).apply {
                    isEnabled = true
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
            } else {
                findViewById<ImageButton>(R.id.bt_next).apply {
                    isEnabled = false
                    isFocusable = false
                    isFocusableInTouchMode = false
                }
            }

            if (((currentPositionScheduleOfChannel - 1) < it.size) && ((currentPositionScheduleOfChannel - 1) >= 0)) {
                findViewById<ImageButton>(R.id.bt_previous).apply {
                    isEnabled = true
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
            } else {
                findViewById<ImageButton>(R.id.bt_previous).apply {
                    isEnabled = false
                    isFocusable = false
                    isFocusableInTouchMode = false
                }
            }
        }
    }

    private fun updateFavoriteText() {
        // The text switches between the favorite and unfavorite strings based on favoritedChannel.
        // A player must be set, even though none is read here.
        if (visibility != VISIBLE || !attachedToWindow || player == null) return
        if (!favoritedChannel) {
            findViewById<TextView>(R.id.bt_favorite)!!.text =
                context.getString(R.string.text_favorite)
        } else {
            findViewById<TextView>(R.id.bt_favorite)!!.text =
                context.getString(R.string.text_unfavorite)
        }
    }



    /**
     * Exactly one of play and pause is visible: play when isPlaying() is false, pause when it is
     * true. The visible one takes focus.
     */
    private fun updatePlayPauseButtons() {
        if (visibility != VISIBLE || !attachedToWindow) return
        if (player != null) {
            val isPlaying = player!!.isPlaying()
            findViewById<ImageButton>(R.id.bt_play).apply {
                if (isPlaying) {
                    // INVISIBLE rather than GONE keeps the button's layout space, so swapping play
                    // and pause does not move the views around them.
                    visibility = INVISIBLE
                } else {
                    visibility = VISIBLE
                    findViewById<ImageButton>(R.id.bt_play).requestFocus()
                }
            }
            findViewById<ImageButton>(R.id.bt_pause).apply {
                if (!isPlaying) {
                    visibility = INVISIBLE
                } else {
                    visibility = VISIBLE
                    findViewById<ImageButton>(R.id.bt_pause).requestFocus()
                }
            }
        }
    }

    /**
     * Needs both player and channelDetail. The grid gets one _20sdp row per entry (3 subtitles
     * give three rows) and preselects the first selected track, or 0 when none is selected. The
     * list is hidden at the end even when empty; focusTrackList shows it.
     */
    private fun updateSubtitleList() {
        if (visibility != VISIBLE || !attachedToWindow) return
        player?.let {
            channelDetail?.let { channelDetail ->
                val subtitles = it.getSubtitles()
                if (subtitles.isNotEmpty()) {
                    val listHeight = resources.getDimensionPixelSize(R.dimen._20sdp)
                    findViewById<CustomVerticalGridView>(R.id.vgv_subtitle).layoutParams.height =
                        listHeight * subtitles.size
                    var currentSubtitlePosition = subtitles.indexOfFirst { it.isSelected }
                    if (currentSubtitlePosition == -1) {
                        currentSubtitlePosition = 0
                    }
                    findViewById<CustomVerticalGridView>(R.id.vgv_subtitle)!!.selectedPosition =
                        currentSubtitlePosition
                    // toMutableList builds a new list, so the adapter holds its own list object
                    // rather than the player's.
                    subtitleAdapter.submitList(subtitles.toMutableList())
                }
                setSubtitleListVisible(false)
            }
        }
    }

    /**
     * Same steps as updateSubtitleList, for audio tracks: one row height per entry, the first
     * selected entry or 0, then the list is hidden.
     */
    private fun updateAudioList() {
        if (visibility != VISIBLE || !attachedToWindow) return
        player?.let {
            channelDetail?.let { channelDetail ->
                val audios = it.getAudioTracks()
                if (audios.isNotEmpty()) {
                    val listHeight = resources.getDimensionPixelSize(R.dimen._20sdp)
                    findViewById<CustomVerticalGridView>(R.id.vgv_audio).layoutParams.height =
                        listHeight * audios.size
                    var currentAudioPosition = audios.indexOfFirst { it.isSelected }
                    if (currentAudioPosition == -1) {
                        currentAudioPosition = 0
                    }
                    findViewById<CustomVerticalGridView>(R.id.vgv_audio)!!.selectedPosition =
                        currentAudioPosition
                    audioAdapter.submitList(audios.toMutableList())
                }
                setAudioListVisible(false)
            }
        }
    }

    /**
     * The list is filled only when there is more than one stream, with one _22sdp row each; both
     * the adapter and the grid point at currentBitrateIndex. The list is then hidden, so it
     * appears only through the setting button.
     */
    private fun updateBitrateList() {
        if (visibility != VISIBLE || !attachedToWindow || player == null || channelDetail == null) return
        channelDetail!!.streams?.let {
            if (it.isNotEmpty() && (it.size > 1)) {
                val listHeight = resources.getDimensionPixelSize(R.dimen._22sdp)
                findViewById<CustomVerticalGridView>(R.id.vgv_bitrate).layoutParams.height =
                    listHeight * it.size
                bitrateAdapter.setSelectedPosition(currentBitrateIndex, true)

                findViewById<CustomVerticalGridView>(R.id.vgv_bitrate).selectedPosition =
                    currentBitrateIndex
                bitrateAdapter.submitData(it.toMutableList())
            }
        }
        findViewById<CustomVerticalGridView>(R.id.vgv_bitrate).visibility = GONE
    }

    // show seekbar, all seek button and hide some function button
    private fun showSeekControls() {
        findViewById<TextView>(R.id.tv_current_duration)!!
            .visibility = VISIBLE
        findViewById<TextView>(R.id.tv_end_duration)!!
            .visibility = VISIBLE
        findViewById<SeekBar>(R.id.sb_duration)!!.visibility = VISIBLE

        findViewById<ImageButton>(R.id.bt_rewind)!!.visibility = VISIBLE
        findViewById<ImageButton>(R.id.bt_forward)!!.visibility = VISIBLE
        findViewById<ImageButton>(R.id.bt_next)!!.visibility = VISIBLE
        findViewById<ImageButton>(R.id.bt_previous)!!.visibility = VISIBLE

        // INVISIBLE keeps its slot. In showControls, updateSettingButton later sets the final
        // visibility.
        findViewById<ImageButton>(R.id.bt_setting)!!.visibility = INVISIBLE

        findViewById<TextView>(R.id.bt_report)!!.visibility = GONE
        findViewById<TextView>(R.id.bt_favorite)!!.visibility = GONE
        findViewById<TextView>(R.id.bt_schedule)!!.visibility = GONE
        findViewById<TextView>(R.id.bt_show_detail_video)!!.visibility = GONE
    }

    // hide seekbar, all seek button and show some function button
    private fun hideSeekControls() {
        findViewById<TextView>(R.id.tv_current_duration)!!.visibility = INVISIBLE
        findViewById<TextView>(R.id.tv_end_duration)!!.visibility = INVISIBLE
        findViewById<SeekBar>(R.id.sb_duration)!!.visibility = INVISIBLE

        findViewById<ImageButton>(R.id.bt_rewind)!!.visibility = INVISIBLE
        findViewById<ImageButton>(R.id.bt_forward)!!.visibility = INVISIBLE
        findViewById<ImageButton>(R.id.bt_next)!!.visibility = INVISIBLE
        findViewById<ImageButton>(R.id.bt_previous)!!.visibility = INVISIBLE

        findViewById<ImageButton>(R.id.bt_setting)!!.visibility = VISIBLE

        findViewById<TextView>(R.id.bt_report)!!.visibility = VISIBLE
        findViewById<TextView>(R.id.bt_favorite)!!.visibility = VISIBLE
        findViewById<TextView>(R.id.bt_schedule)!!.visibility = VISIBLE
        findViewById<TextView>(R.id.bt_show_detail_video)!!.visibility = VISIBLE
    }

    /**
     * Runs only while paused. It fills the labels and seek bar once, then starts a 200 ms loop
     * that keeps position and buffer in step. A value equal to the live offset is skipped, so that
     * label or bar keeps its previous value. Duration and max are set only here, because the loop
     * does not read them.
     */
    private fun updateProgress() {
        if (visibility != VISIBLE || !attachedToWindow) return
        if (player != null && !player!!.isPlaying()) {
            val position: Long = player?.getCurrentPosition() ?: 0L
            val duration: Long = player?.getDuration() ?: 0L
            val bufferedPosition: Long = player?.getBufferedPosition() ?: 0L

            val offset = player?.getLiveOffset()
            findViewById<SeekBar>(R.id.sb_duration)?.let {
                if (offset == null || position != offset) {
                    findViewById<TextView>(R.id.tv_current_duration)!!.text =
                        DateTimeUtil.formatDuration(position)
                    // Positions are in milliseconds and are narrowed to Int for the SeekBar.
                    findViewById<SeekBar>(R.id.sb_duration)!!.progress = position.toInt()
                }
                if (offset == null || duration != offset) {
                    findViewById<TextView>(R.id.tv_end_duration)!!.text =
                        DateTimeUtil.formatDuration(duration)
                    findViewById<SeekBar>(R.id.sb_duration)!!.max = duration.toInt()
                }
                if (offset == null || bufferedPosition != offset) {
                    findViewById<SeekBar>(R.id.sb_duration)!!.secondaryProgress =
                        bufferedPosition.toInt()
                }
            }

            // Created on first use and then reused. The lambda reads the property, so each run
            // posts the same instance again 200 ms later, until hideControls, seekByKey or
            // detaching removes it.
            if (progressUpdater == null) {
                progressUpdater = Runnable {
                    val currentPosition: Long = getPlayer()?.getCurrentPosition() ?: 0L
                    val currentBufferedPosition: Long = getPlayer()?.getBufferedPosition() ?: 0L
                    val currentOffset = getPlayer()?.getLiveOffset()

                    if (currentOffset == null || currentPosition != currentOffset) {
                        findViewById<TextView>(R.id.tv_current_duration)!!.text =
                            DateTimeUtil.formatDuration(currentPosition)
                        findViewById<SeekBar>(R.id.sb_duration)!!.progress = currentPosition.toInt()
                    }
                    if (currentOffset == null || currentBufferedPosition != currentOffset) {
                        findViewById<SeekBar>(R.id.sb_duration)!!.secondaryProgress =
                            currentBufferedPosition.toInt()
                    }
                    postDelayed(progressUpdater, 200)
                }
            }
            // Removing first leaves a single loop running when updateProgress is called again
            // while one is still pending.
            removeCallbacks(progressUpdater)
            postDelayed(progressUpdater, 200)
        }
    }

    /**
     * Fast forward and rewind are handled on every down event, auto-repeat included, so holding
     * the key keeps adding 15 s steps. The other media keys act only on the first down event, and
     * any key not handled here goes to default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (player == null) return super.dispatchKeyEvent(event)
        val keyCode = event?.keyCode
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                showControls()
                seekByKey(findViewById<ImageButton>(R.id.bt_forward))
                return true
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                showControls()
                seekByKey(findViewById<ImageButton>(R.id.bt_rewind))
                return true
            } else if (event.repeatCount == 0) {
                when (keyCode) {
                    // Toggles by clicking whichever of play and pause is visible. If neither is
                    // visible, the key falls through to default dispatch.
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                        showControls()
                        if (findViewById<ImageButton>(R.id.bt_play)!!.visibility == VISIBLE) {
                            findViewById<ImageButton>(R.id.bt_play)!!.performClick()
                            return true
                        } else if (findViewById<ImageButton>(R.id.bt_pause)!!.visibility == VISIBLE) {
                            findViewById<ImageButton>(R.id.bt_pause)!!.performClick()
                            return true
                        }
                    }

                    KeyEvent.KEYCODE_MEDIA_PLAY -> {
                        showControls()
                        findViewById<ImageButton>(R.id.bt_play)!!.performClick()
                        return true
                    }

                    KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                        showControls()
                        findViewById<ImageButton>(R.id.bt_pause)!!.performClick()
                        return true
                    }

                    // Hardware next and previous keys pass fromUserAction false, while the
                    // on-screen buttons pass true.
                    KeyEvent.KEYCODE_MEDIA_NEXT -> {
                        moveToNextChannel(false)
                        return true
                    }

                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                        moveToPreviousChannel(false)
                        return true
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * True when the stream at currentBitrateIndex has an id containing the marker text below. A
     * null channel, stream list or id gives false, and so does any exception from the lookup, such
     * as an index outside streams.
     */
    private fun isMulticastStream(): Boolean {
        return try {
            channelDetail?.streams?.get(currentBitrateIndex)?.id?.contains("xxhbadxx/multicast") == true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A click applies only when the player accepts the track. The adapter then marks it, the
     * listener receives the position through onPlayerStateChanged, the panel closes and the
     * overlay hides. A refused track changes nothing.
     */
    private fun initAudioList() {
        audioAdapter = AudioAdapter(context)
        audioAdapter.onItemClickListener = (object : OnItemClickedListener<Audio> {
            override fun onItemClicked(position: Int, data: Audio?) {
                data ?: return
                if (player?.selectAudio(data) == true) {
                    audioAdapter.updateSelection(position)
                    eventsListener?.onPlayerStateChanged(position)
                    applyAudioAndSubtitlePanel(false)
                    hideControls()
                }
            }
        })
        // A single centred column, sized to its content.
        findViewById<CustomVerticalGridView>(R.id.vgv_audio)!!.apply {
            setGravity(Gravity.CENTER)
            setNumColumns(1)
            setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            adapter = audioAdapter
        }

        // Each grid callback starts with showControls, which on a visible overlay only restarts
        // the hide timer. Right leaves the list for the toggle button only while the subtitle list
        // is hidden; otherwise it returns false and does not consume the key.
        findViewById<CustomVerticalGridView>(R.id.vgv_audio)!!.onKeyRightToNextItemFunc = {
            showControls()
            //if subtitle list still show, can not move focus to right button
            if (findViewById<CustomVerticalGridView>(R.id.vgv_subtitle)!!.visibility != VISIBLE) {
                applyAudioAndSubtitlePanel(false)
                findViewById<ImageButton>(R.id.bt_show_audio_and_subtitle).requestFocus()
                true
            } else false
        }

        // Left always closes the panel and returns focus to the toggle button.
        findViewById<CustomVerticalGridView>(R.id.vgv_audio)!!.onKeyLeftFunc = {
            showControls()
            applyAudioAndSubtitlePanel(false)
            findViewById<ImageButton>(R.id.bt_show_audio_and_subtitle).requestFocus()
            true
        }

        // Down on the last entry moves focus to the first visible of the toggle button, play and
        // pause. On any other entry, or when none of them is visible, it returns false. Example:
        // with 2 entries at position 1, 1 + 1 >= 2, so focus leaves the list.
        findViewById<CustomVerticalGridView>(R.id.vgv_audio)!!.onKeyDownToOtherViewFunc = {
            showControls()
            val currentPosition = findViewById<CustomVerticalGridView>(R.id.vgv_audio)!!
                .getSelectedPosition()
            if (currentPosition + 1 >= audioAdapter.currentList.size) {
                if (findViewById<ImageButton>(R.id.bt_show_audio_and_subtitle).visibility == VISIBLE) {
                    findViewById<ImageButton>(R.id.bt_show_audio_and_subtitle).requestFocus()
                    true
                } else if (findViewById<ImageButton>(R.id.bt_play).visibility == VISIBLE) {
                    findViewById<ImageButton>(R.id.bt_play).requestFocus()
                    true
                } else if (findViewById<ImageButton>(R.id.bt_pause).visibility == VISIBLE) {
                    findViewById<ImageButton>(R.id.bt_pause).requestFocus()
                    true
                } else false
            } else false
        }

        // Up is not consumed; this call only keeps the overlay alive.
        findViewById<CustomVerticalGridView>(R.id.vgv_audio)!!.onKeyUpToOtherViewFunc = {
            showControls()
            false
        }
    }

    /**
     * A click stores the position as currentBitrateIndex, reports it through onRenderedFirstFrame
     * and hides the overlay. The stream itself is not switched in this view.
     */
    private fun initBitrateList() {
        bitrateAdapter = PlayerLiveTvBitrateAdapter(context)
        bitrateAdapter.itemClickListener = (object :
            com.talmeza.modules.callback.OnItemClickedListener<ChannelDetail.Stream> {
            override fun onItemClicked(position: Int, data: ChannelDetail.Stream?) {
                data ?: return
                setCurrentBitrateIndex(position)
                eventsListener?.onRenderedFirstFrame(position)
                hideControls()
            }
        })
        findViewById<CustomVerticalGridView>(R.id.vgv_bitrate)!!.apply {
            setGravity(Gravity.CENTER)
            setNumColumns(1)
            setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            adapter = bitrateAdapter
        }

        // Right moves the selection one row down the list and returns false at the last row.
        // Example: with 3 rows, pressing right at row 2 moves nothing.
        findViewById<CustomVerticalGridView>(R.id.vgv_bitrate).onKeyRightToNextItemFunc = {
            showControls()
            val currentPosition =
                findViewById<CustomVerticalGridView>(R.id.vgv_bitrate).selectedPosition
            if ((currentPosition + 1) < bitrateAdapter.currentList.size) {
                findViewById<CustomVerticalGridView>(R.id.vgv_bitrate)
                    .selectedPosition = currentPosition + 1
                true
            } else false
        }

        // Left is not consumed.
        findViewById<CustomVerticalGridView>(R.id.vgv_bitrate).onKeyLeftToNextItemFunc = {
            showControls()
            false
        }

        // Down on the last row moves focus to the first visible of setting, play and pause.
        findViewById<CustomVerticalGridView>(R.id.vgv_bitrate).onKeyDownToOtherViewFunc = {
            showControls()
            val currentPosition =
                findViewById<CustomVerticalGridView>(R.id.vgv_bitrate).selectedPosition
            if ((currentPosition + 1) >= bitrateAdapter.currentList.size) {
                if (findViewById<ImageButton>(R.id.bt_setting).visibility == VISIBLE) {
                    findViewById<ImageButton>(R.id.bt_setting).requestFocus()
                    true
                } else if (findViewById<ImageButton>(R.id.bt_play).visibility == VISIBLE) {
                    findViewById<ImageButton>(R.id.bt_play).requestFocus()
                    true
                } else if (findViewById<ImageButton>(R.id.bt_pause).visibility == VISIBLE) {
                    findViewById<ImageButton>(R.id.bt_pause).requestFocus()
                    true
                } else false
            } else false
        }

        findViewById<CustomVerticalGridView>(R.id.vgv_bitrate).onKeyUpToOtherViewFunc = {
            showControls()
            false
        }

    }

    /**
     * Same flow as the audio list: the click applies only if selectSubtitle returns true. The
     * adapter then marks the item, onRepeatModeChanged receives the position, the panel closes and
     * the overlay hides.
     */
    private fun initSubtitleView() {
        subtitleAdapter = SubtitleAdapter(context)
        subtitleAdapter.onItemClickedListener = (object : OnItemClickedListener<Subtitle> {
            override fun onItemClicked(position: Int, data: Subtitle?) {
                data ?: return
                if (player?.selectSubtitle(data) == true) {
                    subtitleAdapter.selectItem(position)
                    eventsListener?.onRepeatModeChanged(position)
                    applyAudioAndSubtitlePanel(false)
                    hideControls()
                }
            }
        })
        findViewById<CustomVerticalGridView>(R.id.vgv_subtitle)!!.apply {
            setGravity(Gravity.CENTER)
            setNumColumns(1)
            setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            adapter = subtitleAdapter
        }

        // Right always closes the panel and returns focus to the toggle button.
        findViewById<CustomVerticalGridView>(R.id.vgv_subtitle)!!.onKeyRightToNextItemFunc = {
            showControls()
            applyAudioAndSubtitlePanel(false)
            findViewById<ImageButton>(R.id.bt_show_audio_and_subtitle).requestFocus()
            true
        }

        // Left leaves the list only while the audio list is hidden; otherwise it returns false.
        findViewById<CustomVerticalGridView>(R.id.vgv_subtitle)!!.onKeyLeftFunc = {
            showControls()
            //if audio list still show, can not move focus to right button
            if (findViewById<CustomVerticalGridView>(R.id.vgv_audio)!!.visibility != VISIBLE) {
                applyAudioAndSubtitlePanel(false)
                findViewById<ImageButton>(R.id.bt_show_audio_and_subtitle).requestFocus()
                true
            } else false
        }

        // Down at the last entry moves focus to the toggle button, play or pause, in the same
        // order as the audio list.
        findViewById<CustomVerticalGridView>(R.id.vgv_subtitle)!!.onKeyDownToOtherViewFunc = {
            showControls()
            val currentPosition = findViewById<CustomVerticalGridView>(R.id.vgv_subtitle)
                .getSelectedPosition()
            if (currentPosition + 1 >= subtitleAdapter.getCurrentList().size) {
                if (findViewById<ImageButton>(R.id.bt_show_audio_and_subtitle).visibility == VISIBLE) {
                    findViewById<ImageButton>(R.id.bt_show_audio_and_subtitle).requestFocus()
                    true
                } else if (findViewById<ImageButton>(R.id.bt_play).visibility == VISIBLE) {
                    findViewById<ImageButton>(R.id.bt_play).requestFocus()
                    true
                } else if (findViewById<ImageButton>(R.id.bt_pause).visibility == VISIBLE) {
                    findViewById<ImageButton>(R.id.bt_pause).requestFocus()
                    true
                } else false
            } else false
        }

        findViewById<CustomVerticalGridView>(R.id.vgv_subtitle)!!.onKeyUpToOtherViewFunc = {
            showControls()
            false
        }
    }

    /**
     * Builds only the seek debounce; progressUpdater is created in updateProgress.
     */
    private fun initProgressUpdater() {
        if (seekHideRunnable == null) {
            // Applies the accumulated seek once no seek key has arrived for one second. The target
            // is clamped to [0, duration], and no seek is made on live playback. seekStartPosition
            // and seekCount go back to zero so the next press starts a new run. seekStepMillis is
            // not reset here, because the first press of the next run clears it.
            seekHideRunnable = Runnable {
                // Drops any other pending copy so the seek is applied once per run.
                removeCallbacks(seekHideRunnable)
                findViewById<TextView>(R.id.tv_seek_duration)!!.visibility = GONE
                val duration: Long = getPlayer()?.getDuration() ?: 0L
                val liveOffset: Long = getPlayer()?.getLiveOffset() ?: 0L
                // Example: start 10000 with two rewinds gives -20000, which is clamped to 0. Start
                // 50000 with three forwards on a 60000 duration gives 95000, which is clamped to
                // 60000.
                var position = seekStartPosition + seekStepMillis
                // check condition before apply
                if (position < 0) {
                    position = 0
                } else if (position > duration) {
                    position = duration
                }
                // After the clamp the range checks always hold, so whether the seek happens
                // depends only on duration differing from the live offset. A missing offset is
                // read as 0 here.
                if (duration != liveOffset && 0 <= position && duration >= position) {
                    getPlayer()?.seekTo(position)
                }
                seekStartPosition = 0
                seekCount = 0
                // updateProgress refreshes the labels while the overlay is still visible;
                // hideControls then hides it and removes the loop again.
                updateProgress()
                hideControls()
            }
        }
    }

    /**
     * Play, pause, next and previous get click handlers. Forward and rewind get key handlers
     * instead, so ENTER or the centre key starts a seek step. The text and function buttons also
     * get focus handlers for highlighting.
     */
    private fun bindButtonClicks() {
        findViewById<ImageButton>(R.id.bt_play)!!.setOnClickListener(componentsListener)
        findViewById<ImageButton>(R.id.bt_pause)!!.setOnClickListener(componentsListener)
        findViewById<ImageButton>(R.id.bt_next)!!.setOnClickListener(componentsListener)
        findViewById<ImageButton>(R.id.bt_previous)!!.setOnClickListener(componentsListener)
        findViewById<ImageButton>(R.id.bt_forward)!!.setOnKeyListener(componentsListener)
        findViewById<ImageButton>(R.id.bt_rewind)!!.setOnKeyListener(componentsListener)
        findViewById<ImageButton>(R.id.bt_setting)!!.setOnClickListener(componentsListener)
        findViewById<ImageButton>(R.id.bt_setting)!!.onFocusChangeListener =
            componentsListener

        findViewById<Button>(R.id.bt_live)!!.setOnClickListener(componentsListener)
        findViewById<Button>(R.id.bt_live)!!.onFocusChangeListener = componentsListener

        findViewById<TextView>(R.id.bt_favorite)!!.setOnClickListener(componentsListener)
        findViewById<TextView>(R.id.bt_favorite)!!.onFocusChangeListener =
            componentsListener

        findViewById<TextView>(R.id.bt_report)!!.setOnClickListener(componentsListener)
        findViewById<TextView>(R.id.bt_report)!!.onFocusChangeListener = componentsListener

        findViewById<TextView>(R.id.bt_schedule)!!.setOnClickListener(componentsListener)
        findViewById<TextView>(R.id.bt_schedule)!!.onFocusChangeListener = componentsListener

        findViewById<TextView>(R.id.bt_show_detail_video)!!.setOnClickListener(componentsListener)
        findViewById<TextView>(R.id.bt_show_detail_video)!!.onFocusChangeListener =
            componentsListener

        findViewById<ImageButton>(R.id.bt_show_audio_and_subtitle)!!
            .setOnClickListener(componentsListener)
        findViewById<ImageButton>(R.id.bt_show_audio_and_subtitle)!!
            .onFocusChangeListener = componentsListener
    }

    /**
     * An inner class, so it can reach the overlay's views, player and listener.
     */
    private inner class ComponentsListener : View.OnClickListener, View.OnKeyListener,
        View.OnFocusChangeListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                // After a successful start, focus moves to pause so the next press pauses, and the
                // listener is told through onResume.
                R.id.bt_play -> {
                    // resume current video
                    // if player fails to resume, don't change the view
                    if (player?.start() == true) {
                        findViewById<ImageButton>(R.id.bt_play).visibility = View.INVISIBLE
                        findViewById<ImageButton>(R.id.bt_pause).visibility = View.VISIBLE
                        findViewById<ImageButton>(R.id.bt_pause).requestFocus()
                        eventsListener?.onResume()
                    }
                }

                // After a pause that returns true, play becomes visible and takes focus, and the
                // listener is told through onRetry.
                R.id.bt_pause -> {
                    // pause current video
                    if (player?.pause() == true) {
                        findViewById<ImageButton>(R.id.bt_pause).visibility = View.INVISIBLE
                        findViewById<ImageButton>(R.id.bt_play).visibility = View.VISIBLE
                        findViewById<ImageButton>(R.id.bt_play).requestFocus()
                        eventsListener?.onRetry()
                    }
                }

                // Toggles the bitrate list. Opening it gives it focus, closes the audio and
                // subtitle panel so only one list shows, and calls onLoading.
                R.id.bt_setting -> {
                    val isShow = findViewById<CustomVerticalGridView>(R.id.vgv_bitrate)?.visibility == VISIBLE
                    if (isShow) {
                        findViewById<CustomVerticalGridView>(R.id.vgv_bitrate)?.visibility = GONE
                    } else {
                        findViewById<CustomVerticalGridView>(R.id.vgv_bitrate)!!.visibility =
                            VISIBLE
                        findViewById<CustomVerticalGridView>(R.id.vgv_bitrate).requestFocus()
                        applyAudioAndSubtitlePanel(false)
                        eventsListener?.onLoading()
                    }
                }

                // On-screen next and previous pass fromUserAction true.
                R.id.bt_next -> {
                    moveToNextChannel(true)
                }

                R.id.bt_previous -> {
                    moveToPreviousChannel(true)
                }

                // Each of these buttons hides the overlay before calling its listener method, so
                // the host takes over with the overlay already gone.
                R.id.bt_live -> {
                    hideControls()
                    eventsListener?.onAdStart()
                }

                R.id.bt_report -> {
                    hideControls()
                    eventsListener?.onBufferingEnd()
                }

                R.id.bt_schedule -> {
                    hideControls()
                    eventsListener?.onBuffering()
                }

                R.id.bt_favorite -> {
                    hideControls()
                    eventsListener?.onSeekEnd()
                }

                R.id.bt_show_detail_video -> {
                    hideControls()
                    eventsListener?.onSeekStart()
                }

                // Toggles the panel. Opening it hides the bitrate list, then shows and focuses the
                // track lists through focusTrackList.
                R.id.bt_show_audio_and_subtitle -> {
                    if (isAudioSubtitlePanelVisible()) {
                        applyAudioAndSubtitlePanel(false)
                    } else {
                        applyAudioAndSubtitlePanel(true)
                        findViewById<CustomVerticalGridView>(R.id.vgv_bitrate)!!.visibility =
                            GONE
                        focusTrackList()
                    }
                }
            }
        }

        /**
         * Focused text buttons get the accent colour and their focused icon; losing focus restores
         * white text and the normal icon.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            when (v?.id) {
                R.id.bt_report -> if (hasFocus) {
                    findViewById<TextView>(R.id.bt_report)!!.setTextColor(
                        context.resources.getColor(
                            R.color.colorAccent
                        )
                    )
                    findViewById<TextView>(R.id.bt_report)!!.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_report_error_focused, 0, 0
                    )
                } else {
                    findViewById<TextView>(R.id.bt_report)!!.setTextColor(
                        context.resources.getColor(
                            R.color.colorWhite
                        )
                    )
                    findViewById<TextView>(R.id.bt_report)!!.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_report_error, 0, 0
                    )
                }

                R.id.bt_schedule -> if (hasFocus) {
                    findViewById<TextView>(R.id.bt_schedule)!!.setTextColor(
                        context.resources.getColor(
                            R.color.colorAccent
                        )
                    )
                    findViewById<TextView>(R.id.bt_schedule)!!.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_schedule_focused, 0, 0
                    )
                } else {
                    findViewById<TextView>(R.id.bt_schedule)!!.setTextColor(
                        context.resources.getColor(
                            R.color.colorWhite
                        )
                    )
                    findViewById<TextView>(R.id.bt_schedule)!!.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_schedule, 0, 0
                    )
                }

                R.id.bt_favorite -> if (hasFocus) {
                    findViewById<TextView>(R.id.bt_favorite)!!.setTextColor(
                        ContextCompat.getColor(context, R.color.colorAccent)
                    )
                    findViewById<TextView>(R.id.bt_favorite)!!.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_favorite_channel_focused, 0, 0
                    )
                } else {
                    findViewById<TextView>(R.id.bt_favorite)!!.setTextColor(
                        ContextCompat.getColor(context, R.color.colorWhite)
                    )
                    findViewById<TextView>(R.id.bt_favorite)!!.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_favorite_channel, 0, 0
                    )
                }

                R.id.bt_show_detail_video -> {
                    if (hasFocus) {
                        findViewById<TextView>(R.id.bt_show_detail_video)!!.setTextColor(
                            ContextCompat.getColor(context, R.color.colorAccent)
                        )
                        findViewById<TextView>(R.id.bt_show_detail_video)!!
                            .setCompoundDrawablesWithIntrinsicBounds(
                                0, R.drawable.ic_bug_report_focused, 0, 0
                            )
                    } else {
                        findViewById<TextView>(R.id.bt_show_detail_video)!!.setTextColor(
                            ContextCompat.getColor(context, R.color.colorWhite)
                        )
                        findViewById<TextView>(R.id.bt_show_detail_video)!!
                            .setCompoundDrawablesWithIntrinsicBounds(
                                0, R.drawable.ic_bug_report, 0, 0
                            )
                    }
                }

                // When focus lands on the toggle button, an open panel closes, so leaving a list
                // by key also closes it.
                R.id.bt_show_audio_and_subtitle -> {
                    if (hasFocus && isAudioSubtitlePanelVisible()) {
                        applyAudioAndSubtitlePanel(false)
                    }
                }

                // When focus returns to the setting button, an open bitrate list closes.
                R.id.bt_setting -> {
                    if (hasFocus) {
                        if (findViewById<CustomVerticalGridView>(R.id.vgv_bitrate)!!.visibility == VISIBLE) {
                            findViewById<CustomVerticalGridView>(R.id.vgv_bitrate)!!.visibility =
                                GONE
                        }
                    }
                }

                // The live text is white while focused and light red otherwise.
                R.id.bt_live -> {
                    if (hasFocus) {
                        findViewById<Button>(R.id.bt_live)!!.setTextColor(
                            context.resources
                                .getColor(R.color.colorWhite)
                        )
                    } else {
                        findViewById<Button>(R.id.bt_live)!!.setTextColor(
                            context.resources
                                .getColor(android.R.color.holo_red_light),
                        )
                    }
                }
            }
        }

        /**
         * Only down events of ENTER and the D-pad centre start a seek step. seekByKey always
         * returns true, so those key events are consumed here.
         */
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (event?.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    return seekByKey(v)
                }
            }
            return false
        }
    }

    /**
     * Does nothing when already hidden. It cancels the progress loop and the hide timer, but a
     * pending seek debounce still runs, applies its seek and calls this again.
     */
    fun hideControls() {
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
            removeCallbacks(progressUpdater)
            removeCallbacks(hideControlsRunnable)
        }
    }

    /**
     * The refresh runs only on a hidden-to-visible change, with visibility set first so the update
     * guards pass; calling this while visible only restarts the 7 s hide timer. Order matters:
     * updateSettingButton follows updateSeekButtons so its setting visibility wins,
     * updateBitrateList hides the bitrate list, and updatePlayPauseButtons near the end gives
     * focus to play or pause.
     */
    fun showControls() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE

            updateSeekButtons()
            updateAudioSubtitleButton()
            updateSettingButton()
            updateLiveButton()
            updateBitrateList()
            updateTitleViews()
            updateFavoriteText()
            updateNextPrevButtons()
            updatePlayPauseButtons()
            updateProgress()
        }
        resetHideTimer()
    }

    /**
     * Public entry for the host; it reports fromUserAction false.
     */
    fun playPreviousChannel() {
        moveToPreviousChannel(fromUserAction = false)
    }

    fun playNextChannel() {
        moveToNextChannel(fromUserAction = false)
    }

    /**
     * Moves only when index - 1 falls inside scheduleList; a null list gives a bound of -1, so
     * nothing moves. Example: index 3 becomes 2, the overlay hides, and onLoadingFlagChanged
     * receives 2.
     */
    private fun moveToPreviousChannel(fromUserAction: Boolean) {
        val previousIndex = currentPositionScheduleOfChannel - 1
        if (previousIndex >= 0 && previousIndex < (scheduleList?.size ?: -1)) {
            currentPositionScheduleOfChannel = previousIndex
            hideControls()
            eventsListener?.onLoadingFlagChanged(previousIndex, fromUserAction)
        }
    }

    /**
     * Moves only when index + 1 < size, and a null list gives a bound of -1. Example: with 3
     * entries, index 2 stays, while index 1 becomes 2 and onPlayWhenReadyChanged receives 2.
     */
    private fun moveToNextChannel(fromUserAction: Boolean) {
        val nextIndex = currentPositionScheduleOfChannel + 1
        if (nextIndex < (scheduleList?.size ?: -1)) {
            currentPositionScheduleOfChannel = nextIndex
            hideControls()
            eventsListener?.onPlayWhenReadyChanged(nextIndex, fromUserAction)
        }
    }

    /**
     * Called for each seek key, from the forward and rewind buttons or the media keys. It stops
     * the hide timer and the progress loop so the overlay and preview hold still, updates the
     * preview label, and restarts a 1 s debounce after which seekHideRunnable seeks and hides.
     */
    private fun seekByKey(v: View?): Boolean {
        removeCallbacks(hideControlsRunnable)
        removeCallbacks(progressUpdater)

        val maxProgress: Long = player?.getDuration() ?: 0L
        val currentProgress: Long = player?.getCurrentPosition() ?: 0L
        // A null offset counts as not live here, so the press is counted; on live playback the
        // press only restarts the debounce.
        val liveOffset = player?.getLiveOffset()
        // check seek condition before seeking
        // if player is in live then don't do anything
        if (liveOffset == null || maxProgress != liveOffset) {
            // seekCount counts every press whatever its direction, while seekStepMillis sums the
            // signed step of each key. Two forwards followed by one rewind therefore give start +
            // 15000.
            seekCount++
            if (seekCount == 1) {
                // The first press of a run captures the start position and clears the step left
                // over from the previous run.
                seekStartPosition = currentProgress
                seekStepMillis = 0
            }
            // The step direction depends only on whether the source view is the forward button;
            // the media keys pass the button views as well.
            seekStepMillis += if (v?.id == R.id.bt_forward) (15 * 1000) else -(15 * 1000)
            var positionMillis = seekStartPosition + seekStepMillis
            // Only the upper bound is applied to the preview. Example: start 50000, two forwards
            // and a 60000 duration show 60000. The clamp at 0 happens when the seek is applied.
            if (positionMillis >= maxProgress) {
                positionMillis = maxProgress
            }
            findViewById<TextView>(R.id.tv_seek_duration)!!.text =
                context.resources.getString(
                    R.string.text_seek_duration_format_with_args,
                    DateTimeUtil.formatDuration(positionMillis),
                    DateTimeUtil.formatDuration(maxProgress)
                )
            findViewById<TextView>(R.id.tv_seek_duration)!!.visibility = VISIBLE
        }

        // Every press restarts the one-second wait, so a quick burst of presses ends in a single
        // seek.
        removeCallbacks(seekHideRunnable)
        postDelayed(seekHideRunnable, 1000L)
        return true
    }
}
