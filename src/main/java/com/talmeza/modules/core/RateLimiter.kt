/*
 * Tells callers whether enough time has passed since a key was last allowed. It keeps one uptime
 * timestamp per key, and every method that touches the map is synchronized.
 */
package com.talmeza.modules.core

import android.os.SystemClock
import androidx.collection.ArrayMap
import java.util.concurrent.TimeUnit

class RateLimiter<KEY>(timeout: Int, timeUnit: TimeUnit) {
    private val timestamps: ArrayMap<KEY, Long> = ArrayMap()
    private val timeout: Long = timeUnit.toMillis(timeout.toLong())

    @Synchronized
    fun tryAcquire(key: KEY): Boolean {
        val lastFetched = timestamps[key]
        val now = now()
        if (lastFetched == null) {
            timestamps[key] = now
            return true
        }
        // The comparison is strict: with a 10-minute timeout (600000 ms) and a fetch at 1000, a
        // call at 601000 returns false and one at 601001 returns true.
        return if (now - lastFetched > timeout) {
            timestamps[key] = now
            true
        } else false
    }

    @Synchronized
    fun reset(key: KEY?) {
        // Removing the timestamp makes the next tryAcquire for this key return true.
        timestamps.remove(key)
    }

    @Synchronized
    fun record(key: KEY) {
        timestamps[key] = now()
    }

    private fun now(): Long {
        return SystemClock.uptimeMillis()
    }

}
