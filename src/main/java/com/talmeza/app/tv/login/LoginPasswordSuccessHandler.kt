/*
 * A file-private singleton callable that takes a LoginResponse and returns with no side effects or
 * stored state.
 */
package com.talmeza.app.tv.login

import com.talmeza.modules.core.remote.response.LoginResponse

private object LoginPasswordSuccessHandler : (LoginResponse) -> Unit {
    override fun invoke(response: LoginResponse) {
        // The response is ignored.
    }
}
