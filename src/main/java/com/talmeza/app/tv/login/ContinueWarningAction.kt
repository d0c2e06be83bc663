/*
 * Fills the fragment's shared warning dialog with the server's message and shows it; declining
 * does nothing.
 */
package com.talmeza.app.tv.login

import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.LoginResponse

class ContinueWarningAction(val handler: LoginPhoneResponseHandler,
                            private val response: LoginResponse): () -> Unit {

    override fun invoke() {
        handler.fragment.warningDialog.message = response.message
        handler.fragment.warningDialog.negativeFunc = NoOpAction
        // Continue runs LoginAction, which reads this object's handler for the same country code
        // and phone number.
        handler.fragment.warningDialog.positiveFunc = LoginAction(this)
        handler.fragment.warningDialog.positiveButtonTitle = handler.fragment.context!!.resources.getString(R.string.text_continue)
        handler.fragment.warningDialog.show(handler.fragment.fragmentManager!!, "WarningDialog")
    }
}
