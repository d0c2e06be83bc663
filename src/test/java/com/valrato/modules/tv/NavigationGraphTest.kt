/*
 * Loads the event-detail graph into a NavController whose fragment and dialog navigators only
 * record destinations. Its global actions can then be followed without creating any fragment or
 * dialog.
 */
package com.valrato.modules.tv

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationGraphTest {

    /** Stands for the fragment and dialog navigators: it only records the destinations. */
    private class RecordingNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    private fun controller(graph: Int) = NavController(RuntimeEnvironment.getApplication()).apply {
        // setGraph looks navigators up by the element names in the graph XML, so without these two
        // it fails on an unknown navigator.
        navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
        navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
        setGraph(graph)
    }

    @Test
    fun eventDetailGraphLeadsItsGlobalActionsToThePlayerAndTheFinishDialog() {
        val nav = controller(R.navigation.event_detail_nav)
        assertEquals(R.id.eventDetailFragment, nav.currentDestination?.id)

        nav.navigate(EventDetailNavDirections.actionGlobalToEventPlayer("ev-1"))
        assertEquals(R.id.eventPlayerFragment, nav.currentDestination?.id)
        // The generated direction puts "ev-1" into the player destination's id argument.
        assertEquals("ev-1", nav.currentBackStackEntry?.arguments?.getString("id"))

        nav.navigate(EventDetailNavDirections.actionGlobalToEventFinishDialog())
        // The finish dialog is reached through the dialog navigator registered above.
        assertEquals(R.id.eventFinishFragment, nav.currentDestination?.id)
    }
}
