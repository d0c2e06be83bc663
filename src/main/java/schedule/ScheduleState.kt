package schedule

/**
 * What the live schedule view shows beside its grids: nothing more (idle), a progress bar
 * (loading) or a message in place of the schedule list (error). NavigationEvent is no state: it
 * moves the focus from the schedule list back to the channel list.
 */
sealed interface ScheduleState

object IdleState : ScheduleState

object LoadingState : ScheduleState

data class ErrorState(val message: String) : ScheduleState

object NavigationEvent : ScheduleState
