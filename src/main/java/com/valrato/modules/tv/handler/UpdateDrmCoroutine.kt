/*
 * Replaces the DRM license URL in playerRequest, keeping a null drm null, and returns true.
 */
package com.valrato.modules.tv.handler

fun PlayerHandler.updateDrmCoroutine(drmUrl: String): Boolean {
    playerRequest = playerRequest.copy(
        drm = playerRequest.drm?.copy(
            licenseUrl = drmUrl
        )
    )
    return true
}
