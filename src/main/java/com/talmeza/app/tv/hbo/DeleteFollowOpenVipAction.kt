package com.talmeza.app.tv.hbo

internal class DeleteFollowOpenVipAction(
    private val fragment: HBOPlayerTvFragment
) : () -> Unit {
    /**
     * Only stops playback through onPlaybackStopped; no page is opened here.
     */
    fun openVipPage() {
        fragment.onPlaybackStopped()
    }

    override fun invoke() = openVipPage()
}
