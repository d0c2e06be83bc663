/*
 * Shows the gift code dialog in a bare activity, with Fresco initialised first, and checks how its
 * buttons and repeated show calls behave. Idling the main looper runs the pending fragment
 * transactions before views or the fragment list are read.
 */
package com.talmeza.app.tv.dialog

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.talmeza.app.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GiftCodeDialogTest {

    @Test
    fun ignoreDismissesThenRunsOnlyTheNegativeAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Fresco's SoLoader needs a native library folder, which Robolectric leaves unset.
        activity.applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
        Fresco.initialize(activity)
        val calls = mutableListOf<String>()
        // Each action records its name, so the list shows which ones ran and in what order.
        val dialog = GiftCodeDialog.getInstance("Gift", "tv", positiveFunc = { calls.add("receive") }, negativeFunc = { calls.add("ignore") })
        dialog.show(activity.supportFragmentManager, "gift")
        // The show transaction runs only when the looper is idled, so before this requireView
        // would have no view.
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<AppCompatButton>(R.id.bt_ignore).performClick()
        ShadowLooper.idleMainLooper()

        // Ignore runs the negative action only; the positive one is never called.
        assertEquals(listOf("ignore"), calls)
        // The dialog was dismissed and is no longer held under its tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag("gift"))
    }

    @Test
    fun aSecondShowBeforeTheViewExistsAddsTheDialogOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
        Fresco.initialize(activity)
        val dialog = GiftCodeDialog.getInstance("Gift", "tv")
        dialog.show(activity.supportFragmentManager, "gift")
        // The second show comes before the first transaction has run and before the view exists.
        dialog.show(activity.supportFragmentManager, "gift")
        ShadowLooper.idleMainLooper()

        // After both transactions run, the manager holds exactly one instance of the dialog.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is GiftCodeDialog })
    }
}
