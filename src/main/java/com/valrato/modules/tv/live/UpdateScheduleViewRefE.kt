/*
 * Function object around the fragment's updateScheduleView, with invoke and refreshScheduleView
 * both forwarding onInitEnd.
 */
package com.valrato.modules.tv.live

class UpdateScheduleViewRefE(private val fragment: LiveTvFragment) : (() -> Unit) -> Unit {
    fun refreshScheduleView(onInitEnd: () -> Unit) {
        fragment.updateScheduleView(onInitEnd)
    }

    override fun invoke(onInitEnd: () -> Unit) {
        refreshScheduleView(onInitEnd)
    }
}
