package com.renretia.xhbadx.projects.modules.idownload.util

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import timber.log.Timber

/**
 * CoroutineDispatchers.kt
 *
 * Quản lý dispatchers đặc biệt cho download operations
 */
object CoroutineDispatchers {

    // Giới hạn số threads
    private const val THREAD_LIMIT = 4

    // Tracking active tasks
    private val activeTaskCount = AtomicInteger(0)

    // Counter used only for naming pool threads
    private val threadCount = AtomicInteger(0)

    // Custom thread factory
    private object LimitedIoThreadFactory : ThreadFactory {
        override fun newThread(r: Runnable): Thread {
            val thread = Thread(r)
            // Each new pool thread takes its name from threadCount, separate from the load count
            // used in getSmartIO.
            thread.name = "limited-io-${threadCount.incrementAndGet()}"
            thread.priority = Thread.NORM_PRIORITY
            // Daemon threads do not keep the JVM alive, so this pool never holds up process exit.
            thread.isDaemon = true
            return thread
        }
    }

    // Lazy initialization của limited dispatcher
    private val limitedIoLazy = lazy {
        // The pool and its threads are created only on the first getLimitedIO call.
        createLimitedDispatcher()
    }

    /**
     * Tạo limited dispatcher
     */
    private fun createLimitedDispatcher(): ExecutorCoroutineDispatcher {
        return Executors.newFixedThreadPool(THREAD_LIMIT, LimitedIoThreadFactory).asCoroutineDispatcher()
    }

    /**
     * Get limited IO dispatcher instance
     */
    fun getLimitedIO(): CoroutineDispatcher {
        return limitedIoLazy.value
    }

    /**
     * Get smart dispatcher that automatically chooses between IO and limited IO
     * based on the active task count
     */
    fun getSmartIO(): CoroutineDispatcher {
        // Strict comparison: with THREAD_LIMIT 4, a count of 5 or more picks the limited pool,
        // while 4 still uses Dispatchers.IO.
        return if (activeTaskCount.incrementAndGet() > THREAD_LIMIT) {
            Timber.d("Using limited IO dispatcher due to high load")
            getLimitedIO()
        } else {
            Dispatchers.IO
        }
    }

    /**
     * Đánh dấu task kết thúc
     */
    fun taskCompleted() {
        activeTaskCount.decrementAndGet()
    }
}
