package schedule

import android.view.KeyEvent
import com.valrato.modules.domain.model.tv.TvChannel
import com.valrato.modules.domain.model.tv.TvScheduleDate
import com.valrato.modules.tv.live.LiveTvViewModel
import com.valrato.modules.tv.live.view.ScheduleView
import com.valrato.modules.ui.IEventListener

/** Programmes asked for at once: a day's worth. */
private const val SchedulesPerPage = 100

/**
 * Asks the screen's view model for the programmes of [channel] on [date] (both default to the
 * lists' selections) and shows the loading state. Without a key listener there is no screen to ask.
 */
fun requestSchedules(view: ScheduleView, channel: TvChannel? = null, date: TvScheduleDate? = null) {
    val listener = view.keyListener ?: return
    val binding = view.requireBinding()
    val channelToShow = channel ?: view.getChannelNavigator().adapter().item(binding.vgvChannel.selectedPosition) ?: return
    val dateToShow = date ?: view.getDateNavigator().adapter().item(binding.vgvDate.selectedPosition) ?: return
    view.getStateNavigator().navigate(LoadingState)
    listener.fragment.getLiveTvViewModel().onUiEvent(
        LiveTvViewModel.UiEvent.GetTvSchedule(channelToShow.id, dateToShow.value, 1, SchedulesPerPage)
    )
}

/**
 * Called with the position of the row that took the focus in one list of the schedule view
 * ([list]: 0 channels, 1 dates, 2 programmes). A channel or a day loads its programmes; a programme
 * shows whether it is on air or can be watched again.
 */
class FocusCallback(private val view: ScheduleView, private val list: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (list) {
            0 -> requestSchedules(view, channel = view.getChannelNavigator().adapter().item(position))
            1 -> requestSchedules(view, date = view.getDateNavigator().adapter().item(position))
            else -> {
                val schedule = view.getScheduleNavigator().adapter().item(position) ?: return
                view.updateIconVisibility(
                    showLiveIcon = schedule.liveState == 2,
                    showTimeShiftIcon = schedule.timeShiftState == 3 && schedule.timeshiftLimit > 0
                )
            }
        }
    }
}

/**
 * Key handling of the channel (2) and date (3) lists: right moves the focus on to the next list
 * (channels, dates, programmes), left from the dates back to the channels.
 */
class EventsListener private constructor(private val list: Int, private val view: ScheduleView) : IEventListener<Any> {
    constructor(list: Int, navigator: DateNavigator, view: ScheduleView) : this(list, view)

    constructor(list: Int, view: ScheduleView, navigator: ChannelNavigator) : this(list, view)

    override fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean {
        if (keyEvent.action != KeyEvent.ACTION_DOWN) return false
        val binding = view.requireBinding()
        return when {
            keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && list == 2 -> binding.vgvDate.requestFocus()
            keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && list == 3 -> binding.vgvSchedule.requestFocus()
            keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && list == 3 && !view.inOverlay -> binding.vgvChannel.requestFocus()
            else -> false
        }
    }
}

/**
 * An up or down press in the programme list: moves the selection one row, and is handled only when
 * a row is there to move to.
 */
class KeyPressAction(
    private val view: ScheduleView,
    private val navigator: ScheduleNavigator,
    private val keyCode: Int
) : () -> Boolean {
    override fun invoke(): Boolean {
        val grid = view.requireBinding().vgvSchedule
        val target = grid.selectedPosition + if (keyCode == KeyEvent.KEYCODE_DPAD_UP) -1 else 1
        if (target !in 0 until navigator.adapter().size()) return false
        grid.selectedPosition = target
        return true
    }
}
