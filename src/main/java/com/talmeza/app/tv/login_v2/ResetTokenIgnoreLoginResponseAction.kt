/*
 * Singleton callback that takes a LoginResponse and ignores it.
 */
package com.talmeza.app.tv.login_v2

import com.talmeza.modules.core.remote.response.LoginResponse

object ResetTokenIgnoreLoginResponseAction : (LoginResponse) -> Unit {
    override fun invoke(p1: LoginResponse) {
    }
}
