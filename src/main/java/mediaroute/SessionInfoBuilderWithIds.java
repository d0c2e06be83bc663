/*
 * Starts a RoutingSessionInfo.Builder from a session id and the given controllerId.
 */
package mediaroute;

import android.media.RoutingSessionInfo;

public final class SessionInfoBuilderWithIds {

    public static RoutingSessionInfo.Builder newBuilder(String id, String controllerId) {
        return new RoutingSessionInfo.Builder(id, controllerId);
    }
}
