package com.valrato.modules.tv.features.game.mobi

import android.net.Uri
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.signIn
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.welcome.WelcomeActivity
import net.renretia.ottbox.AndroidTvApplication
import net.renretia.ottbox.DaggerAndroidTvApplication_HiltComponents_SingletonC.SingletonCImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Mobi web game, opened from a home item after the program's start, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameMobiFragmentTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun aHomeGameItemOpensTheGamesPageWithTheUserAndItsToken() {
        val app = RuntimeEnvironment.getApplication() as AndroidTvApplication
        System.setProperty("valrato.api.host", server.url())
        onWifi(app)
        val preferences = (app.generatedComponent() as SingletonCImpl).sharedPreferences.get()
        server.signIn(preferences)
        Robolectric.buildActivity(WelcomeActivity::class.java).use { controller ->
            val host = controller.setup().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            idleMainLooperUntil { host.navController.currentDestination?.id == R.id.navigationFragment }

            // a home block's game item (id, app id and title as the API names them), opened as BlockFragment's click does
            host.navController.navigate(WelcomeNavDirections.actionGlobalToGameMobi(id = "game_mobi", appId = "mobigame", appName = "Mobi"))
            fun game() = host.childFragmentManager.primaryNavigationFragment as? GameMobiFragment
            idleMainLooperUntil { game()?.view != null }
            val page = game()!!.requireView().findViewById<WebView>(R.id.wv_content)
            idleMainLooperUntil { shadowOf(page).lastLoadedUrl != null }
            val url = Uri.parse(shadowOf(page).lastLoadedUrl)
            assertEquals("${server.url()}/games/mobi.html", url.buildUpon().clearQuery().build().toString())
            assertEquals("game_mobi", url.getQueryParameter("gameId"))
            assertEquals(preferences.userId(), url.getQueryParameter("userId"))
            assertTrue(url.getQueryParameter("token")!!.isNotEmpty())
        }
    }
}
