/*
 * Extends the leanback horizontal grid with selection callbacks, load-more signals, key throttling
 * and a configurable smooth-scroll curve, and reports all of them through one IEventListener. XML
 * attributes read in bindAttr decide which selection and scroll listeners bindEvent installs, so
 * bindAttr must run first. defaultSetting then installs a 250 ms decelerating scroll. The
 * selection listeners share cachedSelectedPosition, which filters out repeat selections, is saved
 * and restored with the view state, and is read late by the delayed runnable. dispatchKeyEvent
 * offers key presses to the listener before the grid, and may drop or throttle D-pad presses.
 */
package com.valrato.modules.ui.tv

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.os.bundleOf
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.R

class IHorizontalGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HorizontalGridView(context, attrs, defStyleAttr) {

    /**
     * On the JVM the explicit setEventsListener below would clash with the property's generated
     * setter, so that setter is renamed for Java callers. The listeners installed in bindEvent
     * read this property on each event, so a listener set after construction is still used.
     */
    @set:JvmName("assignEventsListener")
    var eventsListener: IEventListener<*>? = null

    fun setEventsListener(listener: IEventListener<*>?) {
        eventsListener = listener
    }

    /**
     * 0 installs no selection listener and 1 reports selections at once. 2 reports them at once
     * through the no-delay callbacks and again after delayTimeToCheckOnSelectedItem of rest. Any
     * other value acts like 0.
     */
    private var onSelectedItemType = 0
    private var enableLoadMore = false

    private var onSelectedItemRunnable: Runnable? = null
    private var delayTimeToCheckOnSelectedItem = 250L
    private var decreaseSmoothScroll = false
    private var saveSelectedPosition = true

    private var cachedViewHolder: ViewHolder? = null
    /**
     * Starts at RecyclerView.NO_POSITION minus 999, which is -1000. No reported position, always 0
     * or more, can equal it, so the first selection always fires onSelectedItem. Java callers read
     * it through cachedSelectedPosition().
     */
    @get:JvmName("cachedSelectedPosition")
    var cachedSelectedPosition = RecyclerView.NO_POSITION - 999

    private var lastKeyDownTime: Long = 0
    /**
     * Mirrors the row count set through setNumRows, for the column arithmetic in
     * changeBehaviorNavigation.
     */
    private var amountRow = 1

    init {
        bindAttr(attrs, defStyleAttr)
        defaultSetting()
        bindEvent()
    }

    /**
     * Makes D-pad right from the column before a partly filled last column jump to the final item,
     * and returns true when it moved the selection; max is the item count. With max 10 and
     * amountRow 3 there are 4 columns. From position 7 (column 3), 7 + 3 reaches 10, so the
     * selection goes to 9 and the method returns true. From 5 or 9 it returns false, and the
     * caller's normal handling applies.
     */
    fun changeBehaviorNavigation(event: KeyEvent, max: Int): Boolean {
        try {
            // Any exception, including amountRow of 0, ends in false.
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        // The column count is rounded up, so a partial last column still counts.
                        val maxColumn = max / amountRow + if (max % amountRow > 0) 1 else 0
                        val current = selectedPosition / amountRow + 1
                        if (current == maxColumn)
                            return false
                        else
                            if (selectedPosition + amountRow >= max) {
                                selectedPosition = max - 1
                                return true
                            }
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return false
    }

    private fun bindAttr(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.IHorizontalGridView, defStyleAttr, 0)
        decreaseSmoothScroll = typedArray.getBoolean(R.styleable.IHorizontalGridView_decreaseSmoothScroll, false)
        onSelectedItemType = typedArray.getInt(R.styleable.IHorizontalGridView_onSelectedItemType, 0)
        delayTimeToCheckOnSelectedItem = typedArray.getInt(R.styleable.IHorizontalGridView_delayTimeToCheckOnSelectedItem, 250).toLong()
        enableLoadMore = typedArray.getBoolean(R.styleable.IHorizontalGridView_enableLoadMore, false)
        saveSelectedPosition = typedArray.getBoolean(R.styleable.IHorizontalGridView_saveSelectedPosition, true)
        typedArray.recycle()
    }

