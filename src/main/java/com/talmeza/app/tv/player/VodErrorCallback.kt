/*
 * Shows a player error with the given message and a retry that requests the same stream again.
 */
package com.talmeza.app.tv.player

class VodErrorCallback(val step: VodStreamCheckStep) : (String) -> Unit {
    override fun invoke(message: String) {
        step.outer.fragment.showErrorInPlayer(message, VodErrorRetry(this), step.outer.fragment.getPlayer())
    }
}
