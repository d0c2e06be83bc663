/*
 * Drives PlayerLiveActivity under Robolectric, opening it by channel id through the intent's "id"
 * extra. Each test runs inside OlderAppStandIn.serving and uses waitFor to hold until the
 * activity's asynchronous work shows a result. For "c-news" the test checks the stream URL, the
 * channel name, the quality list and the visible surface. For "c-sport" it checks for a dialog
 * whose message names the package the channel needs.
 */
package net.renretia.ottbox.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class PlayerLiveActivityTest {

    @Test
    fun theScreenListsTheChannelsQualitiesAndPlaysItsStream() = OlderAppStandIn.serving {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            PlayerLiveActivity::class.java, Intent(app, PlayerLiveActivity::class.java).putExtra("id", "c-news")
        ).setup().get()
        // The assertions below read state that is filled in after the activity starts, so waiting
        // on streamUrl holds them until it is there.
        OlderAppStandIn.waitFor { activity.streamUrl != null }
        assertEquals("News One", activity.findViewById<TextView>(R.id.chanel_name).text.toString())
        assertEquals(listOf("auto"), activity.channelInfo.streams.map { it.name })
        // the channel's stream from its detail, with the device's parameters, plays on the surface
        val url = activity.streamUrl
        // startsWith leaves the value after did= unchecked. Passing url as the message shows the
        // actual address if the check fails.
        assertTrue(url, url.startsWith(System.getProperty("renretia.ottbox.api.host") + "media/tone-659.wav?channel=c-news&did="))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.surface_view).visibility)
    }

    @Test
    fun aChannelOfAnUnpaidPackageAsksForThePackage() = OlderAppStandIn.serving {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(PlayerLiveActivity::class.java, Intent(app, PlayerLiveActivity::class.java).putExtra("id", "c-sport")).setup()
        // The expected text is the first part of the package prompt followed by the package name
        // VIP. contains() lets any other text around it in the message pass.
        val asked = app.getString(R.string.msg_require_package1) + "VIP"
        // the loading dialog comes first: wait for the package's message
        val message = { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() }.orEmpty() }
        OlderAppStandIn.waitFor { message().contains(asked) }
        assertTrue(message(), message().contains(asked))
    }
}
