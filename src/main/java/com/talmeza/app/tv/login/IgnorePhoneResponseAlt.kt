package com.talmeza.app.tv.login

import com.talmeza.modules.core.remote.response.LoginResponse

/**
 * Discards the response; used here when an exception was caught.
 */
object IgnorePhoneResponseAlt : (LoginResponse) -> Unit {
    override fun invoke(p1: LoginResponse) { }
}
