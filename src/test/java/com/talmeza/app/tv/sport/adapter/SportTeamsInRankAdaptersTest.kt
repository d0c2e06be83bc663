/*
 * Checks that both ranking adapters treat a team with the same id but new points as one changed
 * row, not as a removal plus an insertion. updatesOn registers an AdapterDataObserver, runs the
 * resubmission, then alternates sleeping and idling the main looper until the observer has
 * recorded something.
 */
package com.talmeza.app.tv.sport.adapter

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.modules.core.model.SportTeamInRank
import com.talmeza.modules.core.model.SportTeamInRankGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A team whose points change between the cached and the server ranking stays one row. */
@RunWith(RobolectricTestRunner::class)
class SportTeamsInRankAdaptersTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns each update notice as text such as "changed 0". ListAdapter dispatches the first
     * submit into an empty list at once, so that insertion happens before the observer is
     * registered and only the resubmission's notices are seen.
     */
    private fun updatesOn(adapter: RecyclerView.Adapter<*>, resubmit: () -> Unit): List<String> {
        val seen = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { seen += "changed $positionStart" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { seen += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { seen += "removed $positionStart" }
        })
        resubmit()
        // The diff runs on a background thread and is applied on the main looper.
        repeat(500) {
            // Once a notice arrives, the remaining rounds do nothing; if nothing arrives within
            // 500 rounds of about 10 ms, the empty result fails the assertion.
            if (seen.isEmpty()) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        return seen
    }

    @Test
    fun rankingRowWithNewPointsIsChangedInPlace() {
        val adapter = SportTeamsInRankAdapter(context)
        val cached = SportTeamInRank(id = "t1", pos = 1, point = 3)
        adapter.submitList(listOf(cached))

        // The copy keeps id t1 and pos 1 and only raises the points from 3 to 6, so the single
        // expected notice is a change at position 0.
        assertEquals(listOf("changed 0"), updatesOn(adapter) { adapter.submitList(listOf(cached.copy(point = 6))) })
    }

    @Test
    fun groupRankingRowWithNewPointsIsChangedInPlace() {
        val adapter = SportTeamsInRankGroupAdapter(context)
        val cached = SportTeamInRankGroup(id = "t1", pos = 1, point = 3)
        adapter.submitList(listOf(cached))

        assertEquals(listOf("changed 0"), updatesOn(adapter) { adapter.submitList(listOf(cached.copy(point = 6))) })
    }
}
