/*
 * Starts the whole program against the server after editing the catalogue, so the program reads
 * the changed data, and follows the welcome flow. With tips data, the tip guide shows, and its
 * button steps through to the home. With a landing page, that page shows, and its button opens the
 * VOD detail.
 */
package com.valrato.modules.tv.welcome

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.catalogue
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.NavigationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The welcome's own screens before the home (tips, landing pages), from the program's start against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class WelcomeScreensTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theFirstStartShowsTheTipsThenTheWelcomeGoesOnToTheHome() {
        ((server.catalogue()["general_info"] as MutableMap<String, Any?>)["tips"] as MutableMap<String, Any?>)["data"] =
            listOf("%BASE%/tips/remote.png", "%BASE%/tips/menu.png")
        // With two tip images, the button reads continue on the first and the finish text on the
        // second, and a click on the last leads to the navigation fragment.
        server.startProgram { host ->
            fun next() = (host.shown() as? TipGuideFragment)?.requireView()?.findViewById<Button>(R.id.bt_continue)
            idleMainLooperUntil { next()?.text?.isNotEmpty() == true }
            assertEquals(host.getString(R.string.all__text__continue), next()!!.text.toString())

            next()!!.performClick()
            assertEquals(host.getString(R.string.text_tip_guide_finish), next()!!.text.toString())
            next()!!.performClick()
            idleMainLooperUntil { host.shown() is NavigationFragment }

            assertEquals(R.id.navigationFragment, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun theServersLandingPageShowsBeforeTheHomeAndItsButtonOpensItsVod() {
        // One landing page at index 0, of type vod, pointing at v-river; its text becomes the
        // button's label.
        server.catalogue()["landing_pages"] = listOf(mapOf("index" to 0, "text" to "River Stories", "type" to "vod", "object_id" to "v-river"))
        server.startProgram { host ->
            fun buttons() = (host.shown() as? LandingPageFragment)?.requireView()?.findViewById<RecyclerView>(R.id.vgv_item)
            // Waits until the list has bound at least one button.
            idleMainLooperUntil { (buttons()?.childCount ?: 0) > 0 }
            assertEquals("River Stories", (buttons()!!.getChildAt(0) as Button).text.toString())

            buttons()!!.getChildAt(0).performClick()
            // The detail's id argument must be the page's object_id, v-river.
            idleMainLooperUntil { host.navController.currentDestination?.id == R.id.vodDetailFragment }
            assertEquals("v-river", host.navController.currentBackStackEntry?.arguments?.getString("id"))
        }
    }
}
