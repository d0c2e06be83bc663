/*
 * Turns a raw key code and scan code into one of the KeyAction values, so callers branch on a
 * fixed set of outcomes instead of numbers. Key codes are checked first. The scan code is read
 * only when the key code is KeyEvent.KEYCODE_UNKNOWN.
 */
package com.valrato.modules.tv

import android.view.KeyEvent
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.platform.Platform

class KeyActionHandler(
    private val platform: Platform,
) {
    companion object {
        const val SCAN_CODE_OPEN_APP_ROGO = 186
        const val SCAN_CODE_OPEN_APP_OMNI_SHOP = 187

        const val KEY_CODE_REMOVE_APP = 134
        const val KEY_CODE_OPEN_APP_ROGO = 135
        const val KEY_CODE_OPEN_APP_ROGO_INNOPIA = 132
        const val KEY_CODE_OPEN_APP_OMNI_SHOP = 136
    }

    sealed class KeyAction {
        object RemoveApp : KeyAction()
        object OpenAppRogo : KeyAction()
        object OpenAppOmniShop : KeyAction()
        object NoAction : KeyAction()
    }

    /**
     * Branches are tried top to bottom and the first match wins. For example, keyCode 132 yields
     * OpenAppRogo only when Utils.isBoxInno2022 is true for the injected platform; otherwise it
     * reaches else and returns NoAction.
     */
    fun handleKeyAction(keyCode: Int, scanCode: Int): KeyAction {
        return when {
            keyCode == KEY_CODE_REMOVE_APP -> KeyAction.RemoveApp
            keyCode == KEY_CODE_OPEN_APP_ROGO -> KeyAction.OpenAppRogo
            Utils.isBoxInno2022(platform) && keyCode == KEY_CODE_OPEN_APP_ROGO_INNOPIA -> KeyAction.OpenAppRogo
            keyCode == KEY_CODE_OPEN_APP_OMNI_SHOP -> KeyAction.OpenAppOmniShop
            // For example, KEYCODE_UNKNOWN with scanCode 186 gives OpenAppRogo.
            keyCode == KeyEvent.KEYCODE_UNKNOWN -> {
                when (scanCode) {
                    SCAN_CODE_OPEN_APP_ROGO -> KeyAction.OpenAppRogo
                    SCAN_CODE_OPEN_APP_OMNI_SHOP -> KeyAction.OpenAppOmniShop
                    else -> KeyAction.NoAction
                }
            }
            else -> KeyAction.NoAction
        }
    }
}
