/*
 * Downloads an offline Widevine license for a stream and reports every outcome as a
 * DownloadLicenseResult instead of throwing. It checks the URL and device support, builds the HTTP
 * source and license helper through the handler's own helpers, downloads the key set id, reads its
 * remaining duration, then releases the helper. Exceptions from those steps land in one catch,
 * which picks a live-content error or a generic failure.
 */
package com.valrato.modules.player.drm

import androidx.media3.common.C
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.offline.DownloadHelper
import com.valrato.modules.player.util.IPlayer

/**
 * Internal function to perform the actual license download
 */
internal suspend fun DownloadLicenseHandler.fetchDownloadLicenseResult(
    urlStream: String,
    drm: IPlayer.Request.Drm
): DownloadLicenseHandler.DownloadLicenseResult {
    DownloadLicenseHandler.logD("Starting license download for: $urlStream")
    
    try {
        // Validate inputs
        if (urlStream.isBlank()) {
            // A blank URL such as "  " returns code 1006 before any DRM object exists, so nothing
            // needs releasing.
            return DownloadLicenseHandler.DownloadLicenseResult.Error(
                1006,
                "Stream URL is empty"
            )
        }
        
        // Check if Widevine is supported
        if (!FrameworkMediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)) {
            // Devices without the Widevine scheme get code 1002, also before the helper is
            // created.
            return DownloadLicenseHandler.DownloadLicenseResult.Error(
                1002,
                "Widevine DRM is not supported on this device"
            )
        }
        
        // Create HTTP data source factory
        val httpDataSourceFactory = createHttpDataSourceFactory(drm)
        
        // Get license URL
        val licenseUrl = getLicenseUrl(drm)
        
        // Create DRM headers
        createDrmHeaders(drm)
        
        // Create OfflineLicenseHelper
        val offlineLicenseHelper = createOfflineLicenseHelper(
            licenseUrl = licenseUrl,
            dataSourceFactory = httpDataSourceFactory,
            drm = drm
        )
        
        // Download license
        val keySetId = downloadLicenseInternal(
            urlStream = urlStream,
            drm = drm,
            offlineLicenseHelper = offlineLicenseHelper,
            dataSourceFactory = httpDataSourceFactory
        )
        
        // Null and a zero-length array both count as failure.
        if (keySetId != null && keySetId.isNotEmpty()) {
            DownloadLicenseHandler.logD("License downloaded successfully, keySetId size: ${keySetId.size}")
            
            // Get license duration
            val (startTimeMs, endTimeMs) = try {
                // The pair is treated as seconds; if this query throws, only the times are lost
                // and the call still succeeds with both times unset.
                val licenseDuration = offlineLicenseHelper.getLicenseDurationRemainingSec(keySetId)
                // The unset marker is kept rather than multiplied, so it stays recognisable; 3600
                // s becomes 3,600,000 ms.
                val durationMs = if (licenseDuration.first == C.TIME_UNSET) C.TIME_UNSET else licenseDuration.first * 1000L
                val durationEndMs = if (licenseDuration.second == C.TIME_UNSET) C.TIME_UNSET else licenseDuration.second * 1000L
                Pair(durationMs, durationEndMs)
            } catch (e: Exception) {
                DownloadLicenseHandler.logW("Could not get license duration: ${e.message}")
                Pair(androidx.media3.common.C.TIME_UNSET, androidx.media3.common.C.TIME_UNSET)
            }
            
            // Release the OfflineLicenseHelper after downloading license
            offlineLicenseHelper.release()
            
            // The helper is released just above, after the duration query that needs it.
            return DownloadLicenseHandler.DownloadLicenseResult.Success(
                keySetId = keySetId,
                startTimeMs = startTimeMs,
                endTimeMs = endTimeMs
            )
        } else {
            offlineLicenseHelper.release()
            return DownloadLicenseHandler.DownloadLicenseResult.Error(
                1003,
                "Failed to download license: keySetId is null or empty"
            )
        }
        
    } catch (e: Exception) {
        DownloadLicenseHandler.logE("License download failed", e)
        
        // Check for DownloadHelper live content error
        // DownloadHelper throws LiveContentUnsupportedException as nested cause
        val errorMessage = e.message ?: ""
        // A null message became empty above, so then only the check on the direct cause can match.
        val cause = e.cause
        val isLiveContentError = cause is DownloadHelper.LiveContentUnsupportedException ||
                errorMessage.contains("Live content")
        
        // Live content maps to 1007; anything else maps to 1003 with the message appended. Both
        // keep the exception.
        return if (isLiveContentError) {
            DownloadLicenseHandler.DownloadLicenseResult.Error(
                1007,
                "Live content is not supported for offline license download. Live streams get DRM keys during playback.",
                e
            )
        } else {
            DownloadLicenseHandler.DownloadLicenseResult.Error(
                1003,
                "License download failed: ${e.message}",
                e
            )
        }
    }
}
