/*
 * Callback giving an implementer a possibly null KeyEvent, answered with a Boolean.
 */
package com.talmeza.modules.callback

import android.view.KeyEvent

interface OnDispatchKeyEvent {
    fun onDispatchKeyEvent(event: KeyEvent?): Boolean
}
