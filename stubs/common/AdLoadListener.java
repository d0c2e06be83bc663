// Stand-in for the ad server's client (the older app's ad loader, not served): see AdLoadTask.
package common;

import java.util.HashMap;
import java.util.List;

/**
 * Told the ads a request got: one entry an ad, its fields as AdItem reads them.
 */
public interface AdLoadListener {
    void onAdReceive(HashMap<AdKey, List<String>> ads);
}
