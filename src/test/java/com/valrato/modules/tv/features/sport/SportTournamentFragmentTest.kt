/*
 * Shows SportTournamentFragment with id ls-1 and title League inside the welcome activity through
 * showInWelcomeActivity. Once the schedule adapter has items, it reads both the rank and the
 * schedule adapters. stop clears the valrato.api.host system property before stopping the server,
 * so no host set during the test carries over.
 */
package com.valrato.modules.tv.features.sport

import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.domain.model.sport.Rank
import com.valrato.modules.domain.model.sport.SportScheduleOrResult
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.sport.adapter.RankAdapter
import com.valrato.modules.tv.features.sport.adapter.ScheduleOrResultAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        val screen = SportTournamentFragment().apply { arguments = SportTournamentFragmentArgs(id = "ls-1", title = "League").toBundle() }
        server.showInWelcomeActivity(screen) { fragment ->
            val rank = fragment.requireView().findViewById<RecyclerView>(R.id.vgv_rank).adapter as RankAdapter
            val schedule = fragment.requireView().findViewById<RecyclerView>(R.id.vgv_schedule_or_result).adapter as ScheduleOrResultAdapter
            // The wait covers only the schedule. The rank table is read at the same moment.
            idleMainLooperUntil { schedule.size() != 0 }

            // A single group is expected: title, header, one content row, then a footer row.
            assertEquals(listOf(Rank.Type.TITLE, Rank.Type.HEADER, Rank.Type.CONTENT, Rank.Type.CONTENT_FOOTER), rank.data().map { it.type })
            // The group name is read from the first row, the title row.
            assertEquals("League 2026", rank.data()[0].groupName)
            // selectedFocus 0: the upcoming matches of the season
            assertEquals(listOf("m-2"), schedule.data().filter { it.type == SportScheduleOrResult.Type.SCHEDULE_CONTENT_FOOTER }.map { it.id })
        }
    }
}
