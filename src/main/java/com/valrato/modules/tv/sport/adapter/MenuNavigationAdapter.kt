/*
 * Lists menu entries as icon buttons, tracks one selected position and forwards clicks to
 * eventsListener. The selection starts at NO_POSITION, so no button is marked until selectedItemBy
 * is first called. That call redraws only the affected rows, and onBindViewHolder marks the row
 * whose position matches.
 */
package com.valrato.modules.tv.sport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SportInteractiveMenuNavigationViewBinding
import com.valrato.modules.tv.sport.model.MenuNavigation

/**
 * The side menu of the sport interactive panel: one icon button per section; the selected one stays
 * marked (isSelected) while focus moves into the section.
 */
class MenuNavigationAdapter : IAdapter<MenuNavigation, MenuNavigationAdapter.MenuNavigationViewHolder>() {

    /**
     * NO_POSITION (-1) means nothing is selected, because it matches no row index.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override val differ: AsyncListDiffer<MenuNavigation> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<MenuNavigation>() {
        // Entries are the same row when their type matches, so each Type is expected at most once.
        // A change of name or icon redraws the row in place.
        override fun areItemsTheSame(oldItem: MenuNavigation, newItem: MenuNavigation): Boolean = oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: MenuNavigation, newItem: MenuNavigation): Boolean = oldItem == newItem
    })

    /**
     * Redraws the previous and the new rows only when the position actually changes. Example:
     * moving from NO_POSITION to 2 redraws just row 2; moving from 2 to 4 redraws rows 2 and 4.
     */
    fun selectedItemBy(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous != position) {
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuNavigationViewHolder {
        return MenuNavigationViewHolder(SportInteractiveMenuNavigationViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MenuNavigationViewHolder, position: Int) {
        val menu = itemSafe(position)
        holder.binding.root.apply {
            // 0 is never a valid resource id, so an icon of 0 sets no image on the view.
            if (menu.icon != 0) setImageResource(menu.icon)
            contentDescription = menu.name
            isSelected = position == selectedPosition
        }
    }

    inner class MenuNavigationViewHolder(val binding: SportInteractiveMenuNavigationViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read at click time. The range check drops clicks while the row has
            // no position (-1) or when the position lies past the end of the list.
            binding.root.setOnClickListener {
                if (absoluteAdapterPosition in 0 until size()) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }
        }
    }
}