    private fun bindEvent() {
        when (onSelectedItemType) {
            1 -> {
                addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                    override fun onChildViewHolderSelected(parent: RecyclerView, child: ViewHolder?, position: Int, subPosition: Int) {
                        if (position >= 0) {
                            eventsListener?.onSelectedItemNoDelayNoCached(position, null, child)
                        }
                        // Repeats of the cached position are filtered, so onSelectedItem fires
                        // only on a change, while onSelectedItemNoDelayNoCached above fires on
                        // every selection event.
                        if (position >= 0 && cachedSelectedPosition != position) {
                            cachedSelectedPosition = position
                            eventsListener?.onSelectedItem(cachedSelectedPosition)
                            eventsListener?.onSelectedItem(cachedSelectedPosition, null, child)
                        }
                    }
                })
            }

            2 -> {
                addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                    override fun onChildViewHolderSelected(parent: RecyclerView, child: ViewHolder?, position: Int, subPosition: Int) {

                        if (position >= 0) {
                            eventsListener?.onSelectedItemNoDelayNoCached(position, null, child)
                        }
                        if (position >= 0 && cachedSelectedPosition != position) {
                            cachedSelectedPosition = position
                            cachedViewHolder = child
                            eventsListener?.onSelectedItemNoDelay(cachedSelectedPosition, null, cachedViewHolder)

                            // The runnable is built once and reads cachedSelectedPosition and
                            // cachedViewHolder when it runs. It therefore reports the latest
                            // selection, not the one that scheduled it.
                            if (onSelectedItemRunnable == null)
                                onSelectedItemRunnable = object : Runnable {
                                    override fun run() {
                                        eventsListener?.onSelectedItem(cachedSelectedPosition)
                                        eventsListener?.onSelectedItem(cachedSelectedPosition, null, cachedViewHolder)
                                    }
                                }
                            // Cancelling before posting restarts the delay on each new selection.
                            // Moving through five items 100 ms apart with the 250 ms default gives
                            // five onSelectedItemNoDelay calls but one onSelectedItem, 250 ms
                            // after the last move.
                            removeCallbacks(onSelectedItemRunnable)
                            postDelayed(onSelectedItemRunnable, delayTimeToCheckOnSelectedItem)
                        }
                    }
                })
            }
        }
        // onLoadMore fires on every change to idle or settling, so a fling that settles and then
        // stops calls it twice, and the listener must tolerate repeated calls.
        if (enableLoadMore)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_SETTLING -> {
                            eventsListener?.onLoadMore()
                        }
                    }
                }
            })
    }

    private var smoothScrollByBehavior: SmoothScrollByBehavior? = null

    fun setSmoothScrollByBehavior(behavior: SmoothScrollByBehavior?) {
        smoothScrollByBehavior = behavior
    }

    override fun smoothScrollBy(dx: Int, dy: Int) {
        // With no behavior set, the grid's own smooth scroll runs. Otherwise the duration is
        // scaled by the speed factor and truncated: the default 250 ms with a factor of 1.5 gives
        // 375 ms.
        val behavior = smoothScrollByBehavior ?: return super.smoothScrollBy(dx, dy)
        smoothScrollBy(dx, dy, behavior.configSmoothScrollByInterpolator(dx, dy),
            (behavior.configSmoothScrollByDuration(dx, dy) * smoothScrollSpeedFactor).toInt())
    }

    // leanback 1.1's setter of BaseGridView: over leanback 1.0.0 the factor stretches the duration above.
    private var smoothScrollSpeedFactor = 1f

    fun setSmoothScrollSpeedFactor(factor: Float) {
        smoothScrollSpeedFactor = factor
    }

    // leanback 1.1's setter of BaseGridView: over leanback 1.0.0, D-pad presses past this many while
    // the grid scrolls are dropped rather than queued.
    private var smoothScrollMaxPendingMoves = Int.MAX_VALUE
    /**
     * Counts D-pad presses received while the grid is not idle. dispatchKeyEvent raises it and
     * onScrollStateChanged clears it.
     */
    private var pendingMoves = 0

    fun setSmoothScrollMaxPendingMoves(maxPendingMoves: Int) {
        smoothScrollMaxPendingMoves = maxPendingMoves
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Clearing on idle lets the next burst of presses count from zero.
        if (state == SCROLL_STATE_IDLE) pendingMoves = 0
    }

    /**
     * init calls this after bindAttr and before bindEvent. Disabling clipping lets children draw
     * past their bounds and into the padding. The installed behavior can be replaced, or set to
     * null to fall back to the grid's own scroll.
     */
    private fun defaultSetting() {
        setHasFixedSize(true)
        clipToPadding = false
        clipChildren = false
        setGravity(Gravity.CENTER)
        setSmoothScrollByBehavior(object : SmoothScrollByBehavior {
            override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
                return DecelerateInterpolator()
            }

            override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
                return 250
            }
        })
    }

    /**
     * Cancels a pending debounced onSelectedItem, so the selection that was waiting is never
     * reported.
     */
    fun stopHandler() {
        removeCallbacks(onSelectedItemRunnable)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The range KEYCODE_DPAD_UP..KEYCODE_DPAD_RIGHT covers up, down, left and right.
        // pendingMoves is raised only when the earlier conditions hold. A press that pushes it
        // past the limit is consumed without being handled: with a limit of 2, the third press
        // during one scroll is dropped.
        if (event.action == KeyEvent.ACTION_DOWN && scrollState != SCROLL_STATE_IDLE && event.keyCode in
            KeyEvent.KEYCODE_DPAD_UP..KeyEvent.KEYCODE_DPAD_RIGHT && ++pendingMoves > smoothScrollMaxPendingMoves) return true

        // In throttled mode, D-pad down presses within 125 ms of the last accepted one are
        // consumed without moving, and D-pad key-up events are always consumed. Other keys go
        // straight to the grid and skip the listener.
        if (decreaseSmoothScroll) {
            return if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP
                || event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
            ) {
                val maxTimeMillisToRefresh = 125
                if (event.action == KeyEvent.ACTION_DOWN) {
                    val currentTime = System.currentTimeMillis()
                    var consume: Boolean? = true
                    val diffTimeKeyDown = currentTime - lastKeyDownTime
                    // lastKeyDownTime moves only on accepted presses. After an accepted press,
                    // presses 100 and 200 ms later give drop, then accept. The first press is
                    // always accepted because lastKeyDownTime starts at 0.
                    if (diffTimeKeyDown > maxTimeMillisToRefresh) {
                        lastKeyDownTime = currentTime
                        consume = eventsListener?.dispatchKeyEvents(event)
                        // The listener gets the first chance, and a missing listener or a false
                        // answer passes the press to the grid.
                        if (consume == null || consume == false) consume = super.dispatchKeyEvent(event)
                    }
                    consume == true
                } else true
            } else super.dispatchKeyEvent(event)
        } else {
            // Without throttling, every key is offered to the listener first and then to the grid.
            val consume = eventsListener?.dispatchKeyEvents(event)
            return if (consume == null || !consume) super.dispatchKeyEvent(event) else true
        }
    }

    /**
     * State is wrapped in a Bundle that holds the cached position and the parent's state. With
     * saveSelectedPosition off, the -1000 sentinel is stored, so no position carries over.
     */
    override fun onSaveInstanceState(): Parcelable {
        return bundleOf(SELECTED_POSITION_STATE to (if (saveSelectedPosition) cachedSelectedPosition else RecyclerView.NO_POSITION - 999), SUPER_STATE to super.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // A restored position suppresses onSelectedItem when that same item is selected again,
            // while the no-cached callback still fires. Non-Bundle state goes to the parent
            // unchanged.
            cachedSelectedPosition = state.getInt(SELECTED_POSITION_STATE, RecyclerView.NO_POSITION - 999)
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE))
        } else super.onRestoreInstanceState(state)
    }

    override fun setNumRows(numRows: Int) {
        super.setNumRows(numRows)
        // amountRow must track every row change, or changeBehaviorNavigation computes columns for
        // the wrong row count.
        amountRow = numRows
    }

    /**
     * After a reset, the next selection fires onSelectedItem even for the same position as before.
     */
    fun resetCachedSelectedPosition() {
        cachedSelectedPosition = RecyclerView.NO_POSITION - 999
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending debounced callback so the listener is not called after the view leaves
        // the window.
        removeCallbacks(onSelectedItemRunnable)
    }

    companion object {
        const val SELECTED_POSITION_STATE = "SelectedPositionState"
        const val SUPER_STATE = "SuperState"
    }
}
