package mgseiac;

/*
 * Stand-in for the interactive media ads SDK (obfuscated names): the ad service is not rebuilt.
 * No ad is served: a request ends in an ad error, so the content plays on.
 */
/** Tells the ads how far the content has played. */
public interface aky {
    ala a();
}
