/*
 * Shows the teams as selectable rows and keeps the selected one in selectedPosition, the adapter's
 * only state besides the list. selectedItemBy changes that state and redraws just the old and new
 * rows. onBindViewHolder marks the row whose position equals it, and callers read it back through
 * selectedPosition(). Logos load through ImageProxy at one fixed pixel size, as round images with
 * a default drawable.
 */
package com.valrato.modules.tv.sport.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SportInteractiveLineUpTeamViewBinding
import com.valrato.modules.tv.sport.model.LineUpTeam

/**
 * The two teams above the line-up (logo and short name); the chosen team, starting at
 * selectedPosition, stays marked (isSelected) and decides whose line-up shows.
 */
class LineUpTeamAdapter(
    private val context: Context,
    private var selectedPosition: Int
) : IAdapter<LineUpTeam, LineUpTeamAdapter.LineUpTeamViewHolder>() {

    /**
     * Read from resources on first use and reused for both the width and the height of every logo.
     */
    private val logoSize by lazy {
        context.resources.getDimensionPixelSize(R.dimen.sport_interactive_team_logo_style_three_size)
    }

    /**
     * Items are compared by ==, so a team whose fields change counts as a different item: its row
     * is removed and a new one inserted rather than redrawn in place.
     */
    override val differ: AsyncListDiffer<LineUpTeam> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<LineUpTeam>() {
        override fun areItemsTheSame(oldItem: LineUpTeam, newItem: LineUpTeam): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: LineUpTeam, newItem: LineUpTeam): Boolean = oldItem == newItem
    })

    fun selectedPosition(): Int = selectedPosition

    /**
     * Goes back to the first team. When that team is already selected, nothing is redrawn.
     */
    fun resetSelectedPosition() {
        selectedItemBy(0)
    }

    /**
     * Only a real change redraws anything. NO_POSITION as the old value means no row was marked,
     * so only the new row is redrawn. Example: moving from 1 to 0 redraws rows 1 and 0.
     */
    fun selectedItemBy(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous != position) {
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineUpTeamViewHolder {
        return LineUpTeamViewHolder(SportInteractiveLineUpTeamViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LineUpTeamViewHolder, position: Int) {
        val team = itemSafe(position)
        holder.binding.apply {
            // Selection follows the position, not the team, so after a list change it stays on the
            // same index.
            root.isSelected = position == selectedPosition
            tvTeamOneName.text = team.name
            loadImage(ImageProxy, context, team.logo, logoSize, logoSize, ivTeamOne, round = true,
                token = R.drawable.sport_interactive_logo_default_v2)
        }
    }

    class LineUpTeamViewHolder(val binding: SportInteractiveLineUpTeamViewBinding) : RecyclerView.ViewHolder(binding.root)
}
