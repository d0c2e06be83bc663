/*
 * Sends a required-login error, its message and its error code (which may be null), to the
 * fragment's processRequiredLogin, with a ScheduleStreamRequiredLoginRetry for the same channel
 * and stream.
 */
package com.talmeza.app.tv.hbo

class ScheduleStreamRequiredLoginHandler(private val fragment: HBOPlayerTvFragment, private val channelId: String, private val streamId: String) : ((String, String?) -> Unit){
    override fun invoke(errorMsg: String, errCode: String?) {
        onRequiredLogin(errorMsg, errCode)
    }

    private fun onRequiredLogin(errorMsg: String, errCode: String?) {
        fragment.processRequiredLogin(errorMsg,errCode, ScheduleStreamRequiredLoginRetry(fragment, channelId, streamId))
    }
}
