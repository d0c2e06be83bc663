package com.talmeza.app.tv.login

class PhoneEnteredHandler(val observer: LoginPhoneObserver): (String) -> Unit {

    override fun invoke(p1: String) {
        observer.parent.fragment.hideLoading()

        // Requests an OTP for p1, and the callback reissues login with the original number.
        observer.parent.fragment.showErrorWithRetry(p1, ResendLoginAction(this))
    }
}
