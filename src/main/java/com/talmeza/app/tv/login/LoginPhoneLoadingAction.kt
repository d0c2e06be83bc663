/*
 * Shows the fragment's loading indicator; LoginPhoneObserver passes it to ResourceProxy.
 */
package com.talmeza.app.tv.login

class LoginPhoneLoadingAction(private val observer: LoginPhoneObserver): () -> Unit {

    override fun invoke() {
        observer.parent.fragment.showLoading()
    }
}
