/*
 * Info-level logging under one tag, on unless the system property sdmc.platform.debug is false; an
 * unset property counts as on.
 */
package com.tellato.tool;

import android.os.SystemProperties;
import android.util.Log;

public class Debug {
    public static void log(String s) {
        if (SystemProperties.getBoolean("sdmc.platform.debug", true)) {
            Log.i("VendorPlatformAPI", s);
        }
    }
}
