/*
 * Takes a ListVoucherResponse and ignores it; no binding, progress or error change follows.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.remote.response.ListVoucherResponse

internal class ListVoucherIgnoredFastAccessData : (ListVoucherResponse) -> Unit {
    override fun invoke(it: ListVoucherResponse) {

    }
}
