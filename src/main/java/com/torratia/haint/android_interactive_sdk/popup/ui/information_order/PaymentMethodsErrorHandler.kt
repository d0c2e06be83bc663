/*
 * Handles a payment-methods error by hiding the pbLoading view directly from the binding instead
 * of calling hideProgress, then reports and logs the text.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class PaymentMethodsErrorHandler(private val fragment: InformationOrderFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        ViewUtils.hide(fragment.binding.pbLoading.root)
        fragment.getListPaymentMethodsError(it)
        ViewUtils.logData("getListPaymentMethods -> onErrorFunc -> $it")
    }
}
