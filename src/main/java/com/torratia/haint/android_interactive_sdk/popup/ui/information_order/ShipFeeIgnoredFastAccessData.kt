/*
 * Callback for fast-access shipping-fee responses that does nothing, so they never change the
 * screen.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.remote.response.ShipFeeResponse

internal object ShipFeeIgnoredFastAccessData : (ShipFeeResponse) -> Unit {
    override fun invoke(it: ShipFeeResponse) {}
}
