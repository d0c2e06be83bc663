package net.renretia.ottbox;

import android.content.ContentResolver;
import android.media.MediaDrm;
import android.provider.Settings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowSettings;

/**
 * A plain stand-in of the TV the program runs on, for every test (robolectric.properties names these shadows):
 * what a TV answers and Robolectric leaves null.
 */
public final class TvDevice {
    private TvDevice() {}

    /** The TV's Widevine module answers its security level, as a device at level 3 does. */
    @Implements(MediaDrm.class)
    public static class Drm {
        @Implementation
        protected String getPropertyString(String propertyName) {
            return "securityLevel".equals(propertyName) ? "L3" : "";
        }
    }

    /** A TV always has an ANDROID_ID. */
    @Implements(Settings.Secure.class)
    public static class SecureSettings extends ShadowSettings.ShadowSecure {
        @Implementation
        protected static String getString(ContentResolver resolver, String name) {
            String value = ShadowSettings.ShadowSecure.getString(resolver, name);
            return value == null && Settings.Secure.ANDROID_ID.equals(name) ? "a1b2c3d4e5f60718" : value;
        }

        @Resetter
        public static void reset() {
            ShadowSettings.ShadowSecure.reset();
        }
    }
}
