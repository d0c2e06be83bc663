/*
 * A file-private singleton callable that takes a LoginResponse and returns without reading any of
 * its fields.
 */
package com.talmeza.app.tv.login

import com.talmeza.modules.core.remote.response.LoginResponse

private object ResetPasswordOtpFailureHandler : (LoginResponse) -> Unit {
    override fun invoke(response: LoginResponse) {
        // The response is ignored.
    }
}
