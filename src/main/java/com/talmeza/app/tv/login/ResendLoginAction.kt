package com.talmeza.app.tv.login

class ResendLoginAction(private val phoneEntered: PhoneEnteredHandler): () -> Unit {

    /**
     * Calls requestLogin again with the country code and phone number held by the live-data
     * handler.
     */
    override fun invoke() {
        phoneEntered.observer.parent.let { parent ->
            parent.fragment.requestLogin(parent.countryCode, parent.phoneNumber)
        }
    }
}
