/*
 * Each test targets one library adapter (plain, followed and watched VOD lists). It builds a view
 * holder directly with onCreateViewHolder and clicks its item view. The holder is never bound or
 * placed in a RecyclerView, so it has no adapter position, and the listener must not be called.
 */
package com.talmeza.app.tv.library.adapter

import android.widget.FrameLayout
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.FollowObject
import com.talmeza.modules.core.model.HistoryVodAll
import com.talmeza.modules.core.model.Vod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibraryVodAdapterTest {

    @Test
    fun aClickOnAnItemWithNoPositionIsIgnored() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = LibraryVodAdapter(context, "st1", "library")
        // The list holds an item, so an empty result shows the click was dropped, not that there
        // was nothing to report.
        adapter.submitList(listOf(Vod(id = "v1")))
        val clicked = mutableListOf<Vod?>()
        adapter.itemClickListener = object : OnItemClickedListener<Vod> {
            // Adds even a null item, so any call to the listener fails the test.
            override fun onItemClicked(position: Int, item: Vod?) { clicked += item }
        }
        // A holder that the list has not placed, as one being removed, has no adapter position.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)

        // performClick runs the view's click listener at once on this thread, so no looper idling
        // is needed.
        holder.itemView.performClick()

        assertEquals(emptyList<Vod?>(), clicked)
    }

    @Test
    fun aClickOnAFollowedVodWithNoPositionIsIgnored() {
        val context = RuntimeEnvironment.getApplication()
        // This adapter's listener property is named listener, not itemClickListener.
        val adapter = LibraryFollowVodAdapter(context)
        adapter.submitList(listOf(FollowObject(id = "f1")))
        val clicked = mutableListOf<FollowObject?>()
        adapter.listener = object : OnItemClickedListener<FollowObject> {
            override fun onItemClicked(position: Int, item: FollowObject?) { clicked += item }
        }

        // Created and clicked in one chain; the holder is never bound.
        adapter.onCreateViewHolder(FrameLayout(context), 0).itemView.performClick()

        assertEquals(emptyList<FollowObject?>(), clicked)
    }

    @Test
    fun aClickOnAWatchedVodWithNoPositionIsIgnored() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = LibraryHistoryVodAdapter(context)
        // Watched items are built from a vodId rather than an id.
        adapter.submitList(listOf(HistoryVodAll(vodId = "v1")))
        val clicked = mutableListOf<HistoryVodAll?>()
        adapter.listener = object : OnItemClickedListener<HistoryVodAll> {
            override fun onItemClicked(position: Int, item: HistoryVodAll?) { clicked += item }
        }

        adapter.onCreateViewHolder(FrameLayout(context), 0).itemView.performClick()

        assertEquals(emptyList<HistoryVodAll?>(), clicked)
    }
}
