/*
 * When invoked, forwards the stream's start time, response and extra to the fragment's
 * onPlaybackStart.
 */
package com.talmeza.app.tv.player

internal class StartPlaybackLambda(
        private val stream: StreamLambda
) : () -> Unit {
    override fun invoke() {
        startPlayback()
    }
    
    private fun startPlayback() {
        stream.fragment.onPlaybackStart(stream.startTime, stream.response, stream.extra)
    }
    
}
