package common

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {

    /** The logout's dialog: it goes on by itself when the time is up, and a press before that goes on once only. */
    @Test
    fun theSelfClosingDialogConfirmsOnceByItsButtonOrItsTimeout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var confirms = 0
        val counting = object : DialogCallback() {
            override fun onConfirm() {
                confirms++
            }
        }

        DialogHelper.showDialog(activity, null, "bye", "go", 15, counting)
        val leftAlone = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14))
        assertTrue(leftAlone.isShowing)
        assertEquals(0, confirms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(leftAlone.isShowing)
        assertEquals(1, confirms)

        DialogHelper.showDialog(activity, null, "bye", "go", 15, counting)
        val pressed = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        pressed.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(2, confirms)
    }
}
