/*
 * Downloads a Widevine license for live content when only the stream URL is known. It checks the
 * URL and device support, then fetches the manifest through an HTTP factory built from the drm
 * request. It pulls PSSH data out of that manifest and hands it to downloadLicenseForLive. Each
 * failed check, and any Exception along the way, ends in a DownloadLicenseResult.Error with its
 * own code.
 */
package com.valrato.modules.player.drm

import androidx.media3.common.C
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import com.valrato.modules.player.drm.DownloadLicenseHandler.DownloadLicenseResult
import com.valrato.modules.player.util.IPlayer

/**
 * Implementation of downloadLicenseForLiveFromManifest
 */
internal suspend fun DownloadLicenseHandler.downloadLicenseForLiveFromManifestBody(
    urlStream: String,
    drm: IPlayer.Request.Drm
): DownloadLicenseResult {
    DownloadLicenseHandler.logD("Starting license download for live content from manifest: $urlStream")

    // The catch below turns any Exception from the factory, the manifest fetch, the PSSH
    // extraction or the live download into error 1003.
    return try {
        // Validate input
        if (urlStream.isBlank()) {
            return DownloadLicenseResult.Error(
                errorCode = 1006,
                message = "Stream URL is empty"
            )
        }

        // Check Widevine support
        if (!FrameworkMediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)) {
            return DownloadLicenseResult.Error(
                errorCode = 1002,
                message = "Widevine DRM is not supported on this device"
            )
        }

        // Create HTTP DataSource Factory
        val httpDataSourceFactory = createHttpDataSourceFactory(drm)

        // Fetch manifest content and extract PSSH
        val manifestContent = fetchManifestContent(urlStream, httpDataSourceFactory)
        // A null result and a blank body are both treated as a failed fetch.
        if (manifestContent.isNullOrBlank()) {
            return DownloadLicenseResult.Error(
                errorCode = 1004,
                message = "Failed to fetch manifest content"
            )
        }

        // Try to extract PSSH from manifest
        val pssh = extractPsshFromManifest(manifestContent)
        // Null and zero-length PSSH both give 1005, so downloadLicenseForLive is only called with
        // non-empty data.
        if (pssh == null || pssh.isEmpty()) {
            return DownloadLicenseResult.Error(
                errorCode = 1005,
                message = "No PSSH data found in manifest"
            )
        }

        // Use PSSH for live-specific license download
        DownloadLicenseHandler.logD("Extracted PSSH data from manifest, size: ${pssh.size}")
        // The live download's result, success or error, is returned unchanged.
        return downloadLicenseForLive(drm, pssh)

    } catch (e: Exception) {
        DownloadLicenseHandler.logE("License download for live content from manifest failed", e)
        return DownloadLicenseResult.Error(
            errorCode = 1003,
            message = "License download for live content failed: ${e.message}",
            exception = e
        )
    }
}
