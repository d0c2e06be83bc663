/*
 * Callback for a VIP-required response that shows the fragment's required-VIP error with the
 * stored message and JSON, passing false as the third argument.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.RequiredVipResponse

internal class VipRequiredHandler(
    private val handler: JsonReceivedHandler,
    private val message: String,
    private val jsonData: String
) : (RequiredVipResponse) -> Unit {

    private fun onVipRequired(it: RequiredVipResponse) {
        // The RequiredVipResponse argument itself is never read.
        handler.resourceObserver.observer.fragment.onErrorRequiredVipUserFuncGeneral(
                message,
                jsonData,
                false
            )
    }

    override fun invoke(p1: RequiredVipResponse) {
        onVipRequired(p1)
    }
}
