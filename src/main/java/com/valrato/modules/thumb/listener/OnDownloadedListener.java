package com.valrato.modules.thumb.listener;

import org.jetbrains.annotations.NotNull;

/**
 * Event listener interface downloading process.
 */
public interface OnDownloadedListener {
    /**
     * Called when downloading process completed.
     *
     * @param path  physic path of thumbnail file in device.
     */
    void onSuccess(@NotNull String path);

    /**
     * Called when error while downloading process.
     *
     * @param throwable error with error messages.
     */
    void onError(@NotNull Error throwable);
}
