package com.valrato.modules.tv.features.event_trigger

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import coil3.SingletonImageLoader
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.features.event_trigger.introduce.IntroduceFragment
import com.valrato.modules.tv.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.tv.di.AppModule
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An introduce event trigger opened through the welcome graph: its slides, with the indicator under them. */
@RunWith(RobolectricTestRunner::class)
class IntroduceFragmentTest {

    /** The slides load through the app's image loader, a process-wide singleton: later tests build their own. */
    @After
    fun dropTheImageLoader() = SingletonImageLoader.reset()

    @Test
    fun theIntroduceTriggerShowsItsSlides() {
        // not the first start (that one shows the tips first): the welcome stays, with no API host here
        SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig()))
            .updateShowTipsGuideFirstTime(true)
        Robolectric.buildActivity(WelcomeActivity::class.java).use { controller ->
            val host = controller.setup().get().supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.navController.navigate(
                WelcomeNavDirections.actionGlobalToIntroFragment(arrayOf("http://localhost/1.png", "http://localhost/2.png"), "e1", "introduce")
            )
            shadowOf(Looper.getMainLooper()).idle()

            val fragment = host.childFragmentManager.primaryNavigationFragment as IntroduceFragment
            assertEquals(listOf("http://localhost/1.png", "http://localhost/2.png"), fragment.getAdapter().data())
            assertEquals(1, fragment.getBinding().hgvImageGuide.itemDecorationCount)
            assertEquals("e1", fragment.viewModel.eventId())
        }
    }
}
