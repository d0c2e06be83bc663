/*
 * Handles a required-VIP report-errors response by passing its data to the fragment's
 * parseRequiredVip, with a ReportErrorsRequiredVipAction keeping the message and data, plus
 * ReportErrorsHideScheduleLoading.
 */
package com.talmeza.app.tv.hbo

class ReportErrorsRequiredVipHandler(private val fragment: HBOPlayerTvFragment) : ((String, String) -> Unit){
    override fun invoke(msg: String, data: String) {
        handleRequiredVip(msg, data)
    }

    private fun handleRequiredVip(msg: String, data: String) {
        fragment.parseRequiredVip(data, ReportErrorsRequiredVipAction(fragment, msg, data), ReportErrorsHideScheduleLoading(fragment))
    }
}
