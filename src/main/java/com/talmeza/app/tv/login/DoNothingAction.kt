/*
 * A zero-argument callback that does nothing, for slots needing no response.
 */
package com.talmeza.app.tv.login

object DoNothingAction : () -> Unit {
    override fun invoke() { }
}
