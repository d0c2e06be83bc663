/*
 * Declares the device-maker operations the app can call: installing and removing apps, rebooting,
 * logging, identity updates and firmware upgrades. Results for the long-running ones come through
 * small callback interfaces rather than return values. Each default either does nothing or passes
 * UNSUPPORTED to the given state's onError, so an implementation overrides only what its device
 * supports. The defaults ignore the optional CoroutineScope.
 */
package com.valrato.modules.tv.manufacture;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApiManufacture {
    /**
     * The defaults are for a device whose maker gives the app no system rights: installs, removals and
     * firmware upgrades report this error, and the rest do nothing.
     */
    String UNSUPPORTED = "Not supported on this device";

    default void installApp(@NotNull String apkPath, @NotNull String packageName, @NotNull InstallAppState state, @Nullable CoroutineScope scope) {
        // The default reports the error on the calling thread before returning, so callers must be
        // ready for a callback during the call itself.
        state.onError(UNSUPPORTED);
    }

    default void rebootBox() {
    }

    default void release() {
    }

    default void remoteLogEnable(boolean enable, boolean saveToFile) {
    }

    default void uninstallApp(@NotNull String packageName, @NotNull UninstallAppState state, @Nullable CoroutineScope scope) {
        state.onError(UNSUPPORTED);
    }

    default void uninstallSilentApp(@NotNull String packageName, @NotNull UninstallAppState state, @Nullable CoroutineScope scope) {
        state.onError(UNSUPPORTED);
    }

    /**
     * Unlike the callback-based uninstalls, this method reports through its return value, and
     * false means the package was not removed.
     */
    default boolean uninstallSilentAppByShellPm(@NotNull String packageName, @NotNull Context context) {
        return false;
    }

    default void updateFirmwareVersion() {
    }

    default void updateMacAddress() {
    }

    default void updateSerialNumber() {
    }

    default void upgradeFirmware(@NotNull String firmwarePath, @NotNull UpgradeFirmwareState state, @Nullable CoroutineScope scope) {
        state.onError(UNSUPPORTED);
    }

    interface UninstallAppState {
        void onSuccess();

        void onError(@NotNull String errorMessage);
    }

    interface UpgradeFirmwareState {
        void onSuccess();

        void onError(@NotNull String errorMessage);

        /**
         * No default ever calls onProgress; only an implementation that overrides upgradeFirmware
         * can report progress.
         */
        void onProgress(int progress);
    }

    interface InstallAppState {
        void onSuccess();

        void onError(@NotNull String errorMessage);
    }
}
