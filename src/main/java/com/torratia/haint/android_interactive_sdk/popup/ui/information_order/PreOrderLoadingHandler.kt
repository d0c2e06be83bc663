/*
 * Runs when a pre-order call starts: disables payment and shows the spinner, both undone by
 * PreOrderResponseHandler or PreOrderErrorHandler.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class PreOrderLoadingHandler(private val fragment: InformationOrderFragment) : () -> Unit {
    override fun invoke() {
        fragment.disablePayment()
        ViewUtils.show(fragment.binding.pbLoading.root)
        ViewUtils.logData("preOrder -> onLoadingFunc")
    }
}
