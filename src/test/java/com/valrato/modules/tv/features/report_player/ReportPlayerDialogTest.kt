package com.valrato.modules.tv.features.report_player

import android.view.View
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.live.LiveTvFragment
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

/** The player issue report, opened from a player's report button after the program's start, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReportPlayerDialogTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theLivePlayersReportSendsTheChosenReasonAndNothingWithoutOne() {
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

            live()!!.requireView().findViewById<View>(R.id.player_bt_report).performClick()
            idleMainLooperUntil { host.childFragmentManager.fragments.any { it is ReportPlayerDialog } }
            val dialog = host.childFragmentManager.fragments.filterIsInstance<ReportPlayerDialog>().single()
            idleMainLooperUntil { dialog.adapter.size() == 3 }

            // no reason checked: the button is off, and a press sends nothing
            assertFalse(dialog.binding.btPositive.isEnabled)
            dialog.binding.btPositive.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertNull(dialog.viewModel.uiState.value.sendReport)

            dialog.binding.vgvReport.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            idleMainLooperUntil { dialog.binding.btPositive.isEnabled }
            dialog.binding.btPositive.performClick()
            idleMainLooperUntil { server.reports().isNotEmpty() }
            assertEquals(listOf("r-2"), server.reports().single()["report_ids"])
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
