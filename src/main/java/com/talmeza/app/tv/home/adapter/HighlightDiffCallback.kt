/*
 * Tells AsyncListDiffer that two Highlight items are the same entry when their ids match, and
 * unchanged when they are equal.
 */
package com.talmeza.app.tv.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmeza.modules.core.model.Highlight

internal class HighlightDiffCallback : DiffUtil.ItemCallback<Highlight>() {

    override fun areItemsTheSame(oldItem: Highlight, newItem: Highlight): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Highlight, newItem: Highlight): Boolean {
        return oldItem == newItem
    }

}
