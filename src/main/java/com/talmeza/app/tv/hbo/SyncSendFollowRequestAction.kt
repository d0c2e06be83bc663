/*
 * Deferred action that shows the fragment's required-login error with the captured message and
 * possibly null synchronize key.
 */
package com.talmeza.app.tv.hbo

internal class SyncSendFollowRequestAction(
    private val handler: SyncFailureHandler,
    private val message: String,
    private val synchronizeKey: String?,
) {

    fun sendFollowRequest() {
        handler.observer.subscriber.fragment.onErrorRequiredLoginFuncGeneral(
            message,
            synchronizeKey,
        )
    }
}
