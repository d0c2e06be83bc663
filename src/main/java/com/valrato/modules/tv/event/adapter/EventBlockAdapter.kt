/*
 * Renders an event screen's blocks: a block whose converted data is a ContentEvent becomes a
 * detail card with banner, title, ribbons, description and follow, buy and play buttons, and every
 * other block gets an UnknowViewHolder. The card holder observes the given Lifecycle and drives a
 * ProcessTimeStateHandler, whose callbacks rewrite the time badge and the buttons as the event
 * changes state. Callers push changes through refreshFollow and refreshLiveTime, which post
 * payloads to position 0 so only part of the card is redrawn. Several holder refreshes read
 * item(0), so the code expects the content card at the first position.
 */
package com.valrato.modules.tv.event.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.valrato.modules.domain.model.event.BlockRelated
import com.valrato.modules.domain.model.event.ContentEvent
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.image.Image
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.adapter.UnknowViewHolder
import com.valrato.modules.tv.bindBackgroundImageEvent
import com.valrato.modules.tv.databinding.BlockUnknowBinding
import com.valrato.modules.tv.databinding.EventContentItemBinding
import com.valrato.modules.tv.event.handler.LiveTimeViewCallback
import com.valrato.modules.tv.event.handler.ProcessTimeStateHandler
import com.valrato.modules.tv.vod.utils.addReadMore
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences

/**
 * Holders read lifecycle and sharedPreferences. Each content holder adds itself as an observer of
 * lifecycle and is removed only when it is recycled.
 */
