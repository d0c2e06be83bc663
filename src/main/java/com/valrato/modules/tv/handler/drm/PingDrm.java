/*
 * Play and pause ping calls that return nothing. The three-argument pingPause is a default method,
 * so implementers only have to write the four-argument form.
 */
package com.valrato.modules.tv.handler.drm;

import org.jetbrains.annotations.NotNull;

public interface PingDrm {
    void pingPause(@NotNull String id, @NotNull String type, @NotNull String session, boolean isRetry);

    /**
     * A pause ping sent outside the CC screen.
     */
    default void pingPause(@NotNull String id, @NotNull String type, @NotNull String session) {
        // Forwards with isRetry fixed to false. A retry must call the four-argument form directly.
        pingPause(id, type, session, false);
    }

    void pingPlay(@NotNull String id);

    void pingPlayV2(@NotNull String id, @NotNull String type, @NotNull String session, @NotNull String lastSession, @NotNull String encryptData, boolean isRetry);
}
