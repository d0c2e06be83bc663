/*
 * Declares a pair of callbacks for the start and end of account events.
 */
package com.talmeza.app.tv.user.callback

interface OnAccountEventsListener {
    fun onAccountEventStarted()
    fun onAccountEventEnded()
}
