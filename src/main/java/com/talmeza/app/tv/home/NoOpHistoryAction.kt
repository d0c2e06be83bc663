/*
 * Callback taking no arguments whose invoke body is intentionally left empty.
 */
package com.talmeza.app.tv.home

object NoOpHistoryAction : () -> Unit {
    override fun invoke() {}
}
