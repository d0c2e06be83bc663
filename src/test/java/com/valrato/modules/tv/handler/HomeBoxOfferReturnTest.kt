/*
 * Checks, under Robolectric against a local ApiServer, that a box offer the user turns down at the
 * program's start does not return when the user leaves the home and comes back. The test signs a
 * phone in through the server and the shared preferences, starts the program, and waits for the
 * marketingPlanBoxDialog destination. It presses the offer's negative button, opens the profile
 * panel from the side menu, and pops back. After three more seconds of main-looper time, it
 * expects the nav controller to still rest on the home rather than on the offer.
 */
package com.valrato.modules.tv.handler

import android.os.Looper
import android.widget.Button
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.R
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelFragment
import com.valrato.modules.tv.home.MarketingPlanBoxDialog
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The box offer the home shows once, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeBoxOfferReturnTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server, which stop()
     * shuts down.
     */
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        // Clears the valrato.api.host property so that the next test does not inherit a host value
        // from this one.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun theBoxOfferLeftAtTheStartDoesNotComeBackOnReturningToTheHome() {
        // Uses the same SharedPreferences type as the program, on the application context, so the
        // sign-in and the saved phone are in place before startProgram runs.
        val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))
        server.signIn(preferences, "0900000099")
        preferences.saveUserPhone("0900000099")
        server.startProgram { host ->
            idleMainLooperUntil { host.navController.currentDestination?.id == R.id.marketingPlanBoxDialog }
            // single() fails the test if no offer dialog is present or more than one is;
            // bt_negative declines the offer.
            host.childFragmentManager.fragments.filterIsInstance<MarketingPlanBoxDialog>().single().requireView()
                .findViewById<Button>(R.id.bt_negative).performClick()
            idleMainLooperUntil { host.shown() is NavigationFragment }

            // away from the home (the profile's panel) and back to it
            (host.shown() as NavigationFragment).binding!!.vMenuNav.profileView().performClick()
            // Each check advances the clock by 100 ms, so delayed tasks on the way to the panel
            // get a chance to run.
            idleMainLooperUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); host.shown() is UserControlPanelFragment }
            host.navController.popBackStack()
            idleMainLooperUntil { host.shown() is NavigationFragment }
            // Thirty steps of 100 ms give three seconds in which a re-shown offer would have
            // navigated away from the home.
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

            assertEquals(R.id.navigationFragment, host.navController.currentDestination?.id)
        }
    }
}
