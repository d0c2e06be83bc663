/*
 * Handles an apply-voucher error string: hides the fragment's progress, hands the text to
 * applyVoucherFail, then logs it through ViewUtils.logData.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class ApplyVoucherErrorHandler(private val fragment: InformationOrderFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.hideProgress()
        fragment.applyVoucherFail(it)
        ViewUtils.logData("onErrorFunc -> $it")
    }
}
