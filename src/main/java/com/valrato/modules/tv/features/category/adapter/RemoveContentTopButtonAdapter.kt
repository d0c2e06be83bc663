/*
 * Draws the remove actions above the category grid from RemoveItemContext entries, with two flags
 * deciding their look. The entry whose id is TOGGLE_SELECT_ALL switches to its titleToggleOff
 * while selectAllItem is set. Every other button is enabled only while hasItemSelected is set.
 * Clicks reach eventsListener only from an enabled button at a valid position.
 */
package com.valrato.modules.tv.features.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.RemoveContentTopButtonItemBinding
import com.valrato.modules.tv.features.category.RemoveItemContext

/**
 * The remove buttons above the category grid. The select-all toggle shows its titleToggleOff
 * while everything is selected; the other buttons work only while an item is selected.
 */
class RemoveContentTopButtonAdapter : IAdapter<RemoveItemContext, RemoveContentTopButtonAdapter.ButtonViewHolder>() {

    private var hasItemSelected = false
    private var selectAllItem = false

    /**
     * The setters only store the flag. Rows already on screen keep their title and enabled state
     * until they are bound again, so the caller has to trigger a rebind.
     */
    fun setHasItemSelected(hasItemSelected: Boolean) {
        this.hasItemSelected = hasItemSelected
    }

    fun setSelectAllItem(selectAllItem: Boolean) {
        this.selectAllItem = selectAllItem
    }

    override val differ: AsyncListDiffer<RemoveItemContext> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<RemoveItemContext>() {
        override fun areItemsTheSame(oldItem: RemoveItemContext, newItem: RemoveItemContext): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: RemoveItemContext, newItem: RemoveItemContext): Boolean = oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder =
        ButtonViewHolder(RemoveContentTopButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        val item = itemSafe(position)
        val isToggle = item.id == TOGGLE_SELECT_ALL
        // Example: with selectAllItem true and a non-empty titleToggleOff, the toggle shows
        // titleToggleOff; with titleToggleOff empty it keeps title.
        holder.binding.tvTitle.text = if (isToggle && selectAllItem && item.titleToggleOff.isNotEmpty()) item.titleToggleOff else item.title
        // The select-all toggle stays enabled even with nothing selected, while the other buttons
        // follow hasItemSelected.
        holder.binding.root.isEnabled = isToggle || hasItemSelected
    }

    inner class ButtonViewHolder(val binding: RemoveContentTopButtonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // isEnabled is the value onBindViewHolder last set, so a click on a disabled
                // button goes nowhere.
                if (it.isEnabled && absoluteAdapterPosition in 0 until size()) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }
        }
    }

    private companion object {
        const val TOGGLE_SELECT_ALL = "toggle_select_all"
    }
}
