/*
 * Static forwarder that pushes an updated RoutingSessionInfo to the provider service through
 * notifySessionUpdated.
 */
package mediaroute;

import android.media.RoutingSessionInfo;

import android.media.MediaRoute2ProviderService;

public final class SessionUpdatedNotifier {

    public static void notifySessionUpdated(MediaRoute2ProviderService callback, RoutingSessionInfo sessionInfo) {
        callback.notifySessionUpdated(sessionInfo);
    }
}
