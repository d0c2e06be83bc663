/*
 * Shows a list of TvChannel in a RecyclerView with two view types. An entry whose id equals the
 * placeholder constant gets an empty cell that is never bound. Every other entry gets a cell with
 * its number, name and timeshift mark. List updates go through an AsyncListDiffer, and a click on
 * a real cell passes its position and channel to eventsListener.
 */
package com.valrato.modules.tv.live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.tv.TvChannel
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.LiveItemChannelBinding
import com.valrato.modules.tv.databinding.LiveItemChannelFakeBinding
import com.valrato.modules.util.Utils

/**
 * The channel grid of ChannelView: one cell per channel, and an empty cell for the placeholder
 * entries (id "FakeId") that pad the grid to full columns.
 */
class ChannelAdapter : IAdapter<TvChannel, RecyclerView.ViewHolder>() {

    /**
     * Identity is the id alone. A channel whose other fields change is redrawn in place rather
     * than removed and re-added, and whole-value equality decides whether that redraw happens.
     */
    override val differ: AsyncListDiffer<TvChannel> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<TvChannel>() {
        override fun areItemsTheSame(oldItem: TvChannel, newItem: TvChannel): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: TvChannel, newItem: TvChannel): Boolean = oldItem == newItem
    })

    override fun getItemViewType(position: Int): Int {
        // For example, an entry with id "FakeId" gives view type 1 and a placeholder cell, while
        // any other id gives 0 and a channel cell.
        return if (itemSafe(position).id == FakeChannel) TypeFake else TypeChannel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TypeFake) {
            FakeChannelViewHolder(LiveItemChannelFakeBinding.inflate(inflater, parent, false))
        } else {
            ChannelViewHolder(LiveItemChannelBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders are skipped, so their cell shows only what its layout inflates with.
        if (holder is ChannelViewHolder) holder.bind(itemSafe(position))
    }

    inner class ChannelViewHolder(private val binding: LiveItemChannelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // absoluteAdapterPosition is NO_POSITION (-1) while the holder is detached or its
                // item is gone. The range check drops such clicks and any position past the
                // current list size.
                if (absoluteAdapterPosition in 0 until size()) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }
        }

        fun bind(channel: TvChannel) {
            // A negative number such as -1 leaves the number field blank, while 0 and above are
            // shown as digits.
            binding.tvNumber.text = if (channel.channelNumber >= 0) channel.channelNumber.toString() else ""
            binding.tvName.text = channel.name
            if (channel.showIconTimeShift) Utils.show(binding.tvTimeshift) else Utils.hide(binding.tvTimeshift)
        }
    }

    inner class FakeChannelViewHolder(binding: LiveItemChannelFakeBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val FakeChannel = "FakeId"
        private const val TypeChannel = 0
        private const val TypeFake = 1
    }
}
