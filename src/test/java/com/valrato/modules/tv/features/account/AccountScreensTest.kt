package com.valrato.modules.tv.features.account

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.signIn
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.account.fptplayinformation.AccountAboutFragment
import com.valrato.modules.tv.features.account.setting.AccountSettingLockChildrenMenuFragment
import com.valrato.modules.tv.welcome.WelcomeActivity
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account graph's screens in the welcome graph, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferences(context, AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))

    @After
    fun stop() = server.stop()

    /** Opens the account graph at its menu, then [destination] in it at once, before the menu hears from the server. */
    private fun open(destination: Int, check: (NavHostFragment, RecyclerView) -> Unit) {
        System.setProperty("valrato.api.host", server.url())
        onWifi(context)
        Robolectric.buildActivity(WelcomeActivity::class.java).use { controller ->
            val host = controller.setup().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.navController.navigate(R.id.account_nav)
            host.navController.navigate(destination)
            idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment
                ?.takeIf { it !is AccountMenuV2Fragment }?.view?.findViewById<RecyclerView>(R.id.vgv_menu) != null }
            val shown = host.childFragmentManager.primaryNavigationFragment
            check(host, checkNotNull(shown?.view?.findViewById(R.id.vgv_menu)) { "shown: $shown" })
        }
    }

    @Test
    fun theLimitModeRowSwitchesChildSupervisionOnAndSaysSo() = open(R.id.accountSettingLockChildrenMenuFragment) { host, grid ->
        idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is AccountSettingLockChildrenMenuFragment &&
            grid.findViewHolderForAdapterPosition(0) != null }
        assertFalse(preferences.settingSuperVisionOfChildren())

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val subtitle = { grid.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_subtitle)?.text.toString() }
        idleMainLooperUntil { subtitle() == "Bật" }

        assertEquals("Bật", subtitle())
        assertTrue(preferences.settingSuperVisionOfChildren())
    }

    @Test
    fun signedInTheMenuShowsTheServersRowsUnderTheirGroupAndARowOpensItsScreen() {
        // Signed in on the server; the app keeps the token and the signed-in flag as its login does.
        server.signIn(preferences, "0901234567")
        System.setProperty("valrato.api.host", server.url())
        onWifi(context)
        Robolectric.buildActivity(WelcomeActivity::class.java).use { controller ->
            val host = controller.setup().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.navController.navigate(R.id.account_nav)
            val grid = { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.vgv_menu) }
            val titles = { (0 until (grid()?.adapter?.itemCount ?: 0)).map { grid()!!.findViewHolderForAdapterPosition(it)
                ?.itemView?.findViewById<TextView>(R.id.tv_title)?.text.toString() } }
            idleMainLooperUntil { titles().isNotEmpty() && "null" !in titles() }

            assertEquals("shown: ${host.childFragmentManager.primaryNavigationFragment}",
                listOf("Thông tin", "Giới thiệu", "Giám sát trẻ em"), titles())
            grid()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is AccountAboutFragment }
            assertTrue(host.childFragmentManager.primaryNavigationFragment is AccountAboutFragment)
        }
    }
}
