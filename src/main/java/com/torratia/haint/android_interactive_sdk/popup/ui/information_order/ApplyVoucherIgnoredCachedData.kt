/*
 * Accepts an ApplyVoucherResponse and does nothing with it, so the fragment stays unchanged.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.remote.response.ApplyVoucherResponse

internal class ApplyVoucherIgnoredCachedData : (ApplyVoucherResponse) -> Unit {
    override fun invoke(it: ApplyVoucherResponse) {

    }
}
