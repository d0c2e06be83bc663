/*
 * Hands out an Executor that runs tasks on the Android main thread by posting each Runnable to a
 * Handler bound to the main Looper. getInstance lazily builds one shared instance, while the
 * public constructors also allow separate instances or a caller-supplied executor.
 */
package com.torratia.haint.android_fplay_ads_sdk;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class AdsExecutor {
    private static AdsExecutor instance;
    private final Executor mainThread;

    public static class MainThreadExecutor implements Executor {
        private Handler mainThreadHandler;

        private MainThreadExecutor() {
            this.mainThreadHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void execute(@NonNull Runnable command) {
            // post queues the task on the main thread's message queue and returns at once, so
            // tasks run later and in the order they were posted.
            this.mainThreadHandler.post(command);
        }
    }

    public static AdsExecutor getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (AdsExecutor.class) {
                if (instance == null) {
                    instance = new AdsExecutor();
                }
            }
        }
        return instance;
    }

    public AdsExecutor() {
        this(new MainThreadExecutor());
    }

    public AdsExecutor(Executor mainThread) {
        this.mainThread = mainThread;
    }

    public Executor mainThread() {
        return this.mainThread;
    }
}
