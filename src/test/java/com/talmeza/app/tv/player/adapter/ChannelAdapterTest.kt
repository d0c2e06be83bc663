/*
 * Checks ChannelAdapter's view types and row binding. The channel with an empty id gets view type
 * 0 and the others type 1. Type-1 rows bound at positions 1 and 2 show a name (falling back to the
 * id), a number, a clock mark and a favourite mark.
 */
package com.talmeza.app.tv.player.adapter

import android.view.View
import android.widget.FrameLayout
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Channel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelAdapterTest {

    @Test
    fun rowsShowTheNameNumberAndMarksAndAnEmptyIdGivesABlankRow() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = ChannelAdapter(context)
        val clicked = mutableListOf<String?>()
        adapter.onItemClickListener = object : OnItemClickedListener<Channel> {
            override fun onItemClicked(position: Int, item: Channel?) {
                clicked.add(item?.id)
            }
        }
        // c1 has an empty aliasName, name "News", number 7, timeshift 1 and groupId "favoriteId",
        // and shows "News", "7", a visible clock and a visible favourite. c2 has null alias and
        // name and number 0, and shows "c2", a blank number, an INVISIBLE clock and a GONE
        // favourite.
        adapter.submitList(
            mutableListOf(
                Channel(id = ""),
                Channel(id = "c1", aliasName = "", name = "News", channelNumber = 7, timeshift = 1, groupId = "favoriteId"),
                Channel(id = "c2", aliasName = null, name = null, channelNumber = 0)
            )
        )
        assertEquals(listOf(0, 1, 1), (0..2).map { adapter.getItemViewType(it) })

        val parent = FrameLayout(context)
        val rows = (1..2).map { position ->
            (adapter.onCreateViewHolder(parent, 1) as ChannelAdapter.ChannelViewHolder).also {
                adapter.onBindViewHolder(it, position)
            }
        }
        assertEquals(listOf("News", "c2"), rows.map { it.nameView.text.toString() })
        assertEquals(listOf("7", ""), rows.map { it.numberView.text.toString() })
        assertEquals(View.VISIBLE, rows[0].clockView.visibility)
        assertEquals(View.VISIBLE, rows[0].favoriteView.visibility)
        // INVISIBLE keeps the clock's space in the row, while the favourite mark below is removed
        // from layout.
        assertEquals(View.INVISIBLE, rows[1].clockView.visibility)
        assertEquals(View.GONE, rows[1].favoriteView.visibility)
    }
}
