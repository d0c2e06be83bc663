package mediaroute;

import androidx.mediarouter.media.b_2;

public final class RequestFailedNotifier {

    /**
     * Forwards both values unchanged; a null callback throws NullPointerException here.
     */
    public static void notifyRequestFailed(
            b_2 callback, long requestId, int reason) {
        callback.notifyRequestFailed(requestId, reason);
    }
}
