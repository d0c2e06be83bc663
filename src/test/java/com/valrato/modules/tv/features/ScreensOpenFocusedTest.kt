package com.valrato.modules.tv.features

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.homePage
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.account_profile.AccountProfileAddActionFragment
import com.valrato.modules.tv.features.account_profile.AccountProfileFragment
import com.valrato.modules.tv.features.account_profile.AccountProfilePinGuidelineFragment
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateAvatarFragment
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateNameFragment
import com.valrato.modules.tv.features.event_trigger.survey.SurveyFinalFragment
import com.valrato.modules.tv.features.event_trigger.survey.SurveyQuestionFragment
import com.valrato.modules.tv.features.event_trigger.survey.SurveyWelcomeFragment
import com.valrato.modules.tv.features.game_playorshare.GamePlayingFragment
import com.valrato.modules.tv.features.game_playorshare.InputUserNameFragment
import com.valrato.modules.tv.features.game_playorshare.WelcomeGameFragment
import com.valrato.modules.tv.features.payment.PaymentPackageFragment
import com.valrato.modules.tv.features.promotion_box.InputUserInformationPromotionFragment
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.home.AppStoreDialog
import com.valrato.modules.tv.home.MarketingPlanBoxDialog
import com.valrato.modules.tv.welcome.pressKey
import com.valrato.modules.util.fplay.SharedPreferences
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Screens opened by the remote from the program's start: each opens with the focus where its own code points, so the
 * remote's first OK or digit does its job.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ScreensOpenFocusedTest {
    private val server = ApiServer().start(0)

    /** A TV is never in touch mode. */
    @Before
    fun tv() = InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    /** Signs [phone] in, as the app's login keeps it. */
    private fun signIn(phone: String) {
        val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))
        server.signIn(preferences, phone)
        preferences.saveUserPhone(phone)
    }

    @Test
    fun theBoxOffersFormOpensOnTheNameBox() {
        signIn("0900000099")
        server.startProgram { host ->
            fun offer() = host.childFragmentManager.fragments.filterIsInstance<MarketingPlanBoxDialog>().firstOrNull()?.takeIf { it.view != null }
            idleMainLooperUntil { offer() != null }
            pressKey(offer()!!.requireDialog().window!!.decorView, KeyEvent.KEYCODE_DPAD_CENTER)
            idleMainLooperUntil { host.shown() is InputUserInformationPromotionFragment }
            val window = host.requireActivity().window.decorView
            assertEquals(R.id.edt_user_name, window.findFocus()?.id)
            // the remote's first letter is the name's
            pressKey(window, KeyEvent.KEYCODE_A)
            assertEquals("a", host.shown()!!.requireView().findViewById<EditText>(R.id.edt_user_name).text.toString().lowercase())
        }
    }

    @Test
    fun theGamesNameScreenOpensOnTheNameBoxAndItsGameScreenOnItsButton() {
        signIn("0901234578")
        server.startAtHome { host ->
            // the action the home's game entry takes; the game's menu opens on "Bắt đầu"
            host.navController.navigate(WelcomeNavDirections.actionGlobalToGamePlayOrShare())
            val window = host.requireActivity().window.decorView
            val menu = { (host.shown() as? WelcomeGameFragment)?.view?.findViewById<RecyclerView>(R.id.vgv_menu) }
            idleMainLooperUntil { menu()?.findViewHolderForAdapterPosition(0)?.itemView?.hasFocus() == true }
            pressKey(window, KeyEvent.KEYCODE_DPAD_CENTER)
            idleMainLooperUntil { host.shown() is InputUserNameFragment }
            val name = host.shown()!!.requireView().findViewById<EditText>(R.id.et_input_name)
            assertEquals(name, window.findFocus())
            pressKey(window, KeyEvent.KEYCODE_A)
            assertEquals("a", name.text.toString().lowercase())

            // DOWN past the keyboard to "Bắt đầu", whose OK opens the game on its chat button
            val start = host.shown()!!.requireView().findViewById<View>(R.id.bt_start)
            repeat(8) { if (!start.isFocused) pressKey(window, KeyEvent.KEYCODE_DPAD_DOWN) }
            pressKey(window, KeyEvent.KEYCODE_DPAD_CENTER)
            idleMainLooperUntil { host.shown() is GamePlayingFragment }
            val chat = host.shown()!!.requireView().findViewById<TextView>(R.id.bt_on_off_chat)
            assertEquals(chat, window.findFocus())
            val label = chat.text.toString()
            pressKey(window, KeyEvent.KEYCODE_DPAD_CENTER)
            assertNotEquals(label, chat.text.toString())
        }
    }

    @Test
    fun theAppStoreOpensOnItsFirstTileWhenItsAppsComeBeforeItsFirstFrame() = server.startAtHome { host ->
        // the home's rows with their items, the first holding the focus; DOWN to the Apps row, whose first tile is the store
        val rows = { host.homePage()?.gridViewContent() }
        idleMainLooperUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rows()?.hasFocus() == true && host.homePage()!!.currentAdapter()!!.data().count { it.items.isNotEmpty() } == 5
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val window = host.requireActivity().window.decorView
        repeat(4) { pressKey(window, KeyEvent.KEYCODE_DPAD_DOWN); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)) }
        assertEquals(4, rows()!!.selectedPosition)

        // its OK, with the store's apps coming before the store's first frame, as on a quick network
        ShadowChoreographer.setPaused(true)
        pressKey(window, KeyEvent.KEYCODE_DPAD_CENTER)
        val store = { host.childFragmentManager.fragments.filterIsInstance<AppStoreDialog>().firstOrNull()?.takeIf { it.view != null } }
        val tiles = { store()?.requireView()?.findViewById<RecyclerView>(R.id.vgv_items) }
        idleMainLooperUntil { tiles()?.adapter?.itemCount == 2 }
        ShadowChoreographer.setPaused(false)
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); tiles()!!.childCount == 2 }
        // the first tile holds the focus, not "Mua gói"
        assertEquals(tiles()!!.getChildAt(0), store()!!.requireDialog().window!!.decorView.findFocus())

        // DOWN from the last row reaches "Mua gói", UP leads back to a tile; its OK opens the login (no one is signed in)
        val dialog = store()!!.requireDialog().window!!.decorView
        pressKey(dialog, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(dialog.findViewById<View>(R.id.bt_buy_package), dialog.findFocus())
        pressKey(dialog, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(tiles(), dialog.findFocus()?.parent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        pressKey(dialog, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(dialog.findViewById<View>(R.id.bt_buy_package), dialog.findFocus())
        pressKey(dialog, KeyEvent.KEYCODE_DPAD_CENTER)
        idleMainLooperUntil { host.navController.currentDestination?.parent?.id == R.id.login_nav }
        assertEquals("${host.shown()}", R.id.login_nav, host.navController.currentDestination?.parent?.id)

        // the sign-in by the remote: the phone's digits and "Tiếp tục", the OTP's and "Tiếp tục"
        listOf(R.id.et_phone to "0901234567", R.id.et_otp to "123456").forEach { (field, digits) ->
            idleMainLooperUntil { host.shown()?.view?.findViewById<View>(field) != null && window.findFocus() != null }
            digits.forEach { pressKey(window, KeyEvent.KEYCODE_0 + (it - '0')); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
            host.shown()!!.requireView().findViewById<View>(R.id.bt_continue).performClick()
        }
        // the package list opens on its first package, and RIGHT moves to the next
        val packages = { (host.shown() as? PaymentPackageFragment)?.view?.findViewById<RecyclerView>(R.id.hgv_list_package) }
        val focused = { packages()?.findContainingViewHolder(window.findFocus() ?: window)?.bindingAdapterPosition }
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); packages()?.childCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("${window.findFocus()}", 0, focused())
        pressKey(window, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(1, focused())
    }

    /** Once [host] shows a [T], the view that holds the focus there is its view [id]; then the remote's OK on it. */
    private inline fun <reified T> okOnFocused(host: NavHostFragment, id: Int) {
        idleMainLooperUntil { host.shown() is T }
        val screen = host.shown()!!.requireView()
        assertEquals(screen.findViewById<View>(id), screen.findFocus())
        pressKey(screen, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    @Test
    fun addingAProfileItsKindAndConfirmScreensOpenOnTheirFirstButton() {
        signIn("0901234567")
        server.startAtHome { host ->
            // the account's profiles: DOWN from the profile to the add entry, OK; the name screen's own name goes on
            host.navController.navigate(R.id.account_profile_nav)
            val list = { (host.shown() as? AccountProfileFragment)?.view?.findViewById<RecyclerView>(R.id.vgv_menu) }
            idleMainLooperUntil { list()?.findViewHolderForAdapterPosition(1) != null && list()!!.hasFocus() }
            listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER).forEach { pressKey(list()!!, it) }
            val name = { (host.shown() as? AccountProfileUpdateNameFragment)?.view }
            idleMainLooperUntil { name()?.findViewById<EditText>(R.id.et_name)?.text.toString() == "Profile 2" }
            name()!!.findViewById<View>(R.id.bt_positive).performClick()

            okOnFocused<AccountProfilePinGuidelineFragment>(host, R.id.bt_adult)
            // the avatar screen takes the first OK on its focused avatar
            idleMainLooperUntil { host.shown() is AccountProfileUpdateAvatarFragment && host.shown()!!.requireView().findFocus() != null }
            pressKey(host.shown()!!.requireView(), KeyEvent.KEYCODE_DPAD_CENTER)
            okOnFocused<AccountProfileAddActionFragment>(host, R.id.bt_confirm)
            // the profile is made: the list shows it beside the first and the add entry
            idleMainLooperUntil { list()?.adapter?.itemCount == 3 }
            assertEquals(3, list()!!.adapter!!.itemCount)
        }
    }

    @Test
    fun theSurveysWelcomeAndThanksScreensOpenOnTheirButton() {
        // the catalogue's survey trigger names this phone
        signIn("0900000077")
        server.startProgram { host ->
            okOnFocused<SurveyWelcomeFragment>(host, R.id.bt_control)
            val options = { (host.shown() as? SurveyQuestionFragment)?.view?.findViewById<RecyclerView>(R.id.hgv_question)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.vgv_option) }
            idleMainLooperUntil { options()?.findViewHolderForAdapterPosition(0) != null }
            options()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            host.shown()!!.requireView().findViewById<View>(R.id.bt_continue).performClick()
            okOnFocused<SurveyFinalFragment>(host, R.id.bt_control)
            // sent, the survey is over: the welcome goes on to the home
            idleMainLooperUntil { server.surveyAnswers().isNotEmpty() && host.shown() is NavigationFragment }
            assertEquals(1, server.surveyAnswers().size)
        }
    }
}
