/*
 * Binds one content block (background image, header, optional subtitle and a grid of items) into a
 * view holder whose grid is fed by an ItemAdapter chosen from the block Type. The holder's type
 * fixes, through lazy lookups, the adapter variant, the prefetch count and the window alignment
 * percent, and the init block reads them once while it sets up the grid. bind stores the block and
 * fills the views. Focus, click and key events from the inner adapter and grid come back here,
 * update the ribbon, title and content row, and are then passed on to the outer eventListener.
 */
package com.valrato.modules.tv.adapter

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.leanback.widget.BaseGridView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.BlockAdapter.Type
import com.valrato.modules.tv.createContents
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.handler.TimePressKeyHandler
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger

class BlockViewHolder(
    val binding: BlockViewBinding,
    val type: BlockAdapter.Type,
    val context: Context,
    val useFocusMode: Boolean,
    val delayHandler: IDelayHandler? = null,
    val eventListener: IEventListener<Item>? = null,
    val lifecycle: Lifecycle? = null,
    val contents: ArrayList<Content>? = null,
    val backgroundOffset: Float = 0f
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These lazies are declared above the init block so their delegates exist when init reads
     * adapter, prefetchCount and alignmentPercent; each value is computed once per holder from
     * type and resources and then cached.
     */
    private val adapterLazy = lazy { createItemAdapter() }
    private val prefetchCountLazy = lazy { getVisibleCount() }
    private val alignmentPercentLazy = lazy { getScaleFactor() }
    private val screenWidthLazy = lazy { binding.root.resources.displayMetrics.widthPixels }
    private val backgroundHeightLazy = lazy { binding.root.resources.getDimensionPixelSize(R.dimen.block_horizontal_background_height) }

    private val spacingLazy = lazy { binding.root.resources.getDimensionPixelSize(R.dimen._2sdp) }

    private val timeKeyHandlerLazy = lazy { TimePressKeyHandler() }

    private val timeKeyHandler: TimePressKeyHandler get() = timeKeyHandlerLazy.value
    val adapter: ItemAdapter get() = adapterLazy.value
    val prefetchCount: Int get() = prefetchCountLazy.value
    val alignmentPercent: Float get() = alignmentPercentLazy.value
    val screenWidth: Int get() = screenWidthLazy.value
    val backgroundHeight: Int get() = backgroundHeightLazy.value
    val spacing: Int get() = spacingLazy.value

    /**
     * Block last passed to bind; kept for callers, since no method of this holder reads it.
     */
    var currentBlock: Block? = null

    fun bindBackground(
        binding: BlockViewBinding,
        block: Block
    ) {
        // With no background URL the image view is hidden, so a recycled holder does not keep
        // showing the previous block's picture.
        if (block.background.isNotEmpty()) {
            ImageProxy.loadImage(
                context,
                block.background,
                0,
                backgroundHeight,
                binding.ivBackground,
                true
            )
            Utils.show(binding.ivBackground)
        } else {
            Utils.hide(binding.ivBackground)
        }
    }

    fun bindHeader(
        binding: BlockViewBinding,
        block: Block
    ) {
        binding.tvHeader?.text = block.name
        if (block.subName.isNotEmpty()) {
            // The subtitle view sits in a stub that is inflated only when a block first needs it;
            // a TextView result is stored on the holder's binding so later binds reuse it, and
            // without a subtitle the view is hidden rather than removed.
            val view = Utils.safeInflate(this.binding.vtHeaderSub)
            if (view is TextView) {
                this.binding.tvHeaderSub = view
            }
            binding.tvHeaderSub?.let {
                it.text = block.subName
            }
            Utils.show(binding.tvHeaderSub)
        } else {
            Utils.hide(binding.tvHeaderSub)
        }
    }

    fun bindItems(
        binding: BlockViewBinding,
        block: Block
    ) {
        // Without items the grid gets prefetchCount blank Item placeholders, e.g. 5 for Horizontal
        // or 8 for Vertical, so the row keeps its shape until real data is refreshed in; types
        // that map to 0 get an empty list.
        if (!block.items.isNullOrEmpty()) {
            adapter.refresh(block.items)
        } else {
            refreshItems(
                (0 until prefetchCount).map {
                    Item()
                }
            )
        }
    }

    fun bindRibbon(
        binding: BlockViewBinding,
        item: Item
    ) {
        // A null or empty ribbonTopLeft hides the ribbon view instead of loading an image.
        if (item.ribbonTopLeft.isNullOrEmpty().not()) {
            ImageProxy.loadImage(
                context,
                item.ribbonTopLeft,
                0,
                0,
                binding.ivRibbonPayment,
                wrapContent = true
            )
            Utils.show(binding.ivRibbonPayment)
        } else {
            Utils.hide(binding.ivRibbonPayment)
        }
    }

    fun bind(
        data: Block,
        i: Int
    ) {
        // Both bind overloads do the same work: store the block, then bind background, header and
        // items in that order.
        currentBlock = data
        bindBackground(binding, data)
        bindHeader(binding, data)
        bindItems(binding, data)
    }

    fun bind(
        data: Block
    ) {
        currentBlock = data
        bindBackground(binding, data)
        bindHeader(binding, data)
        bindItems(binding, data)
    }

    /**
     * Most block types map to the ItemAdapter type of the same name; HorizontalLarge and any
     * unlisted type fall back to ItemAdapter.Type.Horizontal, and Circle, VerticalRank,
     * VerticalComing and VerticalMedium are built without the lifecycle.
     */
    fun createItemAdapter(): ItemAdapter {
        return when (type) {
            Type.Horizontal -> ItemAdapter(context, ItemAdapter.Type.Horizontal, useFocusMode, lifecycle = lifecycle)
            Type.HorizontalCategory -> ItemAdapter(context, ItemAdapter.Type.HorizontalCategory, useFocusMode, lifecycle = lifecycle)
            Type.HorizontalHot -> ItemAdapter(context, ItemAdapter.Type.HorizontalHot, useFocusMode, lifecycle = lifecycle)
            Type.HorizontalNew -> ItemAdapter(context, ItemAdapter.Type.HorizontalNew, useFocusMode, lifecycle = lifecycle)
            Type.HorizontalLarge -> ItemAdapter(context, ItemAdapter.Type.Horizontal, useFocusMode, lifecycle = lifecycle)
            Type.HorizontalApp -> ItemAdapter(context, ItemAdapter.Type.HorizontalApp, useFocusMode, lifecycle = lifecycle)
            Type.Vertical -> ItemAdapter(context, ItemAdapter.Type.Vertical, useFocusMode, lifecycle = lifecycle)
            Type.Circle -> ItemAdapter(context, ItemAdapter.Type.Circle, useFocusMode)
            Type.VerticalRank -> ItemAdapter(context, ItemAdapter.Type.VerticalRank, useFocusMode)
            Type.VerticalComing -> ItemAdapter(context, ItemAdapter.Type.VerticalComing, useFocusMode)
            Type.VerticalMedium -> ItemAdapter(context, ItemAdapter.Type.VerticalMedium, useFocusMode)
            Type.SquareSlider -> ItemAdapter(context, ItemAdapter.Type.SquareSlider, useFocusMode, lifecycle = lifecycle)
            else -> ItemAdapter(context, ItemAdapter.Type.Horizontal, useFocusMode, lifecycle = lifecycle)
        }
    }

    /**
     * Item slots per type, used both as the grid's initialPrefetchItemCount and as the placeholder
     * count in bindItems; HorizontalBackground and other unlisted types give 0.
     */
    fun getVisibleCount(): Int {
        return when (type) {
            Type.Horizontal -> 5
            Type.HorizontalNew -> 2
            Type.HorizontalHot -> 5
            Type.HorizontalApp -> 7
            Type.Vertical -> 8
            Type.HorizontalCategory -> 5
            Type.Circle -> 8
            Type.VerticalRank -> 4
            Type.VerticalComing -> 5
            Type.VerticalMedium -> 6
            Type.SquareSlider -> 6
            else -> 0
        }
    }

    /**
     * Percent passed to windowAlignmentOffsetPercent in init. Horizontal uses backgroundOffset
     * only when it is above 0, so the default 0f gives 19; VerticalComing is 5 × 1.8 = 9; unlisted
     * types give 0.
     */
    fun getScaleFactor(): Float {
        return when (type) {
            Type.Horizontal -> if (backgroundOffset > 0f) backgroundOffset else 19f
            Type.HorizontalNew -> 42.25f
            Type.HorizontalHot -> 22.5f
            Type.HorizontalApp -> 15.25f
            Type.Vertical -> 15.5f
            Type.HorizontalCategory -> 15.25f
            Type.Circle -> 9f
            Type.VerticalRank -> 18.75f
            Type.VerticalComing -> 5f * 1.8f
            Type.VerticalMedium -> 19f
            Type.SquareSlider -> 16f
            Type.HorizontalBackground -> 20f
            else -> 0f
        }
    }

    fun refreshItems(data: List<Item>) {
        adapter.refresh(data)
    }

    init {
        with(binding.hgvItem) {
            // Clearing itemAnimator makes list refreshes swap items without change animations, and
            // keeping at most one smooth-scroll move pending stops fast key repeats from queuing
            // up scrolling.
            itemAnimator = null
            setSmoothScrollSpeedFactor(3f)
            setSmoothScrollMaxPendingMoves(1)
            // Both branches align the window from the low edge at alignmentPercent; VerticalComing
            // also places each item's alignment point at 0% of the item, measured including its
            // padding.
            if (type == Type.VerticalComing) {
                windowAlignment = BaseGridView.WINDOW_ALIGN_LOW_EDGE
                windowAlignmentOffsetPercent = (alignmentPercent)
                isItemAlignmentOffsetWithPadding = (true)
                itemAlignmentOffsetPercent = (0f)
            } else {
                windowAlignment = BaseGridView.WINDOW_ALIGN_LOW_EDGE
                windowAlignmentOffsetPercent = (alignmentPercent)
            }
            initialPrefetchItemCount = prefetchCount
            setAdapter(this@BlockViewHolder.adapter)

            eventsListener = object : IEventListener<Any> {
                override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                    if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        // Wrap around to the first item once the last one is reached
                        return timeKeyHandler.calculateTimeBeforeProgress {
                            // With 5 items, pressing right on position 4 gives 4 + 1 >= 5, so
                            // selection jumps to 0 and the lambda returns true; on positions 0 to
                            // 3 it returns false.
                            if (binding.hgvItem.selectedPosition + 1 >= this@BlockViewHolder.adapter.size()) {
                                binding.hgvItem.selectedPosition = 0
                                true
                            } else false
                        }
                    } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        return timeKeyHandler.calculateTimeBeforeProgress {
                            // Left on the first item asks the outer listener to expand its menu
                            // and returns true; on any other position the lambda returns false.
                            if (binding.hgvItem.selectedPosition == 0) {
                                eventListener?.canExpandMenu()
                                true
                            } else false
                        }
                    }
                    return false
                }

            }
        }

        adapter.eventsListener = object : IEventListener<Item> {

            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    // Each item view's tag holds its adapter position; a missing tag becomes -1,
                    // which item() treats as out of range, so the result is null and the else
                    // branch hides the detail views.
                    val item = adapter.item((view.tag as Int?) ?: -1)
                    if (item != null) {
                        Logger.debug("Focus: ${item.titleVie}")
                        alignBelowHeader()
                        bindRibbon(binding, item)
                        binding.tvMain?.let {
                            // The title is written inside post, so it is set later from the view's
                            // message queue; titleEng is shown only when titleVie is empty.
                            it.post {
                                it.text = if (item.titleVie.isEmpty())
                                    item.titleEng
                                else item.titleVie

                                if (Utils.isShow(it) == false) {
                                    Utils.show(it)
                                }
                            }
                        }
                        // contents is the list given to the constructor and is reused across focus
                        // changes; createContents is called on it for the focused item, and the
                        // row is refreshed and shown only if the list is then non-empty, otherwise
                        // hidden.
                        binding.llContent?.let { linearLayout ->
                            item.createContents(contents)
                            if (true == contents?.isNotEmpty()) {
                                linearLayout.post {
                                    linearLayout.refresh(contents, "dot_v2")
                                    Utils.show(linearLayout)
                                }
                            } else Utils.hide(linearLayout)
                        }
                    } else {
                        Utils.hide(binding.ivRibbonPayment)
                        Utils.invisible(binding.llContent)
                        Utils.invisible(binding.tvMain)
                    }
                } else {
                    // On focus loss the ribbon is hidden, while the title and content row become
                    // invisible and keep their space in the layout.
                    Utils.hide(binding.ivRibbonPayment)
                    Utils.invisible(binding.tvMain)
                    Utils.invisible(binding.llContent)
                }
                // The outer listener hears every focus change, gained or lost, after the local
                // views are updated.
                eventListener?.onFocusChange(view, hasFocus)
            }

            override fun onCollapseView(binding: ViewBinding?, data: Item?) {
                eventListener?.onCollapseView(binding, data)
            }

            override fun onExpandView(binding: ViewBinding?, data: Item?) {
                eventListener?.onExpandView(binding, data)
            }

            override fun onFocusChangeNoneFilter(view: View, hasFocus: Boolean, data: Any?) {
                eventListener?.onFocusChangeNoneFilter(view, hasFocus, data)
            }

            override fun onClickedItem(
                pos: Int,
                data: Item
            ) {
                // The item is looked up again from the adapter by pos instead of using data, so a
                // position outside the current list forwards nothing.
                adapter.item(pos)?.let { item ->
                    eventListener?.onClickedItem(pos, item)
                }
            }

            override fun onLongClickedItem(
                pos: Int,
                view: View
            ) {
                eventListener?.onLongClickedItem(pos, view)
            }

            override fun onSelectedItem(
                pos: Int,
                data: Item
            ) {
                eventListener?.onSelectedItem(pos, data)
            }

            override fun onLongClickedItem(
                pos: Int,
                data: Item
            ) {
                // As with clicks, a long click is forwarded only when pos still maps to an item in
                // the adapter.
                adapter.item(pos)?.let { item ->
                    eventListener?.onLongClickedItem(pos, item)
                }
            }
        }
    }

    fun selectPosition(position: Int) {
        // Out-of-range positions are ignored; with 5 items, a position of 5 or -1 leaves the
        // selection unchanged.
        if (position in 0 until adapter.data().size) {
            binding.hgvItem.selectedPosition = position
        }
    }

    fun alignBelowHeader() {
        // Gives tvMain a BELOW rule against the grid's id, and does nothing if either view is
        // absent from the binding; reassigning layoutParams makes the rule take effect on the next
        // layout.
        val hgvItem = binding.hgvItem ?: return
        val tvMain = binding.tvMain ?: return
        val params = tvMain.layoutParams
        if (params is RelativeLayout.LayoutParams) {
            params.addRule(RelativeLayout.BELOW, hgvItem.id)
        }
        tvMain.layoutParams = params
    }

    /**
     * Countdown timers live in the item adapter; these calls only pass start and stop on to it.
     */
    fun startCountDowns() {
        adapter.startCountDowns()
    }

    fun stopCountDowns() {
        adapter.stopCountDowns()
    }
}
