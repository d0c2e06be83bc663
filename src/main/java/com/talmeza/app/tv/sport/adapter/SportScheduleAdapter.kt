/*
 * Shows a sports schedule as a RecyclerView list in which each SportSchedule item becomes a date
 * header, a title row, a spacer or a match row, picked by its priority value. New lists go through
 * submitList into an AsyncListDiffer. Item count, view types, binding and clicks all read the
 * differ's current list, so they agree with the list it last committed. Before a match ends, its
 * row shows a kickoff time, a live tag and a channel logo or name; after it ends, the row shows a
 * score and an optional penalty result. Team logos load through GlideProxy at sizes taken from
 * dimension resources, recycled match rows have their logo views cleared, and clicks on match rows
 * go to the optional onItemClickedListener.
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
import com.talmeza.modules.core.model.SportSchedule
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import com.talmeza.modules.utils.DateTimeUtil

/**
 * The context is used for dimension lookups at construction and as the GlideApp.with target for
 * every image load and clear in this adapter.
 */
class SportScheduleAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val diffCallback = object : DiffUtil.ItemCallback<SportSchedule>() {
        override fun areItemsTheSame(oldItem: SportSchedule, newItem: SportSchedule) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: SportSchedule, newItem: SportSchedule) =
            oldItem.id == newItem.id
    }

    /**
     * The differ is bound to this adapter, so it sends the insert, remove, move and change
     * notifications itself once a diff against the previous list is done. currentList is the only
     * data source the adapter reads.
     */
    private val differ = AsyncListDiffer(this, diffCallback)
    /**
     * When this is null, taps on match rows do nothing; header, title and spacer rows never get a
     * click listener.
     */
    var onItemClickedListener: OnItemClickedListener<SportSchedule>? = null
    /**
     * These three pixel sizes are read once, when the adapter is built. They are passed as the
     * target width and height for the team logos (square) and the channel logo.
     */
    private val logoSize =
        context.resources.getDimensionPixelSize(R.dimen.sport_schedule_match_item_logo_size)
    private val channelLogoW =
        context.resources.getDimensionPixelSize(R.dimen.sport_schedule_match_item_channel_logo_width)
    private val channelLogoH =
        context.resources.getDimensionPixelSize(R.dimen.sport_schedule_match_item_channel_logo_height)

    /**
     * The list is diffed off the main thread, so currentList and getItemCount keep their old
     * values until the differ commits the new list. A later call can supersede an earlier one that
     * has not yet committed.
     */
    fun submitList(data: List<SportSchedule>) {
        differ.submitList(data)
    }

    // View types: 1 header, 4 space between groups, 5 title, anything else a match row.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ScheduleHeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_schedule_header, parent, false)
                )
            }

            4 -> {
                ScheduleSpaceViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_schedule_space_between_group, parent, false)
                )
            }

            5 -> {
                ScheduleTitleViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_schedule_title, parent, false)
                )
            }
            else -> {
                ScheduleMatchViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_schedule_match, parent, false)
                )
            }
        }
    }

    /**
     * The priority value serves directly as the view type. For example, priority 1 gives a header
     * and 5 a title, while 3 or 2 falls to the match-row branch of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].priority
    }

    /**
     * Only match rows load images. Their channel and team logo views are handed to
     * GlideProxy.clearView so the next item bound to the holder starts with cleared image views.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ScheduleMatchViewHolder) {
            GlideProxy.clearView(GlideApp.with(context), holder.channelLogoView)
            GlideProxy.clearView(GlideApp.with(context), holder.teamOneLogoView)
            GlideProxy.clearView(GlideApp.with(context), holder.teamTwoLogoView)
        }
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * Title and spacer holders get no binding, since their layouts are static. Each match bind
     * sets the background and the visibility of the live, penalty, channel logo and channel name
     * views on every path, so a reused holder keeps nothing from its previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        when (holder) {
            is ScheduleHeaderViewHolder -> {
                // The header shows the day of week, then day, month and year, all taken from the
                // same timestamp. The month gets 1 added before formatting, so a getMonth result
                // of 0 prints as 1.
                holder.titleView.text = java.lang.String.format(
                    "%s - Ngày %s/%s/%s",
                    DateTimeUtil.getDayOfWeek(item.timestamp),
                    DateTimeUtil.getDayOfMonth(item.timestamp),
                    DateTimeUtil.getMonth(item.timestamp) + 1,
                    DateTimeUtil.getYear(item.timestamp)
                )
            }

            is ScheduleMatchViewHolder -> {

                // Priority 3 marks the last match row of a group.
                if (item.index % 2 == 0) {
                    // The parity of item.index and whether priority is 3 select one of four
                    // backgrounds. For example, index 4 with priority 3 gives the even last-item
                    // selector, and index 7 with priority 2 gives the odd item selector.
                    if (item.priority == 3) {
                        holder.itemView.setBackgroundResource(R.drawable.background_sport_schedule_match_even_last_item_selector)
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.background_sport_schedule_match_even_item_selector)
                    }
                } else {
                    if (item.priority == 3) {
                        holder.itemView.setBackgroundResource(R.drawable.background_sport_schedule_match_odd_last_item_selector)
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.background_sport_schedule_match_odd_item_selector)
                    }
                }
                // Any isFinish value other than 1, including 0, counts as not finished. The score
                // view then holds the formatted kickoff time, and the live tag shows only when
                // isLive is exactly 1.
                if (item.isFinish != 1) {
                    holder.scoreView.text =
                        DateTimeUtil.formatTime(item.timestamp)

                    if (item.isLive == 1) {
                        holder.liveView.visibility = View.VISIBLE
                    } else {
                        holder.liveView.visibility = View.GONE
                    }

                    holder.penaltyView.visibility = View.GONE

                    // A non-empty channel logo takes precedence over the name. Only when the logo
                    // is null or empty is the name shown, and if both are missing, neither channel
                    // view is visible.
                    val channelLogo = item.channel?.logo

                    if (!channelLogo.isNullOrEmpty()) {
                        GlideProxy.loadImage(
                            GlideApp.with(context),
                            holder.channelLogoView,
                            channelLogo,
                            imgWidth = channelLogoW,
                            imgHeight = channelLogoH)
                        holder.channelLogoView.visibility = View.VISIBLE
                        holder.channelNameView.visibility = View.GONE
                    } else {
                        holder.channelLogoView.visibility = View.GONE
                        val channelName = item.channel?.name

                        if (!channelName.isNullOrEmpty()) {
                            holder.channelNameView.text = channelName
                            holder.channelNameView.visibility = View.VISIBLE
                        } else {
                            holder.channelNameView.visibility = View.GONE
                        }
                    }
                } else {
                    // A missing team score prints as 0, so a finished match with scores 2 and null
                    // shows "2 - 0".
                    holder.scoreView.text =
                        java.lang.String.format(
                            "%s - %s",
                            item.scoreTeamOne ?: 0,
                            item.scoreTeamTwo ?: 0
                        )
                    holder.liveView.visibility = View.GONE

                    // A null penalty score becomes -1 here, so the penalty line appears only when
                    // both penalty scores are present and at least 0. For example, 4 and 3 show
                    // "(Pen 4-3)", while 4 and null hide the line.
                    if ((item.penaltyScoreTeamOne ?: -1) >= 0 && (item.penaltyScoreTeamTwo
                            ?: -1) >= 0
                    ) {
                        holder.penaltyView.text =
                            java.lang.String.format(
                                "(Pen %s-%s)",
                                item.penaltyScoreTeamOne ?: 0,
                                item.penaltyScoreTeamTwo ?: 0
                            )
                        holder.penaltyView.visibility = View.VISIBLE
                    } else {
                        holder.penaltyView.visibility = View.GONE
                    }

                    // Finished matches never show channel information, whatever the item holds.
                    holder.channelNameView.visibility = View.GONE
                    holder.channelLogoView.visibility = View.GONE
                }

                // Both team logos load on every bind, finished or not. A missing team or logo is
                // passed on as an empty string.
                GlideProxy.loadImage(
                    GlideApp.with(context),
                    holder.teamOneLogoView,
                    item.teamOne?.logo ?: "",
                    imgWidth = logoSize,
                    imgHeight = logoSize)
                GlideProxy.loadImage(
                    GlideApp.with(context),
                    holder.teamTwoLogoView,
                    item.teamTwo?.logo ?: "",
                    imgWidth = logoSize,
                    imgHeight = logoSize)

                // A missing team or short name leaves the name view empty rather than keeping the
                // text from the holder's previous item.
                holder.teamOneNameView.text =
                    (item.teamOne?.shortName ?: "")

                holder.teamTwoNameView.text =
                    (item.teamTwo?.shortName ?: "")
            }
        }
    }

    /**
     * Header rows hold only the date title view that onBindViewHolder fills.
     */
    inner class ScheduleHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
    }

    /**
     * Title rows have a fixed layout and carry no per-item views.
     */
    inner class ScheduleTitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ScheduleSpaceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * All match-row views are looked up once per holder and reused across binds. The click and
     * focus listeners are attached once, when the holder is created.
     */
    inner class ScheduleMatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val scoreView: AppCompatTextView = view.findViewById(R.id.tv_score)
        val liveView: AppCompatTextView = view.findViewById(R.id.tv_live)
        val penaltyView: AppCompatTextView = view.findViewById(R.id.tv_penalty)
        val channelNameView: AppCompatTextView = view.findViewById(R.id.tv_channel_name)
        val teamOneNameView: AppCompatTextView = view.findViewById(R.id.tv_name_team_one)
        val teamTwoNameView: AppCompatTextView = view.findViewById(R.id.tv_name_team_two)
        val teamOneLogoView: AppCompatImageView = view.findViewById(R.id.iv_logo_team_one)
        val teamTwoLogoView: AppCompatImageView = view.findViewById(R.id.iv_logo_team_two)
        val channelLogoView: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.iv_channel_logo)

        init {
            // Reads the item at the holder's current adapter position in the differ's list, so
            // after an update the click reports the item now in that row. NO_POSITION, while the
            // row is being removed or rebound, has no item, so the click is ignored then.
            view.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClickedListener?.onItemClicked(
                    adapterPosition,
                    differ.currentList[adapterPosition]
                )
            }

            // The channel name's selected state follows the row's focus, so any state-dependent
            // styling on that view is active only while the row is focused.
            view.setOnFocusChangeListener { _, hasFocus ->
                channelNameView.isSelected = hasFocus
            }
        }
    }
}
