/*
 * Opens the password input screen. It puts the handler's country code and phone number into a
 * Bundle under CountryCode and PhoneNumber. It then copies the current fragment's loginType onto a
 * new LoginInputPasswordFragment and asks the hosting activity to open it. The cast fails unless
 * the activity is a LoginActivityV2.
 */
package com.talmeza.app.tv.login_v2

import android.os.Bundle

class OpenPasswordFragmentAction(
    private val handler: LoginPhoneResponseHandler
) : () -> Unit {

    override fun invoke() {
        val bundle = Bundle().apply {
            putString("CountryCode", handler.countryCode)
            putString("PhoneNumber", handler.phoneNumber)
        }

        val loginInputPasswordFragment = LoginInputPasswordFragment().apply {
            loginType = handler.fragment.loginType
        }

        (handler.fragment.activity as LoginActivityV2).openFragment(
            bundle,
            loginInputPasswordFragment,
            true,
            false
        )
    }
}
