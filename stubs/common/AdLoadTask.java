// Stand-in for the ad server's client (the older app's ad loader, not served). The ad service is
// not rebuilt: every request gets one ad, the video at the setting renretia.ottbox.ads.url (a system
// property; none by default, which the ad screen's player fails to open, so it goes on to the
// content), skippable after 5 s.
package common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Asks for the ads of a zone (308 before a VOD, 307 before a channel) for a kind of user (1 VIP, 2
 * signed in, 3 guest), a category and a content; the listener gets them on the main thread.
 */
public class AdLoadTask {
    private final AdLoadListener listener;
    private int zone;

    public AdLoadTask(Context context, AdLoadListener listener) {
        this.listener = listener;
    }

    public void setParams(int zone, int userType, String categoryId, String contentId) {
        this.zone = zone;
    }

    public void execute() {
        final HashMap<AdKey, List<String>> ads = new HashMap<>();
        ads.put(new AdKey(zone, 0), Arrays.asList(System.getProperty("renretia.ottbox.ads.url", ""), "5"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReceive(ads);
            }
        });
    }
}
