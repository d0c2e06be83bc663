/*
 * Groups three executors, one each for disk work, network work and posting to the main thread, and
 * shares them through one lazily built process-wide instance. Callers pick an executor by its
 * getter and submit Runnables to it.
 */
package com.torratia.haint.android_interactive_sdk.popup.repository

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class AppExecutors(
    private val diskIO: Executor,
    private val networkIO: Executor,
    private val mainThread: Executor
) {

    /**
     * A single disk thread runs disk tasks one at a time in submission order, while up to three
     * network tasks run at once.
     */
    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(3),
        MainThreadExecutor()
    )

    fun diskIO(): Executor {
        return diskIO
    }

    fun mainThread(): Executor {
        return mainThread
    }

    fun networkIO(): Executor {
        return networkIO
    }

    /*Holds Main UI Thread Handler object to help dispatch execution block to Main UI Thread*/
    class MainThreadExecutor : Executor {

        /**
         * The handler is bound to the main looper, so every posted command runs on the UI thread.
         */
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // post only queues the command and returns at once, so it runs later even when called
            // from the main thread.
            mainThreadHandler.post(command)
        }
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: AppExecutors? = null

        /**
         * Double-checked locking: the volatile field is read first without the lock, then read
         * again inside synchronized, so racing threads still build only one instance.
         */
        val instance: AppExecutors
            get() = INSTANCE ?: synchronized(this) {
                INSTANCE ?: AppExecutors().also { INSTANCE = it }
            }

    }
}
