/*
 * Runs when a shipping-fee call starts: shows progress and disables payment, which only a
 * successful fee reply turns back on.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class ShipFeeLoadingHandler(private val fragment: InformationOrderFragment) : () -> Unit {
    override fun invoke() {
        fragment.showProgress()
        fragment.disablePayment()
        ViewUtils.logData("onLoadingFunc")
    }
}
