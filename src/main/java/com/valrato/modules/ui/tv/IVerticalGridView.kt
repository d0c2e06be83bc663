/*
 * A leanback vertical grid that reports item selection to an IEventListener, hands D-pad keys to
 * that listener first and can throttle or drop them, and can supply edge-aware D-pad navigation.
 * XML attributes read at construction set the selection-reporting mode, its delay, key throttling,
 * load-more callbacks and whether the selected position is saved. The selection modes record the
 * last reported position in cachedSelectedPosition, which also goes into the saved instance state
 * and comes back from it, so an unchanged position is not reported again. Delayed reports share
 * one posted Runnable that is cancelled and re-posted on each new selection, and also when the
 * view is detached or stopHandler is called.
 */
package com.valrato.modules.ui.tv

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import androidx.core.os.bundleOf
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.R
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.leanback.widget.BaseGridView

class IVerticalGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        VerticalGridView(context, attrs, defStyleAttr) {

    /**
     * The renamed JVM setter keeps the property's generated setter from clashing with the explicit
     * setEventsListener method of the same signature.
     */
    @set:JvmName("assignEventsListener")
    var eventsListener: IEventListener<*>? = null

    fun setEventsListener(listener: IEventListener<*>?) {
        eventsListener = listener
    }
    /**
     * Picks which selection listener bindEvent installs: 1 reports at once, 2 reports at once and
     * again after a delay, 3 reports only after a delay, and any other value installs none.
     */
    private var onSelectedItemType = 0
    private var delayTimeToCheckOnSelectedItem = 250L
    /**
     * Created lazily and reused, so removeCallbacks in bindEvent, stopHandler and
     * onDetachedFromWindow always targets the same instance that was posted.
     */
    private var onSelectedItemRunnable: Runnable? = null
    private var saveSelectedPosition = true

    // When enabled, D-pad key downs closer than 250 ms to the previous one are swallowed
    private var decreaseSmoothScroll = false
    /**
     * Starts at 0, so the first throttled D-pad press always passes the 250 ms check.
     */
    private var lastKeyDownTime = 0L

    fun cachedSelectedPosition(): Int = cachedSelectedPosition

    private var enableLoadMore = false

    // -1000 means no position is cached
    private var cachedSelectedPosition: Int = -1000

    /**
     * Holds the view holder reported in mode 2, so the delayed callback passes the holder of the
     * latest selection.
     */
    internal var cachedViewHolder: RecyclerView.ViewHolder? = null

    companion object {
        const val SUPER_STATE = "SuperState"
        const val SELECTED_POSITION_STATE = "SelectedPositionState"
    }

    init {
        // bindAttr must run before bindEvent, which reads onSelectedItemType and enableLoadMore.
        bindAttr(attrs, defStyleAttr)
        defaultSetting()
        bindEvent()
    }

