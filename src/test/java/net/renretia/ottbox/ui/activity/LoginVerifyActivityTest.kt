/*
 * Hands the verify screen a phone number through its LOGIN_DATA extra, types a code and presses
 * verify, then checks the outcome once the welcome screen is started: a token is in the shared
 * account, and the same token, with type Bearer, is in the default preferences file.
 */
package net.renretia.ottbox.ui.activity

import android.content.Context
import android.content.Intent
import common.DataStore
import common.LoginData
import net.renretia.ottbox.OlderAppStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginVerifyActivityTest {

    @Test
    fun aCodeTypedForThePhoneSignsInStoresTheTokenAndOpensTheWelcome() {
        OlderAppStandIn.serving {
            val activity = Robolectric.buildActivity(LoginVerifyActivity::class.java,
                Intent().putExtra("LOGIN_DATA", LoginData("0900000001"))).setup().get()
            activity.edt_input_otp.setText("1234")
            activity.btn_verify.performClick()
            // peek leaves the intent queued, so nextStartedActivity below still finds it.
            OlderAppStandIn.waitFor { shadowOf(activity).peekNextStartedActivity() != null }

            assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            val token = DataStore.getInstance().userAccount.token
            assertNotNull(token)
            // The file name is the package name plus _preferences, the name PreferenceManager's
            // default shared preferences use.
            val preferences = activity.getSharedPreferences("net.renretia.ottbox_preferences", Context.MODE_PRIVATE)
            assertEquals(token, preferences.getString("User_token", null))
            assertEquals("Bearer", preferences.getString("User_token_type", null))
        }
    }
}
