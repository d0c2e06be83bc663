package fpt.rad.fbox.data.session;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The screen in front: each screen registers itself when it resumes.
 */
public final class ActivityTracker {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public static void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
