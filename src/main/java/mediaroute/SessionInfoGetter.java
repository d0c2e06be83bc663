package mediaroute;

import android.media.RoutingSessionInfo;

import androidx.mediarouter.media.b_2;

public final class SessionInfoGetter {

    /**
     * Result comes straight from the callback; nothing is cached or checked here.
     */
    public static RoutingSessionInfo getSessionInfo(b_2 callback, String sessionId) {
        return callback.getSessionInfo(sessionId);
    }
}
