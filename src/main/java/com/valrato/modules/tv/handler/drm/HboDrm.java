/*
 * HBO play, end and token refresh calls that return nothing and take no Continuation.
 */
package com.valrato.modules.tv.handler.drm;

import org.jetbrains.annotations.NotNull;

public interface HboDrm {
    void pingPlay(@NotNull String contentId, @NotNull String session, @NotNull String token);

    void pingEnd(@NotNull String token, boolean isFinished, boolean isRetry);

    void refreshToken(@NotNull String token, @NotNull String session);
}
