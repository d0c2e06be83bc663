/*
 * Static add, remove and clear entry points for download license callbacks; each method body is
 * empty and leaves the given callback untouched.
 */
package com.valrato.modules.player.drm;

@SuppressWarnings("all")
public final class DownloadLicenseHelper {

    public static void addLicenseCallback(DownloadLicenseHandler.DownloadLicenseCallback callback) { }

    public static void removeLicenseCallback(DownloadLicenseHandler.DownloadLicenseCallback callback) { }

    public static void clearLicenseCallback(DownloadLicenseHandler.DownloadLicenseCallback callback) { }
}
