/*
 * Requests login again with the country code and phone number held by the error handler's LiveData
 * handler.
 */
package com.talmeza.app.tv.login

class ResendLoginAction(private val errorHandler: LoginPhoneErrorHandler): () -> Unit {

    override fun invoke() {
        errorHandler.observer.parent.let { parent ->
            parent.fragment.requestLogin(parent.countryCode, parent.phoneNumber)
        }
    }
}
