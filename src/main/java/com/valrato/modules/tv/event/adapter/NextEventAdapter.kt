/*
 * Shows upcoming events as focusable thumbnail rows, each with a title, a time or label badge and
 * optional poster overlays. Rows are diffed by id through AsyncListDiffer. Each ViewHolder is also
 * a lifecycle observer. For an event that has not started, the holder owns an EventCountDownTimer
 * that rewrites the badge every second and rebinds the row when the countdown ends. Started timers
 * sit in one shared synchronized list. A holder's timer is stopped and removed on rebind, on
 * detach and on lifecycle stop, and restarted on attach or on a `true` payload.
 */
package com.valrato.modules.tv.event.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.util.PosterOverlay
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.bindBackgroundImageEvent
import com.valrato.modules.tv.databinding.NextEventItemBinding
import com.valrato.modules.tv.event.model.EventDataFireStore
import com.valrato.modules.tv.getStartTime
import com.valrato.modules.tv.updateTimeStart
import com.valrato.modules.tv.validStringTimeStart
import com.valrato.modules.tv.view.ribbon_overlay.models.Position
import com.valrato.modules.tv.view.ribbon_overlay.models.PosterSize
import com.valrato.modules.tv.view.ribbon_overlay.ui.PosterOverlayView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.TimeUnit

