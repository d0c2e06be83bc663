/*
 * A file-private data object whose invoke does nothing when called.
 */
package com.talmeza.app.tv

private data object OnErrorRequiredLoginFuncGeneralAction : () -> Unit {

    override fun invoke() {}

}
