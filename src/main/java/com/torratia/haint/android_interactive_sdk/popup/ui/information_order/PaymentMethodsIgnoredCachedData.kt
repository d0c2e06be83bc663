/*
 * Accepts a PaymentMethodsResponse and does nothing with it, so no payment-method state changes.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse

internal class PaymentMethodsIgnoredCachedData : (PaymentMethodsResponse) -> Unit {
    override fun invoke(it: PaymentMethodsResponse) {

    }
}
