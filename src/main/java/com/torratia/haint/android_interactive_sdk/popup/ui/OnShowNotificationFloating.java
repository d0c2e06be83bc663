/*
 * Callback for showing a floating notification, given an id and a URL.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui;

import org.jetbrains.annotations.NotNull;

public interface OnShowNotificationFloating {
    void onShowNotificationFloating(@NotNull String id, @NotNull String url);
}
