/*
 * Callback given a key code and a possibly null KeyEvent, returning a Boolean.
 */
package com.talmeza.modules.callback

import android.view.KeyEvent

interface OnKeyDownListener {
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
}
