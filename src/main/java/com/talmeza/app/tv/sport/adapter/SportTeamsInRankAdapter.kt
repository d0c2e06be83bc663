/*
 * Shows a league ranking table in a RecyclerView, where each SportTeamInRank item carries its own
 * viewType that decides whether it renders as a header, title, spacer or team row. Lists arrive
 * through submitList and are diffed off the main thread by AsyncListDiffer. Its currentList then
 * drives getItemCount, getItemViewType and binding. Only team rows receive data: an even or odd
 * striped background, a logo loaded through GlideProxy at a square logoSize, and text for
 * position, name, matches, goals and points. Logo loads are cleared when a team row is recycled,
 * and a click reports the row's position and item to itemClickListener.
 */
package com.talmeza.app.tv.sport.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.SportTeamInRank
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class SportTeamsInRankAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once at construction and used as both width and height, so the logo is always requested
     * square.
     */
    private val logoSize =
        context.resources.getDimensionPixelSize(R.dimen.sport_schedule_match_item_logo_size)
    /**
     * Rows are matched by id, so an item whose id stays the same but whose fields change is
     * rebound in place rather than removed and reinserted. Content equality uses the model's
     * equals.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<SportTeamInRank>() {
        override fun areItemsTheSame(oldItem: SportTeamInRank, newItem: SportTeamInRank): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SportTeamInRank,
            newItem: SportTeamInRank
        ): Boolean {
            return oldItem == newItem
        }

    }
    /**
     * Every position lookup in this adapter reads differ.currentList, so the shown data only
     * changes once a diff finishes and dispatches its updates to this adapter.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Clicks are dropped while this is null, and the private setter means only code inside this
     * class can assign it.
     */
    var itemClickListener: OnItemClickedListener<SportTeamInRank>? = null
        private set


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1: header, 5: title, 4: space between groups, anything else: team row
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_teams_in_rank_header, parent, false)
                TeamsInRankHeaderViewHolder(view)
            }
            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_teams_in_rank_title, parent, false)
                TeamsInRankTitleViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_teams_in_rank_space_between_group,
                    parent,
                    false
                )

                TeamsInRankSpaceViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_teams_in_rank_team, parent, false)
                TeamsInRankTeamViewHolder(view)
            }
        }
    }

    /**
     * The item itself chooses the layout. Values other than 1, 4 and 5, including 3, all fall
     * through to the team-row layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].viewType
    }


    /**
     * Clears the logo request on the recycled image view, so a late load cannot draw an earlier
     * team's logo into a reused row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is TeamsInRankTeamViewHolder) {
            GlideProxy.clearView(GlideApp.with(context), holder.logoView)
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The new list is diffed against the current one in the background. Passing the same list
     * instance again is treated by AsyncListDiffer as no change.
     */
    fun submitList(data: List<SportTeamInRank>){
        differ.submitList(data)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rank = differ.currentList[position]
        if (holder is TeamsInRankTeamViewHolder) {
            // view type 3 marks the last team row of a group
            if (rank.ignoredValue % 2 == 0) {
                if (rank.viewType == 3) {
                    holder.itemView.setBackgroundResource(R.drawable.background_sport_schedule_match_even_last_item_selector)
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.background_sport_schedule_match_even_item_selector)
                }
            } else {
                if (rank.viewType == 3) {
                    holder.itemView.setBackgroundResource(R.drawable.background_sport_schedule_match_odd_last_item_selector)
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.background_sport_schedule_match_odd_item_selector)
                }
            }
            holder.apply {
                val team = rank.team
                // A missing team yields an empty logo string and an empty name instead of skipping
                // the row.
                val logo = team?.logo ?: ""
                GlideProxy.loadImage(
                    GlideApp.with(context),
                    logoView,
                    logo,
                    imgWidth = logoSize,
                    imgHeight = logoSize,
                    isCrop = false
                )
                // Numbers are shown with plain toString(), with no padding or sign formatting.
                positionView.text = rank.pos.toString()
                nameView.text = team?.fullName ?: ""
                matchView.text = rank.amountMatchsHavePlayed.toString()
                goalsView.text = rank.goalAfterCalculation.toString()
                pointView.text = rank.point.toString()
            }
        }
    }

    inner class TeamsInRankHeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    inner class TeamsInRankTitleViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class TeamsInRankSpaceViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Child views are looked up once per holder and reused on every bind.
     */
    inner class TeamsInRankTeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val positionView: AppCompatTextView = view.findViewById(R.id.tv_position)
        val logoView: AppCompatImageView = view.findViewById(R.id.iv_logo_team)
        val nameView: AppCompatTextView = view.findViewById(R.id.tv_name_team)
        val matchView: AppCompatTextView = view.findViewById(R.id.tv_match)
        val goalsView: AppCompatTextView = view.findViewById(R.id.tv_goals)
        val pointView: AppCompatTextView = view.findViewById(R.id.tv_point)

        init {
            // adapterPosition is read at click time, so the reported item matches the row's
            // current place after list updates.
            view.setOnClickListener {
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }

            // The name view's selected state follows row focus, so any selected-state styling in
            // the layout applies only to the focused row.
            view.setOnFocusChangeListener { _, hasFocus ->
                nameView.isSelected = hasFocus
            }
        }
    }
}
