/*
 * Shows episodes as cards in a RecyclerView, each with the episode thumbnail and title in a single
 * horizontal layout. Lists passed to submitList are diffed by AsyncListDiffer, whose currentList
 * is read for the count, for binding and for clicks. A focused card shows its highlight view and
 * is passed to a scale animation. Unlike the anthology cards, the title's visibility is never
 * changed here.
 */
package com.talmeza.app.tv.vod.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.VodDetails
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class VodDetailContentSideLineVideoAdapter(private val context: Context): RecyclerView.Adapter<VodDetailContentSideLineVideoAdapter.VodContentSideLineViewHolder>() {
    /**
     * Each click passes it the position and the episode from currentList; while it is null, clicks
     * do nothing.
     */
    var itemClickListener: OnItemClickedListener<VodDetails.Episode>? = null
    private val horizontalImageWidth: Int
    private val horizontalImageHeight: Int

    inner class VodContentSideLineViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val thumbnail: AppCompatImageView = view.findViewById(R.id.iv_vod)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val highlightView: View = view.findViewById(R.id.v_highlight_item)

        init {
            view.setOnClickListener {
                // The NO_POSITION check stops a click on a detached or removed holder from
                // indexing currentList.
                if (adapterPosition != RecyclerView.NO_POSITION) itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
            view.setOnFocusChangeListener { _, hasFocus ->
                titleView.isSelected = hasFocus
                // Only the highlight is toggled here; the title stays as laid out and is marked
                // selected only while focused.
                if (hasFocus) {
                    highlightView.visibility = View.VISIBLE
                } else {
                    highlightView.visibility = View.GONE
                }
                Utils.applyScaleAnimation(view, 1.13f, 1.13f, true, hasFocus)
            }
        }
    }

    /**
     * Only the horizontal pixel sizes are read, because every card shows the thumbnail.
     */
    init {
        horizontalImageWidth = context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_horizontal_image_width)
        horizontalImageHeight = context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_horizontal_image_height)
    }

    private val diffCallback = object : DiffUtil.ItemCallback<VodDetails.Episode>() {
        override fun areItemsTheSame(
            oldItem: VodDetails.Episode,
            newItem: VodDetails.Episode
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: VodDetails.Episode,
            newItem: VodDetails.Episode
        ): Boolean = oldItem.id == newItem.id
    }

    /**
     * This line must come after diffCallback because initializers run top to bottom; the reverse
     * order would give the differ a null callback.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun onBindViewHolder(holder: VodContentSideLineViewHolder, position: Int) {
        // A null thumb becomes an empty string, so loadImage receives a non-null String together
        // with the horizontal placeholder drawable.
        GlideProxy.loadImage(GlideApp.with(context), holder.thumbnail, differ.currentList[position].thumb ?: "",
            imgWidth = horizontalImageWidth, imgHeight = horizontalImageHeight, resId = R.drawable.background_place_holder_horizontal)
        holder.titleView.text = differ.currentList[position].title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodContentSideLineViewHolder {
        return VodContentSideLineViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vod_detail_content_side_line_video, parent, false))
    }

    override fun onViewRecycled(holder: VodContentSideLineViewHolder) {
        super.onViewRecycled(holder)
        // The thumbnail is cleared through GlideProxy before the holder is reused for another
        // episode.
        GlideProxy.clearView(GlideApp.with(context), holder.thumbnail)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * This replaces the shown list, but currentList and the dispatched updates change only when
     * the background diff completes.
     */
    fun submitList(data: List<VodDetails.Episode>) = differ.submitList(data)
}
