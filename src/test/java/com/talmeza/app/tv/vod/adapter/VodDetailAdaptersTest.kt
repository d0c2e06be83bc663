/*
 * Checks that a click on a freshly created, never bound holder reaches no listener. This is tested
 * for VodV2Adapter under standing_image and small_image, and for VodDetailAnthologyAdapter under
 * both. The view type is read with getItemViewType(0) after imageType is set, so each holder has
 * the type the adapter reports for its first item under that image type.
 */
package com.talmeza.app.tv.vod.adapter

import android.widget.FrameLayout
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Vod
import com.talmeza.modules.core.model.VodDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A card whose holder the list has not placed, as one being removed, has no adapter position; its click is ignored. */
@RunWith(RobolectricTestRunner::class)
class VodDetailAdaptersTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns whatever the listener received; any entry, even null, would mean the unplaced click
     * was dispatched.
     */
    private fun clicksOnAnUnplacedVodCard(imageType: String): List<Vod?> {
        val adapter = VodV2Adapter(context).apply { this.imageType = imageType }
        adapter.submitList(listOf(Vod(id = "v1")))
        val clicked = mutableListOf<Vod?>()
        adapter.itemClickListener = object : OnItemClickedListener<Vod> {
            override fun onItemClicked(position: Int, item: Vod?) { clicked += item }
        }
        // The holder is created but never bound or attached, so it has no adapter position when
        // clicked.
        adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0)).itemView.performClick()
        return clicked
    }

    @Test
    fun aClickOnAStandingVodCardWithNoPositionIsIgnored() {
        assertEquals(emptyList<Vod?>(), clicksOnAnUnplacedVodCard("standing_image"))
    }

    @Test
    fun aClickOnAHorizontalVodCardWithNoPositionIsIgnored() {
        assertEquals(emptyList<Vod?>(), clicksOnAnUnplacedVodCard("small_image"))
    }

    @Test
    fun aClickOnAnEpisodeOfEitherLayoutWithNoPositionIsIgnored() {
        val clicked = mutableListOf<VodDetails.Episode?>()
        // One shared list collects clicks from both adapters, so a single empty check covers both
        // layouts.
        for (imageType in listOf("standing_image", "small_image")) {
            val adapter = VodDetailAnthologyAdapter(context).apply { this.imageType = imageType }
            adapter.submitList(listOf(VodDetails.Episode(id = "e1")))
            adapter.itemClickListener = object : OnItemClickedListener<VodDetails.Episode> {
                override fun onItemClicked(position: Int, item: VodDetails.Episode?) { clicked += item }
            }
            adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0)).itemView.performClick()
        }

        assertEquals(emptyList<VodDetails.Episode?>(), clicked)
    }
}
