/*
 * Compares menu labels by string equality for both checks, so a changed label diffs as a removal
 * plus an insertion.
 */
package com.talmeza.app.tv.app_store.adapter

import androidx.recyclerview.widget.DiffUtil

class MenuDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
