/*
 * Callback without arguments; invoking it has no effect of any kind.
 */
package com.talmeza.app.tv.home

object NoOpBackgroundAction : () -> Unit {
    override fun invoke() {}
}
