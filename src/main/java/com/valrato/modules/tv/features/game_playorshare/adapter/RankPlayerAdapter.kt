/*
 * Shows a leaderboard of Player rows in a RecyclerView using two row layouts. The player whose
 * topRank is the string "1" gets the top layout, which shows name and score only. Every other
 * player gets the plain layout, which also shows the rank. The list arrives through the differ
 * that IAdapter exposes. selectedPosition marks one row as selected, and changing it rebinds every
 * row.
 */
package com.valrato.modules.tv.features.game_playorshare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareRank.Player
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.GamePlayOrShareRankPlayerItemBinding
import com.valrato.modules.tv.databinding.GamePlayOrShareRankTopPlayerItemBinding

/**
 * The ranking: the first place gets the top row, the others a plain row with rank, name and
 * score. The row at the selected position (the current user) is shown selected.
 */
class RankPlayerAdapter(private val context: Context) : IAdapter<Player, RankPlayerAdapter.RankViewHolder>() {

    override val differ: AsyncListDiffer<Player> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Player>() {
        // Rows are matched by their rank text, so two players with the same topRank count as the
        // same item to the diff.
        override fun areItemsTheSame(oldItem: Player, newItem: Player) = oldItem.topRank == newItem.topRank
        override fun areContentsTheSame(oldItem: Player, newItem: Player) = oldItem == newItem && oldItem.name == newItem.name
    })

    /**
     * Index of the row drawn as selected. It starts at 0, so the first row is selected until a
     * caller sets another index.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Every row is rebound, not just the old and new selected rows, because the previous index
        // is not kept.
        notifyItemRangeChanged(0, itemCount)
    }

    inner class RankViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(player: Player, selected: Boolean) {
            // isSelected lets the row's drawable state pick its selected look, and setting it on
            // every bind clears it on recycled rows.
            binding.root.isSelected = selected
            when (binding) {
                is GamePlayOrShareRankTopPlayerItemBinding -> {
                    binding.tvPlayerTop.text = player.name ?: ""
                    binding.tvScoreTop.text = player.score ?: ""
                }
                is GamePlayOrShareRankPlayerItemBinding -> {
                    binding.tvRank.text = player.topRank ?: ""
                    binding.tvPlayer.text = player.name ?: ""
                    binding.tvScore.text = player.score ?: ""
                }
            }
        }
    }

    /**
     * A null item, or a topRank other than "1", gives the plain row. For example, ranks "1", "2",
     * "3" give TYPE_TOP, TYPE_PLAYER, TYPE_PLAYER.
     */
    override fun getItemViewType(position: Int) = if (item(position)?.topRank == TOP_RANK) TYPE_TOP else TYPE_PLAYER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val inflater = LayoutInflater.from(context)
        return RankViewHolder(
            if (viewType == TYPE_TOP) GamePlayOrShareRankTopPlayerItemBinding.inflate(inflater, parent, false)
            else GamePlayOrShareRankPlayerItemBinding.inflate(inflater, parent, false)
        )
    }

    /**
     * Selection is by position, not by player, so after the list changes the same index stays
     * selected.
     */
    override fun onBindViewHolder(holder: RankViewHolder, position: Int) =
        holder.bind(itemSafe(position), position == selectedPosition)

    companion object {
        private const val TOP_RANK = "1"
        private const val TYPE_TOP = 1
        private const val TYPE_PLAYER = 2
    }
}
