/*
 * Retry for a playback error: refreshes the stream token for the view model's channel id and the
 * stream at the fragment's current bitrate index, or empty strings.
 */
package com.talmeza.app.tv.hbo

internal class RetryStreamRequestCallback(private val outer: ShowPlaybackErrorCallback) : () -> Unit {
    override fun invoke() = retryStreamRequest()

    private fun retryStreamRequest() {
        val fragment = outer.outer.outer.fragment
        fragment.refreshTokenStreamHBO(fragment.hboPlayerTvViewModel.channelId ?: "",
            fragment.channelDetail?.streams?.get(fragment.bitrateIndex)?.id ?: "")
    }

}
