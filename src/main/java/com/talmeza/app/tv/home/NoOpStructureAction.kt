/*
 * Callback taking no arguments whose invoke performs no action at all.
 */
package com.talmeza.app.tv.home

object NoOpStructureAction : () -> Unit {
    override fun invoke() {}
}
