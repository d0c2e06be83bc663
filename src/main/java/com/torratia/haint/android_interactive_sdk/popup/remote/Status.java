/*
 * Integer constants for request state (success, error, loading), with a private constructor so
 * INSTANCE is the only object.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

public final class Status {

    public static final int SUCCESS = 0;

    public static final int ERROR = 1;

    public static final int LOADING = 2;

    @NotNull
    public static final Status INSTANCE = new Status();

    private Status() {
    }

    /**
     * Marker kept only in source, with no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface StatusType {
    }

}
