/*
 * Tests SearchV2Fragment against the local ApiServer. One test hosts the fragment alone in the
 * welcome activity for voice input; the others reach it from the home screen to test typing,
 * suggestions and coming back from a VOD. Waits run on the main looper: idleMainLooperUntil
 * repeats a check, idleFor moves the clock past delays, and pressKeyAndLetTimePass sends remote
 * keys. The tests that move focus turn touch mode off and give the window focus before pressing
 * keys.
 */
package com.valrato.modules.tv.features.v2.search

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.test.platform.app.InstrumentationRegistry
import android.widget.TextView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.awaitTheFirstItems
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.R
import com.valrato.modules.tv.welcome.pressKeyAndLetTimePass
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.vod.VodDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowViewRootImpl
import java.time.Duration

/** The v2 search screen, as the component builds it, against the API server stand-in: a spoken query searches. */
@RunWith(RobolectricTestRunner::class)
class SearchV2FragmentTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        // The property is cleared together with the server stop, so no host value set during one
        // test carries into the next.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    /** Each letter asks for its suggestions: the next step waits for the answer, which would else land over a later search's rows. */
    private fun typeAwaitingSuggestions(search: () -> SearchV2Fragment?, press: (Int) -> Unit, vararg keys: Int) = keys.forEach { key ->
        press(key)
        // Advances the clock in 100 ms steps until blocksUiState.isLoading is false; a null state
        // keeps the wait going, because only an explicit false ends it.
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); search()?.viewModel?.uiState?.value?.blocksUiState?.isLoading == false }
    }

    @Test
    fun aSpokenQuerySearchesAndNothingHeardShowsItsNotice() {
        // RECORD_AUDIO is granted first, so the voice button's click finds the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The page id is passed through the generated args, the same key and value the other tests
        // send as a bundle.
        val screen = SearchV2Fragment().apply { arguments = SearchV2FragmentArgs(pageId = "search").toBundle() }
        server.showInWelcomeActivity(screen) { fragment ->
            val voice = fragment.requireView().findViewById<View>(R.id.bt_voice)
            voice.performClick()
            // The latest recognizer is the one the click created; its shadow delivers results and
            // errors as the platform would.
            val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            // A single recognised phrase, "river", is delivered as the recognition results.
            recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("river")) })
            idleMainLooperUntil { fragment.viewModel.searchQuery() == "river" }

            // A spoken query is recorded with the manual_search type.
            assertEquals("manual_search", fragment.viewModel.searchType())
            assertEquals("river", fragment.requireView().findViewById<TextView>(R.id.tv_search).text.toString())

            voice.performClick()
            // A no-match error puts the nothing-heard notice in tv_title.
            recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
            assertEquals(fragment.getString(R.string.text_search_voice_not_data),
                fragment.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
            // A failed voice attempt leaves the previous query as it was.
            assertEquals("river", fragment.viewModel.searchQuery())
        }
    }

    @Test
    fun aQueryTypedLetterByLetterKeepsTheKeyboardAndDeleteAllClearsIt() = server.startAtHome { host ->
        // the menu's search entry shows the search page in the home's page host
        val pages = (host.shown() as NavigationFragment).childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Navigates straight to the search destination and pops home_page_nav inclusively, so the
        // home page leaves the page back stack.
        pages.navController.navigate(R.id.searchV2Fragment, bundleOf("pageId" to "search"), navOptions { popUpTo(R.id.home_page_nav) { inclusive = true } })
        idleMainLooperUntil { pages.shown() is SearchV2Fragment }
        val search = pages.shown() as SearchV2Fragment
        val keyboard = search.requireView().findViewById<ViewGroup>(R.id.kbv)
        val typed = search.requireView().findViewById<TextView>(R.id.tv_search)
        // Flattens every block's items into their titles, so the results can be compared as one
        // list.
        fun results() = search.currentAdapter().data().flatMap { block -> block.items.map { it.titleVie } }
        // The first items load before typing starts, so that load cannot replace the search
        // results later.
        awaitTheFirstItems { search }

        "RIVER".forEach { letter ->
            keyboard.children.first { (it as? TextView)?.text == letter.toString() }.performClick()
            // Only 300 ms pass between letters, so the query is still being typed when the next
            // letter goes in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        // the search goes out once the typing rests, and its results show beside the keyboard, which keeps the focus
        idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); results() == listOf("River Stories") }
        // A further second passes, so any late answer would have replaced the rows before the
        // check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(listOf("River Stories"), results())
        assertTrue(keyboard.isShown && keyboard.hasFocus())

        keyboard.findViewById<View>(R.id.key_delete_all).performClick()
        // The clear lands in the view model first; the text field is checked once the query is
        // empty.
        idleMainLooperUntil { search.viewModel.searchQuery().isEmpty() }
        assertEquals("", typed.text.toString())
        assertTrue(keyboard.isShown)
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
    fun afterASuggestionIsPickedUpFromTheSuggestionsReachesTheKeyboardForASecondQuery() {
        // With touch mode off, D-pad keys move focus between views as they do on a TV.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            val window = host.requireActivity().window.decorView
            // The window is told it has focus before any key is pressed.
            Shadow.extract<ShadowViewRootImpl>(window.viewRootImpl).callWindowFocusChanged(true)
            fun press(key: Int) = pressKeyAndLetTimePass(window, key)
            val home = host.shown() as NavigationFragment
            home.binding!!.vMenuNav.menuNavGridView().findViewHolderForAdapterPosition(3)!!.itemView.performClick()
            val pages = home.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // Waits for the keyboard to hold focus, not only for the page to show, since the key
            // presses start from there.
            idleMainLooperUntil { (pages.shown() as? SearchV2Fragment)?.requireView()?.findViewById<View>(R.id.kbv)?.hasFocus() == true }
            val search = pages.shown() as SearchV2Fragment
            fun focusIn(id: Int) = search.requireView().findViewById<View>(id).hasFocus()
            awaitTheFirstItems { search }

            // the remote's letters type a query, and its suggestions show under the keyboard; one is picked
            typeAwaitingSuggestions({ search }, ::press, KeyEvent.KEYCODE_R, KeyEvent.KEYCODE_I)
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); search.requireView().findViewById<View>(R.id.vgv_suggest).isShown }
            // At most five DOWN presses, stopping as soon as the suggestion list holds focus.
            repeat(5) { if (!focusIn(R.id.vgv_suggest)) press(KeyEvent.KEYCODE_DPAD_DOWN) }
            // OK on the focused suggestion searches it, and the focus then moves into the result
            // items in vgv_item.
            press(KeyEvent.KEYCODE_DPAD_CENTER)
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); focusIn(R.id.vgv_item) }
            // The picked suggestion's text replaces the typed letters as the query.
            assertEquals("River Stories", search.viewModel.searchQuery())

            // BACK leaves the results for the suggestions; UP from the first one reaches the keyboard, which types again
            press(KeyEvent.KEYCODE_BACK)
            // BACK from the results returns focus to the suggestions, not to the keyboard.
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); focusIn(R.id.vgv_suggest) }
            press(KeyEvent.KEYCODE_DPAD_UP)
            // UP from the first suggestion lands on the keyboard.
            assertTrue(focusIn(R.id.kbv))
            // LEFT to the delete-all key clears the picked words, and the letters search anew
            press(KeyEvent.KEYCODE_DPAD_LEFT)
            // OK on the delete-all key clears the picked words, so the next letters start a new
            // query.
            press(KeyEvent.KEYCODE_DPAD_CENTER)
            press(KeyEvent.KEYCODE_G)
            press(KeyEvent.KEYCODE_A)
            // The query is exactly GA, so the new letters replaced the picked words rather than
            // being appended to them.
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); search.viewModel.searchQuery() == "GA" }
            assertEquals("GA", search.requireView().findViewById<TextView>(R.id.tv_search).text.toString())
        }
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
    fun backFromAFoundVodShowsItsOneRowWithoutBackToTheTop() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            val window = host.requireActivity().window.decorView
            Shadow.extract<ShadowViewRootImpl>(window.viewRootImpl).callWindowFocusChanged(true)
            fun press(key: Int) = pressKeyAndLetTimePass(window, key)
            val home = host.shown() as NavigationFragment
            home.binding!!.vMenuNav.menuNavGridView().findViewHolderForAdapterPosition(3)!!.itemView.performClick()
            val pages = home.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // Reads the shown page again on each call instead of keeping one reference, so the
            // checks after BACK look at whichever fragment is shown then.
            fun search() = pages.shown() as? SearchV2Fragment
            idleMainLooperUntil { search()?.requireView()?.findViewById<View>(R.id.kbv)?.hasFocus() == true }
            awaitTheFirstItems(::search)

            // a suggestion's one row of results; OK on its VOD opens the VOD, BACK returns to the row
            typeAwaitingSuggestions(::search, ::press, KeyEvent.KEYCODE_R, KeyEvent.KEYCODE_I)
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); search()!!.requireView().findViewById<View>(R.id.vgv_suggest).isShown }
            repeat(5) { if (!search()!!.requireView().findViewById<View>(R.id.vgv_suggest).hasFocus()) press(KeyEvent.KEYCODE_DPAD_DOWN) }
            press(KeyEvent.KEYCODE_DPAD_CENTER)
            // an item of the result row holds the focus, not the grid around it while its rows are still coming
            fun onAnItem() = search()?.view?.findViewById<View>(R.id.vgv_item)?.let { it.hasFocus() && window.findFocus() !== it } == true
            // Waits for both conditions: an item inside the row holds focus, and the adapter holds
            // exactly one block.
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); onAnItem() && search()!!.currentAdapter().size() == 1 }
            press(KeyEvent.KEYCODE_DPAD_CENTER)
            // The VOD detail opens in the top-level host, replacing the home rather than a page
            // inside it.
            idleMainLooperUntil { host.shown() is VodDetailFragment }
            press(KeyEvent.KEYCODE_BACK)
            // After BACK, focus has to return to an item of the row.
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); onAnItem() }
            // Coming back keeps the single row; no further blocks were loaded.
            assertEquals(1, search()!!.currentAdapter().size())
            // With only one row, the back-to-the-top button stays hidden.
            assertFalse(search()!!.requireView().findViewById<View>(R.id.bt_scroll_to_first).isShown)
        }
    }
}
