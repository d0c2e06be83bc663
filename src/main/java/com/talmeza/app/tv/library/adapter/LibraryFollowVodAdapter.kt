/*
 * Shows followed VOD items as horizontal cards, each with a thumbnail, up to three ribbon images
 * and one or two title lines. New lists arrive through submitList. AsyncListDiffer compares each
 * new list with the shown one and notifies this adapter of the changes. Item count, binding and
 * clicks all read differ.currentList, so they work from the same snapshot. A focused card grows
 * and shows its highlight, and a click hands its position and item to listener.
 */
package com.talmeza.app.tv.library.adapter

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
import com.talmeza.modules.core.model.FollowObject
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class LibraryFollowVodAdapter(
    private val context: Context
) : RecyclerView.Adapter<LibraryFollowVodAdapter.FollowVodViewHolder>() {

    var listener: OnItemClickedListener<FollowObject>? = null
    /**
     * Pixel sizes are read from resources once, at construction, and reused on every bind.
     */
    private val thumbWidth = context.resources.getDimensionPixelSize(R.dimen.library_item_history_vod_width)
    private val thumbHeight = context.resources.getDimensionPixelSize(R.dimen.library_item_history_vod_height)
    private val paymentRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_payment_in_vod_item_height)
    private val ageRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_age_in_vod_item_height)
    private val partnerRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_partner_in_vod_item_height)

    /**
     * Items count as the same only when they are equal as whole objects, while contents are
     * compared by id alone. Together these answers decide whether DiffUtil reports a change, a
     * move, or a removal plus an insertion.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<FollowObject>() {
        override fun areItemsTheSame(oldItem: FollowObject, newItem: FollowObject): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FollowObject, newItem: FollowObject): Boolean {
            return oldItem.id == newItem.id
        }
    }
    /**
     * The differ runs its diffs off the main thread and then dispatches the updates to this
     * adapter. Until that finishes, currentList still holds the previous list.
     */
    private val differ = AsyncListDiffer(this, diffCallback)
    val currentList: List<FollowObject>
        get() = differ.currentList

    /**
     * The differ keeps the given list as its new current list, so the caller should not change
     * that list afterwards.
     */
    fun submitList(data: List<FollowObject>) {
        differ.submitList(data)
    }

    override fun onBindViewHolder(holder: FollowVodViewHolder, position: Int) {
        val item = differ.currentList[position]

        // A null horizontalImage is passed as an empty URL. The thumb is requested at the history
        // dimen size, with the horizontal placeholder drawable as resId.
        GlideProxy.loadImage(
            glideRequests = GlideApp.with(holder.itemView.context),
            imageView = holder.thumb,
            imageUrl = item.horizontalImage ?: "",
            imgWidth = thumbWidth,
            imgHeight = thumbHeight,
            resId = R.drawable.background_place_holder_horizontal
        )

        // Each ribbon is loaded with its own height dimen, so partner, age and payment ribbons can
        // differ in size.
        Utils.loadRibbonImage(holder.partnerRibbon, holder.itemView.context, item.ribbonPartner, partnerRibbonHeight)
        Utils.loadRibbonImage(holder.ageRibbon, holder.itemView.context, item.ribbonAge, ageRibbonHeight)
        Utils.loadRibbonImage(holder.paymentRibbon, holder.itemView.context, item.ribbonPayment, paymentRibbonHeight)

        val titleVN = item.titleVietnam
        val titleEN = item.titleOrigin

        // A second line appears only when the original title differs. With "Avatar" in both
        // fields, the card shows one title and an empty description. Clearing the description
        // matters because a reused holder would otherwise keep the previous item's text.
        if (titleEN == titleVN) {
            holder.title.text = titleVN
            holder.description.text = ""
        } else {
            holder.title.text = titleVN
            holder.description.text = titleEN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowVodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_follow_vod, parent, false)
        return FollowVodViewHolder(view)
    }

    /**
     * Runs when a holder leaves the screen. It clears the thumb through GlideProxy before the
     * holder can be bound to another item.
     */
    override fun onViewRecycled(holder: FollowVodViewHolder) {
        super.onViewRecycled(holder)
        GlideProxy.clearView(GlideApp.with(holder.itemView.context), holder.thumb)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Declared inner so that the click handler can reach the adapter's listener and differ.
     */
    inner class FollowVodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb = itemView.findViewById<AppCompatImageView>(R.id.iv_thumb)
        val partnerRibbon = itemView.findViewById<AppCompatImageView>(R.id.iv_ribbon_partner)
        val ageRibbon = itemView.findViewById<AppCompatImageView>(R.id.iv_ribbon_age)
        val paymentRibbon = itemView.findViewById<AppCompatImageView>(R.id.iv_ribbon_payment)
        val title = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
        val description = itemView.findViewById<AppCompatTextView>(R.id.tv_des)
        private val highlightView = itemView.findViewById<View>(R.id.v_highlight_item)

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while the item is being removed or a layout
                // is pending. Indexing currentList with it would throw, so the click is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
            // On focus, both text views are marked selected, the highlight is shown and the card
            // is scaled to 1.13 times its size on both axes. Losing focus reverses each of these
            // steps.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                title.isSelected = hasFocus
                description.isSelected = hasFocus
                if (hasFocus) {
                    highlightView.visibility = View.VISIBLE
                } else {
                    highlightView.visibility = View.GONE
                }
                Utils.applyScaleAnimation(itemView,
                    1.13f,
                    1.13f,
                    animateNow = true,
                    scaleUp = hasFocus
                )
            }
        }
    }
}
