package common;

/**
 * What the models append to the image paths the server sends. The server's paths are used as they
 * come, so each suffix is empty; the list screens add their own size query.
 */
public final class ImageSuffixes {
    private ImageSuffixes() {
    }

    public static String getThumbSuffix() {
        return "";
    }

    public static String getStandingThumbSuffix() {
        return "";
    }

    public static String getRelatedThumbSuffix() {
        return "";
    }

    public static String getListThumbSuffix() {
        return "";
    }
}
