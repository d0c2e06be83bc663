/*
 * Hands the whole routes collection, unfiltered and unchecked, to notifyRoutes on the given
 * provider service.
 */
package mediaroute;

import android.media.MediaRoute2ProviderService;

import java.util.Collection;

public final class RoutesNotifier {

    public static void notifyRoutes(MediaRoute2ProviderService callback, Collection routes) {
        callback.notifyRoutes(routes);
    }
}
