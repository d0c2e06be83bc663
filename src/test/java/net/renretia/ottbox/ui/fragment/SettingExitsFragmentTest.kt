/*
 * Checks that the No button of SettingExitsFragment leaves the screen by finishing its host
 * activity.
 */
package net.renretia.ottbox.ui.fragment

import android.support.v4.app.FragmentActivity
import net.renretia.ottbox.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingExitsFragmentTest {

    @Test
    fun theNoButtonLeavesTheLogoutScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SettingExitsFragment.newInstance(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // performClick runs the listener at once, so isFinishing can be read right after it.
        fragment.view!!.findViewById<android.view.View>(R.id.btn_no).performClick()

        assertTrue(activity.isFinishing)
    }
}
