/*
 * Binds a list of Vod items into highlight cards, each with a vignetted thumbnail, three ribbon
 * images and one or two title lines. Lists come in through submitList. An AsyncListDiffer compares
 * each new list with the old one using VodStructureHighlightAdapterDiffCallback, then notifies
 * this adapter. Binding, item counting and clicks all look items up by position in the differ's
 * current list. Pixel sizes are read once from resources at construction and reused on every bind.
 */
package com.talmeza.app.tv.vod.adapter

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
import com.talmeza.modules.core.model.Vod
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import jp.wasabeef.glide.transformations.gpu.VignetteFilterTransformation

class VodStructureHighlightAdapter(private val context: Context) :
    RecyclerView.Adapter<VodStructureHighlightAdapter.VodStructureHighlightViewHolder>() {

    /**
     * Target size of the thumbnail in pixels, passed to GlideProxy on each bind together with
     * vodHeight.
     */
    private val vodWidth: Int
    private val vodHeight: Int
    /**
     * All three ribbon heights are read from the same dimension resource, so they hold the same
     * value.
     */
    private val paymentRibbonHeight: Int
    private val ageRibbonHeight: Int
    private val partnerRibbonHeight: Int

    /**
     * Optional; while it is null, card clicks do nothing.
     */
    var itemClickListener: OnItemClickedListener<Vod>? = null

    private val diffCallback = VodStructureHighlightAdapterDiffCallback()
    /**
     * The list held by this differ is the only data source for the adapter, and the differ sends
     * the change notifications to the adapter itself after each diff.
     */
    private val differ: AsyncListDiffer<Vod> = AsyncListDiffer(this, diffCallback)

    /**
     * Returns the list last applied by the differ; right after submitList it can still be the
     * previous list until the background diff completes.
     */
    fun getCurrentList(): List<Vod> = differ.currentList

    fun submitList(data: List<Vod>) {
        differ.submitList(data)
    }

    init {
        vodWidth = context.resources.getDimensionPixelSize(R.dimen.vod_structure_highlight_item_vod_width)
        vodHeight = context.resources.getDimensionPixelSize(R.dimen.vod_structure_highlight_item_vod_height)
        paymentRibbonHeight =
                context.resources.getDimensionPixelSize(R.dimen.ribbon_in_highligh_item_height)
        ageRibbonHeight =
                context.resources.getDimensionPixelSize(R.dimen.ribbon_in_highligh_item_height)
        partnerRibbonHeight =
                context.resources.getDimensionPixelSize(R.dimen.ribbon_in_highligh_item_height)
    }

    override fun onBindViewHolder(holder: VodStructureHighlightViewHolder, position: Int) {
        // The position indexes the same list whose size getItemCount reports.
        val vodHighlight: Vod = differ.currentList[position]

        // Thumb
        GlideProxy.loadTransformedImage(
            GlideApp.with(context),
            holder.thumbView,
            vodHighlight.thumb ?: "",
            vodWidth, vodHeight,
            transformation = VignetteFilterTransformation(
                PointF(0.5f, 0.5f),
                floatArrayOf(0.0f, 0.0f, 0.0f),
                0.0f,
                0.75f
            )
        )

        // Partner ribbon
        Utils.loadRibbonImage(
            holder.partnerRibbonView,
            context,
            vodHighlight.ribbonPartner,
            partnerRibbonHeight
        )

        // Age ribbon
        Utils.loadRibbonImage(
            holder.ageRibbonView,
            context,
            vodHighlight.ribbonAge,
            ageRibbonHeight
        )


        // Payment ribbon
        Utils.loadRibbonImage(
            holder.paymentRibbonView,
            context,
            vodHighlight.ribbonPayment,
            paymentRibbonHeight
        )

        // Title & Description
        val titleText = vodHighlight.titleVie ?: ""
        // A null titleVie or titleOrigin becomes an empty string, so the branches below only
        // compare strings.
        val descriptionText = vodHighlight.titleOrigin ?: ""
        // The branches are tried in order. Equal titles, including two empty ones, show a single
        // line, and a lone non-empty title shows by itself. Otherwise titleOrigin is the title and
        // titleVie the description. For example, titleVie "A" with titleOrigin "B" shows title B
        // above description A, while "X" with "X" shows only X.
        when {
            descriptionText == titleText -> {
                holder.titleView.text = descriptionText
                // INVISIBLE rather than GONE keeps the description's space in the layout.
                holder.descriptionView.visibility = View.INVISIBLE
            }
            // Reached only when the two titles differ, so exactly one of them is empty here.
            titleText.isEmpty() && descriptionText.isNotEmpty() -> {
                holder.titleView.text = descriptionText
                holder.descriptionView.visibility = View.INVISIBLE
            }
            titleText.isNotEmpty() && descriptionText.isEmpty() -> {
                holder.titleView.text = titleText
                holder.descriptionView.visibility = View.INVISIBLE
            }
            else -> {
                // Both titles are non-empty and different at this point.
                holder.titleView.text = descriptionText
                holder.descriptionView.text = titleText
                holder.descriptionView.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VodStructureHighlightViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vod_structure_highlight, parent, false)
        return VodStructureHighlightViewHolder(view)
    }

    /**
     * Clears the thumbnail through GlideProxy when the holder is recycled, before it is bound to
     * another Vod.
     */
    override fun onViewRecycled(holder: VodStructureHighlightViewHolder) {
        super.onViewRecycled(holder)
        // Clear Image View
        GlideProxy.clearView(GlideApp.with(context), holder.thumbView)
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Inner class so that the click listener can read the adapter's differ and itemClickListener.
     */
    inner class VodStructureHighlightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbView: AppCompatImageView = view.findViewById(R.id.iv_thumb)
        val partnerRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_partner)
        val ageRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_age)
        val paymentRibbonView: AppCompatImageView = view.findViewById(R.id.iv_ribbon_payment)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val descriptionView: AppCompatTextView = view.findViewById(R.id.tv_des)

        init {
            view.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is removed or its position is
                // pending a layout, so such clicks are dropped.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener?.onItemClicked(
                    position,
                    differ.currentList[position]
                )
            }
        }
    }
}
