/*
 * Starts SplashScreenActivity with no stored login and checks the next activity it launches. That
 * activity must be MainActivity, and its intent must carry the menu list under "list_menu" with
 * the titles Home, Movies and Sport in that order.
 */
package net.renretia.ottbox.ui.activity

import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.models.MainMenuItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    @Test
    fun withoutAStoredLoginTheSplashOpensTheMainScreenWithTheServersMenu() {
        OlderAppStandIn.serving {
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

            // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity call
            // below still receives it.
            OlderAppStandIn.waitFor { shadowOf(splash).peekNextStartedActivity() != null }
            val next = shadowOf(splash).nextStartedActivity

            assertEquals(MainActivity::class.java.name, next.component!!.className)
            val menu = next.getParcelableArrayListExtra<MainMenuItem>("list_menu")!!
            assertEquals(listOf("Home", "Movies", "Sport"), menu.map { it.titleLabel })
        }
    }
}
