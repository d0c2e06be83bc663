package com.valrato.modules.tv.features.event_trigger

import android.os.Looper
import android.view.KeyEvent
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.catalogue
import com.valrato.modules.apistub.homePage
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.BlockEventTriggerViewHolder
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.event_trigger.survey.SurveyFinalFragment
import com.valrato.modules.tv.features.event_trigger.survey.SurveyQuestionFragment
import com.valrato.modules.tv.features.event_trigger.survey.SurveyWelcomeFragment
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.welcome.pressKey
import com.valrato.modules.tv.welcome.pressKeyAndLetTimePass
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home's event trigger row (a trigger the server offers for the home only), used with the remote. */
@RunWith(RobolectricTestRunner::class)
class HomeEventTriggerRowTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    /**
     * Puts a trigger of type with the button (its word and link) on the server, shown on no start (frequency 0), and its
     * row first on the home's page; starts the program (for the phone whose survey the start shows, left there by BACK)
     * and hands the home, once the row's button holds the focus, to check.
     */
    @Suppress("UNCHECKED_CAST")
    private fun homeWithTrigger(type: String, button: Pair<String, String>, surveyAtStart: Boolean = false,
                                check: (NavHostFragment, () -> BlockEventTriggerViewHolder?) -> Unit) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val catalogue = server.catalogue()
        catalogue["event_triggers"] = catalogue["event_triggers"] as List<*> + mapOf("event_id" to "ev-home-$type", "type" to type,
            "head_title" to "Sự kiện", "title" to "Dành cho bạn", "description" to "", "frequency" to "0", "skip_time" to "5", "priority" to "2",
            "surveys_id" to "sv-1", "media" to mapOf("banner" to mapOf("landscape" to listOf("")), "thumbnail" to mapOf("landscape" to listOf(""))),
            "buttons" to listOf(mapOf("text" to button.first, "link_ott" to button.second)))
        val home = (catalogue["pages"] as MutableMap<String, Any?>)["home"] as MutableMap<String, Any?>
        home["blocks"] = listOf(mapOf("id" to "home-trigger", "name" to "", "type" to type, "block_type" to "event_trigger", "custom_data" to "")) +
            home["blocks"] as List<*>
        if (surveyAtStart) server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(),
            AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0900000077")
        server.startProgram { host ->
            if (surveyAtStart) {
                idleMainLooperUntil { host.shown() is SurveyWelcomeFragment }
                pressKey(host.shown()!!.requireView(), KeyEvent.KEYCODE_BACK)
            }
            idleMainLooperUntil { (host.shown() as? NavigationFragment)?.navMenuProvider?.navMenuHasData() == true }
            val row = { host.homePage()?.gridViewContent()?.findViewHolderForAdapterPosition(0) as? BlockEventTriggerViewHolder }
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); row()?.binding?.btControl?.text?.isNotEmpty() == true && row()!!.binding.btControl.isFocused }
            assertEquals(button.first, row()!!.binding.btControl.text.toString())
            check(host, row)
        }
    }

    @Test
    fun aSurveysStartOpensItsWelcomeWhichStaysUntilItsStartOpensTheQuestionsWhoseSendingEndsOnTheHome() = homeWithTrigger("survey", "Bắt đầu" to "", surveyAtStart = true) { host, row ->
        pressKey(row()!!.binding.btControl, KeyEvent.KEYCODE_DPAD_CENTER)
        idleMainLooperUntil { host.shown() is SurveyWelcomeFragment }
        // time passes on the survey's welcome: it stays until the user starts
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        assertTrue(host.shown() is SurveyWelcomeFragment)

        val start = host.shown()!!.requireView().findViewById<Button>(R.id.bt_control)
        if (!start.isFocused) pressKey(start, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(start, KeyEvent.KEYCODE_DPAD_CENTER)
        idleMainLooperUntil { host.shown() is SurveyQuestionFragment }
        assertTrue(host.shown() is SurveyQuestionFragment)

        // the first option picked, Continue, then the thanks' "Gửi": the home again
        val option = { host.shown()?.view?.findViewById<RecyclerView>(R.id.hgv_question)?.findViewHolderForAdapterPosition(0)
            ?.itemView?.findViewById<RecyclerView>(R.id.vgv_option)?.findViewHolderForAdapterPosition(0)?.itemView }
        idleMainLooperUntil { option()?.hasFocus() == true }
        pressKey(option()!!, KeyEvent.KEYCODE_DPAD_CENTER)
        val next = host.shown()!!.requireView().findViewById<Button>(R.id.bt_continue)
        repeat(2) { pressKey(next, KeyEvent.KEYCODE_DPAD_DOWN) } // past the second option
        pressKey(next, KeyEvent.KEYCODE_DPAD_CENTER)
        idleMainLooperUntil { host.shown() is SurveyFinalFragment }
        val send = host.shown()!!.requireView().findViewById<Button>(R.id.bt_control)
        if (!send.isFocused) pressKey(send, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(send, KeyEvent.KEYCODE_DPAD_CENTER)
        idleMainLooperUntil { host.shown() is NavigationFragment }
        assertTrue(host.shown() is NavigationFragment)
    }

    @Test
    fun skipTakesTheTriggersRowOffThePage() = homeWithTrigger("survey", "Bắt đầu" to "") { host, row ->
        // RIGHT from the start button (again if the row was bound anew, its start focused, before the key came)
        idleMainLooperUntil { row()?.binding?.let { if (it.btControl.isFocused) pressKey(it.btControl, KeyEvent.KEYCODE_DPAD_RIGHT); it.btSkip.isFocused } == true }
        assertTrue(row()!!.binding.btSkip.isFocused)
        pressKey(row()!!.binding.btSkip, KeyEvent.KEYCODE_DPAD_CENTER)
        val blocks = { host.homePage()!!.currentAdapter().data() }
        idleMainLooperUntil { blocks().none { it.type == Block.Type.EventTrigger } }
        assertTrue(blocks().isNotEmpty() && blocks().none { it.type == Block.Type.EventTrigger })
    }

    /** From the row's button, the interaction's own button (the trigger's link), which it opens on. */
    private fun pressTheInteractionsButton(host: NavHostFragment, row: () -> BlockEventTriggerViewHolder?) {
        pressKey(row()!!.binding.btControl, KeyEvent.KEYCODE_DPAD_CENTER)
        idleMainLooperUntil { host.shown() is com.valrato.modules.tv.features.event_trigger.interact.InteractionFragment }
        pressKey(host.shown()!!.requireView(), KeyEvent.KEYCODE_DPAD_CENTER)
    }

    @Test
    fun anInteractionsLinkToAVodOpensThatVod() = homeWithTrigger("interact", "Xem ngay" to "https://tvapp.example/xem-video/playing-v-river") { host, row ->
        pressTheInteractionsButton(host, row)
        idleMainLooperUntil { host.navController.currentDestination?.id == R.id.vodDetailFragment }
        assertEquals("v-river", host.navController.currentBackStackEntry?.arguments?.getString("id"))
    }

    @Test
    fun aPageLinkAfterTheMenuOpenedAPageAndHomeAgainFocusesThatPage() = homeWithTrigger("interact", "Xem thể thao" to "https://streaming.example/trang/Sport") { host, row ->
        // LEFT opens the menu on Home; DOWN twice and OK open Sport, UP twice and OK the home again, whose row takes the focus
        val window = host.requireActivity().window.decorView
        pressKey(window, KeyEvent.KEYCODE_DPAD_LEFT)
        val menu = (host.shown() as NavigationFragment).binding!!.vMenuNav.menuNavGridView()
        for ((key, page) in listOf(KeyEvent.KEYCODE_DPAD_DOWN to "sport", KeyEvent.KEYCODE_DPAD_UP to "home")) {
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); menu.focusedChild != null }
            listOf(key, key, KeyEvent.KEYCODE_DPAD_CENTER).forEach { pressKeyAndLetTimePass(window, it) }
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); host.homePage()?.currentPageId() == page }
        }
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); row()?.binding?.btControl?.isFocused == true }
        pressTheInteractionsButton(host, row)
        // the page's row takes the focus, as after the start
        val page = { host.homePage()?.takeIf { it.currentPageId() == "sport" }?.gridViewContent() }
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); page()?.hasFocus() == true }
        assertTrue("the focus on ${host.requireActivity().window.decorView.findFocus()}", page()?.hasFocus() == true)
    }

    @Test
    fun anInteractionsLinkToAMenusPageOpensThatPageUnderItsTitleAndLeftReachesItsMenuEntry() = homeWithTrigger("interact", "Xem ngay" to "https://streaming.example/trang/Movies") { host, row ->
        pressTheInteractionsButton(host, row)
        // the page's first row takes the focus once its items came (time passes on the TV)
        val items = { host.homePage()?.gridViewContent()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.hgv_item) }
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); host.homePage()?.currentPageId() == "movies" && items()?.focusedChild != null }
        assertEquals("movies", host.homePage()!!.currentPageId())
        val home = host.shown() as NavigationFragment
        assertEquals("Movies", home.binding!!.tvTitle.text.toString())

        // LEFT from the row's first item opens the menu on the page's entry
        pressKey(items()!!.focusedChild, KeyEvent.KEYCODE_DPAD_LEFT)
        val menu = home.binding!!.vMenuNav.menuNavGridView()
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); menu.focusedChild != null }
        assertEquals("Movies", home.navMenuProvider!!.navMenuItemBy(menu.getChildAdapterPosition(menu.focusedChild!!))?.title)
    }
}
