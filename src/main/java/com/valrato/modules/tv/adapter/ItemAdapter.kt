/*
 * Renders one horizontal or vertical row of content cards for a TV home screen. The row's Type
 * picks the card layout, the thumbnail image and size, and which extras are bound: ribbons, lock,
 * rank badge, time shift, playlist count, watch progress, event badge and poster overlays. Items
 * come from an AsyncListDiffer. When looping is on, the count is Int.MAX_VALUE and every adapter
 * position is folded back onto the real list with a modulo. Live event badges run per-row
 * countdown timers, which are kept in one synchronized list that the host can start or stop as a
 * group. Holders observe an optional Lifecycle and clean up their timers and expand animations
 * when detached.
 */
package com.valrato.modules.tv.adapter

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImageView
import com.valrato.modules.image.loadImageWithPlaceholder
import com.valrato.modules.tv.ConstantsKt.BLOCK_TYPE_DONT_SHOW_CONTENT
import com.valrato.modules.tv.R
import com.valrato.modules.tv.bindBackgroundImageEvent
import com.valrato.modules.tv.createContents
import com.valrato.modules.tv.enableProgressBar
import com.valrato.modules.tv.getStartTime
import com.valrato.modules.tv.processEventType
import com.valrato.modules.tv.updateTimeStart
import com.valrato.modules.tv.validStringTimeStart
import com.valrato.modules.tv.adapter.new_.ActorAdapter
import com.valrato.modules.tv.view.BottomProgressLayout
import com.valrato.modules.tv.view.ribbon_overlay.models.Position
import com.valrato.modules.tv.view.ribbon_overlay.models.PosterSize
import com.valrato.modules.tv.view.ribbon_overlay.ui.PosterOverlayView
import com.valrato.modules.ui.tv.ICardView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.invisible
import com.valrato.modules.util.Utils.isShow
import com.valrato.modules.util.Utils.safeInflate
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.log.Logger
import java.lang.ref.WeakReference
import java.util.Collections
import logcat.logcat

/**
 * loopItems can be switched later through updateLoopItems, and lifecycle may be null, in which
 * case holders are never registered as observers.
 */
