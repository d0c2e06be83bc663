/*
 * Opens VodDetailsActivity for one VOD served by the local ApiServer and waits for its details. It
 * then opens the chapter list and picks a chapter, checking that the player is started on that
 * chapter. The chapter grid is only filled after the bt_DanhSach press, so that click must come
 * before the grid is read.
 */
package fpt.rad.fbox.activities.ott

import android.content.Intent
import android.view.View
import android.widget.GridView
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = GoogleAnalyticsApp::class)
class VodDetailsActivityTest {

    @Test
    fun theDetailShowsTheVodAndAChapterOpensThePlayerOnIt() {
        OlderAppStandIn.serving {
            // idMovieVod is the id the details are fetched by.
            val intent = Intent(RuntimeEnvironment.getApplication(), VodDetailsActivity::class.java).putExtra("idMovieVod", "v-river")
            val activity = Robolectric.buildActivity(VodDetailsActivity::class.java, intent).setup().get()
            // myMovie is set when the details answer arrives, so the title and layout are only
            // checked after that.
            OlderAppStandIn.waitFor { activity.myMovie != null }
            assertEquals("River Stories", activity.title.text.toString())
            assertEquals(View.VISIBLE, activity.allLayout.visibility)

            activity.findViewById<View>(R.id.bt_DanhSach).performClick()
            val grid = activity.findViewById<GridView>(R.id.gv_chapper)
            assertEquals(listOf("Episode 1", "Episode 2"), (0 until grid.adapter.count).map { grid.adapter.getItem(it) })
            // Position 1 is the second chapter, and the started intent carries that same 1 as its
            // chapter extra.
            grid.performItemClick(null, 1, 1)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals("fpt.rad.fbox.activities.ott.VodPlayerActivity", started.component!!.className)
            assertEquals(1, started.getIntExtra("chapter", -1))
        }
    }
}
