package com.talmeza.app.tv.hbo

class HBOPlayerTvFragmentReportErrors2Observer3(private val fragment: HBOPlayerTvFragment) : ((msg:String, code: String?) -> Unit){
    override fun invoke(msg: String, code: String?) {
        handleError(msg, code)
    }

    private fun handleError(msg: String, code: String?) {
        // The schedule is refreshed before the retry dialog appears.
        fragment.updateSchedule()
        fragment.showRetryDialog(HBOPlayerTvFragmentReportErrors2Observer3Retry(fragment, msg, code))
    }
}
