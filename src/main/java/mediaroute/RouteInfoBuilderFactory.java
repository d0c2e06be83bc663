/*
 * Static helper that starts a MediaRoute2Info.Builder from a route id and a name.
 */
package mediaroute;

import android.media.MediaRoute2Info;

public final class RouteInfoBuilderFactory {

    public static MediaRoute2Info.Builder newBuilder(String id, CharSequence name) {
        return new MediaRoute2Info.Builder(id, name);
    }
}
