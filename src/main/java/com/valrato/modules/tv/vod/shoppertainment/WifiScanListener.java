/*
 * Callbacks for a Wi-Fi scan: its start, the finished device list, an error message, or
 * permissions still needed, with no per-device callback.
 */
package com.valrato.modules.tv.vod.shoppertainment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WifiScanListener {
    void onWifiScanStarted();

    void onWifiScanCompleted(@NotNull List<DeviceScannerInfo> devices);

    void onWifiScanFailed(@NotNull String error);

    void onPermissionRequired(@NotNull String[] permissions);
}
