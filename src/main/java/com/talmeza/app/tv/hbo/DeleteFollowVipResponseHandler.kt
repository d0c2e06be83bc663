/*
 * Callback for a parsed required-VIP response; it ignores the response's contents and shows the
 * required-VIP error with the stored message and JSON data, passing false as the third argument.
 */
package com.talmeza.app.tv.hbo

import com.talmeza.modules.core.remote.response.RequiredVipResponse

internal class DeleteFollowVipResponseHandler(
    private val fragment: HBOPlayerTvFragment,
    private val message: String,
    private val jsonData: String
) : (RequiredVipResponse) -> Unit {

    fun onVipRequired(it: RequiredVipResponse) {
        fragment.onErrorRequiredVipUserFuncGeneral(message, jsonData, false)
    }

    override fun invoke(response: RequiredVipResponse) = onVipRequired(response)
}
