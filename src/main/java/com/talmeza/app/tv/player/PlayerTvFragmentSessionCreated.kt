/*
 * Continues playback once a session exists. With ping_net set to 1, it starts the ping flow and
 * defers playback to that flow's callbacks. Otherwise it plays the stored response immediately,
 * with userId as the uuid.
 */
package com.talmeza.app.tv.player

class PlayerTvFragmentSessionCreated(val handler: PlayerTvFragmentStreamHandler): (String, String) -> Unit
{
    override fun invoke(p1: String, p2: String) {
        onSessionCreated(p1, p2)
    }
    fun onSessionCreated(sessionId: String, userId: String) {
        if (handler.response.data.ping_net == 1) {
            handler.fragment.setPingStreamApi(handler.fragment.viewModel)
            // On success, the callbacks play the response with userId; on failure, they show the
            // message with a reload. The ping then reads sessionId and pingToken from
            // getPingStream(), empty if that returns null.
            handler.fragment.initPingHBOStream(handler.response.data.operatorId, handler.response.data.seesionId,PlayerTvFragmentSessionCallback(this, userId),PlayerTvFragmentPlaybackKeyReady(this))
            handler.fragment.pingPlayStreamHBO(handler.response.data.operatorId, handler.fragment.getPingStream()?.sessionId ?: "", handler.fragment.getPingStream()?.pingToken ?: "")
        } else {
            handler.streamCallback.onStreamResponse(handler.response, userId)
        }
    }
}
