/*
 * Checks under Robolectric that calling show twice on the same LiveTvExtendFeatureDialog, before
 * the main looper has run, adds only one dialog, and that replayVisible = false passed to
 * newInstance hides the replay button.
 */
package com.talmeza.app.tv.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import com.talmeza.app.tv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LiveTvExtendFeatureDialogTest {

    @Test
    fun aSecondShowBeforeTheViewExistsShowsTheMenuOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = LiveTvExtendFeatureDialog.newInstance(replayVisible = false, favourite = true)
        dialog.show(activity.supportFragmentManager, "menu")
        // The first show's transaction is still pending here, so the dialog has no view yet when
        // it is shown again.
        dialog.show(activity.supportFragmentManager, "menu")
        // Runs the pending transactions, which creates the dialog's view.
        ShadowLooper.idleMainLooper()

        assertEquals(1, activity.supportFragmentManager.fragments.count { it is LiveTvExtendFeatureDialog })
        // The button is removed from layout (GONE), not just hidden (INVISIBLE).
        assertEquals(View.GONE, dialog.requireView().findViewById<AppCompatButton>(R.id.b_replay).visibility)
    }
}
