/*
 * Parameterless callback; calling it changes nothing and returns right away.
 */
package com.talmeza.app.tv.home

object NoOpPackageAction : () -> Unit {
    override fun invoke() {}
}
