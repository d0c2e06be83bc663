/*
 * Lines are diffed by their text on a background thread and bound one per row; a click reports the
 * row's current position through IAdapter's clickItem.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.detailProduct.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.android_interactive_sdk.databinding.ItemProductDescriptionBinding
import com.torratia.haint.android_interactive_sdk.popup.ui.IAdapter

/**
 * The product's short description lines, one ticked row each.
 */
class DescriptionProductAdapter : IAdapter<String?, DescriptionProductAdapter.ViewHolder>() {

    /**
     * The line's text is its identity, so both checks compare the same way. AsyncListDiffer calls
     * them only with two non-null lines and treats two nulls as the same item on its own.
     */
    override val differ: AsyncListDiffer<String?> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<String?>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemProductDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemSafe(position), isSelectedItem(position))
    }

    inner class ViewHolder(private val binding: ItemProductDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { clickItem(bindingAdapterPosition, this) }
        }

        fun bind(item: String?, selected: Boolean) {
            // A null line sets null text and shows as an empty row.
            binding.tvContent.text = item
        }
    }
}
