package com.valrato.modules.tv.manufacture;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Device-level operations; async results arrive through the state callbacks, not return values.
 */
public interface ApiManufacture {
    /**
     * Scope may be null; callers then cannot tie the install to a lifecycle.
     */
    void installApp(@NotNull String apkPath, @NotNull String packageName, @NotNull InstallAppState state, @Nullable CoroutineScope scope);

    void rebootBox();

    void release();

    void remoteLogEnable(boolean enable, boolean saveToFile);

    void uninstallApp(@NotNull String packageName, @NotNull UninstallAppState state, @Nullable CoroutineScope scope);

    void uninstallSilentApp(@NotNull String packageName, @NotNull UninstallAppState state, @Nullable CoroutineScope scope);

    /**
     * Unlike the callback-based uninstalls, this reports its outcome directly as a boolean.
     */
    boolean uninstallSilentAppByShellPm(@NotNull String packageName, @NotNull Context context);

    void updateFirmwareVersion();

    void updateMacAddress();

    void updateSerialNumber();

    void upgradeFirmware(@NotNull String firmwarePath, @NotNull UpgradeFirmwareState state, @Nullable CoroutineScope scope);

    interface UninstallAppState {
        void onSuccess();

        void onError(@NotNull String errorMessage);
    }

    interface UpgradeFirmwareState {
        void onSuccess();

        void onError(@NotNull String errorMessage);

        void onProgress(int progress);
    }

    interface InstallAppState {
        void onSuccess();

        void onError(@NotNull String errorMessage);
    }
}
