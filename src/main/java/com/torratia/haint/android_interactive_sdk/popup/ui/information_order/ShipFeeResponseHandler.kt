/*
 * Handles a shipping-fee reply: hides progress, then on status 200 applies the fee and re-enables
 * payment; otherwise it reports a failure and payment stays disabled.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ShipFeeResponse
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class ShipFeeResponseHandler(private val fragment: InformationOrderFragment) : (ShipFeeResponse) -> Unit {
    override fun invoke(data: ShipFeeResponse) {
        fragment.hideProgress()
        if (data.statusCode != 200) {
            val msg = data.message ?: ""
            // A null or empty server message is replaced by the default error string, so
            // getShipFeeFail never receives blank text.
            val s = msg.ifEmpty { fragment.getString(R.string.error_message_default) }
            fragment.getShipFeeFail(s)
        } else {
            fragment.getShipFeeSuccess(data)
            fragment.enablePayment()
        }
        ViewUtils.logData("onServerDataFunc -> $data")
    }
}
