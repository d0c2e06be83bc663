/*
 * Replays the session's StreamResponse through the handler's PlayStreamCallback, with the user id
 * captured when the session callback ran.
 */
package com.talmeza.app.tv.hbo

internal class ReplayWithUserIdCallback(private val outer: StartPlaybackWithSessionCallback,
                                        private val userId: String) : () -> Unit {
    override fun invoke() = replayWithUserId()

    private fun replayWithUserId() {
        outer.outer.streamCallback.playStream(outer.response, userId)
    }

}
