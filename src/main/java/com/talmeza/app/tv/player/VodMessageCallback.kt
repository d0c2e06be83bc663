/*
 * Shows a login-required error with a message and an optional detail, plus a retry that requests
 * the same stream again.
 */
package com.talmeza.app.tv.player

class VodMessageCallback(val step: VodStreamCheckStep) : (String, String?) -> Unit {
    override fun invoke(message: String, detail: String?) {
        step.outer.fragment.showRequiredLoginErrorInPlayer(message, detail, VodMessageRetry(this), step.outer.fragment.getPlayer())
    }
}
