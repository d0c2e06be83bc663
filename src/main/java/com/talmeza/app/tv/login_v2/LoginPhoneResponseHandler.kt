/*
 * Handles a completed phone-login response. It hides loading first, then lets
 * LoginResponse.process pick one outcome callback. Each outcome callback is built with this
 * handler, so it can reach the fragment, country code and phone number. The first, unnamed
 * callback opens the password screen, and onRegisterUser opens OTP verification. onTooManyRequests
 * delegates to handleErrorCode, onTooManyDevicesLogin shows a dialog, and the other errors write
 * the message into tv_error.
 */
package com.talmeza.app.tv.login_v2

import com.talmeza.modules.core.remote.response.LoginResponse

class LoginPhoneResponseHandler(
    val fragment: LoginInputPhoneFragment,
    val countryCode: String,
    val phoneNumber: String
) : (LoginResponse) -> Unit {

    override fun invoke(data: LoginResponse) {
        fragment.hideLoading()
        data.process(
            OpenPasswordFragmentAction(this),
            onOtpExpired = ShowErrorMessageAction(this, data),
            onRegisterUser = OpenVerifyOtpFragmentAction(this),
            onSendSmsFailed = ShowErrorMessageSecondAction(this, data),
            onTooManyRequests = HandleErrorCodeAction(this, data),
            onTooManyDevicesLogin = ShowLimitDevicesWarningAction(this, data),
            onError = ShowErrorMessageThirdAction(this, data)
        )
    }
}
