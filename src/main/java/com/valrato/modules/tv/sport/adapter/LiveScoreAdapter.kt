/*
 * Renders a flat LiveScore list in which Header items and Match items each get their own row view.
 * Each view is filled by its own submit call. The view type comes from the item's class, which
 * keeps the holder casts in onBindViewHolder valid. Clicks on a match row go to eventsListener
 * with the row's position and item; header rows set no click handler.
 */
package com.valrato.modules.tv.sport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SportInteractiveLiveScoreHeaderViewBinding
import com.valrato.modules.tv.databinding.SportInteractiveLiveScoreMatchViewBinding
import com.valrato.modules.tv.sport.model.LiveScore

/**
 * The live scores section: a league header, then its matches; a match can be clicked.
 */
class LiveScoreAdapter : IAdapter<LiveScore, RecyclerView.ViewHolder>() {

    /**
     * Same row means same class and same id. A matched row is redrawn when == finds that its
     * fields differ.
     */
    override val differ: AsyncListDiffer<LiveScore> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<LiveScore>() {
        override fun areItemsTheSame(oldItem: LiveScore, newItem: LiveScore): Boolean =
            oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: LiveScore, newItem: LiveScore): Boolean = oldItem == newItem
    })

    /**
     * Anything that is not a Header is given the match row type.
     */
    override fun getItemViewType(position: Int): Int = if (itemSafe(position) is LiveScore.Header) TypeHeader else TypeMatch

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TypeHeader) {
            HeaderViewHolder(SportInteractiveLiveScoreHeaderViewBinding.inflate(inflater, parent, false))
        } else {
            MatchViewHolder(SportInteractiveLiveScoreMatchViewBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = itemSafe(position)) {
            is LiveScore.Header -> (holder as HeaderViewHolder).binding.root.submit(item)
            is LiveScore.Match -> (holder as MatchViewHolder).binding.root.submit(item)
        }
    }

    inner class HeaderViewHolder(val binding: SportInteractiveLiveScoreHeaderViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inner so its click handler can reach the adapter's list, size() and eventsListener.
     */
    inner class MatchViewHolder(val binding: SportInteractiveLiveScoreMatchViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder, so the position is read at click time. The
            // range check drops clicks while the row has no position (-1, for example while it is
            // being removed) or when the position lies past the end of the list.
            binding.root.setOnClickListener {
                if (absoluteAdapterPosition in 0 until size()) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }
        }
    }

    companion object {
        private const val TypeHeader = 0
        private const val TypeMatch = 1
    }
}
