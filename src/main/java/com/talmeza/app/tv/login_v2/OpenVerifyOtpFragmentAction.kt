/*
 * Opens the OTP verification screen. It stores the country code and phone number in a Bundle under
 * CountryCode and PhoneNumber, and gives a new LoginVerifyOtpFragment the current fragment's
 * loginType. The host activity must be a LoginActivityV2, otherwise the cast throws.
 */
package com.talmeza.app.tv.login_v2

import android.os.Bundle

class OpenVerifyOtpFragmentAction(
    private val handler: LoginPhoneResponseHandler
) : () -> Unit {

    override fun invoke() {
        val bundle = Bundle().apply {
            putString("CountryCode", handler.countryCode)
            putString("PhoneNumber", handler.phoneNumber)
        }

        val loginVerifyOtpFragment = LoginVerifyOtpFragment().apply {
            loginType = handler.fragment.loginType
        }
        (handler.fragment.activity as LoginActivityV2).openFragment(
            bundle,
            loginVerifyOtpFragment, true, false
        )
    }
}
