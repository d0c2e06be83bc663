/*
 * Stateless singleton no-op for any slot needing a () -> Unit.
 */
package com.talmeza.app.tv.player

object DoNothingAction : () -> Unit{
    fun doNothing() {}
    override fun invoke() {
        doNothing()
    }
}
