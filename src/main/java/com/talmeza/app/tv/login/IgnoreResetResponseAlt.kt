/*
 * Another LoginResponse callback that ignores its argument and has no effect.
 */
package com.talmeza.app.tv.login

import com.talmeza.modules.core.remote.response.LoginResponse

object IgnoreResetResponseAlt : (LoginResponse) -> Unit {
    override fun invoke(p1: LoginResponse) { }
}
