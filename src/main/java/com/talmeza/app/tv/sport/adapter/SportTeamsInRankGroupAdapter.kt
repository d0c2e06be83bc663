/*
 * Shows a ranking split into groups in a RecyclerView, where each SportTeamInRankGroup item
 * carries a viewType that picks a header, group title, spacer or team row. submitList hands lists
 * to an AsyncListDiffer, and its currentList feeds the count, the view types and every bind. Title
 * rows display the group's name. Team rows get an even or odd striped background, a logo sized
 * from separate width and height dimensions, and the position, name, matches, goals and points.
 * Recycling a team row clears its logo load, and clicks on team rows go to itemClickListener with
 * the row's position and item.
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
import com.talmeza.modules.core.model.SportTeamInRankGroup
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class SportTeamsInRankGroupAdapter(private val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Width and height come from two separate dimensions, so the group logo box need not be
     * square.
     */
    private val itemWidth = context.resources.getDimensionPixelSize(R.dimen.sport_schedule_team_in_rank_group_logo_width)
    private val itemHeight = context.resources.getDimensionPixelSize(R.dimen.sport_schedule_team_in_rank_group_logo_height)
    /**
     * Identity is the item id, and contents use the model's equals, so a changed row with the same
     * id is updated in place.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<SportTeamInRankGroup>() {
        override fun areItemsTheSame(oldItem: SportTeamInRankGroup, newItem: SportTeamInRankGroup): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SportTeamInRankGroup,
            newItem: SportTeamInRankGroup
        ): Boolean {
            return oldItem == newItem
        }

    }
    /**
     * All position lookups below read differ.currentList, which only changes after a background
     * diff completes and its updates are dispatched here.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Clicks do nothing while this is null, and only this class can assign it.
     */
    var itemClickListener: OnItemClickedListener<SportTeamInRankGroup>? = null
        private set


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1: header, 5: group title, 4: space between groups, anything else: team row
        return when(viewType){
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_teams_in_rank_header, parent, false)
                TeamsInRankGroupHeaderViewHolder(view)
            }
            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_teams_in_rank_group_title, parent, false)
                TeamsInRankGroupTitleViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_teams_in_rank_space_between_group,
                    parent,
                    false
                )

                TeamsInRankGroupSpaceViewHolder(view)
            }
            else -> {
                // Type 3 rows and any unrecognised type land here, so an unexpected value still
                // renders as a team row.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_teams_in_rank_group_team, parent, false)
                TeamsInRankGroupTeamViewHolder(view)
            }
        }
    }

    /**
     * The data decides each row's layout, so the list must carry the header, title and spacer
     * items it wants displayed.
     */
    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].viewType
    }

    /**
     * Cancels the logo load on a recycled team row, so a finished request cannot show a previous
     * team's logo in the reused view.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is TeamsInRankGroupTeamViewHolder){
            GlideProxy.clearView(GlideApp.with(context), holder.logoView)
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Diffing runs off the main thread. Resubmitting the same list instance is treated by
     * AsyncListDiffer as no change.
     */
    fun submitList(data: List<SportTeamInRankGroup>){
        differ.submitList(data)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = differ.currentList[position]
        // Titles show group.group?.name and fall back to empty text when either is null. Header
        // and spacer rows keep their inflated layout unchanged.
        if (holder is TeamsInRankGroupTitleViewHolder){
            holder.apply {
                titleView.text = group.group?.name ?: ""
            }
        }else if(holder is TeamsInRankGroupTeamViewHolder){
            // view type 3 marks the last team row of a group
            if (group.ignoredValue % 2 == 0){
                // Together with the ignoredValue parity above, four backgrounds are possible. For
                // example, ignoredValue 2 with viewType 3 gives the even last-item selector, while
                // ignoredValue 2 with any other type gives the plain even one.
                if (group.viewType == 3){
                    holder.itemView.setBackgroundResource(R.drawable.background_sport_schedule_match_even_last_item_selector)
                }else{
                    holder.itemView.setBackgroundResource(R.drawable.background_sport_schedule_match_even_item_selector)
                }
            }else{
                if (group.viewType == 3){
                    holder.itemView.setBackgroundResource(R.drawable.background_sport_schedule_match_odd_last_item_selector)
                }else{
                    holder.itemView.setBackgroundResource(R.drawable.background_sport_schedule_match_odd_item_selector)
                }
            }

            holder.apply {
                val team = group.team
                val logo = team?.logo ?: ""
                // The logo string falls back to empty when the team is null, so the load call
                // still runs on every bind.
                GlideProxy.loadImage(GlideApp.with(context),logoView, logo, imgWidth = itemWidth, imgHeight = itemHeight, isCrop = false)
                // Counts are displayed with plain toString(), unformatted.
                positionView.text = group.pos.toString()
                nameView.text = team?.fullName ?: ""
                matchView.text = group.amountMatchsHavePlayed.toString()
                goalsView.text = group.goalAfterCalculation.toString()
                pointView.text = group.point.toString()
            }
        }
    }

    inner class TeamsInRankGroupHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Only title rows look up tv_title, so the title layout must contain that id.
     */
    inner class TeamsInRankGroupTitleViewHolder(view: View): RecyclerView.ViewHolder(view){
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
    }
    inner class TeamsInRankGroupSpaceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Views are found once when the holder is created and reused across binds.
     */
    inner class TeamsInRankGroupTeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val positionView: AppCompatTextView = view.findViewById(R.id.tv_position)
        val logoView: AppCompatImageView = view.findViewById(R.id.iv_logo_team)
        val nameView: AppCompatTextView = view.findViewById(R.id.tv_name_team)
        val matchView: AppCompatTextView = view.findViewById(R.id.tv_match)
        val goalsView: AppCompatTextView = view.findViewById(R.id.tv_goals)
        val pointView: AppCompatTextView = view.findViewById(R.id.tv_point)

        init {
            view.setOnClickListener {
                // adapterPosition is read when the click happens, so the item reported reflects
                // the row's position after any list updates.
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }

            // Row focus drives the name view's selected state, so selected-state styling shows
            // only on the focused row.
            view.setOnFocusChangeListener { _, hasFocus ->
                nameView.isSelected = hasFocus
            }
        }
    }
}
