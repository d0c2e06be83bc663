/*
 * Callback that hides loading, then passes the received string and a retry action to the
 * fragment's handleLoginRequired.
 */
package com.talmeza.app.tv.login_v2

class LoginRequiredAction(
    val observer: LoginPhoneObserver
) : (String) -> Unit {

    override fun invoke(it: String) {
        observer.setup.fragment.hideLoading()
        observer.setup.fragment.handleLoginRequired(it, LoginRequiredRetryAction(this))
    }
}
