/*
 * Returns whatever getSessionInfo on the provider service gives for the session id, with no added
 * checks.
 */
package mediaroute;

import android.media.RoutingSessionInfo;

import android.media.MediaRoute2ProviderService;

public final class SessionInfoGetter {

    public static RoutingSessionInfo getSessionInfo(MediaRoute2ProviderService callback, String sessionId) {
        return callback.getSessionInfo(sessionId);
    }
}
