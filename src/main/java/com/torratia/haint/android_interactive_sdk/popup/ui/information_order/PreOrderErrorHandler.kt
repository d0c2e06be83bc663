/*
 * Handles a failed pre-order call: re-enables payment, hides the loading spinner, shows a
 * formatted failure message on the fragment and logs the raw error text.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.Util
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class PreOrderErrorHandler(private val fragment: InformationOrderFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.enablePayment()
        ViewUtils.hide(fragment.binding.pbLoading.root)
        // With no attached context the message becomes an empty string, and preOrderError is still
        // called.
        val message = fragment.context?.let { context -> Util.getMessagePreOrderFail(context, it) } ?: ""
        fragment.preOrderError(message)
        ViewUtils.logData("preOrder -> onErrorFunc -> $it")
    }
}
