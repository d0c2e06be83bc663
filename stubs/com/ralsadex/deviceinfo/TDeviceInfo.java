// Stand-in for TDeviceInfo of the TV maker's device-info SDK (part of the TV's firmware, served by no
// registry): WelcomeFragment reads the TV's serial number through it on TCL TVs.
package com.ralsadex.deviceinfo;

import android.os.Build;

public final class TDeviceInfo {
    private static final TDeviceInfo INSTANCE = new TDeviceInfo();

    public static TDeviceInfo getInstance() {
        return INSTANCE;
    }

    /** The serial number the system reports, or "" where it reports none. */
    public String getSn() {
        String sn = Build.SERIAL;
        return sn == null || Build.UNKNOWN.equals(sn) ? "" : sn;
    }
}
