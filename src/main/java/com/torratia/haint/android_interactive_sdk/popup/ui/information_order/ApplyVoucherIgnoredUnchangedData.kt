/*
 * Receives an ApplyVoucherResponse and drops it; nothing is shown, hidden or logged.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.remote.response.ApplyVoucherResponse

internal class ApplyVoucherIgnoredUnchangedData : (ApplyVoucherResponse) -> Unit {
    override fun invoke(it: ApplyVoucherResponse) {

    }
}
