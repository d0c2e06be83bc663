/*
 * Takes a LoginResponse and discards it; invoking it changes nothing.
 */
package com.talmeza.app.tv.login

import com.talmeza.modules.core.remote.response.LoginResponse

object IgnoreResetResponse : (LoginResponse) -> Unit {
    override fun invoke(p1: LoginResponse) { }
}
