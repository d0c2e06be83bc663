/*
 * Callbacks for a Bluetooth scan: its start, each device as it is found, the finished device list,
 * an error message, or permissions still needed.
 */
package com.valrato.modules.tv.vod.shoppertainment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BluetoothScanListener {
    void onBluetoothScanStarted();

    void onDeviceFound(@NotNull DeviceScannerInfo device);

    void onBluetoothScanCompleted(@NotNull List<DeviceScannerInfo> devices);

    void onBluetoothScanFailed(@NotNull String error);

    void onPermissionRequired(@NotNull String[] permissions);
}
