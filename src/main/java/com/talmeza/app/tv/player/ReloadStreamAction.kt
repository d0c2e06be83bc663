/*
 * Retry action that reloads either a live channel stream or a VOD stream; each public constructor
 * sets exactly one of the two private fields, and that field picks the path.
 */
package com.talmeza.app.tv.player

internal class ReloadStreamAction private constructor(
    private val handler: ScheduleStreamHandler?,
    private val requestStreamAction: RequestStreamAction?
) : () -> Unit {

    constructor(handler: ScheduleStreamHandler) : this(handler, null)

    constructor(requestStreamAction: RequestStreamAction) : this(null, requestStreamAction)

    private fun reloadStream() {
        if (handler == null) {
            reloadVodStream()
            return
        }
        // Live path: refreshes the token for the handler's channel and stream ids.
        handler.fragment.refreshTokenFor(handler.channelId, handler.streamId)
    }

    override fun invoke() = reloadStream()

    private fun reloadVodStream() {
        observeVodResponse {
            PlayerVodFragment.requestVodStream(fragment, videoId, contentId, accessToken)
        }
    }

    /**
     * Runs the block with the ObserveVodResponse reached through requestStreamAction as its
     * receiver, so fragment, videoId, contentId and accessToken are read from there.
     */
    private inline fun observeVodResponse(
        body: ObserveVodResponse.() -> Unit
    ) = requestStreamAction!!
        .serverMessageHandler
        .resourceObserver
        .observeVodResponse
        .body()
}
