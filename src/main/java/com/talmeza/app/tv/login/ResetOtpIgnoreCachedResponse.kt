/*
 * Callback that accepts a LoginResponse and discards it without any effect.
 */
package com.talmeza.app.tv.login

import com.talmeza.modules.core.remote.response.LoginResponse

object ResetOtpIgnoreCachedResponse : ((LoginResponse) -> Unit) {
    override fun invoke(p1: LoginResponse) {
        // do nothing
    }
}
