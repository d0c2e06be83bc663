/*
 * Plays a VOD from the home against the local API server, then hands the player handler a CCU ping
 * message with code 406 and kick, and checks the LimitCcuDialog it brings up. Focus and keys are
 * used as with a TV remote: play is pressed with DPAD_CENTER once it has focus, and so is the
 * dialog's retry. A player callback counts onPrepare calls from after the first play, so the final
 * count is the number of plays the retry caused.
 */
package com.valrato.modules.tv.features.limit_ccu

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.clickHomeItem
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.tv.R
import com.valrato.modules.tv.vod.VodDetailFragment
import com.valrato.modules.tv.welcome.pressKey
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The CCU limit's dialog over a VOD played from the home: its retry button plays the VOD again. */
@RunWith(RobolectricTestRunner::class)
class LimitCcuRetryTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theLimitsRetryPlaysTheVodAgain() {
        // Out of touch mode, views take focus as they would with a remote, which the focus waits
        // below depend on.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startAtHome { host ->
            // as in VodDetailFragmentTest: the integrity token off
            val activity = host.requireActivity() as com.valrato.modules.tv.welcome.WelcomeActivity
            (com.valrato.modules.util.fplay.SharedPreferences::class.java.getDeclaredMethod("getSharedPreferences").apply { isAccessible = true }
                .invoke(activity.sharedPreferences) as android.content.SharedPreferences).edit().putBoolean("ConfigEnableIntegrity", false).commit()
            // Opens the item at index 1 of the home block home-movies, which leads to
            // VodDetailFragment.
            host.clickHomeItem("home-movies", 1)
            val detail = { host.childFragmentManager.primaryNavigationFragment as? VodDetailFragment }
            // Waits for the detail's blocks and for focus on the play button, so the key press
            // lands on it.
            idleMainLooperUntil { (detail()?.blockAdapter?.size() ?: 0) > 0 && detail()!!.view?.findFocus()?.id == R.id.bt_play }
            pressKey(detail()!!.requireView(), KeyEvent.KEYCODE_DPAD_CENTER)
            // A non-empty player URL means the first play has started.
            idleMainLooperUntil { detail()!!.player.url().isNotEmpty() }
            var prepared = 0
            // The callback is added after the first play, so prepared counts only later prepares.
            detail()!!.player.addPlayerCallback(object : IPlayer.IPlayerCallback { override fun onPrepare() { prepared++ } })

            // the server's ping answers that the account's screens are all taken
            detail()!!.playerHandler.handlePingCcuMessage(SubscribeMessageModel("406", "kick", "Giới hạn", "Quá nhiều màn hình", 0, "", ""))
            // A dialog counts only once its view exists; before that, this yields null.
            val dialog = { host.childFragmentManager.fragments.filterIsInstance<LimitCcuDialog>().firstOrNull()?.takeIf { it.view != null } }
            idleMainLooperUntil { dialog() != null }
            val retry = dialog()!!.requireView().findViewById<View>(R.id.btnRetry)
            // The key goes to the focused view, so retry must hold focus first.
            idleMainLooperUntil { retry.isFocused }
            // The dialog has its own window, so the key goes to that window's decor view, not to
            // the detail screen.
            pressKey((dialog() as DialogFragment).requireDialog().window!!.decorView, KeyEvent.KEYCODE_DPAD_CENTER)

            idleMainLooperUntil { prepared > 0 }
            // Exactly one prepare means the retry played the VOD once.
            assertEquals(1, prepared)
        }
    }
}
