/*
 * Handles the server reply to an apply-voucher request by hiding progress, choosing success or
 * failure from the status code, and logging the response.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.popup.remote.response.ApplyVoucherResponse
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class ApplyVoucherResponseHandler(private val fragment: InformationOrderFragment) : (ApplyVoucherResponse) -> Unit {
    override fun invoke(data: ApplyVoucherResponse) {
        fragment.hideProgress()
        // Only status 200 counts as success, and the message is not read on that path.
        if (data.statusCode == 200) fragment.applyVoucherSuccess(data)
        else {
            fragment.applyVoucherFail(
                if (data.message.isNullOrEmpty()) {
                    fragment.getString(R.string.error_message_default)
                } else data.message
            )
        }
        ViewUtils.logData("onServerDataFunc -> $data")
    }
}
