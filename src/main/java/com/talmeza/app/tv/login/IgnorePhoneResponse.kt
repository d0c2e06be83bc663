package com.talmeza.app.tv.login

import com.talmeza.modules.core.remote.response.LoginResponse

/**
 * Discards the response; used here when there is no server data.
 */
object IgnorePhoneResponse : (LoginResponse) -> Unit {
    override fun invoke(p1: LoginResponse) { }
}
