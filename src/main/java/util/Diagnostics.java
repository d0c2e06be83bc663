/*
 * Holds one shared instance that writes the String.valueOf form of any value, null as "null", to
 * the debug log under the Diagnostics tag.
 */
package util;

import android.util.Log;

/**
 * Debug output of the models.
 */
public final class Diagnostics {
    private static final Diagnostics INSTANCE = new Diagnostics();

    private Diagnostics() {
    }

    public static Diagnostics getInstance() {
        return INSTANCE;
    }

    public void log(Object value) {
        Log.d("Diagnostics", String.valueOf(value));
    }
}
