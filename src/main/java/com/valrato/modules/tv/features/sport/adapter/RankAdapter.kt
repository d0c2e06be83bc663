/*
 * Maps each Rank to a row by its Type ordinal. TITLE and EMPTY_DATA rows show groupName, and the
 * HEADER row is static. CONTENT and CONTENT_FOOTER rows fill eight stat fields and load the team
 * logo at a square size taken from a dimension. Every other type becomes a spacer. Diffing matches
 * rows by id together with type.
 */
package com.valrato.modules.tv.features.sport.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.valrato.modules.domain.model.sport.Rank
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SportItemDecoratorSpaceBinding
import com.valrato.modules.tv.databinding.SportItemEmptyDataRankBinding
import com.valrato.modules.tv.databinding.SportItemTitleBinding

/**
 * The tournament's rank table, as SportViewModel lists it: a TITLE row (league or group name), a
 * HEADER row of column titles, then one row per team (CONTENT, the group's last as CONTENT_FOOTER).
 */
class RankAdapter(val context: Context) : IAdapter<Rank, RecyclerView.ViewHolder>() {

    /**
     * Read from resources on the first logo load, then reused; the same value serves as both width
     * and height, so logos are requested square.
     */
    private val logoHeight by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.sport_height_item_logo)
    }

    override val differ: AsyncListDiffer<Rank> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Rank>() {
            // Rows sharing an id but differing in type count as different items, so they are never
            // animated as moves or changes of each other.
            override fun areItemsTheSame(oldItem: Rank, newItem: Rank) = oldItem.id == newItem.id && oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: Rank, newItem: Rank) = oldItem == newItem
        })
    }

    /**
     * The ordinal is the view type, and onCreateViewHolder compares against the same ordinals, so
     * the two stay in step however Rank.Type is ordered.
     */
    override fun getItemViewType(position: Int): Int = itemSafe(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            Rank.Type.TITLE.ordinal -> TitleViewHolder(SportItemTitleBinding.inflate(inflater, parent, false))
            // The header carries no data, so an anonymous holder is enough; onBindViewHolder has
            // no branch for it.
            Rank.Type.HEADER.ordinal -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.sport_item_rank_header, parent, false)) {}
            // Both team row types share one layout and binder, but as different view types they
            // are pooled separately.
            Rank.Type.CONTENT.ordinal, Rank.Type.CONTENT_FOOTER.ordinal ->
                ContentViewHolder(RankContentViewBinding(inflater.inflate(R.layout.sport_item_rank_content, parent, false)))
            Rank.Type.EMPTY_DATA.ordinal -> EmptyDataViewHolder(SportItemEmptyDataRankBinding.inflate(inflater, parent, false))
            else -> object : RecyclerView.ViewHolder(SportItemDecoratorSpaceBinding.inflate(inflater, parent, false).root) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and spacer holders match no branch and keep the look they were inflated with.
        when (holder) {
            is TitleViewHolder -> holder.binding.tvTitle.text = itemSafe(position).groupName
            is ContentViewHolder -> holder.bind(itemSafe(position))
            is EmptyDataViewHolder -> holder.binding.tvTitle.text = itemSafe(position).groupName
        }
    }

    class TitleViewHolder(val binding: SportItemTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class EmptyDataViewHolder(val binding: SportItemEmptyDataRankBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inner, so bind can read the adapter's logoHeight.
     */
    inner class ContentViewHolder(val binding: RankContentViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Rank) {
            binding.tvPosition.text = data.position.toString()
            binding.tvTeamName.text = data.team.shortName
            binding.tvPlayed.text = data.amountMatchToPlay.toString()
            binding.tvWin.text = data.win.toString()
            binding.tvDraw.text = data.draw.toString()
            binding.tvLost.text = data.lost.toString()
            binding.tvGoal.text = data.goal.toString()
            binding.tvPoint.text = data.point.toString()
            // Example: if sport_height_item_logo resolves to 40px, the logo is requested at 40×40.
            ImageProxy.loadImage(
                context = binding.root.context,
                imageUrl = data.team.logo,
                width = logoHeight,
                height = logoHeight,
                imageView = binding.ivTeamLogo
            )
        }
    }

    /**
     * Hand-written binding of sport_item_rank_content, in the style of ScheduleOrResultAdapter's.
     */
    class RankContentViewBinding(private val root: View) : ViewBinding {
        /**
         * Each view below is found once, on first access, and cached by lazy, so a missing id
         * fails at that first access, not when the binding is built.
         */
        override fun getRoot(): View = root
        val tvPosition: TextView by lazy { root.findViewById<TextView>(R.id.tv_position) }
        val ivTeamLogo: ImageView by lazy { root.findViewById<ImageView>(R.id.iv_logo_team) }
        val tvTeamName: TextView by lazy { root.findViewById<TextView>(R.id.tv_team_name) }
        val tvPlayed: TextView by lazy { root.findViewById<TextView>(R.id.tv_played) }
        val tvWin: TextView by lazy { root.findViewById<TextView>(R.id.tv_win) }
        val tvDraw: TextView by lazy { root.findViewById<TextView>(R.id.tv_draw) }
        val tvLost: TextView by lazy { root.findViewById<TextView>(R.id.tv_lost) }
        val tvGoal: TextView by lazy { root.findViewById<TextView>(R.id.tv_goal) }
        val tvPoint: TextView by lazy { root.findViewById<TextView>(R.id.tv_point) }
    }
}
