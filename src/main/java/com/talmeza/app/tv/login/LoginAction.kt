/*
 * Calls the fragment's login with the warning handler's country code and phone number.
 */
package com.talmeza.app.tv.login

class LoginAction(private val warning: ContinueWarningAction): () -> Unit {

    override fun invoke() {
        warning.handler.fragment.login(warning.handler.countryCode, warning.handler.phoneNumber)
    }
}
