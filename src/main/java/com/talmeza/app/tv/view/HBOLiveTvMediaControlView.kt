/*
 * Shows playback controls over a live channel: a frame that inflates a control layout, which the
 * player_layout_id attribute can replace, and routes button clicks, key presses and focus changes
 * through one shared listener. Actions go to the BasePlayer or out through
 * OnEventsOfPlayerListener callbacks. showController makes the frame visible, refreshes every
 * control from player, channelDetail and the schedule list, and arms a 7 second auto-hide;
 * hideController hides it and cancels the pending hide and the progress ticker. Seek keys add 15
 * second steps to seek state shared with ForwardRewindRunnable, which performs the real seek one
 * second after the last press. Most refresh methods return early unless the view is visible,
 * attached and has a player, so player should be set before showController is called.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.talmeza.app.tv.R
import com.talmeza.app.tv.player.adapter.PlayerLiveTvBitrateAdapter
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.ChannelDetail
import com.talmeza.modules.core.model.ScheduleOfChannel
import com.talmeza.modules.player.BasePlayer
import com.talmeza.modules.player.OnEventsOfPlayerListener
import com.talmeza.modules.utils.DateTimeUtil

class HBOLiveTvMediaControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val tv_seek_duration: android.widget.TextView get() = findViewById(R.id.tv_seek_duration)
    val bt_play: androidx.appcompat.widget.AppCompatButton get() = findViewById(R.id.bt_play)
    val bt_pause: android.widget.ImageButton get() = findViewById(R.id.bt_pause)
    val bt_setting: android.widget.ImageButton get() = findViewById(R.id.bt_setting)
    val bt_live: android.widget.Button get() = findViewById(R.id.bt_live)
    val bt_report: android.widget.TextView get() = findViewById(R.id.bt_report)
    val bt_schedule: androidx.appcompat.widget.AppCompatButton get() = findViewById(R.id.bt_schedule)
    val bt_favorite: androidx.appcompat.widget.AppCompatButton get() = findViewById(R.id.bt_favorite)
    val bt_forward: android.widget.ImageButton get() = findViewById(R.id.bt_forward)
    val vgv_bitrate: com.talmeza.app.tv.view.CustomVerticalGridView get() = findViewById(R.id.vgv_bitrate)
    val sb_duration: android.widget.SeekBar get() = findViewById(R.id.sb_duration)
    val tv_current_duration: android.widget.TextView get() = findViewById(R.id.tv_current_duration)
    val tv_end_duration: android.widget.TextView get() = findViewById(R.id.tv_end_duration)
    val tv_title_english: android.widget.TextView get() = findViewById(R.id.tv_title_english)
    val tv_title_vietnam: android.widget.TextView get() = findViewById(R.id.tv_title_vietnam)
    val tv_bitrate: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_bitrate)
    val tv_bandwidth: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_bandwidth)
    val bt_rewind: android.widget.ImageButton get() = findViewById(R.id.bt_rewind)


    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow. While it is false,
     * resetHideTimer posts nothing and the update methods return early.
     */
    private var attachedToWindow = false
    private lateinit var playerVodBitrateAdapter: PlayerLiveTvBitrateAdapter
    /**
     * Created lazily by updateProgress. It reposts itself every 200 ms until hideController,
     * handleSeekKey or detachment removes it.
     */
    private var progressRunnable: Runnable? = null
    /**
     * Posted by resetHideTimer with a 7000 ms delay; each showController call restarts that
     * countdown.
     */
    private val hideRunnable = object : Runnable {
        override fun run() {
            hideController()
        }
    }
    // Seek state shared with ForwardRewindRunnable: seekCount counts presses since the last
    // commit, seekStartPosition is captured on the first press, and seekDelta sums the signed
    // step of each press.
    internal var seekHideRunnable: Runnable? = ForwardRewindRunnable().also { it.view = this }
    internal var seekStartPosition = 0L
    internal var seekCount = 0
    internal var seekDelta = 0

    /**
     * While null, dispatchKeyEvent passes every key to the default handling and the update methods
     * return early.
     */
    var player: BasePlayer? = null
    var channelDetail: ChannelDetail? = null
    /**
     * Indexed by currentPositionScheduleOfChannel. moveToNextSchedule and moveToPreviousSchedule
     * only move that index to a position inside the list.
     */
    var scheduelOfChannel: List<ScheduleOfChannel>? = null
    var onEventsOfPlayerListener: OnEventsOfPlayerListener? = null
    var currentBitrateIndex = 0
    var currentPositionScheduleOfChannel = 0
    /**
     * Zero shows the favorite text and any other value shows the unfavorite text.
     * updateFavoriteState overwrites it with the like count.
     */
    var favoritedChannel = 0

    /**
     * Holds the last texts given to applyBandwidthText and applyBitrateText, which showController
     * reapplies each time the view becomes visible.
     */
    var bandwidthText: String = ""
    var bitrateText: String = ""

    var enableSeek: Boolean = true

    companion object {
        /**
         * Seek step per press. The target is seekStartPosition + seekDelta, the sum of the steps, so
         * three forward presses from 60000 give 105000.
         */
        const val REWIND_INCREMENT_MS = -15000
        const val FORWARD_INCREMENT_MS = 15000
    }

    /**
     * One instance serves clicks, keys and focus changes for all the buttons, and branches on the
     * view id.
     */
    private val componentsListener = ComponentsListener()

    init {
        // Inflating with this as the root attaches the layout's views as children, which the
        // findViewById properties above depend on; all later steps need that inflate.
        var controllerLayoutId = R.layout.view_hbo_live_tv_media_control
        if (attrs != null) {
            val attributeArray: TypedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.MediaControlView, 0, 0)
            try {
                controllerLayoutId = attributeArray.getResourceId(
                    R.styleable.MediaControlView_player_layout_id, controllerLayoutId
                )
            } finally {
                // Recycling in finally returns the TypedArray even when the attribute lookup
                // throws.
                attributeArray.recycle()
            }
        }
        LayoutInflater.from(context).inflate(controllerLayoutId, this)
        // FOCUS_AFTER_DESCENDANTS lets the child buttons take D-pad focus before the frame itself
        // does.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        // The seek bar starts empty; updateProgress later sets its max and progress from the
        // player.
        sb_duration.progress = 0
        sb_duration.max = 0
        initBitrateView()
        bindListeners()
    }

    private inner class ComponentsListener : View.OnClickListener, View.OnKeyListener,
        View.OnFocusChangeListener {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.bt_play -> {
                    // Play and pause swap button visibility and focus only when the player call
                    // returns true, so a refused start or pause leaves the buttons as they were.
                    if (player?.start() == true) {
                        bt_play.visibility = View.INVISIBLE
                        bt_pause.visibility = View.VISIBLE
                        bt_pause.requestFocus()
                        onEventsOfPlayerListener?.onResume()
                    }
                }

                R.id.bt_pause -> {
                    if (player?.pause() == true) {
                        bt_pause.visibility = View.INVISIBLE
                        bt_play.visibility = View.VISIBLE
                        bt_play.requestFocus()
                        onEventsOfPlayerListener?.onSubtitleHide()
                    }
                }

                // Toggles the bitrate grid, and moves focus into it only when it opens.
                R.id.bt_setting -> {
                    if (vgv_bitrate.visibility == View.VISIBLE) {
                        vgv_bitrate.visibility = View.GONE
                    } else {
                        vgv_bitrate.visibility = View.VISIBLE
                        vgv_bitrate.requestFocus()
                    }
                    onEventsOfPlayerListener?.onBufferingEnd()
                }

                R.id.bt_next -> {
                    moveToNextSchedule(true)
                }

                R.id.bt_previous -> {
                    moveToPreviousSchedule(true)
                }

                // Each of these four buttons hides the controls before notifying the listener.
                R.id.bt_live -> {
                    hideController()
                    onEventsOfPlayerListener?.onSeekStart()
                }

                R.id.bt_report -> {
                    hideController()
                    onEventsOfPlayerListener?.onSeekEnd()
                }

                R.id.bt_schedule -> {
                    hideController()
                    onEventsOfPlayerListener?.onBuffering()
                }

                R.id.bt_favorite -> {
                    hideController()
                    onEventsOfPlayerListener?.onEnded()
                }
            }
        }

        /**
         * bindListeners gives this key listener only to bt_forward and bt_rewind. Only a key-down
         * of center or enter counts as a seek step; other keys and key-up return false so normal
         * handling continues.
         */
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (event?.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    return handleSeekKey(view)
                }
            }
            return false
        }

        /**
         * The text buttons use colorAccent and the focused icon while focused, and colorWhite and
         * the plain icon otherwise. bt_live works the other way round: white when focused, red
         * when not.
         */
        override fun onFocusChange(view: View?, focus: Boolean) {
            when (view?.id) {
                R.id.bt_favorite -> {
                    if (focus) {
                        bt_favorite.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.colorAccent
                            )
                        )
                        bt_favorite.setCompoundDrawablesWithIntrinsicBounds(
                            0, R.drawable.ic_favorite_channel_focused, 0, 0
                        )
                    } else {
                        bt_favorite.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.colorWhite
                            )
                        )
                        bt_favorite.setCompoundDrawablesWithIntrinsicBounds(
                            0, R.drawable.ic_favorite_channel, 0, 0
                        )
                    }
                }

                R.id.bt_report -> {
                    if (focus) {
                        bt_report.setTextColor(context.resources.getColor(R.color.colorAccent))
                        bt_report.setCompoundDrawablesWithIntrinsicBounds(
                            0, R.drawable.ic_report_error_focused, 0, 0
                        )
                    } else {
                        bt_report.setTextColor(context.resources.getColor(R.color.colorWhite))
                        bt_report.setCompoundDrawablesWithIntrinsicBounds(
                            0, R.drawable.ic_report_error, 0, 0
                        )
                    }
                }

                R.id.bt_schedule -> {
                    if (focus) {
                        bt_schedule.setTextColor(context.resources.getColor(R.color.colorAccent))
                        bt_schedule.setCompoundDrawablesWithIntrinsicBounds(
                            0, R.drawable.ic_schedule_focused, 0, 0
                        )
                    } else {
                        bt_schedule.setTextColor(context.resources.getColor(R.color.colorWhite))
                        bt_schedule.setCompoundDrawablesWithIntrinsicBounds(
                            0, R.drawable.ic_schedule, 0, 0
                        )
                    }
                }

                // When focus comes back to the settings button, an open bitrate grid is closed.
                R.id.bt_setting -> {
                    if (focus and (vgv_bitrate.visibility == View.VISIBLE)) {
                        vgv_bitrate.visibility = View.GONE
                    }
                }

                R.id.bt_live -> {
                    if (focus) {
                        bt_live.setTextColor(context.resources.getColor(R.color.colorWhite))
                    } else {
                        bt_live.setTextColor(context.resources.getColor(android.R.color.holo_red_light))
                    }
                }
            }
        }
    }

    /** Registers the click and focus listeners of the control buttons. */
    private fun bindListeners() {
        bt_play.setOnClickListener(componentsListener)
        bt_pause.setOnClickListener(componentsListener)
        bt_setting.setOnClickListener(componentsListener)
        bt_setting.onFocusChangeListener = componentsListener
        bt_favorite.setOnClickListener(componentsListener)
        bt_favorite.onFocusChangeListener = componentsListener
        bt_report.setOnClickListener(componentsListener)
        bt_report.onFocusChangeListener = componentsListener
        bt_schedule.setOnClickListener(componentsListener)
        bt_schedule.onFocusChangeListener = componentsListener
        bt_live.setOnClickListener(componentsListener)
        bt_live.onFocusChangeListener = componentsListener
        bt_forward.setOnKeyListener(componentsListener)
        bt_rewind.setOnKeyListener(componentsListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        // Drops the pending ticker and auto-hide so they do not run while the view is detached.
        removeCallbacks(progressRunnable)
        removeCallbacks(hideRunnable)
    }

    /**
     * Removing first keeps at most one hide pending. When detached nothing is posted, so the
     * controls stay until hidden explicitly.
     */
    private fun resetHideTimer() {
        removeCallbacks(hideRunnable)
        if (attachedToWindow) {
            postDelayed(hideRunnable, 7000)
        }
    }

    private fun initBitrateView() {
        playerVodBitrateAdapter = PlayerLiveTvBitrateAdapter(context)
        // Clicking a stream stores its index, passes that position to onRenderedFirstFrame and
        // hides the controls; a null item is ignored.
        playerVodBitrateAdapter.itemClickListener = (object : OnItemClickedListener<ChannelDetail.Stream> {
            override fun onItemClicked(position: Int, data: ChannelDetail.Stream?) {
                data ?: return
                currentBitrateIndex = position
                onEventsOfPlayerListener?.onRenderedFirstFrame(position)
                hideController()
            }
        })
        vgv_bitrate.apply {
            setGravity(Gravity.CENTER)
            setNumColumns(1)
            setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            adapter = playerVodBitrateAdapter
            // Each D-pad handler first calls showController to restart the hide timer. Returning
            // true consumes the key. Right moves the selection one item, for example from index 1
            // to 2 of 3 items; at the last item it returns false.
            onKeyRightToNextItemFunc = {
                showController()
                val rightIndex = vgv_bitrate.selectedPosition + 1
                if (rightIndex < playerVodBitrateAdapter.currentList.size) {
                    vgv_bitrate.setSelectedPosition(rightIndex)
                    true
                } else {
                    false
                }
            }
            onKeyLeftToNextItemFunc = {
                showController()
                false
            }
            onKeyUpToOtherViewFunc = {
                showController()
                val upIndex = vgv_bitrate.selectedPosition - 1
                false
            }
            // Below the last item, focus goes to the first visible of settings, play and pause.
            // Before the last item, false leaves the key to the grid.
            onKeyDownToOtherViewFunc = {
                showController()
                val downIndex = vgv_bitrate.selectedPosition + 1
                if (downIndex < playerVodBitrateAdapter.currentList.size) {
                    false
                } else if (bt_setting.visibility == View.VISIBLE) {
                    bt_setting.requestFocus()
                    true
                } else if (bt_play.visibility == View.VISIBLE) {
                    bt_play.requestFocus()
                    true
                } else if (bt_pause.visibility == View.VISIBLE) {
                    bt_pause.requestFocus()
                    true
                } else false
            }
        }
    }

    private fun updateBitrateList() {
        // Only a channel with more than one stream fills the grid, sized one _22sdp row per
        // stream, so 3 streams give three rows. The grid is then hidden whenever channelDetail is
        // set, so it opens only through bt_setting.
        if (visibility != View.VISIBLE || !attachedToWindow || player == null) return
        channelDetail?.apply {
            val streamList = streams
            if (streamList?.isNotEmpty() == true) {
                if (streamList.size > 1) {
                    (resources.getDimensionPixelSize(R.dimen._22sdp) * streamList.size).let { height ->
                        vgv_bitrate.layoutParams.height = height
                    }
                    // The selection is set before submitData hands over the copied list.
                    playerVodBitrateAdapter.setSelectedPosition(currentBitrateIndex, true)
                    vgv_bitrate.setSelectedPosition(currentBitrateIndex)
                    playerVodBitrateAdapter.submitData(streamList.toMutableList())
                }
            }
            vgv_bitrate.visibility = View.GONE
        }
    }

    /**
     * The controls refresh only when the view changes from hidden to visible; when it is already
     * visible this call just restarts the hide timer. Visibility is set first because each update
     * method returns early unless the view is visible.
     */
    fun showController() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            updateFavoriteButton()
            updateSettingButton()
            updateBitrateList()
            updateTitles()
            updatePlayPauseButtons()
            applyBandwidthText(bandwidthText)
            applyBitrateText(bitrateText)
        }
        resetHideTimer()
    }

    private fun updateFavoriteButton() {
        if (visibility != View.VISIBLE || !attachedToWindow || player == null) return
        if (favoritedChannel == 0) {
            bt_favorite.text = context.getString(R.string.text_favorite)
        } else {
            bt_favorite.text = context.getString(R.string.text_unfavorite)
        }
    }

    private fun updatePlayPauseButtons() {
        if (visibility != View.VISIBLE || !attachedToWindow || player == null) return
        val isPlaying = player?.isPlaying() ?: false
        bt_play.visibility = if (isPlaying) View.INVISIBLE else View.VISIBLE
        bt_pause.visibility = if (!isPlaying) View.INVISIBLE else View.VISIBLE
        // The button that is now visible takes focus.
        (if (isPlaying) bt_pause else bt_play).requestFocus()
    }

    private fun updateSettingButton() {
        // Settings shows only with more than one stream and while playing; for example, 2 streams
        // with the player paused hides it.
        if (visibility != View.VISIBLE || !attachedToWindow || player == null || channelDetail == null) return
        val streamSize = channelDetail?.streams?.size ?: 0
        if (streamSize > 1 && player?.isPlaying() == true) {
            bt_setting.visibility = View.VISIBLE
        } else {
            bt_setting.visibility = View.GONE
        }
    }

    /**
     * Returns early while the player is playing, so the seek bar and the ticker start only for a
     * player that is set and not playing.
     */
    internal fun updateProgress() {
        if (visibility != View.VISIBLE || !attachedToWindow) return
        if (player == null || player?.isPlaying() == true) return
        val duration = player?.getDuration() ?: 0L
        val bufferedPosition = player?.getBufferedPosition() ?: 0L
        val currentPosition = player?.getCurrentPosition() ?: 0L
        val infinitySymbol = player?.getLiveOffset()
        sb_duration?.apply {
            // Each value is written only when getLiveOffset() is null or differs from it. The bar
            // takes progress from getDuration(), max from the buffered position and secondary
            // progress from the current position, each cut to Int.
            if (infinitySymbol == null || duration != infinitySymbol) {
                tv_current_duration.text = DateTimeUtil.formatDuration(duration)
                progress = duration.toInt()
            }
            if (infinitySymbol == null || bufferedPosition != infinitySymbol) {
                tv_end_duration.text = DateTimeUtil.formatDuration(bufferedPosition)
                max = bufferedPosition.toInt()
            }
            if (infinitySymbol == null || currentPosition != infinitySymbol) {
                secondaryProgress = currentPosition.toInt()
            }
        }
        // Built once and reused. Each tick refreshes progress, secondary progress and the
        // current-duration label, but not max or the end label.
        if (progressRunnable == null) {
            progressRunnable = object : Runnable {
                override fun run() {
                    val p_duration = player?.getDuration() ?: 0L
                    val p_currentPosition = player?.getCurrentPosition() ?: 0L
                    val p_infinitySymbol = player?.getLiveOffset()
                    if (p_infinitySymbol == null || p_duration != p_infinitySymbol) {
                        tv_current_duration.text = DateTimeUtil.formatDuration(p_duration)
                        sb_duration.progress = p_duration.toInt()
                    }
                    if (p_infinitySymbol == null || p_currentPosition != p_infinitySymbol) {
                        sb_duration.secondaryProgress = p_currentPosition.toInt()
                    }
                    postDelayed(progressRunnable, 200)
                }
            }
        }
        // Removing before posting keeps a single ticker chain when updateProgress is called again.
        removeCallbacks(progressRunnable)
        postDelayed(progressRunnable, 200)
    }

    private fun updateTitles() {
        if (visibility != View.VISIBLE || !attachedToWindow || player == null) return
        channelDetail?.apply {
            // An empty aliasName falls back to name.
            if (aliasName == "") {
                tv_title_english.text = name
                tv_title_english.visibility = View.VISIBLE
            } else {
                tv_title_english.text = aliasName
                tv_title_english.visibility = View.VISIBLE
            }
            val schedules = scheduelOfChannel
            // While playing, the title comes from the entry whose position is 3. Otherwise it
            // comes from the selected index, and an index past the list gives no title.
            if (schedules != null && currentPositionScheduleOfChannel >= 0) {
                if (player?.isPlaying() == true) {
                    val livePlaying = schedules.indexOfFirst { schedule ->
                        schedule.position == 3
                    }
                    if (livePlaying != -1) {
                        tv_title_vietnam.text = schedules[livePlaying].title
                    } else tv_title_vietnam.text = ""
                } else {
                    tv_title_vietnam.text = schedules.getOrNull(currentPositionScheduleOfChannel)?.title ?: ""
                }
                tv_title_vietnam.visibility = View.VISIBLE
            } else {
                tv_title_vietnam.text = ""
                tv_title_vietnam.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Apply bitrate text to textView and modify its visibility
     *
     * @param textLeft Bitrate Text
     */
    fun applyBitrateText(textLeft: String = "") {
        // Stores the text for the next showController, then lets the text decide visibility: empty
        // hides the label, and anything else shows it.
        bitrateText = textLeft
        tv_bitrate?.text = textLeft
        if (tv_bitrate?.text.isNullOrEmpty()) {
            tv_bitrate?.visibility = View.GONE
        } else if (tv_bitrate?.visibility != View.VISIBLE) {
            tv_bitrate?.visibility = View.VISIBLE
        }
    }

    /**
     * Apply bandwidth text to textView and modify its visibility
     *
     * @param textCenter Bandwidth Text
     */
    fun applyBandwidthText(textCenter: String = "") {
        bandwidthText = textCenter

        // For non-empty text the label's old text is copied into the builder and cleared, so the
        // final text always equals textCenter.
        if (textCenter.isEmpty()) {
            tv_bandwidth?.text = textCenter
        } else {
            val builder: StringBuilder = StringBuilder(tv_bandwidth?.text ?: "")
            tv_bandwidth?.apply {
                builder.apply {
                    if (isNotEmpty()) {
                        clear()
                    }
                    append(textCenter)
                }
                text = builder.toString()
            }
        }

        if (tv_bandwidth?.text.isNullOrEmpty()) {
            tv_bandwidth?.visibility = View.GONE
        } else if (tv_bandwidth?.visibility != View.VISIBLE) {
            tv_bandwidth?.visibility = View.VISIBLE
        }
    }

    /**
     * The text follows likeCount, as in updateFavoriteButton, while color and icon follow isLike,
     * using the same pair as the focused and unfocused states.
     */
    fun updateFavoriteState(isLike: Boolean, likeCount: Int) {
        this.favoritedChannel = likeCount
        if (likeCount == 0) {
            bt_favorite.text = context.getString(R.string.text_favorite)
        } else {
            bt_favorite.text = context.getString(R.string.text_unfavorite)
        }
        if (isLike) {
            bt_favorite.setTextColor(
                ContextCompat.getColor(
                    context, R.color.colorAccent
                )
            )
            bt_favorite.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_favorite_channel_focused, 0, 0
            )
        } else {
            bt_favorite.setTextColor(
                ContextCompat.getColor(
                    context, R.color.colorWhite
                )
            )
            bt_favorite.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_favorite_channel, 0, 0
            )
        }
    }

    /**
     * Each press stops the auto-hide and the ticker, adds one step, shows the preview text and
     * reschedules the commit, so rapid presses form one burst. Nothing reposts hideRunnable here;
     * ForwardRewindRunnable hides the controls when it runs.
     */
    private fun handleSeekKey(view: View?): Boolean {
        removeCallbacks(hideRunnable)
        removeCallbacks(progressRunnable)
        val bufferedPosition = player?.getBufferedPosition() ?: 0L
        val duration = player?.getDuration() ?: 0L
        val infinitySymbol = player?.getLiveOffset()
        // When the buffered position equals getLiveOffset(), no step is counted or shown, but the
        // commit is still rescheduled and the key is consumed.
        if (infinitySymbol == null || bufferedPosition != infinitySymbol) {
            ++seekCount
            // The first press of a burst takes getDuration() as the start and zeroes seekDelta;
            // ForwardRewindRunnable resets seekCount so the next press starts a new burst.
            if (seekCount == 1) {
                seekStartPosition = duration
                seekDelta = 0
            }
            seekDelta += if (view?.id == R.id.bt_forward) FORWARD_INCREMENT_MS
            else REWIND_INCREMENT_MS
            var targetPosition: Long = seekStartPosition + seekDelta
            // Only the preview is capped here. With 100000 buffered and a start of 60000, two
            // forward presses show 90000 and a third shows 100000 instead of 105000.
            if (targetPosition >= bufferedPosition) {
                targetPosition = bufferedPosition
            }
            tv_seek_duration.text = context.resources.getString(
                R.string.text_seek_duration_format_with_args, DateTimeUtil.formatDuration(targetPosition),
                DateTimeUtil.formatDuration(bufferedPosition)
            )
            tv_seek_duration.visibility = View.VISIBLE
        }
        // The commit runs 1000 ms after the latest press.
        removeCallbacks(seekHideRunnable)
        postDelayed(seekHideRunnable, 1000)
        return true
    }

    private fun moveToNextSchedule(byButtonNext: Boolean) {
        // A null list gives a bound of -1, so nothing moves. With 3 items and index 2, next stays
        // put because 3 is not less than 3.
        val nextIndex = currentPositionScheduleOfChannel + 1
        if (nextIndex < (scheduelOfChannel?.size ?: -1)) {
            currentPositionScheduleOfChannel = nextIndex
            hideController()
            onEventsOfPlayerListener?.onPlayWhenReadyChanged(nextIndex, byButtonNext)
        }
    }

    private fun moveToPreviousSchedule(byButtonPrevious: Boolean) {
        val previousIndex = currentPositionScheduleOfChannel - 1
        // Index 0 has no previous entry; the size check below only blocks the move when the index
        // is already past the end of the list.
        if (previousIndex < 0) return
        if (previousIndex < (scheduelOfChannel?.size ?: -1)) {
            currentPositionScheduleOfChannel = previousIndex
            hideController()
            onEventsOfPlayerListener?.onLoadingFlagChanged(previousIndex, byButtonPrevious)
        }
    }

    /**
     * Acts only when visible, so a repeated call does nothing. A pending seek commit stays posted.
     */
    fun hideController() {
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
            removeCallbacks(progressRunnable)
            removeCallbacks(hideRunnable)
        }
    }

    /**
     * Without a player every key goes to the default dispatch. Fast-forward and rewind act on
     * every key-down, repeats included, so holding the key keeps stepping; the other media keys
     * act only on the first key-down.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (player == null) return super.dispatchKeyEvent(event)
        val keyCode = event?.keyCode

        val handled = if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                showController()
                handleSeekKey(bt_forward)
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                showController()
                handleSeekKey(bt_rewind)
            } else if (event.repeatCount == 0) {
                when (keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                        showController()
                        // Clicks whichever of the two buttons is visible, and the click handler
                        // then swaps them.
                        if (bt_play.visibility == View.VISIBLE) {
                            bt_play.performClick()
                            true
                        } else if (bt_pause.visibility == View.VISIBLE) {
                            bt_pause.performClick()
                            true
                        } else {
                            false
                        }
                    }

                    KeyEvent.KEYCODE_MEDIA_PLAY -> {
                        showController()
                        bt_play.performClick()
                        true
                    }

                    KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                        showController()
                        bt_pause.performClick()
                        true
                    }

                    // Media next and previous pass false as the by-button flag, and unlike the
                    // other media keys they do not show the controls.
                    KeyEvent.KEYCODE_MEDIA_NEXT -> {
                        moveToNextSchedule(false)
                        true
                    }

                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                        moveToPreviousSchedule(false)
                        true
                    }

                    else -> false
                }
            } else {
                false
            }
        } else {
            false
        }

        // Unhandled keys go to super, which delivers D-pad and enter keys to the focused child,
        // including the seek key listener.
        return handled || super.dispatchKeyEvent(event)
    }
}
