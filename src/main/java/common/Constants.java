package common;

/**
 * Values the older app's screens share.
 */
public final class Constants {
    /**
     * The type of a highlight entry that is a VOD, as the highlight row compares it.
     */
    public static final String TYPE_VOD = "vod";

    private Constants() {
    }
}
