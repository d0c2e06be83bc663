/*
 * Follows a chapter from VodDetailsActivity into VodPlayerActivity and checks the stream URL the
 * player gets from the local ApiServer for that VOD and episode. The player is built from the
 * intent the details screen started, so the details must load and the chapter must be picked
 * first.
 */
package fpt.rad.fbox.activities.ott

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.GridView
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = GoogleAnalyticsApp::class)
class VodPlayerActivityTest {

    @Test
    fun theDetailsChapterPlaysItsStreamOfTheApi() {
        OlderAppStandIn.serving {
            val detailIntent = Intent(RuntimeEnvironment.getApplication(), VodDetailsActivity::class.java).putExtra("idMovieVod", "v-river")
            val detail = Robolectric.buildActivity(VodDetailsActivity::class.java, detailIntent).setup().get()
            OlderAppStandIn.waitFor { detail.myMovie != null }
            detail.findViewById<View>(R.id.bt_DanhSach).performClick()
            // This picks the second chapter, position 1, which the stream URL then shows as
            // episode=1.
            detail.findViewById<GridView>(R.id.gv_chapper).performItemClick(null, 1, 1)

            val player = Robolectric.buildActivity(VodPlayerActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
            // The connectivity broadcast is sent before waiting, just as for the loading screen in
            // MainActivityTest.
            player.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // the episode is a second's tone: the player may have played it to its end, and closed, by then
            OlderAppStandIn.waitFor { player.videoPlayer != null || player.playbackEnded }
            // After did= the URL has a value that is not fixed here, so contains is used instead
            // of endsWith. The URL itself serves as the failure message.
            assertTrue(player.streamUrl, player.streamUrl.contains("/media/tone-494.wav?vod=v-river&episode=1&did="))
            // Either the player is still set to play or playback has already ended; both show that
            // the stream was started.
            assertTrue(player.playbackEnded || player.videoPlayer.playWhenReady)
        }
    }
}
