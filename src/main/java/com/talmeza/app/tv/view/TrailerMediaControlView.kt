/*
 * A FrameLayout-based control panel for a BasePlayer on TV: it inflates a layout, wires its play,
 * pause, forward and rewind buttons, and turns media keys into button clicks or seek steps. show()
 * makes the panel visible and fills the titles, the play/pause pair and the seek bar. It also
 * starts a 200 ms progress refresh and a 7000 ms auto-hide, which hide() or detaching stop.
 * Seeking is accumulated: each forward or rewind press adds or removes 15000 ms from a base
 * captured on the first press and shows the target. A runnable posted 1000 ms after the last press
 * then performs one seekTo, notifies onEventsOfPlayerListener and hides the panel. All timers go
 * through the view's own post queue, and the refresh methods do nothing unless the view is
 * visible, attached and has a player.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.talmeza.app.tv.R
import com.talmeza.modules.player.BasePlayer
import com.talmeza.modules.player.OnEventsOfPlayerListener
import com.talmeza.modules.utils.DateTimeUtil

class TrailerMediaControlView : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The body runs after all property initializers, so componentsListener and hideRunnable
     * already exist when bindButtons() and later calls use them. The player_layout_id attribute
     * can swap in another layout, but that layout must contain every id looked up in this class,
     * or the findViewById calls throw.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // Get layout id
        var playerLayoutId = R.layout.view_trailer_media_control
        if (attrs != null) {
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MediaControlView, 0, 0
            )

            try {
                // Get the layout and set in this layout
                playerLayoutId = typedArray.getResourceId(
                    R.styleable.MediaControlView_player_layout_id,
                    playerLayoutId
                )
            } finally {
                // Recycling in finally returns the TypedArray even when reading the attribute
                // throws.
                typedArray.recycle()
            }
        }
        // Inflate the layout
        LayoutInflater.from(context).inflate(
            playerLayoutId,
            this
        )

        // Update the control focusable
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        // Reset information for media progress
        findViewById<AppCompatSeekBar>(R.id.sb_duration).progress = 0
        // Progress and max start at 0 so the bar shows nothing until updateProgress() writes real
        // values.
        findViewById<AppCompatSeekBar>(R.id.sb_duration).max = 0
        initSeekRunnable()
        bindButtons()
    }

    /**
     * Without a player, every key goes to default handling. Fast-forward and rewind act on every
     * ACTION_DOWN, auto-repeats included, so holding the key keeps adding 15000 ms steps. Each
     * handled key also calls show(), which restarts the hide timer.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (player == null) {
            return super.dispatchKeyEvent(event)
        }
        val keyCode = event?.keyCode
        // Check event action
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    show()
                    seekBy(findViewById(R.id.bt_forward))
                    return true
                }
                KeyEvent.KEYCODE_MEDIA_REWIND -> {
                    show()
                    seekBy(findViewById(R.id.bt_rewind))
                    return true
                }
            }
            // Check repeat count
            if (event.repeatCount == 0) {
                // The play/pause keys act only on the first key-down, so holding them does not
                // toggle repeatedly. PLAY_PAUSE clicks whichever button is visible and falls
                // through to default handling if neither is; PLAY and PAUSE click their button
                // directly, leaving the outcome to start()/pause() in the listener.
                when (keyCode) {
                    // Media play button - Keycode play/pause
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                        // Update UI on control
                        show()
                        // Update play/pause button
                        if (findViewById<AppCompatImageButton>(R.id.bt_play).visibility == VISIBLE) {
                            findViewById<AppCompatImageButton>(R.id.bt_play).performClick()
                            return true
                        } else if (findViewById<AppCompatImageButton>(R.id.bt_pause).visibility == VISIBLE) {
                            findViewById<AppCompatImageButton>(R.id.bt_pause).performClick()
                            return true
                        }
                    }
                    // Media play button
                    KeyEvent.KEYCODE_MEDIA_PLAY -> {
                        // Update UI on control
                        show()
                        // Update play/pause button
                        findViewById<AppCompatImageButton>(R.id.bt_play).performClick()
                        return true
                    }
                    // Media pause button
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                        // Update UI on control
                        show()
                        // Update play/pause button
                        findViewById<AppCompatImageButton>(R.id.bt_pause).performClick()
                        return true
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // attached gates scheduleHide(), updateTitles(), updatePlayPauseButtons() and
        // updateProgress(), so nothing is posted or refreshed before the view is in a window.
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // Remove all call back
        removeCallbacks(progressRunnable)
        removeCallbacks(hideRunnable)
    }

    /**
     * Removing before posting leaves at most one hide pending, so each call moves the hide to 7000
     * ms after the latest call.
     */
    private fun scheduleHide() {
        removeCallbacks(hideRunnable)
        // Schedule hide
        if (attached)
            postDelayed(hideRunnable, 7000)
    }

    /**
     * Key handling, the refresh methods and seeking all check this or reach it through safe calls,
     * so nothing acts on playback until it is set.
     */
    var player: BasePlayer? = null
    var onEventsOfPlayerListener: OnEventsOfPlayerListener? = null

    private var componentsListener: ComponentsListener = ComponentsListener()
    private var progressRunnable: Runnable? = null
    private var seekRunnable: Runnable? = null
    private var attached: Boolean = false
    var currentBitrateIndex: Int = 0
    /**
     * Seek state shared by seekBy() and seekRunnable: the target is seekBase + seekCount *
     * seekStep, with seekBase taken on the first press of a burst and seekBase and seekCount reset
     * to 0 once the seek runs.
     */
    private var seekBase: Long = 0
    private var seekStep: Int = 0
    private var seekCount: Int = 0

    // Movie info
    var titleOrigin: String = ""
    var titleVietnam: String = ""
    /**
     * Set after the first successful updateTitles(); nothing in this class sets it back to false,
     * so titles assigned afterwards are not pushed to the views.
     */
    private var titlesShown: Boolean = false

    /**
     * Forward and rewind get key listeners instead of click listeners, so Enter or D-pad center on
     * them seeks one step per key-down.
     */
    private fun bindButtons() {
        findViewById<AppCompatImageButton>(R.id.bt_play).setOnClickListener(componentsListener)
        findViewById<AppCompatImageButton>(R.id.bt_pause).setOnClickListener(componentsListener)
        findViewById<AppCompatImageButton>(R.id.bt_forward).setOnKeyListener(componentsListener)
        findViewById<AppCompatImageButton>(R.id.bt_rewind).setOnKeyListener(componentsListener)
    }

    /**
     * Builds the runnable once; seekBy() posts it 1000 ms after each press and it applies the
     * accumulated seek.
     */
    private fun initSeekRunnable() {
        if (seekRunnable == null) {
            seekRunnable = Runnable {
                removeCallbacks(seekRunnable)
                findViewById<AppCompatTextView>(R.id.tv_seek_duration).visibility = GONE
                val bufferedDuration = player?.getBufferedPosition() ?: 0L
                val lastPosition = player?.getLiveOffset() ?: 0L
                // Example: seekBase 60000, seekCount -2, seekStep 15000 gives 30000, inside a
                // buffered position of 120000; seekCount +5 gives 135000, clamped to 120000.
                var currentPosition = seekBase + seekCount * seekStep
                // The value is clamped to 0..buffered position; the seek itself is skipped when
                // the buffered position equals getLiveOffset().
                if (currentPosition < 0) {
                    currentPosition = 0
                } else if (currentPosition > bufferedDuration) {
                    currentPosition = bufferedDuration
                }
                // Do seek to position
                if (bufferedDuration != lastPosition && 0 <= currentPosition && bufferedDuration >= currentPosition) {
                    // Do seek to
                    player?.seekTo(currentPosition)
                    // A target below seekBase goes to onLanguageChanged, any other to
                    // onSettingChanged, each with start and target formatted by
                    // DateTimeUtil.formatDuration; 60000 to 30000 takes the first branch.
                    if (seekBase > currentPosition) {
                        onEventsOfPlayerListener?.onLanguageChanged(
                            DateTimeUtil.formatDuration(seekBase),
                            DateTimeUtil.formatDuration(currentPosition)
                        )
                    } else {
                        onEventsOfPlayerListener?.onSettingChanged(
                            DateTimeUtil.formatDuration(seekBase),
                            DateTimeUtil.formatDuration(currentPosition)
                        )
                    }
                }
                // With seekCount back at 0 the next seekBy() takes a fresh seekBase.
                seekBase = 0
                seekCount = 0
                // Update duration progress
                updateProgress()
                // updateProgress() first writes the new values to the bar; hide() then removes the
                // progress and hide callbacks that were posted.
                hide()
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden button's space in the layout.
     */
    private fun updatePlayPauseButtons() {
        // Only one of play and pause is visible at a time. While the player is playing, pause is
        // shown and focused; otherwise play is.
        if (visibility == View.VISIBLE && attached && player != null) {
            val requestPlayPauseFocus: Boolean = player?.isPlaying() ?: false
            // Request focus and update visibility for play button
            findViewById<AppCompatImageButton>(R.id.bt_play).apply {
                // Update visibility
                visibility = if (requestPlayPauseFocus) INVISIBLE else VISIBLE
                // Request focus
                if (!requestPlayPauseFocus) {
                    requestFocus()
                }
            }
            // Request focus and update visibility for pause button
            findViewById<AppCompatImageButton>(R.id.bt_pause).apply {
                // Update visibility
                visibility = if (!requestPlayPauseFocus) INVISIBLE else VISIBLE
                // Request focus
                if (requestPlayPauseFocus) {
                    requestFocus()
                }
            }
        }
    }

    /**
     * Visibility is set before the refresh calls because each returns early unless the view is
     * VISIBLE. On a panel that is already visible only the hide timer is restarted.
     */
    fun show() {
        if (visibility != View.VISIBLE) {
            // Scroll to up info control UI
            findViewById<NestedScrollView>(R.id.nsv_content).scrollTo(0, 0)
            // Update visibility
            visibility = View.VISIBLE
            // Update UI on control
            updateTitles()
            updatePlayPauseButtons()
            updateProgress()
        }
        // Update automatic hide
        scheduleHide()
    }

    /**
     * Only the progress and hide callbacks are removed; a pending seekRunnable still runs and
     * calls hide() itself.
     */
    fun hide() {
        if (visibility == VISIBLE) {
            visibility = GONE
            removeCallbacks(progressRunnable)
            removeCallbacks(hideRunnable)
        }
    }

    /**
     * Kept as one instance so removeCallbacks cancels the same Runnable that postDelayed queued.
     */
    private val hideRunnable = Runnable {
        hide()
    }

    /* Update controls UI */

    private fun updateTitles() {
        // When the titles differ, titleOrigin goes to tv_title_english and a non-empty
        // titleVietnam to tv_title_vietnam; when they are equal only tv_title_english is filled.
        // Views not touched keep their layout visibility.
        if (visibility == VISIBLE && attached && player != null && !titlesShown) {
            if (titleOrigin != titleVietnam) {
                findViewById<AppCompatTextView>(R.id.tv_title_english).apply {
                    text = titleOrigin
                    visibility = View.VISIBLE
                }
                if (titleVietnam != "") {
                    findViewById<AppCompatTextView>(R.id.tv_title_vietnam).apply {
                        text = titleVietnam
                        visibility = View.VISIBLE
                    }
                }
            } else {
                findViewById<AppCompatTextView>(R.id.tv_title_english).apply {
                    text = titleOrigin
                    visibility = View.VISIBLE
                }
            }
            // Update showed
            titlesShown = true
        }
    }

    /**
     * getDuration() drives progress and tv_current_duration, getBufferedPosition() drives max and
     * tv_end_duration, and getCurrentPosition() drives secondaryProgress. Each is written only
     * when getLiveOffset() is null or differs from it, and is narrowed with toInt().
     */
    private fun updateProgress() {
        if (visibility == VISIBLE && attached && player != null) {
            var durationOfMedia = player?.getDuration() ?: 0L
            val bufferedPosition = player?.getBufferedPosition() ?: 0L
            var positionOfMedia = player?.getCurrentPosition() ?: 0L
            val longDuration = player?.getLiveOffset()
            // Init UI for progress
            if (findViewById<AppCompatSeekBar>(R.id.sb_duration) != null) {
                if (longDuration == null || durationOfMedia != longDuration) {
                    findViewById<AppCompatTextView>(R.id.tv_current_duration).apply {
                        text = DateTimeUtil.formatDuration(durationOfMedia)
                    }
                    findViewById<AppCompatSeekBar>(R.id.sb_duration).apply {
                        progress = durationOfMedia.toInt()
                    }
                }
                if (longDuration == null || bufferedPosition != longDuration) {
                    findViewById<AppCompatTextView>(R.id.tv_end_duration).apply {
                        text = DateTimeUtil.formatDuration(bufferedPosition)
                    }
                    findViewById<AppCompatSeekBar>(R.id.sb_duration).apply {
                        max = bufferedPosition.toInt()
                    }
                }
                if (longDuration == null || positionOfMedia != longDuration) {
                    findViewById<AppCompatSeekBar>(R.id.sb_duration).apply {
                        secondaryProgress = positionOfMedia.toInt()
                    }
                }
            }
            // Update automatic progress of media
            if (progressRunnable == null) {
                // Created once and kept. It captures durationOfMedia and positionOfMedia from the
                // call that created it and overwrites them each tick. It refreshes only progress
                // and secondaryProgress, not max or the end label, and reposts itself every 200 ms
                // with no visibility check until hide(), seekBy() or onDetachedFromWindow()
                // removes it.
                progressRunnable = Runnable {
                    durationOfMedia = player?.getDuration() ?: 0L
                    positionOfMedia = player?.getCurrentPosition() ?: 0L
                    val currentLiveOffset = player?.getLiveOffset()
                    // Update UI
                    if (currentLiveOffset != durationOfMedia) {
                        // Update current duration
                        findViewById<AppCompatTextView>(R.id.tv_current_duration).apply {
                            text = DateTimeUtil.formatDuration(durationOfMedia)
                        }
                        // Update position of current media
                        findViewById<AppCompatSeekBar>(R.id.sb_duration).apply {
                            progress = durationOfMedia.toInt()
                        }
                    }
                    if (currentLiveOffset != positionOfMedia) {
                        // Update current position for buffering layer
                        findViewById<AppCompatSeekBar>(R.id.sb_duration).apply {
                            secondaryProgress = positionOfMedia.toInt()
                        }
                    }
                    // Set recall update progress again
                    postDelayed(progressRunnable, 200)
                }
            }
            // Remove callback for progress runnable before set again
            removeCallbacks(progressRunnable)
            // Removing first keeps a single chain of ticks however often updateProgress() is
            // called.
            postDelayed(progressRunnable, 200)
        }
    }

    /**
     * One instance serves all four buttons; the focus callback is empty.
     */
    private inner class ComponentsListener : View.OnClickListener, View.OnKeyListener,
        View.OnFocusChangeListener {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.bt_play -> {
                    // Visibility and focus swap only when start() returns true; false or a null
                    // player leaves the buttons as they are.
                    if (player?.start() == true) {
                        // Update visibility
                        findViewById<AppCompatImageButton>(R.id.bt_play).visibility = INVISIBLE
                        findViewById<AppCompatImageButton>(R.id.bt_pause).visibility = VISIBLE
                        // Update focus
                        findViewById<AppCompatImageButton>(R.id.bt_pause).requestFocus()
                        onEventsOfPlayerListener?.onResume()
                    }
                }
                R.id.bt_pause -> {
                    // Mirrors play: only a successful pause() swaps the buttons and calls
                    // onSubtitleHide.
                    if (player?.pause() == true) {
                        // Update visibility
                        findViewById<AppCompatImageButton>(R.id.bt_pause).visibility = INVISIBLE
                        findViewById<AppCompatImageButton>(R.id.bt_play).visibility = VISIBLE
                        // Update focus
                        findViewById<AppCompatImageButton>(R.id.bt_play).requestFocus()
                        onEventsOfPlayerListener?.onSubtitleHide()
                    }
                }
            }
        }

        /**
         * Returning true consumes key-down of center or Enter so the button's own handling does
         * not run; other keys return false so D-pad navigation still works.
         */
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (event?.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_ENTER -> {
                        return seekBy(view)
                    }
                }
            }
            return false
        }

        override fun onFocusChange(view: View?, hasFocus: Boolean) {
        }
    }

    /**
     * Cancelling the hide and progress loops keeps the panel up and the bar still while the user
     * picks a target.
     */
    private fun seekBy(view: View?): Boolean {
        // Update UI for control again
        removeCallbacks(hideRunnable)
        removeCallbacks(progressRunnable)
        // Handle count of seek to
        val currentPosition = player?.getBufferedPosition() ?: 0L
        val duration = player?.getDuration() ?: 0L
        val longDuration = player?.getLiveOffset()
        // The press counts when there is no live offset or the buffered position differs from it;
        // otherwise only the seek timer is restarted.
        if (longDuration == null || currentPosition != longDuration) {
            // seekBase comes from getDuration() only on the first press of a burst, since
            // seekRunnable resets seekCount to 0.
            if (seekCount == 0) {
                seekBase = duration
            }
            seekStep = 15000
            // A null view or any view other than bt_forward counts as rewind. Each press adds or
            // removes one step, so presses in opposite directions cancel out.
            if (view == null || view.id != R.id.bt_forward) {
                seekCount--
            } else {
                seekCount++
            }
            // Example: seekBase 60000 and three forward presses give 105000; with a buffered
            // position of 90000 the label shows 90000. Only the upper bound is clamped here;
            // seekRunnable also clamps at 0.
            var destination = seekBase + seekCount * seekStep
            if (destination >= currentPosition) {
                destination = currentPosition
            }
            findViewById<AppCompatTextView>(R.id.tv_seek_duration).apply {
                text = context.resources.getString(
                    R.string.text_seek_duration_format_with_args,
                    DateTimeUtil.formatDuration(destination),
                    DateTimeUtil.formatDuration(currentPosition)
                )
                visibility = VISIBLE
            }
        }
        // Reposting on every press debounces the burst, so the seek runs once, 1000 ms after the
        // last press; the key is always reported as handled.
        removeCallbacks(seekRunnable)
        postDelayed(seekRunnable, 1000)
        return true
    }
}
