package net.renretia.ottbox.ui.activity

import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import net.renretia.ottbox.OlderAppStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiveTVActivityTest {

    @Test
    fun theScreenListsTheStandInsChannelsAndPlaysTheFirst() {
        OlderAppStandIn.serving {
            val app = RuntimeEnvironment.getApplication()
            app.applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
            Fresco.initialize(app)
            val activity = Robolectric.buildActivity(LiveTVActivity::class.java).setup().get()
            OlderAppStandIn.waitFor { activity.channelItem != null }
            assertEquals(listOf("News One", "Sport Plus"), activity.channelList.map { it.name })
            assertEquals("c-news", activity.channelItem.id)
            assertEquals(View.VISIBLE, activity.cv_simple_exoplayer.visibility)
        }
    }
}
