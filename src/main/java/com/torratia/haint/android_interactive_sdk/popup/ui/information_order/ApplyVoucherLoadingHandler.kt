/*
 * Starts the apply-voucher loading state by calling showProgress and logging the step;
 * ApplyVoucherResponseHandler and ApplyVoucherErrorHandler call hideProgress.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class ApplyVoucherLoadingHandler(private val fragment: InformationOrderFragment) : () -> Unit {
    override fun invoke() {
        fragment.showProgress()
        ViewUtils.logData("onLoadingFunc")
    }
}
