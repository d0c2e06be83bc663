/*
 * Tells the given provider service, through notifySessionReleased, that the session with this id
 * was released.
 */
package mediaroute;

import android.media.MediaRoute2ProviderService;

public final class SessionReleasedNotifier {

    public static void notifySessionReleased(MediaRoute2ProviderService callback, String sessionId) {
        callback.notifySessionReleased(sessionId);
    }
}
