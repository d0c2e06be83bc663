/*
 * Starts the app at the home screen against the local ApiServer and clicks the menu entry at
 * adapter position 3. It then waits until the home's nested NavHostFragment shows
 * SearchV2Fragment. A freshly opened page must keep tv_error gone. The server is stopped after
 * each test.
 */
package com.valrato.modules.tv.features.v2.search

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.NavigationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search page as the home's menu opens it, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchPageOpeningTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun theSearchPageOpensWithoutItsNothingFoundMessage() = server.startAtHome { host ->
        val home = host.shown() as NavigationFragment
        // The view holder at position 3 must already be laid out, or the !! throws before the
        // click.
        home.binding!!.vMenuNav.menuNavGridView().findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // Pages live in the home's child NavHostFragment, not in the top-level host that shows the
        // home.
        val pages = home.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Navigation completes on the main looper, so the test waits for the page before reading
        // its views.
        idleMainLooperUntil { pages.shown() is SearchV2Fragment }

        assertEquals(View.GONE, pages.shown()!!.requireView().findViewById<View>(R.id.tv_error).visibility)
    }
}
