/*
 * Feeds a RecyclerView row of Highlight items and picks one card layout for the whole list from
 * the imageType string. submitList hands the data to an AsyncListDiffer, which works out the
 * changes off the main thread and notifies this adapter. getItemCount, onBindViewHolder and the
 * click handlers all read the differ's currentList, so they agree on which item sits at a
 * position. getItemViewType maps imageType to 0, 1 or 2, onCreateViewHolder inflates the matching
 * holder, and bind loads the thumbnail sized by the pixel dimensions cached at construction. On
 * focus, a card shows its highlight view and scales; recycling clears the thumbnail load.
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
import com.talmeza.modules.core.model.Highlight
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

/**
 * The context is used twice: once at construction for dimension lookups, and then on every bind
 * and recycle for GlideApp.with and ribbon loading.
 */
class VodSubStructureHomeHighlightAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the adapter position and the item at that position in currentList at click time;
     * while it is null, clicks do nothing.
     */
    var itemClickListener: OnItemClickedListener<Highlight>? = null

    /**
     * Dimensions are resolved to pixels once, here. Each holder type reads its own pair: the
     * default card uses vodWidth/vodHeight, the wide card the vodWide pair, and the tv channel
     * card the tvChannel pair.
     */
    private val vodWidth = context.resources.getDimensionPixelSize(R.dimen.vod_structure_home_highlight_item_vod_width)
    private val vodHeight = context.resources.getDimensionPixelSize(R.dimen.vod_structure_home_highlight_item_vod_height)

    private val vodWideWidth = context.resources.getDimensionPixelSize(R.dimen.vod_structure_home_highlight_item_vod_wide_width)
    private val vodWideHeight = context.resources.getDimensionPixelSize(R.dimen.vod_structure_home_highlight_item_vod_wide_height)

    private val tvChannelWidth = context.resources.getDimensionPixelSize(R.dimen.vod_structure_home_highlight_item_vod_tv_channel_width)
    private val tvChannelHeight = context.resources.getDimensionPixelSize(R.dimen.vod_structure_home_highlight_item_vod_tv_channel_height)

    /**
     * The default and wide cards share these ribbon heights, passing them as targetHeight per
     * ribbon; the tv channel card shows no ribbons.
     */
    private val paymentRibbonHeight =
        context.resources.getDimensionPixelSize(R.dimen.ribbon_payment_in_vod_item_height)
    private val ageRibbonHeight =
        context.resources.getDimensionPixelSize(R.dimen.ribbon_age_in_vod_item_height)
    private val partnerRibbonHeight =
        context.resources.getDimensionPixelSize(R.dimen.ribbon_partner_in_vod_item_height)

    /**
     * Chooses the layout for every item, because getItemViewType ignores position, and any unknown
     * value falls back to the default card. Assigning it calls no notify method, so holders that
     * already exist keep their layout until the adapter is refreshed.
     */
    var imageType: String = "small_image"

    private val diffCallback = object : DiffUtil.ItemCallback<Highlight>() {
        override fun areItemsTheSame(oldItem: Highlight, newItem: Highlight): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Highlight, newItem: Highlight): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * With this adapter as the target, diff results are dispatched as item-range notifications
     * instead of a full refresh.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Default card: a smallImage thumbnail, three ribbon images and a title, all sized from the
     * default dimensions.
     */
    inner class VodStructureHighlightHorizontalViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val thumbnail: AppCompatImageView = itemView.findViewById(R.id.iv_thumb)
        private val partnerRibbon: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_partner)
        private val ageRibbon: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_age)
        private val paymentRibbon: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_payment)
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        private val highlightItemView: View = itemView.findViewById(R.id.v_highlight_item)

        init {
            // adapterPosition is NO_POSITION while the item is being removed or before layout has
            // placed it; the check stops currentList from being indexed with -1.
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }

            // The title's selected state follows focus, so selection-dependent text behaviour runs
            // only on the focused card.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                titleView.isSelected = hasFocus

                if (hasFocus) {
                    highlightItemView.visibility = View.VISIBLE
                } else {
                    highlightItemView.visibility = View.GONE
                }

                // The same 1.13 factor is applied on both axes, and hasFocus is passed as scaleUp,
                // so this one call covers both gaining and losing focus.
                Utils.applyScaleAnimation(
                    currentView = itemView,
                    scaleX = 1.13f,
                    scaleY = 1.13f,
                    animateNow = true,
                    scaleUp = hasFocus
                )
            }
        }

        // Each ribbon gets its own URL and its own height, and the title text comes from titleVie.
        fun bind(currentItem: Highlight) {
            GlideProxy.loadImage(
                glideRequests = GlideApp.with(context),
                imageView = thumbnail,
                imageUrl = currentItem.smallImage,
                imgWidth = vodWidth,
                imgHeight = vodHeight,
                resId = R.drawable.background_place_holder_horizontal
            )
            Utils.loadRibbonImage(
                imageView = partnerRibbon,
                context = context,
                url = currentItem.ribbonPartner,
                targetHeight = partnerRibbonHeight
            )

            Utils.loadRibbonImage(
                imageView = ageRibbon,
                context = context,
                url = currentItem.ribbonAge,
                targetHeight = ageRibbonHeight
            )

            Utils.loadRibbonImage(
                imageView = paymentRibbon,
                context = context,
                url = currentItem.ribbonPayment,
                targetHeight = paymentRibbonHeight
            )

            titleView.text = currentItem.titleVie
        }
    }

    /**
     * Wide card: the same views as the default card, but the thumbnail comes from wideImage and is
     * sized with the vodWide dimensions.
     */
    inner class VodStructureHighlightHorizontalWideViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val thumbnail: AppCompatImageView = itemView.findViewById(R.id.iv_thumb)
        private val partnerRibbon: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_partner)
        private val ageRibbon: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_age)
        private val paymentRibbon: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_payment)
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        private val highlightItemView: View = itemView.findViewById(R.id.v_highlight_item)

        init {
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }

            itemView.setOnFocusChangeListener { _, hasFocus ->
                titleView.isSelected = hasFocus

                if (hasFocus) {
                    highlightItemView.visibility = View.VISIBLE
                } else {
                    highlightItemView.visibility = View.GONE
                }

                Utils.applyScaleAnimation(
                    currentView = itemView,
                    scaleX = 1.13f,
                    scaleY = 1.13f,
                    animateNow = true,
                    scaleUp = hasFocus
                )
            }
        }

        fun bind(currentItem: Highlight) {
            // wideImage can be null here; the elvis operator makes loadImage receive a non-null
            // String either way.
            GlideProxy.loadImage(
                glideRequests = GlideApp.with(context),
                imageView = thumbnail,
                imageUrl = currentItem.wideImage ?: "",
                imgWidth = vodWideWidth,
                imgHeight = vodWideHeight,
                resId = R.drawable.background_place_holder_horizontal
            )
            Utils.loadRibbonImage(
                imageView = partnerRibbon,
                context = context,
                url = currentItem.ribbonPartner,
                targetHeight = partnerRibbonHeight
            )

            Utils.loadRibbonImage(
                imageView = ageRibbon,
                context = context,
                url = currentItem.ribbonAge,
                targetHeight = ageRibbonHeight
            )

            Utils.loadRibbonImage(
                imageView = paymentRibbon,
                context = context,
                url = currentItem.ribbonPayment,
                targetHeight = paymentRibbonHeight
            )

            titleView.text = currentItem.titleVie
        }
    }

    /**
     * Card for imageType "small_no_title": only a thumbnail and a highlight view, with no title
     * and no ribbons.
     */
    inner class VodStructureHighlightHorizontalTvChannelViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val thumbnail: AppCompatImageView = itemView.findViewById(R.id.iv_thumb)
        private val highlightItemView: View = itemView.findViewById(R.id.v_highlight_item)

        init {
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }

            // There is no title view here, so focus only toggles the highlight and the scale,
            // unlike the other two cards.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    highlightItemView.visibility = View.VISIBLE
                } else {
                    highlightItemView.visibility = View.GONE
                }

                Utils.applyScaleAnimation(
                    currentView = itemView,
                    scaleX = 1.13f,
                    scaleY = 1.13f,
                    animateNow = true,
                    scaleUp = hasFocus
                )
            }
        }

        fun bind(currentItem: Highlight) {
            // Uses the same smallImage as the default card but sizes it with the tv channel
            // dimensions.
            GlideProxy.loadImage(
                glideRequests = GlideApp.with(context),
                imageView = thumbnail,
                imageUrl = currentItem.smallImage,
                imgWidth = tvChannelWidth,
                imgHeight = tvChannelHeight,
                resId = R.drawable.background_place_holder_horizontal
            )
        }
    }

    /**
     * Counts the last list the differ committed; while a diff is still running, this is the
     * previous list.
     */
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Every position gets the same type. For example, "wide_image" gives 1 everywhere, so only
     * wide holders are built; "foo" gives 0, the default card.
     */
    override fun getItemViewType(position: Int): Int {
        return when (imageType) {
            "small_image" -> 0
            "wide_image" -> 1
            "small_no_title" -> 2
            else -> 0
        }
    }

    /**
     * Thumbnail loads are cleared for each holder type before the view is reused. Ribbon image
     * views are not touched here and are reloaded by the next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VodStructureHighlightHorizontalViewHolder) {
            GlideProxy.clearView(GlideApp.with(context), holder.thumbnail)
        }

        if (holder is VodStructureHighlightHorizontalWideViewHolder) {
            GlideProxy.clearView(GlideApp.with(context), holder.thumbnail)
        }

        if (holder is VodStructureHighlightHorizontalTvChannelViewHolder) {
            GlideProxy.clearView(GlideApp.with(context), holder.thumbnail)
        }
    }

    /**
     * The new list is diffed against the current one. AsyncListDiffer ignores a resubmission of
     * the same list instance, so changed data has to arrive as a new list object.
     */
    fun submitList(data: List<Highlight>) {
        differ.submitList(data)
    }

    /**
     * viewType comes from getItemViewType; the else branch builds the default card, just as 0
     * does.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            0 -> {
                VodStructureHighlightHorizontalViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_vod_sub_structure_home_horizontal_highlight,
                            parent,
                            false
                        )
                )
            }

            1 -> {
                VodStructureHighlightHorizontalWideViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_vod_sub_structure_home_horizontal_wide_highlight,
                            parent,
                            false
                        )
                )
            }

            2 -> {
                VodStructureHighlightHorizontalTvChannelViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_vod_sub_structure_home_horizontal_tv_channel_highlight,
                            parent,
                            false
                        )
                )
            }

            else -> {
                VodStructureHighlightHorizontalViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_vod_sub_structure_home_horizontal_highlight,
                            parent,
                            false
                        )
                )
            }

        }
    }

    /**
     * The item is read from currentList at this position. The holder classes are distinct, so
     * exactly one of the is checks matches and binds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = differ.currentList[position]
        if (holder is VodStructureHighlightHorizontalViewHolder) {
            holder.bind(currentItem)
        }

        if (holder is VodStructureHighlightHorizontalWideViewHolder) {
            holder.bind(currentItem)
        }

        if (holder is VodStructureHighlightHorizontalTvChannelViewHolder) {
            holder.bind(currentItem)
        }
    }
}
