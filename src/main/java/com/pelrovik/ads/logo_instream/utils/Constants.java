/*
 * Shared values for ad layout and tracking: string keys naming the size base and screen edges,
 * numeric error codes for tracking, and the set of animation names considered defined.
 */
package com.pelrovik.ads.logo_instream.utils;

import com.pelrovik.ads.logo_instream.model.animation.AnimationType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class Constants {
    private Constants() {
    }

    /**
     * The static fields need no instance; INSTANCE exists only to reach getANIMATION_LIST_DEFINED,
     * which is an instance method.
     */
    public static final Constants  INSTANCE = new Constants();

    public static final String MEDIA_SIZE_BASE_HEIGHT = "height";
    public static final String MEDIA_SIZE_BASE_WIDTH = "width";
    public static final String MEDIA_POSITION_VERTICAL_TOP = "top";
    public static final String MEDIA_POSITION_VERTICAL_BOTTOM = "bottom";
    public static final String MEDIA_POSITION_HORIZONTAL_LEFT = "left";
    public static final String MEDIA_POSITION_HORIZONTAL_RIGHT = "right";

    public static final int TRACKING_ERROR_JSON_FORMAT_ERROR_CODE = 10;
    public static final int TRACKING_ERROR_MEDIA_DOWNLOADED_ERROR_CODE = 20;
    public static final int TRACKING_ERROR_ANIMATION_UNDEFINED_ERROR_CODE = 30;

    /**
     * Built from AnimationType names, giving show, hide, spin and pulse. listOf yields a read-only
     * list, and a new enum constant is not added here automatically.
     */
    @NotNull
    private static final List<String> ANIMATION_LIST_DEFINED = CollectionsKt.listOf(
            AnimationType.SHOW.getTypeName(), AnimationType.HIDE.getTypeName(),
            AnimationType.SPIN.getTypeName(), AnimationType.PULSE.getTypeName()
    );

    @NotNull
    public final List<String> getANIMATION_LIST_DEFINED() {
        return ANIMATION_LIST_DEFINED;
    }
}
