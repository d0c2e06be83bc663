/*
 * Tests PlayerTvFragment added by tag with no container. In the first test,
 * loadReportErrors("livetv") should request the report list for that type, create a showing
 * reportErrorDialog, and make no stream request. In the second, every request throws, and the
 * loading dialog opened by followChannel must close after the failure.
 */
package com.talmeza.app.tv.player

import androidx.fragment.app.FragmentActivity
import com.talmeza.modules.core.remote.retrofit.EarlierApiWiring
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PlayerTvFragmentTest {

    @Test
    fun theLiveScreensReportReasonsAreAskedOfTheServerAndShownInTheReportDialog() {
        // answer returns the live list of recorded requests, and the lambda turns each request URL
        // into "path?query".
        val asked = EarlierApiWiring.answer(RuntimeEnvironment.getApplication(),
            """{"status":1,"data":[{"description":"No sound","report_type":"audio"}]}""") { it.encodedPath + "?" + it.encodedQuery }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PlayerTvFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "live").commitNow()
        fragment.loadReportErrors("livetv")
        val end = System.currentTimeMillis() + 5000
        // Polls for at most five seconds until the fragment has created its report dialog.
        while (fragment.reportErrorDialog == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        // The list's loading state only shows progress: the stream is not asked for again.
        assertTrue(asked.toString(), asked.contains("/report/list?type=livetv"))
        // Any path starting with "/stream/" means the stream was requested again.
        assertFalse(asked.toString(), asked.any { it.startsWith("/stream/") })
        assertTrue(fragment.reportErrorDialog!!.isShowingDialog())
    }

    @Test
    fun aFollowThatFailsEndsItsLoading() {
        // Every request throws, so the follow call fails as a network error.
        EarlierApiWiring.serve(RuntimeEnvironment.getApplication()) { throw IOException("offline") }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PlayerTvFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "live").commitNow()
        fragment.followChannel("c1")
        // Taken right after followChannel, so the test treats the most recent dialog as that
        // call's loading dialog.
        val loading = ShadowDialog.getLatestDialog()
        val end = System.currentTimeMillis() + 5000
        // Polls for at most five seconds until the dialog stops showing.
        while (loading.isShowing && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        assertFalse("the loading dialog stays after the failed follow", loading.isShowing)
    }
}
