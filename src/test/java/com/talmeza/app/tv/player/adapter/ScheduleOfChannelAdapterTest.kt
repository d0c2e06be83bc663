/*
 * Checks that ScheduleOfChannelAdapter, with replay enabled, shows the live label only on the
 * entry whose position field is 3. The entries with positions 0 and 2 keep the label GONE.
 */
package com.talmeza.app.tv.player.adapter

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.talmeza.modules.core.model.ScheduleOfChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleOfChannelAdapterTest {

    @Test
    fun onlyTheLiveEntryShowsTheLiveLabel() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = ScheduleOfChannelAdapter(context, replayEnabled = true)
        // Each entry's position field is set after construction; the adapter reads it to pick the
        // label.
        val past = ScheduleOfChannel(id = "a", title = "News").apply { position = 0 }
        val live = ScheduleOfChannel(id = "b", title = "Match").apply { position = 3 }
        val later = ScheduleOfChannel(id = "c", title = "Film").apply { position = 2 }
        adapter.submitList(listOf(past, live, later))
        val parent = FrameLayout(context)

        // A fresh holder is created and bound for each position, so no view state carries over
        // between rows.
        val holders = (0..2).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
        }
        assertEquals(View.GONE, holders[0].liveView.visibility)
        assertEquals(View.VISIBLE, holders[1].liveView.visibility)
        // The label text is checked as well as its visibility.
        assertEquals("Live", holders[1].liveView.text.toString())
        assertEquals(View.GONE, holders[2].liveView.visibility)
    }
}
