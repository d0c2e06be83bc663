/*
 * Lists RemoveItemContext entries as buttons titled by their title and diffed by id. A click on a
 * button is reported to the adapter's eventsListener with its position and entry.
 */
package com.valrato.modules.tv.features.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.OptionMenuContextItemBinding
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The actions of RemoveContentDialog, one button each, titled by the item's context.
 */
class RemoveContentMenuAdapter : IAdapter<RemoveItemContext, RemoveContentMenuAdapter.RemoveContentMenuViewHolder>() {

    override val differ: AsyncListDiffer<RemoveItemContext> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<RemoveItemContext>() {
        override fun areItemsTheSame(oldItem: RemoveItemContext, newItem: RemoveItemContext): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: RemoveItemContext, newItem: RemoveItemContext): Boolean = oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemoveContentMenuViewHolder {
        return RemoveContentMenuViewHolder(OptionMenuContextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RemoveContentMenuViewHolder, position: Int) {
        holder.binding.btnChooseToDelete.text = itemSafe(position).title
    }

    inner class RemoveContentMenuViewHolder(val binding: OptionMenuContextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.btnChooseToDelete.setOnClickListener {
                // absoluteAdapterPosition is -1 (NO_POSITION) while a row is being removed, and
                // can fall outside the list during an update. The range check drops such clicks
                // instead of reading a wrong entry.
                if (absoluteAdapterPosition in 0 until size()) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }
        }
    }
}
