/*
 * Drives SportScheduleAdapter's match rows by hand, without a RecyclerView. One test rebinds a
 * single holder from a row without a logo to a row with one, so the holder keeps view state from
 * its first bind as a recycled holder would. The other test clicks a holder that no list has
 * placed.
 */
package com.talmeza.app.tv.sport.adapter

import android.view.View
import android.widget.FrameLayout
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.SportSchedule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SportScheduleAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aReusedMatchRowWithAChannelLogoHidesTheEarlierChannelName() {
        val adapter = SportScheduleAdapter(context)
        adapter.submitList(listOf(
            SportSchedule(id = "m1", channel = SportSchedule.Channel(name = "Sport 1")),
            SportSchedule(id = "m2", channel = SportSchedule.Channel(name = "Sport 2", logo = "https://cdn.example/sport2.png"))
        ))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as SportScheduleAdapter.ScheduleMatchViewHolder
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.channelNameView.visibility)

        // Same holder, second item: the name must now be hidden, even though the first bind made
        // it visible.
        adapter.onBindViewHolder(holder, 1)

        assertEquals(View.VISIBLE, holder.channelLogoView.visibility)
        assertEquals(View.GONE, holder.channelNameView.visibility)
    }

    @Test
    fun aClickOnAMatchRowWithNoPositionIsIgnored() {
        val adapter = SportScheduleAdapter(context)
        adapter.submitList(listOf(SportSchedule(id = "m1")))
        val clicked = mutableListOf<SportSchedule?>()
        adapter.onItemClickedListener = object : OnItemClickedListener<SportSchedule> {
            override fun onItemClicked(position: Int, item: SportSchedule?) { clicked += item }
        }
        // A holder that the list has not placed, as one being removed, has no adapter position.
        adapter.onCreateViewHolder(FrameLayout(context), 0).itemView.performClick()

        // With no list attached there is no adapter position, so the listener must not be called
        // at all, not even with a null item.
        assertEquals(emptyList<SportSchedule?>(), clicked)
    }
}
