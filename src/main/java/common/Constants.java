package common;

/**
 * Values the older app's screens share.
 */
public final class Constants {
    /**
     * The type of a highlight entry that is a VOD, as the highlight row compares it.
     */
    public static final String TYPE_VOD = "vod";

    /**
     * The section of the user's favourites: the id the home screen gives its favourite menu entry.
     */
    public static final String SECTION_ID = "57577c3b17dc133c7188d658";

    private Constants() {
    }

    /** How many VODs a category page asks for. */
    public static final String PAGE_SIZE = "30";
}
