/*
 * Wraps one call to the handler's performDownloadWithCallback with the stored stream URL, DRM
 * request and callback, so it can run wherever a Runnable is accepted.
 */
package com.valrato.modules.player.drm

import com.valrato.modules.player.util.IPlayer

/**
 * Task to perform download with callback
 */
internal class DownloadWithCallbackTask(
    private val handler: DownloadLicenseHandler,
    private val urlStream: String,
    private val drm: IPlayer.Request.Drm,
    private val callback: DownloadLicenseHandler.DownloadLicenseCallback
) : Runnable {
    override fun run() {
        handler.performDownloadWithCallback(urlStream, drm, callback)
    }
}
