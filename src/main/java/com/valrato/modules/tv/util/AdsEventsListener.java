/*
 * Callbacks a banner ad component reports through: a banner loading, failing, being clicked or
 * closed, plus interactive clicks whose trackers may be null.
 */
package com.valrato.modules.tv.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdsEventsListener {
    void onSuccessBanner(@NotNull String adform);

    void onErrorBanner(@NotNull String message);

    void onClickBanner(@NotNull String adform, @NotNull String clickTrackers);

    void onCloseBanner(int viewCode, @NotNull String adform);

    void onClickInteractive(@Nullable String clickTrackers);
}
