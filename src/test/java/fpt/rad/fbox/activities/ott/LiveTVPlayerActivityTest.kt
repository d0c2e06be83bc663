/*
 * Drives LiveTVPlayerActivity against the local ApiServer. Opened on a channel outside the
 * account's package, it shows the updateaccountvip message instead of playing. Digits typed on the
 * remote then switch to another channel, which plays. waitFor runs the main looper until each
 * asynchronous answer has arrived.
 */
package fpt.rad.fbox.activities.ott

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = GoogleAnalyticsApp::class)
class LiveTVPlayerActivityTest {

    @Test
    fun aPackagesChannelIsRefusedAndTheChannelTypedByNumberPlays() {
        OlderAppStandIn.serving {
            // The idchannel extra names the channel the activity opens on.
            val intent = Intent(RuntimeEnvironment.getApplication(), LiveTVPlayerActivity::class.java).putExtra("idchannel", "c-sport")
            val activity = Robolectric.buildActivity(LiveTVPlayerActivity::class.java, intent).setup().get()
            OlderAppStandIn.waitFor { activity.notPlayText.visibility == View.VISIBLE }
            assertEquals(activity.getString(R.string.updateaccountvip), activity.notPlayText.text.toString())

            // Channel 1 (News One) typed on the remote, then OK.
            for (key in listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_ENTER)) {
                // Digits and OK go through onKeyUp, in the same way as remote presses.
                activity.onKeyUp(key, KeyEvent(KeyEvent.ACTION_UP, key))
            }
            OlderAppStandIn.waitFor { activity.player != null }
            // The media URL carries the chosen channel's id as its channel parameter, which shows
            // the typed channel was the one requested.
            assertTrue(activity.mediaUrl.endsWith("/media/tone-659.wav?channel=c-news"))
            assertTrue(activity.player.playWhenReady)
            // The refusal text is hidden once playback has started.
            assertEquals(View.GONE, activity.notPlayText.visibility)
        }
    }
}
