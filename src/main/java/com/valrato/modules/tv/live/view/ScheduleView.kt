/*
 * A TV schedule panel that inflates three one-column grids (dates, channels, programmes) plus an
 * icon, progress bar and description text, and gives each grid the adapter of its own lazily
 * created navigator. Key presses go first to the external keyListener. After that, up/down on the
 * programme list go to a time-press handler, and left/right re-sync the programme selection, with
 * left also moving to the channel list outside overlay mode. Loading, idle and error states go
 * through the state navigator, and visibility and data checks read static fields on
 * LiveTvFragment. The binding exists from construction until detachment, so requireBinding throws
 * after onDetachedFromWindow.
 */
package com.valrato.modules.tv.live.view

import action.ShowAction
import callback.KeyEventListener
import com.torratia.haint.android_interactive_sdk.popup.utils.RefreshCallback
import schedule.ChannelNavigator
import schedule.DateNavigator
import schedule.ErrorState
import schedule.EventsListener
import schedule.FocusCallback
import schedule.IdleState
import schedule.KeyPressAction
import schedule.LoadingState
import schedule.NavigationEvent
import schedule.ScheduleNavigator
import schedule.StateNavigator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseGridView
import androidx.viewbinding.ViewBindings
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tracking.model.IptvInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LiveViewScheduleBinding as ScheduleBinding
import com.valrato.modules.tv.handler.TimePressKeyHandler
import com.valrato.modules.tv.live.LiveTvFragment
import com.valrato.modules.tv.live.model.convertToScheduleDate
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import kotlin.jvm.internal.Ref

