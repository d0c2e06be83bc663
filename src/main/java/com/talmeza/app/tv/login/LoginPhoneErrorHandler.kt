package com.talmeza.app.tv.login

class LoginPhoneErrorHandler(val observer: LoginPhoneObserver): (String) -> Unit {

    override fun invoke(message: String) {
        observer.parent.fragment.hideLoading()

        // Shows the error message; its retry reissues login with the original number.
        observer.parent.fragment.showErrorWithRetry(message, ResendLoginAction(this))
    }
}
