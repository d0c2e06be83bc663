/*
 * Checks two things the screens rely on in DialogHelper.showDialog: a dialog given a timeout
 * confirms by itself when the time runs out, and each button reaches the callback method that each
 * screen overrides. Time is moved on by idling Robolectric's main looper for a set Duration, so
 * the countdown's posted tasks run without real waiting. ShadowAlertDialog.getLatestAlertDialog
 * picks up the dialog just shown, so each lookup must directly follow its own showDialog call.
 */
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
        // A bare activity, taken through its full lifecycle, is enough to host the dialogs.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The count runs across both dialogs, so the second part expects 2 in all.
        var confirms = 0
        val counting = object : DialogCallback() {
            override fun onConfirm() {
                confirms++
            }
        }

        // 15 is the timeout in seconds: after 14 seconds the dialog is still showing, and after 16
        // it has closed and confirmed once.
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
        // The press confirms at once. Idling 20 seconds, past the 15-second timeout, then shows
        // that the countdown does not confirm a second time.
        pressed.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(2, confirms)
    }

    /** The screens listen to the same buttons under different names: each is told (VODVMXPlayerActivity's onNegative, HomeActivity's onConfirm). */
    @Test
    fun eachButtonReachesTheNameItsScreenListensWith() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heard = mutableListOf<String>()
        val player = object : DialogCallback() {
            override fun onNegative() { heard += "negative" }
        }
        val home = object : DialogCallback() {
            override fun onConfirm() { heard += "confirm" }
            override fun onCancel() { heard += "cancel" }
        }

        // With null passed for both the button text and the timeout, the dialog still has a
        // negative button, and the player's press on it arrives at onNegative.
        DialogHelper.showDialog(activity, null, "episode", null, null, player)
        (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // This overload takes no timeout. Its positive button, labelled exit, also lands in the
        // player's onNegative, which is why the list holds negative twice.
        DialogHelper.showDialog(activity, null, "no stream", "exit", player)
        (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This is the same call shape as the first dialog, but home overrides onConfirm, so its
        // positive press arrives there.
        DialogHelper.showDialog(activity, null, "log in?", null, null, home)
        (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // cancel never appears in the list, so a positive press does not also reach onCancel.
        assertEquals(listOf("negative", "negative", "confirm"), heard)
    }
}
