/*
 * Starts the main screen with a two-entry menu passed as a parcelable list and no signed-in user,
 * and checks that the browse fragment comes to list the first entry's categories, with Highlights
 * first.
 */
package net.renretia.ottbox.ui.activity

import android.content.Intent
import android.widget.ListView
import common.DataStore
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import net.renretia.ottbox.models.MainMenuItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun theFirstMenuEntryShowsItsMenusCategoriesAsThePage() {
        OlderAppStandIn.serving {
            DataStore.getInstance().userAccount.clear()
            val menu = arrayListOf(MainMenuItem("home", "", "Home", "", "vod"), MainMenuItem("movies", "", "Movies", "", "vod"))
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putParcelableArrayListExtra("list_menu", menu)
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            val activity = controller.get()

            // A lambda, not a value: the fragment and its view may not exist yet, so each call
            // looks them up again and yields null until they do.
            val page = { activity.fragmentManager.findFragmentById(R.id.main_browse_fragment)?.view as ListView? }
            OlderAppStandIn.waitFor { (page()?.adapter?.count ?: 0) > 0 }

            assertEquals("Highlights", page()!!.adapter.getItem(0))
            controller.destroy()
        }
    }
}
