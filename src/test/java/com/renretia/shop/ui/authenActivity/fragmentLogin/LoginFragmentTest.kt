/*
 * Checks that the login fragment sends remote-control key events to the field last clicked, and
 * that removing it at once leaves its delayed focus step harmless. Key events go straight to the
 * fragment's dispatchKeyEvent, not through the view tree.
 */
package com.renretia.shop.ui.authenActivity.fragmentLogin

import android.view.KeyEvent
import android.widget.TextView
import com.renretia.shop.R
import com.renretia.shop.ui.baseActivity.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    @Test
    fun theRemotesDigitsGoToTheSelectedFieldAndDeleteTakesTheLastOne() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val login = LoginFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, login).commitNow()
        val phone = login.requireView().findViewById<TextView>(R.id.edt_phone__)
        val password = login.requireView().findViewById<TextView>(R.id.edt_password)
        fun press(vararg keys: Int) = keys.forEach { login.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it)) }
        // Before any field is clicked, digits go to the password field.
        press(KeyEvent.KEYCODE_7)
        assertEquals("7", password.text.toString())
        phone.performClick()
        // Three digits and then delete leave "09", so delete removes only the last character of
        // the selected field and leaves the other field alone.
        press(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_DEL)
        assertEquals("09", phone.text.toString())
        assertEquals("7", password.text.toString())
        password.performClick()
        press(KeyEvent.KEYCODE_5)
        assertEquals("09", phone.text.toString())
        assertEquals("75", password.text.toString())
    }

    @Test
    fun leavingTheFormAtOnceLeavesItsDelayedFocusHarmless() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val login = LoginFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, login).commitNow()
        activity.supportFragmentManager.beginTransaction().remove(login).commitNow()
        // There is no assert: the test passes if idling 300 ms after removal runs the pending
        // focus step without an exception.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    }
}
