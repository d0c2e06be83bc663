/*
 * Holds one string constant behind a holder object whose private constructor allows only the
 * shared INSTANCE.
 */
package com.valrato.modules.data.util;

import org.jetbrains.annotations.NotNull;

public final class DataConstants {
    @NotNull
    public static final DataConstants INSTANCE = new DataConstants();

    @NotNull
    public static final String SUPPORT_FEATURE_LIVE_TV_INFORMATION = "livetv:v1";

    private DataConstants() {
    }
}
