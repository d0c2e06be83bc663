/*
 * Suspending wrapper that updates the codec blacklist configuration for the event player layout,
 * using the error flag, the codec type, and the fragment's codec manager and preferences.
 */
package com.valrato.modules.tv.event

import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.tv.LayoutPlayerType
import com.valrato.modules.tv.updateBlackListConfigCodec

suspend fun updateBlackListCodecJob(
    isErrorCodec: Boolean,
    codecType: IPlayer.CodecType,
    playerFragment: EventPlayerFragment
) {
    updateBlackListConfigCodec(
        isErrorCodec,
        codecType,
        LayoutPlayerType.Event.INSTANCE,
        playerFragment.videoCodecConfigManager,
        playerFragment.sharedPreferences
    )
}
