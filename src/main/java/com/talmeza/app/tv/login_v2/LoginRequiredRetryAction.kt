/*
 * Retry callback that calls loginPhone again with the country code and phone number stored in the
 * setup.
 */
package com.talmeza.app.tv.login_v2

class LoginRequiredRetryAction(
    val action: LoginRequiredAction
) : () -> Unit {

    override fun invoke() {
        with(action.observer.setup) {
            fragment.loginPhone(countryCode, phoneNumber)
        }
    }
}
