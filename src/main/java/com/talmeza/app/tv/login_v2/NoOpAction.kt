/*
 * Singleton no-argument callback that does nothing; it is assigned as the limit-devices dialog's
 * negative action.
 */
package com.talmeza.app.tv.login_v2

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
