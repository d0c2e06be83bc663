/*
 * Receives a ListVoucherResponse and drops it; the empty body leaves the fragment untouched.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.remote.response.ListVoucherResponse

internal class ListVoucherIgnoredUnchangedData : (ListVoucherResponse) -> Unit {
    override fun invoke(it: ListVoucherResponse) {

    }
}
