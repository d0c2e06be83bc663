package com.valrato.modules.tv.handler

import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.startProgram
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.dialog.InputRegionDialog
import com.valrato.modules.tv.features.promotion_box.InputUserInformationPromotionFragment
import com.valrato.modules.tv.home.MarketingPlanBoxDialog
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
    fun theBoxOfferTheServerHoldsForThePhoneLeadsThroughTheUsersDetailsToTheOtpStep() {
        val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))
        server.signIn(preferences, "0900000099")
        preferences.saveUserPhone("0900000099")
        server.startProgram { host ->
            fun destination() = host.navController.currentDestination?.id
            idleMainLooperUntil { destination() == R.id.marketingPlanBoxDialog }
            val offer = host.childFragmentManager.fragments.filterIsInstance<MarketingPlanBoxDialog>().single().requireView()
            assertEquals("Đăng ký nhận ưu đãi", offer.findViewById<Button>(R.id.bt_positive).text.toString())
            offer.findViewById<Button>(R.id.bt_positive).performClick()
            idleMainLooperUntil { host.shown() is InputUserInformationPromotionFragment }
            val form = host.shown()!!.requireView()
            form.findViewById<EditText>(R.id.edt_user_name).setText("An")
            form.findViewById<EditText>(R.id.edt_user_phone).setText("0900000099")

            // the region comes from the server's list
            form.findViewById<View>(R.id.v_background_address).performClick()
            fun cities() = host.childFragmentManager.fragments.filterIsInstance<InputRegionDialog>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.vgv_content)
            idleMainLooperUntil { (cities()?.childCount ?: 0) > 0 }
            cities()!!.getChildAt(0).performClick()
            idleMainLooperUntil { destination() == R.id.inputUserInformationPromotionFragment }
            assertEquals("Hà Nội", form.findViewById<TextView>(R.id.v_background_address).text.toString())

            form.findViewById<Button>(R.id.bt_positive).performClick()
            idleMainLooperUntil { destination() == R.id.promotionVerifyOtpFragment }
            assertEquals("0900000099", host.navController.currentBackStackEntry?.arguments?.getString("userPhone"))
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
