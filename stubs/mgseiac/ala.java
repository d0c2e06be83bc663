package mgseiac;

/*
 * Stand-in for the interactive media ads SDK (obfuscated names): the ad service is not rebuilt.
 * No ad is served: a request ends in an ad error, so the content plays on.
 */
/** How far a video has played, of its duration, in milliseconds. */
public class ala {
    /** Not known yet. */
    public static final ala a = new ala(-1, -1);

    private final long position;
    private final long duration;

    public ala(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }
}
