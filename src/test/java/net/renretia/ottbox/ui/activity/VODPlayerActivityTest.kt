/*
 * Opens VODPlayerActivity with a two-episode series parsed from JSON and with EPISODE_POSITION set
 * to 1. One test checks the Vietnamese title and an episode button reading "Tập 2". It then tears
 * the activity down, expects PlayerStorage to hold episode index "1" for the series, and expects a
 * second open to show a resume prompt. The other test calls the player listener's onPrepared and
 * checks that the player view still holds episode 1.
 */
package net.renretia.ottbox.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.gson.Gson
import common.PlayerStorage
import common.VodDetail
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class VODPlayerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    // A series of two episodes as the detail request gives it, each with one stream.
    private val vod = Gson().fromJson(
        """{"id":"v-river","title":"River Stories","title_vie":"Chuyện sông","title_origin":"River Stories",
           "category":"phim-bo","episodes":[
           {"id":"0","title":"Episode 1","bitrates":[{"id":"auto","name":"Auto","url":"http://127.0.0.1:9/one.mp4"}]},
           {"id":"1","title":"Episode 2","bitrates":[{"id":"auto","name":"Auto","url":"http://127.0.0.1:9/two.mp4"}]}]}""",
        VodDetail::class.java
    )

    /**
     * Each call builds and starts a fresh activity from the same intent. The resume test calls it
     * twice so that the second activity finds the record the first one left.
     */
    private fun open() = Robolectric.buildActivity(
        VODPlayerActivity::class.java,
        Intent(app, VODPlayerActivity::class.java).putExtra("VOD_INFOR_ITEM", vod).putExtra("EPISODE_POSITION", 1)
    ).setup()

    @Test
    fun playsTheChosenEpisodeAndOnReturnOffersToGoOnWhereTheUserLeft() {
        val player = open()
        val activity = player.get()
        assertEquals("Chuyện sông", activity.findViewById<TextView>(R.id.tv_vietnam_title).text.toString())
        val episode = activity.findViewById<Button>(R.id.bt_episode)
        assertEquals(View.VISIBLE, episode.visibility)
        // The button shows the zero-based position 1 as episode 2.
        assertEquals("Tập 2", episode.text.toString())
        // Pausing, stopping and destroying the activity runs the lifecycle after which the
        // playback record below is read.
        player.pause().stop().destroy()

        val record = PlayerStorage.from(app).getRecord("v-river")
        assertEquals("1", record.episodeIndex)
        open()
        val message = ShadowAlertDialog.getLatestAlertDialog().let { org.robolectric.Shadows.shadowOf(it).message.toString() }
        // The prompt must name the title, episode 2 and a position of 00:00. startsWith leaves the
        // rest of the message unchecked.
        assertTrue(message, message.startsWith("Bạn đã xem: Chuyện sông tập 2 đến 00:00"))
    }

    @Test
    fun aStreamThatIsReadyKeepsTheEpisodeItPlays() {
        val activity = open().get()
        activity.playerListener.onPrepared()
        // currentEpisode is the zero-based index 1, the same value passed as EPISODE_POSITION.
        assertEquals(1, activity.cv_vod_player_view.currentEpisode)
    }
}
