/*
 * Binds search suggestions into a RecyclerView through IAdapter, with the list held in an
 * AsyncListDiffer. Each row shows the suggestion's titleVietnam, and the hot icon follows one flag
 * shared by the whole adapter. A click reports the row's current position and item to IAdapter's
 * eventsListener.
 */
package com.valrato.modules.tv.features.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.movie.SearchSuggest
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SearchItemSuggestBinding
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show

/**
 * The suggestion row of the search screen: trending keywords (with the hot icon) or the
 * suggestions for the typed query.
 */
class SuggestAdapter : IAdapter<SearchSuggest, SuggestAdapter.SuggestViewHolder>() {

    /**
     * One flag for every row, read in onBindViewHolder. Setting it notifies nothing, so rows
     * already on screen take the new value only when they are next bound.
     */
    var isShowIconHot = false
        private set

    fun updateShowIconHot(show: Boolean) {
        isShowIconHot = show
    }

    override val differ: AsyncListDiffer<SearchSuggest> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<SearchSuggest>() {
            // Both callbacks use full equality, so a suggestion whose fields change is treated as
            // one item removed and another inserted, not as a changed row.
            override fun areItemsTheSame(oldItem: SearchSuggest, newItem: SearchSuggest): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: SearchSuggest, newItem: SearchSuggest): Boolean = oldItem == newItem
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestViewHolder =
        SuggestViewHolder(SearchItemSuggestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SuggestViewHolder, position: Int) {
        val data = itemSafe(position)
        holder.binding.tvTitle.text = data.titleVietnam
        if (isShowIconHot) holder.binding.ivTrending.show() else holder.binding.ivTrending.hide()
        holder.binding.root.setOnClickListener {
            // The position is read when the click happens, not captured at bind time, so a list
            // that shifted since binding still reports the row's current index. When item(index)
            // gives null, ?.let drops the click.
            val index = holder.bindingAdapterPosition
            item(index)?.let { eventsListener?.onClickedItem(index, it) }
        }
    }

    class SuggestViewHolder(val binding: SearchItemSuggestBinding) : RecyclerView.ViewHolder(binding.root)
}
