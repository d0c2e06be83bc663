/*
 * Binds a list of Vod entries to a RecyclerView using one of two card layouts, picked for the
 * whole list by the imageType string. Lists are handed to an AsyncListDiffer through submitList,
 * and binding, item count and clicks all read the differ's current list, so they stay in step with
 * each other. Binding loads a poster sized from pixel dimensions resolved once at construction,
 * loads three ribbons and fills a title/description pair; recycling clears the poster load. Each
 * holder reports clicks to itemClickListener and reacts to focus with a highlight and a scale
 * animation.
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

class VodV2Adapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: OnItemClickedListener<Vod>? = null
    /**
     * Read-only view of the differ's list, so it reflects the most recent submit only after that
     * submit's diff has been applied.
     */
    val currentList: List<Vod> get() = differ.currentList
    /**
     * Pixel sizes are read from resources once, when the adapter is built; both layouts then size
     * their poster loads from these values.
     */
    private val verticalImageWidth = context.resources.getDimensionPixelSize(R.dimen.vod_vertical_image_width)
    private val verticalImageHeight = context.resources.getDimensionPixelSize(R.dimen.vod_vertical_image_height)
    private val horizontalImageWidth = context.resources.getDimensionPixelSize(R.dimen.vod_horizontal_image_width)
    private val horizontalImageHeight = context.resources.getDimensionPixelSize(R.dimen.vod_horizontal_image_height)

    /**
     * The three ribbon heights are shared by both layouts, unlike the poster sizes.
     */
    private val paymentRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_payment_in_vod_item_height)
    private val ageRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_age_in_vod_item_height)
    private val partnerRibbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_partner_in_vod_item_height)
    /**
     * Only "standing_image" selects the vertical layout; the default and any other value give the
     * horizontal one.
     */
    var imageType: String = "small_image"


    /**
     * Identity is checked with Vod's own == while contents are judged by id alone, so an entry
     * whose id is unchanged is not rebound.
     */
    private val diffCallback = object: DiffUtil.ItemCallback<Vod>() {
        override fun areItemsTheSame(oldItem: Vod, newItem: Vod): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Vod, newItem: Vod): Boolean {
            return (oldItem.id == newItem.id)
        }

    }

    /**
     * Diffs each submitted list off the main thread and posts the resulting insert, remove, move
     * and change calls to this adapter.
     */
    private val differ = AsyncListDiffer(this, diffCallback)


    /**
     * View type 0 inflates the vertical card and every other type inflates the horizontal one,
     * matching getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0){
            val view  = LayoutInflater.from(context).inflate(R.layout.item_vod_vertical_v2, parent,false)
            VodVerticalViewHolder(view)
        }else{
            val view = LayoutInflater.from(context).inflate(R.layout.item_vod_horizontal_v2, parent,false)
            VodHorizontalViewHolder(view)
        }
    }

    /**
     * The same type is returned for every position, so all rows share one layout at any time.
     */
    override fun getItemViewType(position: Int): Int {
        return if (imageType == "standing_image") 0
        else 1
    }

    /**
     * The poster of a holder going back to the pool is passed to GlideProxy.clearView, so the next
     * bind starts from a cleared view; ribbons are not cleared here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is VodHorizontalViewHolder -> {
                GlideProxy.clearView(GlideApp.with(context), holder.poster)
            }
            is VodVerticalViewHolder -> {
                GlideProxy.clearView(GlideApp.with(context), holder.poster)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position comes from RecyclerView and indexes the differ's list, which getItemCount
        // also reports from.
        val item = differ.currentList[position]

        when (holder) {
            is VodVerticalViewHolder -> {
                // A missing standing thumbnail becomes an empty string, and the vertical
                // placeholder drawable is passed along with it.
                val image = item.standingThumb ?: ""
                GlideProxy.loadImage(GlideApp.with(context), holder.poster, image, imgWidth = verticalImageWidth,
                    imgHeight = verticalImageHeight, resId =  R.drawable.background_place_holder_vertical)

                Utils.loadRibbonImage(holder.partnerRibbon, context, item.ribbonPartner, partnerRibbonHeight)
                Utils.loadRibbonImage(holder.ageRibbon, context, item.ribbonAge, ageRibbonHeight)
                Utils.loadRibbonImage(holder.paymentRibbon, context, item.ribbonPayment, paymentRibbonHeight)

                // Null titles become empty, so two null titles count as equal and fall into the
                // first branch with an empty title.
                val episodeName = item.titleOrigin ?: ""
                val programName = item.titleVie ?: ""

                // For example, titleVie "A" with titleOrigin "A" shows only "A"; titleVie "A" with
                // titleOrigin "B" shows "A" as title and "B" as a visible description. INVISIBLE
                // hides the description but keeps its space in the layout.
                if (programName == episodeName) {
                    holder.title.text = programName
                    holder.description.visibility = View.INVISIBLE
                } else if (episodeName.isEmpty() && programName.isNotEmpty()) {
                    holder.title.text = programName
                    holder.description.visibility = View.INVISIBLE
                } else if (episodeName.isNotEmpty() && programName.isEmpty()) {
                    holder.title.text = episodeName
                    holder.description.visibility = View.INVISIBLE
                } else {
                    holder.title.text = programName
                    holder.description.text = episodeName
                    holder.description.visibility = View.VISIBLE

                }

            }

            is VodHorizontalViewHolder -> {
                // The horizontal card uses thumb rather than standingThumb, with its own size and
                // placeholder; the title logic below is the same as for the vertical card.
                val image = item.thumb ?: ""
                GlideProxy.loadImage(GlideApp.with(context), holder.poster, image, imgWidth = horizontalImageWidth,
                    imgHeight = horizontalImageHeight,  resId =  R.drawable.background_place_holder_horizontal)

                Utils.loadRibbonImage(holder.partnerRibbon, context, item.ribbonPartner, partnerRibbonHeight)
                Utils.loadRibbonImage(holder.ageRibbon, context, item.ribbonAge, ageRibbonHeight)
                Utils.loadRibbonImage(holder.paymentRibbon, context, item.ribbonPayment, paymentRibbonHeight)

                val episodeName = item.titleOrigin ?: ""
                val programName = item.titleVie ?: ""

                if (programName == episodeName) {
                    holder.title.text = programName
                    holder.description.visibility = View.INVISIBLE
                } else if (episodeName.isEmpty() && programName.isNotEmpty()) {
                    holder.title.text = programName
                    holder.description.visibility = View.INVISIBLE
                } else if (episodeName.isNotEmpty() && programName.isEmpty()) {
                    holder.title.text = episodeName
                    holder.description.visibility = View.INVISIBLE
                } else {
                    holder.title.text = programName
                    holder.description.text = episodeName
                    holder.description.visibility = View.VISIBLE

                }

            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * AsyncListDiffer ignores a list that is the same instance as the one it already holds, so
     * pass a new list for changes to be diffed.
     */
    fun submitList(data: List<Vod>) {
        differ.submitList(data)
    }

    /**
     * Inner class so its listeners can reach the adapter's itemClickListener and differ.
     */
    inner class VodVerticalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val poster: AppCompatImageView = itemView.findViewById(R.id.iv_vod)
        val partnerRibbon: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_partner)
        val ageRibbon: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_age)
        val paymentRibbon: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_payment)
        val title: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        val description: AppCompatTextView = itemView.findViewById(R.id.tv_des)
        val highlight: View = itemView.findViewById(R.id.v_highlight_item)

        init {
            itemView.setOnClickListener {
                // A holder being removed or not yet laid out has no position, and indexing the
                // list with it would fail.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The item is looked up at click time, so it matches the current list rather than
                // the one at bind time.
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
            itemView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                title.isSelected = hasFocus
                description.isSelected = hasFocus
                if (hasFocus) {
                    highlight.visibility = View.VISIBLE
                } else {
                    highlight.visibility = View.GONE
                }
                // The card is scaled by 1.13 on both axes through Utils.applyScaleAnimation, with
                // hasFocus passed on to it.
                Utils.applyScaleAnimation(itemView, 1.13f, 1.13f, true, hasFocus)
            }
        }
    }

    /**
     * Same fields and listeners as the vertical holder, bound to the horizontal layout.
     */
    inner class VodHorizontalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val poster: AppCompatImageView = itemView.findViewById(R.id.iv_vod)
        val partnerRibbon: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_partner)
        val ageRibbon: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_age)
        val paymentRibbon: AppCompatImageView = itemView.findViewById(R.id.iv_ribbon_payment)
        val title: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        val description: AppCompatTextView = itemView.findViewById(R.id.tv_des)
        val highlight: View = itemView.findViewById(R.id.v_highlight_item)

        init {

            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }
            itemView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                title.isSelected = hasFocus
                description.isSelected = hasFocus
                if (hasFocus) {
                    highlight.visibility = View.VISIBLE
                } else {
                    highlight.visibility = View.GONE
                }
                Utils.applyScaleAnimation(itemView, 1.13f, 1.13f, true, hasFocus)
            }

        }
    }
}
