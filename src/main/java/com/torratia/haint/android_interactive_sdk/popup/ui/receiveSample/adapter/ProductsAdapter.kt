/*
 * Shows products as images in a RecyclerView, diffed by uid and then by full equality. The row the
 * base adapter marks selected has its parent layout's selected state set. A row click goes to
 * clickItem with the holder's current position.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.receiveSample.adapter

import android.view.LayoutInflater
import com.bumptech.glide.Glide
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.android_interactive_sdk.databinding.ItemProductSampleBinding
import com.torratia.haint.android_interactive_sdk.popup.model.Product
import com.torratia.haint.android_interactive_sdk.popup.ui.IAdapter

/**
 * The products along the bottom of the scaled video: one image each, the chosen one marked.
 */
class ProductsAdapter : IAdapter<Product, ProductsAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<Product> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem.uid == newItem.uid

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemProductSampleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemSafe(position), isSelectedItem(position))
    }

    inner class ViewHolder(private val binding: ItemProductSampleBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // bindingAdapterPosition is read at click time, so a recycled holder reports the row
            // it shows now.
            binding.root.setOnClickListener { clickItem(bindingAdapterPosition, this) }
        }

        fun bind(item: Product, selected: Boolean) {
            // Glide ties the request to the image view, so this bind's request replaces any
            // earlier one from a recycled holder and the old image does not land late.
            Glide.with(binding.image).load(item.imageRelativeInteractive).into(binding.image)
            // The choice is marked with the selected state, not visibility, so the row's state
            // drawables decide how it looks.
            binding.rlParent.isSelected = selected
        }
    }
}
