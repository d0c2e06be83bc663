/*
 * Shows SortChannel options in a RecyclerView, each as its name plus a mark that appears when
 * isSelected is true. Updates are diffed through an AsyncListDiffer keyed by name. A click passes
 * the position and option to eventsListener.
 */
package com.valrato.modules.tv.live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.ItemViewSortChannelBinding
import com.valrato.modules.tv.live.model.SortChannel
import com.valrato.modules.util.Utils

/**
 * The options of GuidelineSortChannelDialog: a name, with a mark on the option in use.
 */
class SortChannelAdapter : IAdapter<SortChannel, SortChannelAdapter.SortChannelViewHolder>() {

    override val differ: AsyncListDiffer<SortChannel> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<SortChannel>() {
        // The name is the identity, so flipping isSelected on an option is a content change that
        // rebinds that row in place.
        override fun areItemsTheSame(oldItem: SortChannel, newItem: SortChannel): Boolean = oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: SortChannel, newItem: SortChannel): Boolean = oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortChannelViewHolder {
        return SortChannelViewHolder(ItemViewSortChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SortChannelViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }

    inner class SortChannelViewHolder(private val binding: ItemViewSortChannelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Ignores clicks while the holder has no position (-1) or sits past the current
                // list size.
                if (absoluteAdapterPosition in 0 until size()) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }
        }

        fun bind(sortChannel: SortChannel) {
            binding.tvName.text = sortChannel.name
            // Both branches set the mark because holders are recycled. Otherwise a reused row
            // could keep the mark of the option bound before it.
            if (sortChannel.isSelected) Utils.show(binding.ivSelected) else Utils.hide(binding.ivSelected)
        }
    }
}
