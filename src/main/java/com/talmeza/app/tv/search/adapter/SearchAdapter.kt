/*
 * Shows search results in a RecyclerView, keeping the list in an AsyncListDiffer that
 * SearchDiffCallback compares. getItemCount, onBindViewHolder and the click handler all read
 * differ.currentList, so they stay in step with whatever list the differ last applied. Binding
 * fills a title line, an alternate title, a thumbnail loaded through GlideProxy and three ribbon
 * images. onViewRecycled clears the thumbnail again. Each item view reports clicks to
 * onItemClickListener and, on focus, shows an extra view and scales itself.
 */
package com.talmeza.app.tv.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Search
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

@Suppress("DEPRECATION")
class SearchAdapter(
    private val context: Context,
    private var searchResults: List<Search> = ArrayList()
) : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {

    /**
     * Pixel sizes are read from resources once and reused on every bind, for the thumbnail and the
     * three ribbons.
     */
    private val contentImageWidth = context.resources.getDimensionPixelSize(R.dimen.search_item_search_image_view_content_width)
    private val contentImageHeight = context.resources.getDimensionPixelSize(R.dimen.search_item_search_image_view_content_height)
    private val paymentRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_payment_in_vod_item_height)
    private val ageRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_age_in_vod_item_height)
    private val partnerRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_partner_in_vod_item_height)

    private val diffCallback = SearchDiffCallback()
    /**
     * The differ holds the displayed list, and the item count, binding and clicks all index into
     * its currentList.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    init {
        // Only a non-empty starting list is submitted, and toList hands the differ a copy, so
        // later changes to the caller's list don't reach it.
        if (!searchResults.isNullOrEmpty()) {
            submitList(searchResults.toList())
        }
    }

    inner class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_content_title)
        val partnerRibbonView: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_partner)
        val ageRibbonView: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_age)
        val paymentRibbonView: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_payment)
        val descriptionView: AppCompatTextView = itemView.findViewById(R.id.tv_content_des)
        val imageView: AppCompatImageView = itemView.findViewById(R.id.iv_content)
        val ratingButton: AppCompatButton = itemView.findViewById(R.id.bt_rating)
        val qualityButton: AppCompatButton = itemView.findViewById(R.id.bt_quality)
        val nationButton: AppCompatButton = itemView.findViewById(R.id.bt_nation)
        val searchItemView: View = itemView.findViewById(R.id.v_search_item)

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the item is being removed or is not yet
                // laid out, and the check keeps currentList from being indexed with -1.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener?.onItemClicked(
                        position,
                        differ.currentList[position]
                    )
                }
            }

            // One listener handles both gaining and losing focus: hasFocus drives the selected
            // state, the visibility of v_search_item and the scaleUp flag of the 1.13 animation.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                titleView.isSelected = hasFocus
                descriptionView.isSelected = hasFocus
                searchItemView.visibility = if (hasFocus) View.VISIBLE else View.GONE

                Utils.applyScaleAnimation(itemView, 1.13f, 1.13f, animateNow = true, scaleUp = hasFocus)
            }
        }
    }

    /**
     * Clicks are dropped while this is null.
     */
    var onItemClickListener: OnItemClickedListener<Search>? = null

    /**
     * The diff against the current list decides which rows change. AsyncListDiffer ignores the
     * same list instance passed again, so send a new list.
     */
    fun submitList(data: List<Search>) {
        differ.submitList(data)
    }

    @SuppressLint
    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {

        val search = differ.currentList[position]

        search?.let {
            val originTitle = it.titleOrigin

            // An empty titleVietnam falls back to title. For example, title "A", titleVietnam ""
            // and release date "B" give "A - B", and an empty release date gives just "A".
            val shortTitle = if (it.titleVietnam.isEmpty()) {
                it.title
            } else {
                it.titleVietnam
            }

            holder.titleView.text = if (it.movieReleaseDate.isEmpty()) {
                String.format(
                    "%s", shortTitle
                )
            } else {
                String.format(
                    "%s - %s", shortTitle,
                    it.movieReleaseDate
                )
            }
            // The second line is blank when it would repeat the chosen title, for example when
            // titleVietnam and titleOrigin are both "A".
            holder.descriptionView.text = if (shortTitle == originTitle) "" else originTitle

            // These buttons are hidden on every bind, so a reused holder never shows them.
            holder.ratingButton.visibility = View.GONE
            holder.nationButton.visibility = View.GONE

            holder.qualityButton.text = "HD"
            holder.qualityButton.visibility = View.GONE
            val requestManager = GlideApp.with(context)
            GlideProxy.loadImage(
                requestManager,
                holder.imageView,
                it.thumb,
                imgWidth = contentImageWidth,
                imgHeight = contentImageHeight,
                resId = R.drawable.background_place_holder_horizontal
            )
            // The three ribbon calls differ only in view, field and height.
            Utils.loadRibbonImage(
                holder.partnerRibbonView,
                context,
                it.ribbonPartner,
                partnerRibbonHeight
            )
            Utils.loadRibbonImage(
                holder.ageRibbonView,
                context,
                it.ribbonAge,
                ageRibbonHeight
            )
            Utils.loadRibbonImage(
                holder.paymentRibbonView,
                context,
                it.ribbonPayment,
                paymentRibbonHeight
            )
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val search = layoutInflater.inflate(R.layout.item_search, parent, false)
        return SearchViewHolder(search)
    }

    /**
     * Hands the thumbnail view to GlideProxy.clearView when the holder is recycled, using a
     * request manager from the same context used for loading.
     */
    override fun onViewRecycled(holder: SearchViewHolder) {
        super.onViewRecycled(holder)
        val requestManager = GlideApp.with(context)
        GlideProxy.clearView(requestManager, holder.imageView)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
