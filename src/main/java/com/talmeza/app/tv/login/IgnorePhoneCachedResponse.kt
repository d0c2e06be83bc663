/*
 * A shared response callback whose invoke ignores its argument and returns immediately.
 */
package com.talmeza.app.tv.login

import com.talmeza.modules.core.remote.response.LoginResponse

/**
 * Discards the cached response.
 */
object IgnorePhoneCachedResponse : (LoginResponse) -> Unit {
    override fun invoke(p1: LoginResponse) { }
}
