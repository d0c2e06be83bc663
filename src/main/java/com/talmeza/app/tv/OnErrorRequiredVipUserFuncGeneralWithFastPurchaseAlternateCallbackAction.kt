/*
 * Wraps a callback; invoking this file-private data class runs the wrapped action.
 */
package com.talmeza.app.tv

private data class OnErrorRequiredVipUserFuncGeneralWithFastPurchaseAlternateCallbackAction(
    val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
