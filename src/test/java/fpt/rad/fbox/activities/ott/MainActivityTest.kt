/*
 * Walks the older app's start with a stored login. The loading MainActivity, after a connectivity
 * broadcast, finishes and opens MainActivityNew, whose left menu and content grid come from the
 * local ApiServer and whose header shows the stored name. Signing out in LogoutLiveTVActivity must
 * then reset that header. Each activity is built from the intent the one before it started, so the
 * steps only work in this order.
 */
package fpt.rad.fbox.activities.ott

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.example.myapplication.BrowseFragment
import com.example.myapplication.MainActivityNew
import fpt.sonyTV.view.acount.LogoutLiveTVActivity
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = GoogleAnalyticsApp::class)
class MainActivityTest {

    @Test
    fun loadingScreenOpensTheMainScreenWhichShowsTheSelectedCategoryAndSignsOut() {
        OlderAppStandIn.serving {
            val app = RuntimeEnvironment.getApplication()
            // The login is written as the app reads it from the data file: the token, time_type, a
            // login time of now, and the name and avatar URL that the header shows. commit writes
            // it before the activity is built.
            app.getSharedPreferences("data", 0).edit().putString("access_token", "t1").putString("time_type", "3600")
                .putLong("time_login", System.currentTimeMillis()).putString("uname", "Lan")
                .putString("uAvatar", System.getProperty("renretia.ottbox.api.host") + "avatar.png").commit()
            val loading = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The connectivity broadcast lets the loading screen go on. The test then waits for it
            // to finish and takes the intent it started.
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            OlderAppStandIn.waitFor { loading.isFinishing }
            val opened = shadowOf(loading).nextStartedActivity
            assertEquals(MainActivityNew::class.java.name, opened.component!!.className)

            // The catalogue's menu is the left menu; its first entry's page fills the grid.
            val main = Robolectric.buildActivity(MainActivityNew::class.java, opened).setup().get()
            // leftMenu is static on MainActivityNew, and its titles follow the server's catalogue
            // in order. The activity is built from the intent that the loading screen started.
            assertEquals(listOf("Home", "Movies", "Sport"), MainActivityNew.leftMenu.menuItems.map { it.title })
            // BrowseFragment is a singleton, and its contentFocusView appears once the first
            // entry's page has filled the grid.
            OlderAppStandIn.waitFor { BrowseFragment.getInstance().contentFocusView != null }
            assertTrue(BrowseFragment.getInstance().contentFocusView != null)
            assertEquals("Lan", main.findViewById<TextView>(R.id.tv_acount).text.toString())

            // Signed in, the avatar opens the account screen, whose sign-out empties the header.
            main.findViewById<View>(R.id.im_avatar).performClick()
            // With a login stored, the avatar click starts LogoutLiveTVActivity, taken here from
            // main's started intents.
            val account = Robolectric.buildActivity(LogoutLiveTVActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            account.findViewById<View>(R.id.bt_logout).performClick()
            assertTrue(account.isFinishing)
            // After sign-out the header shows the dang_nhap string in place of the name.
            assertEquals(app.getString(R.string.dang_nhap), main.findViewById<TextView>(R.id.tv_acount).text.toString())
        }
    }
}
