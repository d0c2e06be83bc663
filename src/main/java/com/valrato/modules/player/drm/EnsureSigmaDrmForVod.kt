package com.valrato.modules.player.drm

/**
 * Ensure SigmaDRM is initialized
 */
internal suspend fun DownloadLicenseHandler.ensureSigmaDrmForVod() {
    // This only delegates to the shared initializer on DownloadLicenseHandler.
    DownloadLicenseHandler.ensureSigmaDrmInitialized()
}
