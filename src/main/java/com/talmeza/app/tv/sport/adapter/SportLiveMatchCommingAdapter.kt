/*
 * Turns a list of SportLive matches into focusable RecyclerView cards. Lists arrive through
 * submitList and are diffed off the main thread by AsyncListDiffer. Item count, binding and clicks
 * all read differ.currentList, so they agree with the updates RecyclerView was last sent. Each
 * bind picks one of two looks: only the match thumbnail, or the season image with logos, names,
 * channel, date and time drawn over it. Focus changes toggle a highlight and a scale animation,
 * clicks go to itemClickListener, and recycling cancels the three image loads.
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
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.SportLive
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import com.talmeza.modules.utils.DateTimeUtil

class SportLiveMatchCommingAdapter(private val context: Context) :
    RecyclerView.Adapter<SportLiveMatchCommingAdapter.SportLiveMatchCommingViewHolder>() {
    /**
     * Receives the adapter position and the item under it. When this is null, clicks are ignored.
     */
    var itemClickListener: OnItemClickedListener<SportLive>? = null

    /**
     * The three pixel sizes are read once, at construction, and reused as Glide target sizes for
     * every bind.
     */
    private val itemWidth: Int =
        context.resources.getDimensionPixelSize(R.dimen.sport_live_match_comming_width)

    private val itemHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.sport_live_match_comming_height)

    private val logoSize: Int =
        context.resources.getDimensionPixelSize(R.dimen.sport_live_match_comming_item_logo_size)

    /**
     * Two entries count as the same row when their ids match. The row is rebound only when equals
     * reports a change.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<SportLive>() {
        override fun areItemsTheSame(oldItem: SportLive, newItem: SportLive): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SportLive, newItem: SportLive): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Dispatches inserts, removes, moves and changes straight to this adapter once each diff
     * finishes.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    inner class SportLiveMatchCommingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val matchImage: AppCompatImageView = view.findViewById(R.id.iv_sport_live_match_comming)
        val channelText: AppCompatTextView = view.findViewById(R.id.tv_channel_live_tv)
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
            view.setOnClickListener {
                // adapterPosition is -1 while a holder is being removed, and getOrNull turns that
                // into null, so such a click does nothing.
                val position = adapterPosition
                val item = differ.currentList.getOrNull(position) ?: return@setOnClickListener
                itemClickListener?.onItemClicked(position, item)
            }
            view.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    highlightView.visibility = View.VISIBLE
                } else {
                    highlightView.visibility = View.GONE
                }
                // The same 1.2 factors are passed on both focus gain and focus loss, with hasFocus
                // telling the helper which way to go.
                Utils.applyScaleAnimation(view, 1.2f, 1.2f, true, hasFocus)
            }
        }
    }

    override fun onBindViewHolder(holder: SportLiveMatchCommingViewHolder, position: Int) {
        val currentItem = differ.currentList[position]
        val contentThumb = currentItem.matchThumb
        // Without a ready-made thumbnail the match details are shown over the season image
        if (contentThumb.isNullOrEmpty()) {
            // Holders are reused, so both branches must reset these views; otherwise a card bound
            // from a thumbnail item would keep its details hidden.
            setItemsVisibility(holder, View.VISIBLE)
            // A missing season falls back to an empty URL, and GlideProxy is then given the
            // placeholder drawable.
            val contentImage = currentItem.season?.leagueSeasonMatch ?: ""
            GlideProxy.loadImage(
                glideRequests = GlideApp.with(context),
                imageView = holder.matchImage,
                imageUrl = contentImage,
                resId = R.drawable.image_package_special,
                imgWidth = itemWidth,
                imgHeight = itemHeight)

            // Logos use isCrop = false and a square logoSize target, unlike the cropped full-card
            // image.
            GlideProxy.loadImage(
                glideRequests = GlideApp.with(context),
                imageView = holder.teamOneLogo,
                imageUrl = currentItem.teamOne?.logo ?: "",
                imgWidth = logoSize,
                imgHeight = logoSize,
                isCrop = false
            )

            GlideProxy.loadImage(
                glideRequests = GlideApp.with(context),
                imageView = holder.teamTwoLogo,
                imageUrl = currentItem.teamTwo?.logo ?: "",
                imgWidth = logoSize,
                imgHeight = logoSize,
                isCrop = false
            )

            holder.channelText.text = currentItem.channel?.name ?: ""
            holder.teamOneName.text = currentItem.teamOne?.shortName ?: ""
            holder.teamTwoName.text = currentItem.teamTwo?.shortName ?: ""
            // The month value is shifted by one before display, so a returned 0 prints as 1 in the
            // day.month.year text.
            holder.dateText.text = "%s.%s.%s".format(
                DateTimeUtil.getDayOfMonth(currentItem.localId),
                DateTimeUtil.getMonth(currentItem.localId) + 1,
                DateTimeUtil.getYear(currentItem.localId)
            )

            // The score view is filled with the time formatted from localId.
            holder.scoreText.apply {
                text = DateTimeUtil.formatTime(currentItem.localId)
            }
        } else {
            // INVISIBLE, not GONE, keeps the hidden views' layout space, so the card keeps the
            // same shape as the detailed version.
            setItemsVisibility(holder, View.INVISIBLE)
            GlideProxy.loadImage(
                glideRequests = GlideApp.with(context),
                imageView = holder.matchImage,
                imageUrl = contentThumb,
                resId = R.drawable.image_package_special,
                imgWidth = itemWidth,
                imgHeight = itemHeight)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SportLiveMatchCommingViewHolder {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sport_live_match_comming, parent, false)
        return SportLiveMatchCommingViewHolder(view)
    }

    private fun setItemsVisibility(holder: SportLiveMatchCommingViewHolder, visibility: Int) {
        holder.channelText.visibility = visibility
        holder.teamOneLogo.visibility = visibility
        holder.teamTwoLogo.visibility = visibility
        holder.teamOneName.visibility = visibility
        holder.teamTwoName.visibility = visibility
        holder.dateText.visibility = visibility
        holder.scoreText.visibility = visibility
        holder.backgroundView.visibility = visibility
        holder.lineView.visibility = visibility
    }

    /**
     * Clearing the Glide targets stops a load that is still in flight from drawing an old match's
     * image into a holder that has been reused for another match.
     */
    override fun onViewRecycled(holder: SportLiveMatchCommingViewHolder) {
        super.onViewRecycled(holder)
        GlideProxy.clearView(GlideApp.with(context), holder.matchImage)
        GlideProxy.clearView(GlideApp.with(context), holder.teamOneLogo)
        GlideProxy.clearView(GlideApp.with(context), holder.teamTwoLogo)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The diff runs asynchronously, so getItemCount and currentList change only after it
     * completes. Passing the same list instance again is ignored by AsyncListDiffer.
     */
    fun submitList(data: List<SportLive>) {
        differ.submitList(data)
    }
}
