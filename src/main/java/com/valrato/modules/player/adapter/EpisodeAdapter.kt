/*
 * Shows episode previews in a RecyclerView. Each row has a thumbnail, an optional ribbon image, a
 * watch-progress bar, a title, a duration badge and a now-playing mark on the selected row. Lists
 * arrive through bind and go to an AsyncListDiffer, and every count and lookup reads that differ's
 * current list. The flag episodeTypeHasDes picks which of two row layouts each new holder
 * inflates. Row clicks, focus and key events are passed to eventListener, and a click also moves
 * the selected position and redraws the old and new rows.
 */
package com.valrato.modules.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.player.R
import com.valrato.modules.player.databinding.PlayerItemEpisodePreviewBinding
import com.valrato.modules.player.databinding.PlayerItemEpisodePreviewEpisodeBinding
import com.valrato.modules.player.util.PlayerControlView.Data.Episode
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class EpisodeAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read from resources on first use and then kept. The first two are passed as the thumbnail's
     * size arguments; previewThumbEpisodeWidth is passed after a 0 when the ribbon image loads.
     */
    private val previewThumbWidth by lazy { context.resources.getDimensionPixelSize(R.dimen._101sdp) }
    private val previewThumbHeight by lazy { context.resources.getDimensionPixelSize(R.dimen._57sdp) }
    private val previewThumbEpisodeWidth by lazy { context.resources.getDimensionPixelSize(R.dimen._9sdp) }

    private var currentDuration = 0L
    private var totalDuration = 0L

    /**
     * Read only in onCreateViewHolder, so changing it affects only holders created afterwards;
     * rows already built keep their layout.
     */
    var episodeTypeHasDes = false
    var eventListener : IEventListener<Episode>? = null

    /**
     * Row that shows the now-playing mark; it starts at 0, so the first row is marked until a
     * selection is made. tempSelectedItemPosition holds the previous selection so selectItem can
     * redraw that row.
     */
    private var selectedItemPosition = 0
    private var tempSelectedItemPosition = 0

    /**
     * Both callbacks use Episode equality, so an episode whose compared fields change is treated
     * as removed and inserted rather than updated in place.
     */
    private val differ by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Episode>() {
            override fun areItemsTheSame(oldItem: Episode, newItem: Episode): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Episode, newItem: Episode): Boolean {
                return oldItem == newItem
            }
        })
    }

    // region # ------------------------------------------------ List -------------------------------------------------

    fun bind(data: List<Episode>?, commit: Runnable? = null) {
        // submitList diffs off the main thread and runs commit once the new list is current; a
        // null list clears all rows.
        differ.submitList(data, commit)
    }

    /**
     * Sizes the image behind the duration text and fills it. Width is the text's measured width
     * plus the _2sdp padding plus 1, capped at maxWidthDimen. For example, text 40px, padding 5px
     * and cap 30px give 30. The source is the URL if non-empty, otherwise localRes unless it is
     * -1, otherwise defRes.
     */
    fun bindBackgroundImageEvent(
        durationView: TextView?,
        backgroundView: ImageView?,
        imageConfigUrl: String,
        localRes : Int = -1,
        defRes: Int = 0,
        maxWidthDimen: Int = R.dimen._8sdp
    ) {
        // With either view missing there is nothing to size, so the call does nothing.
        if (durationView == null) return
        if (backgroundView == null) return

        durationView.context?.let { context ->
            val maxWidth =
                context.resources.getDimensionPixelSize(maxWidthDimen)
            val paddingEnd =
                context.resources.getDimensionPixelSize(R.dimen._2sdp) + 1
            // Held weakly so the posted task does not keep the view alive; if it is gone when the
            // task runs, the task ends.
            val ivReference = WeakReference(backgroundView)
            // Runs after layout so the duration text has been measured
            durationView.post {
                val imageView = ivReference.get() ?: return@post
                // The row may have been rebound to an episode without duration since this was posted.
                if (!durationView.isVisible) return@post
                val width = minOf(durationView.width + paddingEnd, maxWidth)
                // Reassigning layoutParams makes the view lay out again at the new width; a view
                // without params keeps its width.
                imageView.layoutParams?.let { params ->
                    params.width = width
                    imageView.layoutParams = params
                }
                if (imageConfigUrl.isNotEmpty()) {
                    // Height is the duration text's measured height, so the image matches the text
                    // box.
                    ImageProxy.loadImage(
                        context,
                        imageConfigUrl,
                        width,
                        durationView.height,
                        imageView,
                        showPlaceHolder = true
                    )
                } else if (localRes != -1) {
                    imageView.setImageResource(localRes)
                } else {
                    imageView.setImageResource(defRes)
                }
                // Reached in all three branches, after the source is set.
                Utils.show(imageView)
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun item(position: Int): Episode? {
        // Returns null instead of throwing for indices outside the current list.
        return if (position < 0 || position >= size()) null else differ.currentList[position]
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound.
        when (viewHolder) {
            is EpisodePreviewViewHolder -> viewHolder.bind(differ.currentList[position])
            is EpisodePreviewEpisodeViewHolder -> viewHolder.bind(differ.currentList[position])
            else -> {}
        }
    }

    /**
     * viewType is ignored; the layout depends only on episodeTypeHasDes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (episodeTypeHasDes) {
            return EpisodePreviewViewHolder(
                PlayerItemEpisodePreviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            return EpisodePreviewEpisodeViewHolder(
                PlayerItemEpisodePreviewEpisodeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * Returns false and does nothing when the position is already selected. Otherwise both rows
     * are notified, so the old row drops the mark and the new row shows it; moving from 2 to 5
     * redraws rows 2 and 5. The position is not range-checked here.
     */
    fun selectItem(newItemPosition: Int): Boolean {
        if (selectedItemPosition != newItemPosition) {
            tempSelectedItemPosition = selectedItemPosition
            selectedItemPosition = newItemPosition
            notifyItemChanged(tempSelectedItemPosition)
            notifyItemChanged(selectedItemPosition)
            return true
        }
        return false
    }

    /**
     * Sets the position without notifying, so rows already bound show the change only when they
     * are bound again.
     */
    fun selectedItemPosition(selectedItemPosition: Int) {
        this.selectedItemPosition = selectedItemPosition
    }

    fun size(): Int {
        return differ.currentList.size
    }

    // endregion

    fun updateCurrentDuration(curDuration: Long) {
        currentDuration = curDuration
    }

    fun updateTotalDuration(tolDuration: Long) {
        totalDuration = tolDuration
    }

    /**
     * An empty durationS hides both the text and its background. Otherwise the text is set and
     * shown before the background is sized, because the posted sizing task checks the text's
     * visibility and measures it.
     */
    private fun showDuration(
        tvDuration: TextView,
        episode: Episode,
        ivDurationBackground: ImageView
    ) {
        if (episode.durationS.isNotEmpty()) {
            tvDuration.text = episode.durationS
            Utils.show(tvDuration)
            bindBackgroundImageEvent(
                tvDuration,
                ivDurationBackground,
                episode.durationBackground,
                episode.durationBackgroundLocal
            )
        } else {
            Utils.hide(tvDuration)
            Utils.hide(ivDurationBackground)
        }
    }

    /**
     * Row layout that includes a description. Listeners are attached once per holder and read
     * absoluteAdapterPosition when the event fires, so they follow whichever row the holder
     * currently shows.
     */
    inner class EpisodePreviewViewHolder(val viewBinding: PlayerItemEpisodePreviewBinding) :
        ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.setOnClickListener {
                // A holder that is detached or not yet placed reports a position outside this
                // range, and such events are skipped.
                if (absoluteAdapterPosition in 0..<size()) {
                    selectItem(absoluteAdapterPosition)
                    eventListener?.onClickedItem(absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition])
                }
            }

            // The title's selected state follows focus, and gaining focus reports the row as
            // selected to the listener without changing the now-playing mark.
            viewBinding.root.setOnFocusChangeListener { _, hasFocus ->
                viewBinding.tvTitle.isSelected = hasFocus

                if (hasFocus) {
                    if (absoluteAdapterPosition in 0..<size()) {
                        eventListener?.onSelectedItem(absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition])
                    }
                }
            }

            // With no listener the event is reported as unhandled, so default key handling
            // continues.
            viewBinding.root.setOnKeyListener { _, _, keyEvent ->
                return@setOnKeyListener eventListener?.onKey(keyEvent) ?: false
            }
        }

        fun bind(data: Episode) {
            ImageProxy.loadImage(
                viewBinding.root.context,
                data.horizontalImage,
                previewThumbWidth,
                previewThumbHeight,
                viewBinding.ivThumb,
                showPlaceHolder = true
            )

            // Without a ribbon URL the image view is hidden, so a recycled row does not keep an
            // old ribbon.
            if (data.ribbonEpisode.isNotEmpty()) {
                ImageProxy.loadImage(
                    viewBinding.root.context,
                    data.ribbonEpisode,
                    0,
                    previewThumbEpisodeWidth,
                    viewBinding.ivVip,
                    showPlaceHolder = true
                )
                Utils.show(viewBinding.ivVip)
            } else {
                Utils.hide(viewBinding.ivVip)
            }

            // Parses duration as float seconds, truncates it and converts it to milliseconds; for
            // example "95.6" gives 95 and then 95000. Non-numeric or non-positive values give 0.
            // timeWatched is parsed and truncated the same way but is not converted.
            val curDuration =
                if (data.duration.toFloatOrNull()?.toLong()
                        ?.takeIf { it > 0 } != null
                ) TimeUnit.SECONDS.toMillis(data.duration.toFloat().toLong()) else 0
            val curWatched = data.timeWatched.toFloatOrNull()?.toLong() ?: 0

            // The bar is shown only when both values are positive; otherwise Utils.invisible hides
            // it.
            if (curDuration > 0L && curWatched > 0L) {
                // Both values are narrowed with toInt before they are set on the bar.
                viewBinding.pbHistory.max = curDuration.toInt()
                viewBinding.pbHistory.progress = curWatched.toInt()
                Utils.show(viewBinding.pbHistory)
            } else {
                Utils.invisible(viewBinding.pbHistory)
            }

            viewBinding.tvTitle.text = data.name
            this@EpisodeAdapter.showDuration(viewBinding.tvDuration, data, viewBinding.ivDurationBackground)
            viewBinding.tvDes.text = data.des
            // Set on every bind, so a recycled holder drops a mark left from its previous row.
            viewBinding.ivNowPlaying.isVisible = selectedItemPosition == absoluteAdapterPosition
        }
    }

    /**
     * Same row behaviour as the holder above, using the layout without a description line.
     */
    inner class EpisodePreviewEpisodeViewHolder(val viewBinding: PlayerItemEpisodePreviewEpisodeBinding) :
        ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.setOnClickListener {
                if (absoluteAdapterPosition in 0..<size()) {
                    selectItem(absoluteAdapterPosition)
                    eventListener?.onClickedItem(absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition])
                }
            }

            viewBinding.root.setOnFocusChangeListener { _, hasFocus ->
                viewBinding.tvTitle.isSelected = hasFocus

                if (hasFocus) {
                    if (absoluteAdapterPosition in 0..<size()) {
                        eventListener?.onSelectedItem(absoluteAdapterPosition, differ.currentList[absoluteAdapterPosition])
                    }
                }
            }

            viewBinding.root.setOnKeyListener { _, _, keyEvent ->
                return@setOnKeyListener eventListener?.onKey(keyEvent) ?: false
            }
        }

        fun bind(data: Episode) {
            ImageProxy.loadImage(
                viewBinding.root.context,
                data.horizontalImage,
                previewThumbWidth,
                previewThumbHeight,
                viewBinding.ivThumb,
                showPlaceHolder = true
            )

            if (data.ribbonEpisode.isNotEmpty()) {
                ImageProxy.loadImage(
                    viewBinding.root.context,
                    data.ribbonEpisode,
                    0,
                    previewThumbEpisodeWidth,
                    viewBinding.ivVip,
                    showPlaceHolder = true
                )
                Utils.show(viewBinding.ivVip)
            } else {
                Utils.hide(viewBinding.ivVip)
            }

            // Same parse as in the other holder: float seconds, truncated, converted to
            // milliseconds, and 0 when missing or not positive.
            val curDuration =
                if (data.duration.toFloatOrNull()?.toLong()
                        ?.takeIf { it > 0 } != null
                ) TimeUnit.SECONDS.toMillis(data.duration.toFloat().toLong()) else 0
            val curWatched = data.timeWatched.toFloatOrNull()?.toLong() ?: 0

            if (curDuration > 0L && curWatched > 0L) {
                viewBinding.pbHistory.max = curDuration.toInt()
                viewBinding.pbHistory.progress = curWatched.toInt()
                Utils.show(viewBinding.pbHistory)
            } else {
                Utils.invisible(viewBinding.pbHistory)
            }

            viewBinding.tvTitle.text = data.name
            this@EpisodeAdapter.showDuration(viewBinding.tvDuration, data, viewBinding.ivDurationBackground)
            // The mark is recomputed on every bind from the stored selection and this holder's
            // position.
            viewBinding.ivNowPlaying.isVisible = selectedItemPosition == absoluteAdapterPosition
        }
    }

}
