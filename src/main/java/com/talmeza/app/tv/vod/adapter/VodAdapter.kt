/*
 * Shows a list of VOD items, each as either a tall poster card or a wide card, with partner, age
 * and payment ribbons and a title block. Callers set imageType and then call submitList; the
 * AsyncListDiffer computes changes and notifies this adapter, and currentList, getItemCount and
 * binding all read from it. getItemViewType turns imageType into view type 0 or 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder picks the standing or wide
 * thumbnail by holder class. Focus highlights and scales a card, a click reports position and item
 * to itemClickListener, and recycling hands the image view to GlideProxy.clearView.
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
import com.talmeza.modules.core.model.Vod
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class VodAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional; clicks are ignored while it is null.
     */
    var itemClickListener: OnItemClickedListener<Vod>? = null
    /**
     * All sizes here are pixel values read once from resources when the adapter is built; each
     * holder type uses its own pair of image dimensions, while the three ribbon heights are shared
     * by both.
     */
    private val verticalImageWidth =
        context.resources.getDimensionPixelSize(R.dimen.vod_vertical_image_width)
    private val verticalImageHeight =
        context.resources.getDimensionPixelSize(R.dimen.vod_vertical_image_height)
    private val horizontalImageWidth =
        context.resources.getDimensionPixelSize(R.dimen.vod_horizontal_image_width)
    private val horizontalImageHeight =
        context.resources.getDimensionPixelSize(R.dimen.vod_horizontal_image_height)
    private val paymentRibbonHeight =
        context.resources.getDimensionPixelSize(R.dimen.ribbon_payment_in_vod_item_height)
    private val ageRibbonHeight =
        context.resources.getDimensionPixelSize(R.dimen.ribbon_age_in_vod_item_height)
    private val partnerRibbonHeight =
        context.resources.getDimensionPixelSize(R.dimen.ribbon_partner_in_vod_item_height)
    /**
     * Only the exact value "standing_image" selects the vertical layout; this default and any
     * other string give the horizontal one.
     */
    var imageType: String = "small_image"

    private val diffCallback = object : DiffUtil.ItemCallback<Vod>() {
        override fun areItemsTheSame(oldItem: Vod, newItem: Vod): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Vod, newItem: Vod): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * The only place the displayed list lives; currentList below returns what the differ holds,
     * and the adapter keeps no list of its own.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    val currentList: MutableList<Vod>
        get() = differ.currentList

    inner class VodVerticalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView =
            view.findViewById(R.id.iv_vod)
        val partnerRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_partner)
        val ageRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_age)
        val paymentRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_payment)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val descriptionView: AppCompatTextView = view.findViewById(R.id.tv_des)
        val highlightView: View = view.findViewById(R.id.v_highlight_item)

        init {
            view.setOnClickListener {
                itemClickListener?.onItemClicked(
                    adapterPosition,
                    differ.currentList[adapterPosition]
                )
            }
            // Focus drives three things together: the selected state of both text views (which a
            // TextView with marquee ellipsizing needs before it scrolls), the highlight view
            // switching between VISIBLE and GONE, and a call to Utils.applyScaleAnimation with
            // 1.13 for both axes and the focus flag.
            view.setOnFocusChangeListener { _, hasFocus ->
                titleView.isSelected = hasFocus
                descriptionView.isSelected = hasFocus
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
     * Same fields and listeners as the vertical holder; only the inflated layout and the data
     * bound in onBindViewHolder differ.
     */
    inner class VodHorizontalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView =
            view.findViewById(R.id.iv_vod)
        val partnerRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_partner)
        val ageRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_age)
        val paymentRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_payment)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val descriptionView: AppCompatTextView = view.findViewById(R.id.tv_des)
        val highlightView: View = view.findViewById(R.id.v_highlight_item)

        init {
            view.setOnClickListener {
                itemClickListener?.onItemClicked(
                    adapterPosition,
                    differ.currentList[adapterPosition]
                )
            }
            view.setOnFocusChangeListener { _, hasFocus ->
                titleView.isSelected = hasFocus
                descriptionView.isSelected = hasFocus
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
     * viewType comes from getItemViewType: 0 inflates the vertical layout, and every other value
     * falls through to the horizontal one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            VodVerticalViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_vod_vertical, parent, false)
            )
        } else {
            VodHorizontalViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_vod_horizontal, parent, false)
            )
        }
    }

    // 0 = vertical (standing) layout, 1 = horizontal layout
    override fun getItemViewType(position: Int): Int {
        // The result ignores position, so every row of the list shares one layout: with imageType
        // "standing_image" every item is type 0, otherwise every item is type 1.
        return if (imageType == "standing_image")
            0
        else
            1
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VodVerticalViewHolder) {
            GlideProxy.clearView(GlideApp.with(holder.itemView.context), holder.imageView)
        } else if (holder is VodHorizontalViewHolder) {
            GlideProxy.clearView(GlideApp.with(holder.itemView.context), holder.imageView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Looked up once and used by both branches; the holder's class, not imageType, decides
        // which branch runs.
        val vod = differ.currentList[position]

        if (holder is VodVerticalViewHolder) {
            // Vertical cards use standingThumb with the vertical dimensions and placeholder; a
            // null standingThumb is passed as an empty string.
            GlideProxy.loadImage(
                GlideApp.with(holder.itemView.context),
                holder.imageView,
                vod.standingThumb ?: "",
                imgWidth = verticalImageWidth,
                imgHeight = verticalImageHeight,
                resId = R.drawable.background_place_holder_vertical
            )

            // Each of the three ribbons is loaded into its own view with its own height, whatever
            // the card orientation.
            Utils.loadRibbonImage(
                holder.partnerRibbonView,
                holder.itemView.context,
                vod.ribbonPartner,
                partnerRibbonHeight
            )
            Utils.loadRibbonImage(holder.ageRibbonView, holder.itemView.context, vod.ribbonAge, ageRibbonHeight)
            Utils.loadRibbonImage(
                holder.paymentRibbonView,
                holder.itemView.context,
                vod.ribbonPayment,
                paymentRibbonHeight
            )

            // titleOrigin feeds the secondary line and titleVie the main one; nulls become empty
            // strings so the comparisons below never meet null.
            val description = vod.titleOrigin ?: ""
            val title = vod.titleVie ?: ""

            // The description is only shown separately when both texts are present and differ
            if (title == description){
                // For example, title "Up" with description "Up" lands here, and so do two empty
                // strings, which leaves an empty title.
                holder.titleView.text = title
                // INVISIBLE keeps the description's space in the layout; text from an earlier bind
                // stays in the view but is not shown.
                holder.descriptionView.visibility = View.INVISIBLE
            } else if (description.isEmpty() && title.isNotEmpty()){
                holder.titleView.text = title
                holder.descriptionView.visibility = View.INVISIBLE
            } else if (description.isNotEmpty() && title.isEmpty()){
                // With only the original title present, it is moved into the main title view.
                holder.titleView.text = description
                holder.descriptionView.visibility = View.INVISIBLE
            } else {
                // Reached only when both strings are non-empty and different; for example, title
                // "A" with description "B" shows both lines.
                holder.titleView.text = title
                holder.descriptionView.text = description
                holder.descriptionView.visibility = View.VISIBLE
            }
        } else if (holder is VodHorizontalViewHolder) {
            // Wide cards use thumb with the horizontal dimensions and placeholder instead of the
            // standing image.
            GlideProxy.loadImage(
                GlideApp.with(holder.itemView.context),
                holder.imageView,
                vod.thumb ?: "",
                imgWidth = horizontalImageWidth,
                imgHeight = horizontalImageHeight,
                resId = R.drawable.background_place_holder_horizontal
            )

            Utils.loadRibbonImage(
                holder.partnerRibbonView,
                holder.itemView.context,
                vod.ribbonPartner,
                partnerRibbonHeight
            )
            Utils.loadRibbonImage(holder.ageRibbonView, holder.itemView.context, vod.ribbonAge, ageRibbonHeight)
            Utils.loadRibbonImage(
                holder.paymentRibbonView,
                holder.itemView.context,
                vod.ribbonPayment,
                paymentRibbonHeight
            )

            val description = vod.titleOrigin ?: ""
            val title = vod.titleVie ?: ""

            // The description is only shown separately when both texts are present and differ
            if (title == description){
                holder.titleView.text = title
                holder.descriptionView.visibility = View.INVISIBLE
            } else if (description.isEmpty() && title.isNotEmpty()){
                holder.titleView.text = title
                holder.descriptionView.visibility = View.INVISIBLE
            } else if (description.isNotEmpty() && title.isEmpty()){
                holder.titleView.text = description
                holder.descriptionView.visibility = View.INVISIBLE
            } else {
                holder.titleView.text = title
                holder.descriptionView.text = description
                holder.descriptionView.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Replaces the whole list; the differ runs the diff and sends the change notifications, and
     * currentList shows the new data only once the differ has applied it.
     */
    fun submitList(data: List<Vod>) {
        differ.submitList(data)
    }
}
