/*
 * Types on SearchVodActivity's on-screen keyboard and checks the VODs the local ApiServer finds
 * for the text. shownTitles reads the item count of the list in the fl_slideView fragment, or null
 * while that fragment or its adapter is missing, so waitFor can poll it until the answer arrives.
 * Fresco is set up before the activity is built.
 */
package fpt.sonyTV.search

import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.facebook.drawee.backends.pipeline.Fresco
import fpt.rad.fbox.activities.ott.GoogleAnalyticsApp
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = GoogleAnalyticsApp::class)
class SearchVodActivityTest {

    /**
     * The results fragment is looked up through the platform FragmentManager, and its root view is
     * taken as the ListView.
     */
    private fun shownTitles(activity: SearchVodActivity): Int? =
        (activity.getFragmentManager().findFragmentById(R.id.fl_slideView)?.view as ListView?)?.adapter?.count

    @Test
    fun remoteKeysTypeTheTextAndListTheFoundVodsOrSayNoneWereFound() {
        OlderAppStandIn.serving {
            val app = RuntimeEnvironment.getApplication()
            // Fresco's SoLoader needs a native library folder, which Robolectric leaves unset.
            app.applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
            Fresco.initialize(app)
            val activity = Robolectric.buildActivity(SearchVodActivity::class.java).setup().get()
            // Each key is clicked through the view id that defaultKeyBoard gives for its label, in
            // the way a remote press on it would be.
            for (label in listOf("r", "i", "v")) {
                activity.findViewById<View>(activity.defaultKeyBoard.getKey(label).id).performClick()
            }
            assertEquals("riv", activity.findViewById<EditText>(R.id.ed_keySearch).text.toString())
            // The text riv matches one VOD, so the list shows one title and the no-item text stays
            // hidden.
            OlderAppStandIn.waitFor { shownTitles(activity) == 1 }
            assertEquals(1, shownTitles(activity))
            assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_noItem).visibility)

            // Adding q makes rivq, which matches nothing: the count drops to 0 and tv_noItem
            // shows.
            activity.findViewById<View>(activity.defaultKeyBoard.getKey("q").id).performClick()
            OlderAppStandIn.waitFor { shownTitles(activity) == 0 }
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_noItem).visibility)
        }
    }
}
