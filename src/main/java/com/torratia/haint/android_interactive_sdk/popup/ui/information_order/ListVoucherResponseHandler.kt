/*
 * Handles the voucher-list reply: hides progress, binds the vouchers to the fragment's
 * voucherAdapter on success, and otherwise reports an error through getListVoucherFail.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ListVoucherResponse
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class ListVoucherResponseHandler(private val fragment: InformationOrderFragment) : (ListVoucherResponse) -> Unit {
    override fun invoke(data: ListVoucherResponse) {
        fragment.hideProgress()
        val statusCode = data.statusCode
        val dataVoucher: List<ListVoucherResponse.Data>? = data.data
        // All three must hold: a non-null status, status 200, and a non-empty list. Status 200
        // with an empty list takes the error branch.
        if (statusCode != null && statusCode == 200 && !dataVoucher.isNullOrEmpty()) {
            data.data?.let {
                fragment.voucherAdapter.bind(it)
            }
        } else {
            val errDefault = fragment.getString(R.string.error_message_get_voucher_default)
            val message = data.message
            // A blank message uses error_message_get_voucher_default, a different fallback string
            // from the one the apply-voucher handler uses.
            fragment.getListVoucherFail(if (message.isNullOrEmpty()) {
                errDefault
            } else message)
        }
        ViewUtils.logData("onServerDataFunc -> $data")
    }
}
