package com.talmeza.modules.utils

import android.view.KeyEvent

/**
 * Routes a remote-control key press on a player screen to the callback of its key (missing from
 * the first commit, written from its callers: the trailer and HBO player screens). Only key-down
 * events are routed; the callback's result tells whether the key is consumed.
 */
object KeyBoardUtil {

    fun processOnKeyEventsInScreen(
        keyEvent: KeyEvent?,
        onBackFunc: () -> Boolean = { false },
        onRightFunc: () -> Boolean = { false },
        onLeftFunc: () -> Boolean = { false },
        onCenterFunc: () -> Boolean = { false },
        onUpFunc: () -> Boolean = { false }
    ): Boolean {
        if (keyEvent == null || keyEvent.action != KeyEvent.ACTION_DOWN) return false
        return when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_BACK -> onBackFunc()
            KeyEvent.KEYCODE_DPAD_RIGHT -> onRightFunc()
            KeyEvent.KEYCODE_DPAD_LEFT -> onLeftFunc()
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> onCenterFunc()
            KeyEvent.KEYCODE_DPAD_UP -> onUpFunc()
            else -> false
        }
    }

    fun processOnKeyEventsInVodPlayer(keyEvent: KeyEvent?, onPressOk: () -> Boolean, onPressBack: () -> Boolean): Boolean =
        processOnKeyEventsInScreen(keyEvent, onBackFunc = onPressBack, onCenterFunc = onPressOk)
}
