/*
 * Positive-button callback for the limit-devices dialog. It calls retryLoginPhone with the country
 * code and phone number kept in the warning action's handler.
 */
package com.talmeza.app.tv.login_v2

class RetryLoginPhoneAction(
    val warningAction: ShowLimitDevicesWarningAction
) : () -> Unit {

    override fun invoke() {
        with(warningAction.handler) {
            fragment.retryLoginPhone(countryCode, phoneNumber)
        }
    }
}
