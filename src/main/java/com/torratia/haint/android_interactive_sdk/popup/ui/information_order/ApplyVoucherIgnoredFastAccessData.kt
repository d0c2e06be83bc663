/*
 * Takes an ApplyVoucherResponse and ignores it; the empty body touches no fragment state.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.remote.response.ApplyVoucherResponse

internal class ApplyVoucherIgnoredFastAccessData : (ApplyVoucherResponse) -> Unit {
    override fun invoke(it: ApplyVoucherResponse) {

    }
}
