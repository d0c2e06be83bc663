/*
 * A no-op callback object, private to this file, returning Unit.
 */
package com.talmeza.app.tv

private data object OnErrorRequiredVipUserFuncGeneralAction : () -> Unit {

    override fun invoke() {}

}
