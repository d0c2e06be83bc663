/*
 * Callback that shows the fragment's loading indicator, reached through the observer's setup.
 */
package com.talmeza.app.tv.login_v2

class LoginPhoneShowLoadingAction(
    private val observer: LoginPhoneObserver
) : () -> Unit {

    override fun invoke() {
        observer.setup.fragment.showLoading()
    }
}
