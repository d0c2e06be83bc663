/*
 * Parameterless callback that performs no work each time it is invoked.
 */
package com.talmeza.app.tv.home

object NoOpHighlightAction : () -> Unit {
    override fun invoke() {}
}
