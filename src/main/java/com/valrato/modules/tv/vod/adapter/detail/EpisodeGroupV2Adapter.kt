package com.valrato.modules.tv.vod.adapter.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.VodDetailItemEpisodeGroupV2Binding

/**
 * The episode groups of the VOD detail's episode row ("1-50", "51-100"): one title each, the group
 * of the selected episode marked selected. Each group spans episodes indexFirst..indexLast.
 */
class EpisodeGroupV2Adapter : IAdapter<VodDetail.EpisodeGroup, EpisodeGroupV2Adapter.GroupViewHolder>() {

    private var selectedPosition = 0

    override val differ: AsyncListDiffer<VodDetail.EpisodeGroup> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<VodDetail.EpisodeGroup>() {
            override fun areItemsTheSame(oldItem: VodDetail.EpisodeGroup, newItem: VodDetail.EpisodeGroup): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: VodDetail.EpisodeGroup, newItem: VodDetail.EpisodeGroup): Boolean =
                oldItem == newItem
        })
    }

    /** Position of the group holding the episode at episodeIndex, -1 when none does. */
    private fun groupOf(episodeIndex: Int): Int =
        data().indexOfFirst { episodeIndex in it.indexFirst..it.indexLast }

    /** First episode of the group holding episodeIndex (where the episode row scrolls to), or -1. */
    fun indexToScroll(episodeIndex: Int): Int = item(groupOf(episodeIndex))?.indexFirst ?: -1

    /** Selects the group holding the episode at episodeIndex and returns its position (0 when none). */
    fun selectItemByIndex(episodeIndex: Int): Int {
        val position = groupOf(episodeIndex).coerceAtLeast(0)
        selectItem(position)
        return position
    }

    fun selectItem(position: Int) {
        if (position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
        GroupViewHolder(VodDetailItemEpisodeGroupV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(itemSafe(position), position == selectedPosition)
    }

    class GroupViewHolder(private val binding: VodDetailItemEpisodeGroupV2Binding) : ViewHolder(binding.root) {
        fun bind(data: VodDetail.EpisodeGroup, selected: Boolean) {
            binding.tvTitle.text = data.name
            binding.tvTitle.isSelected = selected
        }
    }
}
