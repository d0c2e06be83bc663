package mediaroute;

import android.media.RoutingSessionInfo;

import androidx.mediarouter.media.b_2;

public final class SessionUpdatedNotifier {

    /**
     * Forwards the session unchanged; a null callback throws NullPointerException here.
     */
    public static void notifySessionUpdated(b_2 callback, RoutingSessionInfo sessionInfo) {
        callback.notifySessionUpdated(sessionInfo);
    }
}
