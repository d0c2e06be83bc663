/*
 * Adds ResultPLFragment to a running activity inside OlderAppStandIn.serving, waits for the load
 * callback given to newInstance, then checks the header texts and the number of grid items.
 */
package net.renretia.ottbox.ui.fragment

import android.support.v4.app.FragmentActivity
import android.widget.TextView
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultPLFragmentTest {

    @Test
    fun theResultsScreenShowsThePlayedRoundsWithTheLatestOneAsTitle() {
        OlderAppStandIn.serving {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            var loaded = false
            // The callback sets loaded, which is both the waitFor condition and the first
            // assertion. A load that never finishes therefore fails at assertTrue and not at a
            // title mismatch.
            val fragment = ResultPLFragment.newInstance(activity) { loaded = true }
            // commitNow attaches the fragment and creates its view at once, so fragment.view is
            // set before the load is awaited.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            OlderAppStandIn.waitFor { loaded }

            assertTrue(loaded)
            val view = fragment.view!!
            // The title must come from the latest played round.
            assertEquals("KẾT QUẢ VÒNG 17", view.findViewById<TextView>(R.id.tv_week_title).text.toString())
            assertEquals("THÁNG 12", view.findViewById<TextView>(R.id.tv_month).text.toString())
            assertEquals(2, fragment.gridView.adapter!!.itemCount)
        }
    }
}
