/*
 * Handles the payment-methods reply: logs it first, hides pbLoading, then reports success or an
 * error depending on whether the response validates.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class PaymentMethodsResponseHandler(private val fragment: InformationOrderFragment) : (PaymentMethodsResponse) -> Unit {
    override fun invoke(data: PaymentMethodsResponse) {
        ViewUtils.logData("getListPaymentMethods -> onServerDataFunc -> $data")
        ViewUtils.hide(fragment.binding.pbLoading.root)
        // Validity comes from paymentMethodsValid on the response itself; no status code is
        // checked here.
        if (data.paymentMethodsValid()) {
            fragment.getListPaymentMethodsSuccess(data)
        } else {
            // A null message becomes empty, so both null and "" fall back to
            // error_message_default.
            val message = data.message ?: ""
            fragment.getListPaymentMethodsError(
                if (message.isEmpty()) fragment.getString(R.string.error_message_default) else message
            )
        }
    }
}
