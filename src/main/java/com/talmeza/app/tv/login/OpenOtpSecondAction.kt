/*
 * LoginPhoneResponseHandler uses it for the session-expired outcome, opening
 * LoginVerifyOtpFragment with the country code and phone number; the cast throws for another host
 * activity.
 */
package com.talmeza.app.tv.login

import android.os.Bundle

class OpenOtpSecondAction(private val handler: LoginPhoneResponseHandler): () -> Unit {

    override fun invoke() {
        val arguments = Bundle().apply {
            putString("CountryCode", handler.countryCode)
            putString("PhoneNumber", handler.phoneNumber)
        }

        (handler.fragment.activity as LoginActivity).openFragment(
                arguments, LoginVerifyOtpFragment(), true, false)
    }
}
