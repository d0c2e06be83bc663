/*
 * Tells AsyncListDiffer how to compare search results: rows with equal id are the same item, and
 * they are rebound only when the objects are not equal.
 */
package com.talmeza.app.tv.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmeza.modules.core.model.Search

class SearchDiffCallback : DiffUtil.ItemCallback<Search>() {
    override fun areContentsTheSame(oldItem: Search, newItem: Search): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Search, newItem: Search): Boolean {
        return oldItem.id == newItem.id
    }

}
