/*
 * Builds a live TV channel picker from one inflated binding: a menu of channel groups, a ten-row
 * horizontal grid of channels, and an embedded schedule view. The inner ChannelMenuNavigator owns
 * the menu adapter, the menu's expand and collapse state, and its animations. Clicking a menu
 * entry first checks the shared channels, groups and schedule days held by LiveTvFragment. It then
 * fills the grid through displayChannels, opens the schedule, or forwards the click to
 * ChannelMenuEventsListener. show() needs LiveTvFragment.groups to be set, because it builds the
 * menu from it and then replays a click on one entry. destroy() and onDetachedFromWindow release
 * the adapters and the binding.
 */
package com.valrato.modules.tv.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callback.KeyEventListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valrato.modules.domain.model.tv.TvChannel
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LiveViewChannelBinding
import com.valrato.modules.tv.handler.TimePressKeyHandler
import com.valrato.modules.tv.live.LiveTvFragment
import com.valrato.modules.tv.live.adapter.ChannelAdapter
import com.valrato.modules.tv.live.adapter.ChannelMenuAdapter
import com.valrato.modules.tv.live.model.ChannelMenu
import com.valrato.modules.tv.live.model.convertToChannelMenu
import com.valrato.modules.tv.live.view.ChannelViewKt.errorTvChannelRecommendationTitleAndMessage
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences

class ChannelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Nullable so onDetachedFromWindow can drop it; nearly every later access uses ?., so calls
     * made after detach do nothing, while requireBinding throws.
     */
    private var binding: LiveViewChannelBinding? = null

    private val channelAdapter by lazy {
        createChannelAdapter()
    }

    private val channelMenuNavigator by lazy {
        createChannelMenuNavigator(this)
    }

    private var eventsListener: IEventListener<TvChannel>? = null
    private var channelMenuEventsListener: ChannelMenuEventsListener? = null
    /**
     * Rows per grid column. Positions fill a column top to bottom, so position % amountRow is the
     * row and position / amountRow is the column.
     */
    private val amountRow by lazy {
        getItemsPerRow()
    }
    /**
     * Read fresh on every access, so it follows each adapter refresh, padding entries included.
     */
    private val amountItem: Int
        get() = channelAdapter.size()

    private val timePressKeyHandler by lazy {
        createTimePressKeyHandler()
    }

    private val valueItemAlignmentOffset by lazy {
        computeAlignmentOffset(this)
    }

    private var sharedPreferences: SharedPreferences? = null
    private val requireBinding: LiveViewChannelBinding
        get() = binding!!

    /**
     * The binding must be inflated before initComponents, because both the navigator setup and the
     * grid setup read it. The lazy properties above are not built until they are first used there.
     */
    init {
        binding = LiveViewChannelBinding.inflate(LayoutInflater.from(context), this)
        initComponents()
        setupChannelAdapterListener()
    }

    private fun initComponents() {
        channelMenuNavigator.setupUIComponents()
        binding?.hgvChannelGroup?.run {
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            itemAnimator = null
            setNumRows(amountRow)
            // BOTH_EDGE with a 50% offset keeps the focused column centred, except near the first
            // and last columns.
            windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
            windowAlignmentOffsetPercent = 50F
            setGravity(Gravity.TOP)
            setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            adapter = channelAdapter
            // Grid key handling. Returning true consumes the key; returning false lets the grid's
            // default focus search move the selection.
            setEventsListener(object : IEventListener<TvChannel> {
                override fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean {
                    try {
                        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                            // at the first row of a column, pressing up moves to the previous item
                            if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_UP && ((this@run.selectedPosition % amountRow) + 1) == 1) {
                                // Example: position 20 is row 0 of column 2, so up selects 19, the
                                // last row of column 1. At position 0 the target -1 is out of
                                // range, and the key falls through.
                                val nextPosition = this@run.selectedPosition - 1
                                if (nextPosition in 0..<channelAdapter.size()) {
                                    this@run.selectedPosition = nextPosition
                                    return true
                                }
                            }
                            // at the last row of a column, pressing down moves to the next item
                            if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && ((this@run.selectedPosition % amountRow) + 1) == amountRow) {
                                // Example: position 29 (row 9) moves to 30, the top of the next
                                // column. At the last item the target equals the size, and the key
                                // falls through.
                                val nextPosition = this@run.selectedPosition + 1
                                if (nextPosition in 0..<channelAdapter.size()) {
                                    this@run.selectedPosition = nextPosition
                                    return true
                                }
                            }

                            if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                // Left means the same row one column back. Example: 23 goes to 13.
                                // From any position below 10 the target is negative, so the menu
                                // expands instead.
                                val tempPosition = this@run.selectedPosition - amountRow
                                if (tempPosition < 0) {
                                    channelMenuNavigator.expandChannelMenu()
                                    return true
                                }

                                if (tempPosition >= 0 && tempPosition < amountItem) {
                                    val item = channelAdapter.item(tempPosition)
                                    // Only a padding target is redirected, to the nearest real
                                    // item before it. A real target returns false, so the grid
                                    // moves normally.
                                    if (item?.id == FakeChannel) {
                                        for (nextPosition in (tempPosition - 1) downTo 0) {
                                            val nextItem = channelAdapter.item(nextPosition)
                                            if (nextItem?.id != FakeChannel) {
                                                binding?.hgvChannelGroup?.selectedPosition =
                                                    nextPosition
                                                return true
                                            }
                                        }
                                    }
                                }
                            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                // The block runs through
                                // TimePressKeyHandler.calculateTimeBeforeProgress, and the key is
                                // consumed only when that call returns true.
                                if (timePressKeyHandler.calculateTimeBeforeProgress {
                                    var tempPosition = this@run.selectedPosition + amountRow
                                    // Past the last column, the selection wraps to the same row in
                                    // the first column after 100 ms. Example: with 30 items,
                                    // position 25 gives 35, so 5 is selected.
                                    if (tempPosition >= amountItem) {
                                        val selectedPosition = this@run.selectedPosition % 10
                                        if (selectedPosition >= 0 && selectedPosition < channelAdapter.data().size) {
                                            binding?.hgvChannelGroup?.postDelayed({
                                                binding?.hgvChannelGroup?.selectedPosition =
                                                    selectedPosition
                                            }, 100)
                                        }
                                        return@calculateTimeBeforeProgress true
                                    } else if (tempPosition >= 0 && tempPosition < amountItem) {
                                        val item = channelAdapter.item(tempPosition)
                                        // If the slot in the next column is padding, the selection
                                        // steps back to the closest real item. Example: 23 real
                                        // channels padded to 30; position 15 targets 25 and
                                        // settles on 22.
                                        if (item?.id == FakeChannel) {
                                            while (tempPosition > -1) {
                                                val nextFocusPosition =
                                                    channelAdapter.item(tempPosition)
                                                if (nextFocusPosition?.id != FakeChannel) {
                                                    binding?.hgvChannelGroup?.selectedPosition =
                                                        tempPosition
                                                    return@calculateTimeBeforeProgress true
                                                }
                                                tempPosition--
                                            }
                                        }
                                    }
                                    return@calculateTimeBeforeProgress false
                                }) return true
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // Reached when no rule above consumed the key, or when an exception was thrown
                    // inside the handler.
                    return false
                }

                // Every selection change updates the page arrows to match the focused column.
                override fun onSelectedItem(position: Int) {
                    updateNavigationArrows(position)
                }
            })
        }
    }

    /**
     * Forwards item clicks from the channel adapter to the listener set through eventsListener().
     * Clicks are dropped while no listener is set.
     */
    private fun setupChannelAdapterListener() {
        channelAdapter.setEventsListener(object : IEventListener<TvChannel> {
            override fun onClickedItem(position: Int, item: TvChannel) {
                eventsListener?.onClickedItem(position, item)
            }
        })
    }

    private fun getItemsPerRow(): Int {
        return 10
    }

    private fun createChannelAdapter(): ChannelAdapter {
        return ChannelAdapter()
    }

    /**
     * ChannelMenuNavigator is an inner class, so it is created through this view and reads the
     * view's binding and listeners.
     */
    private fun createChannelMenuNavigator(view: ChannelView): ChannelMenuNavigator {
        return view.ChannelMenuNavigator()
    }

    private fun createTimePressKeyHandler(): TimePressKeyHandler {
        return TimePressKeyHandler()
    }

    private fun computeAlignmentOffset(view: ChannelView): Int {
        return view.resources.getDimensionPixelSize(R.dimen._15sdp)
    }

    fun channelMenuEventsListener(channelMenuEventsListener: ChannelMenuEventsListener?) {
        this.channelMenuEventsListener = channelMenuEventsListener
    }

    /**
     * Resets the pending menu type that restoreMenuSelection consults, so a later show does not
     * automatically open All or Schedule.
     */
    fun clearMenuTypeToShow() {
        channelMenuNavigator.updateMenuTypeToShow(ChannelMenu.Type.Default)
    }

    /**
     * Detaches the grid adapter and clears the schedule's adapters. The binding itself is dropped
     * only in onDetachedFromWindow.
     */
    fun destroy() {
        binding?.hgvChannelGroup?.adapter = null
        binding?.scheduleView?.clearAdapters()
    }

    /**
     * The external listener sees every key first. Only keys it leaves unhandled reach the
     * children, including the grid and menu handlers.
     */
    override fun dispatchKeyEvent(keyEvent: KeyEvent?): Boolean {
        if (eventsListener?.onKey(keyEvent) == true) {
            return true
        }
        return super.dispatchKeyEvent(keyEvent)
    }

    fun eventsListener(eventsListener: IEventListener<TvChannel>?) {
        this.eventsListener = eventsListener
    }

    /**
     * Only stores the type. It takes effect the next time restoreMenuSelection runs with
     * selectFirst set to true.
     */
    fun forceSelectedAllChannelMenu() {
        channelMenuNavigator.updateMenuTypeToShow(ChannelMenu.Type.All)
    }

    fun forceSelectedScheduleMenu() {
        channelMenuNavigator.updateMenuTypeToShow(ChannelMenu.Type.Schedule)
    }

    /**
     * When both this view and the schedule are on screen, onExitSchedulesView is reported before
     * anything is hidden.
     */
    fun hide() {
        if (Utils.isShow(this) == true) {
            if (Utils.isShow(scheduleView()) == true) {
                channelMenuEventsListener?.onExitSchedulesView()
            }
        }
        // reset collapses the menu. The visibility guard stops repeated hide calls from running
        // the collapse animation again.
        if (visibility != View.GONE) {
            channelMenuNavigator.reset()
            visibility = View.GONE
        }
    }

    fun initSchedules(
        eventsListener: KeyEventListener?,
        sharedPreferences: SharedPreferences,
        isVipMember: Boolean,
        player: IPlayer?,
    ) {
        // Does nothing once the binding has been dropped.
        scheduleView()?.also {
            it.keyListener = eventsListener
            it.sharedPreferences = sharedPreferences
            // The schedule is locked for non-VIP members.
            it.isLocked = !isVipMember
            it.player = player
        }
    }

    fun isSelectedScheduleMenu(): Boolean {
        return channelMenuNavigator.isSelectedScheduleMenu()
    }

    fun menuNavigator(): ChannelMenuNavigator {
        return channelMenuNavigator
    }

    /**
     * Dropping the binding here turns later binding?. calls into no-ops. Adapter cleanup happens
     * separately, in destroy().
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    fun scheduleView(): ScheduleView? {
        return binding?.scheduleView
    }

    fun sharedPreferences(sharedPreferences: SharedPreferences?) {
        this.sharedPreferences = sharedPreferences
    }

    /**
     * Returns false, without changing visibility, when LiveTvFragment.groups is null or converts
     * to no menus; otherwise it returns true. Menus are rebuilt and an entry is selected only when
     * the view was not visible or selectFirst is set. Calling show again on a visible view changes
     * nothing.
     */
    fun show(selectFirst: Boolean = false): Boolean {
        val groups = LiveTvFragment.groups ?: return false
        val menuToShow = groups.convertToChannelMenu().ifEmpty { return false }
        return if (visibility != View.VISIBLE || selectFirst) {
            visibility = View.VISIBLE
            // Passing true makes restoreMenuSelection pick and click a menu entry even when the
            // caller passed selectFirst as false, as long as the view was hidden.
            channelMenuNavigator.refreshChannelMenus(menuToShow, true)
            true
        } else {
            true
        }
    }

    /**
     * A page is one grid column of 10, and arrows appear only with more than 3 full columns.
     * Example: 60 channels give 6 pages. Position 5 is page 1 (next shown, previous hidden); 35 is
     * page 4 (both shown); 55 is page 6 (previous only).
     */
    fun updateNavigationArrows(position: Int) {
        // Integer division drops a partial last column. displayChannels pads the list so its size
        // is a multiple of 10.
        val amountPage = channelAdapter.size().div(10)
        val currentPage = position.div(10) + 1
        if (amountPage > 3) {
            if (currentPage <= amountPage - 2) {
                Utils.show(binding?.ivHaveNextChannel)
            } else {
                Utils.hide(binding?.ivHaveNextChannel)
            }
            if (currentPage > 2) {
                Utils.show(binding?.ivHavePreviousChannel)
            } else {
                Utils.hide(binding?.ivHavePreviousChannel)
            }
        } else {
            Utils.hide(binding?.ivHaveNextChannel)
            Utils.hide(binding?.ivHavePreviousChannel)
        }
    }

    /**
     * Menu actions handled outside this view, registered through channelMenuEventsListener().
     */
    interface ChannelMenuEventsListener {
        fun onClickedRecommendationMenu(groupId: String)
        fun onClickedSchedulesView()
        fun onExitSchedulesView()
    }

    /**
     * Owns the menu list, the menu type to open automatically next, and whether the menu is
     * expanded. It drives the grid and schedule through the outer view's binding.
     */
    inner class ChannelMenuNavigator {
        /**
         * A pending type set by the forceSelected… methods and read by restoreMenuSelection.
         * Default means nothing is pending.
         */
        private var menuType: ChannelMenu.Type = ChannelMenu.Type.Default

        val menuAdapter by lazy {
            createMenuAdapter()
        }

        private var menuEventsListener: IEventListener<ChannelMenu>? = null
        /**
         * Written by animateMenuContainer at the start of every expand or collapse.
         */
        private var state: ChannelMenu.State = ChannelMenu.State.Collapse

        /**
         * These pixel widths are read from dimension resources once, on the first animation.
         */
        val menuWidthCollapse by lazy {
            computeMenuWidthCollapse(this@ChannelView)
        }

        val menuWidthExpand by lazy {
            computeMenuWidthExpand(this@ChannelView)
        }

        val itemWidthCollapse by lazy {
            computeItemWidthCollapse(this@ChannelView)
        }

        val itemWidthExpand by lazy {
            computeItemWidthExpand(this@ChannelView)
        }

        /**
         * Passing collapse = false selects the collapsed widths and state. The menu items are
         * restyled as collapsed, and otherProgress runs right after, both when the animation
         * starts.
         */
        fun collapseChannelMenu(otherProgress: () -> Unit) {
            animateMenuContainer(
                collapse = false,
                progress = { onCollapseMenuItems(this, this@ChannelView) },
                end = { otherProgress.invoke() }
            )
        }

        /**
         * Pads the list with placeholder channels so the ten-row grid shows at least three full
         * columns and a complete last column. Example: 12 channels get 18 placeholders (30 in
         * total), 43 get 7 (50), and 40 stay as they are. Null or empty input leaves the grid
         * unchanged.
         */
        fun displayChannels(channels: List<TvChannel>?) {
            if (channels.isNullOrEmpty())
                return

            val amountTas = channels.size % 10
            val newChannels =
                if (channels.size < 30) {
                    channels.toMutableList().also {
                        it.addAll(MutableList(30 - channels.size) {
                            // Placeholders copy the first channel's groupId and groupName, so they
                            // match the real items' group.
                            val groupId = channels[0].groupId
                            val groupName = channels[0].groupName
                            TvChannel(
                                id = FakeChannel,
                                groupId = groupId,
                                groupName = groupName
                            )
                        })
                    }
                } else if (amountTas > 0) {
                    channels.toMutableList().also {
                        it.addAll(MutableList(10 - amountTas) {
                            val groupId = channels[0].groupId
                            val groupName = channels[0].groupName
                            TvChannel(
                                id = FakeChannel,
                                groupId = groupId,
                                groupName = groupName
                            )
                        })
                    }
                } else {
                    channels
                }
            // The menu collapse and the grid selection start only after the adapter holds the new
            // list.
            channelAdapter.refresh(newChannels) {
                collapseChannelMenu {
                    onCollapsedShowChannels(this@ChannelView, newChannels)
                }
            }
        }

        /**
         * Passing collapse = true picks the expanded widths and the Expand state. The items are
         * restyled as expanded, and then the menu takes focus.
         */
        fun expandChannelMenu() {
            animateMenuContainer(
                collapse = true,
                progress = {
                    expandMenuItems(this, this@ChannelView)
                },
                end = emptyAction
            )
        }

        /**
         * Selects the first Recommendation entry and shows its name, hiding the schedule first. It
         * does not click the entry, so no listener is called. Does nothing if there is no such
         * entry.
         */
        fun findRecommendationMenuAndSelected() {
            val recommendationMenuPosition =
                menuAdapter.data().indexOfFirst { it.type == ChannelMenu.Type.Recommendation }
            if (recommendationMenuPosition != -1) {
                hideScheduleView()
                binding?.tvMenuName?.also { it.text = menuAdapter.itemSafe(recommendationMenuPosition).name }
                Utils.show(binding?.tvMenuName)
                menuAdapter.selectedItemBy(recommendationMenuPosition)
            }
        }

        /**
         * Schedule errors use the fixed strings written here; every other type reuses
         * errorTvChannelRecommendationTitleAndMessage.
         */
        fun getTitleAndMessageWhenError(selectedItem: ChannelMenu): Pair<String?, String?> {
            return when (selectedItem.type) {
                ChannelMenu.Type.Schedule -> {
                    "Lỗi kết nối dịch vụ" to "Lấy thông tin lịch phát sóng không thành công, vui lòng thử lại sau"
                }

                else -> {
                    errorTvChannelRecommendationTitleAndMessage
                }
            }
        }

        fun isSelectedScheduleMenu(): Boolean {
            // Returns false when the adapter has no item at its selected position.
            val menuAtPosition = menuAdapter.item(menuAdapter.selectedPosition())
            return menuAtPosition?.type == ChannelMenu.Type.Schedule
        }

        /**
         * Works in two passes. The first checks the data the clicked type needs; on failure it
         * marks All as the next menu to open, stores an error notification and keeps the old
         * selection. The second pass selects the entry and then opens the schedule, forwards a
         * recommendation, or fills the grid.
         */
        fun onMenuItemClicked(position: Int) {
            val selectedItem = menuAdapter.item(position) ?: return
            when (selectedItem.type) {
                ChannelMenu.Type.Schedule -> {
                    val channels = LiveTvFragment.channels
                    val scheduleDays = LiveTvFragment.scheduleDays
                    // A null scheduleDays passes this check. Only a non-null empty list, or having
                    // no channels, blocks the schedule.
                    if (channels.isNullOrEmpty() || scheduleDays?.isEmpty() == true) {
                        forceSelectedAllChannelMenu()
                        val titleAndMessage =
                            getTitleAndMessageWhenError(selectedItem)
                        saveErrorNotification(titleAndMessage.first, titleAndMessage.second)
                        return
                    }
                }

                ChannelMenu.Type.All -> {
                    val channels = LiveTvFragment.channels
                    if (channels.isNullOrEmpty()) {
                        forceSelectedAllChannelMenu()
                        val titleAndMessage = getTitleAndMessageWhenError(selectedItem)
                        saveErrorNotification(titleAndMessage.first, titleAndMessage.second)

                        return
                    }
                }

                ChannelMenu.Type.Normal -> {
                    // Normal entries are groups: channels are matched to the entry by comparing
                    // groupId with the menu id.
                    val filteredChannels =
                        LiveTvFragment.channels?.filter { it.groupId == selectedItem.id }
                    if (filteredChannels.isNullOrEmpty()) {
                        forceSelectedAllChannelMenu()
                        val titleAndMessage =
                            getTitleAndMessageWhenError(selectedItem)
                        saveErrorNotification(titleAndMessage.first, titleAndMessage.second)
                        return
                    }
                }

                ChannelMenu.Type.Recommendation -> {}
                ChannelMenu.Type.Default -> {}
            }
            // Clear before select menu type
            clearMenuTypeToShow()

            // Selection happens only after the checks pass, so a failed click leaves the previous
            // entry highlighted.
            menuAdapter.selectedItemBy(position)
            when (selectedItem.type) {
                ChannelMenu.Type.Schedule -> {
                    channelMenuEventsListener?.onClickedSchedulesView()

                    // Hide other views
                    hideChannelViews()
                    // The schedule is shown from the collapse callback, after the grid, its arrows
                    // and the menu name have been hidden.
                    collapseAndShowSchedule()
                }

                ChannelMenu.Type.Recommendation -> {
                    // Only the listener is told here; the grid and the schedule are left as they
                    // are.
                    channelMenuEventsListener?.onClickedRecommendationMenu(selectedItem.id)
                }

                else -> {
                    hideScheduleView()
                    // Posted 100 ms later on the label's message queue. Nothing happens if the
                    // binding is gone by then.
                    binding?.tvMenuName?.postDelayed({
                        showMenuName(this@ChannelView, selectedItem)
                    }, 100)

                    when (selectedItem.type) {
                        ChannelMenu.Type.All -> {
                            val channels = LiveTvFragment.channels
                            displayChannels(channels)
                        }

                        ChannelMenu.Type.Normal -> {
                            val filteredChannels =
                                LiveTvFragment.channels?.filter { it.groupId == selectedItem.id }
                            displayChannels(filteredChannels)
                        }

                        else -> {}
                    }
                }
            }
        }

        /**
         * Hides everything to the right of the menu and moves focus to the menu, without animating
         * it.
         */
        fun hideContentAndFocusMenu(reason: String = "") {
            binding?.run {
                Utils.hide(scheduleView)
                Utils.hide(tvMenuName)
                Utils.hide(hgvChannelGroup)
                vgvMenu.requestFocus()
            }
        }

        fun requestFocus() {
            binding?.vgvMenu?.requestFocus()
        }

        fun reset() {
            collapseChannelMenu { emptyResetAction.invoke() }
        }

        /**
         * The height is n item heights plus n-1 gaps. Example: 5 items of 60 px with 10 px gaps
         * give 340 px. show() never passes zero, because it returns early when the menu list is
         * empty.
         */
        fun setMenuHeight(menuItemSize: Int) {
            val height = resources.getDimensionPixelSize(R.dimen.channel_menu_item_height)
            val menuHeight =
                height.times(menuItemSize) + (menuItemSize - 1) * resources.getDimensionPixelSize(R.dimen.channel_menu_padding_between_items)
            binding?.vgvMenu?.apply {
                val layoutParams = layoutParams
                layoutParams.height = menuHeight
                setLayoutParams(layoutParams)
            }
        }

        /**
         * Called once from initComponents. It wires the menu grid's key handling and turns adapter
         * clicks into onMenuItemClicked.
         */
        fun setupUIComponents() {
            binding?.vgvMenu?.apply {
                adapter = menuAdapter
                setEventsListener(object : IEventListener<ChannelMenu> {
                    override fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean {
                        if (keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            // When neither the grid nor the schedule is on screen, the right key
                            // is swallowed so focus stays on the menu.
                            if (Utils.isShow(binding?.hgvChannelGroup) != true && Utils.isShow(binding?.scheduleView) != true) {
                                return true
                            }

                            fun focusChannelOrSchedule(view: ChannelView) {
                                if (Utils.isShow(view.binding?.scheduleView) == true) {
                                    view.binding?.scheduleView?.requestChannelFocus()
                                } else {
                                    view.binding?.hgvChannelGroup?.requestFocus()
                                }
                            }

                            // Collapses first, then moves focus to whichever content is showing;
                            // the schedule gets its own channel focus call.
                            collapseChannelMenu {
                                focusChannelOrSchedule(this@ChannelView)
                            }
                            return true
                        }
                        return super.dispatchKeyEvents(keyEvent)
                    }

                })

                // Kept in a field so restoreMenuSelection can replay a click through the same path
                // a real click takes.
                menuEventsListener = object : IEventListener<ChannelMenu> {
                    override fun onClickedItem(position: Int, item: ChannelMenu) {
                        onMenuItemClicked(position)
                    }
                }.also {
                    menuAdapter.setEventsListener(it)
                }
            }
        }

        fun updateMenuTypeToShow(menuType: ChannelMenu.Type) {
            this.menuType = menuType
        }

        /**
         * Animates the alpha of both menu layers from 0.5 to 1 over 750 ms. All size, background
         * and foreground changes, and both callbacks, are applied in onAnimationStart, so end runs
         * when the fade begins, not when it finishes. Passing collapse as true produces the
         * expanded layout.
         */
        private fun animateMenuContainer(
            collapse: Boolean,
            progress: () -> Unit,
            end: () -> Unit,
        ) {
            state = if (collapse) ChannelMenu.State.Expand else ChannelMenu.State.Collapse

            val width = if (collapse) menuWidthExpand else menuWidthCollapse
            val menuItemWidth = if (collapse) itemWidthExpand else itemWidthCollapse

            binding?.run {
                val animationSet = AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(flMenuContainer, "alpha", 0.5F, 1.0F),
                        ObjectAnimator.ofFloat(vMenuForeground, "alpha", 0.5F, 1.0F)
                    )
                }
                animationSet.duration = 750
                animationSet.interpolator = FastOutSlowInInterpolator()
                animationSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        if (collapse) Utils.show(vMenuForeground) else Utils.hide(vMenuForeground)
                        flMenuContainer.layoutParams =
                            flMenuContainer.layoutParams.apply {
                                this.width = width
                            }
                        if (collapse) {
                            flMenuContainer.setBackgroundResource(R.drawable.channel_menu_content_container_background)
                        } else {
                            flMenuContainer.background = null
                        }
                        vgvMenu.layoutParams =
                            vgvMenu.layoutParams.apply {
                                this.width = menuItemWidth
                            }
                        progress()
                        end()
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                })
                animationSet.start()
            }
        }

        /**
         * Rewrites every menu item with the Collapse state. After the refresh, a visible view
         * copies the adapter's selected position back to the menu grid if the two differ.
         */
        private fun onCollapseMenuItems(navigator: ChannelMenuNavigator, view: ChannelView) {
            navigator.menuAdapter.refresh(navigator.menuAdapter.data()
                .map { it.copy(state = ChannelMenu.State.Collapse) }) {
                if (Utils.isShow(view) == true) {
                    if (view.binding?.vgvMenu?.selectedPosition != navigator.menuAdapter.selectedPosition()) {
                        view.binding?.vgvMenu?.selectedPosition =
                            navigator.menuAdapter.selectedPosition()
                    }
                }
            }
        }

        /**
         * After 50 ms, shows the grid and selects LiveTvFragment.currentChannel if it is in the
         * padded list, otherwise position 0. It then updates the arrows and gives the grid focus.
         */
        private fun onCollapsedShowChannels(view: ChannelView, newChannels: List<TvChannel>) {
            view.binding?.hgvChannelGroup?.postDelayed({
                val selectedChannel =
                    newChannels.indexOfFirst { it.id == LiveTvFragment.currentChannel?.id }
                Utils.show(binding?.hgvChannelGroup)
                if (selectedChannel != -1) {
                    binding?.hgvChannelGroup?.selectedPosition = selectedChannel
                } else {
                    binding?.hgvChannelGroup?.selectedPosition = 0
                }
                // Falls back to -1 if the binding is gone by then; in Kotlin, -1 / 10 is 0, so
                // updateNavigationArrows treats it as page 1.
                val selectedPosition = binding?.hgvChannelGroup?.selectedPosition ?: -1
                view.updateNavigationArrows(selectedPosition)

                view.binding?.hgvChannelGroup?.requestFocus()
            }, 50)
        }

        private val emptyAction: () -> Unit = {}

        private fun createMenuAdapter(): ChannelMenuAdapter {
            return ChannelMenuAdapter()
        }

        /**
         * Mirrors onCollapseMenuItems with the Expand state, then focuses the menu once the
         * refresh is applied.
         */
        private fun expandMenuItems(navigator: ChannelMenuNavigator, view: ChannelView) {
            navigator.menuAdapter.refresh(navigator.menuAdapter.data()
                .map { it.copy(state = ChannelMenu.State.Expand) }) {
                focusMenu(view)
            }
        }

        private fun focusMenu(view: ChannelView) {
            view.binding?.vgvMenu?.requestFocus()
        }

        fun hideChannelViews() {
            binding?.run {
                Utils.hide(ivHaveNextChannel)
                Utils.hide(ivHavePreviousChannel)
                Utils.hide(tvMenuName)
                Utils.hide(hgvChannelGroup)
            }
        }

        /**
         * Reports onExitSchedulesView only when the schedule was on screen, so repeated calls
         * notify the listener once.
         */
        fun hideScheduleView() {
            if (Utils.isShow(scheduleView()) == true) {
                channelMenuEventsListener?.onExitSchedulesView()
            }
            Utils.hide(binding?.scheduleView)
        }

        private fun computeItemWidthCollapse(view: ChannelView): Int {
            return view.resources.getDimensionPixelSize(R.dimen.channel_menu_item_width_collapse)
        }

        private fun computeItemWidthExpand(view: ChannelView): Int {
            return view.resources.getDimensionPixelSize(R.dimen.channel_menu_item_width_expand)
        }

        private fun computeMenuWidthCollapse(view: ChannelView): Int {
            return view.resources.getDimensionPixelSize(R.dimen.channel_menu_width_collapse)
        }

        private fun computeMenuWidthExpand(view: ChannelView): Int {
            return view.resources.getDimensionPixelSize(R.dimen.channel_menu_width_expand)
        }

        /**
         * Sets the height before the refresh, so the menu grid is sized for the new list.
         * Selection is restored only after the adapter has applied the list.
         */
        fun refreshChannelMenus(menuToShow: List<ChannelMenu>, selectFirst: Boolean) {
            setMenuHeight(menuToShow.size)
            menuAdapter.refresh(menuToShow) {
                restoreMenuSelection(selectFirst, this, menuToShow, this@ChannelView)
            }
        }

        /**
         * Acts only when selectFirst is true, and picks an entry in this order. First, a pending
         * Schedule or All type, which is cleared in either case. Next, the previous menu
         * selection, if it is not the schedule and the grid still holds the current channel. Then
         * the All entry, and finally the first entry. Each choice sets the menu position and
         * replays a click through menuEventsListener, which runs onMenuItemClicked again.
         */
        private fun restoreMenuSelection(
            selectFirst: Boolean,
            navigator: ChannelMenuNavigator,
            menuToShow: List<ChannelMenu>,
            view: ChannelView
        ) {
            if (selectFirst) {
                if (navigator.menuType == ChannelMenu.Type.Schedule || navigator.menuType == ChannelMenu.Type.All) {
                    val index =
                        menuToShow.indexOfFirst { it.type == navigator.menuType }
                    // Cleared before the lookup result is used, so a missing entry does not leave
                    // the pending type in place for later.
                    view.clearMenuTypeToShow()
                    if (index != -1) {
                        view.binding?.vgvMenu?.setSelectedPosition(index)
                        navigator.menuEventsListener?.onClickedItem(index, menuToShow[index])
                        return
                    }
                }
                // Neu menu trc do k phai la schedule thi xu ly binh thuong

                val selectedPosition = navigator.menuAdapter.selectedPosition()
                // The previous entry is kept only while the grid still contains the current
                // channel, because that entry is clicked again to rebuild the grid.
                if (selectedPosition in navigator.menuAdapter.data().indices &&
                    menuToShow[selectedPosition].type != ChannelMenu.Type.Schedule
                ) {
                    val foundIndex = view.channelAdapter.data().indexOfFirst {
                        it.id == LiveTvFragment.currentChannel?.id
                    }
                    if (foundIndex != -1) {
                        navigator.menuType = menuToShow[selectedPosition].type
                        view.binding?.vgvMenu?.setSelectedPosition(selectedPosition)
                        navigator.menuEventsListener?.onClickedItem(
                            selectedPosition,
                            menuToShow[selectedPosition]
                        )
                        return
                    }
                }

                // Mac dinh select menu All
                val allChannelMenuPosition =
                    menuToShow.indexOfFirst { it.type == ChannelMenu.Type.All }
                if (allChannelMenuPosition != -1) {
                    navigator.menuType = menuToShow[allChannelMenuPosition].type
                    view.binding?.vgvMenu?.setSelectedPosition(allChannelMenuPosition)
                    navigator.menuEventsListener?.onClickedItem(
                        allChannelMenuPosition,
                        menuToShow[allChannelMenuPosition]
                    )
                    return
                }

                // Neu k co all Channel thi default select menu dau tien
                if (menuToShow.isNotEmpty()) {
                    navigator.menuType = menuToShow[0].type
                    view.binding?.vgvMenu?.setSelectedPosition(0)
                    navigator.menuEventsListener?.onClickedItem(0, menuToShow[0])
                }
            }
        }

        /**
         * Does nothing when no SharedPreferences was set through sharedPreferences(). A null title
         * or message is stored as an empty string.
         */
        private fun saveErrorNotification(title: String?, message: String?) {
            sharedPreferences?.also {
                it.saveNotificationLocal(
                    context, SharedPreferences.NotificationLocal(
                        des = message ?: "",
                        title = title ?: ""
                    )
                )
            }
        }

        private fun showMenuName(view: ChannelView, selectedItem: ChannelMenu) {
            view.binding?.tvMenuName?.apply {
                text = selectedItem.name
                Utils.show(this)
            }
        }

        private val emptyResetAction: () -> Unit = {}

        private fun showScheduleView(view: ChannelView) {
            view.binding?.scheduleView?.setScheduleVisible(false)
        }

        /**
         * Used after a Schedule click. Like every collapse callback, the schedule call runs when
         * the animation starts.
         */
        fun collapseAndShowSchedule() {
            collapseChannelMenu {
                showScheduleView(this@ChannelView)
            }
        }
    }

    companion object {
        /**
         * The id given to padding entries created by displayChannels. The grid's key handling
         * skips entries that carry it.
         */
        private const val FakeChannel = "FakeId"
    }
}
