/*
 * Opens GameElofunFragment with a game id in the welcome activity, served by the local API server,
 * and reads what its WebView last loaded through Robolectric's shadow. One test checks the page's
 * path and its gameId and userId parameters. The other moves the fragment's lifecycle to STARTED
 * and back to RESUMED, as a dialog over it would, and checks that the page the game had moved to
 * is still the last one loaded.
 */
package com.valrato.modules.tv.features.game.elofun

import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.tv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Elofun web game screen, as the component builds it, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameElofunFragmentTest {
    /**
     * Port 0 lets the server take any free port; server.url() gives the address it got.
     */
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        // The property is cleared before stopping, so no later test in the process is left
        // pointing at this server's host.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theGamesPageOpensWithTheUserAndTheGameAsParameters() {
        val screen = GameElofunFragment().apply { arguments = GameElofunFragmentArgs(id = "g-7").toBundle() }
        server.showInWelcomeActivity(screen) { fragment ->
            val page = fragment.requireView().findViewById<WebView>(R.id.wv_content)
            // The page loads some time after the view is made, so the test waits for the first
            // URL.
            idleMainLooperUntil { shadowOf(page).lastLoadedUrl != null }
            val url = android.net.Uri.parse(shadowOf(page).lastLoadedUrl)
            // The query is cleared so that only scheme, host and path are compared. trimEnd keeps
            // a trailing slash on the server URL from doubling the slash before the path.
            assertEquals("${server.url().trimEnd('/')}/games/elofun.html", url.buildUpon().clearQuery().build().toString())
            assertEquals("g-7", url.getQueryParameter("gameId"))
            // The user id must match what the fragment's own preferences hold.
            assertEquals(fragment.sharedPreferences.userId(), url.getQueryParameter("userId"))
        }
    }

    @Test
    fun aDialogOverTheGameLeavesTheGameWhereThePlayerIs() {
        val screen = GameElofunFragment().apply { arguments = GameElofunFragmentArgs(id = "g-7").toBundle() }
        server.showInWelcomeActivity(screen) { fragment ->
            val page = fragment.requireView().findViewById<WebView>(R.id.wv_content)
            idleMainLooperUntil { shadowOf(page).lastLoadedUrl != null }
            // the game goes on to a page of its own, then a dialog comes over the screen and goes
            val played = shadowOf(page).lastLoadedUrl + "#round-2"
            page.loadUrl(played)
            for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED))
                // commitNow applies each lifecycle cap at once, so the fragment goes down to
                // STARTED and back to RESUMED before the looper is idled.
                fragment.parentFragmentManager.beginTransaction().setMaxLifecycle(fragment, state).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            // Had resuming reloaded the start page, the last URL would have lost its #round-2
            // part.
            assertEquals(played, shadowOf(page).lastLoadedUrl)
        }
    }
}
