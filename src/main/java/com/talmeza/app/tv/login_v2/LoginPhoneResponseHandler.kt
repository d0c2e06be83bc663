package com.talmeza.app.tv.login_v2

import com.talmeza.modules.core.remote.response.LoginResponse

/**
 * Routes one login response to a screen action; every action reads the fragment, country code and
 * phone number from here.
 */
class LoginPhoneResponseHandler(
    val fragment: LoginInputPhoneFragment,
    val countryCode: String,
    val phoneNumber: String
) : (LoginResponse) -> Unit {

    override fun invoke(data: LoginResponse) {
        // Hidden first so the spinner is gone whichever outcome runs.
        fragment.hideLoading()
        data.process(
            OpenPasswordFragmentAction(this),
            onErrorMessage = ShowErrorMessageAction(this, data),
            onVerifyOtp = OpenVerifyOtpFragmentAction(this),
            onSecondErrorMessage = ShowErrorMessageSecondAction(this, data),
            onErrorCode = HandleErrorCodeAction(this, data),
            onLimitDevices = ShowLimitDevicesWarningAction(this, data),
            onThirdErrorMessage = ShowErrorMessageThirdAction(this, data)
        )
    }
}
