/*
 * Turns a list of BaseLineUp items into four kinds of rows: team header, coach, player and an
 * empty-team message. getItemViewType picks the kind from the item's class and, for other items,
 * from its id. onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the
 * holder back to that kind, so all three methods must keep the same mapping. New lists arrive
 * through differ, which works out the changes off the main thread before updating the rows.
 */
package com.valrato.modules.tv.sport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SportInteractiveContentEmptyViewBinding
import com.valrato.modules.tv.databinding.SportInteractiveContentHeaderViewBinding
import com.valrato.modules.tv.databinding.SportInteractiveLineUpCoachViewBinding
import com.valrato.modules.tv.databinding.SportInteractiveLineUpViewBinding
import com.valrato.modules.tv.sport.model.BaseLineUp
import com.valrato.modules.tv.sport.model.LineUp
import com.valrato.modules.tv.sport.view.LineUpView

/**
 * The line-up section: a team header, its coach, then one row per player. SportInteractiveDialog
 * stands an empty team in as one LineUp with id "content-empty-id": it shows as the empty message.
 */
class LineUpAdapter : IAdapter<BaseLineUp, RecyclerView.ViewHolder>() {

    /**
     * An item is the same row only when both its class and its id match, so a header and a player
     * with equal ids stay apart. A matched row is redrawn when == finds a changed field.
     */
    override val differ: AsyncListDiffer<BaseLineUp> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<BaseLineUp>() {
        override fun areItemsTheSame(oldItem: BaseLineUp, newItem: BaseLineUp): Boolean =
            oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BaseLineUp, newItem: BaseLineUp): Boolean = oldItem == newItem
    })

    /**
     * Header and Coach are matched by class, and any other item is a player unless its id is
     * ContentEmptyId. Example: a LineUp with id "content-empty-id" gives TypeEmpty (3); one with
     * id "p7" gives TypePlayer (2).
     */
    override fun getItemViewType(position: Int): Int = when (itemSafe(position)) {
        is LineUp.Header -> TypeHeader
        is LineUp.Coach -> TypeCoach
        else -> if (itemSafe(position).id == ContentEmptyId) TypeEmpty else TypePlayer
    }

    /**
     * Any view type other than the three named ones gets a player row, matching the last branch of
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TypeHeader -> HeaderViewHolder(SportInteractiveContentHeaderViewBinding.inflate(inflater, parent, false))
            TypeCoach -> CoachViewHolder(SportInteractiveLineUpCoachViewBinding.inflate(inflater, parent, false))
            TypeEmpty -> ContentEmptyViewHolder(SportInteractiveContentEmptyViewBinding.inflate(inflater, parent, false))
            else -> PlayerViewHolder(SportInteractiveLineUpViewBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder was created for the view type of this same item.
        // Header and Coach are matched before the general LineUp branch. For a plain LineUp, the
        // holder's class, not the id, tells the empty message from a player row. An item of none
        // of these kinds binds nothing.
        when (val item = itemSafe(position)) {
            is LineUp.Header -> (holder as HeaderViewHolder).binding.root.text = item.name
            is LineUp.Coach -> (holder as CoachViewHolder).binding.apply {
                tvTeamName.text = item.name
                tvCoachName.text = item.coach
            }
            is LineUp -> if (holder is ContentEmptyViewHolder) holder.bind(EmptyText) else (holder as PlayerViewHolder).binding.root.submit(LineUpView.Request(item))
        }
    }

    class HeaderViewHolder(val binding: SportInteractiveContentHeaderViewBinding) : RecyclerView.ViewHolder(binding.root)

    class CoachViewHolder(val binding: SportInteractiveLineUpCoachViewBinding) : RecyclerView.ViewHolder(binding.root)

    class PlayerViewHolder(val binding: SportInteractiveLineUpViewBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TypeHeader = 0
        private const val TypeCoach = 1
        private const val TypePlayer = 2
        private const val TypeEmpty = 3
        private const val ContentEmptyId = "content-empty-id"
        private const val EmptyText = "Chưa có dữ liệu trận đấu"
    }
}
