/*
 * Downloads an offline Widevine license for on-demand content. After the same URL and device
 * checks as the live path, it builds an HTTP factory and license URL from the drm request and
 * creates an OfflineLicenseHelper. It then lets downloadLicenseInternal fetch the key set ID. The
 * license's remaining durations are read from that same helper before it is released. Exceptions
 * become errors, and live content is reported separately as 1007, pointing callers to the live
 * entry points.
 */
package com.valrato.modules.player.drm

import androidx.media3.common.C
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.offline.DownloadHelper
import com.valrato.modules.player.drm.DownloadLicenseHandler.DownloadLicenseResult
import com.valrato.modules.player.util.IPlayer

/**
 * Implementation of downloadLicenseForVod
 */
internal suspend fun DownloadLicenseHandler.downloadLicenseForVodBody(
    urlStream: String,
    drm: IPlayer.Request.Drm
): DownloadLicenseResult {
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

        // VOD flow (non-live)
        val vodHttpDataSourceFactory = createHttpDataSourceFactory(drm)
        val vodLicenseUrl = getLicenseUrl(drm)

        // Use OfflineLicenseHelper for VOD
        val vodOfflineLicenseHelper = createOfflineLicenseHelper(vodLicenseUrl, vodHttpDataSourceFactory, drm)

        // Download license
        val keySetId = downloadLicenseInternal(urlStream, drm, vodOfflineLicenseHelper, vodHttpDataSourceFactory)

        // A null or empty key set ID counts as failure. The helper is released in both branches,
        // but in the success branch only after the duration query, which needs the helper still
        // open.
        if (keySetId != null && keySetId.isNotEmpty()) {
            DownloadLicenseHandler.logD("VOD License downloaded successfully, keySetId size: ${keySetId.size}")

            // Remaining license durations in milliseconds
            val (startTimeMs, endTimeMs) = try {
                // The helper reports the remaining durations in seconds as a pair. A failure here
                // is only logged and does not turn the download into an error.
                val remainingSec = vodOfflineLicenseHelper.getLicenseDurationRemainingSec(keySetId)
                // Seconds become milliseconds, e.g. 3600 becomes 3,600,000. C.TIME_UNSET is kept
                // as is, because multiplying it would leave a value that no longer equals the
                // sentinel.
                val start = if (remainingSec.first == C.TIME_UNSET) C.TIME_UNSET else remainingSec.first * 1000L
                val end = if (remainingSec.second == C.TIME_UNSET) C.TIME_UNSET else remainingSec.second * 1000L
                Pair(start, end)
            } catch (e: Exception) {
                DownloadLicenseHandler.logW("Could not get license duration: ${e.message}")
                Pair(C.TIME_UNSET, C.TIME_UNSET)
            }

            safeReleaseOfflineLicenseHelper(vodOfflineLicenseHelper)

            DownloadLicenseResult.Success(
                keySetId = keySetId,
                startTimeMs = startTimeMs,
                endTimeMs = endTimeMs
            )
        } else {
            safeReleaseOfflineLicenseHelper(vodOfflineLicenseHelper)
            DownloadLicenseResult.Error(
                errorCode = 1003,
                message = "Failed to download VOD license: keySetId is null or empty"
            )
        }

    } catch (e: Exception) {
        // Live content is recognised by the direct cause being
        // DownloadHelper.LiveContentUnsupportedException, or by either phrase appearing in the
        // message. Only the immediate cause is inspected, not deeper ones.
        DownloadLicenseHandler.logE("VOD License download failed", e)
        // Check if it's a LiveContentUnsupportedException - should return error code 1007
        if (e.cause is DownloadHelper.LiveContentUnsupportedException || 
            e.message?.contains("Live content") == true ||
            e.message?.contains("LiveContentUnsupportedException") == true) {
            DownloadLicenseResult.Error(
                errorCode = 1007,
                message = "Live content detected. Use downloadLicenseForLiveFromManifest() or downloadLicenseSmart() with ContentType.LIVE",
                exception = e
            )
        } else {
            // Any other exception keeps the generic 1003 code, the same code used for an empty key
            // set ID.
            DownloadLicenseResult.Error(
                errorCode = 1003,
                message = "VOD License download failed: ${e.message}",
                exception = e
            )
        }
    }
}
