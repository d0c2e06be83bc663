/*
 * Checks that typing in SearchActivity's box puts a ListView fragment into the search_content
 * frame. That fragment's adapter must hold the single result "Summit".
 */
package net.renretia.ottbox.ui.activity

import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Test
    fun typingShowsTheVodsTheServerFindsInTheResultsFrame() {
        OlderAppStandIn.serving {
            val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

            activity.findViewById<EditText>(R.id.edt_search).setText("Summit")
            // findFragmentById returns null until a fragment is attached to that container, so
            // this waits for it.
            OlderAppStandIn.waitFor { activity.fragmentManager.findFragmentById(R.id.search_content) != null }
            // Idling the main looper runs work still posted to it, so the fragment's view and
            // adapter are ready before they are read.
            shadowOf(Looper.getMainLooper()).idle()

            val list = activity.fragmentManager.findFragmentById(R.id.search_content)!!.view as ListView
            assertEquals(1, list.adapter.count)
            assertEquals("Summit", list.adapter.getItem(0))
        }
    }
}
