/*
 * Exercises VODActivity opened with a MainMenu passed in the MAIN_MENU extra. The first test waits
 * for the item grid to fill and checks the three VOD ids in order. It then fires the item click
 * listener for position 1 and expects VODDetailsActivity to start, with DataStore's vodDetail set
 * to that item. The second test clicks the second entry of the menu strip and expects
 * categoryIndex to follow it.
 */
package net.renretia.ottbox.ui.activity

import android.content.Intent
import android.support.v17.leanback.widget.HorizontalGridView
import android.support.v17.leanback.widget.VerticalGridView
import com.facebook.drawee.backends.pipeline.Fresco
import common.DataStore
import common.MainMenu
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VODActivityTest {

    @Test
    fun aMenuShowsItsCategorysVodsAndOneOpensItsDetail() {
        OlderAppStandIn.serving {
            val menu = MainMenu().apply { setInfo("", "vod", "movies", "", "Movies") }
            val activity = Robolectric.buildActivity(VODActivity::class.java, Intent().putExtra("MAIN_MENU", menu)).setup().get()
            val grid = activity.findViewById<VerticalGridView>(R.id.hgv_item_data)
            // An adapter that is missing counts as zero items, so the wait continues until the
            // grid has at least one row.
            OlderAppStandIn.waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
            assertEquals(listOf("v-garden", "v-river", "v-summit"), activity.itemData.map { it.id })

            // The listener is called directly with a null view. Position 1 is the second id,
            // v-river, which the DataStore checks below expect.
            activity.itemClickListener.onItemClick(null, 1)
            OlderAppStandIn.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals("net.renretia.ottbox.ui.activity.VODDetailsActivity", shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals("v-river", DataStore.getInstance().vodDetail.id)
            assertEquals("River Stories", DataStore.getInstance().vodDetail.title)
        }
    }

    @Test
    fun clickingAMenuRowShowsThatCategory() {
        val app = RuntimeEnvironment.getApplication()
        // Fresco is initialized before the activity is built, using the same native library folder
        // setting as the search test.
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
        Fresco.initialize(app)
        OlderAppStandIn.serving {
            val menu = MainMenu().apply { setInfo("", "vod", "home", "", "Home") }
            val activity = Robolectric.buildActivity(VODActivity::class.java, Intent().putExtra("MAIN_MENU", menu)).setup().get()
            val menuRow = activity.findViewById<HorizontalGridView>(R.id.hgv_menu)
            // A view holder exists for position 1 only once the menu row has been filled and laid
            // out, so this wait makes the click below possible.
            OlderAppStandIn.waitFor { menuRow.findViewHolderForAdapterPosition(1) != null }

            menuRow.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // Clicking menu position 1 must leave categoryIndex at 1.
            assertEquals(1, activity.categoryIndex)
        }
    }
}
