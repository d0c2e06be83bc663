/*
 * Runs after the stream session is decoded. If the response turns pinging on, it sets up a ping
 * stream and sends a first ping; playback then continues through the ping retry action. Otherwise
 * it passes the response and user id straight to the stream callback.
 */
package com.talmeza.app.tv.player

class VodPingCallback(
    val step: VodStreamCheckStep
): (String, String) -> Unit {
    override fun invoke(streamId: String, userId: String) {
        // Only a value of exactly 1 turns pinging on; any other value, such as 0, goes straight to
        // playback.
        if (step.response.data.ping_net == 1) {
            step.outer.fragment.setPingStreamApi(step.outer.fragment.getViewModel())
            // The retry action keeps userId, so calling it hands the response and that user id to
            // the stream callback.
            step.outer.fragment.initPingHBOStream(step.response.data.operatorId, step.response.data.seesionId, VodPingRetry(this, userId), VodPingErrorCallback(this))
            // Session and token come from the ping stream set up just above; if there is none,
            // empty strings are sent.
            step.outer.fragment.pingPlayStreamHBO(
                operatorId = step.response.data.operatorId,
                session = step.outer.fragment.getPingStream()?.sessionId ?: "",
                token = step.outer.fragment.getPingStream()?.pingToken ?: ""
            )
        } else {
            step.outer.callback.invoke(step.response, userId)
        }
    }
}
