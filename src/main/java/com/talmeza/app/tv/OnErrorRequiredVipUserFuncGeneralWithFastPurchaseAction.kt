/*
 * A file-private () -> Unit singleton whose invoke body is empty.
 */
package com.talmeza.app.tv

private data object OnErrorRequiredVipUserFuncGeneralWithFastPurchaseAction : () -> Unit {

    override fun invoke() {}

}
