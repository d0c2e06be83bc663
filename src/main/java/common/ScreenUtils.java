package common;

/**
 * The screen size and device id that the first screen records for the others; 0 and null until then.
 */
public final class ScreenUtils {
    public static int screenWidth;
    public static int screenHeight;
    public static String deviceId;

    private ScreenUtils() {
    }
}
