package mediaroute;

import androidx.mediarouter.media.b_2;

import java.util.Collection;

public final class RoutesNotifier {

    /**
     * The collection is handed over as is; nothing is copied here.
     */
    public static void notifyRoutes(b_2 callback, Collection routes) {
        callback.notifyRoutes(routes);
    }
}
