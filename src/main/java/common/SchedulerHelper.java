package common;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * RxJava 1's scheduler for the UI thread (RxAndroid 1 is not served): work posted to the main
 * looper.
 */
public final class SchedulerHelper {
    private SchedulerHelper() {
    }

    public static Scheduler mainThread() {
        final Handler main = new Handler(Looper.getMainLooper());
        return Schedulers.from(main::post);
    }
}
