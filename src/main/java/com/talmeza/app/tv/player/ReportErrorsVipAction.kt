/*
 * VIP callback for schedule processing: shows the general VIP prompt with the stored message and
 * JSON; the response argument is ignored.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.RequiredVipResponse

internal class ReportErrorsVipAction(
    private val sendAction: ReportErrorsSendAction,
    private val message: String,
    private val jsonData: String,
) {
    fun onVipRequired(requiredVipResponse: RequiredVipResponse) {
        sendAction.observer.parent.fragment.onErrorRequiredVipUserFuncGeneral(message, jsonData, false)
    }
}
