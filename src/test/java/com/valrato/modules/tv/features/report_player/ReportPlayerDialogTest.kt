package com.valrato.modules.tv.features.report_player

import android.view.KeyEvent
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.live.LiveTvFragment
import com.valrato.modules.tv.welcome.pressKey
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The player issue report, opened by the remote from the live player's report button after the program's start, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ReportPlayerDialogTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theLivePlayersReportSendsTheChosenReasonAndNothingWithoutOne() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        server.startProgram { host ->
            idleMainLooperUntil { host.navController.currentDestination?.id == R.id.navigationFragment }
            // the home's live item opens the channel (BlockFragment's click)
            host.navController.navigate(WelcomeNavDirections.actionGlobalToLive(id = "c-news"))
            fun live() = host.childFragmentManager.primaryNavigationFragment as? LiveTvFragment
            idleMainLooperUntil { live() != null }
            // the integrity token needs a native library: off, as the server's config may set it
            (SharedPreferences::class.java.getDeclaredMethod("getSharedPreferences").apply { isAccessible = true }
                .invoke(live()!!.sharedPreferences) as android.content.SharedPreferences).edit().putBoolean("ConfigEnableIntegrity", false).commit()
            idleMainLooperUntil { live()?.player?.url()?.isNotEmpty() == true }

            // by the remote: OK plays the focused channel full screen with its controls, RIGHT to the report button
            val screen = host.requireActivity().window.decorView
            pressKey(screen, KeyEvent.KEYCODE_DPAD_CENTER)
            repeat(3) { pressKey(screen, KeyEvent.KEYCODE_DPAD_RIGHT) }
            assertEquals(R.id.player_bt_report, screen.findFocus()?.id)
            // its OK, with the reasons coming before the dialog's first frame, as on a quick network
            ShadowChoreographer.setPaused(true)
            pressKey(screen, KeyEvent.KEYCODE_DPAD_CENTER)
            idleMainLooperUntil { host.childFragmentManager.fragments.any { it is ReportPlayerDialog } }
            val dialog = host.childFragmentManager.fragments.filterIsInstance<ReportPlayerDialog>().single()
            idleMainLooperUntil { dialog.adapter.size() == 3 }
            ShadowChoreographer.setPaused(false)
            val reasons = dialog.binding.vgvReport
            idleMainLooperUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); reasons.childCount == 3 }
            // the reasons hold the focus once they show, so the remote's OK checks one and does not cancel
            val window = dialog.dialog!!.window!!.decorView
            assertEquals(reasons.getChildAt(0), window.findFocus())

            // no reason checked: the button is off, and a press sends nothing
            assertFalse(dialog.binding.btPositive.isEnabled)
            dialog.binding.btPositive.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertNull(dialog.viewModel.uiState.value.sendReport)

            pressKey(window, KeyEvent.KEYCODE_DPAD_CENTER)
            idleMainLooperUntil { dialog.binding.btPositive.isEnabled }
            dialog.binding.btPositive.performClick()
            idleMainLooperUntil { server.reports().isNotEmpty() }
            assertEquals(listOf("r-1"), server.reports().single()["report_ids"])
            assertEquals("c-news", server.reports().single()["video_id"])
            idleMainLooperUntil { host.navController.currentDestination?.id == R.id.liveTvFragment }
            // the result shows as the app's notice over the screen
            val notice = host.requireActivity().findViewById<View>(R.id.fl_notification)
            assertEquals(listOf(host.getString(R.string.text_report_player_success), host.getString(R.string.text_report_player_message)),
                listOf(R.id.tv_title_notification, R.id.tv_des_notification).map { notice.findViewById<android.widget.TextView>(it).text.toString() })
            assertTrue(notice.isShown)
        }
    }
}
