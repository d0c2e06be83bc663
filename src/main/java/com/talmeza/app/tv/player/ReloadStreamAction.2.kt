package com.talmeza.app.tv.player

class ReloadStreamAction(
    private val requestStreamAction: RequestStreamAction
) : () -> Unit {

    override fun invoke() {
        reloadStream()
    }

    /**
     * Re-requests the stream with the fragment, videoId, contentId and accessToken held by the
     * originating ObserveVodResponse.
     */
    private fun reloadStream() {
        observeVodResponse {
            PlayerVodFragment.requestVodStream(fragment, videoId, contentId, accessToken)
        }
    }

    private inline fun observeVodResponse(
        body: ObserveVodResponse.() -> Unit
    ) = requestStreamAction
        .serverMessageHandler
        .resourceObserver
        .observeVodResponse
        .body()
}
