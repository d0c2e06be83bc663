/*
 * Shows match progression as period header rows plus one row per moment, laid out on the home or
 * the away side. getItemViewType sends a MatchProgression to the away layout when its playerType
 * is "away" and to the home layout otherwise; any other item goes to the header layout.
 * onCreateViewHolder and onBindViewHolder follow the same mapping. Each bound row stores its
 * adapter position in its view's tag before the item is shown.
 */
package com.valrato.modules.tv.sport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SportInteractiveContentHeaderViewBinding
import com.valrato.modules.tv.databinding.SportInteractiveMatchProgressionAwayViewBinding
import com.valrato.modules.tv.databinding.SportInteractiveMatchProgressionHomeViewBinding
import com.valrato.modules.tv.sport.model.BaseMatchProgression
import com.valrato.modules.tv.sport.model.MatchProgression

/**
 * The match progression section: a period header, then one row per moment on the home or the away
 * side (playerType "home"/"away", as FireStoreProxy parses them). Each row's view carries its
 * position as tag: SportInteractiveDialog reads it to keep the sticky header in step.
 */
class MatchProgressAdapter : IAdapter<BaseMatchProgression, RecyclerView.ViewHolder>() {

    /**
     * Same row means same class and same id. A matched row is redrawn when == finds a changed
     * field.
     */
    override val differ: AsyncListDiffer<BaseMatchProgression> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<BaseMatchProgression>() {
        override fun areItemsTheSame(oldItem: BaseMatchProgression, newItem: BaseMatchProgression): Boolean =
            oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BaseMatchProgression, newItem: BaseMatchProgression): Boolean = oldItem == newItem
    })

    /**
     * Only the exact string "away" picks the away side; any other playerType, including an empty
     * one, falls to home. Example: "home" gives TypeHome (1), "away" gives TypeAway (2), and an
     * item that is not a MatchProgression gives TypeHeader (0).
     */
    override fun getItemViewType(position: Int): Int = when (val item = itemSafe(position)) {
        is MatchProgression -> if (item.playerType == "away") TypeAway else TypeHome
        else -> TypeHeader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TypeHome -> HomeViewHolder(SportInteractiveMatchProgressionHomeViewBinding.inflate(inflater, parent, false))
            TypeAway -> AwayViewHolder(SportInteractiveMatchProgressionAwayViewBinding.inflate(inflater, parent, false))
            else -> HeaderViewHolder(SportInteractiveContentHeaderViewBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Set on every bind, so the tag follows the row's current position as the list shifts. The
        // tag always holds an Int.
        holder.itemView.tag = position
        // Header is matched first. A MatchProgression is shown only when its holder is a home or
        // an away one; any other holder leaves the row as it was.
        when (val item = itemSafe(position)) {
            is MatchProgression.Header -> (holder as HeaderViewHolder).binding.root.text = item.name
            is MatchProgression -> when (holder) {
                is HomeViewHolder -> holder.binding.root.submit(item)
                is AwayViewHolder -> holder.binding.root.submit(item)
            }
        }
    }

    class HeaderViewHolder(val binding: SportInteractiveContentHeaderViewBinding) : RecyclerView.ViewHolder(binding.root)

    class HomeViewHolder(val binding: SportInteractiveMatchProgressionHomeViewBinding) : RecyclerView.ViewHolder(binding.root)

    class AwayViewHolder(val binding: SportInteractiveMatchProgressionAwayViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Type numbers must stay distinct, and onCreateViewHolder treats any unknown number as a
     * header.
     */
    companion object {
        private const val TypeHeader = 0
        private const val TypeHome = 1
        private const val TypeAway = 2
    }
}
