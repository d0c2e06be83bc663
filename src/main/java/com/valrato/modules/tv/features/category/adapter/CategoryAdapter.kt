/*
 * Binds a list of Item records to TV poster cards in a RecyclerView, in one of two layouts picked
 * by imageType: a horizontal card with event time, countdown, timeshift, playlist, watch-progress
 * and ribbon-overlay decorations, or a simpler vertical card with only playlist and ribbon
 * overlays. Rows come from an AsyncListDiffer keyed by id, and each bind inflates optional
 * ViewStubs only when the item needs them, hiding them otherwise. Horizontal holders run per-item
 * EventCountDownTimer instances that are also recorded in the shared timers list. Those timers are
 * stopped before each rebind, on detach and on lifecycle stop, and restarted on attach or when a
 * payload of true arrives. Clicks, long clicks and focus changes go to eventsListener and to focus
 * effects on the card.
 */
package com.valrato.modules.tv.features.category.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.bindBackgroundImageEvent
import com.valrato.modules.tv.enableProgressBar
import com.valrato.modules.tv.getStartTime
import com.valrato.modules.tv.processEventType
import com.valrato.modules.tv.updateTimeStart
import com.valrato.modules.tv.validStringTimeStart
import com.valrato.modules.tv.databinding.CategoryItemBinding
import com.valrato.modules.tv.databinding.CategoryItemVerticalBinding
import com.valrato.modules.tv.view.BottomProgressLayout
import com.valrato.modules.tv.view.ribbon_overlay.models.Position
import com.valrato.modules.tv.view.ribbon_overlay.models.PosterSize
import com.valrato.modules.tv.view.ribbon_overlay.ui.PosterOverlayView
import com.valrato.modules.util.Utils
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * imageType selects the layout for every row at once; lifecycle, when set, lets horizontal holders
 * stop their countdowns on stop; isCheckedMode shows the selection checkbox and mask only when it
 * is exactly true, and null counts as off.
 */
