package mediaroute;

import android.media.RoutingSessionInfo;

import androidx.mediarouter.media.b_2;

public final class SessionCreatedNotifier {

    public static void notifySessionCreated(
            b_2 callback, long requestId, RoutingSessionInfo sessionInfo) {
        callback.notifySessionCreated(requestId, sessionInfo);
    }
}
