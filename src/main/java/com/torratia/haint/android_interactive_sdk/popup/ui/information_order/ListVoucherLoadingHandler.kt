/*
 * Starts the voucher-list loading state by calling showProgress and logging;
 * ListVoucherResponseHandler and ListVoucherErrorHandler hide it again.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class ListVoucherLoadingHandler(private val fragment: InformationOrderFragment) : () -> Unit {
    override fun invoke() {
        fragment.showProgress()
        ViewUtils.logData("onLoadingFunc")
    }
}
