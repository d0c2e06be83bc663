package common;

import android.content.Context;

/**
 * The older splash screen's set-up before its first request: the network state the client and
 * the screens read.
 */
public final class AppConfig {
    private AppConfig() {
    }

    public static void init(Context context) {
        NetworkUtils.refreshNetworkState(context);
    }
}
