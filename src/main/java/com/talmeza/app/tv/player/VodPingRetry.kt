/*
 * Goes on to playback by passing the step's stored response and the kept user id to the stream
 * callback.
 */
package com.talmeza.app.tv.player

class VodPingRetry(private val pingCallback: VodPingCallback,private val userId: String):() -> Unit{
    override operator fun invoke() {
        pingCallback.step.outer.callback.invoke(pingCallback.step.response,userId)

    }
}
