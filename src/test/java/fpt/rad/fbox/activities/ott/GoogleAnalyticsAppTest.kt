/*
 * Checks that GoogleAnalyticsApp.getTracker keeps one tracker per TrackerId: APP_TRACKER returns
 * the same object when asked twice, and ECOMMERCE_TRACKER gets its own.
 */
package fpt.rad.fbox.activities.ott

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleAnalyticsAppTest {

    @Test
    fun eachTrackerIsMadeOnceAndKeptForItsId() {
        val app = GoogleAnalyticsApp()
        val appTracker = app.getTracker(TrackerId.APP_TRACKER)

        assertSame(appTracker, app.getTracker(TrackerId.APP_TRACKER))
        assertNotSame(appTracker, app.getTracker(TrackerId.ECOMMERCE_TRACKER))
    }
}
