/*
 * Forwards each loaded DRM key set id to the request's callback, and does nothing when drmKey or
 * its drmCallback is null.
 */
package com.valrato.modules.player.exo

import androidx.media3.common.util.DrmCallbacks
import com.valrato.modules.player.util.IPlayer

internal class DrmKeyLoadedCallback(private val drm: IPlayer.Request.Drm) : DrmCallbacks {
    override fun onKeyLoaded(keySetId: ByteArray) {
        drm.drmKey?.drmCallback?.onDrmCallback(keySetId)
    }
}
