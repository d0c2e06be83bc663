/*
 * Binds a list of Highlight items into two card layouts, one for live TV and one for everything
 * else, picked per item by its type string. Lists come in through submitList, which records a
 * timestamp and hands them to an AsyncListDiffer. The differ's currentList is then the only source
 * read by item count, view type, binding and click handling. Binding loads the image with a
 * vignette, then fills ribbons, titles and progress on VOD cards, or status text, live badge and
 * channel on live cards. Both holders report clicks, with position and item, to itemClickListener,
 * and scale the card on focus.
 */
package com.talmeza.app.tv.home.adapter

import android.content.Context
import android.graphics.PointF
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Highlight
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import com.talmeza.modules.utils.DateTimeUtil
import jp.wasabeef.glide.transformations.gpu.VignetteFilterTransformation

internal class HighlightAdapter internal constructor(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Pixel sizes read once at construction. The first two are the target size for every card
     * image; the third is the height for every ribbon.
     */
    private val highlightWidth = context.resources.getDimensionPixelSize(R.dimen.highlight_width)
    private val highlightHeight = context.resources.getDimensionPixelSize(R.dimen.highlight_height)
    private val ribbonHeight = context.resources.getDimensionPixelSize(R.dimen.ribbon_in_highligh_item_height)

    private val diffCallback = HighlightDiffCallback()
    /**
     * Diffs each submitted list against the current one off the main thread, using id for identity
     * and equality for contents, then sends the resulting changes to this adapter.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Optional; while null, clicks do nothing.
     */
    var itemClickListener: OnItemClickedListener<Highlight>? = null
    /**
     * Wall-clock milliseconds of the latest submitList call, used only by the timing log in
     * onBindViewHolder. It stays zero until the first submission.
     */
    private var lastSubmitTime: Long = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 comes from getItemViewType for live TV items; any other value builds the VOD
        // card.
        return if (viewType==0) {
            val liveView = LayoutInflater.from(context).inflate(R.layout.item_highlight_live_tv, parent, false)
            HighlightLiveTvViewHolder(liveView)
        } else {
            val vodView = LayoutInflater.from(context).inflate(R.layout.item_highlight_vod, parent, false)
            HighlightVodViewHolder(vodView)
        }
    }

    /**
     * Return 0 when type is live tv and 1 when other types
     */
    override fun getItemViewType(position: Int): Int {
        // Exact, case-sensitive match. Every other type, including "thu-vien", uses the VOD
        // layout.
        return if (differ.currentList[position].type == "livetv") {
            0
        } else {
            1
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Both holder types pass their image view to GlideProxy.clearView when recycled; any other
        // holder is left alone.
        when (holder) {
            is HighlightVodViewHolder -> {
                GlideProxy.clearView(GlideApp.with(context), holder.highlightImage)
            }
            is HighlightLiveTvViewHolder -> {
                GlideProxy.clearView(GlideApp.with(context), holder.highlightImage)
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]

        when (holder) {
            is HighlightVodViewHolder -> {

                // Loads smallImage at the card size with a black vignette centred on the image,
                // showing the horizontal placeholder drawable meanwhile.
                GlideProxy.loadTransformedImage(
                    GlideApp.with(context),
                    holder.highlightImage,
                    item.smallImage,
                    highlightWidth,
                    highlightHeight,
                    0,
                    R.drawable.background_place_holder_horizontal,
                    VignetteFilterTransformation(PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f), 0f, 0.75f)
                )

                // Each ribbon is loaded separately by Utils.loadRibbonImage at the shared ribbon
                // height.
                Utils.loadRibbonImage(
                    holder.partnerRibbon,
                    context,
                    item.ribbonPartner,
                    ribbonHeight
                )

                Utils.loadRibbonImage(
                    holder.ageRibbon,
                    context,
                    item.ribbonAge,
                    ribbonHeight
                )

                Utils.loadRibbonImage(
                    holder.paymentRibbon,
                    context,
                    item.ribbonPayment,
                    ribbonHeight
                )

                // show title and description
                val vieTitle = item.titleVie
                val originTitle = item.titleOrigin
                // Shows a single title when the two titles are equal or one is empty. Only when
                // both are non-empty and different does the original title go into the
                // description; for example, vie "A" and origin "B" give title A and description B.
                // Two empty titles take the first branch and show an empty title.
                if (vieTitle == originTitle) {
                    holder.titleView.text = vieTitle
                    holder.descriptionView.visibility = View.GONE
                } else if (originTitle.isEmpty() && vieTitle.isNotEmpty()) {
                    holder.titleView.text = vieTitle
                    holder.descriptionView.visibility = View.GONE
                } else if (originTitle.isNotEmpty() && vieTitle.isEmpty()) {
                    holder.titleView.text = originTitle
                    holder.descriptionView.visibility = View.GONE
                } else {
                    holder.titleView.text = vieTitle
                    holder.descriptionView.text = originTitle
                    holder.descriptionView.visibility = View.VISIBLE
                }

                // show time played
                if (item.type == "thu-vien") {
                    // Progress appears only for "thu-vien" items with both values present. It is
                    // the played share of the episode in percent; for example, secondPlayed "300"
                    // and episodeDuration "1200" give 25.
                    if (!item.secondPlayed.isNullOrEmpty() && item.episodeDuration.isNullOrEmpty().not()) {
                        holder.progressBar.progress =
                            (item.secondPlayed!!.toDouble() / item.episodeDuration!!.toDouble() * 100).toInt()
                        holder.progressBar.visibility = View.VISIBLE
                    } else {
                        // Every branch sets visibility explicitly, because a recycled holder may
                        // still show the bar from a previous item.
                        holder.progressBar.visibility = View.GONE
                    }
                } else {
                    holder.progressBar.visibility = View.GONE
                }

            }
            is HighlightLiveTvViewHolder -> {
                GlideProxy.loadTransformedImage(
                    GlideApp.with(context),
                    holder.highlightImage,
                    item.smallImage,
                    highlightWidth,
                    highlightHeight,
                    0,
                    R.drawable.background_place_holder_horizontal,
                    VignetteFilterTransformation(PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f), 0f, 0.75f)
                )

                // Live cards show only titleVie, without the fallback to the original title that
                // VOD cards use.
                holder.titleView.text = item.titleVie

                // State and status text are recomputed from the start and end times on every bind
                // and written back into the list item, so they reflect the moment of binding.
                item.stateCurrentTime = DateTimeUtil.getEventState(item.startTime, item.endTime)
                item.currentTime = DateTimeUtil.getEventStatusText(item.startTime, item.endTime)

                // show time remain
                when (item.stateCurrentTime) {
                    // State 1 shows the status text and state 3 shows the live badge instead;
                    // every other state hides both.
                    1 -> {
                        holder.liveView.visibility = View.GONE
                        holder.descriptionView.text = item.currentTime
                        holder.descriptionView.visibility = View.VISIBLE
                    }
                    3 -> {
                        holder.liveView.visibility = View.VISIBLE
                        holder.descriptionView.visibility = View.GONE
                    }
                    else -> {
                        holder.liveView.visibility = View.GONE
                        holder.descriptionView.visibility = View.GONE
                    }
                }
                // The channel label is the first tvchannelName entry, otherwise the first
                // tvchannelId entry, otherwise hidden.
                if (item.tvchannelName.isNotEmpty()) {
                    holder.channelView.text = item.tvchannelName[0]
                    holder.channelView.visibility = View.VISIBLE
                } else {
                    if (!item.tvchannelId.isNullOrEmpty()) {
                        holder.channelView.text = item.tvchannelId?.get(0) ?: ""
                        holder.channelView.visibility = View.VISIBLE
                    } else {
                        holder.channelView.visibility = View.GONE
                    }
                }
            }
        }

        // Logs on every bind the milliseconds since the last submitList, so later binds of the
        // same list report larger values.
        Log.d("App-Timing", "Time to display highlights: ${System.currentTimeMillis() - lastSubmitTime}")
    }

    /**
     * Records the submission time before handing the list to the differ; a null list empties the
     * adapter.
     */
    fun submitList(list: List<Highlight>?) {
        lastSubmitTime = System.currentTimeMillis()
        differ.submitList(list)
    }

    /**
     * VOD data
     */
    inner class HighlightVodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val highlightImage: AppCompatImageView = view.findViewById(R.id.iv_highlight)
        val partnerRibbon: AppCompatImageView = view.findViewById(R.id.iv_ribbon_partner)
        val ageRibbon: AppCompatImageView = view.findViewById(R.id.iv_ribbon_age)
        val paymentRibbon: AppCompatImageView = view.findViewById(R.id.iv_ribbon_payment)

        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val descriptionView: AppCompatTextView = view.findViewById(R.id.tv_des)

        val progressBar: ProgressBar = view.findViewById(R.id.pb_time_played)

        init {
            // Reads the position at click time and skips the click when the holder has no adapter
            // position, for example while it is being removed. The item is taken from the differ's
            // current list at that position.
            view.setOnClickListener {
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { itemClickListener?.onItemClicked(it, differ.currentList[it]) }
            }

            // Mirrors focus into the selected state of both text views and scales the card to 1.13
            // on focus through Utils.applyScaleAnimation.
            view.setOnFocusChangeListener { _, hasFocus ->
                titleView.isSelected = hasFocus
                descriptionView.isSelected = hasFocus
                Utils.applyScaleAnimation(view, 1.13f, 1.13f, true, hasFocus)
            }
        }
    }

    /**
     * Live TV data
     */
    inner class HighlightLiveTvViewHolder(viewHolderView: View) : RecyclerView.ViewHolder(viewHolderView) {
        val highlightImage: AppCompatImageView = viewHolderView.findViewById(R.id.iv_highlight)

        val titleView: AppCompatTextView = viewHolderView.findViewById(R.id.tv_title)
        val descriptionView: AppCompatTextView = viewHolderView.findViewById(R.id.tv_des)
        val channelView: AppCompatTextView = viewHolderView.findViewById(R.id.tv_channel_id)
        val liveView: AppCompatTextView = viewHolderView.findViewById(R.id.tv_live)

        init {
            // Uses the same click and focus handling as the VOD holder, on this layout's views.
            viewHolderView.setOnClickListener {
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { itemClickListener?.onItemClicked(it, differ.currentList[it]) }
            }

            viewHolderView.setOnFocusChangeListener { _, hasFocus ->
                titleView.isSelected = hasFocus
                descriptionView.isSelected = hasFocus
                Utils.applyScaleAnimation(viewHolderView, 1.13f, 1.13f, true, hasFocus)
            }
        }

        /**
         * viewHolder is lateinit, so it, startTime and endTime must be set before the timer runs.
         * A tick or finish before assignment throws UninitializedPropertyAccessException.
         */
        inner class LiveTvCountDownTimer : CountDownTimer(0, 0) {
            lateinit var viewHolder: HighlightLiveTvViewHolder
            var startTime: Long = 0
            var endTime: Long = 0

            /**
             * Rebinds the holder's item so onBindViewHolder recomputes its state, unless the
             * holder has lost its position.
             */
            override fun onFinish() {
                if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(viewHolder.adapterPosition)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {

                    val item = differ.currentList[viewHolder.adapterPosition]
                    Log.d("App-Timing", "${item.titleVie} ${item.stateCurrentTime}")

                    // The status text comes from this timer's own startTime and endTime, not from
                    // the item's fields.
                    val description = DateTimeUtil.getEventStatusText(startTime, endTime)

                    // Stop counting down once the event has started or ended and refresh the item
                    if (description == "" || description == "\u0110ang di\u1ec5n ra" || description == "\u0110\u00e3 k\u1ebft th\u00fac") {
                        // For the empty text or either of the two fixed texts, the item is rebound
                        // and the timer cancelled. Any other text is written straight into the
                        // description.
                        if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                            notifyItemChanged(viewHolder.adapterPosition)
                        }
                        cancel()
                    } else{
                        viewHolder.descriptionView.text = DateTimeUtil.getEventStatusText(startTime, endTime)
                        viewHolder.descriptionView.visibility = View.VISIBLE
                    }

                }
            }
        }
    }
}
