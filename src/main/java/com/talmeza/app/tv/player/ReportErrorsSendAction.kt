/*
 * For VIP-required results, feeds the JSON to the fragment's schedule processing with a VIP-prompt
 * callback and a loading-dismiss callback.
 */
package com.talmeza.app.tv.player

internal class ReportErrorsSendAction(
    val observer: ReportErrorsObserver,
) {
    fun sendReport(message: String, jsonData: String) {
        observer.parent.fragment.processScheduleJson(
            jsonData,
            ReportErrorsVipAction(this, message, jsonData)::onVipRequired,
            ReportErrorsDismissAction(this)::dismissProgress,
        )
    }
}
