/*
 * Checks WarningDialog created through getInstance. The title, message and positive label should
 * land in their views. A positive click should run only the positive lambda and remove the dialog.
 * Destroying the activity while the warning is showing should complete normally.
 */
package com.talmeza.app.tv.dialog

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.talmeza.app.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WarningDialogTest {

    @Test
    fun showsItsTextsAndThePositiveButtonDismissesThenRunsItsAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each lambda records its own name, so the list shows which actions ran and in what order.
        val calls = mutableListOf<String>()
        val dialog = WarningDialog.getInstance(
            "Title", "Message", "Retry", "", positiveFunc = { calls.add("positive") }, negativeFunc = { calls.add("negative") }
        )
        dialog.show(activity.supportFragmentManager, "warning")
        // Commits the show transaction, so requireView has a view to return.
        ShadowLooper.idleMainLooper()

        val view = dialog.requireView()
        assertEquals("Title", view.findViewById<AppCompatTextView>(R.id.tv_title).text.toString())
        assertEquals("Message", view.findViewById<AppCompatTextView>(R.id.tv_message).text.toString())
        assertEquals("Retry", view.findViewById<AppCompatTextView>(R.id.bt_positive).text.toString())

        view.findViewById<AppCompatTextView>(R.id.bt_positive).performClick()
        // Runs the dismiss transaction posted by the click before the fragment manager is queried.
        ShadowLooper.idleMainLooper()
        // Exactly one entry, so the negative action must not have run as well.
        assertEquals(listOf("positive"), calls)
        assertNull(activity.supportFragmentManager.findFragmentByTag("warning"))
    }

    @Test
    fun theActivityClosesWhileTheWarningIsOpen() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Only the three texts are passed; the other parameters take getInstance's defaults.
        WarningDialog.getInstance("Title", "Message", "Retry").show(controller.get().supportFragmentManager, "warning")
        ShadowLooper.idleMainLooper()

        // The test passes if the whole teardown runs with the dialog open and throws nothing.
        controller.pause().stop().destroy()
        assertTrue(controller.get().isDestroyed)
    }
}
