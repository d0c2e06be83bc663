/*
 * Checks that SportTournamentAdapter ignores a click on a holder that was created by hand and
 * never bound or attached to a RecyclerView. Such a holder has no adapter position, so the item
 * click listener must stay uncalled.
 */
package com.talmeza.app.tv.sport.adapter

import android.widget.FrameLayout
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.SportTournament
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SportTournamentAdapterTest {

    @Test
    fun aClickOnATournamentWithNoPositionIsIgnored() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = SportTournamentAdapter(context)
        adapter.submitList(listOf(SportTournament(id = "t1")))
        val clicked = mutableListOf<SportTournament?>()
        adapter.itemClickListener = object : OnItemClickedListener<SportTournament> {
            override fun onItemClicked(position: Int, item: SportTournament?) { clicked += item }
        }
        // A holder that the list has not placed, as one being removed, has no adapter position.
        adapter.onCreateViewHolder(FrameLayout(context), 0).itemView.performClick()

        // An empty list proves the listener received no call at all, not a call with a null item.
        assertEquals(emptyList<SportTournament?>(), clicked)
    }
}