class ScheduleView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Set by setScheduleVisible to the requested visibility; while true, updateIconVisibility
     * hides both indicators and the left key does not move to the channel list.
     */
    var inOverlay: Boolean = false
    /**
     * Nullable so onDetachedFromWindow can drop the view references; clearAdapters checks it for
     * null, requireBinding does not.
     */
    private var binding: ScheduleBinding? = null
    var keyListener: KeyEventListener? = null
    var isLocked: Boolean = false
    var player: IPlayer? = null
    var sharedPreferences: SharedPreferences? = null
    /**
     * Each navigator is created on the first call to its getter and receives this view.
     */
    private val dateNavigatorLazy =
        lazy { DateNavigator(this) }
    private val scheduleNavigatorLazy =
        lazy { ScheduleNavigator(this) }
    private val channelNavigatorLazy =
        lazy { ChannelNavigator(this) }
    private val stateNavigatorLazy =
        lazy { StateNavigator(this) }
    private val timePressHandlerFactoryLazy =
        lazy { TimePressKeyHandler() }

    init {
        // Inflating with this as the root attaches the layout's children, so requireChildView can
        // find them by id just below.
        LayoutInflater.from(getContext()).inflate(R.layout.live_view_schedule, this)

        // Built by hand from the inflated children; any missing id throws here, before any
        // navigator or adapter is created.
        binding = ScheduleBinding(
            this,
            requireChildView<ImageView>(R.id.iv_collapse_expand_schedule),
            requireChildView<ProgressBar>(R.id.pb_loading),
            requireChildView<TextView>(R.id.tv_des_action),
            requireChildView<IVerticalGridView>(R.id.vgv_channel),
            requireChildView<IVerticalGridView>(R.id.vgv_date),
            requireChildView<IVerticalGridView>(R.id.vgv_schedule)
        )

        // NO_EDGE alignment at 50 percent keeps the selected date centred in the grid.
        val navigator = getDateNavigator()
        val dateView = navigator.view
        dateView.requireBinding().vgvDate.apply {
            adapter = navigator.adapter()
            setGravity(Gravity.CENTER)
            windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE
            windowAlignmentOffsetPercent = 50f
            setNumColumns(1)
            setEventsListener(EventsListener(3, navigator, dateView))
        }
        navigator.adapter().focusCallback = FocusCallback(dateView, 1)

        val channelNav = getChannelNavigator()
        val channelView = channelNav.view
        channelView.requireBinding().vgvChannel.apply {
            adapter = channelNav.adapter()
            // LOW_EDGE alignment lets the first channels sit at the top instead of being pulled to
            // the centre.
            windowAlignment = BaseGridView.WINDOW_ALIGN_LOW_EDGE
            windowAlignmentOffsetPercent = 50f
            setGravity(Gravity.TOP)
            setNumColumns(1)
            setEventsListener(EventsListener(2, channelView, channelNav))
        }
        channelNav.adapter().focusCallback = FocusCallback(channelView, 0)

        val scheduleNav = getScheduleNavigator()
        val scheduleView = scheduleNav.view
        // Unlike the date and channel grids, this one gets no events listener; its arrow keys are
        // handled in dispatchKeyEvent.
        scheduleView.requireBinding().vgvSchedule.apply {
            adapter = scheduleNav.adapter()
            windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE
            windowAlignmentOffsetPercent = 50f
            setGravity(Gravity.TOP)
            setNumColumns(1)
            // A null item animator stops change animations when the programme list is refreshed.
            itemAnimator = null
        }
        scheduleNav.adapter().focusCallback = FocusCallback(scheduleView, 2)
    }

    /**
     * Throws a NullPointerException that names the resource, so a layout mismatch fails at
     * construction.
     */
    private fun <T : View> requireChildView(id: Int): T {
        return ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * The external keyListener sees every event first; if it consumes it, no schedule handling or
     * default dispatch happens.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (keyListener?.onKey(event) == true) {
            return true
        }
        // Only key-down events are handled here; key-up and other actions go straight to the
        // default dispatch.
        if (event?.action == KeyEvent.ACTION_DOWN) {
            val navigator = getScheduleNavigator()
            val keyCode = event.keyCode
            val view = navigator.view
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // When the time-press handler returns true the event is consumed; otherwise it
                    // falls through so the grid moves normally.
                    if (view.getTimePressKeyHandler().calculateTimeBeforeProgress(KeyPressAction(view, navigator, keyCode))) {
                        return true
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Runs only while a programme row has focus, so arrow keys elsewhere in the
                    // panel are left alone.
                    view.requireBinding().vgvSchedule.apply {
                        val focused = focusedChild
                        if (focused != null) {
                            val adapter = navigator.adapter()
                            // An index of -1 means nothing is selected, so the fallback is used;
                            // e.g. selectedIndex -1 and fallbackIndex 4 make the grid select row 4
                            // and the adapter select item 4.
                            val selectedPos = adapter.selectedIndex.takeIf { it != -1 } ?: adapter.fallbackIndex
                            setSelectedPosition(selectedPos)
                            val adapter2 = navigator.adapter()
                            val selectedIndex2 = adapter2.selectedIndex
                            adapter2.selectItem(if (selectedIndex2 == -1) adapter2.fallbackIndex else selectedIndex2)
                            // Left outside overlay mode changes state and notifies the view model,
                            // but still returns through the default dispatch below.
                            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && !view.inOverlay) {
                                view.getStateNavigator().navigate(NavigationEvent)
                                view.keyListener?.let { listener ->
                                    listener.fragment.getLiveTvViewModel().onMoveToChannel()
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    private fun getTimePressKeyHandler(): TimePressKeyHandler {
        return timePressHandlerFactoryLazy.value
    }

    /**
     * The message goes to the state navigator, and, when a key listener is set, into the view
     * model before the time-shift error event is sent.
     */
    fun showError(message: String) {
        getStateNavigator().navigate(ErrorState(message))
        keyListener?.let { listener ->
            val viewModel = listener.fragment.getLiveTvViewModel()
            viewModel.errorMessage = message
            viewModel.sendEvent(IptvInfor.Type.SHOW_TIME_SHIFT_ERROR, null)
        }
    }

    /**
     * After this, any call to requireBinding throws until a new instance is created.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    fun resetState() {
        getStateNavigator().navigate(IdleState)
    }

    /**
     * Acts only in the loading or idle state: non-empty schedules lead to LoadingState, while null
     * or empty ones lead to ErrorState with an empty message.
     */
    fun checkEmptyState() {
        val navigator = getScheduleNavigator()
        val view = navigator.view
        val stateNavigator = view.getStateNavigator()
        if (stateNavigator.currentState == LoadingState || stateNavigator.currentState == IdleState) {
            if (LiveTvFragment.schedules?.isNotEmpty() == true) {
                view.getStateNavigator().navigate(LoadingState)
            } else {
                view.getStateNavigator().navigate(ErrorState(""))
            }
        }
    }

    fun requireBinding(): ScheduleBinding {
        return binding!!
    }

    /**
     * Does nothing once the binding has been cleared on detach.
     */
    fun clearAdapters() {
        val binding = binding
        binding?.vgvSchedule?.adapter = null
        binding?.vgvChannel?.adapter = null
        binding?.vgvDate?.adapter = null
    }

    fun requestChannelFocus() {
        requireBinding().vgvChannel.requestFocus()
    }

    fun getDateNavigator(): DateNavigator {
        return dateNavigatorLazy.value
    }

    fun getScheduleNavigator(): ScheduleNavigator {
        return scheduleNavigatorLazy.value
    }

    fun getChannelNavigator(): ChannelNavigator {
        return channelNavigatorLazy.value
    }

    fun getStateNavigator(): StateNavigator {
        return stateNavigatorLazy.value
    }

    /**
     * A show request always proceeds; a hide request proceeds only when there are channels and the
     * converted days are non-empty, and otherwise returns false without touching any state.
     */
    fun setScheduleVisible(visible: Boolean): Boolean {
        val isVisible = if (visible) true else {
            if (LiveTvFragment.scheduleChannels != null && LiveTvFragment.scheduleChannels!!.isNotEmpty()) {
                val dates = LiveTvFragment.scheduleDays?.convertToScheduleDate()
                dates != null && dates.isNotEmpty()
            } else {
                false
            }
        }
        if (!isVisible) {
            return false
        }
        inOverlay = visible
        if (visible) {
            // The margin is applied only in overlay mode and is not reset when the panel is hidden
            // again.
            val params = requireBinding().vgvSchedule.layoutParams as? ConstraintLayout.LayoutParams
            params?.marginStart = context.resources.getDimensionPixelSize(R.dimen._30sdp)
            requireBinding().vgvSchedule.layoutParams = params
        }
        // Runs when the panel is not yet VISIBLE or when visible is true; it shows the panel,
        // rebuilds the dates if needed and then runs movePosition.
        if (visibility != VISIBLE || visible) {
            visibility = VISIBLE
            val navigator = getDateNavigator()
            val movePosition: () -> Unit = ShowAction(this, visible, 1)
            val currentDates = navigator.adapter().data()
            val newDates = LiveTvFragment.scheduleDays?.convertToScheduleDate() ?: emptyList()
            // Compares element by element, and an empty current list always counts as changed;
            // e.g. current [a, b] and new [a, b] skip the refresh and only run movePosition.
            val isSame = currentDates.isNotEmpty() &&
                currentDates.size == newDates.size &&
                currentDates.indices.all { currentDates[it] == newDates[it] }
            // The date list is only rebuilt when its content changed
            if (!isSame) {
                // Holds the chosen index and is handed to RefreshCallback together with
                // movePosition.
                val selectedPosition = Ref.IntRef()
                // A date flagged as selected wins; otherwise the first date whose start and end
                // millis contain the current time is used, e.g. start 1000, end 2000, now 1500
                // picks it.
                val selectedIndex = newDates.indexOfFirst { it.selected == "1" }.takeIf { it != -1 }
                var pos = selectedIndex ?: -1
                if (pos == -1) {
                    var found = -1
                    newDates.forEachIndexed { index, scheduleDate ->
                        val startDate = scheduleDate.startTime.toLongOrNull()
                        val endDate = scheduleDate.endTime.toLongOrNull()
                        if (startDate != null && endDate != null) {
                            val now = System.currentTimeMillis()
                            if (found == -1 && now >= startDate && now < endDate) found = index
                        }
                    }
                    pos = found
                }
                selectedPosition.element = pos
                val dateBinding = navigator.view.requireBinding()
                // With no match the grid's current selection is left as it is.
                if (pos != -1) {
                    val dateGrid = dateBinding.vgvDate
                    // The cached selection is reset before the new one is set, so the stored
                    // position is replaced before the grid selects it.
                    dateGrid.resetCachedSelectedPosition()
                    dateGrid.setCachedSelectedPosition(pos)
                    dateGrid.selectedPosition = pos
                }
                navigator.adapter().refresh(
                    newDates,
                    RefreshCallback(selectedPosition, navigator, navigator.view, movePosition, 5)
                )
            }
            // Runs whether or not the date list was rebuilt.
            movePosition.invoke()
        }
        // Reached only on the successful path, after the early return for a refused hide request.
        getDateNavigator().hasData = true
        return isVisible
    }

    /**
     * Priority is overlay, then live, then time-shift: live shows the icon and description,
     * time-shift shows only its icon, and the other cases hide both.
     */
    fun updateIconVisibility(showLiveIcon: Boolean = false, showTimeShiftIcon: Boolean = false) {
        val binding: ScheduleBinding = requireBinding()
        val llMessage = binding.ivCollapseExpandSchedule

        if (inOverlay) {
            Utils.hide(llMessage)
            Utils.hide(binding.tvDesAction)
        } else if (showLiveIcon) {
            llMessage.setImageResource(R.drawable.ic_iptv_live)
            Utils.show(llMessage)
            Utils.show(binding.tvDesAction)
        } else if (showTimeShiftIcon) {
            llMessage.setImageResource(R.drawable.ic_iptv_schedule)
            Utils.show(llMessage)
            Utils.hide(binding.tvDesAction)
        } else {
            Utils.hide(llMessage)
            Utils.hide(binding.tvDesAction)
        }
    }

    /**
     * The facade is stored on the programme adapter, not on this view's player field.
     */
    fun setPlayerFacade(player: PlayerFacade) {
        val navigator = getScheduleNavigator()
        navigator.adapter().player = player
    }

    /**
     * Copies the grid's selected row into the adapter's selection, keeping the two in step.
     */
    fun selectCurrentItem() {
        val navigator = getScheduleNavigator()
        val selectedPosition = requireBinding().vgvSchedule.selectedPosition
        navigator.adapter().selectItem(selectedPosition)
    }
}
