/*
 * Builds a PlayerControlView on an AppCompat theme with a minimal IPlayer. It then checks that the
 * play/pause button toggles the player and BACK hides the view. It also checks the order in which
 * the view's own callbacks and those registered on the player fire.
 */
package com.valrato.modules.player.util

import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.valrato.modules.player.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerControlViewTest {

    @Test
    fun playPauseDrivesThePlayerAndBackHidesTheControls() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val view = PlayerControlView(context)
        // The fake keeps a playing flag that play and pause flip, and it hands back the callbacks
        // added to it through playerControlCallback().
        val player = object : IPlayer {
            var playing = false
            override fun isPlaying() = playing
            override fun play(trackUserAction: Boolean) { playing = true }
            override fun pause(trackUserAction: Boolean) { playing = false }
            val registered = mutableListOf<PlayerControlCallback>()
            override fun addPlayerControlCallback(callback: PlayerControlCallback) { registered += callback }
            override fun playerControlCallback() = registered
        }
        val events = mutableListOf<String>()
        // as the TV's handlers (CCU ping, ads, instructions) register theirs: on the player
        player.addPlayerControlCallback(object : PlayerControlCallback {
            override fun onPauseButton() { events += "player: pause" }
        })
        view.addPlayerControlCallback(object : PlayerControlCallback {
            override fun onPlayButton() { events += "play" }
            override fun onPauseButton() { events += "pause" }
            override fun hide(withoutNextPrevious: Boolean) { events += "hide" }
        })
        view.setPlayer(player)
        view.show()

        val playPause = view.findViewById<ImageButton>(R.id.player_bt_play_pause)
        // The first click sees isPlaying false and calls play; the second sees true and calls
        // pause.
        playPause.performClick()
        assertTrue(player.playing)
        playPause.performClick()
        assertFalse(player.playing)

        assertTrue(view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(View.GONE, view.visibility)
        // On pause, the view's own callback runs before the one the player holds. That one
        // overrides only onPauseButton, so it appears once, and BACK adds hide at the end.
        assertEquals(listOf("play", "pause", "player: pause", "hide"), events)
    }
}
