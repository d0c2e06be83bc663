package mgseiac;

/*
 * Stand-in for the interactive media ads SDK (obfuscated names): the ad service is not rebuilt.
 * No ad is served: a request ends in an ad error, so the content plays on.
 */
/** Something that happened to an ad. */
public class akf {
    private final Type type;

    public akf(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        LOADED, STARTED, CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED, ALL_ADS_COMPLETED
    }

    /** Told of the ads' events. */
    public interface a {
        void a(akf event);
    }
}
