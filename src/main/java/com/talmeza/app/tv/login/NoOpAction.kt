/*
 * Empty callback; ContinueWarningAction assigns it to the warning dialog's negative button.
 */
package com.talmeza.app.tv.login

object NoOpAction: () -> Unit {
    override fun invoke() { }
}
