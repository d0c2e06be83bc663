/*
 * Compares Highlight entries for the diff: two entries are the same item when they are equal
 * objects, and have the same contents when their ids match.
 */
package com.talmeza.app.tv.vod.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmeza.modules.core.model.Highlight

class VodStructureHomeHighlightAdapterDiffCallback : DiffUtil.ItemCallback<Highlight>() {
    override fun areItemsTheSame(oldItem: Highlight, newItem: Highlight): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Highlight, newItem: Highlight): Boolean {
        return oldItem.id == newItem.id
    }
}
