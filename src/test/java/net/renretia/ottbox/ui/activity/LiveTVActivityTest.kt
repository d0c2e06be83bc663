package net.renretia.ottbox.ui.activity

import android.app.ProgressDialog
import android.view.KeyEvent
import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import common.Constants
import common.DataStore
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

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

            // The package list keeps the packages that a channel needs, named as the server names them.
            LiveTVActivity::class.java.getDeclaredMethod("loadPackages").apply { isAccessible = true }.invoke(activity)
            OlderAppStandIn.waitFor { activity.packages.isNotEmpty() }
            assertEquals(listOf("VIP"), activity.packages.map { it.name })

            // The favourite entry (action and channel_id) comes back in the signed-in user's favourite channels.
            val account = DataStore.getInstance().userAccount
            account.setToken(OlderAppStandIn.signIn("0900000011"))
            account.setTokenType("Bearer")
            LiveTVActivity::class.java.getDeclaredMethod("updateFavorite", String::class.java, String::class.java)
                .apply { isAccessible = true }.invoke(activity, Constants.ADD_FAVORITE_ACTION, "c-sport")
            OlderAppStandIn.waitFor { !ShadowDialog.getLatestDialog().isShowing }
            LiveTVActivity::class.java.getDeclaredMethod("loadFavorites").apply { isAccessible = true }.invoke(activity)
            OlderAppStandIn.waitFor { activity.favoriteChannels.isNotEmpty() }
            assertEquals(listOf("c-sport"), activity.favoriteChannels.map { it.id })

            // The red key opens the channel menu once the channel is loaded (no player here readies the stand-in's
            // stream, so the test marks it loaded, as the player's onReady does); its favourite entry adds the playing
            // channel, and on a favourite channel takes it out.
            activity.channelLoading = false
            fun favouritesAfterTheMenusEntry(count: Int): List<String> {
                activity.onKeyUp(KeyEvent.KEYCODE_PROG_RED, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_PROG_RED))
                OlderAppStandIn.waitFor { activity.functionDialog.view != null }
                activity.functionDialog.view!!.findViewById<View>(R.id.ll_add_favorite).performClick()
                OlderAppStandIn.waitFor { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }
                LiveTVActivity::class.java.getDeclaredMethod("loadFavorites").apply { isAccessible = true }.invoke(activity)
                OlderAppStandIn.waitFor { activity.favoriteChannels.size == count }
                return activity.favoriteChannels.map { it.id }.sorted()
            }
            assertEquals(listOf("c-news", "c-sport"), favouritesAfterTheMenusEntry(2))
            assertEquals(listOf("c-sport"), favouritesAfterTheMenusEntry(1))
            account.clear()
        }
    }
}
