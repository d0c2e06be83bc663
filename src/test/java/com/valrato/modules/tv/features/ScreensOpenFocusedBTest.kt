package com.valrato.modules.tv.features

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.account_profile.AccountProfileAddActionFragment
import com.valrato.modules.tv.features.account_profile.AccountProfileFragment
import com.valrato.modules.tv.features.account_profile.AccountProfilePinGuidelineFragment
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateAvatarFragment
import com.valrato.modules.tv.features.account_profile.AccountProfileUpdateNameFragment
import com.valrato.modules.tv.features.event_trigger.survey.SurveyFinalFragment
import com.valrato.modules.tv.features.event_trigger.survey.SurveyQuestionFragment
import com.valrato.modules.tv.features.event_trigger.survey.SurveyWelcomeFragment
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.welcome.pressKey
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Screens that open with the focus where their own code points, so that the remote's first OK is not lost; from the program's start. */
@RunWith(RobolectricTestRunner::class)
class ScreensOpenFocusedBTest {
    private val server = ApiServer().start(0)
    private val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))

    @Before
    fun leaveTouchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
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
        server.signIn(preferences, "0901234567")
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
        server.signIn(preferences, "0900000077")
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
