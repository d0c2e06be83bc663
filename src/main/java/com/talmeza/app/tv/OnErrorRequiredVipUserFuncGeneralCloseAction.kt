/*
 * Invoking this file-private data object has no effect at all.
 */
package com.talmeza.app.tv

private data object OnErrorRequiredVipUserFuncGeneralCloseAction : () -> Unit {

    override fun invoke() {}

}
