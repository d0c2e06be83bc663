package mediaroute;

import androidx.mediarouter.media.b_2;

public final class SessionReleasedNotifier {

    /**
     * Forwards the session id unchanged; a null callback throws NullPointerException.
     */
    public static void notifySessionReleased(b_2 callback, String sessionId) {
        callback.notifySessionReleased(sessionId);
    }
}
