/*
 * Shows sport matches as horizontal cards in a RecyclerView. setData hands a list to an
 * AsyncListDiffer, which works out the changes off the main thread and then drives item updates,
 * and onBindViewHolder reads the differ's current list to fill each card. Each card takes one of
 * three looks: live, no thumbnail, or thumbnail. The view holder handles clicks and focus and
 * reads the same current list. The four image views loaded during binding are cleared again when a
 * holder is recycled.
 */
package com.talmeza.app.tv.sport.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.SportLive
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import com.talmeza.modules.utils.DateTimeUtil

class SportLiveMatchHighlightAdapter(
    private val context: Context
) : RecyclerView.Adapter<SportLiveMatchHighlightAdapter.SportLiveMatchHighlightViewHolder>() {

    /**
     * Set by the owner to receive the clicked position and its SportLive; while it is null, clicks
     * do nothing.
     */
    var onItemClickedListener: OnItemClickedListener<SportLive>? = null

    /**
     * Read once at construction and used as the requested size of the large background image in
     * all three bind branches.
     */
    private val itemWidth =
        context.resources.getDimensionPixelSize(R.dimen.sport_live_match_highlight_width)
    private val itemHeight =
        context.resources.getDimensionPixelSize(R.dimen.sport_live_match_highlight_height)
    /**
     * One square size shared by the channel logo and both team logos.
     */
    private val logoSize =
        context.resources.getDimensionPixelSize(R.dimen.sport_live_match_highlight_item_logo_size)

    /**
     * Inner so that its listeners can reach the adapter's listener and differ; the views are
     * looked up once per holder and reused for every bind.
     */
    inner class SportLiveMatchHighlightViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        val highlightImage: AppCompatImageView =
            view.findViewById(R.id.iv_sport_live_match_highlight)
        val channelLogo: AppCompatImageView = view.findViewById(R.id.iv_channel_live_tv)
        val teamOneLogo: AppCompatImageView = view.findViewById(R.id.iv_logo_team_one)
        val teamTwoLogo: AppCompatImageView = view.findViewById(R.id.iv_logo_team_two)
        val teamOneName: AppCompatTextView = view.findViewById(R.id.tv_name_team_one)
        val teamTwoName: AppCompatTextView = view.findViewById(R.id.tv_name_team_two)
        val dateText: AppCompatTextView = view.findViewById(R.id.tv_date)
        val scoreText: AppCompatTextView = view.findViewById(R.id.tv_score)
        val backgroundView: View = view.findViewById(R.id.view_background_content)
        val lineView: View = view.findViewById(R.id.view_line_item_match_content)
        val highlightView: View = view.findViewById(R.id.v_highlight_item)

        init {
            // The item is looked up in the differ's list when the click happens, not stored at
            // bind time, so the click reports whatever item the holder currently shows.
            view.setOnClickListener {
                onItemClickedListener?.onItemClicked(
                    adapterPosition,
                    differ.currentList[adapterPosition]
                )
            }
            // Gaining focus shows the highlight frame and scales the card up by 1.13; losing focus
            // hides the frame with GONE and scales the card back down.
            view.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    highlightView.visibility = View.VISIBLE
                } else {
                    highlightView.visibility = View.GONE
                }

                Utils.applyScaleAnimation(
                    currentView = this.itemView,
                    scaleX = 1.13F,
                    scaleY = 1.13F,
                    animateNow = true,
                    scaleUp = hasFocus
                )
            }
        }
    }

    /**
     * The id decides whether two entries are the same match, and == decides whether its card must
     * be rebound, so the equality of SportLive defines what counts as a change.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<SportLive>() {
        override fun areItemsTheSame(oldItem: SportLive, newItem: SportLive): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SportLive, newItem: SportLive): Boolean {
            return oldItem == newItem
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * The list is diffed asynchronously; getItemCount and binding see the new list only after the
     * differ publishes it.
     */
    fun setData(data: List<SportLive>) {
        differ.submitList(data)
    }

    override fun onBindViewHolder(holder: SportLiveMatchHighlightViewHolder, position: Int) {
        val item = differ.currentList[position]

        /** channel logo */
        GlideProxy.loadImage(
            glideRequests = GlideApp.with(context),
            imageView = holder.channelLogo,
            imageUrl = item.channel?.logo ?: "",
            imgWidth = logoSize,
            imgHeight = logoSize,
            isCrop = false
        )

        /** team one logo */
        GlideProxy.loadImage(
            glideRequests = GlideApp.with(context),
            imageView = holder.teamOneLogo,
            imageUrl = item.teamOne?.logo ?: "",
            imgWidth = logoSize,
            imgHeight = logoSize,
            isCrop = false
        )

        /** team two logo */
        GlideProxy.loadImage(
            glideRequests = GlideApp.with(context),
            imageView = holder.teamTwoLogo,
            imageUrl = item.teamTwo?.logo ?: "",
            imgWidth = logoSize,
            imgHeight = logoSize,
            isCrop = false
        )

        /** team name */
        holder.teamOneName.text = item.teamOne?.shortName ?: ""
        holder.teamTwoName.text = item.teamTwo?.shortName ?: ""

        /** match date text  */
        if (item.isLive == 1) {
            // Branch order matters: a match with isLive equal to 1 takes this path even if it has
            // a thumbnail, and only non-live matches reach the thumbnail check.
            setItemsVisibility(
                holder,
                View.VISIBLE
            )
            // Missing scores become 0, so scores 2 and null show as "2 - 0".
            holder.scoreText.text = String.format(
                "%s - %s",
                item.scoreTeamOne ?: 0,
                item.scoreTeamTwo ?: 0
            )
            holder.scoreText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.colorSportMatchScore
                )
            )

            // Every visible branch sets the colour, background and font of dateText, because a
            // recycled holder keeps the styling of its previous item.
            holder.dateText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.colorWhite
                )
            )
            holder.dateText.text = "LIVE"
            holder.dateText.setBackgroundResource(
                R.drawable.background_sport_live_button_live
            )
            holder.dateText.typeface = ResourcesCompat.getFont(
                context,
                R.font.sf_pro_display_bold
            )

            // The live and no-thumbnail branches both draw the season's leagueSeasonMatch image
            // behind the overlay and pass the horizontal placeholder resource.
            GlideProxy.loadImage(
                glideRequests = GlideApp.with(context),
                imageView = holder.highlightImage,
                imageUrl = item.season?.leagueSeasonMatch ?: "",
                imgWidth = itemWidth,
                imgHeight = itemHeight,
                resId = R.drawable.background_place_holder_horizontal
            )
        } else if (item.matchThumb.isNullOrEmpty()) {
            // Reached by a non-live match whose matchThumb is null or empty; the score slot shows
            // the time and the date slot shows the day.
            setItemsVisibility(
                holder,
                View.VISIBLE
            )

            holder.scoreText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.colorSportMatchDateTime
                )
            )
            // localId is passed as a millisecond value to every DateTimeUtil call in this branch.
            holder.scoreText.text = DateTimeUtil.formatTime(
                millis = item.localId
            )

            // The parts are joined with dots, and the format adds no zero padding; one is added to
            // the month value before it is printed.
            val formattedDate = String.format(
                "%s.%s.%s",
                DateTimeUtil.getDayOfMonth(item.localId),
                DateTimeUtil.getMonth(item.localId) + 1,
                DateTimeUtil.getYear(item.localId)
            )

            holder.dateText.text = formattedDate
            holder.dateText.setBackgroundResource(R.color.colorTransparent)
            holder.dateText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.colorSportMatchDateTime
                )
            )
            holder.dateText.typeface = ResourcesCompat.getFont(
                context,
                R.font.sf_pro_display_regular
            )

            GlideProxy.loadImage(
                glideRequests = GlideApp.with(context),
                imageView = holder.highlightImage,
                imageUrl = item.season?.leagueSeasonMatch ?: "",
                imgWidth = itemWidth,
                imgHeight = itemHeight,
                resId = R.drawable.background_place_holder_horizontal
            )
        } else {
            // A match with a thumbnail shows only the image. INVISIBLE hides the overlay but keeps
            // its space in the layout, and any overlay styling left from an earlier bind stays
            // hidden.
            setItemsVisibility(
                holder,
                View.INVISIBLE
            )

            /** load highlight */
            GlideProxy.loadImage(
                glideRequests = GlideApp.with(context),
                imageView = holder.highlightImage,
                imageUrl = item.matchThumb ?: "",
                imgWidth = itemWidth,
                imgHeight = itemHeight,
                resId = R.drawable.background_place_holder_horizontal
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SportLiveMatchHighlightViewHolder {
        return SportLiveMatchHighlightViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_sport_live_match_highlight,
                    parent,
                    false
                )
        )
    }

    /**
     * Switches the whole overlay at once; highlightImage and highlightView are left out because
     * the image always shows and the frame follows focus.
     */
    private fun setItemsVisibility(
        holder: SportLiveMatchHighlightViewHolder,
        visibility: Int
    ) {
        holder.channelLogo.visibility = visibility
        holder.teamOneLogo.visibility = visibility
        holder.teamTwoLogo.visibility = visibility
        holder.teamOneName.visibility = visibility
        holder.teamTwoName.visibility = visibility
        holder.dateText.visibility = visibility
        holder.scoreText.visibility = visibility
        holder.backgroundView.visibility = visibility
        holder.lineView.visibility = visibility
    }

    override fun onViewRecycled(holder: SportLiveMatchHighlightViewHolder) {
        super.onViewRecycled(holder)

        // Clears the same four image views that binding loads into before the holder is reused for
        // another item.
        GlideProxy.clearView(GlideApp.with(context), holder.highlightImage)
        GlideProxy.clearView(GlideApp.with(context), holder.channelLogo)
        GlideProxy.clearView(GlideApp.with(context), holder.teamOneLogo)
        GlideProxy.clearView(GlideApp.with(context), holder.teamTwoLogo)
    }

    override fun getItemCount(): Int {
        // Counts the differ's published list, so the count stays in step with the list that
        // onBindViewHolder indexes.
        return differ.currentList.size
    }
}
