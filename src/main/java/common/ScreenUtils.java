package common;

import android.content.Context;
import android.provider.Settings;

/**
 * The screen size and device id that the first screen records for the others; 0 and null until then.
 */
public final class ScreenUtils {
    public static int screenWidth;
    public static int screenHeight;
    public static String deviceId;

    private ScreenUtils() {
    }

    /**
     * Records the device id, on the first screen, after it has set the screen size.
     */
    public ScreenUtils(Context context) {
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