class CategoryAdapter(
    private val context: Context,
    var imageType: String = "horizontal",
    var lifecycle: Lifecycle? = null,
    var isCheckedMode: Boolean? = false,
) : IAdapter<Item, RecyclerView.ViewHolder>() {

    /**
     * Pixel sizes passed to ImageProxy.loadImage as the requested image size; each is read from
     * resources on first use.
     */
    private val horizontalWidth by lazy {
        context.resources.getDimensionPixelSize(
            R.dimen.block_horizontal_item_width,
        )
    }

    private val horizontalHeight by lazy {
        context.resources.getDimensionPixelSize(
            R.dimen.block_horizontal_item_height,
        )
    }

    private val verticalWidth by lazy {
        context.resources.getDimensionPixelSize(
            R.dimen.block_vertical_item_width,
        )
    }

    private val verticalHeight by lazy {
        context.resources.getDimensionPixelSize(
            R.dimen.block_vertical_item_height,
        )
    }

    /**
     * Every countdown started by any horizontal holder is appended here; the list is synchronized,
     * but iterating it still needs a lock on the list itself, which stopCountDown takes.
     */
    private val timers by lazy {
        Collections.synchronizedList(mutableListOf<EventCountDownTimer>())
    }

    /**
     * Margin set on all four sides of the selection mask while a horizontal card has focus, reset
     * to zero when focus leaves.
     */
    private val spacing = context.resources.getDimensionPixelOffset(R.dimen._1sdp)

    override val differ: AsyncListDiffer<Item> by lazy {
        AsyncListDiffer(
            this,
            object : DiffUtil.ItemCallback<Item>() {
                // Only these seven fields decide whether a row is redrawn; a change to any other
                // field, such as timeWatched or posterOverlay, with the same id and the same seven
                // values is not reported as a content change.
                override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                    return oldItem.id == newItem.id &&
                        oldItem.type == newItem.type &&
                        oldItem.eventName == newItem.eventName &&
                        oldItem.titleVie == newItem.titleVie &&
                        oldItem.labelEvent == newItem.labelEvent &&
                        oldItem.iconImageLabelEvent == newItem.iconImageLabelEvent &&
                        oldItem.miniPlayer == newItem.miniPlayer
                }

                // Identity is the id alone, so two entries with equal id but different type count
                // as the same row with changed contents.
                override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                    return oldItem.id == newItem.id
                }
            },
        )
    }


    /**
     * Horizontal card; it observes the adapter's lifecycle so that a stop event halts its running
     * countdown.
     */
    inner class CategoryViewHolder(
        val binding: CategoryItemBinding,
    ) : RecyclerView.ViewHolder(binding.root), DefaultLifecycleObserver {

        /**
         * Set once the history stub is inflated by updateHistoryProgress; stays null for holders
         * that never showed a progress bar.
         */
        var vHistory: BottomProgressLayout? = null
        private var playlistView: ViewGroup? = null
        private var playlistTotalVideo: TextView? = null
        /**
         * These lookups run lazily on first access and may yield null if the layout lacks the id,
         * so every use goes through a null-safe call or Utils.
         */
        val tvEventTime: TextView? by lazy { itemView.findViewById(R.id.tv_event_time) }
        val ivEventTime: ImageView? by lazy { itemView.findViewById(R.id.iv_event_time) }
        val tvTimeShift: TextView? by lazy { itemView.findViewById(R.id.tv_timeshift) }
        val vEventTime: ViewGroup? by lazy { itemView.findViewById(R.id.v_event_time) }
        private val vtPlaylist: ViewStub? by lazy { itemView.findViewById(R.id.vt_playlist) }
        val vtRibbonOverlay: ViewStub? by lazy { itemView.findViewById(R.id.vt_ribbon_overlay) }
        val vtHistory: ViewStub? by lazy { itemView.findViewById(R.id.vt_history) }
        var vRibbonOverlay: PosterOverlayView? = null

        /**
         * Timer for the item currently bound; replaced each time startEventCountDown starts a new
         * one, and the reference is kept after stop.
         */
        var eventCountDownTimer: EventCountDownTimer? = null

        init {
            binding.root.setOnClickListener {
                val itemSize = size()
                val position = absoluteAdapterPosition
                // absoluteAdapterPosition is NO_POSITION (-1) while the holder is being removed or
                // not yet laid out, so the range check drops clicks in that window; with 5 items
                // only positions 0 to 4 reach the listener.
                if (position in 0..<itemSize) {
                    eventsListener?.onClickedItem(
                        absoluteAdapterPosition,
                        itemSafe(absoluteAdapterPosition),
                    )
                }
            }
            // On focus the title is refreshed from the current item and shown; on blur it is made
            // invisible.
            binding.root.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                binding.cvThumb.focusAnimation(hasFocus)
                binding.tvMain.isSelected = hasFocus
                if (hasFocus) {
                    binding.tvMain.text = item(absoluteAdapterPosition)?.titleVie ?: ""
                    Utils.show(binding.tvMain)
                } else Utils.invisible(binding.tvMain)
                vHistory?.processFocus(hasFocus)
                vRibbonOverlay?.processFocus(hasFocus)
                // Reassigning layoutParams after changing margins is what makes the view lay out
                // again; with spacing of 3 px the mask is inset 3 px from each edge while focused.
                binding.vMask.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        if (hasFocus) {
                            this.setMargins(spacing, spacing, spacing, spacing)
                        } else {
                            this.setMargins(0, 0, 0, 0)
                        }
                        layoutParams = this
                    }
                }
            }
            binding.root.setOnLongClickListener {
                val itemSize = size()
                val position = absoluteAdapterPosition
                if (position in 0..<itemSize) {
                    eventsListener?.onLongClickedItem(
                        absoluteAdapterPosition,
                        itemSafe(absoluteAdapterPosition),
                    )
                }
                // Returning true consumes the long press, so a click is not also delivered for it.
                return@setOnLongClickListener true
            }
        }

        /**
         * Event time, timeshift and playlist are bound before updateRibbonOverlay because
         * buildPositions reads which of those views are shown.
         */
        fun bind(data: Item) = binding.run {
            ivThumb.contentDescription = data.titleVie
            // Falls back to horizontalImage when horizontalTitleImage is null or empty; if both
            // are empty, an empty string goes to the loader.
            val titleImage = if (data.horizontalTitleImage.isNullOrEmpty()) {
                data.horizontalImage.orEmpty()
            } else {
                data.horizontalTitleImage.orEmpty()
            }
            ImageProxy.loadImage(
                root.context,
                titleImage,
                horizontalWidth,
                horizontalHeight,
                ivThumb,
            )
            bindEventTime(this@CategoryViewHolder, data)
            bindTimeShift(this@CategoryViewHolder, data)
            updatePlaylist(data)
            updateHistoryProgress(this@CategoryViewHolder, data)
            updateRibbonOverlay(data)

            // isCheckedMode is nullable, so the comparison with true treats null the same as
            // false.
            if (isCheckedMode == true) {
                cbItem.setChecked(data.isChecked)
                Utils.show(cbItem)
                vMask.isVisible = data.isChecked
            } else {
                Utils.hide(cbItem)
                vMask.isVisible = false
            }
        }

        /**
         * Only playlist items with at least one video show the badge; otherwise an existing badge
         * is hidden, since a recycled holder may still carry one from an earlier item.
         */
        private fun updatePlaylist(item: Item) {
            if (item.type == "vod_playlist" && item.totalVideoInPlaylist > 0) {
                // The inflated result is kept only if it is a ViewGroup; later binds reuse
                // playlistView, and the count TextView is looked up once and cached.
                val playlistContainer = Utils.safeInflate(vtPlaylist)
                if (playlistContainer is ViewGroup) {
                    playlistView = playlistContainer
                }
                if (playlistTotalVideo == null) {
                    playlistTotalVideo =
                        playlistView?.findViewById(R.id.tv_playlist_total_video)
                }

                playlistTotalVideo?.text = context.getString(
                    R.string.text_playlist_videos_count,
                    item.totalVideoInPlaylist,
                )
                Utils.show(playlistView)
                val ivBackground =
                    playlistView?.findViewById<ImageView?>(R.id.iv_playlist_background)
                playlistTotalVideo.bindBackgroundImageEvent(
                    ivBackground,
                    item.iconImageLiveTime,
                    R.drawable.bg_event_live_time_default,
                    context.resources.getDimensionPixelSize(R.dimen._10sdp),
                )
            } else {
                Utils.hide(playlistView)
            }
        }

        /**
         * An empty overlay list hides the existing overlay view, so a recycled holder does not
         * keep showing the previous item's ribbons.
         */
        private fun updateRibbonOverlay(item: Item) {
            if (item.posterOverlay.isNotEmpty()) {
                val ribbonOverlayContainer = Utils.safeInflate(vtRibbonOverlay)
                if (ribbonOverlayContainer is PosterOverlayView) {
                    vRibbonOverlay = ribbonOverlayContainer
                }
                vRibbonOverlay?.setAndCreateOverlays(
                    item.posterOverlay,
                    PosterSize.SMALL_HORIZONTAL,
                    buildPositions(),
                )
            } else {
                vRibbonOverlay?.let { view ->
                    Utils.hide(view)
                }
            }
        }

        /**
         * Collects the bottom corners taken by visible badges: event time at bottom-left, playlist
         * and timeshift at bottom-right; when both of the latter show, BottomRight is added twice.
         */
        private fun buildPositions(): List<Position> = buildList {
            addPositionIfShown(tvEventTime, Position.BottomLeft)
            addPositionIfShown(playlistView, Position.BottomRight)
            addPositionIfShown(tvTimeShift, Position.BottomRight)
        }

        private fun MutableList<Position>.addPositionIfShown(view: View?, position: Position) {
            // Anything other than a true result from Utils.isShow counts as not shown.
            if (view != null && Utils.isShow(view) == true) {
                add(position)
            }
        }

        /**
         * Removes the first tracked timer whose id matches this holder's timer, then cancels the
         * holder's own timer, all under the list lock. With no timer bound,
         * eventCountDownTimer?.id is null, nothing matches and nothing is removed.
         */
        fun stopCountDown() {
            synchronized(timers) {
                val iterator = timers.iterator()
                while (iterator.hasNext()) {
                    val timer = iterator.next()
                    if (timer?.id == eventCountDownTimer?.id) {
                        iterator.remove()
                        break
                    }
                }
                eventCountDownTimer?.stop()
            }
        }

        /**
         * Halts the countdown when the lifecycle stops; this holder has no start handler, so the
         * countdown comes back only through the next attach or payload bind.
         */
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            stopCountDown()
        }

        /**
         * Updates the checkbox only, without touching the mask or rebinding the card.
         */
        fun changeSelected(data: Item) {
            binding.cbItem.isChecked = data.isChecked
        }

        /**
         * bindEventTime stops any running countdown first, so repeated calls do not stack timers
         * for this holder.
         */
        fun resumeEventTime(data: Item) {
            bindEventTime(this@CategoryViewHolder, data)
        }

    }

    /**
     * Vertical card: no event time, timeshift, history or countdown, and it is never registered
     * with the lifecycle.
     */
    inner class CategoryVerticalViewHolder(
        private val binding: CategoryItemVerticalBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private var playlistView: ViewGroup? = null
        private var playlistTotalVideo: TextView? = null
        private val playlistStub: ViewStub? by lazy { itemView.findViewById(R.id.vt_playlist) }
        private val ribbonOverlayStub: ViewStub? by lazy { itemView.findViewById(R.id.vt_ribbon_overlay) }
        var vRibbonOverlay: PosterOverlayView? = null

        init {
            binding.root.setOnClickListener {
                val itemSize = size()
                val position = absoluteAdapterPosition
                if (position in 0..<itemSize) {
                    eventsListener?.onClickedItem(
                        absoluteAdapterPosition,
                        itemSafe(absoluteAdapterPosition),
                    )
                }
            }
            // Unlike the horizontal card, focus here does not move the selection mask or touch a
            // progress bar.
            binding.root.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                binding.cvThumb.focusAnimation(hasFocus)
                binding.tvMain.isSelected = hasFocus
                if (hasFocus) {
                    binding.tvMain.text = item(absoluteAdapterPosition)?.titleVie ?: ""
                    Utils.show(binding.tvMain)
                } else Utils.invisible(binding.tvMain)
                vRibbonOverlay?.processFocus(hasFocus)
            }
        }

        /**
         * The playlist badge is bound before updateRibbonOverlay because buildPositions checks
         * whether that badge is shown.
         */
        fun bind(data: Item) = binding.run {
            ivThumb.contentDescription = data.titleVie
            // Uses verticalImage only, with no title-image fallback.
            ImageProxy.loadImage(
                root.context,
                data.verticalImage.orEmpty(),
                verticalWidth,
                verticalHeight,
                ivThumb,
            )
            if (data.type == "vod_playlist" && data.totalVideoInPlaylist > 0) {
                val playlistContainer = Utils.safeInflate(playlistStub)
                if (playlistContainer is ViewGroup) {
                    playlistView = playlistContainer
                }
                if (playlistTotalVideo == null) {
                    playlistTotalVideo =
                        playlistView?.findViewById(R.id.tv_playlist_total_video)
                }

                playlistTotalVideo?.text = context.getString(
                    R.string.text_playlist_videos_count,
                    data.totalVideoInPlaylist,
                )
                Utils.show(playlistView)
                val ivBackground =
                    playlistView?.findViewById<ImageView?>(R.id.iv_playlist_background)
                playlistTotalVideo.bindBackgroundImageEvent(
                    ivBackground,
                    data.iconImageLiveTime,
                    R.drawable.bg_event_live_time_default,
                    context.resources.getDimensionPixelSize(R.dimen._10sdp),
                )
            } else {
                Utils.hide(playlistView)
            }

            updateRibbonOverlay(data)
        }

        /**
         * Returns the lazily found overlay stub, or null when the layout lacks it.
         */
        fun getVtRibbonOverlay() = ribbonOverlayStub

        private fun updateRibbonOverlay(item: Item) {
            if (item.posterOverlay.isNotEmpty()) {
                val ribbonOverlayContainer = Utils.safeInflate(ribbonOverlayStub)
                if (ribbonOverlayContainer is PosterOverlayView) {
                    vRibbonOverlay = ribbonOverlayContainer
                }
                vRibbonOverlay?.setAndCreateOverlays(
                    item.posterOverlay,
                    PosterSize.SMALL_VERTICAL,
                    buildPositions(),
                )
            } else {
                vRibbonOverlay?.let { view ->
                    Utils.hide(view)
                }
            }
        }

        /**
         * Only the playlist badge can take a corner on the vertical card.
         */
        private fun buildPositions(): List<Position> = buildList {
            addPositionIfShown(playlistView, Position.BottomRight)
        }

        private fun MutableList<Position>.addPositionIfShown(view: View?, position: Position) {
            if (view != null && Utils.isShow(view) == true) {
                add(position)
            }
        }
    }

    /**
     * Shows watch progress for items where enableProgressBar() is true. With durationNumber 3600
     * and timeWatched 900 both checks pass and the values go to Utils.calculateProgress; a null or
     * zero duration, or a null or negative position, sets the bar to 0f while still showing it.
     */
    fun updateHistoryProgress(holder: CategoryViewHolder, item: Item) {
        // A null stub means the bound layout has no history slot, so nothing is shown or hidden.
        if (holder.vtHistory == null) return
        if (item.enableProgressBar()) {
            val vtHistory = holder.vtHistory
            val duration = item.durationNumber
            val currentPosition = item.timeWatched
            val vHistoryContainer = Utils.safeInflate(vtHistory)
            // If the inflated result is not a BottomProgressLayout, the vHistory stored earlier
            // stays in use.
            if (vHistoryContainer != null && vHistoryContainer is BottomProgressLayout) {
                holder.vHistory = vHistoryContainer
            }
            holder.vHistory?.id = View.generateViewId()
            if (duration != null && duration > 0 && currentPosition != null && currentPosition >= 0) {
                holder.vHistory?.setProgress(
                    Utils.calculateProgress(
                        currentPosition,
                        duration,
                    ),
                )
            } else {
                holder.vHistory?.setProgress(0f)
            }
            holder.vHistory?.let { Utils.show(it) }
        } else {
            Utils.hide(holder.vHistory)
        }
    }

    /**
     * Writes a label into the event time view with its text color and background, then shows both
     * the label and its container; a null holder does nothing. The value "00:00:00" is shown as
     * empty text, though the views are still made visible.
     */
    fun updateEventTimeAndBackground(
        holder: CategoryViewHolder?,
        value: String,
        imageBackground: String,
        @DrawableRes
        defaultBackground: Int,
        isColorWhite: Boolean = false,
    ) {
        if (holder != null) {
            holder.tvEventTime?.apply {
                text = if (value == "00:00:00") "" else value
                setTextColor(
                    if (isColorWhite) {
                        // Per the callers below, white is used for live labels and the 87 variant
                        // for plain and countdown labels.
                        ContextCompat.getColor(this@CategoryAdapter.context, R.color.color_white)
                    } else {
                        ContextCompat.getColor(this@CategoryAdapter.context, R.color.color_white_87)
                    },
                )
                Utils.show(this)
                bindBackgroundImageEvent(
                    holder.ivEventTime,
                    imageBackground,
                    defaultBackground,
                )
            }
            holder.vEventTime?.let { Utils.show(it) }
        }
    }

    /**
     * Plain label drawn over the live-time background, with the dimmer text color.
     */
    private fun showEventLabel(holder: CategoryViewHolder, item: Item, textLabel: String) {
        updateEventTimeAndBackground(
            holder = holder,
            value = textLabel,
            imageBackground = item.iconImageLiveTime,
            defaultBackground = R.drawable.bg_event_live_time_default,
            isColorWhite = false,
        )
    }

    /**
     * Live label with the live background and white text; a null or empty label hides the whole
     * event time block.
     */
    private fun showLiveEventLabel(
        holder: CategoryViewHolder,
        item: Item,
        isLiveButNoEndTime: Boolean,
        textLabel: String?,
    ) {
        if (textLabel.isNullOrEmpty()) {
            hideEventLabel(holder)
        } else {
            updateEventTimeAndBackground(
                holder = holder,
                value = textLabel,
                imageBackground = item.iconImageLive,
                defaultBackground = R.drawable.bg_event_live_default,
                isColorWhite = true,
            )
        }
    }

    /**
     * Hides the icon and stops any running countdown, then hands processEventType four callbacks:
     * live label, countdown with end time and text, plain label, and hide. Which one runs is
     * decided by processEventType from the item.
     */
    fun bindEventTime(holder: CategoryViewHolder, item: Item) {
        Utils.hide(holder.ivEventTime)
        holder.stopCountDown()
        processEventType(
            item,
            context,
            { isLiveButNoEndTime, label ->
                showLiveEventLabel(
                    holder = holder,
                    item = item,
                    isLiveButNoEndTime = isLiveButNoEndTime,
                    textLabel = label,
                )
            },
            { endTime, textLabel ->
                startEventCountDown(
                    holder,
                    item,
                    endTime,
                    textLabel,
                )
            },
            {
                showEventLabel(
                    holder,
                    item,
                    it,
                )
            },
            { hideEventLabel(holder) },
        )
    }

    /**
     * Hides the three views that make up the event time block.
     */
    private fun hideEventLabel(holder: CategoryViewHolder) {
        Utils.hide(holder.tvEventTime)
        Utils.hide(holder.ivEventTime)
        Utils.hide(holder.vEventTime)
    }

    /**
     * Shows the first label, then, unless it names a fixed start time, starts a timer ticking
     * every second until endTime. The timer holds only weak references to the views and is
     * recorded both on the holder and in timers so stopCountDown can find it.
     */
    private fun startEventCountDown(
        holder: CategoryViewHolder,
        item: Item,
        endTime: Long,
        textLabel: String,
    ) {
        // An empty label hides the block and starts no timer.
        if (textLabel.isNotEmpty()) {
            updateEventTimeAndBackground(
                holder = holder,
                value = textLabel,
                imageBackground = item.iconImageLiveTime,
                defaultBackground = R.drawable.bg_event_live_time_default,
                isColorWhite = false,
            )
            // Labels that show a fixed start time are not counted down.
            if (textLabel.contains(" lúc ")) return
            // This method is only reached through bindEventTime, which already stopped and
            // untracked the previous timer, so replacing the reference does not leave the old one
            // running.
            holder.eventCountDownTimer = EventCountDownTimer(
                id = item.idToPlay,
                endTime = endTime,
                textViewBinding = WeakReference(holder.tvEventTime),
                imageViewBinding = WeakReference(holder.ivEventTime),
                onEnd = { finishEventCountDown(holder, item) },
                backgroundConfig = item.iconImageLiveTime,
            ).also {
                timers += it
                it.start()
            }
        } else {
            hideEventLabel(holder)
        }
    }

    /**
     * Runs when a countdown ends: stops and untracks the timer, then binds the item again so
     * processEventType can pick its next state; requestLayout lets the card re-measure for the new
     * label.
     */
    private fun finishEventCountDown(holder: CategoryViewHolder, item: Item) {
        holder.stopCountDown()
        bindEventTime(holder, item)
        holder.binding.root.requestLayout()
    }

    /**
     * Wraps a CountDownTimer that rewrites the event label each second from endTime; one is
     * created per countdown bind and belongs to one holder.
     */
    class EventCountDownTimer(
        val id: String,
        private var endTime: Long,
        private val textViewBinding: WeakReference<TextView?>,
        private val imageViewBinding: WeakReference<ImageView?>,
        private val onEnd: () -> Unit,
        private val backgroundConfig: String,
    ) {

        private var countDownTimer: CountDownTimer? = null

        /**
         * An endTime 90,000 ms after now gives a 90 s timer with 1 s ticks; an endTime at or
         * before now calls onEnd at once instead of starting. Any earlier inner timer is cancelled
         * first, so calling start twice does not run two.
         */
        fun start() {
            if (endTime > System.currentTimeMillis()) {
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer(
                    endTime - System.currentTimeMillis(),
                    1000L,
                ) {

                    // Each tick derives the label from endTime and the remaining time; when
                    // validStringTimeStart rejects that text, onEnd runs at once, which in this
                    // adapter cancels the timer and rebinds the item.
                    override fun onTick(millisUntilFinished: Long) {
                        val timeStart = getStartTime(
                            endTime,
                            millisUntilFinished,
                        )
                        if (validStringTimeStart(timeStart)) {
                            // If the TextView has been collected, the tick leaves the views alone
                            // but the timer keeps running.
                            textViewBinding.get()?.let { textView ->
                                textView.updateTimeStart(timeStart)
                                textView.bindBackgroundImageEvent(
                                    imageViewBinding.get(),
                                    backgroundConfig,
                                    R.drawable.bg_event_live_time_default,
                                )
                            }
                        } else {
                            onEnd()
                        }
                    }

                    override fun onFinish() {
                        onEnd()
                    }
                }.also {
                    it.start()
                }
            } else {
                onEnd()
            }
        }

        /**
         * Cancelling and then clearing the field makes a second call do nothing.
         */
        fun stop() {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Every position gets the same type: 0 when imageType is exactly "horizontal", otherwise 1, so
     * "vertical" and "Horizontal" both give 1.
     */
    override fun getItemViewType(position: Int) = if (imageType == "horizontal") 0 else 1

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is CategoryVerticalViewHolder -> holder.bind(itemSafe(position))
            is CategoryViewHolder -> holder.bind(itemSafe(position))
        }
    }

    /**
     * viewType 1 builds a vertical card; any other value, including 0, builds a horizontal card
     * and registers it with the lifecycle right away.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = if (viewType == 1) {
        CategoryVerticalViewHolder(
            CategoryItemVerticalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    } else {
        CategoryViewHolder(
            CategoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        ).apply {
            // The holder is added again on every attach and removed on every detach.
            lifecycle?.addObserver(this)
        }
    }

    /**
     * Leaving the window stops and untracks the countdown and unregisters the holder, so a
     * detached card neither ticks nor reacts to lifecycle stop.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is CategoryViewHolder) {
            holder.stopCountDown()
            lifecycle?.removeObserver(holder)
        }
    }

    /**
     * Re-registers for lifecycle events and, when the holder still has a valid position, rebinds
     * only the event time so a countdown stopped on detach starts again from the current clock.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CategoryViewHolder) {
            lifecycle?.addObserver(holder)
            val position = holder.absoluteAdapterPosition
            if (position in 0..<size()) {
                holder.resumeEventTime(itemSafe(position))
            }
        }
    }

    /**
     * Timeshift text shows only for livetv and event items with a non-empty limit; every other
     * case hides it so a recycled holder keeps no old value.
     */
    fun bindTimeShift(holder: CategoryViewHolder, item: Item) {
        if (item.type == "livetv" || item.type == "event") {
            if (item.timeShiftLimit.isEmpty()) {
                Utils.hide(holder.tvTimeShift)
            } else {
                holder.tvTimeShift?.text = item.timeShiftLimit
                Utils.show(holder.tvTimeShift)
            }
        } else {
            Utils.hide(holder.tvTimeShift)
        }
    }

    /**
     * A payload list whose first entry is true refreshes only the event time, without reloading
     * images or overlays; any other non-empty payload list does nothing, and the full bind runs
     * only when there are no payloads.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (payloads[0] == true) {
                if (holder is CategoryViewHolder) {
                    // Positions outside the current data are skipped.
                    if (position >= 0 && position < data().size) {
                        holder.resumeEventTime(itemSafe(position))
                    }
                }
            }
        }
    }
}
