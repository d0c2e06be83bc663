/*
 * Drives the screens of the event detail graph under Robolectric against the local API stub. The
 * cases are an event opened from the home's events row, an unknown id, the player for an "eventtv"
 * event, the preview reminder, and the next events on the finish screen. playEvent builds a
 * WelcomeActivity, turns off the integrity check in the app's preferences, and sets the event
 * graph with detail arguments. It then waits until EventPlayerFragment is the primary fragment and
 * its player has a URL before running the check. The last test writes a Firestore document that
 * feeds the finish screen.
 */
package com.valrato.modules.tv.event

import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.clickHomeItem
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.roomThreadsIdle
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.domain.model.general.RequiredVip
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.EventFinishFragmentBinding
import com.valrato.modules.tv.event.adapter.NextEventAdapter
import com.valrato.modules.tv.welcome.WelcomeActivity
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The event screens in their graph, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EventScreensTest {
    /**
     * JUnit builds one instance per test, so each test gets a fresh server.
     */
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        // This clears the host set in playEvent or by the stub helpers, so a later test cannot
        // reach this stopped server.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    /** Opens an "eventtv" event's detail, which goes straight to the player, whatever its times; waits for it to play. */
    private fun playEvent(check: (NavHostFragment, EventPlayerFragment) -> Unit) {
        // The property is set before the activity is built, so the app's requests from its first
        // screen go to this server's URL.
        System.setProperty("valrato.api.host", server.url())
        val app = RuntimeEnvironment.getApplication()
        onWifi(app)
        // Room's multi-instance invalidation service can't be bound under Robolectric (see LiveTvFragmentTest).
        org.robolectric.Shadows.shadowOf(app).declareComponentUnbindable(
            android.content.ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // use closes the controller when the block ends, tearing the activity down even when the
        // check throws.
        Robolectric.buildActivity(WelcomeActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // The integrity token needs a native library: off, as in LiveTvFragmentTest.
            (SharedPreferences::class.java.getDeclaredMethod("getSharedPreferences").apply { isAccessible = true }
                .invoke(activity.sharedPreferences) as android.content.SharedPreferences).edit().putBoolean("ConfigEnableIntegrity", false).commit()
            // The bundle becomes the arguments of the graph's start destination, the detail
            // screen, which hands an "eventtv" event straight to the player.
            host.navController.setGraph(R.xml.event_detail_nav, EventDetailFragmentArgs(id = "e-concert", type = "eventtv").toBundle())
            // The cast below is safe only once the player is the primary fragment and has a view.
            idleMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? EventPlayerFragment)?.view != null }
            val fragment = host.childFragmentManager.primaryNavigationFragment as EventPlayerFragment
            // The wait ends once the player has a URL, so every check sees the stream that was
            // already chosen.
            idleMainLooperUntil { fragment.player.url().isNotEmpty() }
            check(host, fragment)
        }
        roomThreadsIdle()
    }

    @Test
    fun anEventThatHasEndedOpenedFromTheHomesEventsRowSaysSo() = server.startAtHome { host ->
        host.clickHomeItem("home-events")
        // Opening the event goes through the detail screen, which moves on to the finish screen
        // for an event that has ended; the test waits for that second destination.
        idleMainLooperUntil { host.navController.currentDestination?.id == R.id.eventFinishFragment }
        assertEquals(R.id.eventFinishFragment, host.navController.currentDestination?.id)
        // The graph's back stack entry holds the arguments the home row item passed, so the event
        // id can be read there after the move to the finish screen.
        assertEquals("e-concert", host.navController.getBackStackEntry(R.id.event_detail_nav).arguments?.getString("id"))
    }

    @Test
    fun anEventTheServerDoesNotKnowIsSaidSoInVietnamese() = server.startAtHome { host ->
        host.navController.navigate(com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToEventDetail(id = "e-none", type = "event"))
        // This is a lambda so the lookup runs again on every poll until the dialog's view exists.
        val warning = { host.childFragmentManager.fragments.filterIsInstance<com.valrato.modules.tv.dialog.WarningDialog>().firstOrNull()?.view }
        idleMainLooperUntil { warning() != null }
        assertEquals("Sự kiện không tồn tại", warning()!!.findViewById<android.widget.TextView>(R.id.tv_message).text.toString())
    }

    @Test
    fun anEventTvsDetailOpensThePlayerWhichPlaysItsLiveStream() = playEvent { _, fragment ->
        assertEquals("Winter concert", fragment.contentEvent?.title)
        assertEquals("e-concert", fragment.streamProvider?.id)
        // Only the suffix is compared, because the prefix is the stub server's URL, which differs
        // between runs.
        assertTrue(fragment.player.url().endsWith("/media/tone-784.wav"))
    }

    @Test
    fun aPaidStreamWithAPreviewOpensThePreviewReminderAndOnlyThen() = playEvent { host, fragment ->
        assertFalse(fragment.playPreview(RequiredVip()))
        assertTrue(fragment.playPreview(RequiredVip(enablePreview = true)))
        idleMainLooperUntil { host.navController.currentDestination?.id == R.id.previewVideoRemindDialog }
        assertEquals(R.id.previewVideoRemindDialog, host.navController.currentDestination?.id)
    }

    @Test
    fun theFinishScreenShowsTheNextEventsThatHaveNotEnded() = playEvent { host, fragment ->
        FirebaseFirestore.getInstance().collection("fteluv-events").document("e-concert").set(mapOf("title" to "Winter concert",
            "timeshow_related" to "1", "relateds" to listOf(
                mapOf("id" to "e-next", "highlight_id" to "e-next", "type" to "event", "begin_time" to "4102444800", "end_time" to "4102448400"),
                mapOf("id" to "e-past", "highlight_id" to "e-past", "type" to "event", "begin_time" to "1000", "end_time" to "2000"))))
        // Ending the event moves to the finish screen inside the same host.
        fragment.endEvent()
        // singleOrNull waits for exactly one finish fragment; a duplicate would keep the wait from
        // succeeding.
        idleMainLooperUntil { host.childFragmentManager.fragments.filterIsInstance<EventFinishFragment>().singleOrNull()?.view != null }
        val finish = host.childFragmentManager.fragments.filterIsInstance<EventFinishFragment>().single()
        val grid = EventFinishFragmentBinding.bind(finish.requireView()).hvNextEvent
        val nextEvents = grid.adapter as NextEventAdapter
        // The next events show timeshow_related (1 s) after the event's document comes; an ended one is left out.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        idleMainLooperUntil { nextEvents.data().isNotEmpty() }
        // Only e-next is expected to survive the filter that drops ended events.
        assertEquals(listOf("e-next"), nextEvents.data().map { it.id })
    }
}
