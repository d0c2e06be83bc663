/*
 * Static helper that passes a request id and a failure reason unchanged to notifyRequestFailed on
 * the service.
 */
package mediaroute;

import android.media.MediaRoute2ProviderService;

public final class RequestFailedNotifier {

    public static void notifyRequestFailed(
            MediaRoute2ProviderService callback, long requestId, int reason) {
        callback.notifyRequestFailed(requestId, reason);
    }
}
