package com.talmeza.app.tv.player

internal class ValidateStreamAction(
    private val warning: ShowValidateWarning
) : () -> Unit {

    /**
     * A missing channel or stream id falls back to an empty string, and playback is still requested.
     */
    private fun validateStream() = warning.fragment.loadStream(
        warning.fragment.channelDetail?.id
            ?: "",
        warning.fragment.channelDetail
            ?.streams?.get(warning.fragment.streamIndex)?.id ?: ""
    )

    override fun invoke() = validateStream()
}
