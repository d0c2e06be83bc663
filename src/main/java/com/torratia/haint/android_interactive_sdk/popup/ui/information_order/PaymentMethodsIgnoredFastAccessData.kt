/*
 * Takes a PaymentMethodsResponse and ignores it; the empty body leaves pbLoading and the fragment
 * as they are.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.remote.response.PaymentMethodsResponse

internal class PaymentMethodsIgnoredFastAccessData : (PaymentMethodsResponse) -> Unit {
    override fun invoke(it: PaymentMethodsResponse) {

    }
}
