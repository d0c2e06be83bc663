/*
 * Shows search suggestions as rows: each keyword with the matching part of the query in bold, and
 * a logo when one is given. The differ compares old and new lists and tracks rows by their keyword
 * text. Binding reads the row's item through itemSafe. A click looks up the item at the row's
 * current position and sends it to eventsListener.
 */
package com.valrato.modules.tv.features.v2.search.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.movie.SearchSuggestKeyword
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SearchItemSuggestKeywordBinding
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show

/**
 * The suggested keywords of the v2 search: each keyword with the part that matches the query in
 * bold, and its logo when it has one. A click goes to the events listener.
 */
class SearchSuggestKeywordAdapter : IAdapter<SearchSuggestKeyword, SearchSuggestKeywordAdapter.ViewHolder>() {

    /**
     * Rows are the same item when their keywords are equal. Contents use full equality, so a
     * changed logo or match range rebinds the row.
     */
    override val differ: AsyncListDiffer<SearchSuggestKeyword> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<SearchSuggestKeyword>() {
            override fun areItemsTheSame(oldItem: SearchSuggestKeyword, newItem: SearchSuggestKeyword): Boolean = oldItem.keyword == newItem.keyword

            override fun areContentsTheSame(oldItem: SearchSuggestKeyword, newItem: SearchSuggestKeyword): Boolean = oldItem == newItem
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SearchItemSuggestKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemSafe(position)
        holder.binding.tvTitle.text = SpannableString(data.keyword).apply {
            // The bold span is set only when 0 <= start < end <= length. For example, keyword
            // "phim" with 0..2 bolds "ph". A range of 3..2, or an end of 9, leaves plain text,
            // which keeps setSpan from throwing.
            if (data.matchQueryStartIndex in 0 until data.matchQueryEndIndex && data.matchQueryEndIndex <= length) {
                setSpan(StyleSpan(Typeface.BOLD), data.matchQueryStartIndex, data.matchQueryEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // A recycled holder may still show the previous row's icon, so it is hidden whenever the
        // logo is empty.
        if (data.logo.isEmpty()) {
            holder.binding.ivTrending.hide()
        } else {
            holder.binding.ivTrending.show()
            ImageProxy.loadImage(holder.binding.root.context, holder.binding.ivTrending, data.logo, 0, 0, true)
        }
        holder.binding.root.setOnClickListener {
            // The position is read at click time because a diff may have moved the row since
            // binding. When item(index) returns null, no event is sent.
            val index = holder.bindingAdapterPosition
            item(index)?.let { eventsListener?.onClickedItem(index, it) }
        }
    }

    class ViewHolder(val binding: SearchItemSuggestKeywordBinding) : RecyclerView.ViewHolder(binding.root)
}