class ItemAdapter(
    context: Context, type: Type, private var loopItems: Boolean = true,
    private val lifecycle: Lifecycle? = null
) : IAdapter<Item, ItemAdapter.ItemViewHolder>() {

    private val appContext: Context = context
    private val itemType: Type = type

    /**
     * Adapter-wide list of live countdowns. bindEventType adds each timer here and holders remove
     * their own; startCountDowns and stopCountDowns walk the whole list under its lock.
     */
    private val timers by lazy { createTimerList() }
    /**
     * A single list instance handed to createContents for every expanded coming card, so all rows
     * share it rather than allocating a new one.
     */
    private val contents by lazy { createContentList() }

    /**
     * Created lazily because it needs this adapter as its update callback, which is only fully
     * built after construction.
     */
    override val differ: AsyncListDiffer<Item> by lazy {
        createDiffer()
    }

    /**
     * Each pixel size below is read once from appContext resources on first access and then cached
     * for the adapter's life, so binds do not hit resources repeatedly.
     */
    val dimen150sdp by lazy { dimenOf150sdp() }
    val dimen133sdp by lazy { dimenOf133sdp() }
    /**
     * Depends on itemType through computeItemWidth, so one adapter instance always uses one card
     * width.
     */
    val itemWidth by lazy { itemWidthOf() }
    /**
     * Height of the thumbnail load requests, taken from computeItemHeight for this adapter's Type.
     */
    val thumbHeight by lazy { itemHeightOf() }
    val dimen284sdp by lazy { dimenOf284sdp() }
    /**
     * Collapsed width of a VerticalComing card; collapse animates the thumbnail back to this
     * width.
     */
    val comingItemWidth by lazy { comingItemWidthOf() }
    val dimen2sdp by lazy { dimenOf2sdp() }
    val blockMargin by lazy { blockMarginOf() }
    val dimen44sdp by lazy { dimenOf44sdp() }
    val dimen120sdp by lazy { dimenOf120sdp() }
    val dimen72sdp by lazy { dimenOf72sdp() }
    val dimen35sdp by lazy { dimenOf35sdp() }
    val dimen43sdp by lazy { dimenOf43sdp() }
    val dimen32sdp by lazy { dimenOf32sdp() }
    val dimen64sdp by lazy { dimenOf64sdp() }
    val ribbonHeight by lazy { ribbonHeightOf() }
    val dimen130sdp by lazy { dimenOf130sdp() }
    val dimen9sdp by lazy { dimenOf9sdp() }
    val dimen27sdp by lazy { dimenOf27sdp() }

    /**
     * Selects the row layout in onCreateViewHolder, the card width and height, the thumbnail field
     * and placeholder, and which optional features bind.
     */
    sealed interface Type {
        object Horizontal : Type
        object HorizontalCategory : Type
        object SquareSlider : Type
        object HorizontalHighlight : Type
        object HorizontalNew : Type
        object HorizontalHot : Type
        object HorizontalApp : Type
        object HorizontalHighlightLiveTv : Type
        object Vertical : Type
        object Circle : Type
        object VerticalRank : Type
        object VerticalComing : Type
        object VerticalMedium : Type
    }

    /**
     * Picks both the text getRibbonText reads and the ImageView getRibbonView returns.
     */
    sealed interface Ribbon {
        object New : Ribbon
        object Payment : Ribbon
    }

    /**
     * Drives one row's live event countdown. The binding is held weakly, so a collected view is
     * simply not updated. When the countdown finishes or its text stops being valid, onEnd is
     * invoked so the caller can rebind the badge.
     */
    class EventCountDownTimer(
        val id: String, private var endTimeMillis: Long,
        private val viewBinding: WeakReference<ItemViewBinding>, private val onEnd: () -> Unit,
        private val backgroundConfig: String = ""
    ) {

        /**
         * Null until start succeeds and again after stop; start reuses the field so only one
         * platform timer runs per instance.
         */
        private var countDownTimer: CountDownTimer? = null

        /**
         * Restarting is allowed: startCountDowns and onViewAttachedToWindow call this again on
         * timers already running or stopped.
         */
        fun start() {
            if (endTimeMillis > System.currentTimeMillis()) {
                // Cancels any earlier platform timer first, so a second start never leaves two
                // timers ticking into the same view.
                countDownTimer?.cancel()
                val countDownIntervalMillis = 1000L
                // Remaining time from now, for example an end 90 000 ms ahead gives a 90 000 ms
                // timer that ticks about every 1000 ms.
                val milliSecond = endTimeMillis - System.currentTimeMillis()
                countDownTimer = object : CountDownTimer(milliSecond, countDownIntervalMillis) {
                    override fun onTick(millisUntilFinished: Long) {
                        // The label is built from the end time and the time still left, and each
                        // tick replaces the previous one.
                        val textStart = getStartTime(endTimeMillis, millisUntilFinished)
                        Logger.debug("checkAndStartCountDown: $textStart")
                        // A label that fails validation ends the countdown early through onEnd
                        // instead of showing bad text.
                        if (validStringTimeStart(textStart)) {
                            viewBinding.get()?.apply {
                                tvEventTime?.updateTimeStart(textStart)
                                // The background image is bound again on each tick together with
                                // the text, using the configured background or the default
                                // drawable as fallback.
                                tvEventTime?.bindBackgroundImageEvent(
                                    this@EventCountDownTimer.viewBinding.get()?.ivEventTime,
                                    backgroundConfig,
                                    R.drawable.bg_event_live_time_default
                                )
                            }
                        } else {
                            onEnd.invoke()
                        }
                    }

                    // Also reached without any tick if the timer runs out, so onEnd can fire from
                    // either onTick or here.
                    override fun onFinish() {
                        onEnd.invoke()
                    }
                }
                countDownTimer?.start()
            } else {
                // An end time already past skips the timer entirely and reports the end at once,
                // synchronously inside start.
                onEnd.invoke()
            }
        }

        /**
         * Cancel does not trigger onFinish, so stopping never calls onEnd; the instance can be
         * started again later.
         */
        fun stop() {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Inner so it can read itemType, eventsListener and the cached sizes. It implements
     * DefaultLifecycleObserver so that onStop can halt its countdown; onCreateViewHolder and
     * onViewAttachedToWindow register it and onViewDetachedFromWindow unregisters it.
     */
    inner class ItemViewHolder(val viewBinding: ItemViewBinding) : RecyclerView.ViewHolder(viewBinding.root),
        DefaultLifecycleObserver {

        /**
         * The timer bound to this row's event badge. stopCountDown removes it from the shared list
         * but keeps this reference, so a re-attach can restart it; bindEventType clears it.
         */
        var eventCountDownTimer: EventCountDownTimer? = null
        /**
         * The running expand or collapse animation. Only one is kept, and each new one cancels the
         * previous through stopComingAnimator.
         */
        var comingAnimator: ValueAnimator? = null

        /**
         * One actor adapter per holder, created on first use; it is attached in init only when the
         * layout has hgvNewActor.
         */
        val actorAdapter by lazy {
            createActorAdapter()
        }

        init {
            viewBinding.hgvNewActor?.adapter = actorAdapter
            // Focus fans out in a fixed order: the unfiltered listener, the card's focus
            // animation, overlay and history focus states, coming-card expand or collapse, then
            // the position-tagged listener calls.
            viewBinding.root.setOnFocusChangeListener { view, hasFocus ->
                eventsListener?.onFocusChangeNoneFilter(view, hasFocus, item(absoluteAdapterPosition))
                if (viewBinding.cvThumb is ICardView) {
                    (viewBinding.cvThumb as ICardView).focusAnimation(hasFocus)
                }
                // VerticalComing cards resize on focus instead, so their overlay focus state is
                // not driven here.
                if (itemType != Type.VerticalComing) {
                    viewBinding.vRibbonOverlay?.processFocus(hasFocus)
                }
                viewBinding.vHistory?.processFocus(hasFocus)
                if (itemType == Type.VerticalComing) {
                    if (hasFocus) {
                        // Focus gain starts a delayed expand and focus loss a collapse; itemSafe
                        // returns a blank Item for an invalid position, and its empty idToPlay
                        // makes both calls return early.
                        expandComingView(itemSafe(absoluteAdapterPosition))
                    } else {
                        collapseComingView(itemSafe(absoluteAdapterPosition))
                    }
                }
                // Types in BLOCK_TYPE_DONT_SHOW_CONTENT skip these callbacks. The view's tag is
                // set to the folded display position before each call so listeners can read it.
                if (!BLOCK_TYPE_DONT_SHOW_CONTENT.contains(itemType)) {
                    val position = toDisplayPosition(absoluteAdapterPosition)
                    eventsListener?.onFocusChange(view.also { it.tag = position }, hasFocus)
                    eventsListener?.onFocusChange(
                        view.also { it.tag = position },
                        hasFocus,
                        item(absoluteAdapterPosition)
                    )
                }
            }
            // A click is ignored while the root's tag equals that marker string. Otherwise the
            // position is bounds-checked against itemCount, folded to the real list, and a blank
            // Item is sent if the lookup fails.
            viewBinding.root.setOnClickListener { view ->
                if (view.tag != "processOnKey") {
                    val count = itemCount
                    val adapterPosition = absoluteAdapterPosition
                    if (adapterPosition >= 0 && adapterPosition < count) {
                        val position = toDisplayPosition(absoluteAdapterPosition)
                        eventsListener?.onClickedItem(position, item(position) ?: Item())
                    }
                }
            }
            // Same guard and position folding as the click; returning true consumes the long press
            // in every case.
            viewBinding.root.setOnLongClickListener { view ->
                if (view.tag != "processOnKey") {
                    val count = itemCount
                    val adapterPosition = absoluteAdapterPosition
                    if (adapterPosition >= 0 && adapterPosition < count) {
                        val position = toDisplayPosition(absoluteAdapterPosition)
                        eventsListener?.onLongClickedItem(position, item(position) ?: Item())
                    }
                }
                true
            }
        }

        /**
         * Order matters: bindPosterOverlay runs last because getOverlayPositions reads the
         * visibility that the lock, time shift, playlist and event steps have just set.
         */
        fun bind(holder: ItemViewHolder, data: Item) {
            bindThumb(viewBinding, data, viewBinding.cvThumb)

            // Bind ribbon
            viewBinding.showRibbon(data, Ribbon.Payment)

            // Bind lock
            updateLockIcon(viewBinding, data)

            // Bind new content
            bindNewContent(viewBinding, data, actorAdapter)

            // Bind rank
            bindRankImage(viewBinding, data, absoluteAdapterPosition)

            // Bind time shift
            bindTimeShift(viewBinding, data)

            // Bind playlist
            bindPlaylist(viewBinding, data)

            // Bind progress
            bindHistoryProgress(viewBinding, data)

            // Bind event
            bindEventType(this, data)

            // Bind poster overlay
            bindPosterOverlay(viewBinding, data)
        }

        /**
         * Shrinks an expanded coming card back to comingItemWidth over 500 ms with no delay. The
         * expanded widgets are hidden and the vertical image loaded as soon as the animation
         * starts.
         */
        fun collapseComingView(item: Item) {
            // Blank items, such as those from an invalid position, have no idToPlay and leave the
            // card unchanged.
            if (item.idToPlay.isEmpty()) return
            stopComingAnimator()
            // Starts from the thumbnail's current laid-out width, so a half-finished expand
            // collapses smoothly from wherever it stopped.
            comingAnimator = ValueAnimator.ofInt(viewBinding.ivThumb.width, comingItemWidth)
            // The player area is hidden right away rather than after the animation ends.
            viewBinding.flPlayerContainer.invisible()
            comingAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                    viewBinding.tvComingDate.hide()
                    viewBinding.llComingContent.hide()
                    viewBinding.btComingContent.hide()
                    viewBinding.ivComingTitle.hide()
                    viewBinding.tvComingTitle.hide()
                    viewBinding.vBackground.hide()

                    // The image is requested at the collapsed size so it matches the width the
                    // card ends at.
                    ImageProxy.loadImageWithPlaceholder(
                        context = appContext,
                        imageUrl = item.verticalImage ?: "",
                        width = comingItemWidth,
                        height = thumbHeight,
                        viewTarget = viewBinding.ivThumb,
                        placeholder = R.drawable.image_default_thumb_vertical_coming,
                    )
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            // Cancel runs both the cancel and the end callback, so the end callback skips a
            // cancelled collapse and onCollapseView is reported once.
            comingAnimator?.apply {
                var collapseCancelled = false
                doOnEnd {
                    if (!collapseCancelled) {
                        eventsListener?.onCollapseView(viewBinding, item(absoluteAdapterPosition))
                    }
                }
                doOnCancel {
                    collapseCancelled = true
                    eventsListener?.onCollapseView(viewBinding, item(absoluteAdapterPosition))
                }
                // Every animation frame writes the interpolated width into the thumbnail's layout
                // params, which triggers a relayout.
                addUpdateListener { animator ->
                    val newWidth = animator.animatedValue as Int
                    viewBinding.ivThumb.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = newWidth
                    }
                }
                duration = 500
                start()
            }
        }

        /**
         * Grows a focused coming card to the 284sdp width after a 2000 ms delay over 500 ms. Once
         * it finishes at full width, the date, content line, reminder button and title are filled
         * in. A focus loss during the delay cancels it via collapseComingView.
         */
        fun expandComingView(item: Item) {
            if (item.idToPlay.isEmpty()) return
            stopComingAnimator()
            // Animates from the current width, so an expand that follows an unfinished collapse
            // continues from that point.
            comingAnimator = ValueAnimator.ofInt(viewBinding.ivThumb.width, dimen284sdp)
            // The player container appears at once and is hidden again by the cancel hook below if
            // the expand is cut short.
            viewBinding.flPlayerContainer.show()
            comingAnimator?.doOnStart {
                // The horizontal image is requested at the expanded width and the current
                // thumbnail height.
                ImageProxy.loadImageWithPlaceholder(
                    context = appContext,
                    imageUrl = item.horizontalImage ?: "",
                    width = dimen284sdp,
                    height = thumbHeight,
                    viewTarget = viewBinding.ivThumb,
                    placeholder = R.drawable.image_default_thumb_coming_expand,
                )
            }
            comingAnimator?.addListener(object : Animator.AnimatorListener {
                // Set by onAnimationCancel and read in onAnimationEnd. Each expand creates a new
                // listener object, so the flag never carries over between animations.
                private var cancelled = false

                override fun onAnimationStart(animation: Animator) {

                }

                // Cancelling an Animator also fires onAnimationEnd, so a cancelled expand is
                // skipped here. The width test keeps an expand still at or below comingItemWidth
                // from showing the expanded title, date and button.
                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled && viewBinding.ivThumb.width > comingItemWidth) {
                        animation.logcat { "Coming -> Expand -> End" }
                        eventsListener?.onExpandView(
                            viewBinding,
                            item(absoluteAdapterPosition)
                        )

                        // The date line shows shortDes only when it is non-empty; otherwise the
                        // text is cleared and the view hidden.
                        if (item.shortDes?.isNotEmpty() == true) {
                            viewBinding.tvComingDate?.text = item.shortDes
                            viewBinding.tvComingDate?.show()
                        } else {
                            viewBinding.tvComingDate?.text = ""
                            viewBinding.tvComingDate.hide()
                        }

                        // The content line is rebuilt from the item at the holder's current
                        // position, not from the captured item, and uses the adapter's shared
                        // contents list.
                        viewBinding.llComingContent?.refresh(
                            contents = itemSafe(absoluteAdapterPosition).createContents(
                                contents = contents
                            ).orEmpty(),
                            concatType = "dot_v2"
                        )

                        viewBinding.llComingContent.show()
                        viewBinding.vBackground.show()

                        // The reminder button text and its start icon depend on isSubscribed, so a
                        // subscribed item shows the already-set state.
                        if (item.isSubscribed) {
                            viewBinding.btComingContent?.text =
                                appContext.getString(R.string.text_has_warning_for_me)
                            viewBinding.btComingContent?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    appContext,
                                    R.drawable.ic_check_coming
                                ), null, null, null
                            )
                        } else {
                            viewBinding.btComingContent?.text =
                                appContext.getString(R.string.text_warning_for_me)
                            viewBinding.btComingContent?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    appContext,
                                    R.drawable.ic_notification_normal
                                ), null, null, null
                            )
                        }

                        viewBinding.btComingContent.show()

                        // A title image, loaded at its natural size with zero width and height,
                        // replaces the text title; without one the Vietnamese title text is shown.
                        if (item.titleImage?.isNotEmpty() == true) {
                            ImageProxy.loadImageWithPlaceholder(
                                context = appContext,
                                imageUrl = item.titleImage ?: "",
                                width = 0,
                                height = 0,
                                viewTarget = viewBinding.ivComingTitle,
                            )
                            viewBinding.tvComingTitle.hide()
                            viewBinding.ivComingTitle.show()
                        } else {
                            viewBinding.ivComingTitle.hide()
                            viewBinding.tvComingTitle?.text = item.titleVie
                            viewBinding.tvComingTitle.show()
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            comingAnimator?.apply {
                // A cancelled expand hides the player area it showed at start.
                doOnCancel {
                    viewBinding.flPlayerContainer.invisible()
                }
                addUpdateListener { animator ->
                    val newWidth = animator.animatedValue as Int
                    viewBinding.ivThumb.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = newWidth
                    }
                }
                duration = 500
                // The delay keeps brief focus passes from expanding cards; a cancel during the
                // delay stops it before any width change.
                startDelay = 2000
                start()
            }
        }

        /**
         * A stopped lifecycle halts this row's countdown; it is restarted by a later attach or by
         * startCountDowns.
         */
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            stopCountDown()
        }

        /**
         * Update listeners are removed before cancelling so the cancel cannot push another width.
         * Cancelling still fires the cancel and end hooks, so a collapse reports onCollapseView
         * and an expand hides its player area.
         */
        fun stopComingAnimator() {
            comingAnimator?.removeAllUpdateListeners()
            comingAnimator?.cancel()
            comingAnimator = null
        }

        fun stopCountDown() {
            // Iterating a Collections.synchronizedList needs a manual lock on the list itself, and
            // the timers list is that lock. Entries are matched by identity, so only this row's
            // own timer is removed even when several share an id.
            synchronized(getCountDownTimers()) {
                val iterator = getCountDownTimers().iterator()
                while (iterator.hasNext()) {
                    val timer = iterator.next()
                    if (timer === eventCountDownTimer) {
                        iterator.remove()
                        break
                    }
                }
                // The timer is stopped but the field is left set, so onViewAttachedToWindow can
                // find it and resume it.
                eventCountDownTimer?.stop()
            }
        }
    }

    /**
     * Rows are matched by id, and a matched row is redrawn when Item equality says its contents
     * changed.
     */
    private fun createDiffer(): AsyncListDiffer<Item> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Items sharing an id count as the same row, so only a content change triggers a
                // rebind of that row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem == newItem
            }
        })
    }

    /**
     * Exposes the shared synchronized list; callers that iterate it must lock on this same object.
     */
    fun getCountDownTimers() = timers

    private fun createActorAdapter(): ActorAdapter {
        return ActorAdapter(appContext = appContext)
    }

    /**
     * Fills a HorizontalNew card: title image or text, description, a content line of at most five
     * entries, and up to four actors.
     */
    private fun onBindNewContent(
        viewBinding: ItemViewBinding,
        item: Item,
        actorAdapter: ActorAdapter
    ) {

        // A missing or empty title image falls back to the text title, and the two views are never
        // both shown.
        if (item.titleImage.isNullOrEmpty()) {
            viewBinding.tvNewTitle?.text = item.titleVie
            viewBinding.tvNewTitle.show()
            viewBinding.ivNewTitleImage.hide()
        } else {
            // The title image is loaded at 130sdp wide with height 0.
            ImageProxy.loadImageView(
                context = appContext,
                imageUrl = item.titleImage ?: "",
                width = dimen130sdp,
                height = 0,
                viewTarget = viewBinding.ivNewTitleImage,
            )
            viewBinding.ivNewTitleImage.show()
            viewBinding.tvNewTitle.hide()
        }

        viewBinding.tvNewDes?.text = item.des

        // A fresh list is passed each time here, unlike the shared contents list used by coming
        // cards, and the result is cut to its first five entries.
        viewBinding.llNewContent?.refresh(
            item.createContents(
                contents = ArrayList(),
                isNewContent = true
            )?.take(5).orEmpty(),
            concatType = "dot_v2"
        )

        // Layouts without the actor grid skip the filter. Otherwise people whose type equals that
        // label, ignoring case, are kept, up to four; a null people list passes null to refresh.
        if (viewBinding.hgvNewActor != null) {
            val actors = item.people?.filter {
                it.type.equals(other = "diễn viên", ignoreCase = true)
            }?.take(4)
            actorAdapter.refresh(actors)
        }
    }

    /**
     * Only VerticalRank rows show a rank badge; it is loaded from a drawable resource id at 43sdp
     * by 35sdp.
     */
    private fun bindRankImage(viewBinding: ItemViewBinding, item: Item, position: Int) {
        if (itemType == Type.VerticalRank) {
            // Ranks repeat every ten positions: position 0 shows rank 1 and position 13 shows rank
            // 4. In a looping list the position is first folded onto the real list. NO_POSITION
            // (-1) gives 0, which maps to -1 and loads nothing.
            val resId = when ((toDisplayPosition(position) % 10) + 1) {
                // The when maps exactly the values 1 to 10 to drawables; every other result
                // becomes -1.
                1 -> R.drawable.image_rank_1
                2 -> R.drawable.image_rank_2
                3 -> R.drawable.image_rank_3
                4 -> R.drawable.image_rank_4
                5 -> R.drawable.image_rank_5
                6 -> R.drawable.image_rank_6
                7 -> R.drawable.image_rank_7
                8 -> R.drawable.image_rank_8
                9 -> R.drawable.image_rank_9
                10 -> R.drawable.image_rank_10
                else -> -1
            }

            if (resId != -1) {
                viewBinding.ivRank.show()
                ImageProxy.loadImageWithPlaceholder(
                    context = appContext,
                    imageUrl = resId,
                    width = dimen43sdp,
                    height = dimen35sdp,
                    viewTarget = viewBinding.ivRank,
                )
            }
        }
    }

    /**
     * Height comes from the Type-specific resource selected in computeItemHeight.
     */
    private fun itemHeightOf(): Int {
        return computeItemHeight()
    }

    private fun dimenOf150sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._150sdp)
    }

    /**
     * The same resource computeItemWidth returns for VerticalComing, so a collapsed coming card
     * returns to its normal width.
     */
    private fun comingItemWidthOf(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.block_vertical_coming_item_width)
    }

    private fun dimenOf284sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._284sdp)
    }

    private fun dimenOf133sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._133sdp)
    }

    private fun dimenOf2sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._2sdp)
    }

    private fun dimenOf9sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._9sdp)
    }

    private fun dimenOf27sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._27sdp)
    }

    private fun itemWidthOf(): Int {
        return computeItemWidth()
    }

    private fun dimenOf130sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._130sdp)
    }

    private fun blockMarginOf(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.block_margin)
    }

    private fun dimenOf44sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._44sdp)
    }

    private fun dimenOf120sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._120sdp)
    }

    private fun dimenOf72sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._72sdp)
    }

    private fun dimenOf35sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._35sdp)
    }

    private fun dimenOf43sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._43sdp)
    }

    private fun dimenOf32sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._32sdp)
    }

    private fun dimenOf64sdp(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen._64sdp)
    }

    private fun ribbonHeightOf(): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.block_height_ribbon)
    }

    /**
     * Only HorizontalNew rows carry the extra new-content widgets, so other types skip this
     * entirely.
     */
    fun bindNewContent(viewBinding: ItemViewBinding, item: Item, actorAdapter: ActorAdapter) {
        if (itemType == Type.HorizontalNew) {
            onBindNewContent(viewBinding, item, actorAdapter)
        }
    }

    /**
     * Returns the URL of the ribbon image to load or an empty string for none. For HorizontalNew
     * the New ribbon is always empty, and the Payment ribbon shows ribbonPayment only when
     * ribbonTopLeft is set. For example, a HorizontalNew item with ribbonTopLeft null gives "",
     * while a Vertical item gives its ribbonPayment.
     */
    fun getRibbonText(item: Item, ribbon: Ribbon): String? {
        return if (ribbon == Ribbon.New) {
            if (itemType == Type.HorizontalNew) {
                ""
            } else {
                item.ribbonNew
            }
        } else {
            if (itemType == Type.HorizontalNew) {
                if (item.ribbonTopLeft.isNullOrEmpty()) {
                    ""
                } else {
                    item.ribbonPayment
                }
            } else {
                item.ribbonPayment
            }
        }
    }

    /**
     * Poster overlays are placed only in corners not already taken, so this must run after the
     * views read by getOverlayPositions have been bound.
     */
    fun bindPosterOverlay(viewBinding: ItemViewBinding, item: Item) {
        if (item.posterOverlay.isNotEmpty()) {
            // If the stub gives back a PosterOverlayView, that view becomes the row's overlay;
            // otherwise the existing one, if any, is reused.
            val view = viewBinding.vtRibbonOverlay.safeInflate() as? PosterOverlayView
            view?.let {
                viewBinding.vRibbonOverlay = it
            }

            viewBinding.vRibbonOverlay?.setAndCreateOverlays(
                overlays = item.posterOverlay,
                posterSize = PosterSize.fromType(itemType),
                positionFilter = getOverlayPositions(viewBinding)
            )

            // On rank cards the overlay follows the parent's pressed or focused state and runs its
            // own state-list animator from scale_normal, so it moves together with the card.
            if (itemType == Type.VerticalRank) {
                val currentOverlay = viewBinding.vRibbonOverlay
                currentOverlay?.let {
                    it.isDuplicateParentStateEnabled = true

                    it.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                        it.context,
                        R.animator.scale_normal
                    )
                }
            }
        } else {
            // Rows without overlays hide the view left by an earlier bind of a recycled holder.
            viewBinding.vRibbonOverlay?.hide()
        }
    }

    /**
     * Any non-New ribbon maps to the payment image view.
     */
    fun getRibbonView(viewBinding: ItemViewBinding, ribbon: Ribbon): ImageView? {
        return if (ribbon == Ribbon.New) viewBinding.ivRibbonNew else viewBinding.ivRibbonPayment
    }

    /**
     * A playlist badge shows only for vod_playlist items with at least one video; every other row
     * hides any badge a recycled holder still has.
     */
    fun bindPlaylist(viewBinding: ItemViewBinding, item: Item) {
        if (item.type == "vod_playlist" && item.totalVideoInPlaylist > 0) {
            // The inflated view is taken as the container only when it is a ViewGroup.
            viewBinding.vtPlaylist.safeInflate()?.let {
                if (it is ViewGroup)
                    viewBinding.vPlaylistContainer = it
            }

            // The count text view is looked up once inside the container and cached on the binding
            // for later binds.
            if (viewBinding.tvPlaylistTotalVideo == null) {
                viewBinding.tvPlaylistTotalVideo =
                    viewBinding.vPlaylistContainer?.findViewById(R.id.tv_playlist_total_video)
            }
            viewBinding.tvPlaylistTotalVideo?.text = appContext.getString(
                R.string.text_playlist_videos_count, item.totalVideoInPlaylist
            )
            viewBinding.vPlaylistContainer.show()

            val ivThumb = viewBinding.vPlaylistContainer?.findViewById<ImageView>(
                R.id.iv_playlist_background
            )

            // Bind background event
            viewBinding.tvPlaylistTotalVideo.bindBackgroundImageEvent(
                ivBackground = ivThumb,
                imageUrl = item.iconImageLiveTime,
                drawable = R.drawable.bg_event_live_time_default,
                cornerRadius = appContext.resources.getDimensionPixelSize(R.dimen._10sdp)
            )
        } else {
            viewBinding.vPlaylistContainer.hide()
        }
    }

    /**
     * Each Type maps to its own height resource; Horizontal, HorizontalCategory and
     * HorizontalHighlight share one. SquareSlider reads the square slider width resource, so its
     * height and width are the same value.
     */
    private fun computeItemHeight(): Int {
        return when (itemType) {
            Type.Horizontal -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_item_height)
            }

            Type.HorizontalCategory -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_item_height)
            }

            Type.HorizontalHighlight -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_item_height)
            }

            Type.HorizontalHighlightLiveTv -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_highlight_live_tv_item_height)
            }

            Type.HorizontalApp -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_app_item_height)
            }

            Type.HorizontalHot -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_hot_item_height)
            }

            Type.HorizontalNew -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_new_item_height)
            }

            Type.Vertical -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_vertical_item_height)
            }

            Type.Circle -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_circle_item_height)
            }

            Type.VerticalRank -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_vertical_rank_item_height)
            }

            Type.VerticalComing -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_vertical_coming_item_height)
            }

            Type.VerticalMedium -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_vertical_medium_item_height)
            }

            Type.SquareSlider -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_square_slider_item_width)
            }
        }
    }

    /**
     * Width per Type, paired with computeItemHeight; the when covers every Type, so no else branch
     * is needed.
     */
    private fun computeItemWidth(): Int {
        return when (itemType) {
            Type.Horizontal -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_item_width)
            }

            Type.HorizontalCategory -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_item_width)
            }

            Type.HorizontalHighlight -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_item_width)
            }

            Type.HorizontalHighlightLiveTv -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_highlight_live_tv_item_width)
            }

            Type.HorizontalApp -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_app_item_width)
            }

            Type.HorizontalHot -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_hot_item_width)
            }

            Type.HorizontalNew -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_horizontal_new_item_width)
            }

            Type.Vertical -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_vertical_item_width)
            }

            Type.Circle -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_circle_item_width)
            }

            Type.VerticalRank -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_vertical_rank_item_width)
            }

            Type.VerticalComing -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_vertical_coming_item_width)
            }

            Type.VerticalMedium -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_vertical_medium_item_width)
            }

            Type.SquareSlider -> {
                appContext.resources.getDimensionPixelSize(R.dimen.block_square_slider_item_width)
            }
        }
    }

    /**
     * Loads the chosen ribbon image with rounding and shows it, calling the optional callback
     * first. It returns true only when a ribbon was shown; an empty value or a missing view hides
     * it and returns false.
     */
    fun ItemViewBinding.showRibbon(
        data: Item, ribbon: Ribbon, function: (() -> Unit)? = null
    ): Boolean {
        var show = false
        val ribbonValue = getRibbonText(data, ribbon)
        val ribbonView = getRibbonView(this, ribbon)

        if (!ribbonValue.isNullOrEmpty() && ribbonView != null) {
            ImageProxy.loadImageView(
                context = appContext,
                imageUrl = ribbonValue,
                width = 0,
                height = 0,
                viewTarget = ribbonView,
                rounding = true
            )
            function?.invoke()
            ribbonView.show()
            show = true
        } else {
            ribbonView.hide()
        }

        return show
    }

    /**
     * Picks the thumbnail field for this Type and item, then loads it at the card size with a
     * Type-specific placeholder.
     */
    fun bindThumb(binding: ItemViewBinding, data: Item, view: View? = null) {

        // Read before loading so a coming card that is already expanded keeps its horizontal image
        // and 284sdp request width during a rebind.
        val isComing = isComingWithFullWidth(binding.ivThumb)

        binding.ivThumb.contentDescription = data.titleVie

        // View-all entries use a fixed field per Type, and Types not listed get an empty image.
        // For example, a view-all card in a HorizontalHot row uses horizontalTitleImage.
        val image = if (data.id == "view-all") {
            when {
                itemType == Type.Vertical -> {
                    data.verticalImage ?: ""
                }

                itemType == Type.VerticalMedium -> {
                    data.verticalTitleImage ?: ""
                }

                itemType == Type.Horizontal -> {
                    data.horizontalImage ?: ""
                }

                itemType == Type.HorizontalHot -> {
                    data.horizontalTitleImage ?: ""
                }

                itemType == Type.SquareSlider -> {
                    data.squareImage ?: ""
                }

                else -> ""
            }
        } else if (itemType == Type.HorizontalHighlight) {
            // Highlight and the default branch prefer horizontalTitleImage and fall back to
            // horizontalImage when it is null or empty.
            if (!data.horizontalTitleImage.isNullOrEmpty()) {
                data.horizontalTitleImage ?: ""
            } else {
                data.horizontalImage ?: ""
            }
        } else if (itemType == Type.Vertical || itemType == Type.VerticalRank || itemType == Type.VerticalMedium) {
            data.verticalImage ?: ""
        } else if (itemType == Type.VerticalComing) {
            if (isComing) {
                data.horizontalImage ?: ""
            } else {
                data.verticalImage ?: ""
            }
        } else {
            if (!data.horizontalTitleImage.isNullOrEmpty()) {
                data.horizontalTitleImage ?: ""
            } else {
                data.horizontalImage ?: ""
            }
        }

        // A card with neither an id nor an image is hidden but keeps its space; any other case
        // loads, even with an empty image string, so the placeholder shows.
        if (data.id.isEmpty() && image.isEmpty()) {
            binding.ivThumb.invisible()
        } else {
            ImageProxy.loadImageWithPlaceholder(
                context = appContext,
                imageUrl = image,
                width = if (isComing) dimen284sdp else itemWidth,
                height = thumbHeight,
                viewTarget = binding.ivThumb,
                placeholder = when {
                    itemType == Type.HorizontalNew -> {
                        R.drawable.image_default_thumb_new
                    }

                    itemType == Type.HorizontalHot -> {
                        R.drawable.image_default_thumb_hot
                    }

                    itemType == Type.Horizontal || itemType == Type.HorizontalHighlight -> {
                        R.drawable.image_default_thumb_horizontal
                    }

                    itemType == Type.VerticalRank -> {
                        R.drawable.image_default_thumb_vertical_rank
                    }

                    itemType == Type.Vertical -> {
                        R.drawable.image_default_thumb_vertical
                    }

                    itemType == Type.VerticalMedium -> {
                        R.drawable.image_default_thumb_vertical_medium
                    }

                    itemType == Type.VerticalComing -> {
                        if (isComing) {
                            R.drawable.image_default_thumb_coming_expand
                        } else {
                            R.drawable.image_default_thumb_vertical_coming
                        }
                    }

                    itemType == Type.HorizontalApp || itemType == Type.HorizontalHighlightLiveTv -> {
                        R.drawable.image_default_thumb_app
                    }

                    itemType == Type.SquareSlider -> {
                        R.drawable.image_default_thumb_square
                    }

                    else -> -1
                }
            )

            binding.ivThumb.show()
        }


    }

    /**
     * Time-shift text shows only for livetv and event items with a non-empty limit; all other rows
     * hide it.
     */
    fun bindTimeShift(binding: ItemViewBinding, data: Item) {
        if (data.type != "livetv" && data.type != "event") {
            binding.tvTimeShift.hide()
        } else {
            if (data.timeShiftLimit.isEmpty()) {
                binding.tvTimeShift.hide()
            } else {
                binding.tvTimeShift?.text = data.timeShiftLimit
                binding.tvTimeShift.show()
            }
        }
    }

    /**
     * Lists the corners already used by visible badges so poster overlays avoid them. Playlist and
     * time shift both claim BottomRight, so that value can appear twice.
     */
    fun getOverlayPositions(binding: ItemViewBinding): List<Position> {
        val positions = ArrayList<Position>()

        // Only positions taken by a visible view are reported
        fun addIfShown(view: View?, position: Position) {
            if (view?.isShow() == true) {
                positions.add(position)
            }
        }

        addIfShown(binding.tvEventTime, Position.BottomLeft)
        addIfShown(binding.ivLock, Position.MiddleRight)
        addIfShown(binding.vPlaylistContainer, Position.BottomRight)
        addIfShown(binding.tvTimeShift, Position.BottomRight)
        return positions
    }

    /**
     * Shows a watch progress bar when the item enables one. Types in BLOCK_TYPE_DONT_SHOW_CONTENT
     * and layouts without the history stub skip it entirely.
     */
    fun bindHistoryProgress(binding: ItemViewBinding, data: Item) {
        if (BLOCK_TYPE_DONT_SHOW_CONTENT.contains(element = itemType)) return
        if (binding.vtHistory == null) return

        val isEnableProgressBar = data.enableProgressBar()

        if (isEnableProgressBar) {
            val duration = data.durationNumber
            val timeWatched = data.timeWatched

            binding.vtHistory.safeInflate()?.let {
                if (it is BottomProgressLayout)
                    binding.vHistory = it
            }

            // A new view id is generated on every bind.
            binding.vHistory?.id = View.generateViewId()

            // Progress is computed only when duration is positive and the watched time is zero or
            // more; any null or out-of-range value shows an empty bar at 0.
            if (duration != null && duration > 0 && timeWatched != null && timeWatched >= 0) {
                binding.vHistory?.setProgress(
                    progress = Utils.calculateProgress(
                        currentFloat = timeWatched,
                        totalFloat = duration
                    )
                )
            } else {
                binding.vHistory?.setProgress(progress = 0F)
            }

            binding.vHistory?.show()
        } else {
            binding.vHistory.hide()
        }
    }

    /**
     * Compares the thumbnail's current laid-out width, so before layout the width is 0 and this
     * returns false.
     */
    fun isComingWithFullWidth(view: ImageView): Boolean {
        return itemType == Type.VerticalComing && view.width == dimen284sdp
    }

    // Looping lists map the endless adapter position back onto the real list
    fun toDisplayPosition(position: Int): Int {
        return if (loopItems) position % size() else position
    }

    /**
     * Binds the event badge through processEventType, which reports one of four states: a live
     * time, a live countdown label, a plain label, or cleared.
     */
    fun bindEventType(holder: ItemViewHolder, data: Item) {
        // Hides the text, its background image and the container together, so no part of the badge
        // is left behind.
        fun hideEventTime(binding: ItemViewBinding) {
            binding.tvEventTime.hide()
            binding.ivEventTime.hide()
            binding.vEventTime.hide()
        }

        // The row's earlier countdown is dropped before the badge is bound again.
        holder.stopCountDown()
        holder.eventCountDownTimer = null
        holder.viewBinding.ivEventTime.hide()
        // The live-time branch uses white text and the live icon, while the countdown and label
        // branches use the 87% white style with the live-time icon.
        processEventType(
            data = data,
            appContext = appContext,
            onEventTime = { _, textTime ->
                if (!textTime.isNullOrEmpty()) {
                    holder.viewBinding.updateEventTimeAndBackground(
                        textTime,
                        data.iconImageLive,
                        R.drawable.bg_event_live_default,
                        true
                    )
                } else {
                    hideEventTime(holder.viewBinding)
                }
            },
            onEventLiveTime = { endTimeMillis, textLabel ->
                if (textLabel.isNotEmpty()) {
                    holder.viewBinding.updateEventTimeAndBackground(
                        textLabel,
                        data.iconImageLiveTime,
                        R.drawable.bg_event_live_time_default
                    )
                    // Labels containing that substring are shown as they are; all others start a
                    // countdown timer for this row.
                    if (!textLabel.contains(" lúc ")) {
                        val timer = EventCountDownTimer(
                            data.idToPlay,
                            endTimeMillis,
                            WeakReference(holder.viewBinding),
                            {
                                holder.stopCountDown()
                                bindEventType(holder, data)
                            },
                            data.iconImageLiveTime
                        )
                        // The timer is added to the shared list before start, because an end time
                        // already past makes start call onEnd at once, and that callback removes
                        // it again.
                        getCountDownTimers().add(timer)
                        timer.start()
                        holder.eventCountDownTimer = timer
                    }
                } else {
                    hideEventTime(holder.viewBinding)
                }
            },
            onEventLabel = { labelText ->
                holder.viewBinding.updateEventTimeAndBackground(
                    labelText,
                    data.iconImageLiveTime,
                    R.drawable.bg_event_live_time_default
                )
            },
            onEventCleared = {
                hideEventTime(holder.viewBinding)
            }
        )
    }

    /**
     * Resumes every tracked countdown. The list is copied first because a timer whose end has
     * passed calls onEnd inside start, and that removes entries from the list. Any exception is
     * swallowed.
     */
    fun startCountDowns() {
        try {
            synchronized(timers) {
                timers.toList()
                    .forEach {
                        it?.start()
                    }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Cancels every tracked timer but leaves them in the list, so startCountDowns can resume the
     * same set later; stop never calls onEnd, so no rebinds happen here.
     */
    fun stopCountDowns() {
        try {
            synchronized(timers) {
                timers
                    .forEach {
                        it?.stop()
                    }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Fills the event badge text, color and background; a null binding does nothing.
     */
    fun ItemViewBinding?.updateEventTimeAndBackground(
        value: String,
        imageBackground: String,
        errorBackground: Int,
        isEventLive: Boolean = false
    ) {
        val binding = this ?: return
        binding.tvEventTime?.let {
            // A zeroed countdown label shows as blank text instead of 00:00:00.
            it.text = if (value == "00:00:00") {
                ""
            } else {
                value
            }
            it.setTextColor(
                if (isEventLive) {
                    ContextCompat.getColor(appContext, R.color.color_white)
                } else {
                    ContextCompat.getColor(appContext, R.color.color_white_87)
                }
            )
            it.show()
            it.bindBackgroundImageEvent(
                binding.ivEventTime,
                imageBackground,
                errorBackground
            )
        }
        binding.vEventTime?.show()
    }

    /**
     * Changes getItemCount and every position mapping at once; rows already on screen are not
     * rebound here.
     */
    fun updateLoopItems(loopEnable: Boolean) {
        loopItems = loopEnable
    }

    /**
     * The lock icon is only ever shown on HorizontalApp rows whose item is locked; every other row
     * hides it.
     */
    fun updateLockIcon(viewBinding: ItemViewBinding, item: Item) {
        if (itemType == Type.HorizontalApp) {
            if (item.isLock) {
                viewBinding.ivLock.show()
            } else {
                viewBinding.ivLock.hide()
            }
        } else {
            viewBinding.ivLock.hide()
        }
    }

    /**
     * Looping reports Int.MAX_VALUE so the row scrolls without end; an empty list reports 0 in
     * both modes. For example, three items give 3 without looping and Int.MAX_VALUE with it.
     */
    override fun getItemCount(): Int {
        return if (differ.currentList.size > 0) {
            if (loopItems) Int.MAX_VALUE else differ.currentList.size
        } else {
            0
        }
    }

    /**
     * Positions outside 0 until itemCount give null; valid ones are folded onto the real list
     * first.
     */
    override fun item(pos: Int): Item? {
        return if (pos >= 0 && pos < itemCount) differ.currentList[toDisplayPosition(position = pos)] else null
    }

    /**
     * Same lookup as item, but a bad position gives a blank Item so callers can use it without
     * null checks.
     */
    override fun itemSafe(pos: Int): Item {
        return if (pos >= 0 && pos < itemCount) {
            differ.currentList[toDisplayPosition(position = pos)]
        } else {
            Item()
        }
    }

    /**
     * Horizontal and HorizontalHighlight share one layout, and SquareSlider falls into the final
     * else with the square layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = if (itemType == Type.Horizontal || itemType == Type.HorizontalHighlight) {
            ItemViewHolder(
                ItemViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_horizontal,
                        parent,
                        false
                    )
                )
            )
        } else if (itemType == Type.HorizontalCategory) {
            ItemViewHolder(
                ItemViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_horizontal_category,
                        parent,
                        false
                    )
                )
            )
        } else if (itemType == Type.HorizontalHot) {
            ItemViewHolder(
                ItemViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_horizontal_hot,
                        parent,
                        false
                    )
                )
            )
        } else if (itemType == Type.HorizontalNew) {
            ItemViewHolder(
                ItemViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_horizontal_new,
                        parent,
                        false
                    )
                )
            )
        } else if (itemType == Type.HorizontalApp) {
            ItemViewHolder(
                ItemViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_horizontal_app,
                        parent,
                        false
                    )
                )
            )
        } else if (itemType == Type.HorizontalHighlightLiveTv) {
            ItemViewHolder(
                ItemViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_highlight_horizontal_live_tv,
                        parent,
                        false
                    )
                )
            )
        } else if (itemType == Type.Vertical) {
            ItemViewHolder(
                ItemViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_vertical,
                        parent,
                        false
                    )
                )
            )
        } else if (itemType == Type.VerticalRank) {
            ItemViewHolder(
                ItemViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_vertical_rank,
                        parent,
                        false
                    )
                )
            )
        } else if (itemType == Type.VerticalComing) {
            ItemViewHolder(
                ItemViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_vertical_coming,
                        parent,
                        false
                    )
                )
            )
        } else if (itemType == Type.VerticalMedium) {
            ItemViewHolder(
                ItemViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_vertical_medium,
                        parent,
                        false
                    )
                )
            )
        } else if (itemType == Type.Circle) {
            ItemViewHolder(
                ItemViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_circle,
                        parent,
                        false
                    )
                )
            )
        } else {
            ItemViewHolder(
                ItemViewBinding(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.block_item_square,
                        parent,
                        false
                    )
                )
            )
        }

        // Each new holder is registered right away so a lifecycle stop can halt its countdown.
        lifecycle?.addObserver(holder)
        return holder
    }

    /**
     * Only the first payload is read. ShowContent and HideContent fade the card without rebinding,
     * and any other payload does nothing; with no payloads the full two-argument bind runs through
     * the superclass.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                "ShowContent" -> showContent(holder)
                "HideContent" -> hideContent(holder)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The adapter position is folded first, so in a looping row positions far beyond the list
        // size still map onto a real item.
        val item = differ.currentList[toDisplayPosition(position = position)]
        holder.bind(holder = holder, data = item)
    }

    fun showContent(holder: ItemViewHolder) {
        // Fades the whole card to full opacity over one second.
        holder.viewBinding.root.animate().alpha(1F).setDuration(1000).start()
    }

    fun hideContent(holder: ItemViewHolder) {
        holder.viewBinding.root.animate().alpha(0F).setDuration(1000).start()
    }

    /**
     * A detached row stops its countdown and any expand or collapse animation and stops observing
     * the lifecycle; the timer reference stays on the holder.
     */
    override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.stopCountDown()
        holder.stopComingAnimator()
        lifecycle?.removeObserver(holder)
    }

    /**
     * A row that comes back without a rebind observes the lifecycle again and resumes its
     * countdown.
     */
    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        lifecycle?.addObserver(holder)
        val timer = holder.eventCountDownTimer
        // The contains check keeps a timer that is still listed from being added twice; only a
        // timer removed by an earlier detach is added back and restarted.
        if (timer != null && !getCountDownTimers().contains(timer)) {
            getCountDownTimers().add(timer)
            timer.start()
        }
    }

    companion object {
        /**
         * A synchronized list, because timers are added, removed and iterated from several paths;
         * iteration must still lock on the list.
         */
        private fun createTimerList() = Collections.synchronizedList<EventCountDownTimer>(ArrayList())
        private fun createContentList() = ArrayList<Content>()
    }
}
