package net.adsplay.vast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdsPlay VAST ad SDK's loader (not served; an ad service is not rebuilt): asked
 * for the ads of a tag, it has none, and tells the listener so on the main thread.
 */
public class VastAdLoader {
    /** Told the outcome of an ad request. */
    public interface Listener {
        void onNoAds();
    }

    private final Listener listener;

    public VastAdLoader(Context context, Listener listener) {
        this.listener = listener;
    }

    public void requestAds(String adTag) {
        new Handler(Looper.getMainLooper()).post(listener::onNoAds);
    }
}
