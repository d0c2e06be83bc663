/*
 * Lists VOD items from watch history as cards showing a thumbnail, ribbons, titles and a bar for
 * how much of the episode has been played. Callers pass whole lists to submitList, and
 * AsyncListDiffer works out the changes in the background before notifying the adapter. Binding,
 * item count and click lookups all index differ.currentList, so they agree on one snapshot. Focus
 * enlarges a card and shows its highlight, and clicks go to listener with the position and
 * HistoryVodAll item.
 */
package com.talmeza.app.tv.library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.HistoryVodAll
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class LibraryHistoryVodAdapter(
    private val context: Context
) : RecyclerView.Adapter<LibraryHistoryVodAdapter.HistoryVodViewHolder>() {

    var listener: OnItemClickedListener<HistoryVodAll>? = null
    /**
     * These dimens are resolved once, when the adapter is built, rather than on each bind.
     */
    private val thumbWidth = context.resources.getDimensionPixelSize(R.dimen.library_item_history_vod_width)
    private val thumbHeight = context.resources.getDimensionPixelSize(R.dimen.library_item_history_vod_height)
    private val paymentRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_payment_in_vod_item_height)
    private val ageRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_age_in_vod_item_height)
    private val partnerRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_partner_in_vod_item_height)

    /**
     * Two entries are treated as the same item only when they are fully equal, and their contents
     * count as unchanged when vodId matches. DiffUtil uses these two checks to choose between
     * change, move, and remove-plus-insert updates.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<HistoryVodAll>() {
        override fun areItemsTheSame(oldItem: HistoryVodAll, newItem: HistoryVodAll): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: HistoryVodAll, newItem: HistoryVodAll): Boolean {
            return oldItem.vodId == newItem.vodId
        }
    }
    /**
     * Diff results are posted back to this adapter, and currentList switches to the new list only
     * at that point.
     */
    private val differ = AsyncListDiffer(this, diffCallback)
    val currentList: List<HistoryVodAll>
        get() = differ.currentList


    /**
     * The list becomes the differ's current list, so it should not be changed after it is
     * submitted.
     */
    fun submitList(data: List<HistoryVodAll>) {
        differ.submitList(data)
    }

    override fun onBindViewHolder(holder: HistoryVodViewHolder, position: Int) {
        val item = differ.currentList[position]

        // smallImg is used as the thumbnail URL at the history thumb size, with the horizontal
        // placeholder as resId.
        GlideProxy.loadImage(
            glideRequests = GlideApp.with(holder.itemView.context),
            imageView = holder.thumb,
            imageUrl = item.smallImg,
            imgWidth = thumbWidth,
            imgHeight = thumbHeight,
            resId = R.drawable.background_place_holder_horizontal
        )

        // Each ribbon is loaded at the height of its own dimen.
        Utils.loadRibbonImage(holder.partnerRibbon, holder.itemView.context, item.ribbonPartner, partnerRibbonHeight)
        Utils.loadRibbonImage(holder.ageRibbon, holder.itemView.context, item.ribbonAge, ageRibbonHeight)
        Utils.loadRibbonImage(holder.paymentRibbon, holder.itemView.context, item.ribbonPayment, paymentRibbonHeight)

        val titleVN = item.titleVietNam
        val titleEN = item.titleOrigin

        // The description holds the original title only when it differs from the Vietnamese one.
        // If both titles are equal, the description is cleared so a reused holder shows no stale
        // text.
        if (titleEN == titleVN) {
            holder.title.text = titleVN
            holder.description.text = ""
        } else {
            holder.title.text = titleVN
            holder.description.text = titleEN
        }

        //progress bar
        if (item.second.isNotEmpty() && item.episodeDuration.isNotEmpty()){
            // Progress is the watched share as a percent, truncated by toInt. For example, second
            // "300" and episodeDuration "1200" give 300/1200×100 = 25, and "1"/"3" gives 33. The
            // bar is shown only when both strings are non-empty. Otherwise it is hidden, so a
            // reused holder does not keep an earlier bar.
            holder.progressBar.progress = (item.second.toDouble() / item.episodeDuration.toDouble() * 100).toInt()
            holder.progressBar.visibility = View.VISIBLE
        }else{
            holder.progressBar.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryVodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history_vod, parent, false)
        return HistoryVodViewHolder(view)
    }

    /**
     * Clears the thumb through GlideProxy as the holder is recycled, before it is rebound
     * elsewhere.
     */
    override fun onViewRecycled(holder: HistoryVodViewHolder) {
        super.onViewRecycled(holder)
        GlideProxy.clearView(GlideApp.with(holder.itemView.context), holder.thumb)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Inner so that clicks can read the adapter's listener and current list.
     */
    inner class HistoryVodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb = itemView.findViewById<AppCompatImageView>(R.id.iv_thumb)
        val partnerRibbon = itemView.findViewById<AppCompatImageView>(R.id.iv_ribbon_partner)
        val ageRibbon = itemView.findViewById<AppCompatImageView>(R.id.iv_ribbon_age)
        val paymentRibbon = itemView.findViewById<AppCompatImageView>(R.id.iv_ribbon_payment)
        val title = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
        val description = itemView.findViewById<AppCompatTextView>(R.id.tv_des)
        val progressBar = itemView.findViewById<ProgressBar>(R.id.pb_time_played)
        private val highlightView = itemView.findViewById<View>(R.id.v_highlight_item)

        init {
            itemView.setOnClickListener {
                // A holder whose item is being removed reports NO_POSITION (-1). Reading
                // currentList at -1 would throw, so the click is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
            // Focus marks both titles selected, toggles the highlight, and scales the card up to
            // 1.13 on both axes, or back down when focus leaves.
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
