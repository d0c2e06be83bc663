package mgseiac;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the interactive media ads SDK (obfuscated names): the ad service is not rebuilt.
 * No ad is served: a request ends in an ad error, so the content plays on.
 */
/** Loads the ads of a request and tells its listeners. */
public class aki {
    private final List<ake.a> errorListeners = new ArrayList<>();
    private final List<a> loadedListeners = new ArrayList<>();

    public void addAdErrorListener(ake.a listener) {
        errorListeners.add(listener);
    }

    public void addAdsLoadedListener(a listener) {
        loadedListeners.add(listener);
    }

    /** No ad server is reached: the error listeners are told that no ad came. */
    public void requestAds(akm request) {
        ake error = new ake(new Exception("No ad served for " + request.adTagUrl));
        for (ake.a listener : new ArrayList<>(errorListeners)) {
            listener.onAdError(error);
        }
    }

    public void contentComplete() {
    }

    /** Told when the ads of a request are loaded. */
    public interface a {
        void a(akk event);
    }
}
