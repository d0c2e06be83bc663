/*
 * Binds search results into a RecyclerView through IAdapter, keeping the list in an
 * AsyncListDiffer that matches rows by result id. Each row gets its title and a thumbnail loaded
 * with Glide. Clicks and focus changes go to IAdapter's eventsListener.
 */
package com.valrato.modules.tv.features.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valrato.modules.domain.model.movie.Search
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SearchItemBinding

/** The result grid of the search screen: one poster and title a result. */
class SearchAdapter(private val context: Context) : IAdapter<Search, SearchAdapter.SearchViewHolder>() {

    override val differ: AsyncListDiffer<Search> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Search>() {
            // Matching by id means a result whose other fields change is updated in place;
            // areContentsTheSame then uses full equality to decide whether to rebind.
            override fun areItemsTheSame(oldItem: Search, newItem: Search): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Search, newItem: Search): Boolean = oldItem == newItem
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder =
        SearchViewHolder(SearchItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val data = itemSafe(position)
        holder.binding.tvMain.text = data.title
        // An empty thumb clears the image view, so a recycled row does not keep the previous
        // result's poster.
        if (data.thumb.isNotEmpty()) Glide.with(context).load(data.thumb).into(holder.binding.ivThumb)
        else Glide.with(context).clear(holder.binding.ivThumb)
        holder.binding.root.setOnClickListener {
            // Read at click time, so the index follows any shift since binding; a null item skips
            // the callback.
            val index = holder.bindingAdapterPosition
            item(index)?.let { eventsListener?.onClickedItem(index, it) }
        }
        // The listener receives the row view itself and no index.
        holder.binding.root.setOnFocusChangeListener { view, hasFocus -> eventsListener?.onFocusChange(view, hasFocus) }
    }

    class SearchViewHolder(val binding: SearchItemBinding) : RecyclerView.ViewHolder(binding.root)
}
