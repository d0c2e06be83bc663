/*
 * Leanback horizontal grid that lets its host claim D-pad and Back presses before normal grid
 * navigation sees them. On each key-down while the view is visible, dispatchKeyEvent calls the
 * matching hook. A true result consumes the event, and false passes it on to HorizontalGridView.
 * Left and right hooks run only on the first press, so a held key keeps scrolling inside the grid.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.HorizontalGridView

class CustomHorizontalGridView : HorizontalGridView {
    /**
     * Each hook returns true when it has handled the key, for example by moving focus elsewhere;
     * the default returns false, so an unset hook never intercepts.
     */
    var onKeyUpToOtherViewFunc: () -> Boolean = { false }
    var onKeyDownToOtherViewFunc: () -> Boolean = { false }
    var onKeyBackToOtherViewFunc: () -> Boolean = { false }
    var onKeyRightToOtherViewFunc: () -> Boolean = { false }
    var onKeyLeftToOtherViewFunc: () -> Boolean = { false }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    override fun setNumRows(numRows: Int) {
        super.setNumRows(numRows)
    }

    /** Selects the first item of a group, given its index, scrolling the grid to it. */
    fun moveToGroupStart(position: Int) {
        selectedPosition = position
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        event?.let {
            // Key-up events, and any key while the grid is not visible, skip the hooks and go
            // straight to the grid.
            if (it.action == KeyEvent.ACTION_DOWN && visibility == View.VISIBLE) {
                when {
                    it.keyCode == KeyEvent.KEYCODE_DPAD_UP -> {
                        return onKeyUpToOtherViewFunc.invoke() || super.dispatchKeyEvent(event)
                    }
                    it.keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> {
                        return onKeyDownToOtherViewFunc.invoke() || super.dispatchKeyEvent(event)
                    }
                    it.keyCode == KeyEvent.KEYCODE_BACK -> {

                        return onKeyBackToOtherViewFunc.invoke() || super.dispatchKeyEvent(event)
                    }
                    it.keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> {

                        // Because of short-circuiting, a repeat from a held key (repeatCount 1 or
                        // more) never calls the hook and always reaches the grid, while a first
                        // press whose hook returns false also falls through.
                        return (it.repeatCount == 0 && onKeyLeftToOtherViewFunc.invoke()) || super.dispatchKeyEvent(
                            event
                        )
                    }
                    it.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        return (it.repeatCount == 0 && onKeyRightToOtherViewFunc.invoke()) || super.dispatchKeyEvent(
                            event
                        )
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
