/*
 * A second response handler object that also accepts a status-check response and discards it.
 */
package com.talmeza.app.tv.dcb_payment

import com.talmeza.modules.core.remote.response.CheckStatusPaymentMomoResponse

object IgnoreCheckStatusResponseSecond : (CheckStatusPaymentMomoResponse) -> Unit {
    override fun invoke(it: CheckStatusPaymentMomoResponse) {
        // ignores the response
    }
}
