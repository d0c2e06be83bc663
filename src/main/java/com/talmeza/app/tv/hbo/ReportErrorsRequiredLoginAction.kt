/*
 * Deferred action that passes a stored message and optional code to the fragment's login-required
 * handler.
 */
package com.talmeza.app.tv.hbo

class ReportErrorsRequiredLoginAction(private val fragment: HBOPlayerTvFragment, private val message: String, private val code: String?) : (() -> Unit) {
    override fun invoke() {
        fragment.onErrorRequiredLoginFuncGeneral(message, code)
    }
}
