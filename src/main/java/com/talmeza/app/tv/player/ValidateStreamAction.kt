package com.talmeza.app.tv.player

internal class ValidateStreamAction(
    private val warning: ValidateStreamWarning
) : () -> Unit {

    /**
     * A missing url or stream id falls back to an empty string, and playback is still requested.
     */
    private fun validateStream() = PlayerTvFragment.playChannelStream(
        warning.fragment,
        PlayerTvFragment.streamInfo(warning.fragment).currentUrl()
            ?: "",
        PlayerTvFragment.currentChannelDetail(warning.fragment)
            ?.streams?.get(PlayerTvFragment.streamIndex(warning.fragment))?.id ?: ""
    )

    override fun invoke() = validateStream()
}
