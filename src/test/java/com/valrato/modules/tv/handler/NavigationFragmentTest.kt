package com.valrato.modules.tv.handler

import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.showInWelcomeActivity
import androidx.navigation.fragment.NavHostFragment
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.home.HomeViewModel
import com.valrato.modules.tv.welcome.WelcomeActivity
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.Assert.assertNotSame
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen, as the component builds it, against the API server stand-in: its side menu through HomeStateCollector. */
@RunWith(RobolectricTestRunner::class)
class NavigationFragmentTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theHomeLoadsItsMenuIntoTheSideMenu() {
        server.showInWelcomeActivity(NavigationFragment()) { fragment ->
            idleMainLooperUntil { fragment.navMenuProvider?.navMenuHasData() == true }

            // a TV that is no box: the server's pages, no Google entries
            assertEquals(listOf("home", "movies"), fragment.navMenuProvider!!.navMenuData().map { it.pageId })
        }
    }

    /** Signs [phone] in, then opens the home in the app's WelcomeActivity and hands its nav host to [check]. */
    private fun openHomeSignedIn(phone: String, check: (NavHostFragment) -> Unit) {
        val context = RuntimeEnvironment.getApplication()
        val preferences = SharedPreferences(context, AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))
        server.signIn(preferences, phone)
        preferences.saveUserPhone(phone)
        System.setProperty("valrato.api.host", server.url())
        onWifi(context)
        Robolectric.buildActivity(WelcomeActivity::class.java).use { controller ->
            val host = controller.setup().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.navController.navigate(R.id.home_nav)
            check(host)
        }
    }

    @Test
    fun theHomeShowsTheBoxOfferTheServerHoldsForItsPhone() {
        openHomeSignedIn("0900000099") { host ->
            idleMainLooperUntil { host.navController.currentDestination?.id == R.id.marketingPlanBoxDialog }
            assertEquals(R.id.marketingPlanBoxDialog, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun aProfileLoginFromTheHomeOpensTheHomeAnew() {
        openHomeSignedIn("0900000001") { host ->
            fun shown() = (host.childFragmentManager.primaryNavigationFragment as? NavigationFragment)?.takeIf { it.view != null }
            idleMainLooperUntil { shown() != null }
            val home = shown()!!
            home.homeViewModel.onUiEvent(HomeViewModel.UiEvent.GetUserProfile)
            idleMainLooperUntil { home.homeViewModel.uiStateUserProfile.value.getUserProfilesUiState?.userProfiles?.isNotEmpty() == true }
            val profile = home.homeViewModel.uiStateUserProfile.value.getUserProfilesUiState!!.userProfiles.first()

            home.homeViewModel.onUiEvent(HomeViewModel.UiEvent.LoginUserProfile(profile.id, ""))
            idleMainLooperUntil { shown().let { it != null && it !== home } }
            assertNotSame(home, shown())
            assertEquals(R.id.navigationFragment, host.navController.currentDestination?.id)
        }
    }
}
