/*
 * Shows a horizontal row of live channel thumbnails in a RecyclerView. Callers hand a list to
 * submitList, an AsyncListDiffer works out the changes and notifies this adapter, and every later
 * read of position, count or clicked item goes through the differ's current list. Binding loads
 * each channel's thumb through GlideProxy at fixed pixel dimensions. Recycling passes the image
 * view to GlideProxy.clearView, and a click reports the position and item to itemClickListener if
 * one is set.
 */
package com.talmeza.app.tv.vod.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.ChannelSourceProvider
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class HBOGoLiveTvAdapter(private val context: Context) :
    RecyclerView.Adapter<HBOGoLiveTvAdapter.HBOGoLiveTvViewHolder>() {

    /**
     * Optional; clicks are dropped while it is null.
     */
    var itemClickListener: OnItemClickedListener<ChannelSourceProvider>? = null
    /**
     * Pixel sizes are read once from resources at construction and reused for every bind.
     */
    private val imageWidth =
        context.resources.getDimensionPixelSize(R.dimen.hbo_go_live_tv_item_image_width)
    private val imageHeight =
        context.resources.getDimensionPixelSize(R.dimen.hbo_go_live_tv_item_image_height)

    private val diffCallback = object : DiffUtil.ItemCallback<ChannelSourceProvider>() {
        override fun areItemsTheSame(
            oldItem: ChannelSourceProvider,
            newItem: ChannelSourceProvider
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ChannelSourceProvider,
            newItem: ChannelSourceProvider
        ): Boolean {
            return oldItem.id == newItem.id
        }

    }
    /**
     * The differ holds the displayed list and the adapter keeps none of its own, so getItemCount,
     * binding and clicks all read the same list the differ has dispatched.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    inner class HBOGoLiveTvViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView =
            view.findViewById(R.id.iv_channel_live_tv)

        init {
            view.setOnClickListener {
                // The item is looked up in the differ at click time, not captured at bind time, so
                // it matches the list as it stands when the click happens.
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
        }
    }

    override fun onBindViewHolder(holder: HBOGoLiveTvViewHolder, position: Int) {
        // A null thumb is passed on as an empty string, alongside the horizontal placeholder
        // drawable and the fixed dimensions.
        GlideProxy.loadImage(
            GlideApp.with(holder.itemView.context),
            holder.imageView,
            differ.currentList[position].thumb ?: "",
            imgWidth = imageWidth,
            imgHeight = imageHeight,
            resId = R.drawable.background_place_holder_horizontal
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HBOGoLiveTvViewHolder {
        return HBOGoLiveTvViewHolder(
            LayoutInflater.from(
                context
            ).inflate(R.layout.item_vod_detail_hbo_go_live_tv_horizontal, parent, false)
        )
    }

    override fun onViewRecycled(holder: HBOGoLiveTvViewHolder) {
        super.onViewRecycled(holder)
        GlideProxy.clearView(GlideApp.with(holder.itemView.context), holder.imageView)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun submitList(data: List<ChannelSourceProvider>) {
        differ.submitList(data)
    }
}
