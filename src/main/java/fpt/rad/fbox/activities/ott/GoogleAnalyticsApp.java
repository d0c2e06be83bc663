/*
 * Lazily creates one Google Analytics tracker per TrackerId and caches it in a map on the
 * Application, so every later request for the same id returns the same tracker. The configuration
 * used to build a tracker is chosen by the id, and the cache lives as long as the application
 * process.
 */
package fpt.rad.fbox.activities.ott;

import android.app.Application;

import java.util.HashMap;

import net.renretia.ottbox.R;

public class GoogleAnalyticsApp extends Application {
	public static int initCount = 0;
    public HashMap<TrackerId, com.google.android.gms.analytics.Tracker> trackers = new HashMap<TrackerId, com.google.android.gms.analytics.Tracker>();
    
    /**
     * Synchronized so two threads cannot both miss the cache for one id and build two trackers.
     * Any id other than APP_TRACKER or GLOBAL_TRACKER, including null, gets the ecommerce
     * configuration.
     */
    public final synchronized com.google.android.gms.analytics.Tracker getTracker(TrackerId appTracker) {
        if (!trackers.containsKey(appTracker)) {
        	com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this);
            com.google.android.gms.analytics.Tracker t = null;
            if(appTracker == TrackerId.APP_TRACKER) {
            	t = analytics.newTracker("UA-XXXXXXXX-X");
            }
            else if(appTracker == TrackerId.GLOBAL_TRACKER) {
            	t = analytics.newTracker(R.xml.global_tracker);
            }
            else {
            	t = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            trackers.put(appTracker, t);
        }
        return trackers.get(appTracker);
    }
}
