/*
 * Shows a list of Vod items in a RecyclerView, each cell with a thumbnail, three ribbon images, a
 * title and a description. Lists arrive through submitList and are diffed by AsyncListDiffer. The
 * differ's current list is what every bind, item count and click reads. On bind, each holder gets
 * the adapter's structure id and type. It reports clicks to itemClickListener with the position
 * and item, and shows a highlight, a selected state and a scale change while it has focus.
 * Recycled holders have their pending thumbnail load cleared.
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
import com.talmeza.modules.core.model.Vod
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class LibraryVodAdapter(private val context: Context, private val structureId: String, private val structureType: String) : RecyclerView.Adapter<LibraryVodAdapter.LibraryVodViewHolder>() {

    var itemClickListener: OnItemClickedListener<Vod>? = null
    /**
     * Pixel sizes are read once from resources when the adapter is built; the thumbnail size is
     * passed to the image loader on every bind.
     */
    private val vodWidth = context.resources.getDimensionPixelSize(R.dimen.library_item_history_vod_width)
    private val vodHeight = context.resources.getDimensionPixelSize(R.dimen.library_item_history_vod_height)

    /**
     * Ribbon heights, in pixels, are handed to Utils.loadRibbonImage in onBindViewHolder together
     * with the matching ribbon view and ribbon field of the item.
     */
    private val paymentRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_payment_in_vod_item_height)
    private val ageRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_age_in_vod_item_height)
    private val partnerRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_partner_in_vod_item_height)

    private val diffCallback = object : DiffUtil.ItemCallback<Vod>() {
        override fun areItemsTheSame(oldItem: Vod, newItem: Vod): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Vod, newItem: Vod): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * The differ is bound to this adapter, so after each diff it sends insert, remove, move and
     * change notifications itself; the adapter makes no notify calls of its own.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Returns the list last applied by the differ; right after submitList it can still be the
     * previous list until the background diff finishes.
     */
    fun getCurrentList(): List<Vod> = differ.currentList

    fun submitList(data: List<Vod>) {
        differ.submitList(data)
    }

    override fun onBindViewHolder(holder: LibraryVodViewHolder, position: Int) {
        // Position indexes the differ's current list, the same list getItemCount measures, so the
        // two stay in step.
        val item = differ.currentList[position]
        with(holder) {
            // Structure id and type are copied in on every bind because holders are reused across
            // positions.
            this.structureId = this@LibraryVodAdapter.structureId
            this.structureType = this@LibraryVodAdapter.structureType
            // A null thumb becomes an empty string, and the placeholder resource is passed to the
            // image loader along with the target size.
            GlideProxy.loadImage(GlideApp.with(context), imageThumb, item.thumb ?: "", imgWidth = vodWidth, imgHeight = vodHeight, resId = R.drawable.background_place_holder_horizontal)
            Utils.loadRibbonImage(ribbonPartner, context, item.ribbonPartner, partnerRibbonHeight)
            Utils.loadRibbonImage(ribbonAge, context, item.ribbonAge, ageRibbonHeight)
            Utils.loadRibbonImage(ribbonPayment, context, item.ribbonPayment, paymentRibbonHeight)

            val des = item.titleOrigin
            val name = item.titleVie
            // When both titles match, e.g. titleVie and titleOrigin both "X", the title shows "X"
            // and the description is blanked so the same text is not shown twice; otherwise the
            // description shows titleOrigin.
            if (name == des) {
                titleView.text = name
                descView.text = ""
            } else {
                titleView.text = name
                descView.text = des
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryVodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_library_vod, parent, false)
        return LibraryVodViewHolder(view)
    }

    override fun onViewRecycled(holder: LibraryVodViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the Glide request on recycle stops a thumbnail load for the old item from
        // landing in the view after it is bound to another item.
        GlideProxy.clearView(GlideApp.with(context), holder.imageThumb)
    }

    override fun getItemCount() = differ.currentList.size

    inner class LibraryVodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageThumb: AppCompatImageView = view.findViewById(R.id.iv_thumb)
        val ribbonPartner: AppCompatImageView = view.findViewById(R.id.iv_ribbon_partner)
        val ribbonAge: AppCompatImageView = view.findViewById(R.id.iv_ribbon_age)
        val ribbonPayment: AppCompatImageView = view.findViewById(R.id.iv_ribbon_payment)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val descView: AppCompatTextView = view.findViewById(R.id.tv_des)

        /**
         * Set by onBindViewHolder; both stay empty until the holder's first bind.
         */
        var structureId: String = ""
        var structureType: String = ""

        private val highlightView: View = view.findViewById(R.id.v_highlight_item)

        init {
            view.setOnClickListener {
                // The item is looked up by the holder's adapter position in the differ's current
                // list at the time of the click. NO_POSITION, while the holder is being removed or
                // rebound, has no item, so the click is ignored then.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                }
            }

            // Focus drives three things together: the text views' selected state, the highlight's
            // visibility, and Utils.applyScaleAnimation with 1.13 on both axes and hasFocus passed
            // through.
            view.setOnFocusChangeListener { _, hasFocus ->
                titleView.isSelected = hasFocus
                descView.isSelected = hasFocus

                if (hasFocus) {
                    highlightView.visibility = View.VISIBLE
                } else {
                    highlightView.visibility = View.GONE
                }

                Utils.applyScaleAnimation(view, 1.13f, 1.13f, true, hasFocus)
            }
        }
    }
}
