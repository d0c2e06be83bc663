/*
 * Drives LiveTVPlayerView with Stream, an in-memory MediaFunction whose position, duration and
 * playing flag the tests read directly. The first test checks the title and total time shown for a
 * replayed programme, and that the play button toggles the stream and reports to the
 * PlayerEventListener. The second checks 20-second seeks and their clamping to 0 and to the
 * duration. The third checks that a held forward key seeks one step at a time and stops once the
 * key is released.
 */
package net.renretia.ottbox.ui.view

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import common.ChannelSchedule
import common.MediaFunction
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveTVPlayerViewTest {

    /** A stream of a programme: where it is, how long it runs, whether it plays. */
    class Stream(var position: Long, private val duration: Long, var playing: Boolean) : MediaFunction {
        /**
         * A seek only stores the new position, so each test reads exactly where the view sent the
         * stream.
         */
        override fun seekToPosition(position: Long) { this.position = position }
        override fun getCurrentPositionVideo() = position
        override fun getDurationVideo() = duration
        override fun play() { playing = true }
        override fun pause2() { playing = false }
        override fun isPlaying2() = playing
        /**
         * isPlaying and isPlaying2 read one flag, so the view sees the same state whichever it
         * asks.
         */
        override fun isPlaying() = playing
        /**
         * pause and suspend go through pause2, and resume goes through play, so every call the
         * view makes changes the same flag.
         */
        override fun pause() = pause2()
        override fun suspend() = pause2()
        override fun resume() = play()
    }

    /**
     * Each test builds its own view on a fresh activity, so no state carries over between tests.
     */
    private fun view() = LiveTVPlayerView(Robolectric.buildActivity(Activity::class.java).setup().get())

    @Test
    fun aReplayedProgrammeShowsItsTitleAndThePlayButtonPausesAndResumesIt() {
        val view = view()
        // A duration of 600000 ms is ten minutes, shown below as 10:00.
        val stream = Stream(0, 600000, true)
        val heard = mutableListOf<String>()
        view.setMediaFunction(stream)
        view.setOnEventButtonLiveTV(object : LiveTVPlayerView.PlayerEventListener {
            override fun onNextClicked() { heard += "next" }
            override fun onPreviousClicked() { heard += "previous" }
            override fun onForwardReleased() {}
            override fun onPaused() { heard += "paused" }
            override fun onPlayed() { heard += "played" }
            override fun onLiveClicked() { heard += "live" }
            override fun onRewindReleased() {}
        })

        // The schedule holds only a name. The asserted total time matches the stream's duration.
        view.showMedia(Gson().fromJson("{\"name\":\"Morning news\"}", ChannelSchedule::class.java))
        assertEquals("Morning news", view.findViewById<TextView>(R.id.tv_english_title).text.toString())
        assertEquals("10:00", view.findViewById<TextView>(R.id.tv_total_duration).text.toString())

        // The stream starts out playing, so the first click pauses it and reports paused, and the
        // second resumes it and reports played.
        view.findViewById<View>(R.id.bt_play).performClick()
        assertFalse(stream.playing)
        view.findViewById<View>(R.id.bt_play).performClick()
        assertTrue(stream.playing)
        view.findViewById<View>(R.id.bt_live).performClick()
        // next and previous never fire, so the list holds exactly these three words in this order.
        assertEquals(listOf("paused", "played", "live"), heard)
    }

    @Test
    fun seekingStepsTwentySecondsAndStopsAtEitherEnd() {
        val view = view()
        val stream = Stream(100000, 600000, true)
        view.setMediaFunction(stream)

        // 100000 + 20000 = 120000.
        view.fastForward()
        assertEquals(120000L, stream.position)
        // 590000 + 20000 would pass the 600000 duration, so the seek is clamped to the duration.
        stream.position = 590000
        view.fastForward()
        assertEquals(600000L, stream.position)
        // 15000 − 20000 would be negative, so the seek is clamped to 0.
        stream.position = 15000
        view.rewind()
        assertEquals(0L, stream.position)
    }

    @Test
    fun aHeldForwardKeySeeksOneStepATick() {
        val view = view()
        val stream = Stream(100000, 600000, true)
        view.setMediaFunction(stream)

        val forward = view.findViewById<View>(R.id.bt_forward)
        for (repeat in 0..2) {
            // Three downs with repeat counts 0, 1 and 2 model a key held down.
            forward.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, repeat))
        }
        // After 100 ms of simulated time the position has moved by exactly one 20 s step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(120000L, stream.position)
        // Releasing the key must stop the repeated seeking.
        forward.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        // Another 500 ms with no change shows that no step was left scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(120000L, stream.position)
    }
}
