/*
 * Receives a PaymentMethodsResponse and drops it; nothing is shown, hidden, reported or logged
 * here.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse

internal class PaymentMethodsIgnoredUnchangedData : (PaymentMethodsResponse) -> Unit {
    override fun invoke(it: PaymentMethodsResponse) {

    }
}
