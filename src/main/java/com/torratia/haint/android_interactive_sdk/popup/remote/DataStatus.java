/*
 * Integer constants for the state of loaded data, from none through cached to remote; the private
 * constructor leaves INSTANCE as the only object of the class.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

public final class DataStatus {

    public static final int NO_DATA = 0;

    public static final int CACHED_LOADING = 1;

    public static final int CACHED = 2;

    public static final int REMOTE = 3;

    public static final int REMOTE_NOT_CHANGE = 4;

    @NotNull
    public static final DataStatus INSTANCE = new DataStatus();

    private DataStatus() {
    }

    /**
     * Kept only in source, so this marker has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface DataStatusType {
    }

}
