/*
 * Checks that D-pad left and right page UpgradeTVActivity through four pages and stop at both
 * ends. shownPage gives the index of the first visible page frame, or -1 when none is visible.
 */
package fpt.sonyTV.upgrade

import android.view.KeyEvent
import android.view.View
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpgradeTVActivityTest {

    private fun shownPage(activity: UpgradeTVActivity): Int =
        listOf(R.id.fl_tab1, R.id.fl_tab2, R.id.fl_tab3, R.id.fl_tab4)
            .indexOfFirst { activity.findViewById<View>(it).visibility == View.VISIBLE }

    private fun press(activity: UpgradeTVActivity, keyCode: Int) {
        // Keys go in through onKeyDown, where the paging is handled.
        activity.onKeyDown(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
    }

    @Test
    fun dpadPagesThroughTheFourPagesAndStopsAtBothEnds() {
        val activity = Robolectric.buildActivity(UpgradeTVActivity::class.java).setup().get()
        assertEquals(0, shownPage(activity))

        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(0, shownPage(activity))

        // Five presses from page 0 would pass the last page, but paging stops at index 3.
        repeat(5) { press(activity, KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(3, shownPage(activity))

        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(2, shownPage(activity))
    }
}
