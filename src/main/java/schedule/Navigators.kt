package schedule

import androidx.core.view.isVisible
import com.valrato.modules.tv.R
import com.valrato.modules.tv.live.view.ScheduleView

/** The date list of a schedule view: one entry a broadcast day. */
class DateNavigator(val view: ScheduleView) {
    var hasData: Boolean = false
    private val adapter = ScheduleDateAdapter()

    fun adapter(): ScheduleDateAdapter = adapter
}

/** The channel list of a schedule view (the channels that have a schedule). */
class ChannelNavigator(val view: ScheduleView) {
    private val adapter = ScheduleChannelAdapter()

    fun adapter(): ScheduleChannelAdapter = adapter
}

/** The programme list of a schedule view: the chosen channel's programmes on the chosen day. */
class ScheduleNavigator(val view: ScheduleView) {
    private val adapter = ScheduleItemAdapter()

    fun adapter(): ScheduleItemAdapter = adapter
}

/** Shows the view's state: progress bar while loading, the message instead of the list on error or an empty day. */
class StateNavigator(val view: ScheduleView) {
    var currentState: ScheduleState = IdleState
        private set

    fun navigate(state: ScheduleState) {
        val binding = view.requireBinding()
        if (state == NavigationEvent) {
            binding.vgvChannel.requestFocus()
            return
        }
        currentState = state
        binding.pbLoading.isVisible = state == LoadingState
        binding.tvDesAction.isVisible = state is ErrorState
        binding.vgvSchedule.isVisible = state !is ErrorState
        // an empty message: the day has no programme
        if (state is ErrorState) binding.tvDesAction.text = state.message.ifEmpty { view.context.getString(R.string.layouts_text_schedule_empty_day) }
    }
}
