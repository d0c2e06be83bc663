/*
 * A shared callback object whose invocation does nothing at all.
 */
package com.talmeza.app.tv.dcb_payment

object CheckStatusNoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
