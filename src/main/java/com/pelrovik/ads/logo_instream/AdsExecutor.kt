/*
 * Supplies two shared executors: one posts work onto the Android main looper, the other is a
 * single background thread for tracking. Both are reached through a lazily created process-wide
 * instance.
 */
package com.pelrovik.ads.logo_instream

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AdsExecutor(
    private val mainThread: Executor,
    private val trackingThread: Executor
) {
    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        var INSTANCE: AdsExecutor? = null

        val instance: AdsExecutor
            get() = INSTANCE ?: synchronized(this) {
                INSTANCE ?: AdsExecutor().also { INSTANCE = it }
            }
    }

    constructor() : this(MainThreadExecutor(), Executors.newSingleThreadExecutor()) {}

    fun mainThread(): Executor {
        return mainThread
    }

    fun trackingThread(): Executor {
        return trackingThread
    }

    class MainThreadExecutor : Executor {
        // main thread handler
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
