/*
 * Callback without arguments whose invoke does nothing at all when called.
 */
package com.talmeza.app.tv.home

object NoOpAppStoreAction : () -> Unit {
    override fun invoke() {}
}
