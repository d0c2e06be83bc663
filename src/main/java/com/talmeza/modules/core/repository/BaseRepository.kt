/*
 * Holds the state that repositories share: a rate limiter keyed by string, the shared executors, a
 * set of cache keys, and preference and network proxies that start out null. Subclasses supply the
 * context and coroutine scope, which the context and scope properties expose.
 */
package com.talmeza.modules.core.repository

import android.content.Context
import com.talmeza.modules.core.AppExecutors
import com.talmeza.modules.core.RateLimiter
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

abstract class BaseRepository {
    /**
     * Each key is limited within a 30-second window.
     */
    val rateLimiter = RateLimiter<String>(30, TimeUnit.SECONDS)
    val appExecutors: AppExecutors = AppExecutors.getOrCreateInstance()

    /**
     * Keys of cached calls whose stored rows must be fetched again (set by clearCache).
     */
    val cacheFlags: MutableSet<String> = HashSet()

    var sharedPreferencesProxy: SharedPreferencesProxy? = null
    var retrofitProxy: RetrofitProxy? = null

    abstract val applicationContext: Context
    abstract val coroutineScope: CoroutineScope
    /**
     * This is open, so a subclass may return another context; by default it is applicationContext.
     */
    open val context: Context get() = applicationContext
    val scope: CoroutineScope get() = coroutineScope
}
