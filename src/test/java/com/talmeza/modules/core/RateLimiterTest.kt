/*
 * Checks RateLimiter with a 30-second window against Robolectric's shadow clock. A key is refused
 * until more than 30 seconds have passed, each key is tracked on its own, and reset frees a key at
 * once.
 */
package com.talmeza.modules.core

import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class RateLimiterTest {

    @Test
    fun aKeyIsFetchedAgainOnlyAfterItsWindowOrAReset() {
        val limiter = RateLimiter<String>(30, TimeUnit.SECONDS)

        assertTrue(limiter.tryAcquire("getApps"))
        assertFalse(limiter.tryAcquire("getApps"))
        assertTrue(limiter.tryAcquire("getSportSchedules/1"))

        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        // Exactly 30 seconds later is still inside the window; one more millisecond lets the key
        // through.
        assertFalse(limiter.tryAcquire("getApps"))
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        assertTrue(limiter.tryAcquire("getApps"))

        limiter.reset("getApps")
        assertTrue(limiter.tryAcquire("getApps"))
    }
}
