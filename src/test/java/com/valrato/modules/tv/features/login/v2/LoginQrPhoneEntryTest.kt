/*
 * Drives the v2 login screens with key events as a remote does, starting from the home's profile
 * entry. Both tests leave touch mode and give the window focus before any key, since their
 * assertions read which view holds focus. Each press goes through pressKeyAndLetTimePass so focus
 * moves and navigation can settle. The first test walks the QR screen, the phone step and the OTP
 * step. The second checks that Back first restores the screen's opening focus and that only a
 * second Back leaves.
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Looper
import android.view.KeyEvent
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.nativeGraphicsOnTheMainThread
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.R
import com.valrato.modules.tv.welcome.pressKeyAndLetTimePass
import com.valrato.modules.tv.handler.NavigationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl
import java.time.Duration

/** The login's QR screen, opened from the home's profile entry, with the remote, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class LoginQrPhoneEntryTest {
    /**
     * Port 0 lets the server take any free port; JUnit builds a new instance per test, so each
     * test gets its own server, stopped in stop().
     */
    private val server = ApiServer().start(0)

    @org.junit.Before
    fun nativeGraphics() = nativeGraphicsOnTheMainThread()

    @After
    fun stop() = server.stop()

    @Test
    fun oneKeyDownReachesThePhoneEntryAndOkOpensThePhoneStepWhereTheRemotesDigitsTypeThePhoneAndTheOtp() {
        // Out of touch mode, key presses move focus between views, which is what the focus checks
        // measure.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            val window = host.requireActivity().window.decorView
            // Tells the view root the window has focus, as a shown window on a device would have,
            // before any key is pressed.
            Shadow.extract<ShadowViewRootImpl>(window.viewRootImpl).callWindowFocusChanged(true)
            fun press(key: Int) = pressKeyAndLetTimePass(window, key)
            (host.shown() as NavigationFragment).binding!!.vMenuNav.profileView().performClick()
            idleMainLooperUntil { (host.shown() as? LoginV2Fragment)?.view?.findViewById<android.view.View>(R.id.cl_bottom_region) != null }
            val entry = host.shown()!!.requireView().findViewById<android.view.View>(R.id.cl_bottom_region)
            // Time advances in 100 ms steps until some view holds focus, so the first key press
            // lands on a focused screen.
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); window.findFocus() != null }

            press(KeyEvent.KEYCODE_DPAD_DOWN)
            // the entry holds the focus, on the screen's lower half
            val at = IntArray(2).also { entry.getLocationInWindow(it) }
            // The configuration is 960 by 540 dp at mdpi, where one dp is one pixel, so a top
            // beyond 270 puts the entry in the lower half, and its bottom must stay within the
            // 540-pixel height.
            assertTrue(entry.isFocused && entry.height > 0 && at[1] > 270 && at[1] + entry.height <= 540)
            press(KeyEvent.KEYCODE_DPAD_CENTER)
            idleMainLooperUntil { host.shown() is LoginInputPhoneV2Fragment }
            assertTrue(host.shown() is LoginInputPhoneV2Fragment)

            // the remote's digits fill the phone, and after it the OTP step's code
            fun typed(digits: String, field: Int): String {
                idleMainLooperUntil { host.shown()?.view?.findViewById<android.view.View>(field) != null && window.findFocus() != null }
                // Digit keycodes are consecutive from KEYCODE_0, so the character '7' gives
                // KEYCODE_0 + 7, which is KEYCODE_7.
                digits.forEach { press(KeyEvent.KEYCODE_0 + (it - '0')) }
                return host.shown()!!.requireView().findViewById<android.widget.TextView>(field).text.toString()
            }
            assertEquals("0901234567", typed("0901234567", R.id.et_phone))
            host.shown()!!.requireView().findViewById<android.view.View>(R.id.bt_continue).performClick()
            idleMainLooperUntil { host.shown() is LoginVerifyOtpV2Fragment }
            assertEquals("123456", typed("123456", R.id.et_otp))
        }
    }

    @Test
    fun backOnThePhoneEntryReturnsTheFocusToTheScreensCentreAndBackAgainLeaves() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            val window = host.requireActivity().window.decorView
            Shadow.extract<ShadowViewRootImpl>(window.viewRootImpl).callWindowFocusChanged(true)
            fun press(key: Int) = pressKeyAndLetTimePass(window, key)
            (host.shown() as NavigationFragment).binding!!.vMenuNav.profileView().performClick()
            // Waiting on the centre text's focus, not just on the screen appearing, pins down
            // where the screen puts its opening focus, which the Back check later compares
            // against.
            idleMainLooperUntil { (host.shown() as? LoginV2Fragment)?.view?.findViewById<android.view.View>(R.id.text_view_center)?.isFocused == true }
            val centre = host.shown()!!.requireView().findViewById<android.view.View>(R.id.text_view_center)

            press(KeyEvent.KEYCODE_DPAD_DOWN)
            assertTrue(host.shown()!!.requireView().findViewById<android.view.View>(R.id.cl_bottom_region).isFocused)
            press(KeyEvent.KEYCODE_BACK)
            // the focus is back where the screen opened it, across the screen's middle, and the screen stays
            val at = IntArray(2).also { centre.getLocationInWindow(it) }
            // Half of the 960-pixel width is 480, so the centre view must start left of it and end
            // right of it.
            assertTrue(centre.isFocused && host.shown() is LoginV2Fragment && at[0] < 480 && at[0] + centre.width > 480)
            press(KeyEvent.KEYCODE_BACK)
            idleMainLooperUntil { host.shown() is NavigationFragment }
            assertTrue(host.shown() is NavigationFragment)
        }
    }
}
