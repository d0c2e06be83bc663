/*
 * Extends the leanback vertical grid to report item selection to an IEventListener in one of three
 * modes chosen by XML attributes, to throttle and forward D-pad keys, to call onLoadMore when
 * scrolling stops or settles, and to smooth-scroll with a configurable interpolator and duration.
 * The constructor reads attributes, applies defaults, then attaches listeners, so the selection
 * mode and the load-more flag are fixed once the view exists. The selection listeners share
 * cachedSelectedPosition and one reusable delayed Runnable, which stopHandler and detaching
 * cancel. The cached position is also kept in saved instance state unless that is turned off.
 */
package com.torratia.haint.android_interactive_sdk.popup.custom_ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.os.bundleOf
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.popup.ui.IEventListener
import com.valrato.modules.ui.tv.SmoothScrollByBehavior

internal class FPlayVerticalGridView(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int
) : VerticalGridView(context, attrs, defStyle) {

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


  /**
   * Holder from the latest changed selection in mode 2, passed to the delayed callback together
   * with cachedSelectedPosition.
   */
  private var cachedViewHolder: ViewHolder? = null

  /**
   * -1000 marks that nothing is cached; reported positions are never negative, so the first
   * selection always differs and is reported.
   */
  private var cachedSelectedPosition: Int = -1000

  /**
   * When true, a D-pad key-down that comes within 250 ms of the last accepted one is swallowed.
   */
  private var decreaseSmoothScroll: Boolean = false

  /**
   * Debounce window for modes 2 and 3: each new selection restarts it, so only the last selection
   * of a quick run reaches onSelectedItem.
   */
  private var delayTimeToCheckOnSelectedItem: Long = 250L

  /** 0: no selection listener
   * 1: notify the selected item immediately
   * 2: notify immediately without delay, then notify the selected item with its view holder after a delay
   * 3: notify after a delay, only for the first item or when a child has focus */
  private var onSelectedItemType: Int = 0

  private var onSelectedItemRunnable: Runnable? = null

  private var enableLoadMore: Boolean = false

  /**
   * Time of the last accepted D-pad key-down; starting at 0 lets the first press through.
   */
  private var lastKeyDownTime: Long = 0

  /**
   * Mirrors the column count given to setNumColumns, because changeBehaviorNavigation divides by
   * it.
   */
  private var amountColumn: Int = 1

  /**
   * When false, the saved state holds the sentinel instead, so a restore clears the cache.
   */
  private var saveSelectedPosition: Boolean = true

  var eventsListener: IEventListener<*>? = null

  /**
   * bindAttr must run first, because bindEvent branches on onSelectedItemType and enableLoadMore,
   * which only the attributes set.
   */
  init {
    bindAttr(attrs, defStyle)
    defaultSetting()
    bindEvent()
  }


  /**
   * Attributes missing from the XML fall back to the same defaults as the field initializers, and
   * the delay is read as an Int and widened to Long.
   */
  private fun bindAttr(attrs: AttributeSet?, defStyle: Int) {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FPlayGridView, defStyle, 0)
    decreaseSmoothScroll = typedArray.getBoolean(R.styleable.FPlayGridView_decreaseSmoothScroll, false)
    onSelectedItemType = typedArray.getInt(R.styleable.FPlayGridView_onSelectedItemType, 0)
    delayTimeToCheckOnSelectedItem = typedArray.getInt(R.styleable.FPlayGridView_delayTimeToCheckOnSelectedItem, 250).toLong()
    enableLoadMore = typedArray.getBoolean(R.styleable.FPlayGridView_enableLoadMore, false)
    saveSelectedPosition = typedArray.getBoolean(R.styleable.FPlayGridView_saveSelectedPosition, true)
    typedArray.recycle()
  }

  private fun bindEvent() {
    when (onSelectedItemType) {
      // Mode 2: every non-negative selection is reported at once, repeats included. A changed
      // position is also reported at once with its holder, then again after the delay.
      2 -> addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView, holder: ViewHolder?, position: Int, subposition: Int) {
          /** no cached */
          if (position >= 0) {
            eventsListener?.onSelectedItemNoDelayNoCached(position, null, holder)
          }
          /** cached */
          if (position >= 0 && cachedSelectedPosition != position) {
            cachedSelectedPosition = position
            cachedViewHolder = holder
            eventsListener?.onSelectedItemNoDelay(cachedSelectedPosition, null, cachedViewHolder)
            // The Runnable is created once and reused, because removeCallbacks only cancels that
            // same instance. It reads the cached fields when it runs, not when it is posted. With
            // a 250 ms delay, selecting 3 and then 4 at 100 ms gives a single onSelectedItem(4) at
            // 350 ms.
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
      // Mode 1 has no delay: the changed-position callbacks fire straight away with the current
      // holder.
      1 -> addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView, holder: ViewHolder?, position: Int, subposition: Int) {
          /** no cached */
          if (position >= 0) {
            eventsListener?.onSelectedItemNoDelayNoCached(position, null, holder)
          }
          /** cached */
          if (position >= 0 && cachedSelectedPosition != position) {
            cachedSelectedPosition = position
            eventsListener?.onSelectedItem(cachedSelectedPosition)
            eventsListener?.onSelectedItem(cachedSelectedPosition, null, holder)
          }
        }
      })
      /*            Type::3             */
      3 -> addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView, holder: ViewHolder?, position: Int, subposition: Int) {
          if (position >= 0 && cachedSelectedPosition != position) {
            cachedSelectedPosition = position
            if (onSelectedItemRunnable == null) {
              onSelectedItemRunnable = Runnable {
                // Only position 0, or any position while the grid still holds a focused child,
                // gets reported, so a delayed notice is dropped once focus has left the grid.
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
    // Fires on both idle and settling, so a single fling can produce two onLoadMore calls, and the
    // listener must decide whether more data is needed.
    if (enableLoadMore) addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) eventsListener?.onLoadMore()
      }
    })
  }

  private var smoothScrollByBehavior: SmoothScrollByBehavior? = null

  fun setSmoothScrollByBehavior(behavior: SmoothScrollByBehavior?) {
    smoothScrollByBehavior = behavior
  }

  override fun smoothScrollBy(dx: Int, dy: Int) {
    // Without a behavior the default smooth scroll runs. Otherwise the behavior's duration is
    // scaled by the speed factor, so 250 ms × 1.5 gives 375 ms.
    val behavior = smoothScrollByBehavior ?: return super.smoothScrollBy(dx, dy)
    smoothScrollBy(dx, dy, behavior.configSmoothScrollByInterpolator(dx, dy),
      (behavior.configSmoothScrollByDuration(dx, dy) * smoothScrollSpeedFactor).toInt())
  }

  // leanback 1.1's setters of BaseGridView. Over leanback 1.0.0 the speed factor stretches the
  // duration above; the queue of pending moves stays the one 1.0.0's layout manager keeps.
  private var smoothScrollSpeedFactor = 1f

  fun setSmoothScrollSpeedFactor(factor: Float) {
    smoothScrollSpeedFactor = factor
  }

  fun setSmoothScrollMaxPendingMoves(@Suppress("UNUSED_PARAMETER") maxPendingMoves: Int) {
  }

  /**
   * Installs a decelerating 250 ms scroll behavior that setSmoothScrollByBehavior can replace or
   * clear. Items are centered, and children may draw outside the padding and bounds.
   */
  private fun defaultSetting() {
    setHasFixedSize(true)
    clipToPadding = false
    clipChildren = false
    setGravity(Gravity.CENTER)
    setSmoothScrollByBehavior(object : SmoothScrollByBehavior {
      override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator = DecelerateInterpolator()
      override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int { return 250 }
    })
  }

  fun cachedSelectedPosition(): Int {
    return cachedSelectedPosition
  }

  /**
   * Moves the selection across row ends itself and returns true when it did, otherwise false. A
   * zero column count throws inside the try and yields false.
   */
  fun changeBehaviorNavigation(
    keyEvent: KeyEvent,
    listItemsLoaded: Int
  ): Boolean {
    try {
      if (keyEvent.action == KeyEvent.ACTION_DOWN) {
        if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
          // At the last column, Right goes to the first item of the next row if that item is
          // loaded: with 3 columns and 7 items, 2 becomes 3.
          if ((selectedPosition + 1) % amountColumn == 0 && selectedPosition + 1 < listItemsLoaded) {
            selectedPosition++
            return true
          }
        } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
          // At the first column, Left goes to the last item of the previous row, so 3 becomes 2,
          // while position 0 stays put.
          if (selectedPosition % amountColumn == 0 && selectedPosition != 0) {
            selectedPosition--
            return true
          }
        } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
          val listItemCategoriesSize = listItemsLoaded
          // The row count rounds up, so 7 items in 3 columns gives 3 rows.
          val rowCount = listItemCategoriesSize / amountColumn + if ((listItemCategoriesSize % amountColumn) > 0) 1 else 0
          // On the last row, Down is left to the caller. If the row below is shorter, the
          // selection lands on the last item: with 7 items, 5 becomes 6, since 5 + 3 is past the
          // end.
          if (selectedPosition / amountColumn + 1 == rowCount) {
            return false
          } else if (selectedPosition + amountColumn >= listItemCategoriesSize) {
            selectedPosition = listItemCategoriesSize - 1
            return true
          }
        }
      }
    } catch (ignored: Exception) {
    }
    return false
  }

  /**
   * The listener sees each key first, and super gets it only if there is no listener or the
   * listener returns false.
   */
  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    if (decreaseSmoothScroll) {
      // Only D-pad keys are throttled; any other key goes straight to super without reaching the
      // listener.
      val returnSuper: Boolean = if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP || event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN || event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
        if (event.action == KeyEvent.ACTION_DOWN) {
          val currentTime = System.currentTimeMillis()
          // A key-down within 250 ms of the last accepted one is consumed unhandled, so presses at
          // 0, 100 and 300 ms let through the first and third. D-pad key-ups are consumed as well.
          if (currentTime - lastKeyDownTime > 250) {
            lastKeyDownTime = currentTime
            return eventsListener?.dispatchKeyEvents(event) ?: false || super.dispatchKeyEvent(event)
          } else return true
        } else return true
      } else super.dispatchKeyEvent(event)
      return returnSuper
    } else return eventsListener?.dispatchKeyEvents(event) ?: false || super.dispatchKeyEvent(event)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Cancels a pending delayed notice so the listener is not called after the view leaves the
    // window.
    removeCallbacks(onSelectedItemRunnable)
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    // Only a Bundle written by onSaveInstanceState carries the cached position. Any other state
    // goes to super unchanged and leaves the cache as it was.
    if (state is Bundle) {
      cachedSelectedPosition = state.getInt(SELECTED_POSITION_STATE, -1000)
      super.onRestoreInstanceState(state.getParcelable(SUPER_STATE))
    } else super.onRestoreInstanceState(state)
  }

  override fun onSaveInstanceState(): Parcelable {
    // Wraps the parent's state together with the cached position under the companion keys.
    return bundleOf(
      SELECTED_POSITION_STATE to (if (saveSelectedPosition) cachedSelectedPosition else -1000),
      SUPER_STATE to super.onSaveInstanceState()
    )
  }

  /**
   * Returning to the sentinel means the next selection is reported even if it repeats the old
   * position.
   */
  fun resetCachedSelectedPosition() {
    cachedSelectedPosition = -1000
  }

  /**
   * Setting this to the position about to be selected suppresses that selection's cached
   * callbacks.
   */
  fun setCachedSelectedPosition(position: Int) {
    this.cachedSelectedPosition = position
  }

  override fun setNumColumns(numColumns: Int) {
    super.setNumColumns(numColumns)
    this.amountColumn = numColumns
  }

  /**
   * Cancels a pending delayed notice without touching the cached position.
   */
  fun stopHandler() {
    removeCallbacks(onSelectedItemRunnable)
  }

  /**
   * Runs [onSuccess] once the item animator has finished; immediately if nothing is animating.
   */
  fun listenDataChangeFinish(onSuccess: () -> Unit) {
    // isRunning with a listener calls back once the current animations end. The method then checks
    // again in case new animations began, and calls onSuccess only when nothing is animating or no
    // animator is set.
    if (isAnimating) {
      if (itemAnimator == null) onSuccess.invoke() else itemAnimator?.isRunning { listenDataChangeFinish(onSuccess) }
    } else onSuccess.invoke()
  }


  /**
   * Keys of the Bundle built in onSaveInstanceState.
   */
  companion object {
    const val SELECTED_POSITION_STATE = "SelectedPositionState"
    const val SUPER_STATE = "SuperState"
  }
}
