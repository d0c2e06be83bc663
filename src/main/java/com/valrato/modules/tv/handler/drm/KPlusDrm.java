/*
 * Callbacks for a policy error, an expired-access case with package and content details and an
 * error code, and stream validation.
 */
package com.valrato.modules.tv.handler.drm;

import org.jetbrains.annotations.NotNull;

public interface KPlusDrm {
    void errorPolicy();

    void errorExpired(@NotNull String title, @NotNull String message, @NotNull String packageId, @NotNull String packageName, @NotNull String contentId, @NotNull String contentType, @NotNull String errorCode);

    void validateStream();
}
