package com.talmeza.app.tv.login

import com.talmeza.modules.core.remote.response.LoginResponse

/**
 * Drops the LoginResponse; passed to ResourceProxy next to ResetOtpIgnoreCachedResponse.
 */
object ResetOtpIgnoreFastAccessResponse : ((LoginResponse) -> Unit) {
    override fun invoke(p1: LoginResponse) {
        // do nothing
    }
}
