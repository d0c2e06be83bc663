/*
 * Tells the differ which Highlights match: two items count as the same only when fully equal, and
 * their contents count as the same when their ids are equal.
 */
package com.talmeza.app.tv.kplus.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmeza.modules.core.model.Highlight

class KplusAdapterDiffCallback : DiffUtil.ItemCallback<Highlight>() {
    override fun areItemsTheSame(oldItem: Highlight, newItem: Highlight): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Highlight, newItem: Highlight): Boolean {
        return oldItem.id == newItem.id
    }
}
