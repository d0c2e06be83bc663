/*
 * Checks that IVerticalGridView passes each key event to its IEventListener before handling it,
 * and that dispatchKeyEvent reports the key as consumed exactly when the listener returns true.
 */
package com.valrato.modules.ui.tv

import android.view.KeyEvent
import com.valrato.modules.ui.IEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IVerticalGridViewTest {

    @Test
    fun theListenerSeesEachKeyFirstAndConsumesItOnlyByReturningTrue() {
        val grid = IVerticalGridView(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<Int>()
        // Flipped between the two presses, so one test covers both the consumed case and the
        // passed-on case.
        var consume = true
        grid.setEventsListener(object : IEventListener<Any> {
            override fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean {
                seen += keyEvent.keyCode
                return consume
            }
        })

        assertTrue(grid.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)))
        consume = false
        assertFalse(grid.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        // Both codes are recorded in order, which shows the listener was asked even when it
        // declined the key.
        assertEquals(listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_BACK), seen)
    }
}
