package com.talmeza.modules.player.exoplayer

/**
 * Missing from the first commit (its ExoPlayer 2 fork's DRM session manager held it), written from its callers:
 * ExoPlayerProxy hands it the key set id of each key response, which the player screens save as the DRM key.
 */
interface OnSaveKeyResponseInMediaDrm {
    fun a(keySetId: ByteArray?)
}
