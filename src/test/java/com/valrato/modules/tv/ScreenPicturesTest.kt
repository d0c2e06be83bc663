package com.valrato.modules.tv

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.clickHomeItem
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.nativeGraphicsOnTheMainThread
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.event.EventFinishFragment
import com.valrato.modules.tv.features.payment.PaymentPackageFragment
import com.valrato.modules.tv.welcome.MarketingPlanDialog
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild

/** Screens whose picture is their content, from the program's start against the API stand-in: the picture shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ScreenPicturesTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server.
     */
    private val server = ApiServer().start(0)

    @org.junit.Before
    fun nativeGraphics() = nativeGraphicsOnTheMainThread()

    @After
    fun stop() {
        // The app is pointed at the server through this property; clearing it keeps the next test
        // from inheriting this server's address once it is stopped.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    /** Waits until [picture] shows one. */
    private fun shows(picture: () -> ImageView?) {
        // The lambda runs again on every poll, so a fragment or view holder that appears later is
        // still found; a null anywhere in its chain just means the picture is not there yet.
        idleMainLooperUntil { picture()?.drawable != null }
        // The check is repeated so that the test fails, rather than passes, if the wait ends
        // without a drawable.
        assertTrue(picture()?.drawable != null)
    }

    @Test
    fun thePackageCardsShowTheirNames() {
        // The user is signed in before the start, so the payment screen opens for a signed-in
        // account; the preferences use the same platform config that AppModule provides.
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0901234576")
        server.startAtHome { host ->
            host.navController.navigate(WelcomeNavDirections.actionGlobalToPayment())
            // The thumbnail of the first package card, at adapter position 0.
            shows { (host.shown() as? PaymentPackageFragment)?.view?.findViewById<RecyclerView>(R.id.hgv_list_package)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.iv_thumb) }
        }
    }

    @Test
    fun theTvPlanDialogShowsThePlan() {
        // a TV maker that the welcome asks the TV plans for
        ShadowBuild.setManufacturer("SHARP")
        // The test starts from the welcome rather than the home, where the plan dialog is offered
        // for the manufacturer set above.
        server.startProgram { host ->
            shows { host.childFragmentManager.fragments.filterIsInstance<MarketingPlanDialog>().firstOrNull()?.view?.findViewById(R.id.iv_background) }
        }
    }

    @Test
    fun anEndedEventShowsItsPicture() = server.startAtHome { host ->
        host.clickHomeItem("home-events")
        // The home's events item opens the finish screen for an event that has ended; its
        // background view holds the picture.
        shows { host.childFragmentManager.fragments.filterIsInstance<EventFinishFragment>().firstOrNull()?.view?.findViewById(R.id.iv_background) }
    }
}
