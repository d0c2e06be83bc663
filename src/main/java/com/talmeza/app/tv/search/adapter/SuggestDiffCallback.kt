/*
 * Compares suggestion results for AsyncListDiffer: id decides item identity, and equals decides
 * whether the row is rebound.
 */
package com.talmeza.app.tv.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmeza.modules.core.model.Search

class SuggestDiffCallback : DiffUtil.ItemCallback<Search>() {
    override fun areContentsTheSame(oldItem: Search, newItem: Search): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Search, newItem: Search): Boolean {
        return oldItem.id == newItem.id
    }
}
