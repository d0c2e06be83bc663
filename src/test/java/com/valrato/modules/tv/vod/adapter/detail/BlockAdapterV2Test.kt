/*
 * Binds the detail's block adapter to a RecyclerView in a plain activity, with one episode block
 * of three episodes, then selects episodes in code and checks what the click listener receives,
 * the event type and the refresh index. Each selection is followed by a layout pass, so the
 * adapter's posted work finishes before the assertions run.
 */
package com.valrato.modules.tv.vod.adapter.detail

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.ui.IEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The VOD detail's episode row: picking an episode hands it on, and tells next from previous. */
@RunWith(RobolectricTestRunner::class)
class BlockAdapterV2Test {

    @Test
    fun pickingAnEpisodeHandsItOnAsNextOrPrevious() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Three episodes, e0 to e2, titled Tập 1 to Tập 3.
        val episodes = List(3) { VodDetail.Episode(id = "e$it", titleVietnam = "Tập ${it + 1}") }
        val picked = mutableListOf<VodDetail.Episode>()
        val adapter = BlockAdapterV2(activity).apply {
            clickedEpisodeListener = object : IEventListener<VodDetail.Episode> {
                override fun onClickedItem(position: Int, item: VodDetail.Episode) {
                    picked += item
                }
            }
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = adapter
        // The single block sits at adapter position 0, which is the position the selections below
        // address.
        adapter.refresh(listOf(Block(convertData = VodDetail.BlockEpisode(episodes = episodes))))
        layOut(list)

        // Picking index 2 first counts as Next and sets the refresh index to 2; picking index 1
        // after that counts as Previous, because 1 is below 2.
        adapter.selectEpisodeInEpisodeBlock(position = 0, episodePosition = 2)
        layOut(list)
        assertEquals("e2", picked.last().id)
        assertEquals(BlockAdapterV2.Event.EpisodeEventType.Next, adapter.episodeEventType())
        assertEquals(2, adapter.getRefreshInitEpisodeIndexInEpisodeBlock())

        adapter.selectEpisodeInEpisodeBlock(position = 0, episodePosition = 1)
        layOut(list)
        assertEquals("e1", picked.last().id)
        assertEquals(BlockAdapterV2.Event.EpisodeEventType.Previous, adapter.episodeEventType())
    }

    private fun layOut(list: RecyclerView) {
        // Idles the main looper, then measures and lays out at 1920 by 1080, then idles again, so
        // updates posted both before and after layout get bound.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1920, 1080)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
