package com.talmeza.app.tv.player

/**
 * Receives the decoded ids. Source type 1 sets up and pings a session first. Any other type plays
 * at once with the decoded user id.
 */
class VodPingCallback(
    val step: VodStreamCheckStep
): (String, String) -> Unit {
    override fun invoke(streamId: String, userId: String) {
        if (step.response.data.sourceType == 1) {
            step.outer.fragment.bindViewModel(step.outer.fragment.getViewModel())
            step.outer.fragment.initPingHBOStream(step.response.data.contentId, step.response.data.encodedData, VodPingRetry(this, userId), VodPingErrorCallback(this))
            // Missing ping state is sent as an empty session id and token.
            step.outer.fragment.pingPlayStreamHBO(
                contentId = step.response.data.contentId,
                sessionId = step.outer.fragment.getPingStream()?.sessionId ?: "",
                pingToken = step.outer.fragment.getPingStream()?.pingToken ?: ""
            )
        } else {
            step.outer.callback.invoke(step.response, userId)
        }
    }
}
