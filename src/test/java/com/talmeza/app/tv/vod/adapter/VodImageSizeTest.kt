/*
 * Compares the Glide request that each VOD card sets on its image view with a reference request
 * built by GlideProxy.loadImage for the same URL, dimension resources and placeholder.
 * Request.isEquivalentTo compares the load's model, size and options rather than object identity,
 * so two separately built requests can match. The three cases cover standing cards in VodAdapter
 * and VodV2Adapter, and horizontal episode cells in VodDetailAnthologyAdapter.
 */
package com.talmeza.app.tv.vod.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.talmeza.app.tv.R
import com.talmeza.modules.core.model.Vod
import com.talmeza.modules.core.model.VodDetails
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The VOD lists ask the image server for each card at its own shape: width and height from their own sizes. */
@RunWith(RobolectricTestRunner::class)
class VodImageSizeTest {

    private val context = RuntimeEnvironment.getApplication()
    private val url = "https://cdn.example/vod/poster.jpg"

    /**
     * Glide keeps a view's request on the view itself, so wrapping the view in a new target reads
     * the request that the card or the reference load left there. The !! fails the test if no load
     * was started.
     */
    private fun request(view: ImageView): Request = DrawableImageViewTarget(view).request!!

    /** The request the card should make: the image at the given width and height dimensions. */
    private fun expected(width: Int, height: Int, placeholder: Int): Request {
        // A fresh view, so the reference request does not replace the card's request.
        val view = AppCompatImageView(context)
        // Sizes come from getDimensionPixelSize on the same resources, so the comparison holds at
        // any screen density.
        GlideProxy.loadImage(GlideApp.with(context), view, url, imgWidth = context.resources.getDimensionPixelSize(width),
            imgHeight = context.resources.getDimensionPixelSize(height), resId = placeholder)
        return request(view)
    }

    @Test
    fun standingCardsAskForThePosterAtTheVerticalWidthAndHeight() {
        val adapter = VodAdapter(context).apply { imageType = "standing_image" }
        adapter.submitList(listOf(Vod(id = "v1", standingThumb = url)))
        // The cast fails the test if standing_image does not yield the vertical holder.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0)) as VodAdapter.VodVerticalViewHolder
        adapter.onBindViewHolder(holder, 0)

        assertTrue(request(holder.imageView).isEquivalentTo(expected(R.dimen.vod_vertical_image_width,
            R.dimen.vod_vertical_image_height, R.drawable.background_place_holder_vertical)))
    }

    @Test
    fun standingV2CardsAskForThePosterAtTheVerticalWidthAndHeight() {
        val adapter = VodV2Adapter(context).apply { imageType = "standing_image" }
        adapter.submitList(listOf(Vod(id = "v1", standingThumb = url)))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0)) as VodV2Adapter.VodVerticalViewHolder
        adapter.onBindViewHolder(holder, 0)

        assertTrue(request(holder.poster).isEquivalentTo(expected(R.dimen.vod_vertical_image_width,
            R.dimen.vod_vertical_image_height, R.drawable.background_place_holder_vertical)))
    }

    @Test
    fun horizontalEpisodeCellsAskForTheThumbAtTheHorizontalWidthAndHeight() {
        // small_image must yield the horizontal holder, loading the episode thumb with the
        // horizontal sizes and placeholder.
        val adapter = VodDetailAnthologyAdapter(context).apply { imageType = "small_image" }
        adapter.submitList(listOf(VodDetails.Episode(id = "e1", thumb = url)))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0)) as VodDetailAnthologyAdapter.VodHorizontalViewHolder
        adapter.onBindViewHolder(holder, 0)

        assertTrue(request(holder.thumbnail).isEquivalentTo(expected(R.dimen.vod_detail_related_video_horizontal_image_width,
            R.dimen.vod_detail_related_video_horizontal_image_height, R.drawable.background_place_holder_horizontal)))
    }
}
