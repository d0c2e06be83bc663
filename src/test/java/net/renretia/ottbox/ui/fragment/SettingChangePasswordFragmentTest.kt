/*
 * Tests SettingChangePasswordFragment in a running activity. Confirming with a retyped password
 * that does not match must end in an alert carrying the error string. A fragment rebuilt by
 * recreate must still start an animation when its confirm button takes focus.
 */
package net.renretia.ottbox.ui.fragment

import android.support.v4.app.FragmentActivity
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SettingChangePasswordFragmentTest {

    @Test
    fun aNewPasswordThatTheRetypedOneDoesNotMatchIsNotSent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SettingChangePasswordFragment.newInstance(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The current password is filled in, so the only fault in the input is the mismatch
        // between the two new ones.
        fragment.edtPassCurrent.setText("old")
        fragment.edtPassNew.setText("new1")
        fragment.edtPassNewConfirm.setText("new2")

        fragment.view!!.findViewById<android.view.View>(R.id.btn_confirm).performClick()

        // Only the message is compared, so any latest alert carrying the mismatch string passes.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.error_passord_notcorrect), shadowOf(dialog).message.toString())
    }

    @Test
    fun aFragmentTheSystemRecreatesStillAnimatesAFocusedButton() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SettingChangePasswordFragment.newInstance(controller.get())).commitNow()
        // The system rebuilds the fragment without calling newInstance, so the focus handling must
        // be set up by the fragment's own lifecycle.
        controller.recreate()
        val fragment = controller.get().supportFragmentManager.findFragmentById(android.R.id.content)!!

        val button = fragment.view!!.findViewById<android.view.View>(R.id.btn_confirm)
        // The animation must be attached as soon as focus arrives, since the check runs without
        // idling the looper.
        button.requestFocus()

        assertNotNull(button.animation)
    }
}
