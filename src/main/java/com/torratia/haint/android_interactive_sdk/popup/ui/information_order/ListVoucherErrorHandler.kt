/*
 * Handles a voucher-list error string: hides the fragment's progress, passes the text to
 * getListVoucherFail, then logs it.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class ListVoucherErrorHandler(private val fragment: InformationOrderFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.hideProgress()
        fragment.getListVoucherFail(it)
        ViewUtils.logData("onErrorFunc -> $it")
    }
}
