/*
 * Fills one of ResourceProxy's response slots; invoke returns without reading its argument.
 */
package com.talmeza.app.tv.login

import com.talmeza.modules.core.remote.response.LoginResponse

/**
 * Discards the fast-access response.
 */
object IgnorePhoneFastAccessResponse : (LoginResponse) -> Unit {
    override fun invoke(p1: LoginResponse) { }
}
