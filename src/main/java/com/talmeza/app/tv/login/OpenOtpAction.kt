/*
 * Opens LoginVerifyOtpFragment through LoginActivity with the handler's country code and phone
 * number in a Bundle; the cast throws if the hosting activity is another type.
 */
package com.talmeza.app.tv.login

import android.os.Bundle

class OpenOtpAction(private val handler: LoginPhoneResponseHandler): () -> Unit {

    override fun invoke() {
        val arguments = Bundle().apply {
            putString("CountryCode", handler.countryCode)
            putString("PhoneNumber", handler.phoneNumber)
        }

        (handler.fragment.activity as LoginActivity).openFragment(
                arguments, LoginVerifyOtpFragment(), true, false)
    }
}
