/*
 * Runs the ExoPlayer screen under Robolectric with a television configuration and a two-episode
 * series parcelled into its intent. The first test plays a short stream from the host named by the
 * renretia.ottbox.api.host property, waits for the switch to the second episode, then reopens the
 * screen to check the dialog offering to go on. The second test checks that after LEFT closes the
 * episode list, a single BACK finishes the screen. Because the player loads on its own threads,
 * playUntil alternates real sleeps with advancing the main looper's clock.
 */
package net.renretia.ottbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import com.google.gson.Gson
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import net.renretia.ottbox.models.VODItem_DetailInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class ExoPlayerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    // The API stand-in's series of two episodes, as the detail screen hands it on.
    private val vod = Gson().fromJson(
        """{"_id":"v-river","title":"River Stories","title_vie":"Chuyện sông","title_origin":"River Stories",
           "episode_type":1,"related_videos":[],"episodes":[
           {"_id":"0","title":"Episode 1","url":[{"_id":"auto","name":"Auto"}]},
           {"_id":"1","title":"Episode 2","url":[{"_id":"auto","name":"Auto"}]}]}""",
        VODItem_DetailInfo::class.java
    )

    /**
     * Every screen starts at episode index 0 with the same detail, so only the URL differs;
     * setup() runs create, start and resume, and the controller is returned so a test can drive
     * later lifecycle steps.
     */
    private fun open(url: String) = Robolectric.buildActivity(
        ExoPlayerActivity::class.java,
        Intent(app, ExoPlayerActivity::class.java).putExtra("INIT_URL", url).putExtra("INIT_EPISODE", 0)
            .putExtras(Bundle().apply { putParcelable("info", vod) })
    ).setup()

    /** Runs the main looper, its clock going on, until done holds (thirty seconds at most: the player loads on its own threads). */
    private fun playUntil(done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time: idleFor moves only the main looper's
        // clock, while the player's threads need real time, hence the 20 ms sleep on each round.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun playsTheStreamToItsEndThenTheNextEpisodeAndOnReturnOffersToGoOn() = OlderAppStandIn.serving {
        val host = System.getProperty("renretia.ottbox.api.host")
        val screen = open(host + "media/tone-440.wav?t=1")
        val activity = screen.get()
        // The player is created asynchronously; the first instance is kept so the replacement can
        // be told apart by identity (!==) below.
        playUntil { activity.player != null }
        val first = activity.player

        // the first episode's second of sound ends: the next episode's stream is asked from the stand-in, and its
        // answer replaces the player
        playUntil { activity.player !== first && activity.episodeIndex == 1 &&
            activity.findViewById<TextView>(R.id.title_episode_tv).text.toString() == "(Tập 2/2)" }
        // playUntil returns at its deadline even when done never held, so these assertions are
        // what fail a run that timed out.
        assertTrue(activity.player !== first)
        assertEquals(1, activity.episodeIndex)
        // episodeIndex is zero-based: index 1 is shown as episode 2 of 2.
        assertEquals("(Tập 2/2)", activity.findViewById<TextView>(R.id.title_episode_tv).text.toString())
        // The screen goes through its whole lifecycle before the second open below.
        screen.pause().stop().destroy()

        // Same URL and episode index 0 as at first, yet the dialog names episode 2, so what it
        // offers comes from what was watched, not from the intent.
        open(host + "media/tone-440.wav?t=1")
        val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        // Passing the message as the assertion's text shows the actual dialog on failure; only the
        // prefix up to đến is checked.
        assertTrue(message, message.startsWith("Bạn đã xem \"Chuyện sông\" \nTập 2 đến"))
    }

    @Test
    fun afterLeftClosesTheEpisodeListOneBackLeaves() {
        val activity = open("http://127.0.0.1:9/one.m3u8?t=1").get()
        // The list is shown directly rather than by a key, so the test starts from the state where
        // LEFT is expected to close it.
        activity.setEpisodeListVisible(true)
        // Each key goes as a down then an up event, as a remote sends it; the screen must be
        // finishing after exactly these two keys.
        for (key in intArrayOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_BACK)) {
            activity.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key))
            activity.onKeyUp(key, KeyEvent(KeyEvent.ACTION_UP, key))
        }
        assertTrue(activity.isFinishing)
    }
}
