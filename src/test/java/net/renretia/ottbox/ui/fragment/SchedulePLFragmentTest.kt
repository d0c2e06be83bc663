/*
 * Covers two lifecycle cases of the schedule screen. A schedule answer that arrives after
 * SchedulePLFragment was removed must not build its pages. A MatchScheduleFragment page rebuilt by
 * activity recreation must show its round again from what survives recreation.
 */
package net.renretia.ottbox.ui.fragment

import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.widget.TextView
import com.google.gson.Gson
import common.ScheduleGroup
import java.time.Duration
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchedulePLFragmentTest {

    @Test
    fun aScheduleThatArrivesAfterTheTabIsLeftIsDropped() {
        OlderAppStandIn.serving {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = SchedulePLFragment.newInstance(activity) {}
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // Removing the fragment right after adding it leaves the request it started still
            // pending when the fragment is gone.
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
            val main = shadowOf(Looper.getMainLooper())
            // Runs the work already queued, so the loop below waits only for new work that the
            // answer posts.
            main.idle()
            // Waits for the answer to be posted, then runs it and the half second that follows it.
            val end = System.currentTimeMillis() + 30_000
            // isIdle turns false once the answer posts to the main looper. The 30-second cap ends
            // the wait if it never does, and the assertion then still runs.
            while (main.isIdle && System.currentTimeMillis() < end) Thread.sleep(20)
            // One second of simulated time runs the posted answer and any delayed step it
            // schedules.
            main.idleFor(Duration.ofSeconds(1))
            // pages stays null only if the late answer was ignored.
            assertNull(fragment.pages)
        }
    }

    @Test
    fun aPageTheSystemRecreatesShowsItsRoundAgain() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // An empty matches list leaves just the page header, so only the round text is checked.
        val group = Gson().fromJson("""{"round":"18","matches":[]}""", ScheduleGroup::class.java)
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MatchScheduleFragment.newInstance(controller.get(), group)).commitNow()
        // recreate destroys the activity and its fragments and rebuilds them, so the page found
        // below is a new instance built by the system, not by newInstance.
        controller.recreate()
        // single() also checks that recreation restored exactly one fragment.
        val page = controller.get().supportFragmentManager.fragments.single() as MatchScheduleFragment
        assertEquals("Vòng 18", page.view!!.findViewById<TextView>(R.id.tv_week).text.toString())
    }
}
