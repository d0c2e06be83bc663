/*
 * Static forwarder that reports a created RoutingSessionInfo for a request id through
 * notifySessionCreated on the provider service.
 */
package mediaroute;

import android.media.RoutingSessionInfo;

import android.media.MediaRoute2ProviderService;

public final class SessionCreatedNotifier {

    public static void notifySessionCreated(
            MediaRoute2ProviderService callback, long requestId, RoutingSessionInfo sessionInfo) {
        callback.notifySessionCreated(requestId, sessionInfo);
    }
}
