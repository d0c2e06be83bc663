package fpt.rad.fbox.core.common;

import android.app.Activity;

import fpt.rad.fbox.data.session.ActivityTracker;

/**
 * App-wide settings of the fpt screens.
 */
public final class AppSettings {
    /** The screens' language: 2 when the stored language is English. */
    public static int languageId = 1;

    private AppSettings() {
    }

    /**
     * Called by each screen as it comes to the front.
     */
    public static void onActivityResume(Activity activity) {
        ActivityTracker.setCurrentActivity(activity);
    }
}
