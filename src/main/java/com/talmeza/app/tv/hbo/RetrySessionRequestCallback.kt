/*
 * Retry for a session error: refreshes the stream token for the view model's channel id and the
 * stream at the fragment's bitrate index, using empty strings when either is missing.
 */
package com.talmeza.app.tv.hbo

internal class RetrySessionRequestCallback(private val outer: ShowSessionErrorCallback) : () -> Unit {
    override fun invoke() = retrySessionRequest()

    private fun retrySessionRequest() {
        val fragment = outer.outer.fragment
        fragment.refreshTokenStreamHBO(fragment.hboPlayerTvViewModel.channelId ?: "",
            fragment.channelDetail?.streams?.get(fragment.bitrateIndex)?.id ?: "")
    }

}
