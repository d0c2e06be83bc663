/*
 * Hides the schedule loading view of the VIP handler's fragment.
 */
package com.talmeza.app.tv.hbo

internal class SyncHideLoadingAction(
    private val handler: SyncVipRequiredHandler,
) {

    fun hideLoading() {
        handler.observer.subscriber.fragment.scheduleView?.hideLoading()
    }
}
