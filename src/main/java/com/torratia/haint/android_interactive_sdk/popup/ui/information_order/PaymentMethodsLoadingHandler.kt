/*
 * Shows the pbLoading view from the fragment's binding directly and logs the step, unlike the
 * voucher loaders, which call showProgress.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class PaymentMethodsLoadingHandler(private val fragment: InformationOrderFragment) : () -> Unit {
    override fun invoke() {
        ViewUtils.show(fragment.binding.pbLoading.root)
        ViewUtils.logData("getListPaymentMethods -> onLoadingFunc")
    }
}
