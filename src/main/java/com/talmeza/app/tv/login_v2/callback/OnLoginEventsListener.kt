/*
 * Declares a callback with one no-argument method that signals a login event.
 */
package com.talmeza.app.tv.login_v2.callback

interface OnLoginEventsListener {
    fun onLoginEvent()
}
