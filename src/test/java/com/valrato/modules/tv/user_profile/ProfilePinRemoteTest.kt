package com.valrato.modules.tv.user_profile

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelFragment
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.welcome.pressKey
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The user control panel's PIN step for a profile kept behind a PIN, typed on its keyboard with the remote. */
@RunWith(RobolectricTestRunner::class)
class ProfilePinRemoteTest {
    private val server = ApiServer().start(0)
    private val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    /** Signs in, adds the account's second profile with PIN 1234, opens its PIN step from the home's panel and types pin there. */
    private fun typePin(pin: String, check: (NavHostFragment, NavigationFragment, View, String) -> Unit) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.signIn(preferences)
        val added = (URL("${server.url()}/api/v1/config/profile").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", "Bearer ${preferences.accessToken()}"); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"name": "Kid", "pin": "1234"}""".toByteArray()) }
            inputStream.reader().readText()
        }
        val kid = Regex("\"profile_id\"\\s*:\\s*\"([^\"]+)").find(added)!!.groupValues[1]
        server.startProgram { host ->
            idleMainLooperUntil { host.shown() is NavigationFragment }
            val home = host.shown() as NavigationFragment
            home.openUserControlPanel()
            fun profiles() = (host.shown() as? UserControlPanelFragment)?.requireView()?.findViewById<RecyclerView>(R.id.vgv_user_profiles)
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (profiles()?.childCount ?: 0) > 1 }
            profiles()!!.getChildAt(1).performClick()
            val dialog = { host.childFragmentManager.fragments.filterIsInstance<UserProfileConfirmPinDialog>().firstOrNull() }
            idleMainLooperUntil { dialog()?.view != null }
            val window = (dialog() as DialogFragment).requireDialog().window!!.decorView
            // the dialog opens with its words and without its loading ring, the first box taking the digits
            val pinView = dialog()!!.requireView()
            assertTrue(pinView.findViewById<TextView>(R.id.tv_header).text.isNotEmpty() && pinView.findViewById<TextView>(R.id.bt_confirm).text.isNotEmpty())
            assertEquals(View.GONE, pinView.findViewById<View>(R.id.pb_loading).visibility)
            // with no focus in the dialog, the remote's first key brings it to the first box
            if (window.findFocus() == null) pressKey(window, KeyEvent.KEYCODE_DPAD_DOWN)
            // the digits on the dialog's keyboard, as OK on each key presses it (Robolectric's key map gives the remote's
            // number keys no digit)
            val keyboard = pinView.findViewById<ViewGroup>(R.id.kbv)
            pin.forEach { digit -> keyboard.children.first { (it as? Button)?.text == digit.toString() }.performClick(); shadowOf(Looper.getMainLooper()).idle() }
            val boxes = listOf(R.id.et_password_1, R.id.et_password_2, R.id.et_password_3, R.id.et_password_4)
            assertEquals("focus ${window.findFocus()}", pin, boxes.joinToString("") { pinView.findViewById<TextView>(it).text })
            // the filled boxes hand the focus on to the confirm button
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); pinView.findViewById<View>(R.id.bt_confirm).isFocused }
            pressKey(window, KeyEvent.KEYCODE_DPAD_CENTER)
            check(host, home, pinView, kid)
        }
    }

    @Test
    fun aWrongPinTypedWithTheRemoteIsRefused() = typePin("1235") { host, _, pinView, kid ->
        val error = pinView.findViewById<TextView>(R.id.tv_error)
        idleMainLooperUntil { error.isShown && error.text.isNotEmpty() }
        assertTrue(error.text.isNotEmpty())
        assertTrue(host.childFragmentManager.fragments.any { it is UserProfileConfirmPinDialog })
        assertNotEquals(kid, preferences.userProfileId())
    }

    @Test
    fun theRightPinTypedWithTheRemoteLogsTheProfileIn() = typePin("1234") { host, home, _, kid ->
        idleMainLooperUntil { host.shown() is NavigationFragment && host.shown() !== home }
        assertEquals(kid, preferences.userProfileId())
    }
}
