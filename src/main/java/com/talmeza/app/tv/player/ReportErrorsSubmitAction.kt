/*
 * Forwards a login-required message and optional package name to the fetcher fragment's general
 * login handler.
 */
package com.talmeza.app.tv.player

internal class ReportErrorsSubmitAction(
    private val errorAction: ReportErrorsErrorAction,
    private val message: String,
    private val packageName: String?,
) {
    fun submitReport() {
        errorAction.observer.parent.fragment.onErrorRequiredLoginFuncGeneral(message, packageName)
    }
}
