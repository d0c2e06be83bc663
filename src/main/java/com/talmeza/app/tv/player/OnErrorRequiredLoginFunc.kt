package com.talmeza.app.tv.player

/**
 * A stream request that needs a signed-in user (missing from the first commit, written from
 * ResourceObserver): the player shows the message and the base offers the login; retry requests
 * the same stream again.
 */
class OnErrorRequiredLoginFunc(
    private val resourceObserver: ResourceObserver
) : (String, String?) -> Unit {

    override fun invoke(message: String, jsonData: String?) {
        with(resourceObserver.observeVodResponse) {
            fragment.showRequiredLoginErrorInPlayer(message, jsonData,
                { PlayerVodFragment.requestVodStream(fragment, videoId, contentId, accessToken) },
                PlayerVodFragment.getPlayer(fragment))
        }
    }
}
