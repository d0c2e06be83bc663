package com.pelrovik.ads.logo_instream;

import org.jetbrains.annotations.Nullable;

/**
 * Callers must handle a null result from getVideoCurrentPosition.
 */
public interface PlayerContentCallback {
    /**
     * get Video Current Position
     *
     * @return the current video position, or null
     */
    @Nullable
    Long getVideoCurrentPosition();
}
