package com.valrato.modules.tv.handler

import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen, as the component builds it, against the API server stand-in: its side menu through HomeStateCollector. */
@RunWith(RobolectricTestRunner::class)
class NavigationFragmentTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theHomeLoadsItsMenuIntoTheSideMenu() {
        server.showInWelcomeActivity(NavigationFragment()) { fragment ->
            idleMainLooperUntil { fragment.navMenuProvider?.navMenuHasData() == true }

            // a TV that is no box: the server's pages, no Google entries
            assertEquals(listOf("home", "movies"), fragment.navMenuProvider!!.navMenuData().map { it.pageId })
        }
    }
}
