/*
 * Lists ChannelMenu entries and keeps one selected position apart from the list itself.
 * selectedItemBy moves that selection and rebinds only the old and new rows, and onBindViewHolder
 * marks the row whose position matches. Each row shows its icon unless iconId is -1, and shows its
 * name only in the Expand state. A click passes the position and entry to eventsListener.
 */
package com.valrato.modules.tv.live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.ChannelMenuItemBinding
import com.valrato.modules.tv.live.model.ChannelMenu
import com.valrato.modules.util.Utils

/**
 * The channel group menu of ChannelView. A collapsed menu shows only the icons; an expanded one
 * shows the names too. The selected group stays marked (isSelected) while focus moves elsewhere.
 */
class ChannelMenuAdapter : IAdapter<ChannelMenu, ChannelMenuAdapter.ChannelMenuViewHolder>() {

    /**
     * Selection is held by position, not by item, so replacing the list does not move it.
     * NO_POSITION means nothing is selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override val differ: AsyncListDiffer<ChannelMenu> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ChannelMenu>() {
        // Two entries count as the same row only when both id and type match, so equal ids of
        // different types stay separate rows.
        override fun areItemsTheSame(oldItem: ChannelMenu, newItem: ChannelMenu): Boolean =
            oldItem.id == newItem.id && oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: ChannelMenu, newItem: ChannelMenu): Boolean = oldItem == newItem
    })

    fun selectedPosition(): Int = selectedPosition

    /**
     * For example, with the selection at 2, a call with 5 rebinds rows 2 and 5, unmarking 2 and
     * marking 5. A second call with 5 notifies nothing, and a call made while the selection is
     * NO_POSITION rebinds only the new row.
     */
    fun selectedItemBy(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous != position) {
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelMenuViewHolder {
        return ChannelMenuViewHolder(ChannelMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ChannelMenuViewHolder, position: Int) {
        holder.bind(itemSafe(position), position == selectedPosition)
    }

    inner class ChannelMenuViewHolder(private val binding: ChannelMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Drops clicks from a detached holder (NO_POSITION) or from a position beyond the
                // current list.
                if (absoluteAdapterPosition in 0 until size()) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }
        }

        fun bind(menu: ChannelMenu, selected: Boolean) {
            binding.root.isSelected = selected
            // Both branches set the icon's visibility because holders are recycled. Without the
            // hide, a row with no icon could keep the image of a row bound earlier.
            if (menu.iconId != -1) {
                binding.ivMenuIcon.setImageResource(menu.iconId)
                Utils.show(binding.ivMenuIcon)
            } else {
                Utils.hide(binding.ivMenuIcon)
            }
            binding.tvMenuName.text = menu.name
            if (menu.state == ChannelMenu.State.Expand) Utils.show(binding.tvMenuName) else Utils.hide(binding.tvMenuName)
        }
    }
}
