/*
 * Holds four string constants, PVD plus three result keys, and each value equals its own
 * constant's name. Renaming a constant in code does not change the string that callers exchange.
 */
package com.valrato.modules.tv.preview_video;

import org.jetbrains.annotations.NotNull;

public final class PreviewVideoRemindDialogKt {
    @NotNull
    public static final String PVD_ACTION_RESULT = "PVD_ACTION_RESULT";
    @NotNull
    public static final String PVD_ACTION_NEGATIVE_RESULT = "PVD_ACTION_NEGATIVE_RESULT";
    @NotNull
    public static final String PVD_ACTION_POSITIVE_RESULT = "PVD_ACTION_POSITIVE_RESULT";
    @NotNull
    public static final String PVD = "PVD";
}
