/*
 * Configures the fragment's existing limit-devices dialog with the response message, a no-op
 * negative action and a retry positive action. It then shows the dialog under the tag
 * WarningDialog.
 */
package com.talmeza.app.tv.login_v2

import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.LoginResponse

class ShowLimitDevicesWarningAction(
    val handler: LoginPhoneResponseHandler,
    private val response: LoginResponse
) : () -> Unit {

    override fun invoke() {
        handler.fragment.limitDevicesDialog.setMessage(response.message)
        handler.fragment.limitDevicesDialog.negativeFunc = NoOpAction
        // Passing this lets the retry read the handler's country code and phone number when the
        // positive button fires.
        handler.fragment.limitDevicesDialog.positiveFunc = RetryLoginPhoneAction(this)
        // Requires an attached fragment: context here and fragmentManager below are
        // force-unwrapped and throw NullPointerException when null.
        handler.fragment.limitDevicesDialog.setNegativeButtonTitle(handler.fragment.context!!.resources.getString(R.string.text_continue))
        handler.fragment.limitDevicesDialog.show(
            handler.fragment.fragmentManager!!,
            "WarningDialog"
        )
    }
}
