package mgseiac;

/*
 * Stand-in for the interactive media ads SDK (obfuscated names): the ad service is not rebuilt.
 * No ad is served: a request ends in an ad error, so the content plays on.
 */
/** An ad that failed. */
public class ake {
    private final Exception error;

    public ake(Exception error) {
        this.error = error;
    }

    public Exception getError() {
        return error;
    }

    /** Told when an ad fails. */
    public interface a {
        void onAdError(ake error);
    }
}
