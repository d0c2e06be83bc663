/*
 * Singleton callback that receives a LoginResponse and does nothing with it.
 */
package com.talmeza.app.tv.login_v2

import com.talmeza.modules.core.remote.response.LoginResponse

object ResetTokenIgnoreLoginResponseSecondAction : (LoginResponse) -> Unit {
    override fun invoke(p1: LoginResponse) {
    }
}
