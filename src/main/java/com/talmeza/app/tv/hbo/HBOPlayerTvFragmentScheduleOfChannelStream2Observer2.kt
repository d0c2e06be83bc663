package com.talmeza.app.tv.hbo

class HBOPlayerTvFragmentScheduleOfChannelStream2Observer2(private val fragment: HBOPlayerTvFragment, private val channelId: String, private val streamId: String) : ((String, String?) -> Unit){
    override fun invoke(errorMsg: String, errCode: String?) {
        onPlayError(errorMsg, errCode)
    }

    private fun onPlayError(errorMsg: String, errCode: String?) {
        // The message and code go to processRequiredLogin along with a retry that refetches this
        // channel and stream schedule.
        fragment.processRequiredLogin(errorMsg,errCode, HBOPlayerTvFragmentScheduleOfChannelStream2Observer2Retry(fragment, channelId, streamId))
    }
}
