/*
 * Checks that ChannelGroupAdapter shows a group's name in upper case and sizes its row to span the
 * channel columns of its group.
 */
package com.talmeza.app.tv.player.adapter

import android.widget.FrameLayout
import com.talmeza.modules.core.model.ChannelGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelGroupAdapterTest {

    @Test
    fun aGroupRowSpansTheChannelColumnsOfItsGroup() {
        val adapter = ChannelGroupAdapter(100, 10)
        // A single group of 15 channels, bound at position 0.
        adapter.submitList(mutableListOf(ChannelGroup(id = "g1", name = "News", amountChannelInGroup = 15)))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)

        // 15 channels fill three columns of seven: three column widths and the two gaps between them.
        assertEquals("NEWS", holder.nameView.text.toString())
        // 320 is 3 × 100 + 2 × 10, from the two values passed to the adapter's constructor.
        assertEquals(320, holder.nameView.layoutParams.width)
    }
}
