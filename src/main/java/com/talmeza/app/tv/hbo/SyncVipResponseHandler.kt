/*
 * Once the VIP response parses, shows the fragment's required-VIP error from the captured message
 * and raw JSON rather than the parsed data, passing false as the third argument.
 */
package com.talmeza.app.tv.hbo

import com.talmeza.modules.core.remote.response.RequiredVipResponse

internal class SyncVipResponseHandler(
    private val handler: SyncVipRequiredHandler,
    private val message: String,
    private val jsonResponse: String,
) {

    fun onVipResponse(data: RequiredVipResponse) {
        handler.observer.subscriber.fragment.onErrorRequiredVipUserFuncGeneral(
            message,
            jsonResponse,
            false,
        )
    }
}
