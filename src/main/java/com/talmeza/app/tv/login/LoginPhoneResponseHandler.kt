/*
 * Hides the loading indicator and maps a login response's outcome to an action: opening the
 * password or OTP screen, showing an error, a continue warning, or a countdown.
 */
package com.talmeza.app.tv.login

import com.talmeza.modules.core.remote.response.LoginResponse

/**
 * The fields are read back by the actions this handler creates.
 */
class LoginPhoneResponseHandler(val fragment: LoginInputPhoneFragment,
                                val countryCode: String,
                                val phoneNumber: String): (LoginResponse) -> Unit {

    override fun invoke(response: LoginResponse) {
        // Runs before process so the indicator clears whatever outcome follows.
        fragment.hideLoading()

        // Each outcome gets its own action object; those that read messages or timers also hold
        // the response.
        response.process(
                onSuccess = OpenPasswordAction(this),
                onOtpExpired = ShowErrorMessageAction(this, response),
                onRegisterUser = OpenOtpAction(this),
                onSendSmsFailed = ShowErrorMessageSecondAction(this, response),
                onTooManyDevicesLogin = ContinueWarningAction(this, response),
                onSessionExpired = OpenOtpSecondAction(this),
                onTooManyRequests = HandleErrorCodeAction(this, response),
                onError = ShowErrorMessageThirdAction(this, response))
    }
}
