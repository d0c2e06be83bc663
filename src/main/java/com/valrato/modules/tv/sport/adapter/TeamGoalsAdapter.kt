/*
 * Lists one team's goals as single text rows, mirrored by side. The team value chooses both the
 * layout and the order of the text within each row. Any team value other than 1 gets the team-two
 * layout and order.
 */
package com.valrato.modules.tv.sport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SportInteractiveTeamOneGoalsViewBinding
import com.valrato.modules.tv.databinding.SportInteractiveTeamTwoGoalsViewBinding
import com.valrato.modules.tv.sport.model.Match

/**
 * The scorers of one team under the score (team 1 on the home side, 2 on the away side): scorer and
 * minutes, one line each.
 */
class TeamGoalsAdapter(private val team: Int) : IAdapter<Match.TeamGoal, TeamGoalsAdapter.TeamGoalViewHolder>() {

    override val differ: AsyncListDiffer<Match.TeamGoal> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Match.TeamGoal>() {
        // A goal is compared by ==, so an edited goal is removed and reinserted rather than
        // redrawn.
        override fun areItemsTheSame(oldItem: Match.TeamGoal, newItem: Match.TeamGoal): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Match.TeamGoal, newItem: Match.TeamGoal): Boolean = oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamGoalViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The root of each layout is a TextView, and only that root is kept by the holder.
        return TeamGoalViewHolder(
            if (team == 1) SportInteractiveTeamOneGoalsViewBinding.inflate(inflater, parent, false).root
            else SportInteractiveTeamTwoGoalsViewBinding.inflate(inflater, parent, false).root
        )
    }

    override fun onBindViewHolder(holder: TeamGoalViewHolder, position: Int) {
        val goal = itemSafe(position)
        // Example: name "Player" with minutes "45'" shows as "Player 45'" for team 1 and as "45'
        // Player" for any other team.
        holder.text.text = if (team == 1) "${goal.name} ${goal.minutes}" else "${goal.minutes} ${goal.name}"
    }

    class TeamGoalViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
