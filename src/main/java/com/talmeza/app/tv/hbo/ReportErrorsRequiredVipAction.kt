/*
 * Shows the fragment's VIP-required error using the message and JSON string captured at
 * construction; the RequiredVipResponse passed to invoke does not change that call.
 */
package com.talmeza.app.tv.hbo

import com.talmeza.modules.core.remote.response.RequiredVipResponse

class ReportErrorsRequiredVipAction(private val fragment: HBOPlayerTvFragment, private val message: String, private val jsonData: String) : Function1<RequiredVipResponse, Unit> {
    override fun invoke(it: RequiredVipResponse) {
        showRequiredVip(it)
    }

    private fun showRequiredVip(it: RequiredVipResponse) {
        fragment.onErrorRequiredVipUserFuncGeneral(message,jsonData,false)
    }
}
