/*
 * Accepts a ListVoucherResponse and does nothing, so the voucher adapter is left as it was.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.remote.response.ListVoucherResponse

internal class ListVoucherIgnoredCachedData : (ListVoucherResponse) -> Unit {
    override fun invoke(it: ListVoucherResponse) {

    }
}
