package mgseiac;

import android.content.Context;

/*
 * Stand-in for the interactive media ads SDK (obfuscated names): the ad service is not rebuilt.
 * No ad is served: a request ends in an ad error, so the content plays on.
 */
/** The ads SDK's factory. */
public class akr {
    private static final akr INSTANCE = new akr();

    public static akr a() {
        return INSTANCE;
    }

    /** A loader of ads for the screen. */
    public aki a(Context context) {
        return new aki();
    }

    /** A container the ad shows in. */
    public akc c() {
        return new akc();
    }

    /** A request of ads. */
    public akm d() {
        return new akm();
    }
}
