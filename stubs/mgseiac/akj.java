package mgseiac;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the interactive media ads SDK (obfuscated names): the ad service is not rebuilt.
 * No ad is served: a request ends in an ad error, so the content plays on.
 */
/** Plays the loaded ads. */
public class akj {
    private final List<ake.a> errorListeners = new ArrayList<>();
    private final List<akf.a> eventListeners = new ArrayList<>();

    public void addAdErrorListener(ake.a listener) {
        errorListeners.add(listener);
    }

    public void addAdEventListener(akf.a listener) {
        eventListeners.add(listener);
    }

    public void init() {
    }

    public void start() {
    }

    public void destroy() {
        errorListeners.clear();
        eventListeners.clear();
    }
}
