/*
 * Renders tab titles, inflating a separate layout for the first tab. A click on a title sends its
 * position and text to the listener that IAdapter holds.
 */
package com.valrato.modules.tv.features.sport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SportItemNavigationBinding
import com.valrato.modules.tv.databinding.SportItemNavigationFirstBinding

/**
 * The tournament screen's schedule / result tabs; the first tab has a layout of its own. A click
 * on a tab goes to eventsListener.onClickedItem.
 */
class NavigationAdapter : IAdapter<String, NavigationAdapter.ViewHolder>() {

    override val differ: AsyncListDiffer<String> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        })
    }

    /**
     * Example: for the two tabs, position 0 gets view type 0 (the first-tab layout) and position 1
     * gets type 1.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only tvTitle is kept and becomes the holder's itemView, so this works only if tvTitle is
        // the root of each layout; a view that already has a parent cannot be attached by
        // RecyclerView.
        val title = if (viewType == 0) SportItemNavigationFirstBinding.inflate(inflater, parent, false).tvTitle
        else SportItemNavigationBinding.inflate(inflater, parent, false).tvTitle
        return ViewHolder(title)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = itemSafe(position)
    }

    inner class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title) {
        init {
            title.setOnClickListener {
                // The position can be NO_POSITION (-1) while a row is being removed or before
                // layout. Out-of-range positions are therefore dropped rather than sent to the
                // listener.
                if (absoluteAdapterPosition in 0 until size()) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }
        }
    }
}
