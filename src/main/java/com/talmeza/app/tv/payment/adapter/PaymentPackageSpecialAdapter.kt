/*
 * Lists special payment packages as focusable cards, each with a name and a thumbnail icon.
 * submitList passes new lists to AsyncListDiffer, whose current list backs the count, binding and
 * clicks. Binding loads the icon at a fixed pixel size, and recycling clears the thumbnail view.
 * Focus changes drive the name's selected state and a scale animation, and clicks go to
 * itemClickListener.
 */
package com.talmeza.app.tv.payment.adapter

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
import com.talmeza.modules.core.model.PaymentPackage
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class PaymentPackageSpecialAdapter(private val context: Context) :
    RecyclerView.Adapter<PaymentPackageSpecialAdapter.PaymentPackageViewHolder>() {
    var itemClickListener: OnItemClickedListener<PaymentPackage>? = null

    /**
     * Both sizes are read from resources once, at construction, and reused for every icon load.
     */
    private val imageWidth = context.resources.getDimensionPixelSize(R.dimen._105sdp)
    private val imageHeight = context.resources.getDimensionPixelSize(R.dimen._140sdp)

    private val diffCallback = object : DiffUtil.ItemCallback<PaymentPackage>() {
        // Both checks use full equality, so a package whose fields change is treated as removed
        // and reinserted rather than as the same item updated.
        override fun areItemsTheSame(
            oldItem: PaymentPackage,
            newItem: PaymentPackage,
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: PaymentPackage,
            newItem: PaymentPackage,
        ) = oldItem == newItem
    }
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun onBindViewHolder(holder: PaymentPackageViewHolder, position: Int) {
        val pp = differ.currentList[position]
        holder.nameView.text = pp.name

        GlideProxy.loadImage(
            GlideApp.with(context),
            holder.thumbView,
            differ.currentList[position].icon,
            imgWidth = imageWidth,
            imgHeight = imageHeight,
            resId = R.drawable.background_place_holder_vertical
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentPackageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_package_special, parent, false)
        return PaymentPackageViewHolder(view)
    }

    override fun onViewRecycled(holder: PaymentPackageViewHolder) {
        super.onViewRecycled(holder)
        // Clears thumbView, the same view that onBindViewHolder loads the icon into, before the
        // holder is reused for another package.
        GlideProxy.clearView(GlideApp.with(context), holder.thumbView)
    }

    override fun getItemCount() = differ.currentList.size

    fun submitList(data: List<PaymentPackage>) = differ.submitList(data)

    inner class PaymentPackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: AppCompatTextView = view.findViewById(R.id.tv_name)
        val thumbView: AppCompatImageView = view.findViewById(R.id.iv_thumb)

        init {
            // Looks up the package at the holder's current adapterPosition when clicked, not the
            // package bound when the holder was created.
            view.setOnClickListener {
                itemClickListener?.onItemClicked(
                    adapterPosition,
                    differ.currentList[adapterPosition]
                )
            }

            // Runs on every focus gain and loss, so the name's selected state and the scale
            // animation both follow hasFocus and a card returns to its unfocused look when focus
            // leaves.
            view.setOnFocusChangeListener { _, hasFocus ->
                nameView.isSelected = hasFocus
                Utils.applyScaleAnimation(view, 1.13F, 1.13F, true, hasFocus)
            }
        }
    }
}
