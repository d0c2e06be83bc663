/*
 * Handles a pre-order reply from the server. It first hides the spinner and re-enables payment. It
 * then either shows a failure message or stores the order and moves to the success screen.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.AdsInteractiveNavigation
import com.torratia.haint.android_interactive_sdk.popup.Util
import com.torratia.haint.android_interactive_sdk.popup.remote.response.PreOderResponse
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils

internal class PreOrderResponseHandler(private val fragment: InformationOrderFragment) : (PreOderResponse) -> Unit {
    override fun invoke(data: PreOderResponse) {
        ViewUtils.hide(fragment.binding.pbLoading.root)
        fragment.enablePayment()
        ViewUtils.logData("preOrder -> onServerDataFunc -> $data")
        // Any status other than 200, such as 400 or 500, takes the failure path even though a
        // response body arrived.
        if (data.statusCode != 200) {
            val message = fragment.context?.let { context -> Util.getMessagePreOrderFail(context, data.message) } ?: ""
            fragment.preOrderError(message)
        } else {
            val navigation = AdsInteractiveNavigation.instance
            // The order is saved on the shared view model before navigation to the success screen
            // is requested.
            fragment.adsInteractiveViewModel.order = data
            navigation.navigateToOrderSuccessFragment()
        }
    }
}
