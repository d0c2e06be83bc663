// Stand-in for Google Analytics' hit builders (play-services-analytics 8.4.0, see GoogleAnalytics): a screen view
// is a hit of type "screenview", which the stand-in tracker records nowhere.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
