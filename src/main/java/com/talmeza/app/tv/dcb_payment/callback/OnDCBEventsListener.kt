/*
 * Declares one no-argument callback that implementers supply to be notified of a DCB event.
 */
package com.talmeza.app.tv.dcb_payment.callback

interface OnDCBEventsListener {
    fun onDCBEvent()
}
