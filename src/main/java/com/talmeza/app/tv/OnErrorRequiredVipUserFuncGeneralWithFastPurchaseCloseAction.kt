/*
 * Another file-private no-op data object implementing () -> Unit.
 */
package com.talmeza.app.tv

private data object OnErrorRequiredVipUserFuncGeneralWithFastPurchaseCloseAction : () -> Unit {

    override fun invoke() {}

}
