/*
 * Checks that MediaControlView passes button clicks and key presses to the listeners it is given,
 * and that it formats millisecond times as clock text. Every callback appends a word to heard, so
 * one ordered list assertion shows which callbacks fired and in what order. Callbacks that must
 * not fire, such as rewind, are recorded too, so any stray call breaks the equality.
 */
package net.renretia.ottbox.ui.customui

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaControlViewTest {

    @Test
    fun itsButtonsReachThePlayerAndItsTimesReadAsClockTimes() {
        val view = MediaControlView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val heard = mutableListOf<String>()
        // Both listeners are set before any click, since the view can only report to what it holds
        // at that moment.
        view.setButtonClickListener(object : ButtonClickListener {
            override fun onPlayPauseClick(view: View) { heard += "play" }
            override fun onPreviousClick(view: View) { heard += "previous" }
            override fun onNextClick(view: View) { heard += "next" }
            override fun onEpisodeClick(view: View) { heard += "episode" }
            override fun onBitrateClick(view: View) { heard += "bitrate" }
            override fun onFavoriteClick(view: View) { heard += "favorite" }
        })
        view.setOnEventsListener(object : EventsListener {
            override fun onFastForward() { heard += "forward" }
            override fun onFastRewind() { heard += "rewind" }
            override fun onSeekEnd() { heard += "end" }
        })

        view.findViewById<View>(R.id.playpause_ib).performClick()
        view.findViewById<View>(R.id.next_ib).performClick()
        // DPAD_CENTER on the fast-forward button must give exactly one forward event.
        view.findViewById<View>(R.id.fastforward_ib).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        // DPAD_LEFT on the same button must give nothing, which is why rewind is absent from the
        // expected list.
        view.findViewById<View>(R.id.fastforward_ib).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        // 3725000 ms is 3725 s, that is 1 h 2 min 5 s, shown with an hour field as 1:02:05.
        view.setEndTime(3725000)
        // 125000 ms is 2 min 5 s. Under an hour the hour field is dropped and the minutes keep two
        // digits: 02:05.
        view.setStartTime(125000)

        assertEquals(listOf("play", "next", "forward"), heard)
        assertEquals("1:02:05", view.findViewById<TextView>(R.id.endtime_tv).text.toString())
        assertEquals("02:05", view.findViewById<TextView>(R.id.starttime_tv).text.toString())
    }
}
