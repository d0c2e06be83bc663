package net.renretia.ottbox.ui.activity

import android.support.v17.leanback.widget.HorizontalGridView
import android.view.KeyEvent
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TestingActivityTest {

    @Test
    fun rightTakesTheFirstTileAwayAndLeftPutsItBack() {
        val activity = Robolectric.buildActivity(TestingActivity::class.java).setup().get()
        val grid = activity.findViewById<HorizontalGridView>(R.id.hgv_testing)

        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(4, grid.adapter!!.itemCount)
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        assertEquals(5, grid.adapter!!.itemCount)
    }
}
