/*
 * Shows a list of Item tiles in a RecyclerView, each with its horizontal image and title. The
 * differ holds the list and works out updates off the main thread. onCreateViewHolder inflates one
 * card per row, and onBindViewHolder passes the item at that position to the holder's bind. The
 * click listener is set once per holder in init and reads the holder's position when the click
 * happens, so a rebound holder needs no new listener.
 */
package com.valrato.modules.tv.adapter.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.ImageUrlHelper
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.BlockItemMenuBinding

/**
 * The tiles of a menu grid (the "more" menu's rows, the app store): each item's thumbnail in a
 * focusable card; a click goes to the events listener with the item's position.
 */
class ItemMenuAdapter(private val context: Context) : IAdapter<Item, ItemMenuAdapter.ItemMenuViewHolder>() {

    /**
     * Lazy, so the differ is built on first use. Items match by id, and a matched item is redrawn
     * only when equals reports a change.
     */
    override val differ: AsyncListDiffer<Item> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
        })
    }

    inner class ItemMenuViewHolder(val binding: BlockItemMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time, not at bind time, because the row may have
                // moved since. When item(position) yields null, the ?.let skips the listener call.
                val position = bindingAdapterPosition
                item(position)?.let { eventsListener?.onClickedItem(position, it) }
            }
        }

        fun bind(item: Item) {
            // Zero width and height are passed straight to the loader, with two flags.
            // ImageUrlHelper decides what they do.
            ImageUrlHelper.loadImage(
                ImageProxy, context, item.horizontalImage, 0, 0, binding.ivThumb, true, false
            )
            // The title view is found by id on every bind instead of through the binding.
            binding.root.findViewById<TextView>(R.id.tv_title).text = item.titleVie
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemMenuViewHolder =
        ItemMenuViewHolder(BlockItemMenuBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ItemMenuViewHolder, position: Int) {
        holder.bind(itemSafe(position))
    }
}
