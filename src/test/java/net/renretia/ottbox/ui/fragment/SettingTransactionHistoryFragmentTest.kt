/*
 * Loads SettingTransactionHistoryFragment inside OlderAppStandIn.serving and checks that an empty
 * history swaps the progress bar for the error text instead of a list.
 */
package net.renretia.ottbox.ui.fragment

import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.TextView
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingTransactionHistoryFragmentTest {

    @Test
    fun anEmptyHistoryShowsTheErrorTextInsteadOfAList() {
        OlderAppStandIn.serving {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = SettingTransactionHistoryFragment.newInstance(activity)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // The view is looked up once, because the fragment changes its visibility in place
            // when the answer arrives.
            val error = fragment.view!!.findViewById<TextView>(R.id.tv_error)
            // Waiting on the visibility itself avoids a fixed delay. If the wait ends first, the
            // assertions below fail.
            OlderAppStandIn.waitFor { error.visibility == View.VISIBLE }

            assertEquals(View.VISIBLE, error.visibility)
            // Once loading ends, the progress bar must be GONE, not just hidden.
            assertEquals(View.GONE, fragment.view!!.findViewById<View>(R.id.pb_history).visibility)
        }
    }
}
