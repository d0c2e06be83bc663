/*
 * Starts a RoutingSessionInfo.Builder prefilled from an existing session, so the caller can then
 * change its fields.
 */
package mediaroute;

import android.media.RoutingSessionInfo;

public final class SessionInfoBuilderCopier {

    public static RoutingSessionInfo.Builder newBuilder(RoutingSessionInfo sessionInfo) {
        return new RoutingSessionInfo.Builder(sessionInfo);
    }
}
