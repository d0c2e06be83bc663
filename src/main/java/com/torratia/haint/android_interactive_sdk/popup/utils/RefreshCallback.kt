package com.torratia.haint.android_interactive_sdk.popup.utils

import com.valrato.modules.tv.live.view.ScheduleView
import kotlin.jvm.internal.Ref
import schedule.DateNavigator
import schedule.requestSchedules

/**
 * Runs when the schedule view's new day list is in its grid: selects the chosen day (none: -1
 * leaves the grid as is), puts the lists in place again and loads that day's programmes.
 */
class RefreshCallback(
    private val selectedPosition: Ref.IntRef,
    private val navigator: DateNavigator,
    private val view: ScheduleView,
    private val movePosition: () -> Unit,
    private val id: Int
) : Runnable {
    override fun run() {
        if (selectedPosition.element != -1) {
            view.requireBinding().vgvDate.selectedPosition = selectedPosition.element
        }
        movePosition()
        requestSchedules(view, date = navigator.adapter().item(selectedPosition.element.coerceAtLeast(0)))
    }
}
