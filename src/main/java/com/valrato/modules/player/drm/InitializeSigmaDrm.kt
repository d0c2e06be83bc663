package com.valrato.modules.player.drm

/**
 * Initialize Sigma DRM when needed
 */
internal suspend fun DownloadLicenseHandler.Companion.initializeSigmaDrm() {
    // Suspends until ensureSigmaDrmInitialized returns.
    ensureSigmaDrmInitialized()
}
