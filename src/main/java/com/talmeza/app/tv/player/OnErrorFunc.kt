package com.talmeza.app.tv.player

/**
 * A failed stream request (missing from the first commit, written from ResourceObserver): the
 * message shows in the player, and retry requests the same stream again.
 */
class OnErrorFunc(
    private val resourceObserver: ResourceObserver
) : (String) -> Unit {

    override fun invoke(message: String) {
        with(resourceObserver.observeVodResponse) {
            fragment.showErrorInPlayer(message, { PlayerVodFragment.requestVodStream(fragment, videoId, contentId, accessToken) },
                PlayerVodFragment.getPlayer(fragment))
        }
    }
}
