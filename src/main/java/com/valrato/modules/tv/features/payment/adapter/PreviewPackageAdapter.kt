/*
 * Lists the preview packages as thumbnails. Each holder makes its container focusable and wires
 * focus and click once; it reads the adapter position when an event arrives and reports that
 * position together with the item. Binding only loads the thumbnail.
 */
package com.valrato.modules.tv.features.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment.PreviewPackage
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.PreviewPackageItemBinding

/**
 * The packages of the preview screen, one thumbnail each. A focused package is reported as
 * selected (the screen shows its banner); a click reports it as chosen.
 */
class PreviewPackageAdapter(private val context: Context) : IAdapter<PreviewPackage, PreviewPackageAdapter.PreviewViewHolder>() {

    /**
     * Packages are matched by id and compared by equals.
     */
    override val differ: AsyncListDiffer<PreviewPackage> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PreviewPackage>() {
            override fun areItemsTheSame(oldItem: PreviewPackage, newItem: PreviewPackage) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PreviewPackage, newItem: PreviewPackage) = oldItem == newItem
        })

    inner class PreviewViewHolder(val binding: PreviewPackageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Made focusable in code so the container can take D-pad focus, which the focus
            // listener below depends on.
            binding.clPackage.isFocusable = true
            // Unlike in PackageAdapter, focus reports the item as well as the position.
            // NO_POSITION (-1) and stale positions are dropped.
            binding.clPackage.setOnFocusChangeListener { _, hasFocus ->
                val position = absoluteAdapterPosition
                if (hasFocus && position in 0 until size()) eventsListener?.onSelectedItem(position, itemSafe(position))
            }
            binding.clPackage.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position in 0 until size()) eventsListener?.onClickedItem(position, itemSafe(position))
            }
        }
    }

    /**
     * Inflates with the adapter's own context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder =
        PreviewViewHolder(PreviewPackageItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        // Rebinding only reloads the thumbnail; nothing else in the row depends on the item.
        ImageProxy.loadImage(context, itemSafe(position).packageThumb, 0, 0, holder.binding.ivThumb)
    }
}
