/*
 * Checks that when every API request fails with an IOException, QuickLoginFragment ends up showing
 * a fragment tagged "WarningDialog". The test treats that fragment as the offer to try again.
 */
package com.talmeza.app.tv.login_v2

import androidx.fragment.app.FragmentActivity
import com.talmeza.modules.core.remote.retrofit.EarlierApiWiring
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class QuickLoginFragmentTest {

    @Test
    fun aFailedCodeRequestOffersToTryAgain() {
        // The handler throws for any request, so the code request fails as a network error.
        EarlierApiWiring.serve(RuntimeEnvironment.getApplication()) { throw IOException("offline") }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, QuickLoginFragment()).commitNow()
        // Polls against wall-clock time for at most five seconds, because the failure may arrive
        // after work off the main thread. Each pass runs the main-looper tasks posted so far.
        val end = System.currentTimeMillis() + 5000
        while (activity.supportFragmentManager.findFragmentByTag("WarningDialog") == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
        }

        // The message is printed only if the assertion fails.
        assertNotNull("no QR code and no retry after the failed request", activity.supportFragmentManager.findFragmentByTag("WarningDialog"))
    }
}
