/*
 * A Leanback vertical grid that lets callers take over D-pad and Back key-down presses through
 * lambda hooks. A hook that returns true consumes the key; false falls through to the grid's own
 * handling. The edge checks compare selectedPosition with the column count, which only
 * setNumColumns stores, so it must be called before keys arrive.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.VerticalGridView

class CustomVerticalGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    :VerticalGridView(context,attrs,defStyle) {

    // Number of leading items that are not part of the regular grid rows
    var haveTempPosInList = 0
    /**
     * Cached copy of the column count, written only by the setNumColumns override.
     */
    private var numColumns = 0

    /**
     * The two GeneralBehavior hooks run on every up or down press, and their results are ignored.
     */
    var onKeyUpToOtherViewFuncInGeneralBehavior: () -> Boolean = { false }
    var onKeyDownToOtherViewFuncInGeneralBehavior: () -> Boolean = { false }
    var onKeyUpToOtherViewFunc: () -> Boolean = { false }
    var onKeyDownToOtherViewFunc: () -> Boolean = { false }
    var onKeyBackToOtherViewFunc: () -> Boolean = { false }
    var onKeyRightToNextItemFunc: () -> Boolean = { false }
    var onKeyLeftToNextItemFunc: () -> Boolean = { false }
    var onKeyLeftFunc: () -> Boolean  = { false }
    var onKeyRightFunc: () -> Boolean = { false }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Key-up events, null events and a grid that is not VISIBLE go straight to default
        // handling.
        if(event==null || event.action!=KeyEvent.ACTION_DOWN || visibility != View.VISIBLE) return super.dispatchKeyEvent(event)

        val keyCode = event.keyCode

        if(keyCode== KeyEvent.KEYCODE_DPAD_UP){
            onKeyUpToOtherViewFuncInGeneralBehavior()
            // With haveTempPosInList 1 and 4 columns, selectedPosition 3 gives 2, which is in the
            // first row, so the up hook is tried.
            val posWithoutTemp = selectedPosition - haveTempPosInList

            // Only leave the grid when the selection is in the first row
            if (posWithoutTemp in 0 until numColumns){
                return if(!onKeyUpToOtherViewFunc()) super.dispatchKeyEvent(event)
                else true
            }

        }

        else if(event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
            onKeyDownToOtherViewFuncInGeneralBehavior()
            return if(!onKeyDownToOtherViewFunc()) super.dispatchKeyEvent(event)
                else true
        }

        else if(event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
            // This hook runs before the edge check, so returning true blocks all right movement.
            if(onKeyRightFunc()) return true
            // Selection is in the last column
            if( (selectedPosition+1) % numColumns == 0){
                return if(!onKeyRightToNextItemFunc()) super.dispatchKeyEvent(event)
                    else true
            }
        }

        else if(event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
            if(onKeyLeftFunc()) return true
            // Selection is in the first column (but not the very first item)
            if(selectedPosition != 0 && selectedPosition % numColumns == 0) {
                return if(!onKeyLeftToNextItemFunc()) super.dispatchKeyEvent(event)
                    else true
            }
        }

        else if(event.keyCode == KeyEvent.KEYCODE_BACK){
            return if(!onKeyBackToOtherViewFunc()) super.dispatchKeyEvent(event)
                else true
        }

        // Reached by up presses outside the first row, left or right presses away from the edges,
        // and all other keys.
        return super.dispatchKeyEvent(event)
    }

    override fun setNumColumns(num: Int){
        numColumns = num
        super.setNumColumns(num)
    }
}
