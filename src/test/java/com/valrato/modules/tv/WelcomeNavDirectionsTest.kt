/*
 * Checks the generated directions of the welcome graph: each factory yields its action id and a
 * bundle that the destination reads back under the expected keys. One test passes fifteen
 * positional values through the login action and reads a sample of them by key. The other
 * round-trips the warning dialog action through WarningDialogArgs.fromBundle and checks that the
 * home action carries an empty bundle.
 */
package com.valrato.modules.tv

import com.valrato.modules.tv.dialog.WarningDialogArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelcomeNavDirectionsTest {

    @Test
    fun loginFactoryPutsEachValueUnderTheLoginDestinationsKey() {
        // Position matters here: 5 and 6 must land on navigationId and popupToId, and the final
        // false on loginInputPhoneMode, so reordering the action's arguments shows up as a
        // mismatch.
        val directions = WelcomeNavDirections.actionGlobalToLogin(
            "vod-1", "result", true, 5, 6, false, "vod", "block", true, "sch", "pay", "noads", "desc", "token", false
        )
        val args = directions.arguments
        assertEquals(R.id.action_global_to_login, directions.actionId)
        assertEquals("vod-1", args.getString("idToPlay"))
        assertEquals(5, args.getInt("navigationId"))
        assertEquals(6, args.getInt("popupToId"))
        assertEquals(false, args.getBoolean("popUpToInclusive"))
        assertEquals("sch", args.getString("idOfSchedules"))
        assertEquals("token", args.getString("loginInputPhoneVerifyToken"))
        assertEquals(false, args.getBoolean("loginInputPhoneMode"))
    }

    @Test
    fun warningDirectionIsReadBackByTheDialogsArgsAndHomeCarriesNone() {
        val warning = WelcomeNavDirections.ActionGlobalToWarningDialog(
            title = "T", message = "M", requestKey = "K", oneButton = true, timeToRetry = 30L
        )
        assertEquals(R.id.action_global_to_warning_dialog, warning.actionId)
        assertEquals(
            WarningDialogArgs("T", "M", "", "", "K", true, true, 30L, false, true),
            WarningDialogArgs.fromBundle(warning.arguments)
        )
        val home = WelcomeNavDirections.actionGlobalToHome()
        assertEquals(R.id.action_global_to_home, home.actionId)
        // The home action takes no arguments, so its bundle must be empty rather than hold stray
        // keys.
        assertTrue(home.arguments.isEmpty)
    }
}
