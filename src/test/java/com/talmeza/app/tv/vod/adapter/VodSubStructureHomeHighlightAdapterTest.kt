/*
 * Checks that VodSubStructureHomeHighlightAdapter drops a click on a holder that was created for
 * the first item's view type but never bound or attached. Such a holder has no adapter position,
 * so the click listener must not be called.
 */
package com.talmeza.app.tv.vod.adapter

import android.widget.FrameLayout
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Highlight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VodSubStructureHomeHighlightAdapterTest {

    @Test
    fun aClickOnAHighlightWithNoPositionIsIgnored() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = VodSubStructureHomeHighlightAdapter(context)
        adapter.submitList(listOf(Highlight(id = "h1")))
        val clicked = mutableListOf<Highlight?>()
        adapter.itemClickListener = object : OnItemClickedListener<Highlight> {
            override fun onItemClicked(position: Int, item: Highlight?) { clicked += item }
        }
        // A holder that the list has not placed, as one being removed, has no adapter position.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))

        holder.itemView.performClick()

        // Empty rather than a list holding null: the listener must not have been called at all.
        assertEquals(emptyList<Highlight?>(), clicked)
    }
}
