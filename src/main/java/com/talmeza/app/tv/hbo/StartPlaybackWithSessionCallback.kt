/*
 * Continues once a session is obtained. When ping_net is 1, the fragment starts pinging the stream
 * and records a tracking event, and the replay and error callbacks decide what follows; any other
 * value plays the stream at once through the handler's PlayStreamCallback.
 */
package com.talmeza.app.tv.hbo

import com.talmeza.modules.core.remote.response.StreamResponse

internal class StartPlaybackWithSessionCallback(internal val outer: ChannelStreamResponseHandler,
                                                internal val response: StreamResponse) : (String, String) -> Unit {
    override fun invoke(sessionId: String, userId: String) = startPlaybackWithSession(sessionId, userId)
    fun startPlaybackWithSession(sessionId: String, userId: String) {
        if (response.data.ping_net == 1) {
            val fragment = outer.fragment
            fragment.setPingStreamApi(fragment.hboPlayerTvViewModel)
            fragment.initPingHBOStream(response.data.operatorId,
                response.data.seesionId,
                ReplayWithUserIdCallback(this, userId),
                ShowPlaybackErrorCallback(this))
            // Reads contentId and sessionId back from the fragment's ping stream, giving empty
            // strings when it or they are null.
            fragment.trackingPingPlay(response.data.operatorId,
                fragment.getPingStream()?.contentId ?: "",
                fragment.getPingStream()?.sessionId ?: "")
        } else {
            outer.streamCallback.playStream(data = response, userId = userId)
        }

    }

}
