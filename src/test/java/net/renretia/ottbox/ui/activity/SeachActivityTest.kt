/*
 * Checks SeachActivity's search box in two steps. A matching term makes the results RecyclerView
 * visible with one item. A term that matches nothing then shows the error view and hides the list.
 * Both searches run in one OlderAppStandIn.serving block, so the second starts from the state the
 * first left.
 */
package net.renretia.ottbox.ui.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.facebook.drawee.backends.pipeline.Fresco
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SeachActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun typingSearchesTheServerAndListsTheFoundVodsOrSaysNoneWereFound() {
        OlderAppStandIn.serving {
            // Fresco's SoLoader needs a native library folder, which Robolectric leaves unset.
            app.applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
            Fresco.initialize(app)
            val activity = Robolectric.buildActivity(SeachActivity::class.java).setup().get()
            val quickList = activity.findViewById<RecyclerView>(R.id.rcl_seachresult_vertical)
            val error = activity.findViewById<View>(R.id.tv_error_message)

            activity.findViewById<EditText>(R.id.edt_search).setText("River")
            // The item count check below needs the adapter to be set, and waitFor holds until it
            // is.
            OlderAppStandIn.waitFor { quickList.adapter != null }
            assertEquals(View.VISIBLE, quickList.visibility)
            assertEquals(1, quickList.adapter!!.itemCount)

            activity.findViewById<EditText>(R.id.edt_search).setText("Nothing like it")
            // The first search left the list visible, so the wait is on the error view. The list's
            // GONE state is checked only after the error appears.
            OlderAppStandIn.waitFor { error.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, error.visibility)
            assertEquals(View.GONE, quickList.visibility)
        }
    }
}
