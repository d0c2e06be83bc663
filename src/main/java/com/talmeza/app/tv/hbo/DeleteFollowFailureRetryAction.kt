/*
 * Deferred callback that, when invoked, shows the required-login error using the stored message
 * and optional JSON data.
 */
package com.talmeza.app.tv.hbo

internal class DeleteFollowFailureRetryAction(
    private val fragment: HBOPlayerTvFragment,
    private val message: String,
    private val jsonData: String?
) : () -> Unit {
    override fun invoke() {
        fragment.onErrorRequiredLoginFuncGeneral(message, jsonData)
    }
}
