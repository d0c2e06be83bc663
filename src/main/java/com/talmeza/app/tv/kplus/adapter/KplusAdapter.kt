/*
 * Shows Highlight items in a RecyclerView with two layouts. Entries whose type is "tvchannel" get
 * a plain image card, and all others get a card with a vignetted image, a title and a state line.
 * The list lives in an AsyncListDiffer that submitList feeds, and item count, view types, binding
 * and clicks all read from differ.currentList. Clicks report the adapter position and the item to
 * itemClickListener. Focus on a match card toggles the selected state of its texts and scales the
 * card. Recycled holders pass their image views to GlideProxy.clearView.
 */
package com.talmeza.app.tv.kplus.adapter

import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Highlight
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import com.talmeza.modules.utils.DateTimeUtil
import jp.wasabeef.glide.transformations.gpu.VignetteFilterTransformation

class KplusAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickListener: OnItemClickedListener<Highlight>? = null
    private val itemWidth =
        context.resources.getDimensionPixelSize(R.dimen.kplus_highlight_item_width)
    private val itemHeight =
        context.resources.getDimensionPixelSize(R.dimen.kplus_highlight_item_height)
    private val diffCallback = KplusAdapterDiffCallback()
    /**
     * AsyncListDiffer compares lists with diffCallback on a background thread and dispatches the
     * resulting changes to this adapter; currentList changes only when that work completes.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    inner class KplusCommingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.iv_kplus_match_comming)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val liveView: AppCompatTextView = view.findViewById(R.id.tv_live)
        val descView: AppCompatTextView = view.findViewById(R.id.tv_des)

        init {
            view.setOnClickListener {
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
            view.setOnFocusChangeListener { _, hasFocus ->
                titleView.isSelected = hasFocus
                descView.isSelected = hasFocus
                // Focus runs a scale of 1.13 up or down with the animation started at once; the
                // 1.2 call below runs once per holder when it is created.
                Utils.applyScaleAnimation(view, scaleX = 1.13f, scaleY = 1.13f, animateNow = true, scaleUp = hasFocus)
            }
            Utils.applyScaleAnimation(view, scaleX = 1.2f, scaleY = 1.2f)
        }
    }

    inner class GroupChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.iv_kplus_channel_item)

        init {
            view.setOnClickListener {
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
            Utils.applyScaleAnimation(view, scaleX = 1.2f, scaleY = 1.2f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so 0 inflates the channel card and any other value
        // inflates the match card.
        return if (viewType == 0) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_group_kplus_channel, parent, false)
            GroupChannelViewHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_kplus_match_comming, parent, false)
            KplusCommingViewHolder(itemView)
        }
    }

    // 0 for TV channel items, 1 for everything else
    override fun getItemViewType(position: Int): Int {
        // The comparison is exact and case-sensitive, so a type of "TVChannel" or "" gets view
        // type 1.
        return if (differ.currentList[position].type != "tvchannel") {
            1
        } else {
            0
        }
    }

    /**
     * Both holder kinds pass their image view, with a request manager for the adapter's context,
     * to GlideProxy.clearView before the view is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is KplusCommingViewHolder) {
            GlideProxy.clearView(GlideApp.with(context), holder.imageView)
        } else if (holder is GroupChannelViewHolder) {
            GlideProxy.clearView(GlideApp.with(context), holder.imageView)
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The new list is diffed asynchronously, so getItemCount and onBindViewHolder keep using the
     * old list until the differ publishes the result.
     */
    fun submitList(data: List<Highlight>) {
        differ.submitList(data)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        if (holder is KplusCommingViewHolder) {
            // The vignette is centred at (0.5, 0.5) in black, with a start of 0.0 and an end of
            // 0.75, and the image is sized to the item dimensions.
            GlideProxy.loadTransformedImage(
                glideRequests = GlideApp.with(context),
                imageView = holder.imageView,
                imageUrl = item.smallImage,
                imgWidth = itemWidth,
                imgHeight = itemHeight,
                transformation = VignetteFilterTransformation(
                    PointF(0.5f, 0.5f),
                    floatArrayOf(0f, 0f, 0f), 0.0f, 0.75f
                )
            )
            val titleOrigin = item.titleOrigin
            val titleVie = item.titleVie
            // titleOrigin is shown only when it is non-empty and titleVie is empty; every other
            // case shows titleVie, so titleVie "A" with titleOrigin "B" shows "A".
            when {
                titleVie == titleOrigin -> {
                    holder.titleView.text = titleVie
                }
                titleOrigin.isEmpty() && titleVie.isNotEmpty() -> {
                    holder.titleView.text = titleVie
                }
                titleOrigin.isNotEmpty() && titleVie.isEmpty() -> {
                    holder.titleView.text = titleOrigin
                }
                else -> {
                    holder.titleView.text = titleVie
                }
            }

            // State and status text are recomputed from start and end time on every bind and
            // written back onto the list item, so they follow the clock each time the card
            // rebinds.
            item.stateCurrentTime = DateTimeUtil.getEventState(item.startTime, item.endTime)
            item.currentTime = DateTimeUtil.getEventStatusText(item.startTime, item.endTime)
            // State 1 shows the time text, state 3 the live label
            when (item.stateCurrentTime) {
                1 -> {
                    holder.liveView.visibility = View.GONE
                    holder.descView.text = item.currentTime
                    holder.descView.visibility = View.VISIBLE
                }
                3 -> {
                    holder.liveView.visibility = View.VISIBLE
                    holder.descView.visibility = View.GONE
                }
                else -> {
                    holder.liveView.visibility = View.GONE
                    holder.descView.visibility = View.GONE
                }
            }
        } else if (holder is GroupChannelViewHolder) {
            // Channel cards load the image without a transformation and use a placeholder
            // drawable, at the same item size as match cards.
            GlideProxy.loadImage(
                glideRequests = GlideApp.with(context),
                imageView = holder.imageView,
                imageUrl = item.smallImage,
                imgWidth = itemWidth,
                imgHeight = itemHeight,
                resId = R.drawable.background_place_holder_horizontal
            )
        }
    }
}
