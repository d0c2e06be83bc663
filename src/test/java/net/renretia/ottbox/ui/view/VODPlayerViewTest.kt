/*
 * Checks that holding DPAD_CENTER on VODPlayerView's forward button seeks once per timer tick,
 * however many key repeats arrive, and that the seeking stops once the key goes up. It uses the
 * Stream test double from LiveTVPlayerViewTest as the view's media.
 */
package net.renretia.ottbox.ui.view

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import java.time.Duration
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VODPlayerViewTest {

    @Test
    fun holdingCenterOnForwardSeeksOneStepPerTickWhateverTheKeyRepeats() {
        val view = VODPlayerView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val stream = LiveTVPlayerViewTest.Stream(100000, 600000, true)
        view.setMediaFunction(stream)
        val forward = view.findViewById<View>(R.id.bt_forward)

        for (repeat in 0..2) {
            // Three ACTION_DOWN events with repeat counts 0, 1 and 2 arrive together, as when a
            // key is held down.
            forward.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, repeat))
        }
        // Runs the main looper's tasks that fall due within the next 100 ms; the test expects one
        // step, from the 100000 given to Stream to 120000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(120000L, stream.position)
        forward.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        // After key up, another 500 ms of tasks must leave the position where it was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(120000L, stream.position)
    }
}
