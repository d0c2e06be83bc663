/*
 * Handles restart by only hiding the fragment's in-player loading indicator.
 */
package com.talmeza.app.tv.hbo

internal class ScheduleStreamRestartAction(
    private val observer: ScheduleStreamObserver,
) {

    fun restartPlayer() {
        observer.subscriber.fragment.hiddenLoadingInPlayer()
    }
}
