/*
 * Passes received JSON to the fragment's schedule processing, together with a VIP-required
 * callback that keeps the message and JSON, and a callback that hides loading.
 */
package com.talmeza.app.tv.player

internal class JsonReceivedHandler(
    val resourceObserver: ScheduleResourceObserver
) : (String, String) -> Unit {

    private fun onJsonReceived(message: String, jsonData: String) {
        resourceObserver.observer.fragment.processScheduleJson(
            jsonData,
            VipRequiredHandler(this, message, jsonData),
            HideLiveTvScheduleAction(this)
        )
    }

    override fun invoke(p1: String, p2: String) {
        onJsonReceived(p1, p2)
    }
}
