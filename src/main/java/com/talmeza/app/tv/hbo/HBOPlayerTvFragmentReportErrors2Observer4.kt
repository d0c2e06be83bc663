package com.talmeza.app.tv.hbo

class HBOPlayerTvFragmentReportErrors2Observer4(private val fragment: HBOPlayerTvFragment) : ((String, String) -> Unit){
    override fun invoke(msg: String, data: String) {
        sendReportData(msg, data)
    }

    private fun sendReportData(msg: String, data: String) {
        // parseRequiredVip gets the raw data and two callbacks: one replays playback, the other
        // refreshes the schedule.
        fragment.parseRequiredVip(data, HBOPlayerTvFragmentReportErrors2Observer4Retry(fragment, msg, data), HBOPlayerTvFragmentReportErrors2Observer4Update(fragment))
    }
}
