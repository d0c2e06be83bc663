/*
 * A file-private data class that forwards each invoke to its action.
 */
package com.talmeza.app.tv

private data class OnErrorRequiredVipUserFuncGeneralWithFastPurchaseCallbackAction(
    val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }

}
