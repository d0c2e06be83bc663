package common;

import android.content.Context;
import android.content.res.Configuration;

/**
 * What kind of device the app runs on.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isTv(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
