/*
 * Handles a failed shipping-fee call: hides progress and passes the raw error text to the
 * fragment, leaving payment disabled.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class ShipFeeErrorHandler(private val fragment: InformationOrderFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.hideProgress()
        fragment.getShipFeeFail(it)
        ViewUtils.logData("onErrorFunc -> $it")
    }
}
