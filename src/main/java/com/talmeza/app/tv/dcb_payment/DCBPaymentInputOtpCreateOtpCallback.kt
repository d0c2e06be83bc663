/*
 * A no-op callback that returns Unit when invoked.
 */
package com.talmeza.app.tv.dcb_payment

internal object DCBPaymentInputOtpCreateOtpCallback : () -> Unit {
    override fun invoke() = Unit
}
