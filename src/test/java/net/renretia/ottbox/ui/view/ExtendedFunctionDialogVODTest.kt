/*
 * Shows ExtendedFunctionDialogVOD with a chosen array of features. Checks which rows are visible,
 * the favourite text for a liked state, and where the search and delete buttons send their clicks.
 * setFeatures, setLikeState and setDeleteListener are all called before show, so the dialog holds
 * them when it builds its views.
 */
package net.renretia.ottbox.ui.view

import android.app.Activity
import android.view.View
import net.renretia.ottbox.ui.activity.SeachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExtendedFunctionDialogVODTest {

    @Test
    fun theDialogShowsOnlyTheGivenFunctionsAndItsSearchOpensTheSearchScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = ExtendedFunctionDialogVOD.newInstance(activity, "vod")
        // With 1 and 2, the search and favourite rows show and delete stays GONE. The second test
        // passes 3 to reach the delete button.
        dialog.setFeatures(intArrayOf(1, 2))
        // Like state 1 makes the favourite row read text_liked_textview.
        dialog.setLikeState(1)
        dialog.show(activity.fragmentManager, null)
        // show only queues a transaction. Running it now creates the dialog's views before they
        // are read.
        activity.fragmentManager.executePendingTransactions()

        assertEquals(View.VISIBLE, dialog.ll_search.visibility)
        assertEquals(View.VISIBLE, dialog.ll_favorite.visibility)
        assertEquals(View.GONE, dialog.ll_delete.visibility)
        assertEquals(activity.getString(net.renretia.ottbox.R.string.text_liked_textview), dialog.tv_favorite.text.toString())

        dialog.img_seach.performClick()
        assertEquals(SeachActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDeleteButtonHandsTheClickToTheCallersDeleteListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = ExtendedFunctionDialogVOD.newInstance(activity, "vod")
        dialog.setFeatures(intArrayOf(3))
        var deleted = false
        // Both listener arguments are ignored; only the fact of the call is checked.
        dialog.setDeleteListener { _, _ -> deleted = true }
        dialog.show(activity.fragmentManager, null)
        activity.fragmentManager.executePendingTransactions()

        dialog.img_delete_app.performClick()
        assertTrue(deleted)
    }
}
