package mgseiac;

/*
 * Stand-in for the interactive media ads SDK (obfuscated names): the ad service is not rebuilt.
 * No ad is served: a request ends in an ad error, so the content plays on.
 */
/** The ads of a request, loaded. */
public class akk {
    private final akj manager;

    public akk(akj manager) {
        this.manager = manager;
    }

    public akj getAdsManager() {
        return manager;
    }
}
