/*
 * A no-op zero-argument callback: invoking it does nothing.
 */
package com.talmeza.app.tv.player

internal object GetPackagesActionLambda : () -> Unit {
    override fun invoke() {
    }
}