class EventBlockAdapter(
    val lifecycle: Lifecycle,
    val sharedPreferences: SharedPreferences
) : IAdapter<Block, RecyclerView.ViewHolder>() {

    /**
     * Partial-bind payloads handled by the three-argument onBindViewHolder. Each is sent to
     * position 0 only.
     */
    sealed interface Event {
        object RefreshLiveTime : Event
        object RefreshFollow : Event
    }

    /**
     * The setter is private, so refreshFollow is the public way to change it. updateFollowText
     * reads it to choose the follow or unfollow label and icon.
     */
    var isFollowed = false
        private set(value) {
            // Skipping equal values stops repeated refreshFollow(true) calls from posting
            // redundant payloads.
            if (field == value) return
            field = value
            notifyItemChanged(0, Event.RefreshFollow)
        }

    /**
     * Read once in each ContentViewHolder's init. It must be assigned before holders are created,
     * or those holders' buttons and description get no click listener.
     */
    var eventControlListener: View.OnClickListener? = null
    /**
     * Run when the time handler reports the live state, and processForEndState when it reports the
     * end state. Holders wrap both in lambdas, so a reassignment also reaches handlers that are
     * already running.
     */
    var processForLiveState: () -> Unit = ::doNothingForLiveState
    var processForEndState: () -> Unit = ::doNothingForEndState
    /**
     * Both callbacks use plain equality. A changed block is therefore treated as a different item,
     * so it is removed and inserted rather than rebound in place.
     */
    override val differ: AsyncListDiffer<Block> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Block>() {
            override fun areItemsTheSame(oldItem: Block, newItem: Block): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Block, newItem: Block): Boolean {
                return oldItem == newItem
            }
        })
    }

    private fun doNothingForLiveState() = Unit
    private fun doNothingForEndState() = Unit

    /**
     * Type 2 for BlockRelated is distinct from -1, but onCreateViewHolder only special-cases 1.
     * Both 2 and -1 end up as UnknowViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        when (differ.currentList[position].convertData) {
            is ContentEvent -> {
                return 1
            }

            is BlockRelated -> {
                return 2
            }

            else -> {
                return -1
            }
        }
    }

    /**
     * Full bind. Only content holders are filled; the cast below holds because type 1 is produced
     * only for ContentEvent data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemSafe(position)
        when(holder) {
            is ContentViewHolder -> {
                // Registered before bind, so the holder is observing the lifecycle before its time
                // handler starts.
                holder.registerObserver()
                holder.bind(item.convertData as ContentEvent)
            }
            else -> Unit
        }
    }

    /**
     * The view type picks the layout. The content layout's buttons get listeners and focus tinting
     * in the holder's init.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ContentViewHolder(
                EventContentItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> UnknowViewHolder(
                BlockUnknowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Stops the timer while the card is off screen but keeps the lifecycle observer. A later
     * onResume or a RefreshLiveTime payload can restart it through resumeLiveTimeHandler.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is ContentViewHolder -> holder.resetLiveTimeHandler()
            else -> Unit
        }
    }

    /**
     * Recycling is where the observer is dropped. Without the removal, the Lifecycle would keep a
     * reference to the holder and keep calling onResume on it after it is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is ContentViewHolder -> {
                holder.resetLiveTimeHandler()
                lifecycle.removeObserver(holder)
            }

            else -> Unit
        }
    }

    /**
     * Updates isFollowed, which posts RefreshFollow to position 0 only when the value actually
     * changes.
     */
    fun refreshFollow(followed: Boolean) {
        this.isFollowed = followed
    }

    /**
     * Always posts RefreshLiveTime to position 0, even when nothing changed. This rebinds the
     * buttons and restarts the timer if it is idle.
     */
    fun refreshLiveTime() {
        notifyItemChanged(0, Event.RefreshLiveTime)
    }

    /**
     * Payload bind. RecyclerView may merge several notifyItemChanged calls into one payload list.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the base implementation falls back to the full two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (holder) {
                is ContentViewHolder -> {
                    // Re-registering here keeps the holder observing even when only partial binds
                    // reach it. Registration removes before adding, so repeating it never adds the
                    // holder twice.
                    holder.registerObserver()
                    // Every payload merged into the same change is acted on, in order.
                    for (command in payloads) when (command) {
                        is Event.RefreshFollow -> holder.refreshButtonFollow()
                        is Event.RefreshLiveTime -> {
                            // Buttons are rebuilt from current time and follow state before the
                            // handler is resumed. The resume is a no-op while the handler is
                            // already running.
                            holder.refreshAllButton()
                            holder.resumeLiveTimeHandler()
                        }

                        else -> Unit
                    }
                }

                else -> Unit
            }
        }
    }

        /**
         * Inner class, so it reads the adapter's lifecycle, sharedPreferences, isFollowed,
         * listeners and hooks directly. As a DefaultLifecycleObserver it pauses the timer in
         * onStop and resumes it in onResume.
         */
        inner class ContentViewHolder(private val binding: EventContentItemBinding) : RecyclerView.ViewHolder(binding.root),
        DefaultLifecycleObserver {
        /**
         * Screen width in pixels, used as the banner width and as the base for its height.
         */
        private val screenWidth: Int by lazy { binding.root.context.resources.displayMetrics.widthPixels }
        /**
         * Fixed width used when the title is an image. The image height is left to the loader.
         */
        private val titleWidth: Int by lazy { binding.root.context.resources.getDimensionPixelSize(R.dimen._185sdp) }
        /**
         * One handler per holder. startLiveTimeHandler resets it and replaces its callbacks on
         * every bind.
         */
        private val timeStateHandler: ProcessTimeStateHandler by lazy { ProcessTimeStateHandler(binding.root.context) }

        /**
         * Focus tinting is set up first; setButtonEnabledState may later replace a button's focus
         * listener.
         */
        init {
            setupFocusListeners()
            // When no listener is set yet, the buttons and description are left without click
            // handling for this holder's lifetime.
            eventControlListener?.also {
                binding.btFollow.setOnClickListener(it)
                binding.btBuyPackage.setOnClickListener(it)
                binding.btPlay.setOnClickListener(it)
                binding.tvDes.setOnClickListener(it)
            }
        }

        /**
         * Content parts are bound first, then the buttons, then the timer. The timer's first
         * callback can override button state set by bindButton, so this order matters.
         */
        fun bind(data: ContentEvent) {
            bindBanner(data)
            bindMultiCamIcon(data)
            bindTitle(data)
            bindInfoRibbon(data)
            bindClassifyContent(data)
            bindDescription(data)
            // Decides visibility, enabled state and focus for all three buttons.
            data.bindButton()
            startLiveTimeHandler(data)
            bindMetaDataImage(data)
            bindAchievementInfo(data)
        }

        /**
         * Removing before adding makes the call idempotent. Both bind paths can call it on every
         * bind without stacking observers.
         */
        fun registerObserver() {
            lifecycle.run {
                removeObserver(this@ContentViewHolder)
                addObserver(this@ContentViewHolder)
            }
        }

        fun resetLiveTimeHandler() {
            timeStateHandler.reset()
        }

        /**
         * Restarts the countdown when the screen returns, unless it is already running.
         */
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            resumeLiveTimeHandler()
        }

        /**
         * Stops the countdown while the screen is not visible.
         */
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            resetLiveTimeHandler()
        }

        /**
         * Takes its data from item(0), not from this holder's own position. It only starts the
         * handler when isProcessRunning is false, so repeated calls do not restart a running
         * countdown.
         */
        fun resumeLiveTimeHandler() {
            item(0)?.let {
                it.convertData?.let { data ->
                    if (data is ContentEvent) {
                        if (timeStateHandler.isProcessRunning.not()) {
                            startLiveTimeHandler(data)
                        }
                    }
                }
            }
        }

        /**
         * Rebuilds the buttons from item(0)'s ContentEvent. Nothing happens when that item is
         * missing or holds other data.
         */
        fun refreshAllButton() {
            item(0)?.let {
                if (it.convertData is ContentEvent) {
                    it.convertData.bindButton()
                }
            }
        }

        /**
         * Only touches the label when the follow button is visible. A hidden button keeps its old
         * text until bindFollowButton runs again.
         */
        fun refreshButtonFollow() {
            if (Utils.isShow(binding.btFollow) == true) {
                updateFollowText()
            }
        }

        /**
         * Shared by the incoming and end callbacks, which differ only in the text passed in.
         */
        fun refreshComponentForInComingAndEndState(
            data: ContentEvent,
            textValue: String
        ) {
            // Returns early when the same text is already shown, so repeated ticks with unchanged
            // text do not reload the background image. Any change of text redraws it.
            if (Utils.isShow(binding.tvEventTime) == true && binding.tvEventTime.text == textValue) {
                return
            }

            binding.tvEventTime.also {
                it.text = textValue
                it.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_white_87
                    )
                )
                Utils.show(it)
                it.bindBackgroundImageEvent(
                    ivBackground = binding.ivEventTime,
                    imageUrl = data.configBackgroundTime,
                    drawable = R.drawable.bg_event_live_time_default,
                    cornerRadius = it.resources.getDimensionPixelSize(R.dimen._9sdp)
                )
            }
        }

        /**
         * Called on the live callback after the badge update. The follow button is always hidden
         * here, and the play button is shown, enabled and focused unless the buy button is visible
         * for content that isPlay is not allowed for.
         */
        fun refreshStateFromCountDownToLive(data: ContentEvent) {
            bindBuyPackageButton(data)
            Utils.hide(binding.btFollow)

            // Buy shown and play allowed means both buttons are visible, with focus on play. Buy
            // shown and play not allowed leaves only buy.
            if (Utils.isShow(binding.btBuyPackage) == true) {
                if (data.isAllowPlayContent()) {
                    binding.btPlay.also {
                        Utils.show(it)
                        it.setButtonEnabledState(true)
                        it.requestFocus()
                    }
                } else {
                    Utils.hide(binding.btPlay)
                }
            } else {

                binding.btPlay.also {
                    Utils.show(it)
                    it.setButtonEnabledState(true)
                    it.requestFocus()
                }
            }
        }

        /**
         * A non-empty text shows the badge in full white with the live background. An empty text
         * hides the badge and its background image.
         */
        fun refreshUIComponentForLiveState(data: ContentEvent, textValue: String) {
            if (textValue.isNotEmpty()) {
               binding.tvEventTime.also {
                    it.text = textValue
                    it.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_white
                        )
                    )
                    Utils.show(it)
                    it.bindBackgroundImageEvent(
                        ivBackground = binding.ivEventTime,
                        imageUrl = data.configBackgroundLive,
                        drawable = R.drawable.bg_event_live_default,
                        cornerRadius = it.resources.getDimensionPixelSize(R.dimen._9sdp)
                    )
                }
            } else {
                // Both views are hidden so no background image is left without its text.
                Utils.hide(binding.ivEventTime)
                Utils.hide(binding.tvEventTime)
            }
        }

        /**
         * An empty description clears the text as well as hiding the view, so recycled holders do
         * not keep old text.
         */
        private fun bindDescription(data: ContentEvent) {
            when {
                data.des.isEmpty() -> {
                    binding.tvDes.text = ""
                    Utils.hide(binding.tvDes)
                }

                else -> {
                    binding.tvDes.also {
                        // Flag 0 is HtmlCompat's legacy mode. The read-more label is appended
                        // after the HTML is parsed.
                        it.text = HtmlCompat.fromHtml(data.des, 0)
                        val textReadMore = "Xem thêm"
                        it.addReadMore(textReadMore)
                        Utils.show(it)
                    }
                }
            }
        }

        /**
         * Extension on ContentEvent so refreshAllButton can call it on item(0)'s data. Order
         * matters: bindPlayButton reads the buy button's visibility, which bindBuyPackageButton
         * has just set.
         */
        fun ContentEvent.bindButton() {
            bindFollowButton(this)
            bindBuyPackageButton(this)
            // A null result from Utils.isShow counts as not shown, so the play button is then
            // handled as if buy were hidden.
            val isShowButtonBuyPackage = Utils.isShow(binding.btBuyPackage) ?: false
            bindPlayButton(this, isShowButtonBuyPackage)
        }

        /**
         * Hides follow for statuses 2 and 3 and shows it otherwise, with the label refreshed
         * before it appears.
         */
        private fun bindFollowButton(data: ContentEvent) {
            // Event status: 2 = live, 3 = ended
            when (
                Utils.statusBetweenStartAndEndTime(
                    data.startTime,
                    data.endTime
                )
            ) {

                2,
                3 -> {
                    Utils.hide(binding.btFollow)
                }

                else -> {
                    updateFollowText()
                    Utils.show(binding.btFollow)
                }

            }
        }

        /**
         * The current isFollowed value picks the unfollow or follow string and icon.
         */
        private fun updateFollowText() {
            binding.btFollow.also {
                if (isFollowed) {
                    it.text = it.context.getString(R.string.text_live_tv_detail_unfollow)
                    it.icon = AppCompatResources.getDrawable(
                        it.context,
                        R.drawable.ic_vod_unsubscription
                    )
                } else {
                    it.text = it.context.getString(R.string.text_live_tv_detail_follow)
                    it.icon = AppCompatResources.getDrawable(
                        it.context,
                        R.drawable.ic_vod_subscription
                    )
                }
            }
        }

        /**
         * The icon is reset to the buy drawable on every call, so a play icon set for fee "2" does
         * not stay on a recycled or rebound holder.
         */
        private fun bindBuyPackageButton(data: ContentEvent) {

            binding.btBuyPackage.also {
                it.icon = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_vod_buy_package
                )
            }

            // Allowed content gets a disabled, informational buy button before the event goes
            // live. Content that is not allowed gets an enabled buy button until status 3.
            if (data.isAllowPlayContent()) {

                binding.btBuyPackage.also {
                    // An empty btnBuyPackage falls back to the free label string.
                    it.text = data.btnBuyPackage.let { text -> if (text.isEmpty()) binding.root.context.getString(R.string.text_live_tv_detail_free) else text }

                    when (
                        Utils.statusBetweenStartAndEndTime(
                            data.startTime,
                            data.endTime
                        )
                    ) {
                        // Statuses 2 and 3 hide the button when play is allowed.
                        2 -> {
                            Utils.hide(binding.btBuyPackage)
                        }

                        3 -> {
                            Utils.hide(binding.btBuyPackage)
                        }

                        else -> {
                            // Only the exact string "2" swaps the icon; any other fee keeps the
                            // buy drawable.
                            if (data.fee == "2") {
                                it.icon = ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_vod_play
                                )
                            }
                            Utils.show(it)
                            // Shown but disabled, so focus goes to the follow button. That button
                            // is visible here because bindFollowButton only hides it for statuses
                            // 2 and 3.
                            it.setButtonEnabledState(false)
                            binding.btFollow.requestFocus()
                        }
                    }
                }
            } else {
                // Play not allowed: only status 3 hides the button. Status 2 still shows it
                // enabled and focused.
                when (
                    Utils.statusBetweenStartAndEndTime(
                        data.startTime,
                        data.endTime
                    )
                ) {
                    3 -> {
                        Utils.hide(binding.btBuyPackage)
                    }

                    else -> {
                        binding.btBuyPackage.also {
                            // An empty btnBuyPackage falls back to a fixed prefix plus the
                            // payment's requireVipName.
                            it.text = data.btnBuyPackage.let { text -> if (text.isEmpty()) "Đăng ký ${data.payment.requireVipName}" else text }
                            it.setButtonEnabledState(true)
                            Utils.show(it)
                            it.setIconTintResource(R.color.color_vod_surface_v3)
                            it.requestFocus()
                        }
                    }
                }
            }
        }

        /**
         * Runs after the buy button is bound. Play is hidden whenever buy is shown; otherwise its
         * enabled state and focus depend on status. This function never calls show on it.
         */
        private fun bindPlayButton(data: ContentEvent, isShowButtonBuyPackage: Boolean) {
            // Example: play not allowed at status 2 shows buy, so play is hidden here and buy
            // keeps focus.
            if (isShowButtonBuyPackage) {
                Utils.hide(binding.btPlay)
            } else {

                binding.btPlay.also {
                    it.text = binding.root.context.getString(R.string.text_play)

                    when (
                        Utils.statusBetweenStartAndEndTime(
                            data.startTime,
                            data.endTime
                        )
                    ) {

                        // Status 3 hides play. Focus moves to follow only if follow is still
                        // visible.
                        3 -> {
                            it.setButtonEnabledState(true)
                            Utils.hide(it)
                            if (Utils.isShow(binding.btFollow) == true) {
                                binding.btFollow.requestFocus()
                            }
                        }

                        // Status 2 enables play and takes focus. This focus request runs after the
                        // one in bindBuyPackageButton, so it wins.
                        2 -> {
                            it.requestFocus()
                            it.setButtonEnabledState(true)
                        }


                        else -> {
                            // Before the live state, play stays disabled with the dimmed tint and
                            // focus goes to the follow button.
                            it.setButtonEnabledState(false)
                            binding.btFollow.requestFocus()
                        }
                    }
                }
            }
        }

        /**
         * A non-empty list fills and shows the row; an empty one hides it. Same rule as
         * bindAchievementInfo.
         */
        private fun bindMetaDataImage(data: ContentEvent) {
            data.metaDataImage.let {
                binding.llImageMetadata.also { ll ->
                    if (it.isNotEmpty()) {
                        ll.refresh(it)
                        Utils.show(ll)
                    } else {
                        Utils.hide(ll)
                    }
                }
            }
        }

        /**
         * A non-empty list fills and shows the row; an empty one hides it.
         */
        private fun bindAchievementInfo(data: ContentEvent) {
            data.achievementInfo.let {
                binding.llImageAchievement.also { ll ->
                    if (it.isNotEmpty()) {
                        ll.refresh(it)
                        Utils.show(ll)
                    } else {
                        Utils.hide(ll)
                    }
                }
            }
        }

        /**
         * Null or empty advisories hide the line.
         */
        private fun bindClassifyContent(data: ContentEvent) {
            val content = data.classifyContent?.advisories
            if (content.isNullOrEmpty()) {
                Utils.hide(binding.tvClassifyContentDes)
            } else {
                binding.tvClassifyContentDes.also {
                    it.text = data.classifyContent?.advisories
                    Utils.show(it)
                }
            }
        }

        /**
         * The payment ribbon, if present, comes first as a payment image, followed by each
         * non-empty metadata entry. Example: ribbon "" and metaData ["A", "", "B"] give two
         * entries, A and B.
         */
        private fun bindInfoRibbon(data: ContentEvent) {
            val contentList = mutableListOf<Content>()
            // Only a non-empty ribbonPayment adds the leading payment entry.
            if (data.ribbonPayment.isNotEmpty()) contentList.add(Content(data.ribbonPayment, Content.Type.Image.Payment))
            data.metaData.forEach { if (it.isNotEmpty()) contentList.add(Content(it)) }
            if (contentList.isEmpty()) {
                Utils.hide(binding.llInfor)
            } else {
                binding.llInfor.also {
                    it.refresh(contentList, "dot_v2")
                    Utils.show(it)
                }
            }
        }

        /**
         * Toggles the multi-camera icon from hasMultiCam.
         */
        private fun bindMultiCamIcon(data: ContentEvent) {
            if (data.hasMultiCam) {
                Utils.show(binding.ivMultiCam)
            } else {
                Utils.hide(binding.ivMultiCam)
            }
        }

        /**
         * Resets the handler before configuring it, so a previous bind's callbacks stop before new
         * ones bound to this data are installed.
         */
        private fun startLiveTimeHandler(data: ContentEvent) {

            timeStateHandler.also {
                it.reset()
                it.textEventLabel = data.labelEvent
                it.configLabelUrl = sharedPreferences.configLabelEvent()
                it.setViewCallback(object : LiveTimeViewCallback {
                    override fun refreshComponentForInComingState(textCountDown: String) {
                        // The zero countdown text is swapped for a fixed message. Any other text
                        // is shown as it arrives.
                        val result = if (textCountDown == "00:00:00") "Còn 0 giây nữa" else textCountDown
                        refreshComponentForInComingAndEndState(data = data, textValue = result)
                    }

                    override fun refreshComponentForEndState(textCountDown: String) {
                        refreshComponentForInComingAndEndState(data = data, textValue = textCountDown)
                    }

                    override fun refreshComponentForLiveState(textCountDown: String, textBtnBuyPackage: String?) {
                        refreshUIComponentForLiveState(data = data, textValue = textCountDown)
                        refreshStateFromCountDownToLive(data = data)
                    }

                    override fun hideEventTimeTextView() {
                        Utils.hide(binding.tvEventTime)
                    }
                })
                // The lambdas read the adapter's hooks each time they run, so the current
                // assignment is used. The change to the end state hides all three buttons.
                it.processLiveState = { processForLiveState() }
                it.processStateEnd = { processForEndState() }
                it.processStateFromOtherStateToEnd = { hideAllButton() }
            }

            // Starts the state evaluation for this event's start and end times. Callbacks may fire
            // from this point on.
            timeStateHandler.updateEventStatusDisplay(
                start = data.startTime,
                end = data.endTime
            )
        }

        /**
         * Used when the handler reports a switch from another state to the end state.
         */
        fun hideAllButton() {
            Utils.hide(binding.btFollow)
            Utils.hide(binding.btBuyPackage)
            Utils.hide(binding.btPlay)
        }

        /**
         * A title image takes priority over the text title, and the unused view is hidden.
         */
        private fun bindTitle(data: ContentEvent) {
            when {
                data.titleImage.isNotEmpty() -> {
                    // Height 0 is passed with center-inside scaling, so the image fits within
                    // titleWidth.
                    ImageProxy.loadImage(
                        context = binding.root.context,
                        url = data.titleImage,
                        width = titleWidth,
                        height = 0,
                        imageView = binding.ivTitle,
                        isCenterInside = true
                    )
                    Utils.show(binding.ivTitle)
                    Utils.hide(binding.tvTitle)
                }

                else -> {
                    binding.tvTitle.also {
                        it.text = data.title
                        Utils.show(it)
                    }
                    Utils.hide(binding.ivTitle)
                }
            }
        }

        private fun bindBanner(data: ContentEvent) {
            when {
                data.thumb.isNotEmpty() -> {
                    // Height uses a 1.78 ratio; for a 1920-pixel screen, 1920 / 1.78 is about
                    // 1078.65, truncated to 1078.
                    ImageProxy.loadImage(
                        context = binding.root.context,
                        url = data.thumb,
                        width = screenWidth,
                        height = (screenWidth / 1.78).toInt(),
                        imageView = binding.ivBanner,
                        callback = object : Image.Callback {
                            // The banner is shown only once its image loads. Nothing in this
                            // branch changes its visibility before or on failure.
                            override fun onSuccess(result: Drawable) {
                                binding.ivBanner.setImageDrawable(result)
                                Utils.show(binding.ivBanner)
                            }
                        }
                    )
                }

                else -> {
                   Utils.invisible(binding.ivBanner)
                }
            }
        }

        /**
         * Only direct children of the root that are MaterialButtons get the tint listener; nested
         * buttons are skipped.
         */
        private fun setupFocusListeners() {
            for (index in 0 until binding.root.childCount) {
                val view = binding.root.getChildAt(index)
                if (view is MaterialButton) {
                    view.setOnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            view.setIconTintResource(R.color.color_vod_surface_v3)
                        } else {
                            view.setIconTintResource(R.color.color_vod_surface_v1)
                        }
                    }
                }
            }
        }

        /**
         * Enabled buttons get the same focus tint listener as setupFocusListeners. Disabled ones
         * get the dimmed tint.
         */
        private fun MaterialButton.setButtonEnabledState(isEnabled: Boolean) {
            this.isEnabled = isEnabled
            if (isEnabled) {
                this.setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        this.setIconTintResource(R.color.color_vod_surface_v3)
                    } else {
                        this.setIconTintResource(R.color.color_vod_surface_v1)
                    }
                }
            } else {
                // Disabling does not remove a focus listener set earlier.
                this.setIconTintResource(R.color.color_vod_surface_v1_38)
            }
        }
    }

}
