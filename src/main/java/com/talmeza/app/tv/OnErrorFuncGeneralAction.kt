/*
 * A no-op () -> Unit callback, visible only inside this file.
 */
package com.talmeza.app.tv

private data object OnErrorFuncGeneralAction : () -> Unit {

    override fun invoke() {}

}
