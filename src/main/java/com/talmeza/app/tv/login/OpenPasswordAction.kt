/*
 * On the success outcome, opens LoginInputPasswordFragment through LoginActivity, passing the
 * country code and phone number in a Bundle; the cast throws for another host activity.
 */
package com.talmeza.app.tv.login

import android.os.Bundle

class OpenPasswordAction(private val handler: LoginPhoneResponseHandler): () -> Unit {

    override fun invoke() {
        val arguments = Bundle().apply {
            putString("CountryCode", handler.countryCode)
            putString("PhoneNumber", handler.phoneNumber)
        }

        (handler.fragment.activity as LoginActivity).openFragment(
                arguments, LoginInputPasswordFragment(), true, false)
    }
}
