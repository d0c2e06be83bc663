package com.valrato.modules.tv.features.user_control_panel

import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.assertReadsOn
import com.valrato.modules.apistub.drawn
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.nativeGraphicsOnTheMainThread
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.dialog.ConfirmPasswordFullDialog
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.user_profile.UserProfileConfirmPinDialog
import com.valrato.modules.tv.user_profile.UserProfilePinFragment
import com.valrato.modules.tv.welcome.pressKey
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The user control panel, opened from the home reached at the program's start, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class UserControlPanelFragmentTest {
    private val server = ApiServer().start(0)

    @org.junit.Before
    fun nativeGraphics() = nativeGraphicsOnTheMainThread()

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theHomeOpensThePanelAndAProfileClickLogsThatProfileIn() {
        val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))
        server.signIn(preferences)
        server.startProgram { host ->
            idleMainLooperUntil { host.shown() is NavigationFragment }
            val home = host.shown() as NavigationFragment
            home.openUserControlPanel()
            fun profiles() = (host.shown() as? UserControlPanelFragment)?.requireView()?.findViewById<RecyclerView>(R.id.vgv_user_profiles)
            // the panel opens after the home's capture pauses (300 ms, then 100 ms)
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (profiles()?.childCount ?: 0) > 0 }
            preferences.saveUserProfile(hashMapOf<String, Any>("UserProfileId" to ""))

            profiles()!!.getChildAt(0).performClick()
            idleMainLooperUntil { host.shown() is NavigationFragment }

            assertNotSame(home, host.shown())
            assertEquals("1-1", preferences.userProfileId())
        }
    }

    @Test
    fun theRemoteGoesDownFromTheProfilesToTheActionsAndTheMailsAndBackUp() {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())))
        server.startProgram { host ->
            idleMainLooperUntil { host.shown() is NavigationFragment }
            (host.shown() as NavigationFragment).openUserControlPanel()
            fun panel() = (host.shown() as? UserControlPanelFragment)?.view
            // where the focus is: a row of tiles, or a mail by its title
            fun place() = listOf(R.id.vgv_user_profiles, R.id.vgv_menu_actions).firstOrNull { panel()!!.findViewById<View>(it)?.hasFocus() == true }
                ?.let { panel()!!.resources.getResourceEntryName(it) } ?: panel()!!.findFocus()?.contentDescription?.toString()
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); panel()?.let { place() == "vgv_user_profiles" } == true }
            fun walk(key: Int, to: String) = buildList { repeat(4) { if (lastOrNull() != to) { pressKey(panel()!!, key); add(place()) } } }.distinct()

            assertEquals(listOf("vgv_menu_actions", "Tin mới"), walk(KeyEvent.KEYCODE_DPAD_DOWN, "Tin mới"))
            drawn(panel()!!.rootView, "panel-mail-reached")
            assertEquals(listOf("vgv_menu_actions", "vgv_user_profiles"), walk(KeyEvent.KEYCODE_DPAD_UP, "vgv_user_profiles"))
        }
    }

    /** The stand-in's answer to a POST of [body] to the API's [path], as the signed-in user. */
    private fun post(preferences: SharedPreferences, path: String, body: String) =
        (URL("${server.url()}/api/v1/$path").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", "Bearer ${preferences.accessToken()}"); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.reader().readText()
        }

    /** Starts the program with the account's second profile kept behind a PIN, opens the panel, hands the home and that
     * profile's tile to [onPanel], clicks the tile and hands the preferences, the home, the PIN dialog's view and the
     * profile's id to [check]. */
    private fun openThePinDialog(onPanel: (NavigationFragment, View) -> Unit = { _, _ -> },
                                 check: (SharedPreferences, NavHostFragment, NavigationFragment, () -> View?, String) -> Unit) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))
        server.signIn(preferences)
        // the account's second profile, a kid's, kept behind a PIN
        val added = post(preferences, "config/profile", """{"name": "Kid", "profile_type": "2", "pin": "1234"}""")
        val kid = Regex("\"profile_id\"\\s*:\\s*\"([^\"]+)").find(added)!!.groupValues[1]
        server.startProgram { host ->
            idleMainLooperUntil { host.shown() is NavigationFragment }
            val home = host.shown() as NavigationFragment
            home.openUserControlPanel()
            fun profiles() = (host.shown() as? UserControlPanelFragment)?.requireView()?.findViewById<RecyclerView>(R.id.vgv_user_profiles)
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (profiles()?.childCount ?: 0) > 1 }
            onPanel(home, profiles()!!.getChildAt(1))

            profiles()!!.getChildAt(1).performClick()
            fun pin() = host.childFragmentManager.fragments.firstOrNull { it is UserProfileConfirmPinDialog }?.view
            idleMainLooperUntil { pin() != null }
            check(preferences, host, home, ::pin, kid)
        }
    }

    @Test
    fun aProfileWithAPinIsLoggedInOnceItsPinIsTypedWithTheRemotesDigitsOnTheDialogsWholeKeypad() {
        openThePinDialog({ home, tile ->
            // its tile shows its kid and lock badges, apart and each in its colour
            val panel = drawn(home.requireActivity().window.decorView, "panel-profile-badges")
            val badges = listOf(R.id.iv_kid, R.id.iv_lock).map { tile.findViewById<View>(it) }
            val colours = badges.map { badge -> Rect().also { badge.getGlobalVisibleRect(it) }.let { panel.getPixel(it.centerX(), it.centerY()) } }
            assertTrue(badges.all { it.isShown && it.width > 0 } && colours[0] != colours[1])
        }) { preferences, host, home, pin, kid ->
            // the four empty boxes show on the dialog before a digit is typed
            val window = pin()!!.rootView
            val shot = drawn(window, "profile-pin-dialog")
            val boxes = listOf(R.id.et_password_1, R.id.et_password_2, R.id.et_password_3, R.id.et_password_4).map { pin()!!.findViewById<EditText>(it) }
            boxes.forEach { box -> val at = IntArray(2).also { box.getLocationInWindow(it) }
                assertNotEquals(shot.getPixel(0, 0), shot.getPixel(at[0] + box.width / 2, at[1] + box.height / 2)) }
            // the remote's digits fill the boxes; UP from the keypad and LEFT go back to a filled box, whose digit reads on
            // its focus mark (at least 4.5:1 against it) and is replaced by the next digit typed
            "13".forEach { pressKey(window, KeyEvent.KEYCODE_0 + (it - '0')) }
            listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT).forEach { pressKey(window, it) }
            assertEquals(boxes[1], window.findFocus())
            assertReadsOn(window, boxes[1], "profile-pin-dialog-focused-digit")
            "234".forEach { pressKey(window, KeyEvent.KEYCODE_0 + (it - '0')) }
            assertEquals("1234", boxes.joinToString("") { it.text })
            // the keypad shows whole, its keys side by side, and from the confirm button that the boxes hand the focus to,
            // the arrows reach each key
            val keyboard = pin()!!.findViewById<ViewGroup>(R.id.kbv)
            val keys = keyboard.children.filter { it !is Flow }.toList()
            assertTrue(keys.zipWithNext().all { (a, b) -> a.right <= b.left } && keys.all { it.width > 0 && it.bottom <= keyboard.height })
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); pin()!!.findViewById<View>(R.id.bt_confirm).isFocused }
            pressKey(window, KeyEvent.KEYCODE_DPAD_UP)
            val reached = (List(keys.size) { KeyEvent.KEYCODE_DPAD_LEFT } + List(keys.size) { KeyEvent.KEYCODE_DPAD_RIGHT })
                .map { pressKey(window, it); window.findFocus() }
            assertTrue(reached.containsAll(keys))
            pin()!!.findViewById<View>(R.id.bt_confirm).performClick()
            idleMainLooperUntil { host.shown() is NavigationFragment && host.shown() !== home }

            assertEquals(kid, preferences.userProfileId())
        }
    }

    @Test
    fun afterAWrongPinTheArrowsLeaveTheFourthBoxForTheKeypadWhoseDeleteAndDigitsThenLogTheProfileIn() {
        openThePinDialog { preferences, host, home, pin, kid ->
            val window = pin()!!.rootView
            "1235".forEach { pressKey(window, KeyEvent.KEYCODE_0 + (it - '0')) }
            val confirm = pin()!!.findViewById<View>(R.id.bt_confirm)
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); confirm.isFocused }
            pressKey(window, KeyEvent.KEYCODE_DPAD_CENTER)
            idleMainLooperUntil { pin()!!.findViewById<TextView>(R.id.tv_error).text.isNotEmpty() }
            // from the confirm button up to the keypad, up to the fourth box, up once more against the top: a box's arrows
            // move the focus, not a cursor in its one digit, so DOWN goes back to the keypad (key 0), beside it the delete
            repeat(3) { pressKey(window, KeyEvent.KEYCODE_DPAD_UP) }
            assertEquals(R.id.et_password_4, window.findFocus().id)
            pressKey(window, KeyEvent.KEYCODE_DPAD_DOWN)
            assertEquals(R.id.kbv, (window.findFocus().parent as View).id)
            pressKey(window, KeyEvent.KEYCODE_DPAD_RIGHT)
            assertEquals(R.id.key_delete, window.findFocus().id)
            pressKey(window, KeyEvent.KEYCODE_DPAD_CENTER)
            pressKey(window, KeyEvent.KEYCODE_4)
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); confirm.isFocused }
            pressKey(window, KeyEvent.KEYCODE_DPAD_CENTER)
            idleMainLooperUntil { host.shown() is NavigationFragment && host.shown() !== home }

            assertEquals(kid, preferences.userProfileId())
        }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun forgotPinTakesTheManagementCodeThenANewPinTypedWithTheRemotesDigitsIntoFourBoxesSideBySide() {
        openThePinDialog { preferences, host, _, pin, kid ->
            // the user has a management code, whose update notice was seen before
            fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
            (field(server, "users").get(server) as Map<String, Any>).getValue("0900000001").let { field(it, "managementCode").set(it, "246810") }
            preferences.setShowWarningChangePassToPassManagement(preferences.userId(), false)
            var window = pin()!!.rootView
            repeat(5) { if (window.findFocus()?.id != R.id.bt_cancel) pressKey(window, KeyEvent.KEYCODE_DPAD_DOWN) }
            assertEquals("Quên mã PIN", (window.findFocus() as TextView).text.toString())
            pressKey(window, KeyEvent.KEYCODE_DPAD_CENTER)
            fun code() = host.childFragmentManager.fragments.firstOrNull { it is ConfirmPasswordFullDialog }?.view
            idleMainLooperUntil { code() != null }
            window = code()!!.rootView
            assertEquals("Nhập mã quản lý", code()!!.findViewById<TextView>(R.id.tv_title_input_password).text.toString())
            // it opens on its forgot button: UP over the keypad to the code, the remote's digits, OK on the keypad's done
            repeat(4) { if (window.findFocus()?.id != R.id.et_input) pressKey(window, KeyEvent.KEYCODE_DPAD_UP) }
            "246810".forEach { pressKey(window, KeyEvent.KEYCODE_0 + (it - '0')) }
            // the typed code reads on the dark screen
            assertReadsOn(window, code()!!.findViewById(R.id.et_input), "forgot-pin-code")
            assertEquals(R.id.key_done, window.findFocus().id)
            pressKey(window, KeyEvent.KEYCODE_DPAD_CENTER)
            // the PIN-set screen: its four boxes show side by side, the remote's digits fill them, confirm sets the PIN
            fun set() = (host.shown() as? UserProfilePinFragment)?.view
            idleMainLooperUntil { set() != null }
            window = set()!!.rootView
            val shot = drawn(window, "profile-pin-set")
            val boxes = listOf(R.id.et_password_1, R.id.et_password_2, R.id.et_password_3, R.id.et_password_4).map { set()!!.findViewById<EditText>(it) }
            assertTrue(boxes.zipWithNext().all { (a, b) -> a.right < b.left && a.top == b.top } && boxes.all { it.isShown && it.width > 0 })
            boxes.forEach { box -> val at = IntArray(2).also { box.getLocationInWindow(it) }
                assertNotEquals(shot.getPixel(0, 0), shot.getPixel(at[0] + box.width / 2, at[1] + box.height / 2)) }
            // it opens on the first box: the remote's digits fill the boxes at once
            "5678".forEach { pressKey(window, KeyEvent.KEYCODE_0 + (it - '0')) }
            assertEquals("5678", boxes.joinToString("") { it.text })
            val confirm = set()!!.findViewById<View>(R.id.bt_confirm)
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); confirm.isFocused }
            pressKey(window, KeyEvent.KEYCODE_DPAD_CENTER)
            // the stand-in now takes the new PIN for the profile
            fun verified() = post(preferences, "config/profile/verify_pin", """{"profile_id": "$kid", "pin": "5678"}""")
            val taken = Regex("\"status\"\\s*:\\s*\"1\"")
            idleMainLooperUntil { taken.containsMatchIn(verified()) }
            assertTrue(taken.containsMatchIn(verified()))
        }
    }
}
