/*
 * Binds episode rows in one of two layouts, chosen for the whole adapter by hasDes, into one
 * EpisodeViewHolder that is handed the views it needs. The adapter keeps the selected position and
 * the player's current and total time. selectItem rebinds the affected rows, while the duration
 * setters only store values until a full bind or a RefreshProgressWatching payload redraws the
 * bars. Clicks go through clickRow, which picks up any click event left in the row view's tag.
 */
package com.valrato.modules.tv.vod.adapter.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.VodItemEpisodePreviewEpisodeV2Binding
import com.valrato.modules.tv.databinding.VodItemEpisodePreviewV2Binding
import com.valrato.modules.util.Utils
import java.util.concurrent.TimeUnit

/**
 * The episodes row of the VOD detail: thumb, title, duration and watched bar of each episode; with
 * hasDes the rows also show the episode's description. The selected episode's bar follows the
 * player's position (updateCurrentDuration/updateTotalDuration); the others show their history.
 * A click carries the click event left in the row's tag (next/previous), else Normal.
 */
open class EpisodeAdapterV2(protected val context: Context, private val hasDes: Boolean = false) :
    IAdapter<VodDetail.Episode, ViewHolder>() {

    sealed interface Event {
        /** Payload: rebind only the watched bars. */
        object RefreshProgressWatching : Event
    }

    /**
     * Adapter position of the row whose bar follows the player and that shows as activated; 0
     * until set.
     */
    private var selectedItemPosition = 0
    /**
     * Player position and length; they drive the selected row's bar only while totalDuration is
     * above 0.
     */
    private var currentDuration = 0L
    private var totalDuration = 0L

    protected val thumbWidth by lazy { context.resources.getDimensionPixelSize(R.dimen._169sdp) }
    protected val thumbHeight by lazy { context.resources.getDimensionPixelSize(R.dimen._100sdp) }

    override val differ: AsyncListDiffer<VodDetail.Episode> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<VodDetail.Episode>() {
            override fun areItemsTheSame(oldItem: VodDetail.Episode, newItem: VodDetail.Episode): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: VodDetail.Episode, newItem: VodDetail.Episode): Boolean =
                oldItem == newItem
        })
    }

    fun selectedItemPosition(): Int = selectedItemPosition

    /** Stores the position only; rows show it on their next bind. */
    fun selectedItemPosition(position: Int) {
        selectedItemPosition = position
    }

    /** Moves the selection and rebinds the old and new rows. */
    fun selectItem(position: Int) {
        // Selecting the same position does nothing. Otherwise both the old and the new rows are
        // rebound, so only one row shows as activated.
        if (position == selectedItemPosition) return
        val old = selectedItemPosition
        selectedItemPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    /**
     * Only stores the value; the bar moves on the next full bind or RefreshProgressWatching
     * payload.
     */
    fun updateCurrentDuration(duration: Long) {
        currentDuration = duration
    }

    fun updateTotalDuration(duration: Long) {
        totalDuration = duration
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // With hasDes the layout has a description view; the other layout passes null for tvDes,
        // which bind then skips.
        return if (hasDes) {
            val binding = VodItemEpisodePreviewV2Binding.inflate(inflater, parent, false)
            EpisodeViewHolder(binding.root, binding.ivThumb, binding.tvTitle, binding.tvDuration, binding.ivDurationBackground, binding.pbHistory, binding.tvDes)
        } else {
            val binding = VodItemEpisodePreviewEpisodeV2Binding.inflate(inflater, parent, false)
            EpisodeViewHolder(binding.root, binding.ivThumb, binding.tvTitle, binding.tvDuration, binding.ivDurationBackground, binding.pbHistory, null)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as? EpisodeViewHolder)?.bind(itemSafe(position))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // When RefreshProgressWatching is among the payloads, only the bar is redrawn and the
        // thumbnail and texts stay as they are; an empty or different payload list falls back to
        // the full bind.
        if (payloads.contains(Event.RefreshProgressWatching) && holder is EpisodeViewHolder) {
            holder.bindProgress(itemSafe(position))
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /** The click of a row: the event left in the view's tag (then cleared) is set on the episode. */
    protected fun clickRow(view: View, position: Int) {
        // Nothing is sent when no episode is at the position. The tag is cleared, so a tagged
        // event applies to one click only; a later untagged click sends the episode unchanged.
        val data = item(position) ?: return
        val event = view.tag as? VodDetail.EpisodeClickEvent
        view.tag = null
        eventsListener?.onClickedItem(position, if (event != null) data.copy(clickEvent = event) else data)
    }

    /** Watched bar: the player's position for the selected row, else the episode's history (ms of s). */
    protected fun bindProgress(pbHistory: ProgressBar, position: Int, data: VodDetail.Episode) {
        // Example: for an unselected row, timeWatched "125000" and duration "3600.5" give watched
        // 125000 and total 3600 s = 3,600,000 ms, since the fraction is dropped before conversion.
        // Text that does not parse counts as 0.
        val (watched, total) = if (position == selectedItemPosition && totalDuration > 0L) {
            currentDuration to totalDuration
        } else {
            (data.timeWatched.toFloatOrNull()?.toLong() ?: 0L) to
                TimeUnit.SECONDS.toMillis(data.duration.toFloatOrNull()?.toLong() ?: 0L)
        }
        // Zero on either side hides the bar. Watched time above the total is capped, so 4,000,000
        // of 3,600,000 fills the bar.
        if (watched > 0L && total > 0L) {
            pbHistory.max = total.toInt()
            pbHistory.progress = watched.coerceAtMost(total).toInt()
            Utils.show(pbHistory)
        } else {
            Utils.invisible(pbHistory)
        }
    }

    protected fun bindDuration(tvDuration: TextView, ivBackground: ImageView, data: VodDetail.Episode) {
        // An empty durationS hides the label and its background together.
        if (data.durationS.isNotEmpty()) {
            tvDuration.text = data.durationS
            Utils.show(tvDuration)
            Utils.show(ivBackground)
        } else {
            Utils.hide(tvDuration)
            Utils.hide(ivBackground)
        }
    }

    inner class EpisodeViewHolder(
        root: View,
        private val ivThumb: ImageView,
        private val tvTitle: TextView,
        private val tvDuration: TextView,
        private val ivDurationBackground: ImageView,
        private val pbHistory: ProgressBar,
        private val tvDes: TextView?,
    ) : ViewHolder(root) {
        init {
            // The position is read at click time, so the click follows row moves.
            root.setOnClickListener { clickRow(it, absoluteAdapterPosition) }
            // The title's selected state follows the row's focus.
            root.setOnFocusChangeListener { _, hasFocus -> tvTitle.isSelected = hasFocus }
        }

        fun bind(data: VodDetail.Episode) {
            ImageProxy.loadImage(context, data.horizontalImage, thumbWidth, thumbHeight, ivThumb, showPlaceHolder = true)
            tvTitle.text = data.titleVietnam
            tvDes?.text = data.des
            // The activated state marks the selected row and is worked out again on each bind.
            itemView.isActivated = absoluteAdapterPosition == selectedItemPosition
            bindDuration(tvDuration, ivDurationBackground, data)
            bindProgress(data)
        }

        fun bindProgress(data: VodDetail.Episode) = bindProgress(pbHistory, absoluteAdapterPosition, data)
    }
}
