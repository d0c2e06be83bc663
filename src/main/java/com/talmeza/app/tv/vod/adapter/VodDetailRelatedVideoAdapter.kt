/*
 * Shows a VOD's related videos in a RecyclerView as thumbnail cards with ribbons and a title pair,
 * using either a portrait or a landscape layout. setData passes the list to an AsyncListDiffer,
 * and its currentList then drives the item count, binding and click lookups. The public imageType
 * string picks one layout for every row: onCreateViewHolder inflates that layout, and
 * onBindViewHolder fills it with a sized Glide image load, three ribbon loads and the titles. Each
 * holder reports clicks to the optional listener and highlights and scales its card while focused,
 * and images are cleared when a holder is recycled.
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

class VodDetailRelatedVideoAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the clicked position and the RelatedVideo at that position; while it is null,
     * clicks do nothing.
     */
    var listener : OnItemClickedListener<VodDetails.RelatedVideo> ?= null
    /**
     * Pixel sizes are read once, at construction, from dimension resources and passed to
     * GlideProxy.loadImage as the target size for the portrait and landscape thumbnails.
     */
    private val verticalImageWidth: Int =
        context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_vertical_image_width)
    private val verticalImageHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_vertical_image_height)
    private val horizontalImageWidth: Int =
        context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_horizontal_image_width)
    private val horizontalImageHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_horizontal_image_height)

    /**
     * Heights passed to Utils.loadRibbonImage for the three ribbon image views, shared by both
     * layouts.
     */
    private val paymentRibbonHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.ribbon_payment_in_vod_item_height)
    private val ageRibbonHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.ribbon_age_in_vod_item_height)
    private val partnerRibbonHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.ribbon_partner_in_vod_item_height)
    /**
     * "standing_image" selects the portrait layout (view type 0); any other value, including this
     * default, selects the landscape one (type 1).
     */
    var imageType = "small_image"
    /**
     * Items count as the same only when the two RelatedVideo values are equal, and their contents
     * count as the same when their ids match.
     */
    private val diffCallback =
        object : DiffUtil.ItemCallback<VodDetails.RelatedVideo>() {
            override fun areItemsTheSame(oldItem: VodDetails.RelatedVideo, newItem: VodDetails.RelatedVideo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: VodDetails.RelatedVideo, newItem: VodDetails.RelatedVideo): Boolean {
                return oldItem.id == newItem.id
            }
        }
    /**
     * Computes list differences off the main thread and posts the resulting insert, remove and
     * change notifications to this adapter.
     */
    private val differ = AsyncListDiffer(this, diffCallback)
    /**
     * viewType comes from getItemViewType, so 0 inflates the vertical card and every other value
     * inflates the horizontal card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if(viewType == 0) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_vod_detail_related_video_vertical, parent, false)
            VodVerticalViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_vod_detail_related_video_horizontal, parent, false)
            VodHorizontalViewHolder(view)
        }
        return holder
    }

    /**
     * The position is ignored: every row gets the same type, decided only by imageType at the time
     * of the call.
     */
    override fun getItemViewType(position: Int): Int {
        return  when(imageType){
            "standing_image" -> 0
            else -> 1
        }
    }

    /**
     * Clears the Glide target of each holder type, so an image load still pending for the old item
     * does not land on the reused view.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VodHorizontalViewHolder){
            GlideProxy.clearView(GlideApp.with(holder.itemView.context), holder.imageView)
        } else if (holder is VodVerticalViewHolder) {
            GlideProxy.clearView(GlideApp.with(holder.itemView.context), holder.imageView)

        }
    }

    /**
     * Reads from differ.currentList, the same list getItemCount reports, so the position is in
     * range for the current list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        if (holder is VodVerticalViewHolder) {
            // A null standingThumb becomes an empty URL, and the view gets the vertical
            // placeholder drawable.
            GlideProxy.loadImage(
                GlideApp.with(holder.itemView.context),
                holder.imageView, item.standingThumb ?: "",
                0,
                verticalImageWidth,
                verticalImageHeight,
                0,
                R.drawable.background_place_holder_vertical,
                false,
                false,
                false
            )
            // The partner and payment ribbons are always given an empty source; only the age
            // ribbon uses item data (ribbonAge).
            Utils.loadRibbonImage(
                holder.partnerRibbonView,
                holder.itemView.context,
                "",
                partnerRibbonHeight
            )
            Utils.loadRibbonImage(
                holder.ageRibbonView,
                holder.itemView.context,
                item.ribbonAge,
                ageRibbonHeight
            )
            Utils.loadRibbonImage(
                holder.paymentRibbonView,
                holder.itemView.context,
                "",
                paymentRibbonHeight
            )
            // When the two titles match, descView is cleared explicitly so that a reused holder
            // does not keep the previous item's subtitle. For example, titleVie "A" and
            // titleOrigin "B" show "A" over "B", but "A" and "A" show "A" alone.
            val originTitle = item.titleOrigin
            val vietNameseTitle = item.titleVie
            if (vietNameseTitle == originTitle) {
                holder.titleView.text = vietNameseTitle
                holder.descView.text = ""
            } else {
                holder.titleView.text = vietNameseTitle
                holder.descView.text = originTitle
            }
        } else if (holder is VodHorizontalViewHolder) {
            // This is the landscape path: it uses thumb, the horizontal size and the horizontal
            // placeholder; the ribbons and titles below match the vertical branch.
            GlideProxy.loadImage(
                GlideApp.with(holder.itemView.context),
                holder.imageView,
                item.thumb ?: "",
                0,
                horizontalImageWidth,
                horizontalImageHeight,
                0,
                R.drawable.background_place_holder_horizontal,
                false,
                false,
                false
            )
            Utils.loadRibbonImage(
                holder.partnerRibbonView,
                holder.itemView.context,
                "",
                partnerRibbonHeight
            )
            Utils.loadRibbonImage(
                holder.ageRibbonView,
                holder.itemView.context,
                item.ribbonAge,
                ageRibbonHeight
            )
            Utils.loadRibbonImage(
                holder.paymentRibbonView,
                holder.itemView.context,
                "",
                paymentRibbonHeight
            )
            val originTitle = item.titleOrigin
            val vietNameseTitle = item.titleVie
            if (vietNameseTitle == originTitle) {
                holder.titleView.text = vietNameseTitle
                holder.descView.text = ""
            } else {
                holder.titleView.text = vietNameseTitle
                holder.descView.text = originTitle
            }
        }
    }

    /**
     * Holds the views of the landscape card; it is inner so its listeners can reach the adapter's
     * listener and differ.
     */
    inner class VodHorizontalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.iv_vod)
        val partnerRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_partner)
        val ageRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_age)
        val paymentRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_payment)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val descView: AppCompatTextView = view.findViewById(R.id.tv_des)
        val highlightView: View = view.findViewById(R.id.v_highlight_item)

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION when the holder is no longer bound to a row, for
                // example while a removal is pending; in that case the click is dropped rather
                // than indexing the list with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) listener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
            // The selected state of both text views and the visibility of the highlight follow
            // focus, so only the focused card shows its highlight.
            itemView.setOnFocusChangeListener { v, hasFocus ->
                titleView.isSelected = hasFocus
                descView.isSelected = hasFocus
                if (hasFocus) {
                    highlightView.visibility = View.VISIBLE
                } else {
                    highlightView.visibility = View.GONE
                }
                // Scales the card to 113% when it gains focus and scales it back down when it
                // loses focus.
                Utils.applyScaleAnimation(itemView, 1.13f, 1.13f, animateNow = true, scaleUp = hasFocus)
            }

        }



    }

    /**
     * Holds the views of the portrait card; its view ids and click and focus behaviour are
     * identical to VodHorizontalViewHolder.
     */
    inner class VodVerticalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.iv_vod)
        val partnerRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_partner)
        val ageRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_age)
        val paymentRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_payment)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val descView: AppCompatTextView = view.findViewById(R.id.tv_des)
        val highlightView: View = view.findViewById(R.id.v_highlight_item)

        init {
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) listener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
            itemView.setOnFocusChangeListener { v, hasFocus ->
                titleView.isSelected = hasFocus
                descView.isSelected = hasFocus
                if (hasFocus) {
                    highlightView.visibility = View.VISIBLE
                } else {
                    highlightView.visibility = View.GONE
                }
                Utils.applyScaleAnimation(itemView, 1.13f, 1.13f, animateNow = true, scaleUp = hasFocus)
            }

        }



    }

    /**
     * Counts the differ's current list, not the list last passed to setData, because that list
     * only becomes current once the diff completes.
     */
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The count and the rows update only after the background diff finishes, so reading
     * getItemCount right after this call can still return the old size.
     */
    fun setData(data: List<VodDetails.RelatedVideo>) {
        differ.submitList(data)
    }

}
