/*
 * Shows a ResultFailDialogFragment with only its content set, then checks that the title is hidden
 * and the content text is shown. It clicks the return button and expects the fragment to be
 * removed and the listener's onDismissed to run exactly once.
 */
package net.renretia.ottbox.ui.view

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import common.DialogCallback
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultFailDialogFragmentTest {

    @Test
    fun showsTheGivenTextsAndReturnDismissesThenTellsTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Fresco's SoLoader needs a native library folder, which Robolectric leaves unset.
        activity.applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
        Fresco.initialize(activity)
        val dismissed = mutableListOf<Boolean>()
        val dialog = ResultFailDialogFragment()
        dialog.content = "Payment failed"
        dialog.listener = object : DialogCallback() {
            override fun onDismissed() {
                dismissed.add(true)
            }
        }
        dialog.show(activity.fragmentManager, "result")
        // Without this the show transaction is still queued and dialog.view below would be null.
        activity.fragmentManager.executePendingTransactions()

        val view = dialog.view!!
        // No title was set, so the title view is expected to be gone rather than empty.
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.tv_title).visibility)
        assertEquals("Payment failed", view.findViewById<TextView>(R.id.tv_content).text.toString())
        view.findViewById<Button>(R.id.btn_return).performClick()
        // Lets the dismissal finish before the fragment is looked up by its tag.
        activity.fragmentManager.executePendingTransactions()
        // Comparing the whole list also catches a second onDismissed call.
        assertEquals(listOf(true), dismissed)
        assertNull(activity.fragmentManager.findFragmentByTag("result"))
    }
}
