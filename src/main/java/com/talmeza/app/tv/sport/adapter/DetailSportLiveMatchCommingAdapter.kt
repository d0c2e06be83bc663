/*
 * Binds a list of SportLive entries into match tiles, each shown in one of four looks: a see-all
 * tile for the entry whose id is "all", a live tile with score and LIVE badge, an upcoming tile
 * with time and date, or a tile showing only the match thumbnail. Lists arrive through submitList
 * and are diffed by an AsyncListDiffer, whose current list backs both binding and the item count.
 * Images are loaded through GlideProxy at pixel sizes read from dimension resources, and cleared
 * again when a holder is recycled. Each holder passes its position and item to the listener on
 * click, and highlights and scales itself on focus.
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
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.SportLive
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import com.talmeza.modules.utils.DateTimeUtil

class DetailSportLiveMatchCommingAdapter(private val context: Context) :
    RecyclerView.Adapter<DetailSportLiveMatchCommingAdapter.SportLiveMatchCommingViewHolder>() {

    /**
     * The differ is built with this adapter, so it sends its insert, remove and change updates
     * straight to it.
     */
    private val diffCallback = DetailSportLiveMatchCommingDiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)
    /**
     * Stays null until set, and clicks are dropped while it is null.
     */
    var listener: OnItemClickedListener<SportLive>? = null
    /**
     * Sizes are read once at construction: the tile image is requested at itemWidth by itemHeight,
     * and each team logo as a logoSize square.
     */
    private val itemWidth = context.resources.getDimensionPixelSize(R.dimen.detail_sport_live_match_comming_width)
    private val itemHeight = context.resources.getDimensionPixelSize(R.dimen.detail_sport_live_match_comming_height)
    private val logoSize = context.resources.getDimensionPixelSize(R.dimen.detail_sport_live_match_comming_item_logo_size)

    override fun onBindViewHolder(holder: SportLiveMatchCommingViewHolder, position: Int) {
        val live = differ.currentList[position]
        // The "all" entry is shown as a see-all tile
        val isAll = live.id == "all"

        // Holders are reused across positions, so each branch resets the view state that the
        // others change, such as the background, visibility, colors and font.
        if (isAll) {
            // INVISIBLE hides the team, score and date views but keeps their layout space, so the
            // see-all tile keeps the same size as a match tile.
            setItemsVisibility(holder, View.INVISIBLE)
            holder.seeAllText.visibility = View.VISIBLE
            holder.titleText.visibility = View.INVISIBLE
            holder.logoImage.setBackgroundResource(R.drawable.background_sport_detail_live_button_selector)
        } else {
            holder.seeAllText.visibility = View.GONE
            holder.titleText.visibility = View.VISIBLE
            // Removes the see-all selector background that a reused holder may still carry.
            holder.logoImage.background = null

            GlideProxy.loadImage(
                glideRequests = GlideApp.with(context),
                imageView = holder.logoTeamOne,
                imageUrl = live.teamOne?.logo ?: "",
                imgWidth = logoSize,
                imgHeight = logoSize,
                isCrop = false
            )
            GlideProxy.loadImage(
                glideRequests = GlideApp.with(context),
                imageView = holder.logoTeamTwo,
                imageUrl = live.teamTwo?.logo ?: "",
                imgWidth = logoSize,
                imgHeight = logoSize,
                isCrop = false
            )

            val nameTeamOne = live.teamOne?.shortName ?: ""
            holder.nameTeamOne.text = nameTeamOne

            val nameTeamTwo = live.teamTwo?.shortName ?: ""
            holder.nameTeamTwo.text = nameTeamTwo

            val channelName = live.channel?.name ?: ""
            holder.channelLiveTvText.text = channelName

            // Full names fill the title, for example "Lions vs Tigers"; if both are missing, the
            // title is just " vs ".
            holder.titleText.text = String.format("%s vs %s", live.teamOne?.fullName ?: "", live.teamTwo?.fullName ?: "")

            val isLive = live.isLive
            // Only the value 1 counts as live, and every other value goes to the upcoming or
            // thumbnail branch.
            if (isLive == 1) {
                setItemsVisibility(holder, View.VISIBLE)

                // A missing score shows as 0, so a null second score with a first score of 2 reads
                // "2 - 0".
                val scoreTeamOne = live.scoreTeamOne ?: 0
                val scoreTeamTwo = live.scoreTeamTwo ?: 0

                holder.scoreText.text = String.format("%s - %s", scoreTeamOne, scoreTeamTwo)
                // Score and date colors are set again here because a reused holder may still have
                // the date colors from the upcoming branch.
                holder.scoreText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorSportMatchScore))

                holder.dateText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorWhite))
                holder.dateText.text = "LIVE"
                holder.dateText.setBackgroundResource(R.drawable.background_sport_live_button_live)
                // The bold font is swapped back to regular in the upcoming branch, so each branch
                // sets the typeface it needs.
                holder.dateText.typeface = ResourcesCompat.getFont(context, R.font.sf_pro_display_bold)

                val leagueSeasonImage = live.season?.leagueSeasonMatch ?: ""
                GlideProxy.loadImage(
                    glideRequests = GlideApp.with(context),
                    imageView = holder.logoImage,
                    imageUrl = leagueSeasonImage,
                    imgWidth = itemWidth,
                    imgHeight = itemHeight,
                    resId = R.drawable.background_place_holder_horizontal
                )
            } else {
                val matchThumb = live.matchThumb
                // A null or empty thumbnail gives the time-and-date layout, and any other value
                // gives a tile that shows only the thumbnail.
                if (matchThumb.isNullOrEmpty()) {
                    setItemsVisibility(holder, View.VISIBLE)
                    holder.scoreText.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.colorSportMatchDateTime
                        )
                    )
                    // localId is the time value passed to every DateTimeUtil call in this branch.
                    holder.scoreText.text = DateTimeUtil.formatTime(live.localId)
                    // The month value from DateTimeUtil is raised by one before printing, so a day
                    // of 5 with a month value of 2 prints as "5.3." followed by the year.
                    holder.dateText.text = String.format(
                        "%s.%s.%s",
                        DateTimeUtil.getDayOfMonth(live.localId),
                        DateTimeUtil.getMonth(live.localId) + 1,
                        DateTimeUtil.getYear(live.localId)
                    )
                    // The transparent background replaces the LIVE badge drawable that a reused
                    // holder may still show.
                    holder.dateText.setBackgroundResource(R.color.colorTransparent)
                    holder.dateText.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.colorSportMatchDateTime
                        )
                    )
                    holder.dateText.typeface = ResourcesCompat.getFont(context, R.font.sf_pro_display_regular)

                    val leagueSeasonImage = live.season?.leagueSeasonMatch ?: ""
                    GlideProxy.loadImage(
                        glideRequests = GlideApp.with(context),
                        imageView = holder.logoImage,
                        imageUrl = leagueSeasonImage,
                        imgWidth = itemWidth,
                        imgHeight = itemHeight,
                        resId = R.drawable.background_place_holder_horizontal
                    )
                } else {
                    // All overlay views are hidden, so only the thumbnail in logoImage shows;
                    // their old texts stay set but out of sight.
                    setItemsVisibility(holder, View.INVISIBLE)
                    GlideProxy.loadImage(
                        glideRequests = GlideApp.with(context),
                        imageView = holder.logoImage,
                        imageUrl = matchThumb,
                        imgWidth = itemWidth,
                        imgHeight = itemHeight,
                        resId = R.drawable.background_place_holder_horizontal
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportLiveMatchCommingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_sport_live_match_comming, parent, false)
        return SportLiveMatchCommingViewHolder(view)
    }

    /**
     * Sets the same visibility on the nine overlay views, while logoImage, titleText, seeAllText
     * and highlightView are left for callers to set.
     */
    private fun setItemsVisibility(holder: SportLiveMatchCommingViewHolder, visibility: Int) {
        holder.channelLiveTvText.visibility = visibility
        holder.logoTeamOne.visibility = visibility
        holder.logoTeamTwo.visibility = visibility
        holder.nameTeamOne.visibility = visibility
        holder.nameTeamTwo.visibility = visibility
        holder.dateText.visibility = visibility
        holder.scoreText.visibility = visibility
        holder.backgroundContentView.visibility = visibility
        holder.lineView.visibility = visibility
    }

    /**
     * Runs GlideProxy.clearView on all three image views that onBindViewHolder loads into, before
     * the holder is bound again.
     */
    override fun onViewRecycled(holder: SportLiveMatchCommingViewHolder) {
        super.onViewRecycled(holder)
        GlideProxy.clearView(GlideApp.with(context), holder.logoImage)
        GlideProxy.clearView(GlideApp.with(context), holder.logoTeamOne)
        GlideProxy.clearView(GlideApp.with(context), holder.logoTeamTwo)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The differ computes changes off the main thread, so currentList and getItemCount show the
     * new data only after the diff has been applied.
     */
    fun submitList(data: List<SportLive>) {
        differ.submitList(data)
    }

    /**
     * Declared inner so the click handler can reach the adapter's listener and differ.
     */
    inner class SportLiveMatchCommingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logoImage: AppCompatImageView = view.findViewById(R.id.iv_sport_live_match_comming)
        val channelLiveTvText: AppCompatTextView = view.findViewById(R.id.tv_channel_live_tv)
        val logoTeamOne: AppCompatImageView = view.findViewById(R.id.iv_logo_team_one)
        val logoTeamTwo: AppCompatImageView = view.findViewById(R.id.iv_logo_team_two)
        val nameTeamOne: AppCompatTextView = view.findViewById(R.id.tv_name_team_one)
        val nameTeamTwo: AppCompatTextView = view.findViewById(R.id.tv_name_team_two)
        val dateText: AppCompatTextView = view.findViewById(R.id.tv_date)
        val scoreText: AppCompatTextView = view.findViewById(R.id.tv_score)
        val backgroundContentView: View = view.findViewById(R.id.view_background_content)
        val lineView: View = view.findViewById(R.id.view_line_item_match_content)

        val titleText: AppCompatTextView = view.findViewById(R.id.tv_title)
        val seeAllText: AppCompatTextView = view.findViewById(R.id.tv_see_all)

        val highlightView: View = view.findViewById(R.id.v_highlight_item)

        init {
            view.setOnClickListener {
                // adapterPosition is NO_POSITION while the item is being removed or not yet laid
                // out, and the check keeps that value from being used as a list index.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener?.onItemClicked(position, differ.currentList[position])
                }
            }
            // One handler serves both focus gain and loss: it selects the title and shows the
            // highlight on gain, hides the highlight on loss, and passes hasFocus to the 1.13
            // scale call.
            view.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                titleText.isSelected = hasFocus
                if (hasFocus) {
                    highlightView.visibility = View.VISIBLE
                } else {
                    highlightView.visibility = View.GONE
                }
                Utils.applyScaleAnimation(view, 1.13f, 1.13f, true, hasFocus)
            }
        }
    }
}
