package com.valrato.modules.tv.features.game_playorshare

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.game_playorshare.adapter.MenuWelcomeAdapter
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The play-or-share game's welcome, opened from the home as the app opens it, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WelcomeGameFragmentTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun theGamesMenuComesFromTheServerAndStartGoesOnToThePlayersName() {
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0901234570")
        server.startAtHome { host ->
            host.navController.navigate(WelcomeNavDirections.actionGlobalToGamePlayOrShare())
            val menu = { host.childFragmentManager.primaryNavigationFragment?.takeIf { it is WelcomeGameFragment }?.view?.findViewById<RecyclerView>(R.id.vgv_menu) }
            idleMainLooperUntil { (menu()?.adapter as? MenuWelcomeAdapter)?.data()?.isNotEmpty() == true && menu()!!.findViewHolderForAdapterPosition(0) != null }

            assertEquals(listOf("Bắt đầu", "Thông tin & Điều khoản", "Hướng dẫn"), (menu()!!.adapter as MenuWelcomeAdapter).data().map { it.name })

            // the start's answer equals the menu's; answered before the click's request waits for it, the screen never sees the
            // loading between them and takes the answer for the menu's again (a network's answer comes after the waiting)
            server.holdingAnswers { clickable(menu()!!.findViewHolderForAdapterPosition(0)!!.itemView).performClick() }
            idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is InputUserNameFragment }

            assertTrue(host.childFragmentManager.primaryNavigationFragment is InputUserNameFragment)
        }
    }

    private fun clickable(view: View): View = if (view.hasOnClickListeners() || view !is ViewGroup) view
        else (0 until view.childCount).map { clickable(view.getChildAt(it)) }.first { it.hasOnClickListeners() }
}
