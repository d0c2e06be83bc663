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

    // Added for the live TV screen (olive).
    /**
     * The favourites' section of the live TV channels, which the favourites list is asked for.
     */
    public static final String FAVORITE_TYPE = "livetv";

    /**
     * The action that adds a channel to the user's favourites.
     */
    public static final String ADD_FAVORITE_ACTION = "add";

    /**
     * The action that takes a channel out of the user's favourites.
     */
    public static final String REMOVE_FAVORITE_ACTION = "remove";

    /** How many VODs a category page asks for. */
    public static final String PAGE_SIZE = "30";

    // olive2: the older live TV copy's favourite entry takes a favourite channel out.
    /**
     * The type a favourite channel is taken out under: the one it was added under ("tv").
     */
    public static final String UNFAVORITE_TYPE = "tv";
}
