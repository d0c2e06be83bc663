/*
 * Supplies a process-wide set of executors: a single disk thread, a three-thread network pool, and
 * a main-thread executor that posts work to the main looper's Handler. getOrCreateInstance builds
 * this default set once and returns the same instance to every later caller.
 */
package com.talmeza.modules.core

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class AppExecutors(
    val diskIO: Executor,
    networkIO: Executor,
    val mainThread: Executor
) {

    constructor() : this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), MainThreadExecutor())

    private class MainThreadExecutor : Executor {

        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AppExecutors? = null

        fun getOrCreateInstance(): AppExecutors {
            // The volatile read skips locking once the instance exists; the second null check
            // inside the lock stops two racing threads from both creating one.
            return instance ?: synchronized(this) {
                instance ?: AppExecutors().also {
                    instance = it
                }
            }
        }
    }
}
