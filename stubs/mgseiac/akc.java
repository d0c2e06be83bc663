package mgseiac;

import android.view.ViewGroup;

/*
 * Stand-in for the interactive media ads SDK (obfuscated names): the ad service is not rebuilt.
 * No ad is served: a request ends in an ad error, so the content plays on.
 */
/** Where an ad shows. */
public class akc {
    private ViewGroup container;

    public void setAdContainer(ViewGroup container) {
        this.container = container;
    }
}
