/*
 * Tells AsyncListDiffer how to compare Vod items: two entries are the same item when they are
 * equal, and have the same contents when their ids match.
 */
package com.talmeza.app.tv.vod.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmeza.modules.core.model.Vod

class VodStructureHighlightAdapterDiffCallback : DiffUtil.ItemCallback<Vod>() {
    override fun areItemsTheSame(oldItem: Vod, newItem: Vod): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Vod, newItem: Vod): Boolean {
        return oldItem.id == newItem.id
    }
}
