/*
 * Binds one HighlightAdapter view holder in turn to three cards: a live event running now, one
 * that ended an hour ago, and a vod. The running card must show the LIVE label and its channel
 * name. The ended card must hide both the label and the time. The vod card, whose Vietnamese and
 * English titles are the same string, must show only the Vietnamese title.
 */
package net.renretia.ottbox.ui.adapter

import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import common.HighlightItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HighlightAdapterTest {

    @Test
    fun aLiveCardShowsLiveWhileItRunsAndNoTimeOnceItHasEnded() {
        val context = RuntimeEnvironment.getApplication()
        // Times are in epoch seconds. The first card runs from 600 s before now to 600 s after.
        // The second started 7200 s ago and ended 3600 s ago.
        val now = System.currentTimeMillis() / 1000
        fun item(json: String) = Gson().fromJson(json, HighlightItem::class.java)
        val adapter = HighlightAdapter(context, arrayListOf(
            item("""{"type":"live","liveTitle":"Chung kết","startTime":${now - 600},"endTime":${now + 600},"channelNames":["VTV6"]}"""),
            item("""{"type":"live","liveTitle":"Bán kết","startTime":${now - 7200},"endTime":${now - 3600}}"""),
            item("""{"type":"vod","vietnameseTitle":"Bố già","englishTitle":"Bố già"}""")))
        // One holder is rebound for every card, so each bind has to set visibility both ways
        // rather than rely on what the previous card left.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as HighlightAdapter.HighlightViewHolder

        adapter.onBindViewHolder(holder, 0)
        assertEquals("LIVE", holder.tv_live.text.toString())
        assertEquals(View.VISIBLE, holder.tv_live.visibility)
        assertEquals("VTV6", holder.tv_channel.text.toString())
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.tv_live.visibility)
        assertEquals(View.GONE, holder.tv_live_time.visibility)
        adapter.onBindViewHolder(holder, 2)
        assertEquals(View.VISIBLE, holder.tv_vietname_title.visibility)
        assertEquals(View.GONE, holder.tv_english_title.visibility)
    }
}
