package com.talmeza.app.tv.login

import com.talmeza.modules.core.remote.response.LoginResponse

class LoginPhoneResponseHandler(val fragment: LoginInputPhoneFragment,
                                val countryCode: String,
                                val phoneNumber: String): (LoginResponse) -> Unit {

    override fun invoke(p1: LoginResponse) {
        // Loading is hidden first, so every outcome below, including navigation away, starts with
        // the spinner gone.
        fragment.hideLoading()

        // Each outcome gets its own action object; those that read messages or timers also hold
        // p1.
        p1.process(
                onSuccess = OpenPasswordAction(this),
                onOtpExpired = ShowErrorMessageAction(this, p1),
                onRegisterUser = OpenOtpAction(this),
                onSendSmsFailed = ShowErrorMessageSecondAction(this, p1),
                onTooManyDevicesLogin = ContinueWarningAction(this, p1),
                onSessionExpired = OpenOtpSecondAction(this),
                onTooManyRequests = HandleErrorCodeAction(this, p1),
                onError = ShowErrorMessageThirdAction(this, p1))
    }
}