    private fun bindAttr(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IVerticalGridView, defStyleAttr, 0)
        decreaseSmoothScroll = ta.getBoolean(R.styleable.IVerticalGridView_decreaseSmoothScroll, false)
        onSelectedItemType = ta.getInt(R.styleable.IVerticalGridView_onSelectedItemType, 0)
        delayTimeToCheckOnSelectedItem = ta.getInt(R.styleable.IVerticalGridView_delayTimeToCheckOnSelectedItem, 250).toLong()
        enableLoadMore = ta.getBoolean(R.styleable.IVerticalGridView_enableLoadMore, false)
        saveSelectedPosition = ta.getBoolean(R.styleable.IVerticalGridView_saveSelectedPosition, true)
        // The typed array is recycled once every value has been copied out.
        ta.recycle()
    }


    private fun bindEvent() {
        when (onSelectedItemType) {
            2 -> {
                addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                    override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?,
                                                           position: Int, subposition: Int) {
                        if (position >= 0) {
                            eventsListener?.onSelectedItemNoDelayNoCached(position, null, child)
                        }

                        // In mode 2 the delay debounces: if positions 3, 4 and 5 are selected
                        // within 250 ms, the pending Runnable is cancelled and posted again each
                        // time, so the delayed callback fires once and reads position 5 at run
                        // time.
                        if (position >= 0 && cachedSelectedPosition != position) {
                            cachedSelectedPosition = position
                            cachedViewHolder = child
                            eventsListener?.onSelectedItemNoDelay(cachedSelectedPosition, null, cachedViewHolder)
                            if (onSelectedItemRunnable == null) {
                                onSelectedItemRunnable = Runnable {
                                    eventsListener?.onSelectedItem(cachedSelectedPosition)
                                    eventsListener?.onSelectedItem(cachedSelectedPosition, null, cachedViewHolder)
                                }
                            }
                            removeCallbacks(onSelectedItemRunnable)
                            postDelayed(onSelectedItemRunnable, delayTimeToCheckOnSelectedItem)
                        }
                    }
                })
            }
            1 -> {
                addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                    override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?,
                                                           position: Int, subposition: Int) {
                        if (position >= 0) {
                            eventsListener?.onSelectedItemNoDelayNoCached(position, null, child)
                        }
                        if (position >= 0 && cachedSelectedPosition != position) {
                            cachedSelectedPosition = position
                            eventsListener?.onSelectedItem(cachedSelectedPosition)
                            eventsListener?.onSelectedItem(cachedSelectedPosition, null, child)
                        }
                    }
                })
            }
            3 -> {
                addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                    override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?,
                                                           position: Int, subposition: Int) {
                        // Mode 3 reports only after the delay, and then only for position 0 or
                        // while the grid still holds a focused child.
                        if (position >= 0 && cachedSelectedPosition != position) {
                            cachedSelectedPosition = position
                            if (onSelectedItemRunnable == null) {
                                onSelectedItemRunnable = Runnable {
                                    if (cachedSelectedPosition == 0) {
                                        eventsListener?.onSelectedItem(cachedSelectedPosition)
                                    } else if (focusedChild != null) {
                                        eventsListener?.onSelectedItem(cachedSelectedPosition)
                                    }
                                }
                            }
                            removeCallbacks(onSelectedItemRunnable)
                            postDelayed(onSelectedItemRunnable, delayTimeToCheckOnSelectedItem)
                        }
                    }
                })
            }
        }
        if (enableLoadMore) {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Fires on every change to the idle or settling state, whatever the scroll
                    // position, so the listener decides whether more items are needed.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        eventsListener?.onLoadMore()
                    }
                }
            })
        }
    }

    /**
     * A copy of the column count for the navigation arithmetic in changeBehaviorNavigation.
     */
    private var amountColumn = 1

    override fun setNumColumns(numColumns: Int) {
        super.setNumColumns(numColumns)
        amountColumn = numColumns
    }

    /**
     * Returns true when it has handled the key. Otherwise it returns false and the default grid
     * navigation applies. With amountColumn 0 the modulo throws, which is caught, and the result
     * is false.
     */
    fun changeBehaviorNavigation(
            event: KeyEvent,
            itemCount: Int,
            leftEdge: (() -> Unit)? = null,
            rightEdge: (() -> Unit)? = null
    ): Boolean {
        try {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // With 4 columns, position 3 is a row end, so RIGHT moves to 4, the start of
                    // the next row, when more items exist; rightEdge, if given, takes precedence.
                    val isRowEnd = (selectedPosition + 1) % amountColumn == 0
                    val isNext = selectedPosition + 1 < itemCount
                    if (rightEdge != null && isRowEnd) {
                        rightEdge.invoke()
                        return true
                    } else if (isNext && isRowEnd) {
                        selectedPosition += 1
                        return true
                    }
                } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // With 4 columns, LEFT at position 4 moves back to 3, the end of the previous
                    // row; position 0 is left to the default handling unless leftEdge is given.
                    val isRowStart = selectedPosition % amountColumn == 0
                    val isPre = selectedPosition != 0
                    if (leftEdge != null && isRowStart) {
                        leftEdge.invoke()
                        return true
                    } else if (isPre && isRowStart) {
                        selectedPosition -= 1
                        return true
                    }
                } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // This is the row count: 10 items in 4 columns give 3 rows. From position 9
                    // (last row) DOWN returns false; from 7, 7 + 4 = 11 is past the end, so it
                    // jumps to 9; from 5 it falls through to the default handling.
                    val isLastRow = (itemCount / amountColumn) + (if ((itemCount % amountColumn) > 0) 1 else 0)
                    if (selectedPosition / amountColumn + 1 == isLastRow) return false
                    if (selectedPosition + amountColumn >= itemCount) {
                        selectedPosition = itemCount - 1
                        return true
                    }
                }
            }
        } catch (ex : Exception) {

        }
        return false
    }

    private var smoothScrollByBehavior: SmoothScrollByBehavior? = null

    fun setSmoothScrollByBehavior(behavior: SmoothScrollByBehavior?) {
        smoothScrollByBehavior = behavior
    }

    override fun smoothScrollBy(dx: Int, dy: Int) {
        // Without a behavior, scrolling uses the platform default; otherwise the duration is
        // scaled, so 250 ms with factor 1.5 becomes 375 ms.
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
    private var pendingMoves = 0

    fun setSmoothScrollMaxPendingMoves(maxPendingMoves: Int) {
        smoothScrollMaxPendingMoves = maxPendingMoves
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // The counter is reset only when scrolling stops, so the limit counts presses made during
        // one continuous scroll.
        if (state == SCROLL_STATE_IDLE) pendingMoves = 0
    }

    /**
     * Installs a decelerating 250 ms scroll behavior, which a later setSmoothScrollByBehavior call
     * can replace, or remove with null.
     */
    private fun defaultSetting() {
        setHasFixedSize(true)
        setClipToPadding(false)
        setClipChildren(false)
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

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Short-circuiting means pendingMoves is counted only for D-pad downs made while
        // scrolling. The range covers the four directional key codes but not the centre key.
        if (event.action == KeyEvent.ACTION_DOWN && scrollState != SCROLL_STATE_IDLE && event.keyCode in
            KeyEvent.KEYCODE_DPAD_UP..KeyEvent.KEYCODE_DPAD_RIGHT && ++pendingMoves > smoothScrollMaxPendingMoves) return true

        if (decreaseSmoothScroll) {
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP ||
                    event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
                    event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                    event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    val currentTime = System.currentTimeMillis()
                    // With presses at 0, 100 and 300 ms, the one at 100 ms is swallowed and the
                    // one at 300 ms passes. D-pad key-ups are always swallowed in this mode.
                    if (currentTime - lastKeyDownTime > 250) {
                        lastKeyDownTime = currentTime
                        // The listener sees the key first, and a null or false result falls back
                        // to the grid's own handling.
                        val retVal = eventsListener?.dispatchKeyEvents(event)
                        return if (retVal == null || !retVal) {
                            super.dispatchKeyEvent(event)
                        } else {
                            retVal
                        }
                    }
                    return true
                }
                return true
            }
            return super.dispatchKeyEvent(event)
        } else {
            val retVal = eventsListener?.dispatchKeyEvents(event)
            return if (retVal == null || !retVal) {
                super.dispatchKeyEvent(event)
            } else {
                retVal
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The state is a Bundle wrapping the superclass state; with saving disabled, the "nothing
        // cached" marker is stored, so restoring clears the cache.
        return bundleOf(
                SELECTED_POSITION_STATE to (if (saveSelectedPosition) cachedSelectedPosition else -1000),
                SUPER_STATE to super.onSaveInstanceState()
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            val savedSelectedPosition = state.getInt(SELECTED_POSITION_STATE, -1000)
            // Restoring the cache means that when the same position is selected again after
            // recreation, the selection listeners do not report it.
            cachedSelectedPosition = savedSelectedPosition
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE))
        } else super.onRestoreInstanceState(state)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending delayed selection callback from reaching the listener after the view
        // leaves the window.
        removeCallbacks(onSelectedItemRunnable)
    }

    fun setCachedSelectedPosition(position: Int) {
        cachedSelectedPosition = position
    }

    fun resetCachedSelectedPosition() {
        cachedSelectedPosition = -1000
    }

    fun stopHandler() {
        removeCallbacks(onSelectedItemRunnable)
    }


    // Calls onSuccess once the running item animations have finished
    fun listenDataChangeFinish(onSuccess: () -> Unit) {
        // When a finish listener fires, the method checks again, so animations started in the
        // meantime are also waited for before onSuccess runs.
        if (isAnimating()) {
            if (itemAnimator == null) {
                onSuccess.invoke()
            } else {
                itemAnimator?.isRunning(object : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
                    override fun onAnimationsFinished() {
                        listenDataChangeFinish(onSuccess)
                    }
                })
            }
        } else {
            onSuccess.invoke()
        }
    }
}
