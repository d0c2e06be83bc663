package com.valrato.modules.tv.features.sport

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.domain.model.sport.Rank
import com.valrato.modules.domain.model.sport.SportScheduleOrResult
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.sport.adapter.RankAdapter
import com.valrato.modules.tv.features.sport.adapter.ScheduleOrResultAdapter
import com.valrato.modules.tv.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The tournament screen, as the component builds it, against the API server stand-in: rank table, then schedule. */
@RunWith(RobolectricTestRunner::class)
class SportTournamentFragmentTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theTournamentShowsItsRankTableThenItsSchedule() {
        System.setProperty("valrato.api.host", server.url())
        onWifi(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(WelcomeActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            val fragment = SportTournamentFragment().apply { arguments = SportTournamentFragmentArgs(id = "ls-1", title = "League").toBundle() }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val rank = fragment.requireView().findViewById<RecyclerView>(R.id.vgv_rank).adapter as RankAdapter
            val schedule = fragment.requireView().findViewById<RecyclerView>(R.id.vgv_schedule_or_result).adapter as ScheduleOrResultAdapter
            val deadline = System.currentTimeMillis() + 10_000
            while (schedule.size() == 0 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertEquals(listOf(Rank.Type.TITLE, Rank.Type.HEADER, Rank.Type.CONTENT, Rank.Type.CONTENT_FOOTER), rank.data().map { it.type })
            assertEquals("League 2026", rank.data()[0].groupName)
            // selectedFocus 0: the upcoming matches of the season
            assertEquals(listOf("m-2"), schedule.data().filter { it.type == SportScheduleOrResult.Type.SCHEDULE_CONTENT_FOOTER }.map { it.id })
        }
    }
}
