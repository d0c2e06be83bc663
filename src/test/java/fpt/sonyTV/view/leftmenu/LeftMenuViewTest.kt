/*
 * Checks how LeftMenuView colours and scrolls a list of twelve items as focus and selection move.
 */
package fpt.sonyTV.view.leftmenu

import android.graphics.Color
import android.widget.LinearLayout
import fpt.rad.fbox.data.model.ContentItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LeftMenuViewTest {

    @Test
    fun focusMovesTheHighlightAndScrollsAndAClickMovesTheSelection() {
        val menu = LeftMenuView(RuntimeEnvironment.getApplication(), (1..12).map { ContentItem("Menu $it") })
        // The items are LeftMenuItem rows inside the LinearLayout that is the menu's first child.
        fun row(i: Int) = (menu.getChildAt(0) as LinearLayout).getChildAt(i) as LeftMenuItem

        // Calling the focus listener directly makes row 5 the focus. It turns orange while other
        // rows stay white, and the menu scrolls by two item heights.
        row(5).onFocusChangeListener.onFocusChange(row(5), true)
        assertEquals(5, menu.focusIndex)
        assertEquals(Color.parseColor("#ff8a01"), row(5).currentTextColor)
        assertEquals(Color.parseColor("#ffffff"), row(0).currentTextColor)
        assertEquals(2 * LeftMenuView.itemHeight, menu.currentScrollY)

        // A click moves the selection to row 3, and row 0, now neither selected nor focused, turns
        // grey instead of white.
        row(3).performClick()
        assertEquals(3, menu.selectedIndex)
        assertEquals(Color.parseColor("#5e5e5e"), row(0).currentTextColor)
    }
}
