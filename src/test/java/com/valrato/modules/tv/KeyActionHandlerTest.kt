/*
 * Checks KeyActionHandler's mapping from a key code and scan code to an action on two platforms.
 * The key code is looked at first, the scan code only when the key code is unknown, and the same
 * code can mean an action on one device and nothing on another.
 */
package com.valrato.modules.tv

import android.view.KeyEvent
import box.BoxInno2022
import com.valrato.modules.tv.KeyActionHandler.KeyAction
import com.valrato.modules.util.fplay.platform.PlatformConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import platform.variants.TclTv

class KeyActionHandlerTest {
    private val config = PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT)
    private val inno = KeyActionHandler(BoxInno2022(config))
    private val tcl = KeyActionHandler(TclTv(config))

    @Test
    fun keyCodeWinsOverScanCode() {
        assertEquals(KeyAction.RemoveApp, tcl.handleKeyAction(134, KeyActionHandler.SCAN_CODE_OPEN_APP_ROGO))
        assertEquals(KeyAction.OpenAppOmniShop, tcl.handleKeyAction(KeyEvent.KEYCODE_UNKNOWN, 187))
        // An unknown key code with an unmapped scan code gives NoAction.
        assertEquals(KeyAction.NoAction, tcl.handleKeyAction(KeyEvent.KEYCODE_UNKNOWN, 1))
    }

    @Test
    fun innopiaRogoKeyOnlyOnInnoBox() {
        assertEquals(KeyAction.OpenAppRogo, inno.handleKeyAction(132, 0))
        assertEquals(KeyAction.NoAction, tcl.handleKeyAction(132, 0))
    }
}