class NextEventAdapter(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    var lifecycle: Lifecycle? = null
) :
    IAdapter<EventDataFireStore.NextEvent, NextEventAdapter.NextEventViewHolder>() {

    /**
     * Thumbnail size in pixels, resolved once on first use and passed to the image loader for
     * every row.
     */
    private val thumbWidth by lazy { return@lazy context.resources.getDimensionPixelSize(R.dimen._114sdp) }

    private val thumbHeight by lazy { return@lazy context.resources.getDimensionPixelSize(R.dimen._64sdp) }

    /**
     * Each countdown is added here when it starts, and stopCountDown takes out only the calling
     * holder's own entry while holding this list's lock.
     */
    private val countDownTimers: MutableList<EventCountDownTimer> by lazy {
        Collections.synchronizedList(ArrayList<EventCountDownTimer>())
    }

    /**
     * Rows count as the same item when their ids match, and are redrawn only when equals reports a
     * difference.
     */
    override val differ by lazy {
        return@lazy AsyncListDiffer(
            this,
            object : DiffUtil.ItemCallback<EventDataFireStore.NextEvent>() {
                override fun areItemsTheSame(
                    oldItem: EventDataFireStore.NextEvent,
                    newItem: EventDataFireStore.NextEvent
                ): Boolean = oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: EventDataFireStore.NextEvent,
                    newItem: EventDataFireStore.NextEvent
                ): Boolean = oldItem == newItem
            }
        )
    }

    /**
     * Read from preferences once per adapter instance because of lazy, so later preference changes
     * are not seen by this adapter.
     */
    private val userInfoGroups by lazy { sharedPreferences.getUserInfoGroupForFilterLabel() }

    private val timeEventBackground by lazy { sharedPreferences.getConfigBackgroundTimeEvent() }

    private val liveLabelBackground by lazy { sharedPreferences.getConfigBackgroundLabelLive() }

    /**
     * An overlay is kept when its group_account is null or empty, or when any of its groups is in
     * groupAccountData, and order is preserved; for example groups ["a","b"] with data ["b"] is
     * kept, with data ["c"] it is dropped.
     */
    fun List<EventDataFireStore.PosterOverlay>.convertToListPosterOverlay(
        groupAccountData: List<String>
    ): List<PosterOverlay> {
        Logger.debug("Poster Overlay -> ------------------------------------------------------")
        Logger.debug("Poster Overlay -> $this")
        Logger.debug("Poster Overlay -> $groupAccountData")
        val list = mutableListOf<PosterOverlay>()
        forEach {
            val groupAcc = it.group_account
            if (!groupAcc.isNullOrEmpty()) {
                if (groupAcc.any { acc -> groupAccountData.contains(acc) }) list.add(it.convertToPosterOverlayDomain())
            } else list.add(it.convertToPosterOverlayDomain())
        }
        return list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NextEventViewHolder {
        val binding = NextEventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = NextEventViewHolder(binding)
        // The holder is registered at creation so onStop can halt its countdown;
        // onViewAttachedToWindow registers it again after detach has removed it.
        lifecycle?.addObserver(holder)
        return holder
    }

    override fun onBindViewHolder(
        holder: NextEventViewHolder,
        position: Int
    ) {
        holder.bind(differ.currentList[position])
    }

    override fun onBindViewHolder(
        holder: NextEventViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list does a full bind, and a first payload of `true` refreshes only the
        // time badge, leaving the image and overlays alone; any other payload does nothing.
        when {
            payloads.isEmpty() -> return onBindViewHolder(holder, position)
            payloads[0] == true -> {
                val item = itemSafe(position)
                holder.resumeEventTime(item)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: NextEventViewHolder) {
        super.onViewAttachedToWindow(holder)
        lifecycle?.addObserver(holder)
        // Detach stopped the countdown, so it is restarted here; the range check skips holders
        // with no valid position, such as -1.
        val position = holder.absoluteAdapterPosition
        if (position >= 0 && position < size()) holder.resumeEventTime(itemSafe(position))
    }

    override fun onViewDetachedFromWindow(holder: NextEventViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stopping here keeps an off-screen row from ticking, and removing the observer keeps
        // onStop from reaching a detached holder.
        holder.stopCountDown()
        lifecycle?.removeObserver(holder)
    }

    /**
     * Counts down to targetTimeMillis and writes the remaining time into the row's tv_event_time
     * each second. onEnd runs when the target has already passed, when a tick yields an invalid
     * time string, or when the timer finishes. The binding is held weakly, so a tick after the
     * view is gone changes nothing.
     */
    class EventCountDownTimer(
        private val id: String,
        private var targetTimeMillis: Long,
        private val viewBinding: WeakReference<NextEventItemBinding>,
        private val onEnd: () -> Unit,
        private val backgroundConfig: String = ""
    ) {
        private var countDownTimer: CountDownTimer? = null

        fun getId() = id

        fun start() {
            // Duration is measured from now: a target 90 s ahead gives a 90000 ms timer with 1000
            // ms ticks. Any earlier timer is cancelled first so a restart never leaves two
            // running.
            if (targetTimeMillis > System.currentTimeMillis()) {
                countDownTimer?.cancel()
                countDownTimer = object :
                    CountDownTimer(
                        targetTimeMillis - System.currentTimeMillis(),
                        1000L
                    ) {
                    override fun onTick(millisUntilFinished: Long) {
                        val timeStart = getStartTime(targetTimeMillis, millisUntilFinished)
                        Logger.debug("checkAndStartCountDown: $timeStart")
                        // An invalid string ends the countdown early through the same onEnd path
                        // as onFinish.
                        if (validStringTimeStart(timeStart)) {
                            viewBinding.get()?.root?.findViewById<TextView>(R.id.tv_event_time)
                                ?.let {
                                    it.updateTimeStart(timeStart)
                                    val ivEventTime =
                                        viewBinding.get()?.root?.findViewById<ImageView>(
                                            R.id.iv_event_time
                                        )
                                    it.bindBackgroundImageEvent(
                                        ivEventTime,
                                        backgroundConfig,
                                        R.drawable.bg_event_live_time_default
                                    )
                                }
                        } else {
                            onEnd()
                        }
                    }

                    override fun onFinish() {
                        onEnd()
                    }
                }
                countDownTimer?.start()
            } else {
                onEnd()
            }
        }

        /**
         * Nulling the field makes the next start build a fresh CountDownTimer, and calling stop
         * again is harmless.
         */
        fun stop() {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    inner class NextEventViewHolder(val viewBinding: NextEventItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root), DefaultLifecycleObserver {

        /**
         * Looked up by id and typed nullable, so each use below is null-checked.
         */
        val ivEventTime by lazy { viewBinding.root.findViewById<ImageView?>(R.id.iv_event_time) }
        val tvEventTime by lazy { viewBinding.root.findViewById<TextView?>(R.id.tv_event_time) }
        val vEventTime by lazy { viewBinding.root.findViewById<ViewGroup?>(R.id.v_event_time) }
        val vtRibbonOverlay by lazy { viewBinding.root.findViewById<ViewStub?>(R.id.vt_ribbon_overlay) }
        /**
         * Set only once the ViewStub has been inflated, and reused by every later bind of this
         * holder.
         */
        var vRibbonOverlay: PosterOverlayView? = null
        var eventCountDownTimer: EventCountDownTimer? = null

        /**
         * Listeners are attached once per holder and read absoluteAdapterPosition when the event
         * fires, so a recycled holder reports its current item.
         */
        init {
            viewBinding.rlImage.apply {
                setOnClickListener {
                    if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < size()) eventsListener?.onClickedItem(
                        absoluteAdapterPosition,
                        itemSafe(absoluteAdapterPosition)
                    )
                }
                setOnFocusChangeListener { _, isFocused ->
                    viewBinding.cvThumb.focusAnimation(isFocused)
                    if (isFocused) {
                        Utils.show(viewBinding.tvEventTitle)
                        if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < differ.currentList.size) {
                            eventsListener?.onSelectedItem(
                                absoluteAdapterPosition,
                                itemSafe(absoluteAdapterPosition)
                            )
                        }
                    } else Utils.hide(viewBinding.tvEventTitle)
                    vRibbonOverlay?.processFocus(isFocused)
                }
                // Returning false lets the key continue to default handling, such as focus
                // movement, after the listener has been told.
                setOnKeyListener { _, _, event ->
                    if (event?.action == KeyEvent.ACTION_DOWN) eventsListener?.onKey(event)
                    return@setOnKeyListener false
                }
            }
        }

        /**
         * The time badge is bound before the overlays because bindPosterOverlays checks whether
         * tvEventTime is visible.
         */
        fun bind(data: EventDataFireStore.NextEvent) {
            ImageProxy.loadImage(
                context,
                data.image?.landscape_title ?: "",
                thumbWidth,
                thumbHeight,
                viewBinding.ivThumb
            )
            viewBinding.tvEventTitle.text = data.title ?: ""
            bindEventTime(data)
            bindPosterOverlays(data)
        }

        fun resumeEventTime(data: EventDataFireStore.NextEvent) {
            bindEventTime(data)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            stopCountDown()
        }

        fun stopCountDown() {
            // Locking on the synchronized list uses the same lock as its add and remove, so this
            // iteration cannot interleave with an add from another thread; the match is by
            // identity.
            synchronized(countDownTimers) {
                // Only this holder's own timer is removed
                val iterator = countDownTimers.iterator()
                while (iterator.hasNext()) {
                    // With no timer on this holder the entry compares against null and nothing is
                    // removed.
                    if (iterator.next() === eventCountDownTimer) {
                        iterator.remove()
                        break
                    }
                }
                // The holder keeps its reference after stop, which stays harmless because stop
                // only cancels and clears the inner timer.
                eventCountDownTimer?.stop()
            }
        }

        private fun bindEventTime(data: EventDataFireStore.NextEvent) {
            // The icon starts hidden on every bind so a recycled row does not show the previous
            // row's badge, and the row's earlier countdown is stopped and dropped from the list.
            Utils.hide(ivEventTime)
            stopCountDown()
            // Only the three listed type strings get a badge, and every other type hides the badge
            // views.
            when (data.type) {
                "livetv", "event", "eventtv" -> {
                    val eventState = data.status()
                    when (eventState) {
                        // The event has not started yet, show the countdown to its start
                        1 -> {
                            // startTime is in seconds, so 1_000 becomes 1_000_000 ms; diff is the
                            // milliseconds left, and an empty formatted string hides the badge.
                            val time = TimeUnit.SECONDS.toMillis(data.startTime())
                            val diff = time - System.currentTimeMillis()
                            val timeStart = getStartTime(time, diff)
                            Logger.debug("checkAndStartCountDown: $timeStart")
                            if (timeStart.isNotEmpty()) {
                                bindEventTimeText(
                                    timeStart,
                                    timeEventBackground,
                                    R.drawable.bg_event_live_time_default
                                )
                                // When the countdown ends, the row stops its own timer and rebinds
                                // with the same data, so status() picks the next badge state.
                                val timer = EventCountDownTimer(
                                    data.id ?: "",
                                    time,
                                    WeakReference(viewBinding),
                                    {
                                        stopCountDown()
                                        bindEventTime(data)
                                    },
                                    timeEventBackground
                                )
                                // Registered before start so stopCountDown can find it, then
                                // stored on the holder as its current timer.
                                countDownTimers.add(timer)
                                timer.start()
                                eventCountDownTimer = timer
                            } else hideEventViews()
                        }

                        2 -> {
                            // A non-empty label_event is shown in white on the live-label
                            // background; an empty one hides the badge.
                            if (!data.label_event.isNullOrEmpty()) {
                                bindEventTimeText(
                                    data.label_event,
                                    liveLabelBackground,
                                    R.drawable.bg_event_live_default,
                                    true
                                )
                            } else hideEventViews()
                        }

                        3 -> {
                            bindEventTimeText(
                                context.getString(R.string.text_end_event),
                                timeEventBackground,
                                R.drawable.bg_event_live_time_default
                            )
                        }

                        else -> hideEventViews()
                    }
                }

                else -> hideEventViews()
            }
        }

        private fun hideEventViews() {
            Utils.hide(tvEventTime)
            Utils.hide(ivEventTime)
            Utils.hide(vEventTime)
        }

        private fun bindEventTimeText(
            text: String,
            background: String,
            defaultBackground: Int,
            isLabelEvent: Boolean = false
        ) {
            tvEventTime?.apply {
                // "00:00:00" is shown as empty text; label text uses color_white, and time text
                // uses color_white_87.
                setText(if (text == "00:00:00") "" else text)

                setTextColor(
                    if (isLabelEvent) ContextCompat.getColor(
                        this@NextEventAdapter.context,
                        R.color.color_white
                    ) else ContextCompat.getColor(this@NextEventAdapter.context, R.color.color_white_87)
                )
                Utils.show(this)
                bindBackgroundImageEvent(
                    ivEventTime,
                    background,
                    defaultBackground
                )
            }
            // The container is shown last, once its text and icon are set.
            vEventTime?.let { Utils.show(it) }
        }

        private fun bindPosterOverlays(event: EventDataFireStore.NextEvent) {
            // The stub is inflated only for events that have overlays; if the cast fails,
            // vRibbonOverlay keeps its earlier value. A row without overlays hides an overlay view
            // inflated by an earlier bind.
            if (!event.poster_overlays.isNullOrEmpty()) {
                (Utils.safeInflate(vtRibbonOverlay) as? PosterOverlayView)?.let {
                    vRibbonOverlay = it
                }
                vRibbonOverlay?.setAndCreateOverlays(
                    event.poster_overlays?.convertToListPosterOverlay(userInfoGroups)
                        ?: listOf(),
                    PosterSize.SMALL_HORIZONTAL,
                    buildList {
                        // The list holds Position.BottomLeft only when the time badge is showing,
                        // so the result depends on bindEventTime having run first.
                        if (tvEventTime?.let { Utils.isShow(it) } == true)
                            add(Position.BottomLeft)
                    }
                )
            } else vRibbonOverlay?.let { Utils.hide(it) }
        }
    }
}
